/*
 * Binds a multi-type feed of classmates' study dynamics into a list through
 * BaseMultiItemQuickAdapter. The constructor maps each item type (1 to 13, and 100) to a layout.
 * convert first runs bindHeader, which resets the shared labels and fills the avatar, badge, name,
 * date, content and like control. It then runs the binder for the row's type to fill the body.
 * Taps on the content area or on tv_btn go to handleItemClick, which uses the same type to open an
 * activity, a web page or a JumpDispatcher route. All rows share one video helper and one audio
 * helper, and release() frees both.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.RspCatalogStudyLog;
import com.pelbelor.xxxx.aphone.download.DownloadPathUtil;
import com.pelbelor.xxxx.aphone.english.activity.course.LWHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.LWStartActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.UnitPartListActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.UserDubActivity;
import com.pelbelor.xxxx.aphone.english.activity.mclass.StudentInfoFragmentActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.LWDataSingleton;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.VisualizeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.TongXueQuanFragment;
import com.pelbelor.xxxx.aphone.qiaokao.util.AudioItemPlayer;
import com.pelbelor.xxxx.aphone.summer.entity.PkSignUpInfoEntity;
import com.pelbelor.xxxx.aphone.summer.entity.QuickMultipleEntity;
import com.pelbelor.xxxx.aphone.ui.DubGSYVideoPlayer;
import com.pelbelor.xxxx.aphone.ui.SchoolmateCircleDubVideo;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import com.pelbelor.xxxx.aphone.util.ResourceDownloader;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.util.video.VideoPlayerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.request.Request2;
import zhl.common.utils.DateFormatUtil;
import zhl.common.utils.PreferenceUtil;

/**
 * Every row is a QuickMultipleEntity whose studyDynamicEntity carries the fields that the binders
 * and click handlers read.
 */
public class ClassMateAdapter extends BaseMultiItemQuickAdapter<QuickMultipleEntity, BaseViewHolder> {

    private static final String haveVideoTag = "isHaveVideoTag";
    public SchoolmateCircleDubVideo dubVideo;
    //视频音频播放帮助类
    public VideoPlayerHelper videoHelper;
    /**
     * Shared by every audio row: the audio binders ask it for duration text, and play clicks hand
     * it the tapped view together with the entity.
     */
    public AudioItemPlayer audioHelper;

    /**
     * Taken from the fragment at construction and used only to build audioHelper.
     */
    private FragmentActivity activity;
    /**
     * bindSuitVisualize hands drawing of visualize_info to this fragment when the row has no suit
     * entry.
     */
    private TongXueQuanFragment fragment;
    /**
     * Passed as the last argument of every trackDynamicAction call here, so each analytics event
     * carries the circle name.
     */
    private String circleTitle="同学圈";

    /**
     * Filled by fetchWordsAndStart and cleared before each fill, so it holds only the audio files
     * from the latest request that are not yet on disk.
     */
    private List<ResourceFileEn> downloadList=new ArrayList<>();
    /**
     * The fragment's activity and context are read once here, so they must be available when the
     * adapter is built; the list starts empty and is filled later through the base adapter.
     */
    public ClassMateAdapter(TongXueQuanFragment fragment) {
        super(new ArrayList<>());
        this.activity = fragment.getActivity();
        this.fragment=fragment;
        // One player is built for the whole adapter, with its fullscreen, title and back controls
        // hidden. Muting is switched on through the GSYVideoManager singleton, not on this player
        // alone.
        DubGSYVideoPlayer player = new DubGSYVideoPlayer(fragment.getContext());
        player.getFullscreenButton().setVisibility(View.INVISIBLE);
        player.getTitleTextView().setVisibility(View.INVISIBLE);
        player.getBackButton().setVisibility(View.INVISIBLE);
        GSYVideoManager.instance().setNeedMute(true);
        videoHelper = new VideoPlayerHelper(player);
        audioHelper = new AudioItemPlayer(activity);
        // Layouts are shared: types 2 and 3 use the short audio layout, 4 to 11 the short image
        // layout, and 12 and 13 the tall image layout. For this reason the binders switch the
        // corner and PK labels on per type.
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
        // convert has no case for type 100, so only bindHeader runs for these rows.
        addItemType(100, R.layout.tab_other);

        // Only children registered with helper.addOnClickListener reach this listener. Among the
        // shown binders, only bindDubVideo registers one (fl_video_container); iv_audio_play gets
        // its own listener in the audio binders.
        setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QuickMultipleEntity entity = (QuickMultipleEntity) adapter.getItem(position);

                //视频播放
                if (view.getId() == R.id.fl_video_container) {
                    playVideo(view, entity);
                }
                //音频播放
                if (view.getId() == R.id.iv_audio_play) {
                    audioHelper.onPlayClick(view, entity);
                }

            }
        });

    }


    @Override
    protected void convert(BaseViewHolder helper, QuickMultipleEntity item) {
        // The position is captured once per bind. The like handlers in bindHeader reuse this value
        // for notifyItemChanged instead of reading it again.
        int position = helper.getAdapterPosition();
        Log.d("HHHH","convert: position"+position);
        // bindHeader runs before the switch so that its reset of tv_corner, tv_pk_rank and
        // tv_pk_type happens first. Each binder then turns on only what it needs. For example,
        // type 9 shows tv_pk_rank but leaves tv_pk_type hidden.
        bindHeader(helper, item, position);
        // The value is the type registered for this row's item, and it selects one binder below.
        // Types with no case get header content only.
        switch (helper.getItemViewType()) {
            case 1:
                bindDubVideo(helper, item, position);
                break;
            case 2:
                bindReciteAudio(helper, item, position);
                break;
            case 3:
                bindReadAudio(helper, item, position);
                break;
            case 4:
                bindWordPk(helper, item, position);
                break;
            case 5:
                bindMathPk(helper, item, position);
                break;
            case 6:
                bindLearnCard(helper, item, position);
                break;
            case 7:
                bindGoImage(helper, item, position);
                break;
            case 8:
                bindLearnBanner(helper, item, position);
                break;
            case 9:
                bindStudyMedal(helper, item, position);
                break;
            case 10:
                bindMedalClaim(helper, item, position);
                break;
            case 11:
                bindPoemPk(helper, item, position);
                break;
            case 12:
                bindAiBanner(helper, item, position);
                break;
            case 13:
                bindSuitVisualize(helper, item, position);
                break;
            default:
                break;
        }
    }

    /**
     * Shows url in iv_content with 8dp rounded corners. An empty url clears the previous image and
     * cancels any load still on its way, so a recycled row shows none. A null imageView is skipped,
     * because not every layout sharing these binders is guaranteed to hold iv_content.
     */
    private void loadContentImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // 8dp is converted to pixels for the device density before the corner radius is
            // applied.
            RequestOptions requestOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext, 8)));
            Glide.with(mContext).asBitmap().load(url)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Binds type 5. It shows the content image, the corner label and both PK labels, with the rank
     * text in orange. It differs from bindWordPk and bindPoemPk only in the corner text.
     */
    private void bindMathPk(BaseViewHolder helper, QuickMultipleEntity entity, int position) {
        helper.setText(R.id.tv_btn, "挑战TA");
        helper.setVisible(R.id.iv_content, true);
        ImageView imageView = helper.getView(R.id.iv_content);
        loadContentImage(imageView, entity.studyDynamicEntity.image_url);
        helper.setVisible(R.id.tv_corner, true);
        helper.setVisible(R.id.tv_pk_rank, true);
        helper.setVisible(R.id.tv_pk_type, true);
        helper.setTextColor(R.id.tv_pk_rank, ContextCompat.getColor(mContext, R.color.color_FF8C27));
        helper.setText(R.id.tv_corner, "口算PK");
        helper.setText(R.id.tv_pk_rank, entity.studyDynamicEntity.pk_rank_name);
        helper.setText(R.id.tv_pk_type,entity.studyDynamicEntity.pk_type_name);
    }

    /**
     * Binds type 9. tv_corner is hidden and tv_pk_type keeps the hidden state set by bindHeader,
     * so only the medal name shows, in the same teal used by bindMedalClaim.
     */
    private void bindStudyMedal(BaseViewHolder helper, QuickMultipleEntity entity, int position) {
        helper.setText(R.id.tv_btn, "去学习");
        helper.setVisible(R.id.iv_content, true);
        ImageView imageView = helper.getView(R.id.iv_content);
        loadContentImage(imageView, entity.studyDynamicEntity.image_url);
        helper.setVisible(R.id.tv_corner, false);
        helper.setVisible(R.id.tv_pk_rank, true);
        helper.setTextColor(R.id.tv_pk_rank, ContextCompat.getColor(mContext, R.color.color_00869e));
        helper.setText(R.id.tv_pk_rank, entity.studyDynamicEntity.medal_name);
    }

    /**
     * Binds type 1. The video container is registered for the adapter's child click listener, and
     * a tap on the cover image also starts playback.
     */
    private void bindDubVideo(final BaseViewHolder helper, QuickMultipleEntity entity, int position) {
        helper.setText(R.id.tv_btn, "去配音");
        helper.addOnClickListener(R.id.fl_video_container);
        helper.setVisible(R.id.iv_content, true);
        ImageView imageView = helper.getView(R.id.iv_content);
        loadContentImage(imageView, entity.studyDynamicEntity.image_url);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Climbs two levels above the tapped image to reach the host view. playVideo casts
                // that view to ViewGroup and attaches the player to it, so changing the nesting in
                // item_classmate_video_high changes what this reaches.
                playVideo((View) v.getParent().getParent(), entity);

            }
        });
    }

    /**
     * Binds type 13. When visualize_info holds a suit entry (prop_type 6), the suit container is
     * shown and its Lottie view is loaded from special_efficacy_url, if one is given. Otherwise
     * the suit container is hidden and the fragment renders the list into fl_visualize_container
     * at size 160 with visualize_sex.
     */
    private void bindSuitVisualize(final BaseViewHolder helper, QuickMultipleEntity entity, int position) {
        helper.setText(R.id.tv_btn, "我也去换装");
        // Types 12 and 13 share the tall image layout, so iv_ai is hidden here in case a recycled
        // row last showed an AI banner.
        helper.setVisible(R.id.iv_ai, false);
        ViewGroup container=helper.getView(R.id.fl_visualize_container);
        View suitContainer=helper.getView(R.id.fl_suit_visualize_container);
        LottieAnimationView suitAnimation=helper.getView(R.id.lottie_suit);
        VisualizeEntity suitVisualizeEntity=findSuitVisualize(entity.studyDynamicEntity.visualize_info);
        if (suitVisualizeEntity!=null){
            suitContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(suitVisualizeEntity.special_efficacy_url)){
                suitAnimation.setAnimationFromUrl(suitVisualizeEntity.special_efficacy_url);
            }
        }else{
            suitContainer.setVisibility(View.GONE);
            fragment.renderVisualizeView(entity.studyDynamicEntity.visualize_info,(ViewGroup) helper.getView(R.id.fl_visualize_container),160,entity.studyDynamicEntity.visualize_sex,false);
        }
    }

    /**
     * Binds type 10. It matches bindStudyMedal, but the corner label is shown and set to the medal
     * text.
     */
    private void bindMedalClaim(BaseViewHolder helper, final QuickMultipleEntity entity, int position) {
        helper.setText(R.id.tv_btn, "我也要领");
        helper.setVisible(R.id.iv_content, true);
        ImageView imageView = helper.getView(R.id.iv_content);
        loadContentImage(imageView, entity.studyDynamicEntity.image_url);
        helper.setVisible(R.id.tv_corner, true);
        helper.setVisible(R.id.tv_pk_rank, true);
        helper.setTextColor(R.id.tv_pk_rank, ContextCompat.getColor(mContext, R.color.color_00869e));
        helper.setText(R.id.tv_pk_rank, entity.studyDynamicEntity.medal_name);
        helper.setText(R.id.tv_corner, "勋章");


    }

    /**
     * Binds type 11. It is the PK pattern again, with the rank in orange and its own corner label.
     */
    private void bindPoemPk(BaseViewHolder helper, QuickMultipleEntity entity, int position) {
        helper.setText(R.id.tv_btn, "挑战TA");
        helper.setVisible(R.id.iv_content, true);
        ImageView imageView = helper.getView(R.id.iv_content);
        loadContentImage(imageView, entity.studyDynamicEntity.image_url);
        helper.setVisible(R.id.tv_corner, true);
        helper.setVisible(R.id.tv_pk_rank, true);
        helper.setVisible(R.id.tv_pk_type, true);
        helper.setTextColor(R.id.tv_pk_rank, ContextCompat.getColor(mContext, R.color.color_FF8C27));
        helper.setText(R.id.tv_corner, "诗词PK");
        helper.setText(R.id.tv_pk_rank, entity.studyDynamicEntity.pk_rank_name);
        helper.setText(R.id.tv_pk_type,entity.studyDynamicEntity.pk_type_name);
    }



    /**
     * Binds type 3. It differs from bindReciteAudio only in the button text.
     */
    private void bindReadAudio(BaseViewHolder helper, final QuickMultipleEntity entity, int position) {
        helper.setText(R.id.tv_btn, "我也去读");
        // The entity is stored on the play button. The click reads it back from the tag, so a
        // recycled button always plays the entity of its latest bind.
        helper.getView(R.id.iv_audio_play).setTag(entity);
        if (!TextUtils.isEmpty(entity.studyDynamicEntity.audio_url)) {
            // The duration text is only set when an audio URL exists. Otherwise tv_audio_during
            // is cleared.
            helper.setText(R.id.tv_audio_during, audioHelper.getDurationText(entity.studyDynamicEntity.audio_url));
        } else {
            helper.setText(R.id.tv_audio_during, "");
        }
        helper.setOnClickListener(R.id.iv_audio_play, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(v, (QuickMultipleEntity) v.getTag());
            }
        });

    }

    /**
     * Binds type 2. The tag and duration handling match bindReadAudio: with no audio_url, the
     * duration text is emptied.
     */
    private void bindReciteAudio(BaseViewHolder helper, final QuickMultipleEntity entity, int position) {
        helper.setText(R.id.tv_btn, "我也去背");
        helper.getView(R.id.iv_audio_play).setTag(entity);
        if (!TextUtils.isEmpty(entity.studyDynamicEntity.audio_url)) {
            helper.setText(R.id.tv_audio_during, audioHelper.getDurationText(entity.studyDynamicEntity.audio_url));
        } else {
            helper.setText(R.id.tv_audio_during, "");
        }

        helper.setOnClickListener(R.id.iv_audio_play, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(v, (QuickMultipleEntity) v.getTag());
            }
        });
    }

    /**
     * Binds type 6 with just the button text and the content image.
     */
    private void bindLearnCard(BaseViewHolder helper, QuickMultipleEntity entity, int position) {
        helper.setText(R.id.tv_btn, "去学习");
        helper.setVisible(R.id.iv_content, true);
        ImageView imageView = helper.getView(R.id.iv_content);
        loadContentImage(imageView, entity.studyDynamicEntity.image_url);
    }

    /**
     * Binds type 7 with just the button text and the content image.
     */
    private void bindGoImage(BaseViewHolder helper, QuickMultipleEntity entity, int position) {
        helper.setText(R.id.tv_btn, "我也去");
        helper.setVisible(R.id.iv_content, true);
        ImageView imageView = helper.getView(R.id.iv_content);
        loadContentImage(imageView, entity.studyDynamicEntity.image_url);
    }

    /**
     * Binds type 4. It is the PK pattern, with the rank in orange.
     */
    private void bindWordPk(BaseViewHolder helper, QuickMultipleEntity entity, int position) {
        helper.setText(R.id.tv_btn, "挑战TA");
        helper.setVisible(R.id.iv_content, true);

        ImageView imageView = helper.getView(R.id.iv_content);
        loadContentImage(imageView, entity.studyDynamicEntity.image_url);
        helper.setVisible(R.id.tv_corner, true);
        helper.setVisible(R.id.tv_pk_rank, true);
        helper.setVisible(R.id.tv_pk_type, true);
        helper.setTextColor(R.id.tv_pk_rank, ContextCompat.getColor(mContext, R.color.color_FF8C27));

        helper.setText(R.id.tv_corner, "单词PK");
        helper.setText(R.id.tv_pk_rank, entity.studyDynamicEntity.pk_rank_name);
        helper.setText(R.id.tv_pk_type,entity.studyDynamicEntity.pk_type_name);
    }

    /**
     * Binds type 8 with just the button text and the content image.
     */
    private void bindLearnBanner(BaseViewHolder helper, QuickMultipleEntity entity, int position) {
        helper.setText(R.id.tv_btn, "去学习");
        helper.setVisible(R.id.iv_content, true);

        ImageView imageView = helper.getView(R.id.iv_content);
        loadContentImage(imageView, entity.studyDynamicEntity.image_url);
    }


    /**
     * Binds type 12. It shows iv_ai and loads image_url into it directly with 8dp rounded corners,
     * rather than through loadContentImage.
     */
    private void bindAiBanner(BaseViewHolder helper, QuickMultipleEntity entity, int position) {
        helper.setText(R.id.tv_btn, "我也去学");
        ImageView image = helper.getView(R.id.iv_ai);
        image.setVisibility(View.VISIBLE);

        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext, 8)));
        Glide.with(mContext).asBitmap().load(entity.studyDynamicEntity.image_url)
                .apply(requestOptions)
                .into(image);
    }

    /**
     * Scans the list in order and returns the first entry whose prop_type is 6, or null if none
     * has it. For example, entries with prop_type 2, 6, 6 return the second one, and an empty list
     * returns null.
     */
    private VisualizeEntity findSuitVisualize(List<VisualizeEntity> visualizeEntityList){
        VisualizeEntity targetVisualizeEntity=null;
        for (VisualizeEntity visualizeEntity:visualizeEntityList){
            if (visualizeEntity.prop_type==6){
                targetVisualizeEntity=visualizeEntity;
                break;
            }
        }
        return targetVisualizeEntity;
    }

    /**
     * Fills the parts common to all layouts, then wires the avatar, like, content and button
     * clicks. Every handler captures this bind's entity and position.
     */
    private void bindHeader(final BaseViewHolder helper, final QuickMultipleEntity entity, final int position) {

        final QuickMultipleEntity.StudyDynamicEntity studyDynamic = entity.studyDynamicEntity;
        // Each optional label is null-checked because not every layout has it, then hidden so that
        // the type binders start from a clean state.
        View v=helper.getView(R.id.tv_corner);
        if (v!=null){
            v.setVisibility(View.GONE);
        }
        v=helper.getView(R.id.tv_pk_rank);
        if (v!=null){
            v.setVisibility(View.GONE);
        }
        v=helper.getView(R.id.tv_pk_type);
        if (v!=null){
            v.setVisibility(View.GONE);
        }

        // The avatar is circle-cropped, and the placeholder shows until the load finishes or when
        // it fails.
        final ImageView head = helper.getView(R.id.iv_head);
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.icon_user_head);
        Glide.with(mContext).asBitmap().load(studyDynamic.avatar_img)
                .apply(requestOptions)
                .into(head);

        // A tap on the avatar logs the action and opens the info screen for the poster's uid.
        helper.setOnClickListener(R.id.iv_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackDynamicAction("头像", entity.dynamicName(), Constants.getSubjectName(entity.studyDynamicEntity.subject_id),circleTitle);
                StudentInfoFragmentActivity.start(mContext, studyDynamic.uid);
            }
        });

        //设置vip
        if (studyDynamic.if_member == 1) {
            helper.setImageResource(R.id.iv_summer_vip, R.drawable.icon_user_head_vip);
            helper.setVisible(R.id.iv_summer_vip, true);
        } else {
            helper.setImageResource(R.id.iv_summer_vip, R.drawable.icon_user_head_vip_gray);
            helper.setVisible(R.id.iv_summer_vip, true);
        }

        // Null or empty names and contents are written as empty strings, so a recycled row never
        // keeps the previous row's text.
        if (TextUtils.isEmpty(studyDynamic.nick_name)) {
            helper.setText(R.id.tv_name, "");
        } else {
            helper.setText(R.id.tv_name, studyDynamic.nick_name);
        }
        helper.setText(R.id.tv_date, DateFormatUtil.format(studyDynamic.add_time));

        if (TextUtils.isEmpty(studyDynamic.content)) {
            helper.setText(R.id.tv_content, "");
        } else {
            // Content is parsed as HTML, so markup in it is shown styled rather than as raw tags.
            helper.setText(R.id.tv_content, Html.fromHtml(studyDynamic.content));
        }

        if (studyDynamic.is_praise == 1) {
            helper.setImageResource(R.id.iv_heart, R.drawable.my_space_item_heart);
        } else {
            helper.setImageResource(R.id.iv_heart, R.drawable.my_space_item_no_heart);
        }
        // The count is shown as plain text. The like handler below changes both this text and the
        // entity's praise field.
        helper.setText(R.id.tv_good, studyDynamic.praise + "");
        helper.setOnClickListener(R.id.iv_heart, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AnalyticsEvents.trackDynamicAction("点赞", entity.dynamicName(), Constants.getSubjectName(entity.studyDynamicEntity.subject_id),circleTitle);
                // Flips is_praise between 0 and 1 (0 becomes 1, 1 becomes 0). The local state
                // changes before the request is sent.
                entity.studyDynamicEntity.is_praise = 1 - entity.studyDynamicEntity.is_praise;
                if (entity.studyDynamicEntity.is_praise == 1) {
                    // A like updates the count right away, for example praise 5 shows 6. The heart
                    // is hidden while the Lottie view plays, and the icon is set from is_praise in
                    // onAnimationEnd.
                    helper.setText(R.id.tv_good, ++studyDynamic.praise + "");
                    final LottieAnimationView animationView = helper.getView(R.id.lottie_heart);
                    v.setVisibility(View.INVISIBLE);
                    animationView.setVisibility(View.VISIBLE);
                    animationView.playAnimation();
                    // Earlier listeners are removed before the new one is added. Otherwise
                    // repeated likes on a recycled view would stack end callbacks from older
                    // binds.
                    animationView.removeAllAnimatorListeners();
                    animationView.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Restores the static heart, drawn from is_praise, and hides the
                            // animation so the row looks the same as a freshly bound item.
                            helper.setImageResource(R.id.iv_heart, studyDynamic.is_praise == 1 ? R.drawable.my_space_item_heart : R.drawable.my_space_item_no_heart);
                            v.setVisibility(View.VISIBLE);
                            animationView.setVisibility(View.INVISIBLE);
                        }

                    });
                } else {
                    // An unlike shows the lowered count at once, for example 5 becomes 4. It then
                    // lowers praise and rebinds the row so bindHeader redraws the empty heart.
                    helper.setText(R.id.tv_good, studyDynamic.praise - 1 + "");
                    entity.studyDynamicEntity.praise--;
                    notifyItemChanged(position);
                }

                // Request 708 is sent with the dynamic id for both like and unlike. A failed
                // request toggles the flag and count back and shows the error.
                RequestSender.send(RequestFactory.create(708, studyDynamic.id), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {

                    }

                    @Override
                    public void onFailure(Request2 request, String msg) {
                        // Rolls back the optimistic change by flipping is_praise again and undoing
                        // the count step. A failed like at praise 6 goes back to is_praise 0 and
                        // praise 5; a failed unlike at praise 4 goes back to is_praise 1 and
                        // praise 5.
                        studyDynamic.is_praise = 1 - studyDynamic.is_praise;
                        studyDynamic.praise += studyDynamic.is_praise == 1 ? 1 : -1;
                        // Rebinds by the position captured at bind time, so the restored heart and
                        // count are drawn from the entity.
                        notifyItemChanged(position);
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        //内容的点击事件
        View layContainer = helper.getView(R.id.ll_iv_content_container);
        if (layContainer != null) {
            // handleItemClick reads the dynamic back from the tapped view's tag, so both the
            // container and the button must carry it.
            layContainer.setTag(studyDynamic);
            layContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleItemClick(helper, entity, v);
                }
            });
        }

        //按钮的点击事件
        View btn = helper.getView(R.id.tv_btn);
        btn.setTag(studyDynamic);
        // The action button and the content container both send their taps to the same handler.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(helper, entity, v);
            }
        });
    }

    /**
     * Dispatches by the row's view type. Types 2, 3 and 9 build a route with op_type 148 and
     * page_type 4, 3 and 1. Types 4, 5 and 11 open topic pages with topic_type 1, 2 and 3. The
     * other types open fixed screens or pages, and any unlisted type does nothing.
     */
    private void handleItemClick(BaseViewHolder helper, QuickMultipleEntity entity, View v) {
        QuickMultipleEntity.StudyDynamicEntity studyDynamicBtn = (QuickMultipleEntity.StudyDynamicEntity) v.getTag();
        switch (helper.getItemViewType()) {
            case 1: {
                UserDubActivity.start(mContext, studyDynamicBtn.user_submit_id);
                AnalyticsEvents.trackUserDubEnter("同学圈");
            }
            break;
            case 2: {
                // The route carries the dynamic's subject_id and its course_type as
                // course_type_id, and JumpDispatcher resolves the destination.
                JumpOpEntity jumpOpEntity=new JumpOpEntity();
                jumpOpEntity.op_type= 148;
                jumpOpEntity.subject_id=studyDynamicBtn.subject_id;
                jumpOpEntity.parameter=new HashMap<>();
                jumpOpEntity.parameter.put("page_type",4);
                jumpOpEntity.parameter.put("course_type_id",studyDynamicBtn.course_type);
                JumpDispatcher.jump(mContext,jumpOpEntity,false);
            }
            break;
            case 3: {
                JumpOpEntity jumpOpEntity=new JumpOpEntity();
                jumpOpEntity.op_type= 148;
                jumpOpEntity.subject_id=studyDynamicBtn.subject_id;
                jumpOpEntity.parameter=new HashMap<>();
                jumpOpEntity.parameter.put("page_type",3);
                jumpOpEntity.parameter.put("course_type_id",studyDynamicBtn.course_type);
                JumpDispatcher.jump(mContext,jumpOpEntity,false);
            }
            break;
            case 4: {
                AnalyticsEvents.trackDynamicAction("去PK", entity.dynamicName(), Constants.getSubjectName(studyDynamicBtn.subject_id),circleTitle);
                // The subject id in the URL is always English here, whatever subject the dynamic
                // carries; only the analytics call uses the dynamic's subject.
                CommonWebViewActivity.start(mContext,UrlConstants.TOPIC_URL+"?topic_type=1&subject_id="+ SubjectEnum.ENGLISH.getSubjectId(),false);
            }
            break;
            case 5: {
                //口算pk
                AnalyticsEvents.trackDynamicAction("去PK", entity.dynamicName(), Constants.getSubjectName(studyDynamicBtn.subject_id),circleTitle);
                //浙教版先查询报名状态，已报名进入PK，否则进入报名页
                if (OwnApplicationLike.isZheJiao()){
                    // Request 720 is sent with argument 2. If the first returned entry has sign_up
                    // == 1, the math topic page opens. A null or empty list, any other sign_up
                    // value, or a failed request opens the business page with business_id=5. Every
                    // outcome opens some page.
                    RequestSender.send(RequestFactory.create(720,2), new RequestCallback() {
                        @Override
                        public void onSuccess(Request2 request, AbsResult result) {
                            List<PkSignUpInfoEntity> list= (List<PkSignUpInfoEntity>) result.getT();
                            if (list!=null&&list.size()>0){
                                //已报名
                                if (list.get(0).sign_up==1){
                                    CommonWebViewActivity.start(mContext,UrlConstants.TOPIC_URL+"?topic_type=2&subject_id="+ SubjectEnum.MATH.getSubjectId(),false);
                                }else{
                                    CommonWebViewActivity.start(mContext,UrlConstants.BUSINESS_URL+"?business_id=5",false);
                                }
                            }else {
                                CommonWebViewActivity.start(mContext,UrlConstants.BUSINESS_URL+"?business_id=5",false);
                            }

                        }

                        @Override
                        public void onFailure(Request2 request, String msg) {
                            CommonWebViewActivity.start(mContext,UrlConstants.BUSINESS_URL+"?business_id=5",false);

                        }
                    });
                }else {
                    CommonWebViewActivity.start(mContext,UrlConstants.TOPIC_URL+"?topic_type=2&subject_id="+ SubjectEnum.MATH.getSubjectId(),false);
                }

            }
            break;
            case 6: {
                AnalyticsEvents.trackDynamicAction("去学习", entity.dynamicName(), Constants.getSubjectName(studyDynamicBtn.subject_id),circleTitle);
                UnitPartListActivity.start(mContext, 10);
            }
            break;
            case 7: {
                AnalyticsEvents.trackDynamicAction("去学习", entity.dynamicName(), Constants.getSubjectName(studyDynamicBtn.subject_id),circleTitle);

                // The user's period is appended as a query value; for example, period 2 gives
                // ?learnPeriod=2.
                String url = UrlConstants.RESOURCE_URL + "?learnPeriod=" + OwnApplicationLike.getUserInfo().period;
                CommonWebViewActivity.start(mContext, url,false);

            }
            break;
            case 8: {
                AnalyticsEvents.trackDynamicAction("去听写", entity.dynamicName(), Constants.getSubjectName(studyDynamicBtn.subject_id),circleTitle);
                LWHomeActivity.start(mContext, SubjectEnum.ENGLISH.getSubjectId());
            }
            break;
            case 9: {
                JumpOpEntity jumpOpEntity=new JumpOpEntity();
                jumpOpEntity.op_type= 148;
                jumpOpEntity.subject_id=studyDynamicBtn.subject_id;
                jumpOpEntity.parameter=new HashMap<>();
                jumpOpEntity.parameter.put("page_type",1);
                jumpOpEntity.parameter.put("course_type_id",studyDynamicBtn.course_type);
                JumpDispatcher.jump(mContext,jumpOpEntity,false);
            }
            break;
            case 10: {
                // Two analytics events are sent, one for the dynamic action and one for the medal
                // view, around the page opening.
                AnalyticsEvents.trackDynamicAction("查看我的勋章", entity.dynamicName(), Constants.getSubjectName(studyDynamicBtn.subject_id),circleTitle);
                CommonWebViewActivity.start(mContext, UrlConstants.MEDAL_URL,false);
                AnalyticsEvents.trackMedalView("个人空间动态-查看我的勋章");

            }
            break;
            case 11: {
                AnalyticsEvents.trackDynamicAction("去PK", entity.dynamicName(), Constants.getSubjectName(studyDynamicBtn.subject_id),circleTitle);
                CommonWebViewActivity.start(mContext,UrlConstants.TOPIC_URL+"?topic_type=3&subject_id="+ SubjectEnum.CHINESE.getSubjectId(),false);
            }
            break;
            case 12:{
                // course_type goes straight into the query; for example, course_type 7 gives
                // ?course_type_id=7&edition_id=0.
                String url =UrlConstants.AI_COURSE_LIST_URL+"?course_type_id="+entity.studyDynamicEntity.course_type+"&edition_id=0";
                CommonWebViewActivity.start(mContext,url,false);
            }
            break;
            case 13: {
                CommonWebViewActivity.start(mContext, UrlConstants.MALL_URL +"?mallId=2",false);

            }
            break;
        }
    }

    /**
     * Delegates to audioHelper, which gets the tapped button and the entity read from its tag.
     */
    private void playAudio(View view, QuickMultipleEntity entity) {
        audioHelper.onPlayClick(view, entity);
    }

    /**
     * The "player" tag marks a container that already has the player attached, so further taps on
     * it do not attach again. The helper gets both video_url and audio_url.
     */
    private void playVideo(View view, QuickMultipleEntity entity) {
        if (view.getTag() == null) {
            view.setTag("player");
            videoHelper.attachTo(((ViewGroup) view), entity.studyDynamicEntity.video_url, entity.studyDynamicEntity.audio_url);
        }
    }

    /**
     * Reads a per-user preference (default 0) and sends request 520 with it, the Chinese subject
     * id and 50. Words are built and the screen starts only when the response has content and a
     * saved Chinese study log exists. A failure, empty content or a missing log does nothing.
     */
    private void fetchWordsAndStart() {
        int showDicBtn = PreferenceUtil.getInt(mContext, "KEY_SHOW_DICBTN" + OwnApplicationLike.getUserInfo().user_id, 0);

        RequestSender.send(RequestFactory.create(520, showDicBtn, SubjectEnum.CHINESE.getSubjectId(),50), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {

                CourseResourceEntity courseResourceEntity = (CourseResourceEntity) result.getT();

                RspCatalogStudyLog logEntity = (RspCatalogStudyLog) PreferenceUtil.getObject(mContext,
                        Constants.getSyncStudyLogKey(SubjectEnum.CHINESE.getSubjectId()));

                List<MaterialEntity> content = courseResourceEntity.content;
                if (!(content == null || content.size() == 0) && logEntity != null) {

                    ArrayList<ReciteWordEntity> tempList = new ArrayList<>();
                    for (int i = 0; i < courseResourceEntity.content.size(); i++) {
                        ReciteWordEntity myWordEntity = new ReciteWordEntity();
                        // Both audio fields are taken from cn_word_audio_url. chinese_text comes
                        // from cn_word_pron and english_text from cn_word_name.
                        myWordEntity.audio_url = courseResourceEntity.content.get(i).cn_word_audio_url;
                        myWordEntity.cn_word_audio_url = courseResourceEntity.content.get(i).cn_word_audio_url;
                        myWordEntity.chinese_text = courseResourceEntity.content.get(i).cn_word_pron;
                        myWordEntity.english_text = courseResourceEntity.content.get(i).cn_word_name;
                        myWordEntity.material_id = courseResourceEntity.content.get(i).material_id;
                        // Every word carries the size of the whole batch; with 12 materials, each
                        // of the 12 words gets word_count 12.
                        myWordEntity.word_count = courseResourceEntity.content.size();
                        myWordEntity.catalog_en_text = logEntity.catalog_name;
                        myWordEntity.catalog_id = logEntity.catalog_id;
                        // When a Chinese book exists, its grade and volume go on each word and on
                        // LWDataSingleton. Without one, both are left unset.
                        NewUserBookInfoEntity bookEntity = OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());
                        if (bookEntity != null) {
                            myWordEntity.grade = bookEntity.grade_id;
                            myWordEntity.volume = bookEntity.volume;
                            LWDataSingleton.getInstance().grade = bookEntity.grade_id;
                            LWDataSingleton.getInstance().volume = myWordEntity.volume;
                        }
                        tempList.add(myWordEntity);
                    }
                    // The activity starts before downloads are queued, so the screen opens without
                    // waiting for audio files.
                    LWStartActivity.start(mContext, SubjectEnum.CHINESE.getSubjectId(), logEntity.catalog_name, tempList);
                    downloadList.clear();

                    if (!tempList.isEmpty()) {
                        for (ReciteWordEntity wordEntity : tempList) {
                            // Words with no audio URL are skipped, and so are those whose file
                            // already exists at the resource path for type 2 and id 0L. For
                            // example, three words with one empty URL and one cached file queue
                            // one download.
                            if (TextUtils.isEmpty(wordEntity.audio_url)) {//没有音频URL地址
                                continue;
                            }

                            if (FileUtils2.isFileExist(DownloadPathUtil.getResourcePath(2, 0L, wordEntity.audio_url))) {//已经下载
                                continue;
                            } else {
                                //添加到待下载列表
                                ResourceFileEn fileEn = new ResourceFileEn();
                                // The id 0 and type 2 match the arguments used in the path check
                                // above, so a finished download is found there next time.
                                fileEn.id = 0;
                                fileEn.type = 2;
                                fileEn.url = wordEntity.audio_url;
                                downloadList.add(fileEn);
                            }
                        }
                    }
                    // If every audio file is already on disk, nothing is downloaded.
                    if (downloadList.isEmpty()) {
                        return;
                    }
                    // All listener callbacks are empty, so the download's progress and result do
                    // not reach the UI.
                    ResourceDownloader downloader = new ResourceDownloader(1, mContext, downloadList, new ResourceDownloader.DownloadListener() {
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
                        public void onDownLoadProgressChanged(int total) {
                        }
                    });
                    downloader.start();
                }
            }

            @Override
            public void onFailure(Request2 request, String msg) {

            }
        });
    }

    /**
     * Frees the shared video player and the audio player. The adapter itself never recreates
     * either helper.
     */
    public void release() {
        videoHelper.releasePlayer();
        audioHelper.release();
    }
}
