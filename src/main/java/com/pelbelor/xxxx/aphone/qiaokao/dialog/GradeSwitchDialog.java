/*
 * Shows a bottom sheet where the user picks one grade from up to three period sections and, when
 * volume mode is on, one volume, then reports the choice on commit. bindViewHolder finds the
 * views, builds three four-column grid adapters plus a volume adapter, wires their clicks and
 * starts observeGrades, which splits the view model's grade list by period into the sections.
 * Clicking a grade stores it in selectedGrade, pushes it to all three adapters and rebuilds the
 * volume list from that grade through updateVolumes. The commit button dismisses the sheet and
 * hands selectedGrade, plus selectedVolume in volume mode, to the listener.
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
import com.pelbelor.xxxx.aphone.qiaokao.adapter.GradeSwitchAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.VolumeSwitchAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.VolumeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.GradeSwitchViewModel;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeEntity;

import java.util.ArrayList;
import java.util.List;

public class GradeSwitchDialog extends BaseBottomDialogFragment implements View.OnClickListener {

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

    private GradeSwitchAdapter primaryAdapter;
    private GradeSwitchAdapter juniorAdapter;
    private GradeSwitchAdapter seniorAdapter;
    private VolumeSwitchAdapter volumeAdapter;
    /**
     * Current grade choice, seeded by the factory methods and replaced on each grade click; it may
     * stay null until the user clicks a grade, and is passed to the listener as it is.
     */
    private GradeVolumeEntity selectedGrade;
    /**
     * Volume mode: it shows the volume section, lets updateVolumes act, and routes commit to
     * onGradeVolumeSelected. Only newInstanceWithVolume sets it.
     */
    private boolean showVolume = false;
    /**
     * Current volume choice; bindViewHolder replaces a null with volume 1, and updateVolumes may
     * reset it to the first entry or clear it.
     */
    private VolumeEntity selectedVolume;

    private GradeSwitchViewModel viewModel;

    private OnGradeSelectListener listener;
    /**
     * When true, each non-empty period section gets one extra entity appended. Only newInstance
     * sets it, so it is false for dialogs made by newInstanceWithVolume.
     */
    private boolean showAllItem;

    /**
     * Subscribes with the dialog as lifecycle owner, so updates arrive only while it is active and
     * stop once it is destroyed; each emission rebuilds all sections from scratch.
     */
    private void observeGrades() {
        viewModel.getGradeVolumes().observe(this, new Observer<List<GradeVolumeEntity>>() {
            @Override
            public void onChanged(List<GradeVolumeEntity> list) {
                List<GradeVolumeEntity> primary = new ArrayList<>();
                List<GradeVolumeEntity> younger = new ArrayList<>();
                List<GradeVolumeEntity> older = new ArrayList<>();
                for (GradeVolumeEntity it : list) {
                    // Entities with a period other than 1, 2 or 3 fall through the switch and
                    // appear in no section.
                    switch (it.period) {
                        case 1:
                            primary.add(it);
                            break;
                        case 2:
                            younger.add(it);
                            break;
                        case 3:
                            older.add(it);
                            break;
                    }
                }
                // The extra entity takes 0 as its first constructor argument and the section's
                // period as its second. The size check keeps an empty section empty, so it stays
                // hidden below. For example, two period-1 grades become three items.
                if (showAllItem) {
                    if (primary.size() > 0) {
                        primary.add(new GradeVolumeEntity(0, 1));
                    }

                    if (younger.size() > 0) {
                        younger.add(new GradeVolumeEntity(0, 2));
                    }

                    if (older.size() > 0) {
                        older.add(new GradeVolumeEntity(0, 3));
                    }
                }

                // In volume mode each emission resets the volume list to the fixed entries 1 and
                // 2, whatever the selected grade offers; a grade-specific list only comes from
                // updateVolumes after a grade click.
                if (showVolume) {
                    volumeTitle.setVisibility(View.VISIBLE);
                    volumeRecycler.setVisibility(View.VISIBLE);
                    List<VolumeEntity> volumes = new ArrayList<>();
                    volumes.add(new VolumeEntity(1, "上学期"));
                    volumes.add(new VolumeEntity(2, "下学期"));
                    volumeAdapter.setNewData(volumes);
                } else {
                    volumeTitle.setVisibility(View.GONE);
                    volumeRecycler.setVisibility(View.GONE);
                }

                // A section's title and grid are hidden together when it has no items, so a list
                // holding only periods 1 and 3 hides just the middle section.
                if (primary.size() == 0) {
                    primaryTitle.setVisibility(View.GONE);
                    primaryRecycler.setVisibility(View.GONE);
                } else {
                    primaryTitle.setVisibility(View.VISIBLE);
                    primaryRecycler.setVisibility(View.VISIBLE);
                }

                if (younger.size() == 0) {
                    juniorTitle.setVisibility(View.GONE);
                    juniorRecycler.setVisibility(View.GONE);
                } else {
                    juniorTitle.setVisibility(View.VISIBLE);
                    juniorRecycler.setVisibility(View.VISIBLE);
                }

                if (older.size() == 0) {
                    seniorTitle.setVisibility(View.GONE);
                    seniorRecycler.setVisibility(View.GONE);
                } else {
                    seniorTitle.setVisibility(View.VISIBLE);
                    seniorRecycler.setVisibility(View.VISIBLE);
                }

                primaryAdapter.setNewData(primary);
                juniorAdapter.setNewData(younger);
                seniorAdapter.setNewData(older);
            }
        });
    }

    /**
     * Builds a dialog without volume mode: showVolume stays false, so commit calls
     * onGradeSelected.
     */
    public static GradeSwitchDialog newInstance(GradeVolumeEntity selectedGrade, boolean showAllItem) {
        GradeSwitchDialog dialog = new GradeSwitchDialog();
        dialog.showAllItem = showAllItem;
        dialog.selectedGrade = selectedGrade;
        return dialog;
    }

    /**
     * Builds a dialog in which showVolume decides volume mode; showAllItem stays false, so no
     * extra entries are appended to the sections.
     */
    public static GradeSwitchDialog newInstanceWithVolume(GradeVolumeEntity selectedGrade, boolean showVolume, VolumeEntity selectedVolume) {
        GradeSwitchDialog dialog = new GradeSwitchDialog();
        dialog.showVolume = showVolume;
        dialog.selectedGrade = selectedGrade;
        dialog.selectedVolume = selectedVolume;
        return dialog;
    }

    /**
     * Rebuilds the volume list from the volumes of selectedGrade, reusing the current volume
     * object where its number matches so the choice survives a grade change. Example: volumes [1,
     * 2] with volume 2 chosen give a new entity for 1 and the existing one for 2, and 2 stays
     * selected; volumes [1] then drop it and select 1. Returns early with no grade or outside
     * volume mode.
     */
    private void updateVolumes() {
        if (selectedGrade == null) return;
        if (!showVolume) return;
        ArrayList<VolumeEntity> volumes = new ArrayList<>();
        for (Integer item : selectedGrade.volumes) {
            if (selectedVolume != null && selectedVolume.volume == item) {
                volumes.add(selectedVolume);
            } else {
                // Any number other than 1 gets the second label, so a volume 3 would be shown with
                // the same label as 2.
                volumes.add(new VolumeEntity(item, item == 1 ? "上学期" : "下学期"));
            }
        }
        volumeAdapter.setNewData(volumes);
        // With no volumes the selection is cleared, and a commit then reports a null volume. With
        // volumes and no prior choice among them, the first entry becomes selected.
        if (volumes.size() != 0) {
            if (selectedVolume == null || !volumes.contains(selectedVolume)) {
                selectedVolume = volumes.get(0);
            }
            volumeAdapter.setSelected(selectedVolume);
        } else {
            selectedVolume = null;
        }
    }

    public void setListener(OnGradeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(CommonViewHolder commonViewHolder, BaseBottomDialogFragment baseBottomDialogFragment) {
        // The view model is scoped to this dialog. Every view and adapter field below must be
        // assigned before observeGrades runs, because its callback uses them all.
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

        primaryAdapter = new GradeSwitchAdapter();
        juniorAdapter = new GradeSwitchAdapter();
        seniorAdapter = new GradeSwitchAdapter();
        volumeAdapter = new VolumeSwitchAdapter();

        // All three grade adapters are given the same selection, and every grade click repeats
        // this, so they stay in step across sections.
        primaryAdapter.setSelectedVolume(selectedGrade);
        juniorAdapter.setSelectedVolume(selectedGrade);
        seniorAdapter.setSelectedVolume(selectedGrade);
        // A missing volume choice defaults to volume 1 with the first label, so in volume mode
        // commit reports volume 1 unless the user picks another or updateVolumes replaces or
        // clears it.
        if (selectedVolume == null) {
            selectedVolume = new VolumeEntity(1, "上学期");
        }
        volumeAdapter.setSelected(selectedVolume);

        primaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked entity, possibly one of the extra entries added by observeGrades,
                // becomes the selection; updateVolumes then refits the volume list to it.
                selectedGrade = primaryAdapter.getItem(position);
                primaryAdapter.setSelectedVolume(selectedGrade);
                juniorAdapter.setSelectedVolume(selectedGrade);
                seniorAdapter.setSelectedVolume(selectedGrade);
                updateVolumes();
            }
        });
        juniorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedGrade = juniorAdapter.getItem(position);
                primaryAdapter.setSelectedVolume(selectedGrade);
                juniorAdapter.setSelectedVolume(selectedGrade);
                seniorAdapter.setSelectedVolume(selectedGrade);
                updateVolumes();
            }
        });
        seniorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedGrade = seniorAdapter.getItem(position);
                primaryAdapter.setSelectedVolume(selectedGrade);
                juniorAdapter.setSelectedVolume(selectedGrade);
                seniorAdapter.setSelectedVolume(selectedGrade);
                updateVolumes();
            }
        });
        volumeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Volume clicks change only the volume choice and leave the grade as it is.
                selectedVolume = volumeAdapter.getItem(position);
                volumeAdapter.setSelected(selectedVolume);
            }
        });

        primaryRecycler.setAdapter(primaryAdapter);
        juniorRecycler.setAdapter(juniorAdapter);
        seniorRecycler.setAdapter(seniorAdapter);
        volumeRecycler.setAdapter(volumeAdapter);

        commitView = (TextView) commonViewHolder.findView(R.id.tv_commit);
        commitView.setOnClickListener(this);

        // Called last, once all adapters and views exist.
        observeGrades();
    }

    @Override
    public void onClick(View view) {
        // Close button and empty area dismiss without notifying. Commit dismisses first, then
        // calls exactly one listener method depending on showVolume; selectedGrade is passed even
        // when null, and nothing is reported when no listener is set.
        switch (view.getId()) {
            case R.id.empty_space:
            case R.id.iv_top:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_commit:
                dismissAllowingStateLoss();
                if (showVolume) {
                    if (listener != null) {
                        listener.onGradeVolumeSelected(selectedGrade, selectedVolume);
                    }
                } else {
                    if (listener != null) {
                        listener.onGradeSelected(selectedGrade);
                    }
                }
                break;
        }
    }

    @Override
    public void onStart() {
        // Asks the base class to anchor the sheet at the bottom before its own onStart runs.
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public int intLayoutId() {
        return R.layout.tab_grade_switch_dialog;
    }

    /**
     * Callers must implement both methods, though a given dialog only ever calls one:
     * onGradeVolumeSelected in volume mode, onGradeSelected otherwise.
     */
    public abstract static class OnGradeSelectListener {
        public abstract void onGradeSelected(GradeVolumeEntity gradeVolumeEntity);

        public abstract void onGradeVolumeSelected(GradeVolumeEntity gradeVolumeEntity, VolumeEntity volume);
    }

}
