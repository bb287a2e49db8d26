/*
 * Lets the user pick a grade, volume, question type, edition and exercise category for one subject
 * from lists fetched with request type 693, then saves and broadcasts the choice. onStart sends
 * the request, and onSuccess prepends 全部 entries of value 0 to the lists. It then merges a default
 * selection taken from the user's books with any saved selection and binds one TagFlowLayout per
 * list. Tag clicks write into the shared gradeVolumeCategory.selectBean and redraw their row; an
 * edition click also rebuilds the category row, whose tags come from the chosen edition's
 * exercise_list. Commit stores selectBean as JSON under a per-user, per-subject preference key and
 * posts it on EventBus.
 */
package com.pelbelor.xxxx.aphone.personal.activity.bookset;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;
import com.qiyukf.unicorn.widget.flowlayout.TagAdapter;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeTypeCategoryEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.PreferenceUtil;

/**
 * Acts as its own RequestCallback, so the initial load, the retry and every reload from onStart
 * all report back through onFailure and onSuccess.
 */
public class AssistantGradeVolumeActivity extends BaseStatisticsActivity implements RequestCallback {
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_loading)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvLoading;
    @BindView(R.id.tv_tip)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvTip;
    @BindView(R.id.tv_retry)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvRetry;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.fl_grade)
    TagFlowLayout flGrade;
    @BindView(R.id.fl_volume)
    TagFlowLayout flVolume;
    @BindView(R.id.fl_type)
    TagFlowLayout flType;
    @BindView(R.id.fl_edition)
    TagFlowLayout flEdition;
    @BindView(R.id.fl_classify)
    TagFlowLayout flClassify;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.rl_loading)
    RequestLoadingView rlLoading;
    @BindView(R.id.tv_classify)
    TextView tv_classify;
    @BindView(R.id.tv_edition)
    TextView tv_edition;
    /**
     * Intent extra key shared by start() and initComponentEvent().
     */
    private static final String SUBJECT_ID_KEY_NAME = "SUBJECT_ID_KEY";
    /**
     * Stays -1 when the launching intent carries no subject extra; that value is then sent with
     * the request and used in the preference key.
     */
    private int subjectId = -1;
    /**
     * Holds the last successful response after onSuccess has prepended its 全部 entries; its
     * selectBean is the single selection state that every row reads and writes. It is null until a
     * response arrives, which makes commit do nothing.
     */
    private GradeVolumeTypeCategoryEntity gradeVolumeCategory;
    /**
     * Rebuilt whenever the selected edition changes, because its tags come from that edition's
     * exercise_list.
     */
    private TagAdapter classifyAdapter;
    private static  final  String oneSubjectKey="ONE_SUBJECT";
    private UserEntity userInfo;
    /**
     * Used both to give the saved-selection lookup a JSON default and to serialize selectBean on
     * commit, so both sides use the same format.
     */
    private Gson gson;

    /**
     * Launches the screen for one subject; the id travels as an int extra under
     * SUBJECT_ID_KEY_NAME.
     */
    public static void start(Context context, int subjectId){
        Intent intent=new Intent(context,AssistantGradeVolumeActivity.class);
        intent.putExtra(SUBJECT_ID_KEY_NAME,subjectId);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        // Read once per creation; onSuccess relies on it for the user's books and for user_id in
        // the preference key.
        userInfo = OwnApplicationLike.getUserInfo();
        gson=new Gson();
        if (getIntent()!=null){
            // getIntExtra falls back to -1 when the extra is absent.
            subjectId=getIntent().getIntExtra(SUBJECT_ID_KEY_NAME,-1);
        }
        // The retry listener repeats the same request with the same subjectId and shows the
        // loading text again.
        this.rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                rlLoading.showLoadingWithText("正在加载年级信息，请稍候...");
                execute(RequestFactory.createRequest(693, subjectId),AssistantGradeVolumeActivity.this);
            }
        });
        // Shows the loading state before onStart fires the first request.
        this.rlLoading.showLoadingWithText("正在加载年级信息，请稍候...");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistant_grade_volume);
        ButterKnife.bind(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFailure(Request2 request2, String s) {
        hideLoadingDialog();
        // Only request type 693 puts the loading view into its error state; every failure is also
        // shown as a toast.
        if (request2.getRequestType() == 693) {
            rlLoading.showError(s);
        }
        toast(s);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so coming back from another screen (such as
        // AssistantMoreActivity) fetches the lists again and rebuilds every row.
        execute(RequestFactory.createRequest(693, subjectId),this);
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult absResult) {
        hideLoadingDialog();
        // When the result flag is false, the message is shown as a toast and the loading view is
        // hidden, leaving the rows unbound.
        if (absResult.getR()) {
            if (request2.getRequestType() == 693) {
                gradeVolumeCategory = (GradeVolumeTypeCategoryEntity) absResult.getT();
                if (gradeVolumeCategory != null) {
                    // Hides the loading overlay, then prepends a 全部 entry of value 0 to the grade,
                    // volume, type and edition lists. Each row therefore starts with a 全部 tag
                    // whose stored value is 0. The 全部 edition gets an empty exercise_list.
                    this.rlLoading.hideAll();
                    //年级
                    gradeVolumeCategory.grade_list.add(0, 0);
                    //册次
                    gradeVolumeCategory.volume_list.add(0, 0);
                    //题型
                    GradeVolumeTypeCategoryEntity.TypeListBean tbean = new GradeVolumeTypeCategoryEntity.TypeListBean();
                    tbean.type = 0;
                    tbean.type_name = "全部";
                    gradeVolumeCategory.type_list.add(0, tbean);
                    //版本
                    GradeVolumeTypeCategoryEntity.EditionListBean bean = new GradeVolumeTypeCategoryEntity.EditionListBean();
                    bean.book_type = 0;
                    bean.edition_id = 0;
                    bean.edition_name = "全部";
                    bean.exercise_list = new ArrayList<>();
                    gradeVolumeCategory.edition_list.add(0, bean);

                    // Prepends a 全部 exercise only where an edition has more than one exercise. For
                    // example, [3, 5] becomes [全部(0), 3, 5], while a one-item list stays as it is.
                    // The added 全部 edition has an empty list, so it gains nothing.
                    for (int i = 0; i < gradeVolumeCategory.edition_list.size(); i++) {
                        //全部->题型
                        if (gradeVolumeCategory.edition_list.get(i).exercise_list!=null&&gradeVolumeCategory.edition_list.get(i).exercise_list.size() > 1) {
                            GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean ebean = new GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean();
                            ebean.exercise_type = 0;
                            ebean.exercise_type_name = "全部";
                            gradeVolumeCategory.edition_list.get(i).exercise_list.add(0, ebean);
                        }
                    }
                    //年级->年级名称
                    for (int grade : gradeVolumeCategory.grade_list) {
                        // Names are appended in the same order as the values, so tag position i in
                        // the grade row maps to grade_list.get(i); the volume names below follow
                        // the same rule.
                        gradeVolumeCategory.grade_name.add(Constants.getGradeName(grade));
                    }
                    //册数->册数名称
                    for (int volume : gradeVolumeCategory.volume_list) {
                        gradeVolumeCategory.volume_name.add(Constants.getVolumeName(volume));
                    }

                    // Takes grade and volume defaults from the user's book for this subject; if
                    // several books match, the last one in the list wins.
                    List<NewUserBookInfoEntity> books = userInfo.books;
                    if(books!=null) {
                        for (NewUserBookInfoEntity book : books) {
                            if (subjectId == book.subject_id) {
                                gradeVolumeCategory.selectBean.grade = book.grade_id;
                                gradeVolumeCategory.selectBean.volume = book.volume;
                            }
                        }
                    }

                    // The key joins a fixed prefix, user_id and subjectId. The default is the JSON
                    // of the book-derived selection, so a selection saved earlier by commit
                    // overrides the book defaults.
                    String selectJson =PreferenceUtil.getString(mContext, "KEY_GRADE_VOLUME_TYPE_ASSISTANT_SELECT" + userInfo.user_id + subjectId, gson.toJson(gradeVolumeCategory.selectBean));
                    // Replaces selectBean with a freshly parsed object, so the listeners below
                    // must always go through gradeVolumeCategory.selectBean rather than keep a
                    // reference to it.
                    gradeVolumeCategory.selectBean = gson.fromJson(selectJson, GradeVolumeTypeCategoryEntity.SelectBean.class);

                    //年级
                    flGrade.setAdapter(new TagAdapter<String>(gradeVolumeCategory.grade_name) {
                        @Override
                        public View getView(FlowLayout flowLayout, int i, String o) {
                            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.book_set_r8_item, flowLayout, false);
                            tv.setCompoundDrawables(null, null, null, null);
                            tv.setText(o);
                            // A tag is drawn green with white text when its grade value equals the
                            // selected grade, and gray otherwise; the other rows follow the same
                            // pattern.
                            if (gradeVolumeCategory.selectBean.grade == gradeVolumeCategory.grade_list.get(i)) {
                                tv.setTextColor(getResources().getColor(R.color.white));
                                tv.setBackgroundResource(R.drawable.bg_green_r8);
                            } else {
                                tv.setTextColor(getResources().getColor(R.color.text_666666));
                                tv.setBackgroundResource(R.drawable.bg_gray_r8);
                            }
                            return tv;
                        }
                    });
                    flGrade.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                            // Stores the grade value at that position, not the position.
                            // notifyDataChanged then re-runs getView, which moves the green
                            // highlight.
                            gradeVolumeCategory.selectBean.grade = gradeVolumeCategory.grade_list.get(i);
                            flGrade.getAdapter().notifyDataChanged();
                            return true;
                        }
                    });
                    //册数
                    flVolume.setAdapter(new TagAdapter<String>(gradeVolumeCategory.volume_name) {
                        @Override
                        public View getView(FlowLayout flowLayout, int i, String o) {
                            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.book_set_r8_item, flowLayout, false);
                            tv.setCompoundDrawables(null, null, null, null);
                            tv.setText(o);
                            if (gradeVolumeCategory.selectBean.volume == gradeVolumeCategory.volume_list.get(i)) {
                                tv.setTextColor(getResources().getColor(R.color.white));
                                tv.setBackgroundResource(R.drawable.bg_green_r8);
                            } else {
                                tv.setTextColor(getResources().getColor(R.color.text_666666));
                                tv.setBackgroundResource(R.drawable.bg_gray_r8);
                            }
                            return tv;
                        }
                    });
                    flVolume.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                            gradeVolumeCategory.selectBean.volume = gradeVolumeCategory.volume_list.get(i);
                            flVolume.getAdapter().notifyDataChanged();
                            return true;
                        }
                    });
                    //题型
                    flType.setAdapter(new TagAdapter<GradeVolumeTypeCategoryEntity.TypeListBean>(gradeVolumeCategory.type_list) {
                        @Override
                        public View getView(FlowLayout flowLayout, int i, GradeVolumeTypeCategoryEntity.TypeListBean typeListBean) {
                            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.book_set_r8_item, flowLayout, false);
                            tv.setCompoundDrawables(null, null, null, null);
                            tv.setText(typeListBean.type_name);
                            // Type tags compare the bean's type field, so the 全部 tag (type 0) is
                            // highlighted when the saved type is 0.
                            if (gradeVolumeCategory.selectBean.type == typeListBean.type) {
                                tv.setTextColor(getResources().getColor(R.color.white));
                                tv.setBackgroundResource(R.drawable.bg_green_r8);
                            } else {
                                tv.setTextColor(getResources().getColor(R.color.text_666666));
                                tv.setBackgroundResource(R.drawable.bg_gray_r8);
                            }
                            return tv;
                        }
                    });
                    flType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                            gradeVolumeCategory.selectBean.type = gradeVolumeCategory.type_list.get(i).type;
                            flType.getAdapter().notifyDataChanged();
                            return true;
                        }
                    });
                    //版本
                    if (gradeVolumeCategory.edition_list.size() == 1) {
                        // A size of 1 means only the added 全部 edition is present, so the selection
                        // is forced to edition id 0.
                        gradeVolumeCategory.selectBean.edition = gradeVolumeCategory.edition_list.get(0).edition_id;
                    }
                    // The edition row is hidden when there is nothing besides 全部 to choose.
                    if (gradeVolumeCategory.edition_list.size() <= 1) {
                        tv_edition.setVisibility(View.GONE);
                        flEdition.setVisibility(View.GONE);
                    }
                    if (gradeVolumeCategory.edition_list.size() == 0) {
                        flClassify.setVisibility(View.GONE);
                        tv_classify.setVisibility(View.GONE);
                    } else {
                        flEdition.setAdapter(new TagAdapter<GradeVolumeTypeCategoryEntity.EditionListBean>(gradeVolumeCategory.edition_list) {
                            @Override
                            public View getView(FlowLayout flowLayout, int i, GradeVolumeTypeCategoryEntity.EditionListBean editionListBean) {
                                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.book_set_r8_item, flowLayout, false);
                                tv.setCompoundDrawables(null, null, null, null);
                                tv.setText(editionListBean.edition_name);
                                // Both edition_id and book_type must match, since the same edition
                                // id can appear with different book types. Rendering a matching
                                // tag also records its position in editionPosition, which
                                // buildClassifyAdapter reads.
                                if (gradeVolumeCategory.selectBean.edition == editionListBean.edition_id && gradeVolumeCategory.selectBean.book_type == editionListBean.book_type) {
                                    gradeVolumeCategory.selectBean.editionPosition = i;
                                    tv.setTextColor(getResources().getColor(R.color.white));
                                    tv.setBackgroundResource(R.drawable.bg_green_r8);
                                } else {
                                    tv.setTextColor(getResources().getColor(R.color.text_666666));
                                    tv.setBackgroundResource(R.drawable.bg_gray_r8);
                                }
                                return tv;
                            }
                        });
                        flEdition.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                                // Records position, id and book type together so that
                                // editionPosition always points at the edition whose id and type
                                // are selected.
                                gradeVolumeCategory.selectBean.editionPosition = i;
                                gradeVolumeCategory.selectBean.edition = gradeVolumeCategory.edition_list.get(i).edition_id;
                                gradeVolumeCategory.selectBean.book_type = gradeVolumeCategory.edition_list.get(i).book_type;
                                flEdition.getAdapter().notifyDataChanged();

                                // The category row depends on the selected edition, so a new
                                // adapter is built from that edition's exercise_list and replaces
                                // the old one.
                                classifyAdapter = buildClassifyAdapter();
                                flClassify.setAdapter(classifyAdapter);

                                return false;
                            }
                        });

                        // First build of the category row, using the editionPosition carried in
                        // the restored selectBean.
                        classifyAdapter = buildClassifyAdapter();
                        flClassify.setAdapter(classifyAdapter);
                        flClassify.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                                // Tag position i indexes straight into exercise_list. This works
                                // because the shortened list is a subList view starting at 0, and
                                // the 更多 bean sits at index 6 of the backing list itself.
                                if (gradeVolumeCategory.edition_list.get(gradeVolumeCategory.selectBean.editionPosition).exercise_list.get(i).isMore) {
                                    // The 更多 tag does not change the selection; it opens
                                    // AssistantMoreActivity with the whole entity, the subject and
                                    // the constant 2.
                                    AssistantMoreActivity.Companion.start(mContext,gradeVolumeCategory,subjectId,2);
                                } else {
                                    // Selects by exercise_type, so the highlight in getView
                                    // follows the value even if buildClassifyAdapter later
                                    // reorders the list.
                                    gradeVolumeCategory.selectBean.exercise = gradeVolumeCategory.edition_list.get(gradeVolumeCategory.selectBean.editionPosition).exercise_list.get(i).exercise_type;
                                    flClassify.getAdapter().notifyDataChanged();
                                }
                                return true;
                            }
                        });
                    }

                } else {
                    if (rlLoading != null) {
                        // A successful response without an entity shows the empty-list message
                        // instead of the rows.
                        rlLoading.showEmptyList(null, "暂无年级信息\n 敬请期待");
                    }
                }
            }
        } else {
            // A failed result only toasts and hides the loading view.
            toast(absResult.getMsg());
            rlLoading.hideAll();
        }
    }

    /**
     * Chooses the exercise tags for the edition at selectBean.editionPosition. When isOnlyHYW() is
     * true and the list has more than six entries, it shows six entries plus a 更多 tag; otherwise
     * it uses the edition's full list. The shortened case rearranges that edition's exercise_list
     * in place.
     */
    private TagAdapter buildClassifyAdapter() {
        List<GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean> list = new ArrayList<>();
        if (OwnApplicationLike.isOnlyHYW()) {
            // The first scan finds the selected exercise's index; it stays 0 when no entry
            // matches.
            if (gradeVolumeCategory.edition_list.get(gradeVolumeCategory.selectBean.editionPosition).exercise_list.size() > 6) {
                int index = 0;
                for (int i = 0; i < gradeVolumeCategory.edition_list.get(gradeVolumeCategory.selectBean.editionPosition).exercise_list.size(); i++) {
                    if (gradeVolumeCategory.selectBean.exercise == gradeVolumeCategory.edition_list.get(gradeVolumeCategory.selectBean.editionPosition).exercise_list.get(i).exercise_type) {
                        index = i;
                        break;
                    }
                }
                // Moves a selection that would fall beyond the six visible tags into position 1,
                // right after 全部. For example, with index 8, add(1, item) shifts the original copy
                // to 9, and remove(9) deletes it.
                if (index > 5) {
                    gradeVolumeCategory.edition_list.get(gradeVolumeCategory.selectBean.editionPosition).exercise_list.add(1, gradeVolumeCategory.edition_list.get(gradeVolumeCategory.selectBean.editionPosition).exercise_list.get(index));
                    gradeVolumeCategory.edition_list.get(gradeVolumeCategory.selectBean.editionPosition).exercise_list.remove(index + 1);
                }
                // Removes the 更多 bean left at index 6 by an earlier build, so repeated edition
                // clicks do not pile up extra 更多 entries.
                if(gradeVolumeCategory.edition_list.get(gradeVolumeCategory.selectBean.editionPosition).exercise_list.get(6).isMore) {
                    gradeVolumeCategory.edition_list.get(gradeVolumeCategory.selectBean.editionPosition).exercise_list.remove(6);
                }
                // subList returns a view, so the add below inserts 更多 at index 6 of the edition's
                // own exercise_list, which the check above removes next time.
                list = gradeVolumeCategory.edition_list.get(gradeVolumeCategory.selectBean.editionPosition).exercise_list.subList(0, 6);
                GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean moreBean = new GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean();
                moreBean.isMore = true;
                moreBean.exercise_type_name = "更多";
                moreBean.exercise_type=-1;
                list.add(moreBean);
            } else {
                // The adapter shares the edition's list itself rather than a copy.
                list = gradeVolumeCategory.edition_list.get(gradeVolumeCategory.selectBean.editionPosition).exercise_list;
            }
        } else {
            list = gradeVolumeCategory.edition_list.get(gradeVolumeCategory.selectBean.editionPosition).exercise_list;
        }
        return new TagAdapter<GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean>(list) {
            @Override
            public View getView(FlowLayout flowLayout, int i, GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean exerciseListBean) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.book_set_r8_item, flowLayout, false);
                // Only the 更多 bean at position 6 gets the arrow icon, blue text and the wider 18
                // dp padding; every other tag uses 11 dp padding with no icon.
                if (OwnApplicationLike.isOnlyHYW() && i == 6 && exerciseListBean.isMore) {
                    Drawable drawable = getResources().getDrawable(R.drawable.double_arrow);
                    // setCompoundDrawables uses the drawable's bounds, so they are set to its
                    // minimum size first; without bounds the icon would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv.setCompoundDrawables(null, null, drawable, null);
                    tv.setTextColor(getResources().getColor(R.color.color_3089F0));
                    tv.setBackgroundResource(R.drawable.bg_gray_r8);
                    tv.setText("更多");
                    tv.setPadding(DensityUtil.dp2px(mContext,18.0F),0,DensityUtil.dp2px(mContext,18.0F),0);
                } else {
                    tv.setPadding(DensityUtil.dp2px(mContext,11.0F),0,DensityUtil.dp2px(mContext,11.0F),0);
                    tv.setCompoundDrawables(null, null, null, null);
                    tv.setText(exerciseListBean.exercise_type_name);
                    if (gradeVolumeCategory.selectBean.exercise == exerciseListBean.exercise_type) {
                        tv.setTextColor(getResources().getColor(R.color.white));
                        tv.setBackgroundResource(R.drawable.bg_green_r8);
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.text_666666));
                        tv.setBackgroundResource(R.drawable.bg_gray_r8);
                    }
                }
                return tv;
            }
        };
    }

    @Override
    public void initComponentValue() {

    }


    @OnClick({R.id.tv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Commit does nothing before the lists have loaded, since there is no selection to
                // save.
                if (gradeVolumeCategory == null) {
                    break;
                }
                // Saves under the same key that onSuccess reads, so the next load of this screen
                // for this user and subject starts from this selection.
                PreferenceUtil.putString(mContext, "KEY_GRADE_VOLUME_TYPE_ASSISTANT_SELECT" + userInfo.user_id + subjectId, gson.toJson(gradeVolumeCategory.selectBean));
                // Posts the selectBean object itself on EventBus for any subscriber that takes
                // this type, then closes the screen.
                EventBus.getDefault().post(gradeVolumeCategory.selectBean);
                finish();
                break;
        }
    }
}
