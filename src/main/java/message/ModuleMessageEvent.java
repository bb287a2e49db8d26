package message;

import java.util.Map;

/**
 * A message from a learning module's page (type "1"/"2" a homework item done, "9"/"10" open a
 * module) with its values as text by name; data and params are the same map.
 */
public class ModuleMessageEvent {
    public String type;
    public Map<String, Object> data;
    public Map<String, Object> params;

    public ModuleMessageEvent(String type, Map<String, Object> data) {
        this.type = type;
        this.data = data;
        this.params = data;
    }
}
