package zhl.common.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** A parsed server reply under the name some callers use for it; see {@link AbsResult}. */
public class Response<T> extends AbsResult<T> {
    public Response(TypeToken<? extends T> typeToken) {
        super(typeToken);
    }

    public Response(Class<?> clazz) {
        super(clazz);
    }

    public Response(Type type) {
        super(type);
    }
}
