/*
 * A centered notice dialog that shows tips text kept in preferences, the user's current English
 * grade, and a three-column grid of textbooks fetched for that grade. bindView sets up the views
 * and sends request type 472, and onSuccess fills the grid. Tapping a book logs an analytics event
 * and opens it. The two close buttons just dismiss, while the access_channel button first notifies
 * an AccessChannelListener. Every dismissal posts an AdEvent on the EventBus.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBooksEntity;
import com.pelbelor.xxxx.aphone.common.util.TeachingAssistantNavigator;
import com.pelbelor.xxxx.aphone.english.adapter.BookDialogAdapter;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.ArrayList;
import java.util.List;

import event.AdEvent;

import de.greenrobot.event.EventBus;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.PreferenceUtil;

public class DisclaimerDialog extends BaseFragmentDialog implements View.OnClickListener, RequestCallback {

    private RecyclerView recyclerView;
    private BookDialogAdapter adapter;
    /**
     * Holds the books from the last successful response; grid click positions index into it.
     */
    private List<CoachingBooksEntity> books = new ArrayList<>();
    private TextView gradeText;
    AccessChannelListener listener;

    public static DisclaimerDialog newInstance() {
        DisclaimerDialog dialog = new DisclaimerDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Fixes the grid height at 288 dp. It is used only when more than six books arrive, that is,
     * more than two full rows of three.
     */
    private void adjustRecyclerHeight(){
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(288.0F);
        recyclerView.setLayoutParams(params);
    }

    public void setListener(AccessChannelListener listener) {
        this.listener = listener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.disclaimerdialog_layout;
    }

    @Override
    public void bindView(CommonViewHolder commonViewHolder, BaseFragmentDialog baseFragmentDialog) {
        // Lets a tap outside the dialog cancel it.
        baseFragmentDialog.getDialog().setCanceledOnTouchOutside(true);
        Window window = baseFragmentDialog.getDialog().getWindow();
        // All view setup and the book request run only when the dialog has a window.
        if (null != window) {
            window.setGravity(Gravity.CENTER); // 显示的位置居中
            window.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            commonViewHolder.setOnClickListener(R.id.iv_exit, this);
            commonViewHolder.setOnClickListener(R.id.i_got_it, this);
            commonViewHolder.setOnClickListener(R.id.access_channel, this);
            //填充提示内容
            TextView tipsConetent = (TextView) commonViewHolder.findView(R.id.tips_content);
            tipsConetent.setText(PreferenceUtil.getString(getContext(), "disclaimer_window_tips"));

            gradeText = (TextView)commonViewHolder.findView(R.id.tips_grade);
            //填充教材列表
            recyclerView = (RecyclerView)commonViewHolder.findView(R.id.disclaimer_recycleView);
            final GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
            recyclerView.setLayoutManager(layoutManager);
            // The adapter starts with no data; onSuccess supplies the list once the request
            // returns.
            adapter = new BookDialogAdapter(R.layout.book_dialog_item,null);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Guards against a position beyond the current books list.
                    if(books.size() > i) {
                        CoachingBooksEntity bookEntity = books.get(i);
                        AnalyticsEvents.logTextbookResourcesClick(bookEntity.id + "", bookEntity.name, bookEntity.grade_id + "", bookEntity.volume + "");
                        TeachingAssistantNavigator.instance.openBookById(getActivity(), books.get(i).id);
                    }
                }
            });
            //初始化数据
            final int subjectId = SubjectEnum.ENGLISH.getSubjectId();
            // The request uses the stored English book's grade, volume and book type, so the grid
            // lists textbooks for the grade shown in gradeText.
            NewUserBookInfoEntity book = OwnApplicationLike.getBook(subjectId);
            gradeText.setText("你当前选择的年级为：" + Constants.getGradeVolumeName(book.grade_id, book.volume));
            // Results come back to this dialog through onSuccess or onFailure and are matched
            // there by request type 472.
            RequestSender.send(RequestFactory.create(472, subjectId, book.book_type, 0, book.grade_id, book.volume, 1, 0, 0 , 0), DisclaimerDialog.this);

        }
    }

    @Override
    public void onClick(View v) {
        // Both close buttons only dismiss. access_channel notifies the listener, when one is set,
        // before dismissing.
        switch (v.getId()) {
            case R.id.i_got_it:
            case R.id.iv_exit:
                dismiss();
                break;
            case R.id.access_channel:
                if (listener != null) {
                    listener.onAccessChannel();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, whether it comes from a button, an outside tap or back.
        super.onDismiss(dialog);
        EventBus.getDefault().post(new AdEvent(1));
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Only a result flagged as successful is used. books is cleared first, and the grid is
        // refreshed only when the returned list is non-empty.
        if(result.getR()){
            switch (request.getType()){
                case 472:
                    books.clear();
                    List<CoachingBooksEntity> coachingBooksEntities = (List<CoachingBooksEntity>) result.getT();
                    if(coachingBooksEntities != null && coachingBooksEntities.size() > 0) {
                        books.addAll(coachingBooksEntities);
                        if (books.size() > 6) {
                            adjustRecyclerHeight();
                        }
                        adapter.setNewData(books);
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Request2 request, String error) {

    }

    /**
     * Notified when the user taps the access_channel button, just before the dialog closes.
     */
    public interface AccessChannelListener{
        void onAccessChannel();
    }
}
