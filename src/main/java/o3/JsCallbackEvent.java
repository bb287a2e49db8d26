package o3;

/** Calls a function of the open web page (if it has one) with one text parameter. */
public class JsCallbackEvent {
    public String functionName;
    public String param;

    public JsCallbackEvent(String functionName, String param) {
        this.functionName = functionName;
        this.param = param;
    }
}
