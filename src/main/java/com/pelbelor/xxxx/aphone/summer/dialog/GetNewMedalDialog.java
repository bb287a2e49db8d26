/*
 * Shows a bottom dialog for a newly earned medal: it animates the medal, plays a sound, and
 * displays the medal's name, condition and coin reward. The top image closes the dialog, and "view
 * all" opens the medal list page. Sharing takes several steps: fetch the share config, resolve
 * three images into imageUris, render an off-screen share card from them, and hand the bitmap to a
 * platform picker. imageUris is shared between the click callback, the download chain and
 * buildShareView, with a fixed slot order: avatar, medal icon, QR code.
 */
package com.pelbelor.xxxx.aphone.summer.dialog;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.dialog.CommonShareDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.summer.entity.MedalEntity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.BitmapUtils;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import com.android.volley.toolbox.HurlStack;
import zhl.common.request.RequestSender;

public class GetNewMedalDialog extends BaseBottomDialogFragment implements View.OnClickListener {
    /**
     * bindViewHolder reads this, so it must be set before the dialog's views are bound;
     * newInstance does that.
     */
    public MedalEntity medal;

    private ImageView ivTop;
    private ImageView ivMedalBg;
    private ImageView ivStarLeft;
    private ImageView ivMedal;
    private ImageView ivStarRight;
    private TextView tvName;
    private TextView tvCondition;
    private TextView tvCoinsCount;
    private TextView tvShare;
    private TextView tvAll;

    private SocializeShareEntity shareEntity;
    /**
     * Slot 0 holds the avatar, slot 1 the medal icon, slot 2 the QR code. A null slot has not been
     * resolved yet.
     */
    private ArrayList<Uri> imageUris = new ArrayList<>();

    private SoundPool soundPool;
    private int soundId;

    // Resolves the avatar, medal icon and QR code images one after another, then opens the share dialog
    private void downloadImages(final String[] urls, final RequestQueue queue, final int index) {
        // The base case: every URL from index 0 to urls.length - 1 has been resolved, so the share
        // dialog opens.
        if (index == urls.length) {
            hideLoading();
            showShareDialog();
            return;
        }
        final String url = urls[index];
        // An empty URL ends the chain with a failure toast, leaving later slots null.
        if (TextUtils.isEmpty(url)) {
            hideLoading();
            showToast("分享失败");
            return;
        }
        // prepareShare substitutes this sentinel for an empty avatar URL. It maps to the bundled
        // default head drawable with no download.
        if ("default_avatar".equals(url)) {
            imageUris.set(index, FrescoHelper.resUri(R.drawable.default_head));
            downloadImages(urls, queue, index + 1);
        } else {
            // Glide's get() blocks until the file is ready, so it cannot run on the main thread.
            // The download is requested at 500x500; the next step runs on the main thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        File file = Glide.with(getContext())
                                .load(url)
                                .downloadOnly(500,500)
                                .get();
                        // The downloaded file's path fills the slot that matches this URL's
                        // position.
                        imageUris.set(index,FrescoHelper.fileUri(file.getPath()));
                        // Posting through tvShare moves the next recursion step back onto the main
                        // thread.
                        tvShare.post(new Runnable() {
                            @Override
                            public void run() {
                                downloadImages(urls,queue,index+1);
                            }
                        });
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        // A failed download ends the chain as an empty URL does.
                        tvShare.post(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                showToast("分享失败");
                            }
                        });
                    }

                }
            }.start();

        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.get_new_medal_dialog;
    }

    public static GetNewMedalDialog newInstance(MedalEntity entity) {
        GetNewMedalDialog getNewMedalDialog = new GetNewMedalDialog();
        getNewMedalDialog.medal = entity;
        return getNewMedalDialog;
    }

    /**
     * Inflates a fresh share card and fills it from slots 0–2 of imageUris, the current user and
     * the medal. All three slots must be set before it is called.
     */
    private View buildShareView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.share_medal_layout, null, false);
        CircleImageView ivShareHead = (CircleImageView) view.findViewById(R.id.iv_share_head);
        TextView tvShareStu = (TextView) view.findViewById(R.id.tv_share_stu);
        TextView tvShareApp = (TextView) view.findViewById(R.id.tv_share_app);
        ImageView ivShareMedal = (ImageView) view.findViewById(R.id.iv_share_medal);
        TextView tvShareName = (TextView) view.findViewById(R.id.tv_share_name);
        TextView tvShareCondition = (TextView) view.findViewById(R.id.tv_share_condition);
        TextView tvAppName = (TextView) view.findViewById(R.id.tv_app_name);
        ImageView ivQrCode = (ImageView) view.findViewById(R.id.iv_qr_code);

        UserEntity user = OwnApplicationLike.getUserInfo();
        ivShareHead.setImageURI(imageUris.get(0));

        // A default name with an 11-character phone shows the last four characters. For example,
        // "12345678901".substring(7, 11) gives "8901", followed by the "classmate" suffix.
        // Otherwise a non-empty real_name is used; with neither, the text keeps its layout value.
        if (user.default_name == 1 && !TextUtils.isEmpty(user.phone) && user.phone.length() == 11) {
            tvShareStu.setText(user.phone.substring(7, 11) + " 同学");

        } else {
            if (!TextUtils.isEmpty(user.real_name)) {
                tvShareStu.setText(user.real_name + " 同学");
            }
        }

        ivShareMedal.setImageURI(imageUris.get(1));
        tvShareName.setText(medal.medal_name);
        tvShareCondition.setText(medal.describe);

        String appName = getResources().getString(R.string.zhl_app_name);
        tvShareApp.setText("在" + appName + "App得了新的学习勋章~");
        tvAppName.setText(appName + "App");
        ivQrCode.setImageURI(imageUris.get(2));

        return view;
    }
    private void prepareShare(){
        // Once all slots are filled, a later share reuses them without downloading again.
        if(!imageUris.contains(null)){
            showShareDialog();
        }else{
            RequestQueue queue = Volley.newRequestQueue(getContext(), new HurlStack(RequestSender::toStandIn));
            String avatarUrl = OwnApplicationLike.getUserInfo().avatar_url;
            // The array order matches the slots in imageUris. A missing avatar falls back to the
            // sentinel, but an empty medal or QR URL fails the chain.
            String[] urls = {TextUtils.isEmpty(avatarUrl)? "default_avatar" : avatarUrl,
                    medal.icon_url, shareEntity.image_url};
            downloadImages(urls,queue,0);
        }

    }


    private void showShareDialog() {
        // The card is 360×640 dp, converted to pixels; at a density of 3 that is 1080×1920 px.
        int width = DensityUtil.dp2px(getContext(), 360);
        int height = DensityUtil.dp2px(getContext(), 640);
        BitmapUtils.createViewBitmap(buildShareView(), width, height).recycle();
        Bitmap bitmap = BitmapUtils.createViewBitmap(buildShareView(), width, height);
        // The final bitmap is wrapped once. Whichever platform the user picks gets this same
        // image, shared through the host activity.
        final UMImage image = new UMImage(getContext(), bitmap);

        CommonShareDialog.newInstance(new CommonShareDialog.ShareListener() {
            @Override
            public void onShare(SHARE_MEDIA share_media) {
                ShareAction shareAction = new ShareAction(getActivity());
                shareAction.withMedia(image);
                shareAction.setPlatform(share_media);
                shareAction.share();
            }
        }).showDialog(getChildFragmentManager());
    }

    @Override
    public void onStart() {
        // The flag is set before super.onStart() so it is already in place when the base class's
        // onStart runs.
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog) {
        ivTop = (ImageView) holder.findView(R.id.iv_top);
        ivMedalBg = (ImageView) holder.findView(R.id.iv_medal_bg);
        ivStarLeft = (ImageView) holder.findView(R.id.iv_star_left);
        ivMedal = (ImageView) holder.findView(R.id.iv_medal);
        ivStarRight = (ImageView) holder.findView(R.id.iv_star_right);
        tvName = (TextView) holder.findView(R.id.tv_name);
        tvCondition = (TextView) holder.findView(R.id.tv_condition);
        tvCoinsCount = (TextView) holder.findView(R.id.tv_coins_count);
        tvShare = (TextView) holder.findView(R.id.tv_share);
        tvAll = (TextView) holder.findView(R.id.tv_all);

        ivTop.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvAll.setOnClickListener(this);

        RequestOptions requestOptions=new RequestOptions()
                .placeholder(R.drawable.ic_medal_temp);
        Glide.with(getContext())
                .asBitmap()
                .load(medal.icon_url)
                .apply(requestOptions)
                .into(ivMedal);

        tvName.setText(medal.medal_name);
        tvCondition.setText(medal.describe);
        // Concatenating with "" yields a String, so setText does not treat the number as a string
        // resource id.
        tvCoinsCount.setText(medal.gold + "");

        startAnimations();

        // The pool allows up to 10 streams on the system stream. Playback starts in the
        // load-complete callback because a sound cannot play until its load has finished.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundId = soundPool.load(getContext(), R.raw.medal, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                soundPool.play(soundId, 1, 1, 0, 0, 1);
            }
        });
    }

    private void startAnimations() {
        // Turns the medal background one full turn about its center over 5 s. It plays once and
        // holds its final angle because of fillAfter.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setFillAfter(true);
        ivMedalBg.startAnimation(rotateAnimation);

        // Each star grows from zero to full size over 1 s. The left star pivots at twice its own
        // width, to its right; a 40 px-wide star scales toward a point 80 px from its left edge.
        // The right star uses -1, a point one width to its left.
        ScaleAnimation animation1 = new ScaleAnimation(0, 1, 0, 1, RotateAnimation.RELATIVE_TO_SELF, 2f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation1.setDuration(1000);
        animation1.setFillAfter(true);
        ivStarLeft.startAnimation(animation1);

        ScaleAnimation animation2 = new ScaleAnimation(0, 1, 0, 1, RotateAnimation.RELATIVE_TO_SELF, -1f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation2.setDuration(1000);
        animation2.setFillAfter(true);
        ivStarRight.startAnimation(animation2);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                dismissAllowingStateLoss();
                break;
            // Logs the tap and opens the medal list page; the dialog stays open.
            case R.id.tv_all:
                AnalyticsEvents.onMedalDialogClick("查看全部勋章");
                CommonWebViewActivity.start(getContext(), UrlConstants.MEDAL_LIST_URL,false);
                AnalyticsEvents.onMedalPageSource("获取勋章弹窗");
                break;
            case R.id.tv_share:
                AnalyticsEvents.onMedalDialogClick("分享");
                // Fetches the share config; only the first returned entity is used.
                Request2 request = RequestFactory.create(27, 61);
                executeRequestWithListener(request, new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult data) {
                        List<SocializeShareEntity> entities = (List<SocializeShareEntity>) data.getT();
                        if (entities != null && !entities.isEmpty()) {
                            shareEntity = entities.get(0);

                            // Adds one null slot per image for the download chain to fill.
                            imageUris.add(null);
                            imageUris.add(null);
                            imageUris.add(null);

                            if(shareEntity != null){
                                prepareShare();
                            }
                        } else {
                            showToast("分享内容获取失败，请重试");
                            hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Request2 request, String exceptionMsg) {
                        // On failure the loading indicator is hidden and no toast is shown.
                        hideLoading();

                    }
                });
                break;
        }

    }
}
