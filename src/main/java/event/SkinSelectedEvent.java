package event;

import com.pelbelor.tsdvideo.entity.RspSkin;

/** The player skin the user picked; the visible video page applies it. */
public class SkinSelectedEvent {
    public RspSkin skin;

    public SkinSelectedEvent(RspSkin skin) {
        this.skin = skin;
    }
}
