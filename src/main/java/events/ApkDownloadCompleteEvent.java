package events;

/** Posted when the new app version has been downloaded, so the update page offers to install it. */
public class ApkDownloadCompleteEvent {
}
