/*
 * Bottom sheet that lets a member pick one textbook for point reading from a server list and
 * submit it. loadBookList sends request 482 for the books and 505 for the selection end time
 * together; a successful 482 reply fills bookList and then sends 469, whose reply marks the
 * current choice, sets which books may be picked and chooses a PageType. pageType drives the views
 * through updatePageState, and clicks on the select image and OK move it between states.
 * Confirming a book copies it into bookChoice, and OK in a submit state sends 483, whose success
 * posts BookChangedEvent and dismisses.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.dialog.DialogDismissUtil;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.adapter.PointSelectAdapter;
import com.pelbelor.xxxx.aphone.personal.entity.RjBookChoiceBean;
import com.pelbelor.xxxx.aphone.personal.entity.RjBookEntity;
import com.pelbelor.xxxx.aphone.personal.entity.RjChoiceEntity;
import com.pelbelor.xxxx.aphone.personal.entity.RjTimeEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import events.BookChangedEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

/**
 * @Explain 点读选择
 */
public class PointReadSelectDialog extends BaseBottomDialogFragment implements View.OnClickListener, RequestCallback {

    private FrameLayout topLayout;
    private RecyclerView recyclerView;
    private RequestLoadingView loadingView;
    private TextView titleView, okView, gradeView, tipView;
    private ImageView selectView, bookImageView;
    private PointSelectAdapter adapter;
    private LinearLayout headerLayout;
    /**
     * Backs the adapter directly, so it is cleared and refilled in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<RjBookEntity> bookList = new ArrayList<>();
    /**
     * Book that OK submits; filled only by fillSelectedBook from the bookList entry at
     * selectedIndex.
     */
    private RjBookChoiceBean bookChoice = new RjBookChoiceBean();
    private RjChoiceEntity choiceEntity;
    private PageType pageType = PageType.NO_PIC;
    /**
     * Position in bookList of the selected book, or -1 for none; set by item clicks and by the 469
     * reply, and read by fillSelectedBook.
     */
    private int selectedIndex = -1;
    /**
     * Stays empty until the 505 reply arrives. showTipByEndTime does not refresh the views; the
     * 505 handler shows the tip at once, and updatePageState shows it again.
     */
    private String tipText = "";


    /**
     * Each state decides which views updatePageState shows: only LIST_PIC_SELECT shows the grid,
     * NO_PIC hides OK and the grade, and PIC_UN_CHANGE and PIC_CHANGE force OK off and on.
     */
    public enum PageType {
        NO_PIC,//无图选择
        LIST_PIC_SELECT,//列表选择
        PIC_SUBMIT, //已选待提交
        PIC_UN_CHANGE, //有图显示不可更改
        PIC_CHANGE //有图可以更改
    }

    private void reset() {
    }

    /**
     * Picks one of two HTML tips: when the member expiry from TimeUtil is before end_time, the tip
     * has no date; otherwise it adds end_time, formatted by TimeUtil.formatDate, as highlighted
     * text. state is always 1 or 2 here, so tipText is always replaced.
     */
    private void showTipByEndTime(int end_time) {
        int state;

        if (TimeUtil.getMemberExpirationTime() < end_time) {
            state = 1;
        } else {
            state = 2;
        }
        String endTime = TimeUtil.formatDate(end_time);
        if (state == 1) {
            tipText = "您是全优金牌会员，免费获得了<font color='#FB7A7D'>2本</font>课本的点读特权;<br/><br/>请选择您使用的课本（选择之后将无法更改）";
        } else if (state == 2) {
            tipText = "您是全优金牌会员，免费获得了<font color='#FB7A7D'>2本</font>课本的点读特权;<br/><br/>请选择您使用的课本（选择之后将无法更改）您可在<font color='#FB7A7D'>" + endTime + "</font>之后重新更换选择";
        }
    }

    public static PointReadSelectDialog newInstance() {

        Bundle args = new Bundle();
        PointReadSelectDialog fragment = new PointReadSelectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int intLayoutId() {
        return R.layout.rj_select_dialog;
    }

    @Override
    public void bindViewHolder(CommonViewHolder viewHolder, BaseBottomDialogFragment baseDialogFragment) {
        recyclerView = viewHolder.findView(R.id.recyclerView);
        topLayout = viewHolder.findView(R.id.fl_top);
        loadingView = viewHolder.findView(R.id.rl_loading);
        titleView = viewHolder.findView(R.id.tv_title);
        okView = viewHolder.findView(R.id.tv_ok);
        okView.setOnClickListener(this);
        selectView = viewHolder.findView(R.id.iv_select);
        bookImageView = viewHolder.findView(R.id.iv_book);
        gradeView = viewHolder.findView(R.id.tv_grade);
        tipView = viewHolder.findView(R.id.tv_title_tips);
        headerLayout = viewHolder.findView(R.id.header_layout);
        selectView.setOnClickListener(this);

        DialogDismissUtil.bindDismissOnClick(topLayout, this);

        // Three books per row in the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new PointSelectAdapter(R.layout.rj_book_item, bookList);
        recyclerView.setAdapter(adapter);
        // Runs before any data arrives, so the dialog opens in NO_PIC with OK hidden;
        // refreshOkButton then dims OK because nothing is selected yet.
        updatePageState();
        refreshOkButton();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected book clears the choice; tapping another usable book moves
                // the single selection to it, so at most one entry has isSelect set. A book with
                // canUse false leaves the choice as it is and shows a toast. Positions past the
                // end of bookList are ignored.
                if (bookList.size() > position) {
                    if (bookList.get(position).isSelect) {
                        bookList.get(position).isSelect = false;
                        selectedIndex = -1;
                        adapter.notifyDataSetChanged();
                        refreshOkButton();
                    } else {
                        if (bookList.get(position).canUse) {
                            for (RjBookEntity b : bookList) {
                                if (b.isSelect) {
                                    b.isSelect = false;
                                }
                            }
                            bookList.get(position).isSelect = true;

                            selectedIndex = position;


                            adapter.notifyDataSetChanged();
                            refreshOkButton();
                        }else {
                            showToast("已无法更换，您的两本书权限已使用");
                        }
                    }
                }
            }
        });
        // Retry from the loading view's error state sends both the list and the end-time requests
        // again.
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadBookList();
            }
        });
        loadBookList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select:
                // From NO_PIC, PIC_SUBMIT or PIC_CHANGE this opens the grid; in LIST_PIC_SELECT
                // the tap does nothing.
                switch (pageType) {
                    case NO_PIC:
                    case PIC_SUBMIT:
                    case PIC_CHANGE:
                        pageType = PageType.LIST_PIC_SELECT;
                        updatePageState();
                        break;
                    case PIC_UN_CHANGE:
                        showToast("已无法更换，您的两本书权限已使用");
                        break;
                }
                break;

            case R.id.tv_ok:
                switch (pageType) {
                    case LIST_PIC_SELECT:
                        // Copies the selected book into bookChoice and the header; with
                        // selectedIndex at -1, bookChoice keeps its earlier value. The state then
                        // becomes PIC_SUBMIT, so a second OK sends it.
                        fillSelectedBook();
                        headerLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        pageType = PageType.PIC_SUBMIT;
                        updatePageState();
                        break;
                    case PIC_SUBMIT://修改用户选择，并提交，关闭弹窗
                    case PIC_CHANGE:
                        // A grade_id that is not positive counts as no book chosen and only shows
                        // a toast.
                        if (bookChoice.grade_id > 0) {
                            showLoading();
                            // submit the chosen book
                            Request request1 = RequestFactory.create(483, bookChoice.grade_id, bookChoice.volume);
                            RequestSender.execute(request1, this);
                        } else {
                            showToast("还没有选择书本");
                        }
                        break;
                }
                break;
        }
    }

    /**
     * A failure of the 483 submit hides the loading and shows a toast, so OK can be pressed again.
     * Any other failure shows the loading view's error state, and its retry reloads the list.
     */
    @Override
    public void onFailure(Request request, String msg) {
        if (request.getType() == 483) {
            hideLoading();
            showToast(msg);
            return;
        }
        loadingView.showError(msg);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onSuccess(Request request, AbsResult result) {

        // A negative result is routed to the error view, except for 483, which shows a toast.
        if (result.getR()) {
            switch (request.getType()) {
                case 483: // book choice submitted
                    hideLoading();
                    showToast("选择成功");
                    EventBus.getDefault().post(new BookChangedEvent());
                    dismiss();
                    break;
                case 469: // current book choices
                    choiceEntity = (RjChoiceEntity) result.getT();
                    Logger2.debug("Rj--ChoiceEntity:" + choiceEntity);
                    // A null entity or null choice list goes to the empty view; an empty choice
                    // list is handled below as NO_PIC.
                    if (choiceEntity != null && choiceEntity.rj_book_choice != null) {
                        // With no selections left, only the stored books stay usable. Example:
                        // stored choices A and B with a list A, B, C give A selected and usable, B
                        // usable and C blocked. With one stored choice, only that book stays
                        // usable and selected. canUse is rewritten only in this branch.
                        if (choiceEntity.remaining_selection_count == 0) {
                            pageType = PageType.PIC_CHANGE;
                            for (int i = 0; i < bookList.size(); i++) {
                                if (choiceEntity.rj_book_choice.size() >= 2) {
                                    if (bookList.get(i).book_id.equals(choiceEntity.rj_book_choice.get(0).book_id)) {
                                        bookList.get(i).isSelect = true;
                                        selectedIndex = i;
                                        bookList.get(i).canUse = true;
                                    } else if (bookList.get(i).book_id.equals(choiceEntity.rj_book_choice.get(1).book_id)) {
                                        bookList.get(i).canUse = true;
                                    }else {
                                        bookList.get(i).canUse = false;
                                    }

                                } else if (choiceEntity.rj_book_choice.size() == 1) {
                                    if (bookList.get(i).book_id.equals(choiceEntity.rj_book_choice.get(0).book_id)) {
                                        bookList.get(i).isSelect = true;
                                        selectedIndex = i;
                                        bookList.get(i).canUse = true;
                                    }else {
                                        bookList.get(i).canUse = false;
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                            fillSelectedBook();
                        } else {
                            // With selections left, canUse keeps the values from the 482 reply; an
                            // empty choice list means NO_PIC, otherwise the book matching the
                            // first stored choice is selected and the state is PIC_CHANGE.
                            if (choiceEntity.rj_book_choice.size() == 0) {
                                pageType = PageType.NO_PIC;
                            } else {
                                pageType = PageType.PIC_CHANGE;
                                for (int i = 0; i < bookList.size(); i++) {
                                    if (bookList.get(i).book_id.equals(choiceEntity.rj_book_choice.get(0).book_id)) {
                                        bookList.get(i).isSelect = true;
                                        selectedIndex = i;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                fillSelectedBook();
                            }
                        }
                        // The state's views are shown and the loading view is hidden only after
                        // both the list and the choices have arrived.
                        updatePageState();
                        loadingView.hideAll();
                    } else {
                        loadingView.showEmpty(choiceEntity, "暂无点读课本可选");
                    }


                    break;
                case 505: // selection end time
                    showTipByEndTime(((RjTimeEntity) result.getT()).end_time);
                    if (!TextUtils.isEmpty(tipText)) {
                        tipView.setText(Html.fromHtml(tipText));
                    }
                    break;
                case 482: // book list
                    List<RjBookEntity> list = (List<RjBookEntity>) result.getT();
                    Logger2.debug("Rj--BookEntity:" + list);
                    if (list != null && list.size() > 0) {
                        // The list is replaced only on a non-empty reply; the grid stays hidden
                        // until the 469 reply picks a state, and 469 is asked for the English
                        // subject.
                        bookList.clear();
                        bookList.addAll(list);
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.GONE);
                        Request request1 = RequestFactory.create(469, SubjectEnum.ENGLISH.getSubjectId());
                        RequestSender.execute(request1, this);
                    } else {
                        // For a null or empty list the empty view shows and 469 is not sent, so
                        // pageType stays as it was.
                        loadingView.showEmptyList(list, "暂无点读课本可选");
                    }
                    break;
            }
        } else if (request.getType() == 483) {
            hideLoading();
            showToast(result.getMsg());
        } else {
            loadingView.showError(result.getMsg());
        }
    }

    private void loadBookList() {
        // The two requests go out back to back and their replies can come in either order;
        // onSuccess tells them apart by request type.
        loadingView.showLoadingWithText("正在加载信息，请稍候...");
        Request request = RequestFactory.create(482);
        RequestSender.execute(request, this);

        Request request1 = RequestFactory.create(505);
        RequestSender.execute(request1, this);

    }

    /**
     * Does nothing when selectedIndex is -1, leaving the header and bookChoice as they were. The
     * cover is loaded with Glide at a fixed 270 by 336 size, with corners of 6 dp converted to
     * pixels for the screen density. The + "" turns the name into a String, showing a null name as
     * the text null.
     */
    private void fillSelectedBook() {
        if (selectedIndex >= 0) {
            int radius = DensityUtil.dp2px(getContext(), 6);
            RequestOptions options = RequestOptions
                    .bitmapTransform(new RoundedCorners(radius))
                    .override(270, 336)
                    .placeholder(R.drawable.ic_load_book);
            Glide.with(getContext()).asBitmap().load(bookList.get(selectedIndex).book_icon)
                    .apply(options)
                    .into(bookImageView);
            gradeView.setText(bookList.get(selectedIndex).name + "");
            bookChoice.book_id = bookList.get(selectedIndex).book_id;
            bookChoice.grade_id = bookList.get(selectedIndex).grade_id;
            bookChoice.volume = bookList.get(selectedIndex).volume;
        }

    }

    /**
     * OK is enabled when any book in bookList has isSelect set; the enabled look uses alpha 255
     * and opaque white text, and the disabled look uses alpha 128 and white text with alpha 0x80,
     * about half opacity.
     */
    private void refreshOkButton() {
        boolean hasSelected = false;
        for (RjBookEntity bookEntity : bookList) {
            if (bookEntity.isSelect) {
                hasSelected = true;
            }
        }
        if (hasSelected) {
            okView.getBackground().setAlpha(255);
            okView.setTextColor(0xFFFFFFFF);
            okView.setEnabled(true);
        } else {
            okView.getBackground().setAlpha(128);
            okView.setTextColor(0x80FFFFFF);
            okView.setEnabled(false);
        }
    }

    /**
     * Sets the title, the tip once tipText is filled, and which of the header, grid, OK and grade
     * views show for pageType. Only PIC_UN_CHANGE and PIC_CHANGE set OK's enabled state here; in
     * other states it keeps the value last set by refreshOkButton or an earlier state.
     */
    private void updatePageState() {
        switch (pageType) {
        
            case NO_PIC:
                titleView.setText("点读课本选择");
                if (!TextUtils.isEmpty(tipText)) {
                    tipView.setText(Html.fromHtml(tipText));
                }
                headerLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // INVISIBLE keeps OK's space in the layout while there is nothing to confirm.
                okView.setVisibility(View.INVISIBLE);
                gradeView.setVisibility(View.GONE);
                break;

            case LIST_PIC_SELECT:
                titleView.setText("选择1本书用于点读");
                headerLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                okView.setVisibility(View.VISIBLE);
                break;
            case PIC_SUBMIT:
                titleView.setText("点读课本选择");
                if (!TextUtils.isEmpty(tipText)) {
                    tipView.setText(Html.fromHtml(tipText));
                }
                headerLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                okView.setVisibility(View.VISIBLE);
                gradeView.setVisibility(View.VISIBLE);
                break;

            case PIC_UN_CHANGE:
                titleView.setText("点读课本选择");
                if (!TextUtils.isEmpty(tipText)) {
                    tipView.setText(Html.fromHtml(tipText));
                }
                headerLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                gradeView.setVisibility(View.VISIBLE);
                okView.setVisibility(View.VISIBLE);
                okView.getBackground().setAlpha(128);
                okView.setTextColor(0x80FFFFFF);
                okView.setEnabled(false);
                break;
            case PIC_CHANGE:
                titleView.setText("点读课本选择");
                if (!TextUtils.isEmpty(tipText)) {
                    tipView.setText(Html.fromHtml(tipText));
                }
                headerLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                gradeView.setVisibility(View.VISIBLE);
                okView.setVisibility(View.VISIBLE);
                okView.getBackground().setAlpha(255);
                okView.setTextColor(0xFFFFFFFF);
                okView.setEnabled(true);
                break;

        }
    }

}
