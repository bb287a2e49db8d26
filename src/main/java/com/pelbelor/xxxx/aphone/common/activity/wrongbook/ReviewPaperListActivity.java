/*
 * Lists the review papers of one subject, taken from a ReviewPaper in the start intent or restored
 * from saved state under "KEY_FIRST". Loading goes through ReviewPaperListViewModel: loadData
 * builds a paged ReqPaperList, and the activity observes three LiveData streams, one for load
 * errors, one for the paper list (sent to showPaperItems) and one for delete results. onResume,
 * error retry and each sort toggle call startRefresh. An edit mode, switched by the title's right
 * text, lets the user check items in the adapter and delete them after a confirm dialog. The
 * label, editMode, the delete bar and the list margin are kept in step by enterEditMode and
 * exitEditMode.
 */
package com.pelbelor.xxxx.aphone.common.activity.wrongbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.ReviewPaperListAdapter;
import com.pelbelor.xxxx.aphone.common.base.QKBaseActivity;
import com.pelbelor.xxxx.aphone.common.entity.ComDialog;
import com.pelbelor.xxxx.aphone.common.entity.ReqPaperList;
import com.pelbelor.xxxx.aphone.common.entity.ReviewPaperItem;
import com.pelbelor.xxxx.aphone.common.entity.RspWrongBookEntity;
import com.pelbelor.xxxx.aphone.common.ui.CommonCenterDialog;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.common.viewmodel.ReviewPaperListViewModel;
import com.pelbelor.xxxx.aphone.databinding.MeReviewPaperListActivityBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.utils.DensityUtils;

/**
 * 复习试卷列表
 */
public class ReviewPaperListActivity extends QKBaseActivity {

    private MeReviewPaperListActivityBinding binding;
    private ReviewPaperListAdapter paperAdapter;
    private ReviewPaperListViewModel paperListViewModel;

    /**
     * Subject whose papers are listed: its subject_id goes into each request and web page, and its
     * subject_name into the title. It is saved and restored under "KEY_FIRST".
     */
    private RspWrongBookEntity.ReviewPaper reviewPaper;

    // 排序类型
    private static final int ORDER_DOWN = 1, ORDER_UP = 2;
    /**
     * In loadData, ORDER_DOWN becomes request order 0 and ORDER_UP becomes 1.
     */
    private int orderType = ORDER_DOWN;

    // 编辑模式
    private static final int MODE_EDIT = 1, MODE_NORMAL = 0;
    /**
     * Read by onItemClick to choose between flipping a check and opening the paper, and by
     * showEditButton to pick the label.
     */
    private int editMode = MODE_NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showTitleLine = false;
        super.onCreate(savedInstanceState);
        // restorePaper must run before init, which reads reviewPaper.subject_name for the title.
        restorePaper(savedInstanceState);
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity comes to the foreground, including the first start.
        startRefresh();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Uses the same key as the intent extra, so restorePaper reads both sources the same way.
        outState.putParcelable("KEY_FIRST", reviewPaper);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_time_order) {
            toggleTimeOrder();
        } else if (v.getId() == R.id.tv_delete) {
            // With nothing checked the user is asked to choose first, so the dialog opens only
            // when at least one paper is checked.
            if (paperAdapter.getCheckedCount() == 0)
                toast("请选择要删除的内容");
            else
                showDeleteDialog();
        } else if (v.getId() == R.id.img_check_all) {
            // Selects all unless every item is already checked, and then clears instead. With 3
            // papers and 1 checked it selects all, and with 3 of 3 checked it clears. An empty
            // list counts as all checked, so it clears.
            if (paperAdapter.getCheckedCount() != paperAdapter.getData().size()) {
                paperAdapter.selectAll();
            } else
                paperAdapter.clearSelection();
            updateCheckAllState();
        }
    }

    @Override
    protected void retryFromError() {
        super.retryFromError();
        startRefresh();
    }

    @Override
    protected void loadData() {
        ReqPaperList req = new ReqPaperList();
        // Page number and size come from the base class's pageIndex and pageSize. The result
        // arrives through paperListLiveData, not as a return value.
        req.subject_id = reviewPaper.subject_id;
        if (orderType == ORDER_DOWN)
            req.order = 0;
        else req.order = 1;
        req.page_no = pageIndex;
        req.page_size = pageSize;
        paperListViewModel.loadPaperList(req);
    }

    private void init() {
        // binding is assigned here, before any handler that reads binding.viewTimeOrder,
        // binding.boxAll or binding.imgCheckAll can run.
        setContentView((binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.me_review_paper_list_activity, null, false)).getRoot());
        setTitleText(reviewPaper.subject_name + "复习试卷");
        observeViewModel();
        setupViews();
        initLoadingLayout();
    }

    /**
     * 恢复Paper
     */
    private void restorePaper(Bundle bundle) {
        // Saved state wins over the intent extras. A new empty ReviewPaper is used only when
        // neither bundle exists, and a bundle without the key leaves reviewPaper null.
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }
        if (bundle != null) {
            reviewPaper = bundle.getParcelable("KEY_FIRST");
        } else reviewPaper = new RspWrongBookEntity.ReviewPaper();
    }

    /**
     * 显示试卷列表内容
     */
    private void showPaperItems(List<ReviewPaperItem> list) {
        hideLoadingView();
        // Only when loadMode is 1 does the result decide the edit button and sort bar: an empty
        // list hides both, and a non-empty one shows them. In other modes the list is only passed
        // on.
        if (loadMode == 1) {
            if (list.size() == 0) {
                hideEditButton();
            } else {
                showEditButton();
                if (binding.viewTimeOrder.getVisibility() != View.VISIBLE)
                    binding.viewTimeOrder.setVisibility(View.VISIBLE);
            }
        }
        // Every result, an empty one included, is handed to the base class's onListLoaded.
        onListLoaded(list);
    }

    /**
     * 删除选中的试卷
     */
    private void deleteSelectedPapers() {
        showLoadingDialog();
        // Collects the paper_id of each checked item in adapter order. The loading dialog stays up
        // until onDeleteResource dismisses it.
        List<Integer> list = new ArrayList<>();
        for (ReviewPaperItem item : paperAdapter.getData()) {
            if (item.isChecked) list.add(item.paper_id);
        }
        paperListViewModel.updatePapers(list);
    }

    /**
     * 删除试卷成功
     */
    private void onDeleteSuccess() {
        // Removes the checked rows locally instead of reloading, then refreshes the count label.
        paperAdapter.deleteChecked();
        updateCheckAllState();
        // If nothing is left, an empty list goes to onListLoaded and the edit button and sort bar
        // are hidden. Otherwise the label is reset to "编辑" here, because exitEditMode does not
        // touch it.
        if (paperAdapter.getData().size() == 0) {
            onListLoaded(new ArrayList<>());
            exitEditMode();
            hideEditButton();
        } else {
            rightTextView.setText("编辑");
            exitEditMode();
        }
    }

    /**
     * 切换时间排序（正序或者逆序）
     */
    private void toggleTimeOrder() {
        // Flips the order and swaps the arrow icon: ORDER_DOWN becomes ORDER_UP with the up icon,
        // and the other way round.
        if (orderType == ORDER_DOWN) {
            Drawable drawable = getResources().getDrawable(
                    R.drawable.ic_paper_time_up);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first. Without setBounds the icon would have empty bounds and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            binding.tvTimeOrder.setCompoundDrawables(null, null, drawable, null);
            orderType = ORDER_UP;
        } else {
            Drawable drawable = getResources().getDrawable(
                    R.drawable.ic_paper_time_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            binding.tvTimeOrder.setCompoundDrawables(null, null, drawable, null);
            orderType = ORDER_DOWN;
        }
        // Reloads so that loadData sends the new order.
        startRefresh();
    }

    private void enterEditMode() {
        // notifyDataSetChanged rebinds all rows with edit mode on.
        paperAdapter.setEditMode(true);
        paperAdapter.notifyDataSetChanged();
        binding.viewFunDelete.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.viewRvContent.getLayoutParams();
        // The 60dp bottom margin is added while viewFunDelete is visible, and exitEditMode sets it
        // back to 0.
        layoutParams.bottomMargin = DensityUtils.dpToPx(getApplicationContext(),60);
        binding.viewRvContent.setLayoutParams(layoutParams);
        // Pull-to-refresh stays off for the whole edit mode and is turned back on in exitEditMode.
        swipeRefreshLayout.setEnabled(false);
        editMode = MODE_EDIT;
        updateCheckAllState();
        // Runs after updateCheckAllState, so on entry the check-all icon always ends unchecked,
        // even when the counts match, as with an empty list.
        showCheckAllUnchecked();
    }

    private void exitEditMode() {
        paperAdapter.setEditMode(false);
        // Clears every check when leaving, so the next entry starts with nothing selected.
        paperAdapter.clearSelection();
        binding.viewFunDelete.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.viewRvContent.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dpToPx(getApplicationContext(),0);
        binding.viewRvContent.setLayoutParams(layoutParams);
        swipeRefreshLayout.setEnabled(true);
        editMode = MODE_NORMAL;
    }

    /**
     * 显示未全选的图标
     */
    private void showCheckAllUnchecked() {
        binding.imgCheckAll.setImageResource(R.drawable.ic_box_paer_nomal);
    }

    /**
     * 显示已全选的图标
     */
    private void showCheckAllChecked() {
        binding.imgCheckAll.setImageResource(R.drawable.ic_box_paer_checked);
    }

    /**
     * 更新全选状态
     */
    private void updateCheckAllState() {
        // The label shows the checked count, e.g. "已选（2）". The icon is the checked one only when
        // the count equals the list size, which also holds for an empty list.
        binding.boxAll.setText("已选（" + paperAdapter.getCheckedCount() + "）");
        if (paperAdapter.getCheckedCount() == paperAdapter.getData().size()) {
            showCheckAllChecked();
        } else {
            showCheckAllUnchecked();
        }
    }

    /**
     * 显示删除对话框
     */
    private void showDeleteDialog() {
        ComDialog comDialog = new ComDialog();
        comDialog.title = "温馨提示";
        comDialog.content = "确认要删除试卷吗？";
        comDialog.left = "取消";
        comDialog.right = "确定";
        // The left button cancels and the right one confirms; both clicks come back to
        // onDeleteDialogClick, which tells them apart by view id.
        CommonCenterDialog dialog = CommonCenterDialog.newInstance(comDialog);
        dialog.setButtonListener((view, f) -> onDeleteDialogClick(view, f));
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * 隐藏编辑按钮
     */
    private void hideEditButton() {
        // 隐藏编辑和时间排序
        if (rightTextView.getVisibility() == View.VISIBLE)
            rightTextView.setVisibility(View.INVISIBLE);
        // The sort bar is set to GONE so it frees its space, while the title's right text above is
        // only made INVISIBLE.
        if (binding.viewTimeOrder.getVisibility() == View.VISIBLE)
            binding.viewTimeOrder.setVisibility(View.GONE);
    }

    /**
     * 显示编辑按钮
     */
    private void showEditButton() {
        if (rightTextView.getVisibility() != View.VISIBLE)
            rightTextView.setVisibility(View.VISIBLE);
        // The label follows editMode, so a reload during edit mode keeps "取消". The listener is set
        // again on each call.
        rightTextView.setText(editMode == MODE_EDIT ? "取消" : "编辑");
        rightTextView.setOnClickListener(v -> onEditToggleClick(v));
    }

    public static void start(Context context, RspWrongBookEntity.ReviewPaper paper) {
        Intent intent = new Intent(context, ReviewPaperListActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is added for any context that is not a BaseActivity. Android
        // needs it when an activity is started from a context that is not an activity.
        if (!(context instanceof BaseActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_FIRST", paper);
        context.startActivity(intent);
    }

    private void observeViewModel() {
        paperListViewModel = ViewModelProviders.of(this).get(ReviewPaperListViewModel.class);
        // The three observers follow this activity's lifecycle. Load errors go to onLoadError,
        // lists to showPaperItems and delete results to onDeleteResource.
        paperListViewModel.getResultLiveData().observe(this, resource -> onListResource(resource));
        paperListViewModel.paperListLiveData.observe(this, list -> onListChanged(list));
        paperListViewModel.updateLiveData.observe(this, resource -> onDeleteResource(resource));
    }

    private void setupViews() {
        initViews();
        // The base class's adapter and paperAdapter are the same instance.
        adapter = paperAdapter = new ReviewPaperListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, p) -> onItemClick(a, v, p));
        initLoadMore();
        // 空
        emptyView = getLayoutInflater().inflate(R.layout.review_paper_list_empty_layout,
                (ViewGroup) recyclerView.getParent(), false);
        // emptyView is inflated against the list's parent for its layout params but is not
        // attached here. Its tv_do button opens the subject's error-note list.
        View tvDo = emptyView.findViewById(R.id.tv_do);
        tvDo.setOnClickListener((v) -> onSubjectClick(v));
    }


    private void onListResource(Resource resource) {
        onLoadError(resource);
    }

    private void onListChanged(List list) {
        showPaperItems(list);
    }

    private void onDeleteResource(Resource resource) {
        // The loading dialog from deleteSelectedPapers is dismissed on both outcomes. On failure
        // the list and checks stay as they were and the message is toasted.
        if (resource.status == Resource.Status.SUCCESS) {
            dismissLoadingDialog();
            onDeleteSuccess();
        } else {
            dismissLoadingDialog();
            toast(resource.message);
        }
    }

    private void onSubjectClick(View view) {

        // Opens the error-note list for the current subject.
        WebPageLauncher.openPrimaryErrorNoteList(this, reviewPaper.subject_id, reviewPaper.subject_name);
    }

    /**
     * 删除试卷列表
     */
    private void onDeleteDialogClick(View view, DialogFragment f) {
        if (view.getId() == R.id.tv_left) {
            f.dismiss();
        } else if (view.getId() == R.id.tv_right) {
            f.dismiss();
            deleteSelectedPapers();
        }
    }

    /**
     * 编辑试题
     */

    private void onEditToggleClick(View view) {
        // The mode is chosen from the label text, not from editMode, so the label must keep
        // matching the mode.
        if (rightTextView.getText().equals("编辑")) {
            enterEditMode();
            rightTextView.setText("取消");
        } else {
            exitEditMode();
            rightTextView.setText("编辑");
        }
    }

    /**
     * 试题列表点击事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReviewPaperItem item = ((ReviewPaperListAdapter) adapter).getItem(position);
        // In edit mode a tap flips the item's check and passes it to the adapter so its count
        // stays in step. Otherwise the tap opens the paper's preview.
        if (editMode == MODE_EDIT) {
            item.isChecked = !item.isChecked;
            paperAdapter.updateCheckedCount(item.isChecked, position);
            updateCheckAllState();
        } else {
            try {
                // URLEncoder uses form encoding, which turns spaces into "+", so each "+" is
                // swapped for "%20": "Unit 1" becomes "Unit+1" and then "Unit%201". A literal "+"
                // in the name is already "%2B" and is left alone.
                String encodeName = URLEncoder.encode(item.name, "utf-8").replaceAll("\\+", "%20");
                WebPageLauncher.openWrongTopicPreview(this, item.paper_id, encodeName, String.valueOf(reviewPaper.subject_id));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported by the platform, so this branch does not run in
                // practice. If it did, the tap would do nothing.
                e.printStackTrace();
            }
        }
    }
}
