/*
 * Shows the error book screen: a vertical list of review papers per subject and a three-column
 * grid of error-note subjects, both filled from one RspWrongBookEntity. WrongBookViewModel loads
 * the entity on every resume, error retry and pull-to-refresh. Results reach onEntityLoaded, which
 * replaces both adapters' data, and errors go to the base class's onLoadError. Tapping a paper
 * opens ReviewPaperListActivity when it has papers and the web error-note list otherwise. Grid
 * items open the web list, and the take-photo button opens TakePhotoActivity.
 */
package com.pelbelor.xxxx.aphone.common.activity.wrongbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.WrongBookListAdapter;
import com.pelbelor.xxxx.aphone.common.adapter.WrongBookPaperListAdapter;
import com.pelbelor.xxxx.aphone.common.base.QKBaseActivity;
import com.pelbelor.xxxx.aphone.common.entity.RspWrongBookEntity;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.common.viewmodel.WrongBookViewModel;
import com.pelbelor.xxxx.aphone.databinding.MeWrongBookActivityBinding;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;

import zhl.common.base.BaseActivity;

public class WrongBookActivity extends QKBaseActivity {
    private MeWrongBookActivityBinding binding;
    private WrongBookPaperListAdapter paperAdapter;
    private WrongBookListAdapter listAdapter;
    private WrongBookViewModel wrongBookViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showTitleLine = false;
        super.onCreate(savedInstanceState);
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, including the first one after onCreate.
        reloadEntity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded only once requestCameraPermission has created a requester;
        // otherwise only the base class sees them.
        if (permissionRequester != null) {
            permissionRequester.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View v) {
        // Only tv_take_pic is handled here; it opens TakePhotoActivity in TYPE_ENTER_BOOK mode.
        if (v.getId() == R.id.tv_take_pic) {
            TakePhotoActivity.start(this, TakePhotoActivity.TYPE_ENTER_BOOK);

        }
    }

    @Override
    protected void retryFromError() {
        super.retryFromError();
        reloadEntity();
    }

    /**
     * observeViewModel must run in onCreate, because onResume calls reloadEntity, which uses
     * wrongBookViewModel.
     */
    private void init() {
        // binding must be set before setupViews, which reads binding.tvBookHint,
        // binding.tvPaperHint and the swipe layout.
        setContentView((binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.me_wrong_book_activity, null, false)).getRoot());
        setTitleText("错题本");
        setupViews();
        setupPaperRecycler();
        setupListRecycler();
        observeViewModel();
    }

    private void onEntityLoaded(RspWrongBookEntity entity) {
        hideLoadingView();
        stopRefresh();
        // Both lists are replaced, not appended to, on every load: papers come from review_paper
        // and grid items from my_error_note.
        paperAdapter.setNewData(entity.review_paper);
        listAdapter.setNewData(entity.my_error_note);
    }

    private void setupListRecycler() {
        // GridLayoutManager extends LinearLayoutManager, so it fits this variable; 3 spans put
        // three items in each row.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.recyclerViewWrongBook.setLayoutManager(layoutManager);
        listAdapter = new WrongBookListAdapter();
        binding.recyclerViewWrongBook.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((a, v, p) -> onListItemClick(a, v, p));
    }

    private void observeViewModel() {
        wrongBookViewModel = ViewModelProviders.of(this).get(WrongBookViewModel.class);
        // Entities feed onEntityLoaded and results feed onLoadError, both following this
        // activity's lifecycle.
        wrongBookViewModel.wrongBookLiveData.observe(this, (entity) -> onEntityChanged(entity));
        wrongBookViewModel.getResultLiveData().observe(this, resource -> onResourceChanged(resource));
    }

    private void setupPaperRecycler() {
        paperAdapter = new WrongBookPaperListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerViewPaper.setLayoutManager(layoutManager);
        binding.recyclerViewPaper.setAdapter(paperAdapter);
        paperAdapter.setOnItemClickListener((a, v, p) -> onPaperItemClick(a, v, p));
    }

    private void setupViews() {
        if (rightTextView.getVisibility() != View.VISIBLE)
            rightTextView.setVisibility(View.VISIBLE);
        // The right title text is always made visible here and opens the usage guide page.
        rightTextView.setText("使用引导");
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageLauncher.openErrorNoteGuide(WrongBookActivity.this);
            }
        });
        binding.tvBookHint.getPaint().setFakeBoldText(true); // 设置加粗
        binding.tvPaperHint.getPaint().setFakeBoldText(true); // 设置加粗
        initLoadingLayout();
        showEmptyView();
        // The base-class field swipeRefreshLayout is set to this layout's view before its listener
        // is added, and pulling it runs reloadEntity.
        swipeRefreshLayout = binding.baseSwipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WrongBookActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is set for any context that is not a BaseActivity.
        if (!(context instanceof BaseActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 试卷点击事件
     */
    private void onPaperItemClick(BaseQuickAdapter adapter, View view, int position) {
        RspWrongBookEntity.ReviewPaper item = ((WrongBookPaperListAdapter) adapter).getItem(position);
        // A paper with total_count above 0, e.g. 5, opens its list in ReviewPaperListActivity.
        // With 0 the user goes to the web error-note list for that subject.
        if (item.total_count > 0) {
            ReviewPaperListActivity.start(this, item);
        } else {
            WebPageLauncher.openPrimaryErrorNoteList(this, item.subject_id, item.subject_name);
        }
    }

    private void onEntityChanged(RspWrongBookEntity entity) {
        onEntityLoaded(entity);
    }

    private void onResourceChanged(Resource resource) {
        onLoadError(resource);
    }

    /**
     * 错题本章节
     */
    private void onListItemClick(BaseQuickAdapter a, View v, int p) {
        RspWrongBookEntity.MyErrorNote item = ((WrongBookListAdapter) a).getItem(p);
        // Each grid item opens the web error-note list of its own subject.
        WebPageLauncher.openPrimaryErrorNoteList(this, item.subject_id, item.subject_name);
    }


    /**
     * 下拉刷新
     */
    private void onSwipeRefresh() {
        reloadEntity();
    }

    private void reloadEntity() {
        // Results come back through wrongBookLiveData or the result LiveData, not as a return
        // value.
        wrongBookViewModel.loadWrongBook();
    }

    /**
     * Set by requestCameraPermission and kept so that onRequestPermissionsResult can pass results
     * back to it.
     */
    PermissionRequester permissionRequester;


    private void requestCameraPermission() {
        // Requests the camera permission with the given title and reason texts; the Runnable
        // starts TakePhotoActivity in TYPE_ENTER_BOOK mode.
        permissionRequester = PermissionRequester.request(this,
                new String[]{"android.permission.CAMERA"}, "相机权限",
                "拍摄照片", new Runnable() {
                    @Override
                    public void run() {
                        TakePhotoActivity.start(WrongBookActivity.this, TakePhotoActivity.TYPE_ENTER_BOOK);
                    }
                });
    }
}
