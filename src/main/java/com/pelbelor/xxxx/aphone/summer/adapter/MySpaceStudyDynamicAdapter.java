/*
 * Binds a multi-type RecyclerView list of study-feed entries, where each QuickMultipleEntity's
 * item type picks one of the layouts registered in the constructor. For every row, convert first
 * runs bindDynamicContent, which fills the shared avatar, member badge, HTML content, like
 * counter, timestamp and picture and installs the tap handlers, then a per-type binder sets button
 * labels and any extra views. Taps on the content area and on the blue button dispatch on the
 * row's view type to activities or web pages, some only after a server request or a stored
 * preference check. The like toggle updates the entity and the row at once, sends request 708 and
 * undoes the change if that request fails. Type 9 taps can reach startRecitePlan, which loads a
 * word list and queues missing audio downloads, and type 13 rows use renderVisualize to stack
 * outfit layers in a FrameLayout.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ReciteArticleResultActivity;
import com.pelbelor.xxxx.aphone.chinese.util.ResourceLauncher;
import com.pelbelor.xxxx.aphone.common.activity.CoursewareActivity;
import com.pelbelor.xxxx.aphone.common.entity.RspCatalogStudyLog;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.activity.course.LWHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.LWStartActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.UnitPartListActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.UserDubActivity;
import com.pelbelor.xxxx.aphone.english.activity.mclass.StudentInfoFragmentActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.entity.LWDataSingleton;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.VisualizeEntity;
import com.pelbelor.xxxx.aphone.entity.VisualizeShowEntity;
import com.pelbelor.xxxx.aphone.summer.MedalDetailsActivity;
import com.pelbelor.xxxx.aphone.summer.dialog.BigPicDialog;
import com.pelbelor.xxxx.aphone.summer.entity.PkSignUpInfoEntity;
import com.pelbelor.xxxx.aphone.summer.entity.QuickMultipleEntity;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.DownloadTask;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import zhl.common.base.ActivityStack;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.AppConfig;
import zhl.common.utils.PreferenceUtil;

/**
 * Rows are QuickMultipleEntity items whose type ints 1 to 13 are mapped to layouts. mContext is
 * the adapter's context, used for Glide, toasts, preferences and starting screens; the avatar tap
 * on pages other than the classmate circle casts it to FragmentActivity, so the host must be one
 * for that path.
 */
public class MySpaceStudyDynamicAdapter extends BaseMultiItemQuickAdapter<QuickMultipleEntity, BaseViewHolder> {


    /**
     * Decides the avatar tap: the value 同学圈 opens the author's profile, any other value shows the
     * picture dialog. Each logMomentButtonClick call also records it.
     */
    private String pageSource;

    /**
     * The list starts empty and is filled later through the base adapter. Several types share a
     * layout (1, 6, 7, 8 and 9 use dub_more; 2 and 3 recite_read; 4, 5 and 11 pk; 12 and 13
     * img_high), so the per-type binders and the click switches, not the layout, tell them apart.
     * Adding a type means an addItemType line here plus cases in convert and in both click
     * switches of bindDynamicContent.
     */
    public MySpaceStudyDynamicAdapter(String pageSource) {
        super(new ArrayList<>());
        addItemType(1, R.layout.item_my_space_dub_more);
        addItemType(2, R.layout.item_my_space_recite_read);
        addItemType(3, R.layout.item_my_space_recite_read);
        addItemType(4, R.layout.item_my_space_pk);
        addItemType(5, R.layout.item_my_space_pk);
        addItemType(6, R.layout.item_my_space_dub_more);
        addItemType(7, R.layout.item_my_space_dub_more);
        addItemType(8, R.layout.item_my_space_dub_more);
        addItemType(9, R.layout.item_my_space_dub_more);
        addItemType(10, R.layout.item_my_space_medal);
        addItemType(11, R.layout.item_my_space_pk);
        addItemType(12, R.layout.item_classmate_img_high);
        addItemType(13, R.layout.item_classmate_img_high);
        this.pageSource = pageSource;
    }

    /**
     * Runs for each bound row. The shared binding comes first for every type, then the switch adds
     * labels and extra views for the row's type; a type without a case gets only the shared part.
     * The position is passed along but the per-type binders do not read it.
     */
    @Override
    protected void convert(BaseViewHolder holder, QuickMultipleEntity item) {
        int adapterPosition = holder.getAdapterPosition();
        Log.d("HHHH", "convert: position" + adapterPosition);
        bindDynamicContent(holder, item, adapterPosition);
        switch (holder.getItemViewType()) {
            case 6: {
                bindStudyBlue(holder, item, adapterPosition);
                break;
            }
            case 7: {
                bindStudyBlueAlt(holder, item, adapterPosition);
                break;
            }
            case 8: {
                bindDictationBlue(holder, item, adapterPosition);
                break;
            }
            case 1: {
                bindBrowseBlue(holder, item, adapterPosition);
                break;
            }
            case 9: {
                bindDictationLocked(holder, item, adapterPosition);
                break;
            }
            case 3: {
                bindListenAndRead(holder, item, adapterPosition);
                break;
            }
            case 2: {
                bindListenAndRecite(holder, item, adapterPosition);
                break;
            }
            case 11: {
                bindBluePkChinese(holder, item, adapterPosition);
                break;
            }
            case 5: {
                bindPkBlue(holder, item, adapterPosition);
                break;
            }
            case 4: {
                bindPkRed(holder, item, adapterPosition);
                break;
            }
            case 10: {
                bindMedal(holder, item, adapterPosition);
                break;
            }
            case 12: {
                bindAiAssistant(holder, item, adapterPosition);
                break;
            }
            case 13: {
                bindVisualize(holder, item, adapterPosition);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Type 13 hides the picture view and draws the user's outfit as stacked layers in
     * fl_visualize_container, at a 150 dp box height, using visualize_sex to pick the body
     * drawable and no lift.
     */
    private void bindVisualize(BaseViewHolder holder, QuickMultipleEntity item, int adapterPosition) {
        holder.setText(R.id.tv_btn, "我也去换装");
        holder.getView(R.id.fl_visualize_container);
        ImageView ivContent = holder.getView(R.id.iv_ai);
        ivContent.setVisibility(View.GONE);
        renderVisualize(item.studyDynamicEntity.visualize_info, holder.getView(R.id.fl_visualize_container), 150, item.studyDynamicEntity.visualize_sex, false);


    }

    /**
     * Type 11 only relabels the blue button; where the tap leads is set in bindDynamicContent.
     */
    private void bindBluePkChinese(BaseViewHolder holder, QuickMultipleEntity item, int adapterPosition) {
        holder.setText(R.id.tv_btn_blue, "去PK");
    }

    /**
     * Type 12 shows both picture views: iv_content already got image_url from the shared binding,
     * and iv_ai loads the same URL here with the same 6 dp rounded corners and book placeholder.
     */
    private void bindAiAssistant(BaseViewHolder holder, QuickMultipleEntity item, int adapterPosition) {
        holder.setText(R.id.tv_btn, "我也去学");
        holder.setVisible(R.id.iv_content, true);
        ImageView ivContent = holder.getView(R.id.iv_ai);
        ivContent.setVisibility(View.VISIBLE);
        RequestOptions mapOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dpToPx(mContext, 6))).placeholder(R.drawable.ic_load_book);
        Glide.with(mContext).asBitmap().load(item.studyDynamicEntity.image_url).apply(mapOptions).into(ivContent);
    }

    /**
     * Type 1 only relabels the blue button; its tap opens the dub work in bindDynamicContent.
     */
    private void bindBrowseBlue(BaseViewHolder holder, QuickMultipleEntity item, int adapterPosition) {
        holder.setText(R.id.tv_btn_blue, "去瞧瞧");
    }

    /**
     * Type 9: the blue button's visibility follows showDictionaryButton, which stays false until
     * refreshDictButton reads the stored count and rebinds all rows.
     */
    private void bindDictationLocked(BaseViewHolder holder, QuickMultipleEntity item, int adapterPosition) {
        holder.setGone(R.id.tv_btn_blue, showDictionaryButton);
        holder.setText(R.id.tv_btn_blue, "去听写");
    }

    /**
     * Type 3: the gold button opens the entry's Chinese resource through ResourceLauncher with
     * module 3. A missing entity or a source_id of 0 or below shows a toast instead of launching.
     */
    private void bindListenAndRead(BaseViewHolder holder, QuickMultipleEntity item, int adapterPosition) {
        holder.setText(R.id.tv_btn_blue, "去听听");
        holder.setText(R.id.tv_btn_gold, "我也要读");
        holder.setOnClickListener(R.id.tv_btn_gold, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.studyDynamicEntity != null && item.studyDynamicEntity.source_id > 0) {
                    ResourceLauncher.openResourceByModule(mContext, item.studyDynamicEntity.source_id, 3, SubjectEnum.CHINESE.getSubjectId(), null);
                } else {
                    Toast.makeText(mContext, "资源正在准备中", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Type 2 follows the same pattern as type 3, only with module 2 and its own gold label.
     */
    private void bindListenAndRecite(BaseViewHolder holder, QuickMultipleEntity item, int adapterPosition) {
        holder.setText(R.id.tv_btn_blue, "去听听");
        holder.setText(R.id.tv_btn_gold, "我也要背");
        holder.setOnClickListener(R.id.tv_btn_gold, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.studyDynamicEntity != null && item.studyDynamicEntity.source_id > 0) {
                    ResourceLauncher.openResourceByModule(mContext, item.studyDynamicEntity.source_id, 2, SubjectEnum.CHINESE.getSubjectId(), null);
                } else {
                    Toast.makeText(mContext, "资源正在准备中", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    /**
     * Types 4 and 5 get the same label; their destinations differ only in the click switches,
     * where type 5 may first query PK sign-up.
     */
    private void bindPkBlue(BaseViewHolder holder, QuickMultipleEntity item, int adapterPosition) {
        holder.setText(R.id.tv_btn_blue, "去PK");
    }

    private void bindPkRed(BaseViewHolder holder, QuickMultipleEntity item, int adapterPosition) {
        holder.setText(R.id.tv_btn_blue, "去PK");
    }

    /**
     * Types 6 and 7 share a label; the click switches send them to different screens.
     */
    private void bindStudyBlue(BaseViewHolder holder, QuickMultipleEntity item, int adapterPosition) {
        holder.setText(R.id.tv_btn_blue, "去学习");
    }

    private void bindStudyBlueAlt(BaseViewHolder holder, QuickMultipleEntity item, int adapterPosition) {
        holder.setText(R.id.tv_btn_blue, "去学习");
    }

    /**
     * Type 8 only relabels the blue button.
     */
    private void bindDictationBlue(BaseViewHolder holder, QuickMultipleEntity item, int adapterPosition) {
        holder.setText(R.id.tv_btn_blue, "去听写");
    }

    /**
     * Type 10 only relabels the blue button; its tap opens the medal page in bindDynamicContent.
     */
    private void bindMedal(BaseViewHolder holder, QuickMultipleEntity item, int adapterPosition) {
        holder.setText(R.id.tv_btn_blue, "查看我的勋章");
    }

    /**
     * Fills the parts every layout shares and wires the taps. The entity is captured by the
     * listeners, so their changes to is_praise and praise stay in the list data and survive later
     * rebinding; position is the adapter position at bind time and is what notifyItemChanged later
     * refreshes.
     */
    private void bindDynamicContent(BaseViewHolder holder, final QuickMultipleEntity item, final int position) {
        final QuickMultipleEntity.StudyDynamicEntity studyDynamicEntity = item.studyDynamicEntity;
        //头像
        ImageView ivHead = holder.getView(R.id.iv_head);
        // The avatar is circle-cropped, with the default head drawable as placeholder while it
        // loads.
        RequestOptions mapOptions2 = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.icon_user_head);
        Glide.with(mContext).asBitmap().load(studyDynamicEntity.avatar_img).apply(mapOptions2).into(ivHead);
        holder.setOnClickListener(R.id.iv_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the classmate-circle page source logs the tap and opens the author's
                // profile by uid; any other source shows the avatar full size in BigPicDialog.
                if ("同学圈".equals(pageSource)) {
                    AnalyticsEvents.logMomentButtonClick("头像", item.dynamicName(), Constants.getSubjectName(item.studyDynamicEntity.subject_id), pageSource);
                    StudentInfoFragmentActivity.start(mContext, item.studyDynamicEntity.uid);
                } else {
                    // The current time in milliseconds serves as the fragment tag, so each shown
                    // dialog gets its own tag.
                    BigPicDialog.newInstance(studyDynamicEntity.avatar_img).show(((FragmentActivity) mContext).getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
                }
            }
        });
        // The badge is set both ways because holders are recycled; without the else branch a
        // non-member row could keep the badge from an earlier member row.
        if (studyDynamicEntity.if_member == 1) {
            holder.setImageResource(R.id.iv_summer_vip, R.drawable.icon_user_head_vip);
            holder.setVisible(R.id.iv_summer_vip, true);
        } else {
            holder.setVisible(R.id.iv_summer_vip, false);
        }
        //评论内容
        holder.setText(R.id.tv_content, Html.fromHtml(studyDynamicEntity.content));


        //是否点赞
        boolean isGood = studyDynamicEntity.is_praise == 1;
        // Only is_praise equal to 1 draws the filled heart; any other value shows the empty one.
        if (isGood) {
            holder.setImageResource(R.id.iv_heart, R.drawable.my_space_item_heart);
        } else {
            holder.setImageResource(R.id.iv_heart, R.drawable.my_space_item_no_heart);
        }
        //好评数量
        holder.setText(R.id.tv_good, studyDynamicEntity.praise + "");
        //点赞
        holder.setOnClickListener(R.id.iv_heart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logMomentButtonClick("点赞", item.dynamicName(), Constants.getSubjectName(item.studyDynamicEntity.subject_id), pageSource);
                // Flips the like flag first, so is_praise holds the new state for the rest of the
                // handler and for the animation end listener; 1 - x turns 0 into 1 and 1 into 0.
                studyDynamicEntity.is_praise = 1 - studyDynamicEntity.is_praise;
                int praise = studyDynamicEntity.praise;
                // Liking raises the count by one, for example praise 5 becomes 6, and plays the
                // heart animation with no notifyItemChanged; the end listener swaps the static
                // icon back in.
                if (studyDynamicEntity.is_praise == 1) {
                    praise += 1;
                    studyDynamicEntity.praise = praise;
                    holder.setText(R.id.tv_good, praise + "");
                    LottieAnimationView lottieHeart = holder.getView(R.id.lottie_heart);
                    // The static heart stays hidden while the animated heart plays in its place.
                    // The end listener shows it again, drawn from is_praise.
                    v.setVisibility(View.INVISIBLE);
                    lottieHeart.setVisibility(View.VISIBLE);
                    // Clears listeners left from an earlier tap on this recycled view before
                    // playing, so only the listener added next runs when this playback ends.
                    lottieHeart.removeAllAnimatorListeners();
                    lottieHeart.playAnimation();
                    lottieHeart.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            lottieHeart.removeAnimatorListener(this);
                            holder.setImageResource(R.id.iv_heart, studyDynamicEntity.is_praise == 1 ? R.drawable.my_space_item_heart : R.drawable.my_space_item_no_heart);
                            v.setVisibility(View.VISIBLE);
                            lottieHeart.setVisibility(View.INVISIBLE);
                        }
                    });
                } else {
                    // Unliking lowers the count by one, for example 6 becomes 5, and
                    // notifyItemChanged rebinds the row so the heart is redrawn from is_praise,
                    // now 0.
                    praise -= 1;
                    holder.setText(R.id.tv_good, praise + "");
                    item.studyDynamicEntity.praise = praise;
                    notifyItemChanged(position);
                }
                //提交点赞状态
                Request2 request = RequestFactory.createRequest(708, studyDynamicEntity.id);

                // Sent for both like and unlike with the entry id. The screen already shows the
                // new state, so success needs no handling.
                RequestSender.send(request, new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {

                    }

                    @Override
                    public void onFailure(Request2 request, String error_info) {
                        // Undo on failure: flip is_praise back and move praise the matching way.
                        // Example: a like from praise 5 gave is_praise 1 and praise 6; the failure
                        // sets is_praise 0 and adds -1, back to 5. An unlike from 6 gave 0 and 5;
                        // the failure sets 1 and adds 1, back to 6.
                        studyDynamicEntity.is_praise = 1 - studyDynamicEntity.is_praise;
                        studyDynamicEntity.praise += studyDynamicEntity.is_praise == 1 ? 1 : -1;
                        notifyItemChanged(position);
                        Toast.makeText(mContext, error_info, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        //添加时间
        holder.setText(R.id.tv_data, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(studyDynamicEntity.add_time * 1000L));

        //various contents
        ImageView ivContent = holder.getView(R.id.iv_content);
        // getView returns null for layouts without iv_content, so the load is skipped there; rows
        // that have it get image_url with 6 dp rounded corners and a book placeholder.
        if (ivContent != null) {
            RequestOptions mapOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dpToPx(mContext, 6))).placeholder(R.drawable.ic_load_book);
            Glide.with(mContext).asBitmap().load(studyDynamicEntity.image_url).apply(mapOptions).into(ivContent);

        }
        // Content-area taps. The entity bound now goes into the view tag so the listener reads the
        // row's current item, and the view type is read from the holder when tapped.
        View viewContainer = holder.getView(R.id.fl_content);
        if (viewContainer != null) {
            viewContainer.setTag(studyDynamicEntity);
            viewContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuickMultipleEntity.StudyDynamicEntity tag = (QuickMultipleEntity.StudyDynamicEntity) v.getTag();
                    switch (holder.getItemViewType()) {
                        // Types 1 to 3 open the submitted work by user_submit_id: type 1 in
                        // UserDubActivity, types 2 and 3 in ReciteArticleResultActivity with the
                        // type number, an empty string and the author's nickname and avatar.
                        case 1: {
                            UserDubActivity.start(mContext, tag.user_submit_id);
                            break;
                        }
                        case 2: {
                            ReciteArticleResultActivity.start(mContext, 2, tag.user_submit_id, "", tag.nick_name, tag.avatar_img);
                            break;
                        }
                        case 3: {
                            ReciteArticleResultActivity.start(mContext, 3, tag.user_submit_id, "", tag.nick_name, tag.avatar_img);
                            break;
                        }
                        case 5: {
                            // When isZheJiao() is true, the math PK page opens only if the
                            // first sign-up record has sign_up == 1. An empty list, any other
                            // value or a failed request opens the business page instead. Otherwise
                            // the math PK topic opens directly.
                            if (OwnApplicationLike.isZheJiao()) {
                                //查询PK报名信息
                                RequestSender.send(RequestFactory.createRequest(720, 2), new RequestCallback() {
                                    @Override
                                    public void onSuccess(Request2 request, AbsResult result) {
                                        List<PkSignUpInfoEntity> signUpList = (List<PkSignUpInfoEntity>) result.getT();
                                        if (signUpList != null && signUpList.size() > 0) {
                                            int signUp = signUpList.get(0).sign_up;
                                            if (signUp == 1) {
                                                CommonWebViewActivity.start(mContext, UrlConstants.TOPIC_URL + "?topic_type=2&subject_id=" + SubjectEnum.MATH.getSubjectId(), false);
                                            } else {
                                                CommonWebViewActivity.start(mContext, UrlConstants.BUSINESS_URL + "?business_id=5", false);
                                            }
                                        } else {
                                            CommonWebViewActivity.start(mContext, UrlConstants.BUSINESS_URL + "?business_id=5", false);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Request2 request, String error_info) {
                                        CommonWebViewActivity.start(mContext, UrlConstants.BUSINESS_URL + "?business_id=5", false);
                                    }
                                });
                            } else {
                                CommonWebViewActivity.start(mContext, UrlConstants.TOPIC_URL + "?topic_type=2&subject_id=" + SubjectEnum.MATH.getSubjectId(), false);
                            }

                            break;
                        }
                        // Types 4 and 11 open TOPIC_URL directly, with topic_type 1 and the
                        // English subject id or topic_type 3 and the Chinese one.
                        case 4: {
                            CommonWebViewActivity.start(mContext, UrlConstants.TOPIC_URL + "?topic_type=1&subject_id=" + SubjectEnum.ENGLISH.getSubjectId(), false);
                            break;
                        }
                        // Types 6 to 8 go to study screens: UnitPartListActivity with 10, the
                        // RESOURCE_URL web page, or LWHomeActivity for English.
                        case 6: {
                            UnitPartListActivity.start(mContext, 10);
                            break;
                        }
                        case 7: {
                            CommonWebViewActivity.start(mContext, UrlConstants.RESOURCE_URL, false);
                            break;
                        }
                        case 8: {
                            LWHomeActivity.start(mContext, SubjectEnum.ENGLISH.getSubjectId());
                            break;
                        }
                        case 11: {
                            CommonWebViewActivity.start(mContext, UrlConstants.TOPIC_URL + "?topic_type=3&subject_id=" + SubjectEnum.CHINESE.getSubjectId(), false);
                            break;
                        }
                        case 9: {
                            // A stored lock value of 1 for the current user skips the membership
                            // check and starts the recite plan. With 0, the default, the user
                            // needs VIP for tag.period; without it the Chinese membership dialog
                            // opens.
                            int isRead = PreferenceUtil.getInt(mContext, "KEY_DICBTN_LOCK" + OwnApplicationLike.getUserInfo().user_id, 0);
                            if (isRead == 1) {
                                //开启了锁
                                startRecitePlan();
                            } else {
                                if (MembershipUtil.hasVipForType(tag.period)) {
                                    startRecitePlan();
                                } else {
                                    // The dialog is shown over the top activity when that is a
                                    // CoursewareActivity, otherwise on the adapter's own context.
                                    FragmentActivity currentActivity = ActivityStack.getInstance().getTopActivity();
                                    if (currentActivity instanceof CoursewareActivity) {
                                        MembershipDialogs.showChineseMemberDialog(currentActivity, false, "语文同步学", tag.period);
                                    } else {
                                        MembershipDialogs.showChineseMemberDialog(mContext, false, "语文同步学", tag.period);
                                    }
                                }
                            }
                            break;
                        }
                        case 10: {
                            // Opens the medal details for this row's source_id and uid; the extra
                            // analytics event is logged only when that uid is not the signed-in
                            // user's id.
                            MedalDetailsActivity.start(mContext, tag.source_id, tag.uid);
                            if (tag.uid != OwnApplicationLike.getUserInfo().user_id) {
                                AnalyticsEvents.logOtherMedalDetailsPage("他人的勋章列表页");
                            }
                            break;
                        }
                        case 12: {
                            // Builds the course list URL on the web host. Example: course_type 3
                            // gives the host plus
                            // /app/activity/ai-course/course-list.html?course_type_id=3&edition_id=0;
                            // edition_id is always 0.
                            String courseUrl = AppConfig.getWebHost() + "/app/activity/ai-course/course-list.html?" + "course_type_id=" + item.studyDynamicEntity.course_type + "&edition_id=" + 0;
                            CommonWebViewActivity.start(mContext, courseUrl, false);
                            break;
                        }
                        // Type 13 opens the mall page with mallId 2.
                        case 13: {
                            //跳转到可视化形象界面
                            String mallUrl = UrlConstants.MALL_URL + "?mallId=2";
                            CommonWebViewActivity.start(mContext, mallUrl, false);
                        }
                        default:
                            break;
                    }
                }
            });
        }
        // Blue-button taps lead to the same places as the content area for most types and also log
        // the button label, the entry's name, its subject and pageSource. Type 10 differs, and
        // types 12 and 13 log nothing.
        View tvGold = holder.getView(R.id.tv_btn_blue);
        if (tvGold != null) {
            tvGold.setTag(studyDynamicEntity);
            tvGold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuickMultipleEntity.StudyDynamicEntity tag = (QuickMultipleEntity.StudyDynamicEntity) v.getTag();
                    switch (holder.getItemViewType()) {
                        case 1: {
                            AnalyticsEvents.logMomentButtonClick("去瞧瞧", item.dynamicName(), Constants.getSubjectName(tag.subject_id), pageSource);
                            UserDubActivity.start(mContext, tag.user_submit_id);
                            break;
                        }
                        case 2: {
                            AnalyticsEvents.logMomentButtonClick("去听听", item.dynamicName(), Constants.getSubjectName(tag.subject_id), pageSource);
                            ReciteArticleResultActivity.start(mContext, 2, tag.user_submit_id, "", tag.nick_name, tag.avatar_img);
                            break;
                        }
                        case 3: {
                            AnalyticsEvents.logMomentButtonClick("去听听", item.dynamicName(), Constants.getSubjectName(tag.subject_id), pageSource);
                            ReciteArticleResultActivity.start(mContext, 3, tag.user_submit_id, "", tag.nick_name, tag.avatar_img);
                            break;
                        }
                        case 5: {
                            AnalyticsEvents.logMomentButtonClick("去PK", item.dynamicName(), Constants.getSubjectName(tag.subject_id), pageSource);
                            // Same sign-up check as the content area: request 720 with argument 2
                            // decides between the math topic page and the business page, and a
                            // failed request falls back to the business page.
                            if (OwnApplicationLike.isZheJiao()) {
                                //查询PK报名信息
                                RequestSender.send(RequestFactory.createRequest(720, 2), new RequestCallback() {
                                    @Override
                                    public void onSuccess(Request2 request, AbsResult result) {
                                        List<PkSignUpInfoEntity> signUpList = (List<PkSignUpInfoEntity>) result.getT();
                                        if (signUpList != null && signUpList.size() > 0) {
                                            int signUp = signUpList.get(0).sign_up;
                                            if (signUp == 1) {
                                                CommonWebViewActivity.start(mContext, UrlConstants.TOPIC_URL + "?topic_type=2&subject_id=" + SubjectEnum.MATH.getSubjectId(), false);
                                            } else {
                                                CommonWebViewActivity.start(mContext, UrlConstants.BUSINESS_URL + "?business_id=5", false);
                                            }
                                        } else {
                                            CommonWebViewActivity.start(mContext, UrlConstants.BUSINESS_URL + "?business_id=5", false);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Request2 request, String error_info) {
                                        CommonWebViewActivity.start(mContext, UrlConstants.BUSINESS_URL + "?business_id=5", false);

                                    }
                                });
                            } else {
                                CommonWebViewActivity.start(mContext, UrlConstants.TOPIC_URL + "?topic_type=2&subject_id=" + SubjectEnum.MATH.getSubjectId(), false);
                            }

                            break;
                        }
                        case 4: {
                            AnalyticsEvents.logMomentButtonClick("去PK", item.dynamicName(), Constants.getSubjectName(tag.subject_id), pageSource);
                            CommonWebViewActivity.start(mContext, UrlConstants.TOPIC_URL + "?topic_type=1&subject_id=" + SubjectEnum.ENGLISH.getSubjectId(), false);
                            break;
                        }
                        case 6: {
                            AnalyticsEvents.logMomentButtonClick("去学习", item.dynamicName(), Constants.getSubjectName(tag.subject_id), pageSource);
                            UnitPartListActivity.start(mContext, 10);
                            break;
                        }
                        case 7: {
                            AnalyticsEvents.logMomentButtonClick("去学习", item.dynamicName(), Constants.getSubjectName(tag.subject_id), pageSource);
                            CommonWebViewActivity.start(mContext, UrlConstants.RESOURCE_URL, false);
                            break;
                        }
                        case 8: {
                            AnalyticsEvents.logMomentButtonClick("去听写", item.dynamicName(), Constants.getSubjectName(tag.subject_id), pageSource);
                            LWHomeActivity.start(mContext, SubjectEnum.ENGLISH.getSubjectId());
                            break;
                        }
                        case 11: {
                            AnalyticsEvents.logMomentButtonClick("去PK", item.dynamicName(), Constants.getSubjectName(tag.subject_id), pageSource);
                            CommonWebViewActivity.start(mContext, UrlConstants.TOPIC_URL + "?topic_type=3&subject_id=" + SubjectEnum.CHINESE.getSubjectId(), false);
                            break;
                        }
                        case 9: {
                            AnalyticsEvents.logMomentButtonClick("去听写", item.dynamicName(), Constants.getSubjectName(tag.subject_id), pageSource);
                            // Same lock and VIP gate as the content-area type 9 case.
                            int isRead = PreferenceUtil.getInt(mContext, "KEY_DICBTN_LOCK" + OwnApplicationLike.getUserInfo().user_id, 0);
                            if (isRead == 1) {
                                //开启了锁
                                startRecitePlan();
                            } else {
                                if (MembershipUtil.hasVipForType(tag.period)) {
                                    startRecitePlan();
                                } else {
                                    FragmentActivity currentActivity = ActivityStack.getInstance().getTopActivity();
                                    if (currentActivity instanceof CoursewareActivity) {
                                        MembershipDialogs.showChineseMemberDialog(currentActivity, false, "语文同步学", tag.period);
                                    } else {
                                        MembershipDialogs.showChineseMemberDialog(mContext, false, "语文同步学", tag.period);
                                    }
                                }
                            }
                            break;
                        }
                        case 10: {
                            AnalyticsEvents.logMomentButtonClick("查看我的勋章", item.dynamicName(), Constants.getSubjectName(tag.subject_id), pageSource);
                            // Unlike the content area, this opens the fixed MEDAL_URL page, which
                            // does not take the row's uid, and logs the medal page event.
                            CommonWebViewActivity.start(mContext, UrlConstants.MEDAL_URL, false);
                            AnalyticsEvents.logMyMedalPage("个人空间动态-查看我的勋章");
                            break;
                        }
                        case 12: {
                            String courseUrl = AppConfig.getWebHost() + "/app/activity/ai-course/course-list.html?" + "course_type_id=" + item.studyDynamicEntity.course_type + "&edition_id=" + 0;
                            CommonWebViewActivity.start(mContext, courseUrl, false);
                            break;
                        }
                        case 13: {
                            //跳转到可视化形象界面
                            String mallUrl = UrlConstants.MALL_URL + "?mallId=2";
                            CommonWebViewActivity.start(mContext, mallUrl, false);
                            break;
                        }
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Filled by startRecitePlan with audio files not yet on disk and handed to DownloadTask; it is
     * one field shared across calls and is cleared before each fill.
     */
    private List<ResourceFileEn> resourceFiles = new ArrayList<>();

    /**
     * 开始背诵计划
     */
    private void startRecitePlan() {
        // The words request carries the stored KEY_SHOW_DICBTN count for the current user (0 when
        // unset), the Chinese subject id and 50 as its count argument.
        int showDic = PreferenceUtil.getInt(mContext, "KEY_SHOW_DICBTN" + OwnApplicationLike.getUserInfo().user_id, 0);
        int count = 50;
        int subjectId = SubjectEnum.CHINESE.getSubjectId();
        //获取语文词语资源
        RequestSender.send(RequestFactory.createRequest(520,
                showDic, subjectId, count), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                CourseResourceEntity entity = (CourseResourceEntity) result.getT();
                RspCatalogStudyLog mCatalog = (RspCatalogStudyLog) PreferenceUtil.getObject(mContext, Constants.getSyncStudyLogKey(SubjectEnum.CHINESE.getSubjectId()));
                // Nothing happens unless the server returned words and a Chinese sync-study
                // catalog is cached in preferences; the catalog supplies the name and id stamped
                // on every word.
                if (entity.content == null || entity.content.size() == 0 || mCatalog == null) {
                    return;
                }
                ArrayList<ReciteWordEntity> words = new ArrayList<>();
                // Each server item becomes one ReciteWordEntity. Both audio fields take
                // cn_word_audio_url, chinese_text takes the pronunciation, english_text the word
                // name, and word_count the list size, for example 50 on every word of a 50-item
                // list.
                for (int i = 0; i < entity.content.size(); i++) {
                    ReciteWordEntity word = new ReciteWordEntity();
                    word.audio_url = entity.content.get(i).cn_word_audio_url;
                    word.cn_word_audio_url = entity.content.get(i).cn_word_audio_url;
                    word.chinese_text = entity.content.get(i).cn_word_pron;
                    word.english_text = entity.content.get(i).cn_word_name;
                    word.material_id = entity.content.get(i).material_id;
                    word.word_count = entity.content.size();
                    word.catalog_en_text = mCatalog.catalog_name;
                    word.catalog_id = mCatalog.catalog_id;
                    // The Chinese book is looked up for each word; when one is set, its grade and
                    // volume go on the word and are also written into the shared LWDataSingleton.
                    NewUserBookInfoEntity book = OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());
                    if (book != null) {
                        word.grade = book.grade_id;
                        word.volume = book.volume;
                        LWDataSingleton.getInstance().grade = book.grade_id;
                        LWDataSingleton.getInstance().volume = word.volume;
                    }
                    words.add(word);
                }
                // The study screen is launched before any download is queued, so audio missing
                // locally is fetched only after the screen has started.
                LWStartActivity.start(mContext, SubjectEnum.CHINESE.getSubjectId(), mCatalog.catalog_name, words);
                resourceFiles.clear();
                if (!words.isEmpty()) {
                    for (ReciteWordEntity word : words) {
                        // Queues a word's audio only when it has a URL and no file exists yet at
                        // DownloadManager2.buildFilePath(2, 0, url); each queued entry gets id 0
                        // and type 2.
                        if (!TextUtils.isEmpty(word.audio_url) && !FileUtils2.fileExists(DownloadManager2.buildFilePath(2, 0, word.audio_url))) {
                            ResourceFileEn file = new ResourceFileEn();
                            file.id = 0;
                            file.type = 2;
                            file.url = word.audio_url;
                            resourceFiles.add(file);
                        }

                    }
                }
                // No download task is created when every audio file is already on disk.
                if (resourceFiles.isEmpty()) {
                    return;
                }
                // Every listener callback is empty, so the download's outcome and progress have no
                // effect here.
                DownloadTask downloadTask = new DownloadTask(1, mContext, resourceFiles, new DownloadTask.DownloadListener() {
                    @Override
                    public void onDownLoadStart() {

                    }

                    @Override
                    public void onDownLoadSuccess() {
                    }

                    @Override
                    public void onDownLoadFail() {

                    }

                    @Override
                    public void onDownLoadCancel() {

                    }

                    @Override
                    public void onDownLoadProgressChanged(int progress) {

                    }
                });

                downloadTask.start();

            }

            // A failed words request is ignored: no screen opens and no message is shown.
            @Override
            public void onFailure(Request2 request, String error_info) {

            }
        });
    }

    /**
     * Read by the type 9 binder; false until refreshDictButton is called.
     */
    private boolean showDictionaryButton;

    /**
     * Sets the flag from the stored KEY_SHOW_DICBTN count for the current user, true for any value
     * above 0, then rebinds every row so type 9 buttons show or hide. The mContext parameter
     * shadows the adapter field and is only used for the preference read.
     */
    public void refreshDictButton(Context mContext) {
        int count = PreferenceUtil.getInt(mContext, "KEY_SHOW_DICBTN" + OwnApplicationLike.getUserInfo().user_id, 0);
        showDictionaryButton = count > 0;
        notifyDataSetChanged();

    }

    /**
     * Clears the container and adds seven ImageViews in a fixed order; in a FrameLayout later
     * children draw over earlier ones, so the order is the layering: type 1 with its first image,
     * the body drawable chosen by sex, type 1 with its second image, then types 3, 2, 4 and 5.
     */
    public void renderVisualize(List<VisualizeEntity> visualizeInfo, ViewGroup container, int boxHeight, int sex, boolean fly) {
        // Removing old children first keeps a reused container from piling up layers on each bind.
        container.removeAllViews();
        List<VisualizeShowEntity> visualizeShowList = new ArrayList<>();
        // The sex argument given to buildVisualizeEntity is a fixed 0 or 1 here, independent of
        // this method's sex parameter.
        visualizeShowList.add(buildVisualizeEntity(1, visualizeInfo, 0));
        VisualizeShowEntity clothesEntity = new VisualizeShowEntity();
        // Sex 1 and 2 pick the man or woman body drawable; any other value leaves resId 0, so that
        // layer stays an empty ImageView.
        if (sex == 1) {
            clothesEntity.resId = R.drawable.visualize_man_icon;
        } else if (sex == 2) {
            clothesEntity.resId = R.drawable.visualize_woman_icon;
        }
        visualizeShowList.add(clothesEntity);
        visualizeShowList.add(buildVisualizeEntity(1, visualizeInfo, 1));
        visualizeShowList.add(buildVisualizeEntity(3, visualizeInfo, 0));
        visualizeShowList.add(buildVisualizeEntity(2, visualizeInfo, 0));
        visualizeShowList.add(buildVisualizeEntity(4, visualizeInfo, 0));
        visualizeShowList.add(buildVisualizeEntity(5, visualizeInfo, 0));

        for (VisualizeShowEntity visualize : visualizeShowList) {
            // Every layer gets the same box: height boxHeight dp, width 0.4 of that height in
            // pixels, anchored bottom centre. Example: if dip2px turns 150 into 300 px, each layer
            // is 120 by 300 px. With fly set, a 60 dp bottom margin lifts the whole figure.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (AbcGuideUtils.dip2px(mContext, boxHeight) * 0.4F), AbcGuideUtils.dip2px(mContext, boxHeight));
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            if (fly) {
                lp.bottomMargin = AbcGuideUtils.dip2px(mContext, 60);
            }
            ImageView iv = new ImageView(mContext);
            iv.setLayoutParams(lp);
            // A network URL takes precedence over a drawable; a layer with neither stays blank but
            // is still added, so the count stays at seven.
            if (!TextUtils.isEmpty(visualize.netUrl)) {
                Glide.with(mContext).load(visualize.netUrl).into(iv);
            } else {
                if (visualize.resId != 0) {
                    iv.setImageResource(visualize.resId);
                }
            }
            container.addView(iv);
        }
        new FrameLayout.LayoutParams((int) (AbcGuideUtils.dip2px(mContext, 170) * 0.4F), AbcGuideUtils.dip2px(mContext, 170)).gravity = Gravity.CENTER;
    }

    /**
     * Picks the image for one prop type. A null or empty list gives an entity with no URL and
     * resId 0. Each matching entry replaces the result, so with duplicates the last match wins.
     * For type 1 with sex 1 the second URL is used and needs at least two URLs; otherwise the
     * first is used, and a match with too few URLs leaves netUrl unset.
     */
    private VisualizeShowEntity buildVisualizeEntity(int type, List<VisualizeEntity> visualizeInfo, int sex) {
        VisualizeShowEntity resultEntity = new VisualizeShowEntity();
        if (visualizeInfo == null || visualizeInfo.isEmpty()) {
            return resultEntity;
        }
        for (VisualizeEntity entity : visualizeInfo) {
            if (entity.prop_type == type) {
                if (type == 1 && sex == 1) {
                    resultEntity = new VisualizeShowEntity();
                    if (entity.img_urls != null && entity.img_urls.size() > 1) {
                        resultEntity.netUrl = entity.img_urls.get(1);
                    }
                } else {
                    resultEntity = new VisualizeShowEntity();
                    if (entity.img_urls != null && entity.img_urls.size() > 0) {
                        resultEntity.netUrl = entity.img_urls.get(0);
                    }
                }
            }
        }
        return resultEntity;
    }
}
