package u3;

/** A web page asks to read a membership card with the camera; the web screen checks the permission and opens the card reader. */
public class CameraPermissionEvent {
}
