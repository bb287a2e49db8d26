package event;

/** A cropped picture (base64) for the page that asked, with that page's own extra. */
public class CropResultEvent {
    public String image;
    public String inputExtra;

    public CropResultEvent(String image, String inputExtra) {
        this.image = image;
        this.inputExtra = inputExtra;
    }
}
