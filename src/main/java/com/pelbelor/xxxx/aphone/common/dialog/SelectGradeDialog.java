/*
 * Shows a bottom dialog that loads grades grouped by school period and lets the user pick one
 * grade across three sections. bindViewHolder finds the views and sends request 759 with the
 * version id, a subject id of 2 and the stage id. onSuccess hands the period list to bindPeriods.
 * bindPeriods marks the grade equal to currentGradeId, gives each of periods 1, 2 and 3 its own
 * adapter, and hides sections that received none. A click in any section clears all three lists so
 * that only one grade stays marked, and commit reports that grade before dismissing.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer2.util.Log;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.SelectGradeAdapter;
import com.pelbelor.xxxx.aphone.common.entity.GradeInfoEntity;
import com.pelbelor.xxxx.aphone.common.entity.GradePeriodEntity;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class SelectGradeDialog extends BaseBottomDialogFragment implements View.OnClickListener, RequestCallback {


    /**
     * Receives the grade_id and grade_name of the grade clicked last.
     */
    public interface OnGradeSelectedListener {
        void onGradeSelected(int gradeId, String gradeName);
    }


    private TextView primaryLevelView;
    private RecyclerView primaryRecycler;

    private TextView juniorLevelView;
    private RecyclerView juniorRecycler;

    private TextView seniorLevelView;
    private RecyclerView seniorRecycler;

    private TextView commitView;


    private int stageId;
    private int versionId;

    /**
     * Replaced by the server's list in onSuccess. The initial empty list is never bound.
     */
    private List<GradePeriodEntity> periods = new ArrayList<>();

    /**
     * Set only by item clicks, not by the preselection from currentGradeId, so committing without
     * a click reports nothing.
     */
    private GradeInfoEntity selectedGrade;

    //小学
    private boolean hasPrimary = false;
    /**
     * Starts empty so that setAllSelected and the click handlers can run on sections the server
     * did not send.
     */
    private List<GradeInfoEntity> primaryGrades = new ArrayList<>();
    private SelectGradeAdapter primaryAdapter;


    //初中
    private boolean hasJunior = false;
    private List<GradeInfoEntity> juniorGrades = new ArrayList<>();
    private SelectGradeAdapter juniorAdapter;


    //高中
    private boolean hasSenior = false;
    private List<GradeInfoEntity> seniorGrades = new ArrayList<>();
    private SelectGradeAdapter seniorAdapter;


    /**
     * Compared with grade_id in bindPeriods to mark the first selection. A value that matches no
     * grade leaves every grade unmarked.
     */
    private int currentGradeId;

    public static SelectGradeDialog newInstance(int stage, int versionId, int currentGradeId) {
        SelectGradeDialog dialog = new SelectGradeDialog();
        dialog.stageId = stage;
        dialog.versionId = versionId;
        dialog.currentGradeId = currentGradeId;
        return dialog;
    }


    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment fragment) {
        primaryLevelView = (TextView) holder.findView(R.id.tv_primary_level);
        primaryRecycler = (RecyclerView) holder.findView(R.id.rv_primary);

        juniorLevelView = (TextView) holder.findView(R.id.tv_junior_high_level);
        juniorRecycler = (RecyclerView) holder.findView(R.id.rv_junior_high);

        seniorLevelView = (TextView) holder.findView(R.id.tv_senior_high_level);
        seniorRecycler = (RecyclerView) holder.findView(R.id.rv_senior_high);

        commitView = (TextView) holder.findView(R.id.tv_commit);
        holder.findView(R.id.iv_top).setOnClickListener(this);
        commitView.setOnClickListener(this);
        // The literal 2 is passed as the subjectId argument of requestGrades.
        requestGrades(versionId, 2, stageId);
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_select_grade_layout;
    }


    /**
     * Shows loading first, and the callback hides it. RequestFactory receives the version, subject
     * and stage in that order.
     */
    private void requestGrades(int versionId, int subjectId, int stageId) {
        showLoading();
        Request2 request2 = RequestFactory.create(759, versionId, subjectId, stageId);
        executeRequestWithListener(request2, this);
    }


    /**
     * A null or empty list is left as it is. Each click handler calls this on all three section
     * lists.
     */
    private void setAllSelected(List<GradeInfoEntity> list, boolean isSelected) {
        if (list != null && list.size() > 0) {
            for (GradeInfoEntity gradeInfoEntity : list) {
                gradeInfoEntity.isSelect = isSelected;
            }
        }
    }


    private void bindPeriods(List<GradePeriodEntity> list) {
        Log.d("currentGradeId", currentGradeId + "");
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                GradePeriodEntity periodEntity = list.get(i);
                // Every grade in every period is reset, so only grades equal to currentGradeId
                // stay marked. For example, a currentGradeId of 7 marks only entries whose
                // grade_id is 7, in whichever period they appear.
                if (periodEntity.grade_info_list != null && periodEntity.grade_info_list.size() > 0) {
                    for (int j = 0; j < periodEntity.grade_info_list.size(); j++) {
                        GradeInfoEntity gradeInfoEntity = periodEntity.grade_info_list.get(j);
                        if (gradeInfoEntity.grade_id == currentGradeId) {
                            gradeInfoEntity.isSelect = true;
                        } else {
                            gradeInfoEntity.isSelect = false;
                        }
                    }
                }
                // Periods 1, 2 and 3 fill the primary, junior and senior sections, and any other
                // value is skipped. If a period value repeats, the later entry replaces the list
                // and adapter of the earlier one.
                switch (periodEntity.period) {
                    case 1:
                        hasPrimary = true;
                        primaryGrades = periodEntity.grade_info_list;
                        primaryAdapter = new SelectGradeAdapter(primaryGrades);
                        primaryRecycler.setAdapter(primaryAdapter);
                        break;
                    case 2:
                        hasJunior = true;
                        juniorGrades = periodEntity.grade_info_list;
                        juniorAdapter = new SelectGradeAdapter(juniorGrades);
                        juniorRecycler.setAdapter(juniorAdapter);
                        break;
                    case 3:
                        hasSenior = true;
                        seniorGrades = periodEntity.grade_info_list;
                        seniorAdapter = new SelectGradeAdapter(seniorGrades);
                        seniorRecycler.setAdapter(seniorAdapter);
                        break;
                }
            }
            // Runs once after the loop, so a section is shown only if some period filled it. With
            // a null or empty list the method skips this, and the sections keep their layout
            // visibility.
            updateVisibility();
            // Listeners are attached after the loop, to the adapter each section holds at the end.
            if (primaryAdapter != null) {
                primaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Each handler clears all three lists and marks the tapped item after its
                        // own list has been cleared, so only one grade across the sections has
                        // isSelect set.
                        selectedGrade = primaryGrades.get(position);
                        setAllSelected(primaryGrades, false);
                        primaryGrades.get(position).isSelect = true;
                        setAllSelected(juniorGrades, false);
                        setAllSelected(seniorGrades, false);
                        notifyAdapters();
                    }
                });
            }
            if (juniorAdapter != null) {
                juniorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        setAllSelected(primaryGrades, false);
                        selectedGrade = juniorGrades.get(position);
                        setAllSelected(juniorGrades, false);
                        juniorGrades.get(position).isSelect = true;
                        setAllSelected(seniorGrades, false);
                        notifyAdapters();
                    }
                });
            }
            if (seniorAdapter != null) {
                seniorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        setAllSelected(primaryGrades, false);
                        setAllSelected(juniorGrades, false);
                        setAllSelected(seniorGrades, false);
                        selectedGrade = seniorGrades.get(position);
                        seniorGrades.get(position).isSelect = true;
                        notifyAdapters();
                    }
                });
            }
        }
    }


    /**
     * All three adapters are refreshed because the previous mark may be in another section. A null
     * adapter means the server sent no such period.
     */
    private void notifyAdapters() {
        if (primaryAdapter != null) {
            primaryAdapter.notifyDataSetChanged();
        }
        if (juniorAdapter != null) {
            juniorAdapter.notifyDataSetChanged();
        }
        if (seniorAdapter != null) {
            seniorAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Visibility follows the has flags, which bindPeriods sets and nothing resets to false.
     */
    private void updateVisibility() {
        if (hasPrimary) {
            primaryLevelView.setVisibility(View.VISIBLE);
            primaryRecycler.setVisibility(View.VISIBLE);
        } else {
            primaryLevelView.setVisibility(View.GONE);
            primaryRecycler.setVisibility(View.GONE);
        }
        if (hasJunior) {
            juniorLevelView.setVisibility(View.VISIBLE);
            juniorRecycler.setVisibility(View.VISIBLE);
        } else {
            juniorLevelView.setVisibility(View.GONE);
            juniorRecycler.setVisibility(View.GONE);
        }
        if (hasSenior) {
            seniorLevelView.setVisibility(View.VISIBLE);
            seniorRecycler.setVisibility(View.VISIBLE);
        } else {
            seniorLevelView.setVisibility(View.GONE);
            seniorRecycler.setVisibility(View.GONE);
        }
    }


    OnGradeSelectedListener resultListener;


    public void setResultListener(OnGradeSelectedListener resultListener) {
        this.resultListener = resultListener;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_commit:
                // Without a click selectedGrade is null, so the listener is skipped, but the
                // dialog still closes.
                if (resultListener != null && selectedGrade != null) {
                    resultListener.onGradeSelected(selectedGrade.grade_id, selectedGrade.grade_name);
                }
                dismissAllowingStateLoss();
                break;
        }
    }


    @Override
    public void onFailure(Request2 request2, String errMsg) {
        hideLoading();
        showToast(errMsg);
    }


    @Override
    public void onSuccess(Request2 request2, AbsResult result) {
        // A false result flag shows the server's message and leaves the sections unchanged.
        if (!result.getR()) {
            hideLoading();
            showToast(result.getMsg());
        } else {
            int requestCode = request2.getRequestCode();
            // Only request 759 is handled here, and getT is cast without a check to the period
            // list.
            if (requestCode == 759) {
                hideLoading();
                periods = (List<GradePeriodEntity>) result.getT();
                bindPeriods(periods);
            }
        }
    }
}
