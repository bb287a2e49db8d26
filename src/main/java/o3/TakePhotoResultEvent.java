package o3;

import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;

/** A photo taken for a web page was uploaded: its URL and id, handed to the page. */
public class TakePhotoResultEvent {
    public UploadRespEntity respEntity;

    public TakePhotoResultEvent(UploadRespEntity respEntity) {
        this.respEntity = respEntity;
    }
}
