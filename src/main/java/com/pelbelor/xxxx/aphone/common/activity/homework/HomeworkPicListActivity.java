/*
 * Lists the homework pictures collected in HomeworkPicSingleton as a three-column grid, and lets
 * the user delete some, go back to shooting more, or submit. Submitting first uploads every local
 * path through BosUploader and collects the URLs by index in uploadedUrls. When the last slot
 * fills, submitHomework sends request type 674 with those URLs and the singleton's homework data,
 * then destroys the singleton and posts a HomeworkDoneEvent. The activity is registered with
 * EventBus from onCreate to onDestroy and finishes itself on a FinishActivityEvent. It reads the
 * singleton's path list, removes entries from it, and clears it when the user backs out.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.adapter.HomeworkPicAdapter;
import com.pelbelor.xxxx.aphone.dialog.HomeworkSubmitDialog;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkSubmitEntity;
import com.pelbelor.xxxx.aphone.entity.HomeworkPicEntity;
import com.pelbelor.xxxx.aphone.entity.HomeworkPicSingleton;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.HomeworkDoneEvent;
import com.pelbelor.xxxx.aphone.math.entity.HomeworkSubmitResultEntity;
import com.pelbelor.xxxx.aphone.ui.ToastUtil;
import com.pelbelor.xxxx.aphone.util.BosUploader;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import de.greenrobot.event.EventBus;
import events.FinishActivityEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class HomeworkPicListActivity extends BaseStatisticsActivity implements RequestCallback{

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private HomeworkPicAdapter picAdapter;
    /**
     * Filled by upload callbacks at each picture's index; the homework is submitted once no slot is
     * empty.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Written only in uploadPics, before any upload of that round starts.
     */
    private int picCount;

    public static void start(Context context){
        Intent intent = new Intent(context, HomeworkPicListActivity.class);
        if(! (context instanceof BaseActivity)){//非 Activity 的 Context 启动时需要新任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_pic_list);
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive FinishActivityEvent until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setLoadingLayout(R.layout.loading_request_default);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initComponentValue() {
        // Each cell is a third of the screen width after 60dp of spacing is taken off: on a 1080px
        // screen where 60dp is 180px, that is 300px. The height keeps the singleton's picture
        // aspect ratio, so a picHeight of 1600 and a picWidth of 1200 give 400px.
        int iWidth = (int) ((CommonUtil.getScreenWidth(this) - CommonUtil.dip2px(this, 60.0F)) / 3f);
        int iHeight = (int) ((HomeworkPicSingleton.getInstance().picHeight * iWidth) * 1f / HomeworkPicSingleton.getInstance().picWidth);
        Logger2.printObject("一张图片的宽高：" + iWidth + "," + iHeight);
        picAdapter = new HomeworkPicAdapter(R.layout.homework_pic_item, iWidth, iHeight);
        rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        rvPics.setAdapter(picAdapter);

        List<String> picPaths = HomeworkPicSingleton.getInstance().picPaths;
        Logger2.printObject("列表-目前的图片：" + picPaths.toString());
        List<HomeworkPicEntity> entities = new ArrayList<>();
        for (String s : picPaths) {
            entities.add(new HomeworkPicEntity(s, true));
        }
        // Below five pictures, a trailing placeholder cell (null path, not a picture) lets the
        // user continue shooting; with five pictures there is no placeholder.
        if (picPaths.size() < 5) {
            entities.add(new HomeworkPicEntity(null, false));
        }
        updateCountText(picPaths.size());
        picAdapter.setNewData(entities);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeworkPicEntity entity = (HomeworkPicEntity) adapter.getData().get(position);
                if(view.getId() == R.id.iv_del){
                    HomeworkPicEntity data = (HomeworkPicEntity) adapter.getItem(position);
                    // Placeholder items have no path, so only real pictures are removed from the
                    // singleton's list.
                    String picPath = data != null ? data.path : "";
                    if (!TextUtils.isEmpty(picPath)) {
                        removePicPath(picPath);
                    }
                    // After the item is removed, the placeholder comes back if the list now ends
                    // in a picture. Deleting one of five pictures leaves four and adds the
                    // placeholder; deleting while a placeholder already exists adds nothing.
                    adapter.remove(position);
                    if (adapter.getItemCount() > 0) {
                        HomeworkPicEntity homeworkPicEntity = (HomeworkPicEntity) adapter.getItem(adapter.getItemCount() - 1);
                        if (homeworkPicEntity!=null && homeworkPicEntity.isPic) {
                            adapter.addData(new HomeworkPicEntity(null, false));
                        }
                    }

                }else if(view.getId() == R.id.rl_continue){
                    // Going back to the camera finishes this screen without clearing the
                    // singleton, so the collected paths carry over.
                    HomeworkTakePictureActivity.start(HomeworkPicListActivity.this);
                    finish();
                }
            }
        });
    }

    /**
     * Removes every entry equal to picPath, duplicates included, then refreshes the count from the
     * list's new size.
     */
    private void removePicPath(String picPath) {
        for (Iterator<String> it = HomeworkPicSingleton.getInstance().picPaths.iterator(); it.hasNext(); ) {
            String s = it.next();
            if (s.equals(picPath)) {
                it.remove();
            }
        }
        updateCountText(HomeworkPicSingleton.getInstance().picPaths.size());
    }

    private void updateCountText(int count) {
        tvCount.setText("共 " + count + " 张");
    }

    @Override
    public void initComponentEvent() {

    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {

    }

    @Override
    public void onFailure(Request2 request, String msg) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Backing out, by the system key or by the back label below, discards the collected paths.
        HomeworkPicSingleton.getInstance().cleanPicPaths();
    }

    @OnClick({R.id.tv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_back:
                HomeworkPicSingleton.getInstance().cleanPicPaths();
                finish();
                break;
            case R.id.tv_submit:
                // Uploading starts only after the user confirms a dialog that states how many
                // pictures will be sent.
                HomeworkSubmitDialog.newInstance(new HomeworkSubmitDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        uploadPics();
                    }
                }, "老师将会看到你提交的作业哦，确定提交" + HomeworkPicSingleton.getInstance().picPaths.size() + "张作业吗？").showDialog(HomeworkPicListActivity.this);
                break;
            default:
        }
    }


    /**
     * 上传图片，全部上传完成后提交作业
     */
    private void uploadPics() {
        // The dimmed button and the upload-style loading view mark a running round; the empty,
        // failed-upload and failed-submit paths restore them.
        tvSubmit.setAlpha(0.5f);
        setLoadingLayout(R.layout.loading_upload);
        showLoadingDialog();

        List<String> localPath = HomeworkPicSingleton.getInstance().picPaths;
        // Snapshot of the count; the url slots are sized by it, not the live list.
        picCount = localPath.size();
        // With no pictures, the round ends at once and the UI is put back.
        if (picCount == 0) {
            hideLoadingDialog();
            setLoadingLayout(R.layout.loading_request_default);
            tvSubmit.setAlpha(1f);
            return;
        }
        // One null slot per picture; a slot becomes non-null only when its own upload succeeds.
        uploadedUrls.clear();
        for (int i = 0; i < picCount; i++) {
            uploadedUrls.add(null);
        }
        for (int i = 0; i < picCount; i++) {
            final String path = localPath.get(i);
            // The index is captured so each URL lands in its picture's slot, whatever order the
            // uploads finish in.
            final int index = i;
            //自定义目录和本地图片的全路径  callback
            BosUploader.uploadFile("TypeAI", path, new BosUploader.UploadCallback() {
                @Override
                public void onSuccess(String url) {
                    uploadedUrls.set(index, url);
                    // Only the success that fills the last empty slot submits; with three
                    // pictures that is the third to finish.
                    if(!uploadedUrls.contains(null)){//视作一次上传完成
                        submitHomework();
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    // Any failed upload leaves its slot empty, so no submission follows.
                    hideLoadingDialog();
                    tvSubmit.setAlpha(1f);
                    setLoadingLayout(R.layout.loading_request_default);
                    ToastUtil.showIconToast("提交失败", R.drawable.hw_upload_fail);
                }
            });
        }
    }

    /**提交作业*/
    private void submitHomework(){
        CNHomeworkSubmitEntity entity = new CNHomeworkSubmitEntity();
        entity.spend_time = HomeworkPicSingleton.getInstance().cost_time;
        entity.catalog_id = HomeworkPicSingleton.getInstance().catalogId;
        entity.homework_id = HomeworkPicSingleton.getInstance().homeworkId;
        entity.homework_item_type = HomeworkPicSingleton.getInstance().itemTypeId;
        entity.subject_id = SubjectEnum.CHINESE.getSubjectId();
        entity.total_score = 10000;
        // The URLs are sent in the same order as the singleton's paths were at upload time.
        entity.image_url_list = uploadedUrls;

        execute(RequestFactory.create(674, entity), new RequestCallback() {
            @Override
            public void onSuccess(Request2 r, AbsResult result) {
                // A reply whose result flag is false was not accepted: it is shown as a failure.
                if (!result.getR()) {
                    onFailure(r, result.getMsg());
                    return;
                }
                hideLoadingDialog();
                setLoadingLayout(R.layout.loading_request_default);
                // The singleton is cleared only after an accepted reply, so after a failed submit
                // its paths are still there for a retry.
                HomeworkPicSingleton.destroySingleton();
                ToastUtil.showIconToast("提交成功", R.drawable.hw_upload_success);

                HomeworkSubmitResultEntity resultEntity = (HomeworkSubmitResultEntity) result.getT();
                HomeworkDoneEvent event = new HomeworkDoneEvent();
                event.type = 2;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure(Request2 r, String msg) {
                ToastUtil.showIconToast("提交失败", R.drawable.hw_upload_fail);
                setLoadingLayout(R.layout.loading_request_default);
                tvSubmit.setAlpha(1f);
                // After a failed submit the button offers to resubmit, and tapping it reruns the
                // whole upload round from the singleton's paths.
                tvSubmit.setText("重新提交");
                toast(msg);
                hideLoadingDialog();
            }
        });
    }

    /////////////// 事件
    public void onEventMainThread(FinishActivityEvent event){
        // The call is skipped when the activity is already finishing, so finish is not called
        // twice.
        if(!isFinishing()){
            finish();
        }
    }
}
