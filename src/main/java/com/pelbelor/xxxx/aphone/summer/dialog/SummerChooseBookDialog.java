/*
 * A bottom sheet that lets the user pick a textbook edition for one subject. bindViewHolder
 * requests the edition list and turns it into EditionEntity tags, marking the entry whose edition
 * id and book type match the initial values. Tapping a tag moves the single selection. Commit
 * looks up the grade and volume of the user's cached book for that subject. It then either sends
 * an update request and, on success, refreshes the cached user and notifies the listener, or
 * notifies the listener straight away. Tapping the top image or the empty area only dismisses.
 */
package com.pelbelor.xxxx.aphone.summer.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;
import com.qiyukf.unicorn.widget.flowlayout.TagAdapter;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.entity.BookGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.EditionEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

public class SummerChooseBookDialog extends BaseBottomDialogFragment implements View.OnClickListener {

    private TagFlowLayout tagLayout;
    private int subjectId;
    /**
     * editionId and bookType start as the values passed to newInstance, change on each tag tap and
     * are what commit sends and reports.
     */
    private int editionId;
    private int bookType;
    private TextView commitView;

    private UserEntity user;
    /**
     * gradeId and volume stay 0 unless commit finds a cached book with the same subject id.
     */
    private int gradeId;
    private int volume;

    /**
     * Filled only when the list request succeeds; the tag click handler indexes it by the same
     * positions the adapter was built from.
     */
    private List<EditionEntity> editions;
    /**
     * Stays null if no entry matches the initial edition and no tag is tapped.
     */
    private String selectedName;
    private ImageView topImage;
    private View emptyArea;
    private boolean submitToServer;

    public static SummerChooseBookDialog newInstance(int subjectId, int editionId, int bookType, boolean submitToServer) {
        SummerChooseBookDialog dialogFragment = new SummerChooseBookDialog();
        dialogFragment.subjectId = subjectId;
        dialogFragment.editionId = editionId;
        dialogFragment.bookType = bookType;
        dialogFragment.submitToServer = submitToServer;
        return dialogFragment;
    }

    /**
     * setListener and setOnBookChosenListener both assign this field, so the later call wins.
     */
    OnBookChosenListener listener;

    public void setListener(OnBookChosenListener listener) {
        this.listener = listener;
    }

    public void setOnBookChosenListener(OnBookChosenListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(CommonViewHolder viewholder, BaseBottomDialogFragment dialog) {
        topImage = (ImageView) viewholder.findView(R.id.iv_top);
        topImage.setOnClickListener(this);
        emptyArea = viewholder.findView(R.id.empty_space);
        emptyArea.setOnClickListener(this);
        tagLayout = (TagFlowLayout) viewholder.findView(R.id.fl_book);
        commitView = (TextView) viewholder.findView(R.id.tv_commit);
        commitView.setOnClickListener(this);
        //获取教材版本列表
        executeRequestWithListener(RequestFactory.create(222, subjectId), new RequestCallback() {
            @Override
            public void onSuccess(Request2 req, AbsResult t) {
                // The response payload is cast to a list of BookGradeVolumeEntity without a check.
                List<BookGradeVolumeEntity> editionNames = (List<BookGradeVolumeEntity>) t.getT();

                editions = new ArrayList<>();
                for (int i = 0; i < editionNames.size(); i++) {
                    BookGradeVolumeEntity editionName = editionNames.get(i);
                    EditionEntity e = new EditionEntity();
                    e.name = editionName.edition_name;
                    e.edition_id = editionName.edition_id;
                    e.book_type = editionName.book_type;
                    // Needs both keys to match; e.g. edition 5 with book type 1 is not selected
                    // when the initial book type is 2.
                    e.isSelect = editionId == e.edition_id && bookType == e.book_type;
                    if (e.isSelect) {
                        selectedName = e.name;
                    }
                    editions.add(e);
                }


                tagLayout.setAdapter(new TagAdapter<EditionEntity>(editions) {

                    @Override
                    public View getView(FlowLayout parent, int position, EditionEntity s) {
                        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.book_set_r8_item, parent, false);
                        tv.setCompoundDrawables(null, null, null, null);
                        tv.setText(s.name);
                        // The selected style takes priority; otherwise canUse chooses between the
                        // normal and the disabled grey style.
                        if (s.isSelect) {
                            tv.setTextColor(getResources().getColor(R.color.white));
                            tv.setBackgroundResource(R.drawable.bg_green_r8);
                        } else if (s.canUse) {
                            tv.setTextColor(getResources().getColor(R.color.text_666666));
                            tv.setBackgroundResource(R.drawable.bg_gray_r8);
                        } else {
                            tv.setTextColor(getResources().getColor(R.color.color_CCCCCC));
                            tv.setBackgroundResource(R.drawable.bg_gray_unuse_r8);
                        }
                        return tv;
                    }
                });

            }

            @Override
            public void onFailure(Request2 req, String error_msg) {
                showToast(error_msg);
            }
        });

        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clearing every flag before setting one keeps at most one tag selected;
                // notifyDataChanged redraws all the tags, and returning true consumes the click.
                for (EditionEntity editionEntity : editions) {
                    editionEntity.isSelect = false;
                }
                EditionEntity editionEntity = editions.get(position);
                editionEntity.isSelect = true;
                editionId = editionEntity.edition_id;
                selectedName = editionEntity.name;
                bookType = editionEntity.book_type;
                tagLayout.getAdapter().notifyDataChanged();
                return true;
            }
        });
    }

    @Override
    public int intLayoutId() {
        return R.layout.summer_choose_book_dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // Reads the cached user at commit time; when several books share the subject id,
                // the last one sets gradeId and volume.
                user = OwnApplicationLike.getUserInfo();
                if (user.books != null) {
                    for (NewUserBookInfoEntity book : user.books) {
                        if (subjectId == book.subject_id) {
                            gradeId = book.grade_id;
                            volume = book.volume;
                        }
                    }
                }

                //更新用户缓存
                if (submitToServer) {
                    // Sends volume, grade, subject, edition, a fixed 0 and book type in that
                    // order; a failure hides the loading state, shows the error and leaves the
                    // dialog open so the user can retry.
                    executeRequestWithListener(
                            RequestFactory.create(190,
                                    volume,
                                    gradeId,
                                    subjectId,
                                    editionId,
                                    0,
                                    bookType
                            ), new RequestCallback() {
                                @Override
                                public void onFailure(Request2 req, String error_msg) {
                                    hideLoading();
                                    showToast(error_msg);
                                }

                                @Override
                                public void onSuccess(Request2 req, AbsResult t) {
                                    hideLoading();
                                    if (user.books != null) {
                                        for (NewUserBookInfoEntity bookInfo : user.books) {
                                            if (subjectId == bookInfo.subject_id) {
                                            }
                                        }
                                    }

                                    // Only the English subject also updates the application-wide
                                    // edition id.
                                    if (SubjectEnum.ENGLISH.getSubjectId() == subjectId) {
                                        OwnApplicationLike.setEditionId(editionId);
                                    }

                                    //更新User
                                    OwnApplicationLike.loginUser(user);
                                    // The user read at commit is stored again first, then a fresh
                                    // copy is fetched.
                                    UserDataLoader.fetchUser();
                                    if (listener != null) {
                                        listener.onBookChosen(editionId, selectedName, bookType);
                                    }

                                    // Reached only on success, after the listener has been told of
                                    // the chosen edition, name and book type.
                                    dismissAllowingStateLoss();

                                }
                            });
                } else {
                    if (listener != null) {
                        listener.onBookChosen(editionId, selectedName, bookType);
                    }
                    // Without server submission the dialog closes at once; otherwise the success
                    // callback closes it.
                    dismissAllowingStateLoss();
                }
                break;
            // The empty area above the sheet and the top image both close it without reporting a
            // choice.
            case R.id.empty_space:
            case R.id.iv_top:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onStart() {
        // Called before super.onStart so that bottom placement is already requested when the base
        // class starts.
        setShowAtBottom(true);
        super.onStart();
    }

    public interface OnBookChosenListener {
        void onBookChosen(int editionId, String name, int bookType);
    }

}
