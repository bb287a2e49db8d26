// Stand-in for the umeng share and sign-in SDK (com.umeng.socialize), which cannot be had here: no share
// or sign-in client is reachable, so shares end in onError and sign-in signs nobody in. Only the members the app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * One share: the platform and what to share, or a board of platforms to pick from. No platform
 * client is reachable, so each share starts and then ends in onError.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener callback;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareContent[] contents = new ShareContent[0];

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    /** Content for each platform of the display list, in its order; the first serves the rest. */
    public ShareAction setContentList(ShareContent... contents) {
        this.contents = contents;
        return this;
    }

    public ShareAction withShareBoardDirection(View anchor, int gravity) {
        return this;
    }

    public void share() {
        if (callback == null || platform == null) {
            return;
        }
        callback.onStart(platform);
        callback.onError(platform, new IllegalStateException("sharing to " + platform + " is not available"));
    }

    /** Shows the share board: a list of the display platforms; the one picked is shared to. */
    public void open() {
        if (displayList.length == 0 || activity == null || activity.isFinishing()) {
            return;
        }
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].name();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    platform = displayList[which];
                    if (contents.length > 0) {
                        media = contents[which < contents.length ? which : 0].mMedia;
                    }
                    share();
                })
                .show();
    }
}
