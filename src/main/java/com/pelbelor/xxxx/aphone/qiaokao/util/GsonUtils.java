/*
 * Shares one default Gson for JSON conversion and deserializes a JSON array into a typed List by
 * passing Gson a hand-built ParameterizedType for List of a runtime element class.
 */
package com.pelbelor.xxxx.aphone.qiaokao.util;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils {
    /**
     * Reused by getGson and toJsonShared, and Gson instances can be shared across threads.
     */
    private static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /**
     * Builds a fresh Gson on each call; the output matches toJsonShared because both use default
     * settings.
     */
    public static String toJson(Object o) {
        return new Gson().toJson(o);
    }

    /**
     * Gson reads elements as clazz, not as generic maps, because the token describes List<clazz>;
     * the cast to List<T> is unchecked, so T must match clazz.
     */
    public static <T> List<T> fromJsonList(String result, Class clazz) {
        ListTypeToken token = new ListTypeToken(clazz);
        return  new Gson().fromJson(result, token);
    }

    public static String toJsonShared(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * List&lt;elementType&gt; 的泛型类型，用于 Gson 反序列化列表
     */
    private static class ListTypeToken implements ParameterizedType {

        Class elementType;
        public ListTypeToken(Class type) {
            this.elementType = type;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{elementType};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            // List is a top-level type, so there is no enclosing owner type.
            return null;
        }
    }
}
