package adapter;

import android.content.Context;

import com.pelbelor.xxxx.aphone.personal.entity.HobbyTagEntity;

import java.util.List;

/** The user's own hobby tags; the first entry is the "+" tag that adds one. Shown as the preset tags are. */
public class CustomTagAdapter extends SystemTagAdapter {

    public CustomTagAdapter(List<HobbyTagEntity> tags, Context context) {
        super(tags, context);
    }
}
