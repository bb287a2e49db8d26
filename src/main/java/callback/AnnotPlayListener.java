package callback;

import com.velvalix.frame.diandu.bean.AnnotInfo;

/** Told each time an area's audio has been played. */
public interface AnnotPlayListener {
    void onPlayRecorded(AnnotInfo info, int totalMs, int playMs);
}
