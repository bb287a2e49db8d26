/*
 * Shows a bottom sheet in which the user picks a grade from up to three period sections and a
 * paper volume, then returns both on commit. bindViewHolder finds the views, sets up three
 * four-column grid adapters and a volume adapter, wires their clicks and calls observeData, which
 * subscribes to the view model's paper volumes and grade periods and then asks it to load both.
 * Grade clicks update selectedGrade across all three adapters, and volume clicks update
 * selectedPaperVolume; the volume list does not depend on the chosen grade. Commit dismisses the
 * sheet and passes both choices to the listener.
 */
package com.pelbelor.xxxx.aphone.qiaokao.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.entity.GradeInfoEntity;
import com.pelbelor.xxxx.aphone.common.entity.GradePeriodEntity;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.GradePaperAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.VolumePaperAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.PaperVolumeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.GradeSwitchViewModel;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.ArrayList;
import java.util.List;

public class GradeVolumeSwitchDialog extends BaseBottomDialogFragment implements View.OnClickListener {

    private ImageView closeButton;
    private View emptySpace;
    private RecyclerView primaryRecycler;
    private RecyclerView juniorRecycler;
    private RecyclerView seniorRecycler;
    private RecyclerView volumeRecycler;
    private TextView commitView;
    private TextView primaryTitle;
    private TextView juniorTitle;
    private TextView seniorTitle;
    private TextView volumeTitle;

    private GradePaperAdapter primaryAdapter;
    private GradePaperAdapter juniorAdapter;
    private GradePaperAdapter seniorAdapter;
    private VolumePaperAdapter volumeAdapter;

    /**
     * Current volume choice: seeded by newInstance, replaced on volume clicks, and filled with a
     * default on the first volume list if it is still null.
     */
    private PaperVolumeEntity selectedPaperVolume;
    /**
     * Current grade choice: seeded by newInstance and replaced on grade clicks. It may stay null
     * and is then reported as null.
     */
    private GradeInfoEntity selectedGrade;

    private GradeSwitchViewModel viewModel;

    private OnPaperSelectListener listener;

    /**
     * Both observers use the dialog as lifecycle owner, and the load is requested only after they
     * are registered; every emission replaces the adapter data wholesale.
     */
    private void observeData() {
        viewModel.paperVolumes.observe(this, new Observer<List<PaperVolumeEntity>>() {
            @Override
            public void onChanged(List<PaperVolumeEntity> list) {
                volumeAdapter.setNewData(list);
                // Without a prior choice, a new entity is built whose id is
                // UserPeriodHelper.getCurrentPeriod() and whose name comes from
                // Constants.getSemesterName for that value. It is a fresh object, not one taken
                // from the list. Because the field is then non-null, later emissions keep this
                // default instead of rebuilding it.
                if (selectedPaperVolume == null) {
                    int default_period = UserPeriodHelper.getCurrentPeriod();
                    PaperVolumeEntity paperVolumeEntity = new PaperVolumeEntity();
                    paperVolumeEntity.id = default_period;
                    paperVolumeEntity.name = Constants.getSemesterName(default_period);
                    selectedPaperVolume = paperVolumeEntity;
                }
                volumeAdapter.setSelected(selectedPaperVolume);
            }
        });
        viewModel.gradePeriods.observe(this, new Observer<List<GradePeriodEntity>>() {
            @Override
            public void onChanged(List<GradePeriodEntity> periodEntityList) {
                List<GradeInfoEntity> gradePrimary = new ArrayList<>();
                List<GradeInfoEntity> gradeJunior = new ArrayList<>();
                List<GradeInfoEntity> gradeSenior = new ArrayList<>();
                // Each period's grade_info_list is merged whole into its section, and periods
                // other than 1, 2 or 3 are skipped. Several entries with the same period add up:
                // two period-2 entries holding 3 and 2 grades fill the middle section with 5.
                for (GradePeriodEntity periodEntity : periodEntityList) {
                    switch (periodEntity.period) {
                        case 1:
                            gradePrimary.addAll(periodEntity.grade_info_list);
                            break;
                        case 2:
                            gradeJunior.addAll(periodEntity.grade_info_list);
                            break;
                        case 3:
                            gradeSenior.addAll(periodEntity.grade_info_list);
                            break;
                    }
                }
                // A section with no grades has its title and grid hidden together.
                if (gradePrimary.size() == 0) {
                    primaryTitle.setVisibility(View.GONE);
                    primaryRecycler.setVisibility(View.GONE);
                } else {
                    primaryTitle.setVisibility(View.VISIBLE);
                    primaryRecycler.setVisibility(View.VISIBLE);
                }

                if (gradeJunior.size() == 0) {
                    juniorTitle.setVisibility(View.GONE);
                    juniorRecycler.setVisibility(View.GONE);
                } else {
                    juniorTitle.setVisibility(View.VISIBLE);
                    juniorRecycler.setVisibility(View.VISIBLE);
                }

                if (gradeSenior.size() == 0) {
                    seniorTitle.setVisibility(View.GONE);
                    seniorRecycler.setVisibility(View.GONE);
                } else {
                    seniorTitle.setVisibility(View.VISIBLE);
                    seniorRecycler.setVisibility(View.VISIBLE);
                }

                primaryAdapter.setNewData(gradePrimary);
                juniorAdapter.setNewData(gradeJunior);
                seniorAdapter.setNewData(gradeSenior);
            }
        });
        viewModel.loadGradePeriodsAndVolumes();
    }

    /**
     * Either argument may be null. A null volume is replaced by the default once volumes arrive; a
     * null grade stays null until a grade is clicked.
     */
    public static GradeVolumeSwitchDialog newInstance(GradeInfoEntity gradeInfoEntity, PaperVolumeEntity paperVolumeEntity) {
        GradeVolumeSwitchDialog dialog = new GradeVolumeSwitchDialog();
        dialog.selectedGrade = gradeInfoEntity;
        dialog.selectedPaperVolume = paperVolumeEntity;
        return dialog;
    }

    public void setListener(OnPaperSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(CommonViewHolder commonViewHolder, BaseBottomDialogFragment baseBottomDialogFragment) {
        // The view model is scoped to this dialog. All views and adapters are assigned here before
        // observeData, whose callbacks use them.
        viewModel = ViewModelProviders.of(this).get(GradeSwitchViewModel.class);
        closeButton = (ImageView) commonViewHolder.findView(R.id.iv_top);
        closeButton.setOnClickListener(this);
        emptySpace = commonViewHolder.findView(R.id.empty_space);
        emptySpace.setOnClickListener(this);

        primaryRecycler = (RecyclerView) commonViewHolder.findView(R.id.rv_primary);
        juniorRecycler = (RecyclerView) commonViewHolder.findView(R.id.rv_junior);
        seniorRecycler = (RecyclerView) commonViewHolder.findView(R.id.rv_senior);
        volumeRecycler = (RecyclerView) commonViewHolder.findView(R.id.rv_volume);
        volumeTitle = (TextView) commonViewHolder.findView(R.id.tv_volume);
        juniorTitle = (TextView) commonViewHolder.findView(R.id.tv_junior);
        seniorTitle = (TextView) commonViewHolder.findView(R.id.tv_senior);
        primaryTitle = (TextView) commonViewHolder.findView(R.id.tv_primary);

        GridLayoutManager primaryGrid = new GridLayoutManager(getContext(), 4);
        GridLayoutManager juniorGrid = new GridLayoutManager(getContext(), 4);
        GridLayoutManager seniorGrid = new GridLayoutManager(getContext(), 4);
        primaryRecycler.setLayoutManager(primaryGrid);
        juniorRecycler.setLayoutManager(juniorGrid);
        seniorRecycler.setLayoutManager(seniorGrid);

        primaryAdapter = new GradePaperAdapter();
        juniorAdapter = new GradePaperAdapter();
        seniorAdapter = new GradePaperAdapter();
        volumeAdapter = new VolumePaperAdapter();

        // All three adapters receive the same grade, and each grade click repeats this, so the
        // selection stays consistent across sections.
        primaryAdapter.setSelectedGrade(selectedGrade);
        juniorAdapter.setSelectedGrade(selectedGrade);
        seniorAdapter.setSelectedGrade(selectedGrade);

        primaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Grade clicks change only the grade; the volume list and its selection are left
                // untouched.
                selectedGrade = primaryAdapter.getItem(position);
                primaryAdapter.setSelectedGrade(selectedGrade);
                juniorAdapter.setSelectedGrade(selectedGrade);
                seniorAdapter.setSelectedGrade(selectedGrade);
            }
        });
        juniorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedGrade = juniorAdapter.getItem(position);
                primaryAdapter.setSelectedGrade(selectedGrade);
                juniorAdapter.setSelectedGrade(selectedGrade);
                seniorAdapter.setSelectedGrade(selectedGrade);
            }
        });
        seniorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedGrade = seniorAdapter.getItem(position);
                primaryAdapter.setSelectedGrade(selectedGrade);
                juniorAdapter.setSelectedGrade(selectedGrade);
                seniorAdapter.setSelectedGrade(selectedGrade);
            }
        });
        volumeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Volume clicks replace the choice with the clicked entity and leave the grade
                // untouched.
                selectedPaperVolume = volumeAdapter.getItem(position);
                volumeAdapter.setSelected(selectedPaperVolume);
            }
        });

        primaryRecycler.setAdapter(primaryAdapter);
        juniorRecycler.setAdapter(juniorAdapter);
        seniorRecycler.setAdapter(seniorAdapter);
        volumeRecycler.setAdapter(volumeAdapter);

        commitView = (TextView) commonViewHolder.findView(R.id.tv_commit);
        commitView.setOnClickListener(this);

        observeData();
    }

    @Override
    public void onClick(View view) {
        // Close button and empty area dismiss silently. Commit dismisses and then, if a listener
        // is set, reports both choices, either of which may be null.
        switch (view.getId()) {
            case R.id.empty_space:
            case R.id.iv_top:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_commit:
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onPaperSelected(selectedGrade, selectedPaperVolume);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        // Set before the base class's onStart runs.
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public int intLayoutId() {
        return R.layout.paper_grade_volume_dialog;
    }

    /**
     * The grade and the volume are delivered together in this single callback.
     */
    public abstract static class OnPaperSelectListener {
        public abstract void onPaperSelected(GradeInfoEntity gradeInfoEntity, PaperVolumeEntity paperVolumeEntity);
    }
}
