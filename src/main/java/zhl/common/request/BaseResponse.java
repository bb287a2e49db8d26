package zhl.common.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** A parsed server reply under the name some callers use for it; see {@link AbsResult}. */
public class BaseResponse<T> extends Response<T> {
    public BaseResponse(TypeToken<? extends T> typeToken) {
        super(typeToken);
    }

    public BaseResponse(Class<?> clazz) {
        super(clazz);
    }

    public BaseResponse(Type type) {
        super(type);
    }
}
