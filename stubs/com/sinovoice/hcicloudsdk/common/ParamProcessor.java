// Stand-in for the sinovoice handwriting recognition SDK (com.sinovoice.hcicloudsdk), which cannot be had here:
// no engine and no licence are present, so set-up and licence checks fail and callers use their fallback.
package com.sinovoice.hcicloudsdk.common;

import java.util.LinkedHashMap;
import java.util.Map;

/** Parameters given as "key=value,key=value". */
public class ParamProcessor {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public String getStringConfig() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
