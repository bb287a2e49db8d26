package zhl.common.request;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates requests by code. The app's code table (a {@link BaseApiCodes} subclass, set with
 * {@link #setApiCodes(Class)}) binds each code to a request class; the request class builds the
 * request from the arguments in whichever of the methods below it overrides.
 */
public class RequestFactory {

    private static final Map<Integer, Class<?>> CLASSES = new HashMap<>();

    /** Reads the code table: every static int field with an {@link ApiClass} annotation. */
    public static void setApiCodes(Class<?> codes) {
        synchronized (CLASSES) {
            for (Field f : codes.getFields()) {
                ApiClass a = f.getAnnotation(ApiClass.class);
                if (a != null && Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) {
                    try {
                        CLASSES.put(f.getInt(null), a.ApiClassName());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** The request class bound to the code, or null. */
    public static Class<?> getApiClass(int code) {
        synchronized (CLASSES) {
            return CLASSES.get(code);
        }
    }

    /**
     * Creates the request of the code from the arguments; the request carries the code. Requests
     * are made by the results' post methods, so each is a {@link RequestItem}, which every name of a
     * request can hold.
     */
    public static RequestItem create(Integer code, Object... args) {
        Class<?> c = getApiClass(code);
        if (c == null) {
            throw new IllegalArgumentException("no request class for code " + code);
        }
        RequestItem request;
        try {
            Object builder = c.getDeclaredConstructor().newInstance();
            request = (RequestItem) builderMethod(c).invoke(builder, new Object[]{args == null ? new Object[]{null} : args});
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build request " + code + " with " + c.getName(), e);
        }
        if (request != null) {
            request.setType(code);
        }
        return request;
    }

    public static RequestItem build(Integer code, Object... args) {
        return create(code, args);
    }

    public static RequestItem createRequest(Integer code, Object... args) {
        return create(code, args);
    }

    public static RequestItem getRequest(Integer code, Object... args) {
        return create(code, args);
    }

    public static RequestItem createWithParam(Integer code, Object... args) {
        return create(code, args);
    }

    private static final java.util.List<String> BUILDERS = java.util.Arrays.asList(
            "createRequest", "create", "build", "buildRequest", "execute", "request", "a");

    /** The builder method the request class overrides: one of BUILDERS, taking Object... */
    private static Method builderMethod(Class<?> c) throws NoSuchMethodException {
        for (Class<?> k = c; k != null && k != Object.class && !k.getName().startsWith("zhl.common.request."); k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (BUILDERS.contains(m.getName()) && !Modifier.isStatic(m.getModifiers()) && !m.isBridge()
                        && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == Object[].class) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(c.getName() + " builds no request");
    }

    // The builder methods a request class overrides; one is enough, the others call it.

    public Request2 createRequest(Object... params) {
        return own(params);
    }

    public Request2 create(Object... params) {
        return own(params);
    }

    public Request2 build(Object... params) {
        return own(params);
    }

    public Request2 buildRequest(Object... params) {
        return own(params);
    }

    public Request2 execute(Object... params) {
        return own(params);
    }

    public Request2 request(Object... params) {
        return own(params);
    }

    public Request2 a(Object... params) {
        return own(params);
    }

    /** Callers name any of the builders: the one the request class overrides builds it. */
    private Request2 own(Object[] params) {
        try {
            return (Request2) builderMethod(getClass()).invoke(this, new Object[]{params});
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
