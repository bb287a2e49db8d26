// Stand-in for the umeng share and sign-in SDK (com.umeng.socialize), which cannot be had here: no share
// or sign-in client is reachable, so shares end in onError and sign-in signs nobody in. Only the members the app calls.
package com.umeng.socialize.media;

/** A web link to share, with title, description and thumbnail. */
public class UMWeb extends BaseMediaObject {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
