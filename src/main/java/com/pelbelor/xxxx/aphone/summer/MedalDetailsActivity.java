/*
 * Shows one user's medal, or its series of upgrade levels, as pages in a ViewPager, and lets the
 * medal's owner share a rendered image card of it. onCreate reads the medal and user ids, builds
 * the pager, then requests the details; the success callback fills medalList, picks a starting
 * page and plays a sound if that medal is complete. currentMedal holds the selected page's medal:
 * updateMedalInfo sets it and setMedalItemVisibility reads it to show or animate the item views.
 * Sharing runs as a chain: fetch share content, fill three image slots one after another in
 * loadShareImages, then render createShareView to a bitmap and open the share dialog.
 */
package com.pelbelor.xxxx.aphone.summer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.viewpagerindicator.CirclePageIndicator;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.dialog.CommonShareDialog;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.summer.adapter.MedalPagerAdapter;
import com.pelbelor.xxxx.aphone.summer.entity.MedalEntity;
import com.pelbelor.xxxx.aphone.summer.entity.UserMedalDetailEntity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.BitmapUtils;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import com.android.volley.toolbox.HurlStack;
import zhl.common.request.RequestSender;

/**
 * Description: 勋章详情
 */
public class MedalDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_medal_bg)
    ImageView ivMedalBg;
    @BindView(R.id.view_pager)
    ViewPager viewpager;
    @BindView(R.id.cpi_point)
    CirclePageIndicator cpiPoint;
    @BindView(R.id.tv_coins_count)
    TextView tvCoinsCount;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.ll_gold)
    LinearLayout llGold;

    /**
     * Id of the medal shown; 0 when the intent carries no "medal_id".
     */
    private int medalId;
    /**
     * Owner of the medals; holds the real id until requestMedalDetail replaces it with 0 for one's
     * own medals.
     */
    private long userId;
    /**
     * True when viewing one's own medals; only then are the coin row and share button shown.
     */
    private boolean isSelf;
    private MedalPagerAdapter medalPagerAdapter; //勋章view适配器
    /**
     * One entry per pager page, in order; null until the detail request succeeds.
     */
    private List<MedalEntity> medalList; //勋章对象集合
    /**
     * Medal of the selected page, set by updateMedalInfo; stays null until the first successful
     * load, which the share click checks.
     */
    private MedalEntity currentMedal;    //当前勋章对象
    private RotateAnimation rotateAnimation;
    private ScaleAnimation leftScaleAnimation;
    private ScaleAnimation rightScaleAnimation;
    private SocializeShareEntity shareEntity;
    /**
     * Slots 0, 1 and 2 hold the avatar, medal icon and share image URIs, in the order
     * loadShareImages fills them and createShareView reads them.
     */
    private ArrayList<Uri> shareImages = new ArrayList<>();
    /**
     * Either the user's avatar URL or the sentinel "default_avatar", which makes loadShareImages
     * use a bundled drawable and createShareView skip the avatar.
     */
    private String avatarUrl;
    private SoundPool soundPool;
    private int soundId;


    /**
     * A uid of 0 means the signed-in user, as initData resolves it.
     */
    public static void start(Context context, int medalId, long uid) {
        Intent intent = new Intent(context, MedalDetailsActivity.class);
        intent.putExtra("medal_id", medalId);
        intent.putExtra("uid", uid);
        // Starting an activity from a context that is not an activity needs NEW_TASK on Android;
        // any context that is not a BaseActivity gets the flag.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal_details);
        ButterKnife.bind(this);
        // initData must run before initView, because initView reads isSelf; the request comes
        // last, as its callback uses the adapter built in initView.
        initData();
        initView();
        requestMedalDetail();
    }

    private void initData() {
        // Up to 10 streams may play at once; the medal sound is loaded here and played once the
        // details arrive.
        soundPool = new SoundPool(10, 1, 5);
        soundId = soundPool.load(mContext, R.raw.medal, 1);
        medalId = getIntent().getIntExtra("medal_id", 0);
        userId = getIntent().getLongExtra("uid", 0);
        // A missing or zero uid falls back to the signed-in user, so that case always counts as
        // self.
        if (userId == 0) {
            userId = OwnApplicationLike.getUserInfo().user_id;
        }

        if (userId == OwnApplicationLike.getUserInfo().user_id) {
            isSelf = true;
        } else {
            isSelf = false;
        }
    }

    private void initView() {
        medalPagerAdapter = new MedalPagerAdapter(mContext);
        viewpager.setAdapter(medalPagerAdapter);
        cpiPoint.setViewPager(viewpager);
        // Only page selection matters: it refreshes the text fields, then the item views around
        // the new page.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("HHHH", "onPageSelected: position" + position);
                // Must come before updateAdjacentItems, since setMedalItemVisibility decides what
                // to show from currentMedal, which this call sets.
                updateMedalInfo(position);
                //更新相邻Item动画
                updateAdjacentItems(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Initial state before any data arrives; updateMedalInfo sets it again for each page.
        if (isSelf) {
            llGold.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
        } else {
            llGold.setVisibility(View.INVISIBLE);
            tvShare.setVisibility(View.INVISIBLE);
        }

    }

    private void requestMedalDetail() {
        if (isSelf) {
            // After this, userId is 0 for one's own medals, so it no longer holds the real id.
            userId = 0;
        }
        execute(RequestFactory.create(726, medalId, userId), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                UserMedalDetailEntity entity = (UserMedalDetailEntity) result.getT();
                if (entity != null) {
                    // A one-time medal arrives as a single un_upgrade entry and becomes a one-page
                    // list; any other type uses upgrade_list as sent.
                    if (entity.medal_type == 1) { //一次性勋章
                        medalList = new ArrayList<>();
                        medalList.add(entity.un_upgrade);
                    } else {
                        medalList = entity.upgrade_list;
                    }

                    // A null or empty list leaves the pager empty and currentMedal null, so
                    // sharing stays disabled.
                    if (medalList != null && medalList.size() > 0) {
                        // The page indicator is hidden when there is one page, since nothing can
                        // be swiped.
                        if (medalList.size() == 1) {
                            cpiPoint.setVisibility(View.INVISIBLE);
                        }
                        medalPagerAdapter.setMedals(medalList);
                        medalPagerAdapter.notifyDataSetChanged();
                        //默认选择第一个未完成的数据，如果没有未完成的则选择最后一个已完成的数据
                        int position;
                        // The loop stops at the first incomplete medal, or at size if all are
                        // complete. Flags [1,1,0,0] stop at 2, then step back to 1; [1,1,1] end at
                        // 3 and step back to 2; [0,1] stop at 0 and stay there.
                        for (position = 0; position < medalList.size(); position++) {
                            if (medalList.get(position).complete == 0) { // 0未完成，1已完成
                                break;
                            }
                        }
                        //如果选择出来的是未完成的，则需要定位到上一个（就是最后一个已完成的勋章）
                        if (position > 0) {
                            position--;
                        }
                        // 避免viewpager用setCurrentItem改变position时onPageSelected方法不执行，因此第一次进来要手动调用
                        viewpager.setCurrentItem(position);
                        updateMedalInfo(position);
                        // onPageSelected does not run for this first page, so its item views are
                        // shown and animated here; neighbours keep their default visibility.
                        setMedalItemVisibility(position, View.VISIBLE);
                        // The sound plays only on first load and only when the chosen medal is
                        // complete, not on later swipes.
                        if (medalList.get(position).complete == 1){
                            Log.d("HHHH", "onSuccess: 播放勋章音效");
                            soundPool.play(soundId, 1, 1, 0, 0, 1);
                        }

                        //数据点：勋章详情
                        AnalyticsEvents.onMedalDetail(medalList.get(position).medal_name);
                    }

                }
            }

            @Override
            public void onFailure(Request2 request, String msg) {

            }
        });
    }


    private void updateMedalInfo(int position) {
        // Throws if position is outside medalList; callers pass pager positions, which come from
        // the same list.
        currentMedal = medalList.get(position);
        tvCoinsCount.setText(currentMedal.gold + "");
        if (currentMedal.complete == 1) { //完成
            tvComplete.setText("已领取");
            if (isSelf) {
                tvShare.setVisibility(View.VISIBLE);
            }
            // complete_time is in seconds; multiplying by 1000 as a long gives milliseconds, e.g.
            // 1500 becomes 1500000 without int overflow.
            String time = TimeUtil.formatTime(currentMedal.complete_time * 1000l, "yyyy.MM.dd");
            tvTime.setText(time + "获得");
        } else {
            tvComplete.setText("待领取");
            // The share button is hidden for incomplete medals whoever views them; it returns only
            // for a complete medal when isSelf.
            tvShare.setVisibility(View.INVISIBLE);
            tvTime.setText("尚未获得该勋章");
        }
        // Sets the coin row again on every page change, matching initView.
        if (isSelf) {
            llGold.setVisibility(View.VISIBLE);
        } else {
            llGold.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_share, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_time:
                break;
            case R.id.tv_share:
                // Nothing to share until the medal details have arrived.
                if (currentMedal == null) {
                    break;
                }
                //数据点：分享
                AnalyticsEvents.onMedalShare();
                // Fetches the share content; the loading dialog is hidden on failure, on an empty
                // result and when the image chain ends.
                execute(RequestFactory.create(27, 61), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {
                        // Only the first element is used, cast to SocializeShareEntity.
                        List list = (List) result.getT();
                        if (list == null || list.isEmpty()) {
                            toast("分享内容获取失败，请重试");
                            hideLoadingDialog();
                            return;
                        }
                        shareEntity = (SocializeShareEntity) list.get(0);
                        // Adds three empty slots that loadShareImages fills by index 0, 1 and 2.
                        shareImages.add(null);
                        shareImages.add(null);
                        shareImages.add(null);

                        if (shareEntity != null) {
                            prepareShareImages();
                        }
                    }

                    @Override
                    public void onFailure(Request2 request, String msg) {
                        hideLoadingDialog();
                    }
                });
                break;
        }
    }

    private void prepareShareImages() {
        // With no empty slot left, the images from an earlier share are reused and no download
        // happens.
        if (!shareImages.contains(null)) {
            shareMedal();
        } else {
            RequestQueue request = Volley.newRequestQueue(this, new HurlStack(RequestSender::toStandIn));
            avatarUrl = OwnApplicationLike.getUserInfo().avatar_url;
            if (TextUtils.isEmpty(avatarUrl)) {
                // An empty avatar URL becomes the sentinel, so the chain loads a bundled drawable
                // and does not stop with an error.
                avatarUrl = "default_avatar";
            }
            // The array order fixes the slot order: avatar, medal icon, share image.
            String[] imageUrls = new String[]{avatarUrl, currentMedal.icon_url, shareEntity.image_url};
            loadShareImages(imageUrls, request, 0);
        }
    }

    private void shareMedal() {
        // The card is laid out at 360×640 dp, converted to pixels for this screen's density.
        int shareWidth = DensityUtil.dp2px(mContext, 360);
        int shareHeight = DensityUtil.dp2px(mContext, 640);
        Bitmap bitmap = BitmapUtils.viewToBitmap(createShareView(), shareWidth, shareHeight);
        bitmap.recycle();
        bitmap = BitmapUtils.viewToBitmap(createShareView(), shareWidth, shareHeight);
        // The same image is captured by the listener, so whichever platform is picked in the
        // dialog gets this card.
        final UMImage image = new UMImage(mContext, bitmap);
        CommonShareDialog.newInstance(new CommonShareDialog.ShareListener() {
            @Override
            public void onShare(SHARE_MEDIA shareMedia) {
                ShareAction shareAction = new ShareAction(MedalDetailsActivity.this);
                shareAction.withMedia(image);
                shareAction.setPlatform(shareMedia);
                shareAction.share();
            }
        }).showDialog(getSupportFragmentManager());
    }

    private void loadShareImages(final String[] imageUrls, final RequestQueue request, final int index) {
        // Base case: all slots are filled, so the card can be built and shared.
        if (index == imageUrls.length) {
            hideLoadingDialog();
            shareMedal();
        } else {
            final String url = imageUrls[index];
            // An empty URL, such as a medal without an icon, ends the chain here; later slots stay
            // unset and nothing is shared.
            if (TextUtils.isEmpty(url)) {
                hideLoadingDialog();
                toast("分享失败");
            } else if ("default_avatar".equals(url)) {
                // The bundled avatar needs no download, so the chain moves straight to the next
                // index on the same thread.
                shareImages.set(index, FrescoHelper.resUri(R.drawable.icon_user_head));
                loadShareImages(imageUrls, request, index + 1);
            } else {
                // downloadOnly().get() blocks until the file is ready, so it runs on a new thread.
                // The recursion then continues on the main thread, which builds views and dialogs.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            // Downloads the file at up to 500×500 and stores a file URI for it in
                            // this slot.
                            File picFile = Glide.with((Context) mContext).load(url).downloadOnly(500, 500).get();
                            shareImages.set(index, FrescoHelper.fileUri(picFile.getPath()));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadShareImages(imageUrls, request, index + 1);
                                }
                            });
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                            // A failed download ends the chain as an empty URL does.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoadingDialog();
                                    toast("分享失败");
                                }
                            });
                        }
                    }
                }.start();
            }
        }
    }

    private View createShareView() {
        // Inflated without a parent, since it is only drawn into a bitmap and never attached to
        // the window.
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_medal_layout, null, false);
        CircleImageView iv_share_head = (CircleImageView) view.findViewById(R.id.iv_share_head);
        TextView tv_share_stu = (TextView) view.findViewById(R.id.tv_share_stu);
        TextView tv_share_app = (TextView) view.findViewById(R.id.tv_share_app);
        ImageView iv_share_medal = (ImageView) view.findViewById(R.id.iv_share_medal);
        TextView tv_share_name = (TextView) view.findViewById(R.id.tv_share_name);
        TextView tv_share_condition = (TextView) view.findViewById(R.id.tv_share_condition);
        TextView tv_share_app_info = (TextView) view.findViewById(R.id.tv_app_name);
        ImageView iv_qr_code = (ImageView) view.findViewById(R.id.iv_qr_code);

        UserEntity user = OwnApplicationLike.getUserInfo();
        // With the sentinel avatar, slot 0 is not applied, and the image view keeps what the
        // inflated layout gives it.
        if (!"default_avatar".equals(avatarUrl)) {
            iv_share_head.setImageURI(shareImages.get(0));
        }

        // With a default name and an 11-character phone, substring(7, 11) keeps the last four
        // characters; otherwise the real name is used, and if that is empty too the text stays as
        // inflated.
        if (user.default_name == 1 && !TextUtils.isEmpty(user.phone) && user.phone.length() == 11) {
            tv_share_stu.setText(user.phone.substring(7, 11) + " 同学");
        } else if (!TextUtils.isEmpty(user.real_name)) {
            tv_share_stu.setText(user.real_name + " 同学");
        }

        iv_share_medal.setImageURI(shareImages.get(1));
        tv_share_name.setText(currentMedal.medal_name);
        tv_share_condition.setText(currentMedal.describe);

        String appName = getResources().getString(R.string.zhl_app_name);
        tv_share_app.setText("在" + appName + "App得了新的学习勋章~");
        tv_share_app_info.setText(appName + "App");
        iv_qr_code.setImageURI(shareImages.get(2));

        return view;
    }


    //设置Item的显示与隐藏
    private void setMedalItemVisibility(int position, int visibility) {
        // Skips positions outside the adapter's views, so updateAdjacentItems can pass position −
        // 1 = -1 or position + 1 = size.
        if (position >= 0 && position < medalPagerAdapter.getViews().size()) {
            View contentView = medalPagerAdapter.getViews().get(position);
            ImageView ivMedal, ivStarLeft, ivStarRight;
            TextView tvName, tvCondition;
            if (contentView != null) {
                // Looked up inside this page's view, so the match is the item's own medal image,
                // not the activity's view with the same id.
                ivMedal = (ImageView) contentView.findViewById(R.id.iv_medal_bg);
                ivStarLeft = (ImageView) contentView.findViewById(R.id.iv_star_left);
                ivStarRight = (ImageView) contentView.findViewById(R.id.iv_star_right);
                tvName = (TextView) contentView.findViewById(R.id.tv_name);
                tvCondition = (TextView) contentView.findViewById(R.id.tv_condition);

                // Showing restarts the animations only for a complete medal; hiding clears any
                // running or held animation.
                if (visibility == View.VISIBLE) {
                    //当View重新显示时启动星星动画
                    if (currentMedal.complete == 1) {
                        startStarAnimations(ivMedal, ivStarLeft, ivStarRight);
                    }
                } else {
                    ivMedal.clearAnimation();
                    ivStarLeft.clearAnimation();
                    ivStarRight.clearAnimation();
                }
                tvName.setVisibility(visibility);
                tvCondition.setVisibility(visibility);
                // Whether the medal image and stars may show depends on currentMedal, the selected
                // page's medal, even when a neighbour is being hidden; an incomplete medal keeps
                // them invisible.
                if (currentMedal.complete == 1) {
                    ivMedal.setVisibility(visibility);
                    ivStarLeft.setVisibility(visibility);
                    ivStarRight.setVisibility(visibility);
                } else {
                    ivMedal.setVisibility(View.INVISIBLE);
                    ivStarLeft.setVisibility(View.INVISIBLE);
                    ivStarRight.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    //更新相邻View
    private void updateAdjacentItems(int position) {
        // 隐藏前一个Item
        setMedalItemVisibility(position - 1, View.INVISIBLE);
        // 显示当前Item
        setMedalItemVisibility(position, View.VISIBLE);
        // 隐藏后一个Item
        setMedalItemVisibility(position + 1, View.INVISIBLE);
    }


    /**
     * 开始勋章动画
     * 勋章背景旋转，左右星星缩放出现
     */
    private void startStarAnimations(ImageView ivMedal, ImageView ivStarLeft, ImageView ivStarRight) {
        // Turns the medal background 270 degrees about its centre over 1.5 s; fillAfter keeps the
        // final angle.
        rotateAnimation = new RotateAnimation(0f, 270f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setFillAfter(true);
        ivMedal.startAnimation(rotateAnimation);

        // Pivot x is twice the star's own width, a point to its right, so the left star grows out
        // from that point over 0.5 s.
        leftScaleAnimation = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 2, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        leftScaleAnimation.setDuration(500);
        leftScaleAnimation.setFillAfter(true);
        ivStarLeft.startAnimation(leftScaleAnimation);

        // Pivot x is one width to the star's left, mirroring the left star, so it grows out from
        // that side.
        rightScaleAnimation = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, -1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        rightScaleAnimation.setDuration(500);
        rightScaleAnimation.setFillAfter(true);
        ivStarRight.startAnimation(rightScaleAnimation);
    }

}
