/*
 * Shows the available book levels in a four-column grid and reports the one the user taps.
 * newInstance stores the level list and the selected id in the arguments, and onCreate reads them
 * back and applies a full-screen style. onCreateView inflates the layout, finds the views and
 * builds the adapter. Tapping an item passes its cat_id to the listener and dismisses the dialog,
 * while the exit image only dismisses it.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.abctime.BookCoursesLevelEntity;

import java.util.ArrayList;
import java.util.List;

public class AbcLevelDialog extends DialogFragment implements View.OnClickListener {


    /**
     * Argument keys shared by newInstance and onCreate.
     */
    public static final String LEVEL_KEY = "KEY_LEVEL";
    public static final String SELECT_KEY = "KEY_SELECT";
    /**
     * onCreateView looks these up with findViewById; nothing in this class runs annotation
     * injection.
     */
    @ViewInject(R.id.level_recyclerView)
    RecyclerView levelRecyclerView;//等级列表
    @ViewInject(R.id.iv_exit)
    ImageView exitImage;//退出
    private Dialog dialog;
    private LevelAdapter adapter;
    /**
     * Holds a cat_id, not a list position, because the adapter compares it with each item's
     * cat_id.
     */
    private int selectedLevel = 0;
    private List<BookCoursesLevelEntity> levels = new ArrayList<>();
    private LevelSelectListener listener;

    /**
     * Pass the cat_id of the current level as selectedLevel so that the grid highlights it.
     */
    public static AbcLevelDialog newInstance(ArrayList<BookCoursesLevelEntity> levels, int selectedLevel) {
        AbcLevelDialog dialog = new AbcLevelDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(LEVEL_KEY, levels);
        bundle.putInt(SELECT_KEY, selectedLevel);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void setupLevelList() {
        adapter = new LevelAdapter(levels);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        levelRecyclerView.setLayoutManager(layoutManager);
        levelRecyclerView.setAdapter(adapter);

        // A tap reports the tapped level's cat_id and dismisses the dialog only when a listener is
        // set; without a listener the dialog stays open.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onLevelSelected(levels.get(position).cat_id);
                    // dismissAllowingStateLoss avoids an exception when the fragment state has
                    // already been saved.
                    AbcLevelDialog.this.dismissAllowingStateLoss();
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_exit:
                AbcLevelDialog.this.dismissAllowingStateLoss();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, because the dialog is created after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullDialog);
        // Without arguments the list is empty and selectedLevel is 0, so no item is highlighted
        // unless one has a cat_id of 0.
        if (getArguments() != null) {
            levels = (ArrayList<BookCoursesLevelEntity>) getArguments().getSerializable(LEVEL_KEY);
            selectedLevel = getArguments().getInt(SELECT_KEY, 0);
        } else {
            levels = new ArrayList<>();
            selectedLevel = 0;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.dialog_abc_level, null);

        exitImage = (ImageView) root.findViewById(R.id.iv_exit);

        levelRecyclerView = (RecyclerView) root.findViewById(R.id.level_recyclerView);

        exitImage.setOnClickListener(this);

        // Runs after both views are found, because it attaches the adapter to the RecyclerView.
        setupLevelList();
        return root;
    }

    public void setListener(LevelSelectListener listener) {
        this.listener = listener;
    }

    private class LevelAdapter extends BaseQuickAdapter<BookCoursesLevelEntity, BaseViewHolder> {

        public LevelAdapter(@Nullable List<BookCoursesLevelEntity> data) {
            super(R.layout.dialog_abc_level_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BookCoursesLevelEntity item) {
            helper.setText(R.id.tv_lv, item.cat_name);
            if (item.cat_id == selectedLevel) {
                helper.getView(R.id.tv_lv).setSelected(true);
            } else {
                helper.getView(R.id.tv_lv).setSelected(false);
            }
        }
    }

    public interface LevelSelectListener {
        void onLevelSelected(int levelId);
    }

}
