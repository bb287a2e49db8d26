package event;

import o3.JsCallbackEvent;

/** A cropped picture (base64) for the page that asked: the page's callback (its extra) is called with it. */
public class CropResultEvent extends JsCallbackEvent {

    public CropResultEvent(String image, String inputExtra) {
        super(inputExtra, image);
    }
}
