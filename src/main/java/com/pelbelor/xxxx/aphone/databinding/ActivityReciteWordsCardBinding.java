/*
 * Binds the activity_recite_words_card layout to typed fields: a RelativeLayout root holding a
 * nested RelativeLayout, a RadioGroup with four RadioButtons, three of the app's own TextView
 * widgets and a RecyclerView. inflate builds the view tree and hands it to bind. bind looks up
 * each child by id and, once all ten are found, stores them in final public fields through the
 * private constructor. Callers read views from the fields and the root from getRoot; nothing is
 * bound to data, and no field changes after construction.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivityReciteWordsCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RadioButton tabAll;
    @NonNull
    public final RadioButton tabChinese;
    @NonNull
    public final RadioButton tabShape;
    @NonNull
    public final RadioButton tabSound;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final RecyclerView wordsRecyclerView;

    /**
     * Reached only from bind, after every argument has been checked for null.
     */
    private ActivityReciteWordsCardBinding(@NonNull RelativeLayout rootView, @NonNull RadioGroup radioGroup, @NonNull RelativeLayout rlTitle, @NonNull RadioButton tabAll, @NonNull RadioButton tabChinese, @NonNull RadioButton tabShape, @NonNull RadioButton tabSound, @NonNull TextView tvBack, @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull RecyclerView wordsRecyclerView) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.rlTitle = rlTitle;
        this.tabAll = tabAll;
        this.tabChinese = tabChinese;
        this.tabShape = tabShape;
        this.tabSound = tabSound;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.wordsRecyclerView = wordsRecyclerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityReciteWordsCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the root's layout parameters are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReciteWordsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because LayoutInflater would
        // otherwise return the parent instead of the layout root that bind needs; the root is then
        // added by hand.
        View root = inflater.inflate(R.layout.activity_recite_words_card, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityReciteWordsCardBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, in this fixed order. When a lookup
        // returns null, the nested checks fall through with that first missing id still stored.
        int id = R.id.radioGroup;
        RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
        if (radioGroup != null) {
            id = R.id.rl_title;
            RelativeLayout rlTitle = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
            if (rlTitle != null) {
                id = R.id.tab_all;
                RadioButton tabAll = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                if (tabAll != null) {
                    id = R.id.tab_chinese;
                    RadioButton tabChinese = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                    if (tabChinese != null) {
                        id = R.id.tab_shape;
                        RadioButton tabShape = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                        if (tabShape != null) {
                            id = R.id.tab_sound;
                            RadioButton tabSound = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                            if (tabSound != null) {
                                id = R.id.tv_back;
                                TextView tvBack = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (tvBack != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        id = R.id.tv_unit;
                                        TextView tvUnit = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (tvUnit != null) {
                                            id = R.id.words_recyclerView;
                                            RecyclerView wordsRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                            if (wordsRecyclerView != null) {
                                                // rootView must be a RelativeLayout; any other root
                                                // type throws ClassCastException here.
                                                return new ActivityReciteWordsCardBinding((RelativeLayout)rootView, radioGroup, rlTitle, tabAll, tabChinese, tabShape, tabSound, tvBack, tvTitle, tvUnit, wordsRecyclerView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if tab_chinese is absent, id still holds R.id.tab_chinese, the message ends
        // with its full resource name in package:id/tab_chinese form, and the later views are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
