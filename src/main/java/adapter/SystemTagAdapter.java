/*
 * Feeds hobby tags to a FlowLayout through TagAdapter2: the base class holds the list, and getView
 * turns each position's tag into one inflated view that shows its tag_name.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.personal.entity.HobbyTagEntity;
import com.pelbelor.xxxx.aphone.ui.flowlayout.FlowLayout;
import com.pelbelor.xxxx.aphone.ui.flowlayout.TagAdapter2;

import java.util.List;

/** The preset hobby tags the user can pick, one tag view each. */
public class SystemTagAdapter extends TagAdapter2<HobbyTagEntity> {
    private final Context context;

    public SystemTagAdapter(List<HobbyTagEntity> tags, Context context) {
        super(tags);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, HobbyTagEntity tag) {
        // Inflating against the parent without attaching gives the view the FlowLayout's layout
        // params but leaves adding it to the layout; the cast needs the layout's root to be a
        // TextView.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_add_dub_review_tag, parent, false);
        view.setText(tag.tag_name);
        return view;
    }
}
