/*
 * Shows a bottom dialog that loads a list of provinces from the server and lets the user pick one.
 * bindViewHolder wires the close and commit views, creates a placeholder choice from the preset
 * code and then sends request 760. onSuccess casts the result to a province list, and
 * showProvinces marks the matching row and builds the adapter. Item clicks move the single
 * selection. Commit passes the current code and name to the listener and then dismisses.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.SelectAreaAdapter;
import com.pelbelor.xxxx.aphone.common.entity.ExamPaperProvinceEntity;

import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * @Desp 选择地区弹窗
 */
public class SelectAreaDialog extends BaseBottomDialogFragment implements View.OnClickListener, RequestCallback {


    /**
     * Receives the committed province code and name. The name is the all-areas label when no
     * loaded row matched the preset code and nothing was clicked.
     */
    public interface OnAreaSelectedListener {
        void onSelected(String provinceCode, String provinceName);
    }

    private TextView commitView;
    private RecyclerView recyclerView;


    private int parentCode;
    private int typeCode;
    private int level;

    /**
     * Compared with each loaded province_code using equals to choose the row that is marked first.
     */
    private String selectedProvinceCode;


    private List<ExamPaperProvinceEntity> provinces;

    //当前选择的省
    private ExamPaperProvinceEntity selectedProvince;


    private SelectAreaAdapter adapter;


    public static SelectAreaDialog newInstance(int typeCode, int parentCode, int level, String selectedProvinceCode) {
        SelectAreaDialog dialog = new SelectAreaDialog();
        dialog.typeCode = typeCode;
        dialog.parentCode = parentCode;
        dialog.level = level;
        dialog.selectedProvinceCode = selectedProvinceCode;
        return dialog;
    }


    /**
     * Shows loading first, and onSuccess or onFailure hides it. The callback is this dialog, which
     * checks the request code in onSuccess.
     */
    private void requestProvinces(int parentCode, int typeCode, int level) {
        showLoading();
        Request2 request = RequestFactory.create(760, parentCode, typeCode, level);
        executeRequestWithListener(request, this);
    }


    /**
     * Sets every flag in the list to the same value. A null or empty list is left unchanged.
     */
    private void setAllSelected(List<ExamPaperProvinceEntity> list, boolean isSelected) {
        if (list != null && list.size() > 0) {
            for (ExamPaperProvinceEntity provinceEntity : list) {
                provinceEntity.isSelect = isSelected;
            }
        }
    }


    /**
     * Each row whose code equals the current choice's code is marked, and the choice is replaced
     * by that row so that commit returns its real name. For example, if the preset code matches
     * one row, 全部地区 is replaced by that row's name. A null or empty list leaves the recycler
     * without an adapter.
     */
    private void showProvinces(List<ExamPaperProvinceEntity> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ExamPaperProvinceEntity provinceEntity = list.get(i);
                if (selectedProvince != null) {
                    if (provinceEntity.province_code.equals(selectedProvince.province_code)) {
                        provinceEntity.isSelect = true;
                        selectedProvince = provinceEntity;
                    } else {
                        provinceEntity.isSelect = false;
                    }
                } else {
                    provinceEntity.isSelect = false;
                }
            }
            adapter = new SelectAreaAdapter(list);
            // The handler captures list, so a position indexes the same objects the adapter
            // displays.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // All rows are cleared before one is marked, which keeps a single selection.
                    // The whole set is refreshed because the old mark can be on any row.
                    // SelectAreaDialog.this.adapter is needed because the parameter named adapter
                    // hides the field.
                    selectedProvince = list.get(position);
                    setAllSelected(list, false);
                    list.get(position).isSelect = true;
                    SelectAreaDialog.this.adapter.notifyDataSetChanged();
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }


    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment fragment) {
        recyclerView = (RecyclerView) holder.findView(R.id.rv_area);
        commitView = (TextView) holder.findView(R.id.tv_commit);
        commitView.setOnClickListener(this);
        holder.findView(R.id.iv_top).setOnClickListener(this);
        // Placeholder choice with the preset code and the all-areas label. Committing without a
        // click returns these unless a listed item matches the preset code.
        selectedProvince = new ExamPaperProvinceEntity();
        selectedProvince.province_code = selectedProvinceCode;
        selectedProvince.province_name = "全部地区";
        // The request is sent after the placeholder exists, so showProvinces has a code to compare
        // against.
        requestProvinces(parentCode, typeCode, level);
    }


    OnAreaSelectedListener resultListener;


    public void setResultListener(OnAreaSelectedListener resultListener) {
        this.resultListener = resultListener;
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_select_area_layout;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_commit:
                // bindViewHolder always sets selectedProvince, so commit reports at least the
                // placeholder. The dialog closes whether or not a listener is set.
                if (resultListener != null && selectedProvince != null) {
                    resultListener.onSelected(selectedProvince.province_code, selectedProvince.province_name);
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
        // A false result flag shows the server's message, and no list is built.
        if (!result.getR()) {
            hideLoading();
            showToast(result.getMsg());
        } else {
            int requestCode = request2.getRequestCode();
            // Only request 760 hides loading and fills the list. The unchecked cast expects getT
            // to return province entities for this request.
            if (requestCode == 760) {
                hideLoading();
                provinces = (List<ExamPaperProvinceEntity>) result.getT();
                showProvinces(provinces);
            }
        }
    }
}
