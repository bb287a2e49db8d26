/*
 * Builds the JSON error string for a null parameter, with the code and type of
 * ResultValue.PARAM_HAS_NULL under the keys "code" and "result".
 */
package cloud;

import com.gardanex.ResultValue;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponse {
	public static String buildParamError(){
		JSONObject resultObj = new JSONObject();
		try {
			ResultValue result = ResultValue.PARAM_HAS_NULL;
			resultObj.put("code", result.getCode());
			resultObj.put("result", result.getType());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultObj.toString();
	}
}
