/*
 * Binds a RecyclerView list of a student's study feed entries, each a QuickMultipleEntity whose
 * item type (1 to 13, plus 100) picks one of a few shared layouts. For each row, convert first
 * runs convertHeader to fill the parts the layouts have in common and to hide the PK labels. It
 * then calls a per-type method that sets the action button text and shows the extra labels, audio,
 * video or dress-up views that type needs. Taps on the content area or the button go to
 * handleDynamicClick, which switches on the view type again to open a page. The like button
 * changes the entity at once and sends request 708, undoing the change if it fails.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.course.LWHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.UnitPartListActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.UserDubActivity;
import com.pelbelor.xxxx.aphone.english.activity.mclass.StudentInfoFragmentActivity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.VisualizeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.util.AudioItemPlayer;
import com.pelbelor.xxxx.aphone.qiaokao.util.VideoPlayHelper;
import com.pelbelor.xxxx.aphone.summer.entity.PkSignUpInfoEntity;
import com.pelbelor.xxxx.aphone.summer.entity.QuickMultipleEntity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.OrderActivityLauncher;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.DateFormatUtil;
import zhl.common.utils.PreferenceUtil;

public class MySpaceStudyDynamicNewAdapter extends BaseMultiItemQuickAdapter<QuickMultipleEntity, BaseViewHolder> {
    /**
     * Host activity, used by convertDressUp to draw a dress-up figure inside a row.
     */
    private StudentInfoFragmentActivity activity;

    /**
     * Video player shared by all type 1 rows; it plays inside whatever view is passed to play and
     * is freed in release.
     */
    public VideoPlayHelper videoHelper;

    /**
     * Audio player shared by the type 2 and 3 rows; it also supplies the duration text shown next
     * to the play icon.
     */
    public AudioItemPlayer audioHelper;

    /**
     * Set by updateShowDicButton from a per-user preference.
     */
    private boolean showDicButton;

    public MySpaceStudyDynamicNewAdapter(StudentInfoFragmentActivity context) {
        // Starts with an empty list.
        super(new ArrayList<QuickMultipleEntity>());
        activity = context;

        videoHelper = new VideoPlayHelper(context);
        audioHelper = new AudioItemPlayer(context);

        // Several types share a layout: 2 and 3 use the short audio layout, 4 to 11 the short
        // image layout, and 12 and 13 the high image layout. The per-type convert methods make the
        // visible differences.
        addItemType(1, R.layout.item_classmate_video_high);
        addItemType(2, R.layout.item_classmate_audio_short);
        addItemType(3, R.layout.item_classmate_audio_short);
        addItemType(4, R.layout.item_classmate_img_short);
        addItemType(5, R.layout.item_classmate_img_short);
        addItemType(6, R.layout.item_classmate_img_short);
        addItemType(7, R.layout.item_classmate_img_short);
        addItemType(8, R.layout.item_classmate_img_short);
        addItemType(9, R.layout.item_classmate_img_short);
        addItemType(10, R.layout.item_classmate_img_short);
        addItemType(11, R.layout.item_classmate_img_short);
        addItemType(12, R.layout.item_classmate_img_high);
        addItemType(13, R.layout.item_classmate_img_high);

        // Type 100 has a layout but no case in convert's switch, so it gets only the shared header
        // binding.
        addItemType(100, R.layout.tab_other);

        // Fires for child views registered with holder.addOnClickListener. Of the two ids checked
        // here, only fl_video_container is registered that way, in convertDubVideo.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by the adapter position at the time of the tap.
                QuickMultipleEntity item = (QuickMultipleEntity) adapter.getItem(position);
                if (view.getId() == R.id.fl_video_container) {
                    playVideo(view, item);
                }

                if (view.getId() == R.id.iv_audio_play) {
                    audioHelper.onPlayClick(view, item);
                }
            }
        });
    }

    /**
     * 诗词PK
     */
    private void convertPoemPk(BaseViewHolder holder, QuickMultipleEntity dynamic, int position) {
        // The header has hidden the corner, rank and type labels. A PK row shows all three again,
        // puts its PK kind in the corner and fills rank and type from the entity.
        holder.setText(R.id.tv_btn, "挑战TA");
        holder.setVisible(R.id.iv_content, true);
        holder.setVisible(R.id.tv_corner, true);
        holder.setVisible(R.id.tv_pk_rank, true);
        holder.setVisible(R.id.tv_pk_type, true);
        // PK rows use this color for the rank text. Medal rows use a different color resource.
        holder.setTextColor(R.id.tv_pk_rank, ContextCompat.getColor(mContext, R.color.color_FF8C27));
        holder.setText(R.id.tv_corner, "诗词PK");
        holder.setText(R.id.tv_pk_rank, dynamic.studyDynamicEntity.pk_rank_name);
        holder.setText(R.id.tv_pk_type, dynamic.studyDynamicEntity.pk_type_name);
    }

    /**
     * 跟读
     */
    private void convertReadAudio(BaseViewHolder holder, QuickMultipleEntity dynamic, int position) {
        holder.setText(R.id.tv_btn, "我也去读");

        // The click handler below reads the item back from this tag.
        ImageView iv = holder.getView(R.id.iv_audio_play);
        iv.setTag(dynamic);

        // The duration is looked up only when an audio URL exists. Otherwise tv_audio_during is
        // not touched.
        if (!TextUtils.isEmpty(dynamic.studyDynamicEntity.audio_url)) {
            holder.setText(R.id.tv_audio_during, audioHelper.getDurationText(dynamic.studyDynamicEntity.audio_url));
        }

        // A direct listener on the icon, so this tap goes straight to audioHelper with the tagged
        // item.
        holder.setOnClickListener(R.id.iv_audio_play, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(v, (QuickMultipleEntity) v.getTag());
            }
        });
    }

    private void playAudio(View v, QuickMultipleEntity dynamic) {
        audioHelper.onPlayClick(v, dynamic);
    }

    /**
     * 背诵
     */
    private void convertReciteAudio(BaseViewHolder holder, QuickMultipleEntity dynamic, int position) {
        // Same binding as convertReadAudio; only the button text differs.
        holder.setText(R.id.tv_btn, "我也去背");

        ImageView iv = holder.getView(R.id.iv_audio_play);
        iv.setTag(dynamic);

        if (!TextUtils.isEmpty(dynamic.studyDynamicEntity.audio_url)) {
            holder.setText(R.id.tv_audio_during, audioHelper.getDurationText(dynamic.studyDynamicEntity.audio_url));
        }

        holder.setOnClickListener(R.id.iv_audio_play, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(v, (QuickMultipleEntity) v.getTag());
            }
        });

    }

    /**
     * 去学习
     */
    private void convertStudyButton(BaseViewHolder holder, QuickMultipleEntity dynamic, int position) {
        // Shows the content image with a study button. No extra labels.
        holder.setText(R.id.tv_btn, "去学习");
        holder.setVisible(R.id.iv_content, true);
    }

    /**
     * 我也去
     */
    private void convertJoinButton(BaseViewHolder holder, QuickMultipleEntity dynamic, int position) {
        // Same as convertStudyButton apart from the button text.
        holder.setText(R.id.tv_btn, "我也去");
        holder.setVisible(R.id.iv_content, true);
    }

    /**
     * 单词PK
     */
    private void convertWordPk(BaseViewHolder holder, QuickMultipleEntity dynamic, int position) {
        // Same pattern as the poem and math PK rows; only the corner text differs.
        holder.setText(R.id.tv_btn, "挑战TA");
        holder.setVisible(R.id.iv_content, true);
        holder.setVisible(R.id.tv_corner, true);
        holder.setVisible(R.id.tv_pk_rank, true);
        holder.setVisible(R.id.tv_pk_type, true);
        holder.setTextColor(R.id.tv_pk_rank, ContextCompat.getColor(mContext, R.color.color_FF8C27));
        holder.setText(R.id.tv_corner, "单词PK");
        holder.setText(R.id.tv_pk_rank, dynamic.studyDynamicEntity.pk_rank_name);
        holder.setText(R.id.tv_pk_type, dynamic.studyDynamicEntity.pk_type_name);
    }

    /**
     * 口算PK
     */
    private void convertMathPk(BaseViewHolder holder, QuickMultipleEntity dynamic, int position) {
        // Same pattern as the other PK rows, with its own corner text.
        holder.setText(R.id.tv_btn, "挑战TA");
        holder.setVisible(R.id.iv_content, true);
        holder.setVisible(R.id.tv_corner, true);
        holder.setVisible(R.id.tv_pk_rank, true);
        holder.setVisible(R.id.tv_pk_type, true);
        holder.setTextColor(R.id.tv_pk_rank, ContextCompat.getColor(mContext, R.color.color_FF8C27));
        holder.setText(R.id.tv_corner, "口算PK");
        holder.setText(R.id.tv_pk_rank, dynamic.studyDynamicEntity.pk_rank_name);
        holder.setText(R.id.tv_pk_type, dynamic.studyDynamicEntity.pk_type_name);
    }

    /**
     * 去学习（仅英语）
     */
    private void convertStudyOnly(BaseViewHolder holder, QuickMultipleEntity dynamic, int position) {
        // Same binding as convertStudyButton.
        holder.setText(R.id.tv_btn, "去学习");
        holder.setVisible(R.id.iv_content, true);
    }

    /**
     * 勋章日志
     */
    private void convertMedal(BaseViewHolder holder, QuickMultipleEntity dynamic, int position) {
        holder.setText(R.id.tv_btn, "去学习");
        holder.setVisible(R.id.iv_content, true);
        // Medal rows keep the corner hidden but show the rank label, filled with medal_name.
        holder.setVisible(R.id.tv_corner, false);
        holder.setVisible(R.id.tv_pk_rank, true);
        holder.setTextColor(R.id.tv_pk_rank, ContextCompat.getColor(mContext, R.color.color_00869e));
        holder.setText(R.id.tv_pk_rank, dynamic.studyDynamicEntity.medal_name);
    }

    /**
     * 配音视频
     */
    private void convertDubVideo(BaseViewHolder holder, QuickMultipleEntity dynamic, int position) {
        holder.setText(R.id.tv_btn, "去配音");
        // Registers the video container with the adapter's child-click mechanism, so a tap there
        // reaches the constructor's listener, which calls playVideo with that container.
        holder.addOnClickListener(R.id.fl_video_container);
        ImageView iv = holder.getView(R.id.iv_content);
        // A tap on the cover image plays too, passing the image's grandparent. This depends on
        // iv_content sitting two levels inside the view that play expects.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo((View) v.getParent().getParent(), dynamic);
            }
        });
    }

    private void playVideo(View v, QuickMultipleEntity dynamic) {
        // Both the video URL and the audio URL of the entry are handed to the helper.
        videoHelper.play(v,
                dynamic.studyDynamicEntity.video_url,
                dynamic.studyDynamicEntity.audio_url);
    }


    /**
     * 图文日志
     */
    private void convertTextImage(BaseViewHolder holder, QuickMultipleEntity dynamic, int position) {
        holder.setText(R.id.tv_btn, "我也去学");
        // convertHeader has already filled tv_content. Here it is made visible and set again, with
        // HTML markup rendered by Html.fromHtml and empty or null content shown as blank.
        holder.setVisible(R.id.tv_content, true);
        //需要解码
        if (TextUtils.isEmpty(dynamic.studyDynamicEntity.content)) {
            holder.setText(R.id.tv_content, "");
        } else {
            holder.setText(R.id.tv_content, Html.fromHtml(dynamic.studyDynamicEntity.content));
        }


        //背景ai图
        ImageView ai = holder.getView(R.id.iv_ai);
        ai.setVisibility(View.VISIBLE);
        // A corner radius of 6 dp is converted to pixels for the current density. The placeholder
        // shows while the image loads.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(mContext, 6.0F)))
                .placeholder(R.drawable.ic_load_book);
        Glide.with(mContext)
                .asBitmap()
                .load(dynamic.studyDynamicEntity.image_url)
                .apply(options)
                .into(ai);
    }

    /**
     * Binds the avatar, member badge, name, date, text, like state, content image and click
     * targets for every row.
     */
    private void convertHeader(BaseViewHolder holder, QuickMultipleEntity dyanmic, int position) {
        QuickMultipleEntity.StudyDynamicEntity dynamic = dyanmic.studyDynamicEntity;
        View corner = holder.getView(R.id.tv_corner);
        // Null checks are needed because not every layout contains the corner and PK views.
        if (corner != null) {
            corner.setVisibility(View.GONE);
        }
        View pkRank = holder.getView(R.id.tv_pk_rank);
        if (pkRank != null) {
            pkRank.setVisibility(View.GONE);
        }
        View pkType = holder.getView(R.id.tv_pk_type);
        if (pkType != null) {
            pkType.setVisibility(View.GONE);
        }

        ImageView head = holder.getView(R.id.iv_head);
        // The avatar is cropped to a circle, with the default head icon as placeholder.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.icon_user_head);

        Glide.with(mContext)
                .asBitmap()
                .load(dynamic.avatar_img)
                .apply(options)
                .into(head);

        //会员头像标识
        if (dynamic.if_member == 1) {
            // An if_member value of 1 shows the badge; any other value hides it.
            holder.setImageResource(R.id.iv_summer_vip, R.drawable.icon_user_head_vip);
            holder.setVisible(R.id.iv_summer_vip, true);
        } else {
            holder.setVisible(R.id.iv_summer_vip, false);
        }

        if (TextUtils.isEmpty(dynamic.nick_name)) {
            holder.setText(R.id.tv_name, "");
        } else {
            holder.setText(R.id.tv_name, dynamic.nick_name);
        }

        // add_time is formatted for display by DateFormatUtil.
        holder.setText(R.id.tv_date, DateFormatUtil.formatDate(dynamic.add_time));

        if (TextUtils.isEmpty(dynamic.content)) {
            holder.setText(R.id.tv_content, "");
        } else {
            holder.setText(R.id.tv_content, Html.fromHtml(dynamic.content));
        }
        //点赞
        if (dynamic.is_praise == 1) {
            // An is_praise value of 1 draws the filled heart; any other value draws the empty one.
            holder.setImageResource(R.id.iv_heart, R.drawable.my_space_item_heart);
        } else {
            holder.setImageResource(R.id.iv_heart, R.drawable.my_space_item_no_heart);
        }

        // Prefixing "" turns the int count into a String. This picks the text overload of setText
        // rather than the one that takes a string resource id.
        holder.setText(R.id.tv_good, "" + dynamic.praise);
        holder.setOnClickListener(R.id.iv_heart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //0->1  1->0
                dyanmic.studyDynamicEntity.is_praise = 1 - dyanmic.studyDynamicEntity.is_praise;
                // dynamic and dyanmic.studyDynamicEntity are the same object, so a change made
                // through either name is seen by the other and by later binds.
                if (dyanmic.studyDynamicEntity.is_praise == 1) {
                    // The count is raised on the entity before the request goes out. The heart is
                    // drawn from is_praise only when the Lottie animation ends; until then the
                    // heart view is hidden and the animation shows in its place.
                    holder.setText(R.id.tv_good, "" + ++dynamic.praise);
                    LottieAnimationView lottie = holder.getView(R.id.lottie_heart);

                    // INVISIBLE, not GONE, keeps the heart's space in the layout while the
                    // animation plays over it.
                    v.setVisibility(View.INVISIBLE);
                    lottie.setVisibility(View.VISIBLE);
                    lottie.playAnimation();
                    // Old listeners are cleared first, so repeated taps or rebinds of a recycled
                    // row don't pile up several end handlers on the same view.
                    lottie.removeAllAnimatorListeners();
                    lottie.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // is_praise is read when the animation ends. If the request has failed
                            // and rolled the flag back by then, the empty heart is drawn.
                            holder.setImageResource(R.id.iv_heart, dynamic.is_praise == 1 ? R.drawable.my_space_item_heart : R.drawable.my_space_item_no_heart);
                            v.setVisibility(View.VISIBLE);
                            lottie.setVisibility(View.INVISIBLE);
                        }
                    });
                } else {
                    // An unlike lowers the count and rebinds the row at once through
                    // notifyItemChanged, using the position captured when the row was bound.
                    holder.setText(R.id.tv_good, "" + --dyanmic.studyDynamicEntity.praise);
                    notifyItemChanged(position);
                }
                // Sent the same way for both like and unlike, using dynamic.id. A failed request
                // toggles the flag and count back and shows the error.
                RequestSender.send(RequestFactory.create(708, dynamic.id), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {

                    }

                    @Override
                    public void onFailure(Request2 request, String errorMsg) {
                        // Example: a like on a count of 5 sets is_praise to 1 and praise to 6. If
                        // it fails, is_praise flips to 0 and -1 is added, giving 5. An unlike from
                        // 6 to 5 that fails flips is_praise back to 1 and adds 1, giving 6.
                        dynamic.is_praise = 1 - dynamic.is_praise;
                        dynamic.praise += dynamic.is_praise == 1 ? 1 : -1;
                        // Rebinding the row makes convertHeader redraw the heart and count from
                        // the restored values.
                        notifyItemChanged(position);
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


        ImageView iv = holder.getView(R.id.iv_content);
        // Not every layout has iv_content, hence the null check.
        if (iv != null) {
            // An empty image_url skips the load and clears the previous row's picture.
            if (!TextUtils.isEmpty(dynamic.image_url)) {
                RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(mContext, 6.0F)))
                        .placeholder(R.drawable.ic_load_book);
                Glide.with(mContext)
                        .asBitmap()
                        .load(dynamic.image_url)
                        .apply(options1)
                        .into(iv);
            } else {
                Glide.with(mContext).clear(iv);
            }
        }

        View containerContent = holder.getView(R.id.ll_iv_content_container);
        // Both the content container and the button are tagged with the StudyDynamicEntity,
        // because handleDynamicClick casts the tag to that type.
        if (containerContent != null) {
            containerContent.setTag(dynamic);
            containerContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleDynamicClick(holder,dyanmic,v);
                }
            });
        }

        // tv_btn is used without a null check, so every layout bound here must contain it.
        View btn = holder.getView(R.id.tv_btn);
        btn.setTag(dynamic);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDynamicClick(holder,dyanmic,v);
            }
        });
    }

    /**
     * 日志区跳转，按holder的条目类型决定跳转目标
     */
    private void handleDynamicClick(BaseViewHolder holder, QuickMultipleEntity dyanmic, View v) {
        // Relies on the caller having tagged v with the row's StudyDynamicEntity. Any other tag
        // would make this cast fail.
        QuickMultipleEntity.StudyDynamicEntity entity = (QuickMultipleEntity.StudyDynamicEntity) v.getTag();

        // Uses the same type numbers as convert. Each case opens a page, and any other type does
        // nothing.
        switch (holder.getItemViewType()) {
            case 1:
                // Type 1 opens the dubbing page for the entry's user_submit_id.
                UserDubActivity.start(mContext, entity.user_submit_id);
                break;
            case 2:
                // Types 2, 3 and 9 all build an op_type 148 jump from the entry's subject and
                // course_type. They differ only in page_type: 4 for type 2, 3 for type 3 and 1 for
                // type 9.
                JumpOpEntity opRecite = new JumpOpEntity();
                opRecite.op_type = 148;
                opRecite.subject_id = entity.subject_id;
                opRecite.parameter = new HashMap<>();
                opRecite.parameter.put("page_type", 4);
                opRecite.parameter.put("course_type_id", entity.course_type);
                OrderActivityLauncher.jumpByOpType(mContext, opRecite, false);
                break;
            case 3:
                JumpOpEntity opRead = new JumpOpEntity();
                opRead.op_type = 148;
                opRead.subject_id = entity.subject_id;
                opRead.parameter = new HashMap<>();
                opRead.parameter.put("page_type", 3);
                opRead.parameter.put("course_type_id", entity.course_type);
                OrderActivityLauncher.jumpByOpType(mContext, opRead, false);
                break;
            case 4:
                // Topic web pages are chosen by topic_type: 1 with the English subject id for type
                // 4, 2 with math for type 5, and 3 with Chinese for type 11.
                CommonWebViewActivity.start(mContext, UrlConstants.TOPIC_URL + "?topic_type=1&subject_id=" + SubjectEnum.ENGLISH.getSubjectId(), false);
                break;
            case 5:
                // Only in this branch is request 720 sent, with argument 2. Example: if the first
                // returned entry has sign_up 1, the math topic page opens; any other sign_up
                // value, an empty or null list, or a failed request opens the business page with
                // business_id 5.
                if (OwnApplicationLike.isZheJiao()) {
                    RequestSender.send(RequestFactory.create(720, 2), new RequestCallback() {
                        @Override
                        public void onSuccess(Request2 request, AbsResult result) {
                            // The result payload is cast to a list of PkSignUpInfoEntity; only its
                            // first entry is checked.
                            List<PkSignUpInfoEntity> infoEntityList = (List<PkSignUpInfoEntity>) result.getT();
                            if (infoEntityList != null && infoEntityList.size() > 0) {
                                PkSignUpInfoEntity infoEntity = infoEntityList.get(0);
                                //已经报名
                                if (infoEntity.sign_up == 1) {
                                    CommonWebViewActivity.start(mContext, UrlConstants.TOPIC_URL + "?topic_type=2&subject_id=" + SubjectEnum.MATH.getSubjectId(), false);

                                } else { //没有报名
                                    CommonWebViewActivity.start(mContext, UrlConstants.BUSINESS_URL + "?business_id=5", false);
                                }
                            } else {
                                CommonWebViewActivity.start(mContext, UrlConstants.BUSINESS_URL + "?business_id=5", false);
                            }
                        }

                        @Override
                        public void onFailure(Request2 request, String errorMsg) {
                            //无信息也去报名
                            CommonWebViewActivity.start(mContext, UrlConstants.BUSINESS_URL + "?business_id=5", false);
                        }
                    });
                    // Returning skips the direct topic page below, since the page is opened later
                    // from the callback.
                    return;
                }

                CommonWebViewActivity.start(mContext, UrlConstants.TOPIC_URL + "?topic_type=2&subject_id=" + SubjectEnum.MATH.getSubjectId(), false);
                break;
            case 6:
                UnitPartListActivity.start(mContext, 10);
                break;
            case 7:
                // The link carries the signed-in user's period as learnPeriod.
                String link = UrlConstants.RESOURCE_URL + "?learnPeriod=" + OwnApplicationLike.getUserInfo().period;
                CommonWebViewActivity.start(mContext, link, false);
                break;
            case 8:
                LWHomeActivity.start(mContext, SubjectEnum.ENGLISH.getSubjectId());
                break;
            case 9:
                JumpOpEntity op = new JumpOpEntity();
                op.op_type = 148;
                op.subject_id = entity.subject_id;
                op.parameter = new HashMap<>();
                op.parameter.put("page_type", 1);
                op.parameter.put("course_type_id", entity.course_type);
                OrderActivityLauncher.jumpByOpType(mContext, op, false);
                break;
            case 10:
                CommonWebViewActivity.start(mContext, UrlConstants.MEDAL_URL, false);
                // Besides opening the medal page, this records an analytics event with a fixed
                // label.
                AnalyticsEvents.logMyMedalPage("个人空间动态-查看我的勋章");
                break;
            case 11:
                CommonWebViewActivity.start(mContext, UrlConstants.TOPIC_URL + "?topic_type=3&subject_id=" + SubjectEnum.CHINESE.getSubjectId(), false);
                break;
            case 12:
                // The course list link takes the entry's course_type and a fixed edition_id of 0.
                String linkDress = UrlConstants.AI_COURSE_LIST_URL+"?course_type_id="+dyanmic.studyDynamicEntity.course_type+"&edition_id=0";
                CommonWebViewActivity.start(mContext, linkDress, false);
                break;
            case 13:
                // Type 13 opens the mall page with mallId=2.
                CommonWebViewActivity.start(mContext, UrlConstants.MALL_URL + "?mallId=2", false);
                break;
            default:
                break;
        }
    }

    private void convertClaimMedal(BaseViewHolder holder, QuickMultipleEntity dynamic, int position) {
        // Unlike convertMedal, this shows the corner label as well, alongside the medal name in
        // the medal color.
        holder.setText(R.id.tv_btn, "我也要领");
        holder.setVisible(R.id.iv_content, true);
        holder.setVisible(R.id.tv_corner, true);
        holder.setVisible(R.id.tv_pk_rank, true);
        holder.setTextColor(R.id.tv_pk_rank, ContextCompat.getColor(mContext, R.color.color_00869e));
        holder.setText(R.id.tv_pk_rank, dynamic.studyDynamicEntity.medal_name);
        holder.setText(R.id.tv_corner, "勋章");
    }

    public void release() {
        // Frees both shared players; the host calls this when the list is no longer needed.
        videoHelper.release();
        audioHelper.release();
    }

    public void updateShowDicButton(Context context) {
        // The key joins a fixed prefix and the user's id, so each user has their own setting. A
        // missing value defaults to 0, which gives false; any positive value gives true.
        // notifyDataSetChanged then rebinds every row.
        showDicButton = PreferenceUtil.getInt(context, "KEY_SHOW_DICBTN" + OwnApplicationLike.getUserInfo().user_id, 0) > 0;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder holder, QuickMultipleEntity dynamicEs) {
        // Handed to the per-type methods; the like handler uses it to rebind this row.
        int position = holder.getAdapterPosition();
        Log.d("HHHH", "convert: position" + position);
        //所有共有布局属性
        convertHeader(holder, dynamicEs, position);

        // Types without a case, such as 100, keep just the header binding.
        switch (holder.getItemViewType()) {
            case 1:
                convertDubVideo(holder, dynamicEs, position);
                break;
            case 2:
                convertReciteAudio(holder, dynamicEs, position);
                break;
            case 3:
                convertReadAudio(holder, dynamicEs, position);
                break;
            case 4:
                convertWordPk(holder, dynamicEs, position);
                break;
            case 5:
                convertMathPk(holder, dynamicEs, position);
                break;
            case 6:
                convertStudyButton(holder, dynamicEs, position);
                break;
            case 7:
                convertJoinButton(holder, dynamicEs, position);
                break;
            case 8:
                convertStudyOnly(holder, dynamicEs, position);
                break;
            case 9:
                convertMedal(holder, dynamicEs, position);
                break;
            case 10:
                convertClaimMedal(holder, dynamicEs, position);
                break;
            case 11:
                convertPoemPk(holder, dynamicEs, position);
                break;
            case 12:
                convertTextImage(holder, dynamicEs, position);
                break;
            case 13:
                convertDressUp(holder, dynamicEs, position);
                break;
        }
    }

    private void convertDressUp(BaseViewHolder holder, QuickMultipleEntity dyanmic, int position) {
        holder.setText(R.id.tv_btn,"我也去换装");
        ImageView ai = holder.getView(R.id.iv_ai);
        // Type 12 shows iv_ai in this shared layout, while dress-up rows hide it.
        ai.setVisibility(View.GONE);

        View visualContainer = holder.getView(R.id.fl_visualize_container);
        View specialContainer = holder.getView(R.id.fl_suit_visualize_container);
        LottieAnimationView lottie =  holder.getView(R.id.lottie_suit);

        VisualizeEntity findEntity = findSuitVisualize(dyanmic.studyDynamicEntity.visualize_info);

        // If a suit item is found, the special container shows and its effect animation loads from
        // special_efficacy_url when that is not empty. Otherwise the activity draws the figure
        // from visualize_info.
        if (findEntity != null) {
            specialContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(findEntity.special_efficacy_url))
                lottie.setAnimationFromUrl(findEntity.special_efficacy_url);
        } else {
            specialContainer.setVisibility(View.GONE);
            // The activity draws into the row's fl_visualize_container, passing 150, the entry's
            // visualize_sex and false.
            activity.showVisualizeInfo(dyanmic.studyDynamicEntity.visualize_info,(ViewGroup)holder.getView(R.id.fl_visualize_container),150,dyanmic.studyDynamicEntity.visualize_sex,false);
        }

        // A tap on the figure area opens the mall page with no mallId.
        visualContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebViewActivity.start(mContext,UrlConstants.MALL_URL,false);
            }
        });
    }

    //查找6号装扮
    private VisualizeEntity findSuitVisualize(List<VisualizeEntity> visualizeEntities){
        // Returns the first item whose prop_type is 6, or null if none matches or the list is
        // empty. The for-each needs a non-null list.
        for (VisualizeEntity info : visualizeEntities){
            if(info.prop_type == 6){
                return info;
            }
        }
        return null;
    }
}
