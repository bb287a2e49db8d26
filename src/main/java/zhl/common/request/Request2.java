package zhl.common.request;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import zhl.common.utils.AppConfig;

/**
 * One call to the app's server: the server it goes to, its arguments (op_path among them), the
 * result object that parses the reply, the request code it was created under, and the hooks that
 * see the parsed result before the caller's callback does.
 */
public class Request2<T> {

    /** Sees the parsed result before the callback. */
    public interface OnResultListener {
        void onResult(AbsResult result);
    }

    /** Sees the parsed result before the callback. */
    public interface ResultCallback<T> {
        void onResult(AbsResult<T> result);
    }

    /** Sees the parsed result before the callback. */
    public interface Callback<R extends AbsResult> {
        void onResult(R result);
    }

    /** Sees the parsed result before the callback; either method may be implemented. */
    public interface ResultHandler {
        default void handle(AbsResult result) {
        }

        default void handleResult(AbsResult result) {
        }

        default void onResult(AbsResult result) {
        }
    }

    private int type;
    private final String server;
    private final Map<String, Object> params;
    private final boolean upload;
    private final AbsResult<T> result;
    private final List<Object> hooks = new ArrayList<>();
    private Object tag;
    private Object cachePolicy;
    private Object loadingListener;
    private volatile boolean cancelled;

    protected Request2(String server, Map<String, ?> params, boolean upload, AbsResult<T> result) {
        this.server = server;
        this.params = params == null ? new LinkedHashMap<String, Object>() : new LinkedHashMap<String, Object>(params);
        this.upload = upload;
        this.result = result;
    }

    /** The request code this request was created under (0 when built directly). */
    public int getType() {
        return type;
    }

    public int getRequestType() {
        return type;
    }

    public int getRequestId() {
        return type;
    }

    public int getRequestCode() {
        return type;
    }

    public int getId() {
        return type;
    }

    public int getCode() {
        return type;
    }

    public int getBusinessId() {
        return type;
    }

    public int getWhat() {
        return type;
    }

    public int getCommand() {
        return type;
    }

    public int getActionId() {
        return type;
    }

    public int getApiType() {
        return type;
    }

    public int getProtoId() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOpPath() {
        Object op = params.get("op_path");
        return op == null ? null : String.valueOf(op);
    }

    public String getServer() {
        return server;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public boolean isUpload() {
        return upload;
    }

    /** The address the request is posted to: the API base of the one setting plus the server name. */
    public String getUrl() {
        return AppConfig.getBaseUrl() + "/" + server;
    }

    public AbsResult<T> getResult() {
        return result;
    }

    public Object getTag() {
        return tag;
    }

    public Request2<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void setCachePolicy(Object cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    public Object getCachePolicy() {
        return cachePolicy;
    }

    public void setLoadingListener(Object loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void cancel() {
        cancelled = true;
    }

    /** Marks the request as done with: a callback still due is no longer delivered. */
    public void complete() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setOnResultListener(OnResultListener listener) {
        hooks.add(listener);
    }

    public void setResultCallback(ResultCallback<T> callback) {
        hooks.add(callback);
    }

    public void setResultCallback(Callback callback) {
        hooks.add(callback);
    }

    public void setCallback(Callback callback) {
        hooks.add(callback);
    }

    public void setCallback(ResultCallback<T> callback) {
        hooks.add(callback);
    }

    public void setResultHandler(ResultHandler handler) {
        hooks.add(handler);
    }

    /** Runs the hooks the request class set on the parsed result. */
    @SuppressWarnings("unchecked")
    void runHooks() {
        for (Object hook : hooks) {
            if (hook instanceof OnResultListener) {
                ((OnResultListener) hook).onResult(result);
            } else if (hook instanceof ResultCallback) {
                ((ResultCallback<T>) hook).onResult(result);
            } else if (hook instanceof Callback) {
                ((Callback<AbsResult>) hook).onResult(result);
            } else if (hook instanceof ResultHandler) {
                ResultHandler h = (ResultHandler) hook;
                h.handle(result);
                h.handleResult(result);
                h.onResult(result);
            }
        }
    }

    /** Whether any argument is a file, which makes the request a multipart upload. */
    boolean hasFiles() {
        for (Object v : params.values()) {
            if (v instanceof File) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "Request(" + type + ", " + server + ", " + getOpPath() + ")";
    }
}
