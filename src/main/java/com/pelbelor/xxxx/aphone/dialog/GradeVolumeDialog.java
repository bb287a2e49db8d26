/*
 * Full-screen, left-anchored dialog for picking a grade from 1 to 6 and an upper or lower volume,
 * returning the pair through OnSelectListener when the commit button is tapped. create seeds the
 * shared BookSetEntity selection. onCreate configures the window and calls initViews, which builds
 * both option lists from that selection through fillData and binds two grid adapters. The item
 * click listeners leave one item selected per list and write the choice back into selection, and
 * onClick reads selection on commit. The context must be a BaseActivity, because the constructor
 * casts it and its toast is used.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.TrainingGradeAadapter;
import com.pelbelor.xxxx.aphone.common.adapter.TrainingVolumeAdaper;
import com.pelbelor.xxxx.aphone.entity.GradeEntity;
import com.pelbelor.xxxx.aphone.personal.entity.BookSetEntity;
import com.pelbelor.xxxx.aphone.personal.entity.EditionEntity;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;

public class GradeVolumeDialog extends Dialog implements View.OnClickListener {

    private RecyclerView gradeRecycler;
    private RecyclerView volumeRecycler;
    private TextView commitButton;
    private RelativeLayout landscapeLayout;
    private TrainingGradeAadapter gradeAdapter;
    private TrainingVolumeAdaper volumeAdapter;

    private Window window;
    private List<GradeEntity> grades = new ArrayList<>();
    private List<EditionEntity> editions = new ArrayList<>();

    /**
     * Holds the current grade and volume ids: create seeds them, item clicks update them and
     * commit reads them.
     */
    private BookSetEntity selection = new BookSetEntity();
    /**
     * These ids also match the loop index in fillData, so index 1 is the upper volume and index 2
     * the lower.
     */
    private final int upVolumeId = 1;
    private final int downVolumeId = 2;

    private BaseActivity activity;

    public GradeVolumeDialog(@NonNull Context context) {
        super(context, R.style.full_screen_dialog);
        // Any context that is not a BaseActivity fails this cast with a ClassCastException.
        activity = (BaseActivity) context;
    }

    /**
     * The values are only stored here; the lists are built from them later in onCreate. For
     * example, grade 3 and volume 2 open with the third grade and the lower volume highlighted.
     */
    public static GradeVolumeDialog create(Context context, int current_selected_grade, int current_selected_volume) {
        GradeVolumeDialog dialog = new GradeVolumeDialog(context);
        dialog.selection.current_selected_grade = current_selected_grade;
        dialog.selection.current_selected_volume = current_selected_volume;
        return dialog;
    }

    /**
     * Clears and refills the same list objects that the adapters receive, so the lists never hold
     * duplicates.
     */
    private void fillData() {
        editions.clear();
        for (int i = 1; i <= 2; i++) {
            EditionEntity edition = new EditionEntity();
            if (i == upVolumeId) {
                edition.name = "上册";
                edition.id = upVolumeId;
            } else {
                edition.name = "下册";
                edition.id = downVolumeId;
            }
            // Because the index equals the id, a stored volume of 1 selects the upper volume, 2
            // the lower, and any other value selects neither.
            if (selection.current_selected_volume == i) {
                edition.isSelect = true;
            } else
                edition.isSelect = false;

            edition.canUse = true;

            editions.add(edition);
        }

        grades.clear();
        for (int i = 0; i < 6; i++) {
            GradeEntity grade = new GradeEntity();
            grade.grade_id = i + 1;
            // Every grade gets a nonzero status, so the grade click guard, which skips status 0,
            // accepts all six.
            grade.volume_status = 3;
            grade.name = Constants.getGradeNumeral(grade.grade_id);
            if (selection.current_selected_grade == grade.grade_id) {
                grade.isSelect = true;
            } else {
                grade.isSelect = false;
            }
            grades.add(grade);
        }
    }

    private void initViews() {
        gradeRecycler = (RecyclerView) findViewById(R.id.grade_recyclerView);
        volumeRecycler = (RecyclerView) findViewById(R.id.volume_recyclerView);
        commitButton = (TextView) findViewById(R.id.tv_commit);
        commitButton.setOnClickListener(this);
        landscapeLayout = (RelativeLayout) findViewById(R.id.ll_landscapeLayout);

        fillData();

        findViewById(R.id.emty_space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Six columns put all grades in one row; three columns hold the two volumes in a single
        // row with one slot spare.
        gradeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 6));
        volumeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));

        gradeAdapter = new TrainingGradeAadapter(R.layout.book_set_circle_item, grades);
        gradeRecycler.setAdapter(gradeAdapter);
        volumeAdapter = new TrainingVolumeAdaper(R.layout.book_set_round_item, editions);
        volumeRecycler.setAdapter(volumeAdapter);

        bindListeners();
    }

    private void bindListeners() {
        gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions outside the list and grades with status 0 are ignored. Otherwise the
                // old selection is cleared before the new one is set.
                if (grades.size() > position && grades.get(position).volume_status != 0) {
                    for (GradeEntity entity : grades) {
                        if (entity.isSelect)
                            entity.isSelect = false;
                    }
                    grades.get(position).isSelect = true;
                    selection.current_selected_grade = grades.get(position).grade_id;
                    // A full refresh redraws both the newly cleared item and the newly selected
                    // one.
                    gradeAdapter.notifyDataSetChanged();
                }
            }
        });

        volumeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (editions.size() > position && editions.get(position).canUse) {
                    // A volume can be chosen only after a grade id above 0 is stored. Otherwise
                    // the activity shows a toast asking for a grade first, and nothing changes.
                    if (selection.current_selected_grade > 0) {
                        for (EditionEntity entity : editions) {
                            if (entity.isSelect)
                                entity.isSelect = false;
                        }
                        editions.get(position).isSelect = true;
                        selection.current_selected_volume = editions.get(position).id;
                        volumeAdapter.notifyDataSetChanged();
                    } else {
                        activity.toast("请先选择年级");
                    }
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    OnSelectListener listener;

    public interface OnSelectListener {
        void onSelected(int grade, int volume);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * window is assigned in onCreate, so this works only after the dialog has been created; show
     * calls it right after super.show.
     */
    public void setWindowPosition(int x, int y) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = x;
        layoutParams.y = y;
        // Width and height are always forced to fill the screen; x and y act as offsets from the
        // left gravity set in onCreate.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reports the stored pair, which still holds the values from create if nothing was
            // clicked, then closes the dialog.
            case R.id.tv_commit:
                if (listener != null)
                    listener.onSelected(selection.current_selected_grade, selection.current_selected_volume);
                dismiss();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window animation, transparent background, fullscreen flag and left gravity are set
        // before the content view is inflated.
        window = getWindow();
        window.setWindowAnimations(R.style.trainingAnimation);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setGravity(Gravity.LEFT);
        super.onCreate(savedInstanceState);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Consuming the system window insets stops the decor view from padding the content for the
        // status and navigation bars, so the layout spans the whole screen.
        ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                return insets.consumeSystemWindowInsets();
            }
        });
        setContentView(R.layout.grade_volum_landscapelayout);
        // The window fills the screen, so the empty space view, which dismisses on tap, also
        // serves as the outside area.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Immersive flags hide the status and navigation bars, and they are applied again on every
        // onStart.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
        );
    }

    @Override
    public void show() {
        super.show();
        // A 1 dp offset from the left edge, converted to pixels for the current device.
        setWindowPosition(CommonUtil.dip2px(activity, 1.0F), 0);
    }
}
