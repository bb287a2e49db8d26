package events;

import com.pelbelor.xxxx.aphone.entity.OCRResultEntity;

/** The answer of the card OCR result dialog: isError when the user takes the photo again, else the result read. */
public class ReadCardEvent {
    public boolean isError;
    public OCRResultEntity result;

    public ReadCardEvent(boolean isError, OCRResultEntity result) {
        this.isError = isError;
        this.result = result;
    }
}
