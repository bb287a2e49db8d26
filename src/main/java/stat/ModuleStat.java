package stat;

import com.pelbelor.xxxx.aphone.util.EventReporter;

import org.json.JSONObject;

/** Reports that a study module was opened: its module id and how it was reached, to EventReporter. */
public class ModuleStat {

    public static void record(int moduleId, int source) {
        try {
            JSONObject params = new JSONObject();
            params.put("module_id", moduleId);
            params.put("source", source);
            EventReporter.instance().onEventWithParams("moduleOpen", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
