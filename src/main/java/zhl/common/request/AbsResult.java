package zhl.common.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import zhl.common.utils.JsonHp;

/**
 * The parsed reply of a server request. The server answers with a JSON object
 * {"result": true|false, "code": n, "msg": "...", "data": ...}; data is parsed with Gson into the
 * type the request class gave.
 */
public class AbsResult<T> {

    private final Type type;
    private boolean r;
    private int code;
    private String msg;
    private T t;
    private String json;

    public AbsResult(TypeToken<? extends T> typeToken) {
        this(typeToken == null ? Object.class : typeToken.getType());
    }

    public AbsResult(Class<?> clazz) {
        this((Type) clazz);
    }

    public AbsResult(Type type) {
        this.type = type == null ? Object.class : type;
    }

    public static Gson getGsonConverter() {
        return JsonHp.getGson();
    }

    /** Builds the request that posts params to the named server and parses its reply into this. */
    protected Request2<T> post(String server, Map<String, ?> params) {
        return (Request2) new RequestItem<T>(server, params, false, this);
    }

    /** As post, sent as multipart form data so that File arguments travel as files. */
    protected Request2<T> upload(String server, Map<String, ?> params) {
        return (Request2) new RequestItem<T>(server, params, true, this);
    }

    /** Reads the reply body; throws when it is no JSON object. */
    @SuppressWarnings("unchecked")
    public void parse(String body) {
        json = body;
        JsonObject obj = JsonParser.parseString(body).getAsJsonObject();
        r = obj.has("result") && !obj.get("result").isJsonNull() && obj.get("result").getAsBoolean();
        code = obj.has("code") && !obj.get("code").isJsonNull() ? obj.get("code").getAsInt() : 0;
        msg = obj.has("msg") && !obj.get("msg").isJsonNull() ? obj.get("msg").getAsString() : null;
        JsonElement data = obj.get("data");
        t = data == null || data.isJsonNull() ? null : (T) getGsonConverter().fromJson(data, type);
    }

    public Type getDataType() {
        return type;
    }

    public boolean getR() {
        return r;
    }

    public boolean isSuccess() {
        return r;
    }

    public void setR(boolean r) {
        this.r = r;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getT() {
        return t;
    }

    public T getData() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    /** The reply body as received. */
    public String getJson() {
        return json;
    }
}
