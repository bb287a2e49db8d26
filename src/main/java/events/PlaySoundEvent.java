package events;

import android.widget.ImageView;

/** A word's sound icon was tapped: the icon to animate while the sound plays. */
public class PlaySoundEvent {
    public ImageView mImageView;

    public PlaySoundEvent(ImageView imageView) {
        this.mImageView = imageView;
    }
}
