package callback;

import com.velvalix.frame.diandu.bean.PREvaluateResult;

/** Results of one evaluation engine run. */
public interface EvaluateCallback {
    void onVolume(int volume);

    void onResult(PREvaluateResult result);

    void onError(int errorNo, String type);
}
