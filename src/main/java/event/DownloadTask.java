package event;

import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;

/** Posted when a photo taken for another screen has been uploaded; carries the upload result. */
public class DownloadTask {
    public UploadRespEntity entity;
}
