/*
 * Lets the user pick one of three share-card styles in a pager and share a rendered card image
 * through UMeng. onCreate injects the views, registers with EventBus, reads the AiShareEntity
 * extra, seeds shareImages with three empty slots and builds the pager, whose page index becomes
 * currentStyle. A share click sets shareMode and calls prepareShare, which downloads the QR code,
 * avatar and main image into those slots one at a time. shareCardImage then draws an offscreen
 * card for the current style to a bitmap and shares it. Once all slots are filled, later shares
 * reuse them without downloading.
 */
package com.pelbelor.xxxx.aphone.english.activity.ai;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiShareEntity;
import com.pelbelor.xxxx.aphone.eventbus.LoginEvent;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import com.android.volley.toolbox.HurlStack;
import zhl.common.request.RequestSender;

public class ShareAiActivity extends BaseStatisticsActivity {
    /**
     * Intent extra key under which start stores the entity and initComponentEvent reads it back.
     */
    private static final String EXTRA_SHARE_ENTITY = "AISHAREENTITY";
    private AiShareEntity shareEntity;

    /**
     * Starts the screen from any Context; the entity travels as a Serializable extra, since
     * initComponentEvent reads it with getSerializableExtra and casts it.
     */
    public static void start(Context context, AiShareEntity shareEntity) {
        Intent intent = new Intent(context, ShareAiActivity.class);
        intent.putExtra(EXTRA_SHARE_ENTITY, shareEntity);
        context.startActivity(intent);
    }

    @ViewInject(R.id.tv_back)
    private View tvBack;
    @ViewInject(R.id.vp_pager)
    private ViewPager vpPager;

    /**
     * Index 0 to 2 of the chosen style; set by selectPage and read by createShareCardView to pick
     * the card layout.
     */
    private int currentStyle;

    /**
     * 1 opens a platform chooser, 0 shares straight to WEIXIN_CIRCLE; set by onClick just before
     * prepareShare.
     */
    private int shareMode;

    @ViewInject(R.id.ll_bottom_img)
    private RelativeLayout llBottomImg;
    @ViewInject(R.id.iv_share_one)
    private ImageView ivShareOne;
    @ViewInject(R.id.iv_share_two)
    private ImageView ivShareTwo;
    @ViewInject(R.id.iv_share_three)
    private ImageView ivShareThree;
    @ViewInject(R.id.ll_bottom_share)
    private LinearLayout llBottomShare;
    @ViewInject(R.id.tv_share_wx)
    private TextView tvShareWx;
    @ViewInject(R.id.iv_share_more)
    private ImageView ivShareMore;

    /**
     * Local image URIs by slot: 0 QR code, 1 avatar, 2 main image. A null slot means not yet
     * loaded, which prepareShare checks.
     */
    private ArrayList<Uri> shareImages = new ArrayList<>();

    // Loads the images one after another, then shares once all are present.
    private void loadShareImages(final String[] urls, final RequestQueue queue, final int index) {
        // Past the last slot, every image is in place, so the queue is stopped and the card is
        // shared. With three URLs the chain runs index 0, 1, 2, then ends here at 3.
        if (index == urls.length) {
            queue.stop();
            hideLoadingDialog();
            shareCardImage();
            return;
        }
        String url = urls[index];
        // An empty URL aborts the whole share; slots already filled keep their URIs.
        if (TextUtils.isEmpty(url)) {
            queue.stop();
            hideLoadingDialog();
            toast("分享失败");
            return;
        } else if ("default_avatar".equals(url)) {
            shareImages.set(index, FrescoHelper.resUri(R.drawable.default_head));
            loadShareImages(urls, queue, index + 1);
            return;
        }
        // The bitmap is decoded at up to 600 by 600 with center crop; each success saves it to a
        // file through CommonUtil, passing the index, and recurses to the next slot, so only one
        // request is in flight at a time.
        ImageRequest imageRequest = new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                shareImages.set(index, FrescoHelper.fileUri(CommonUtil.saveBitmapToFile(response, index)));
                loadShareImages(urls, queue, index + 1);
            }
        }, 600, 600, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the queue is stopped so the chain ends; the toast and dialog
                // dismissal are posted to the main looper.
                queue.stop();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        toast("图片下载失败");
                        hideLoadingDialog();
                    }
                });
            }
        });
        queue.add(imageRequest);
    }

    private View createShareCardView() {
        // Inflated with no parent, so the card never shows on screen and only feeds createBitmap.
        View view = LayoutInflater.from(this).inflate(R.layout.ai_share_view, null, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(CommonUtil.getAppLabel(this) + "智能检查\n小学英语教辅作业");
        // All three style blocks start hidden and the switch shows only the one for currentStyle;
        // the QR image from slot 0 is common to all.
        RelativeLayout share_1, share_2, share_3;
        share_1 = view.findViewById(R.id.share_1);
        share_1.setVisibility(View.GONE);
        share_2 = view.findViewById(R.id.share_2);
        share_2.setVisibility(View.GONE);
        share_3 = view.findViewById(R.id.share_3);
        share_3.setVisibility(View.GONE);
        ((ImageView) view.findViewById(R.id.iv_qrcode)).setImageURI(shareImages.get(0));
        // Each case fills the main image from slot 2 and the avatar from slot 1, so those slots
        // must be loaded before this runs.
        switch (currentStyle) {
            case 1:
                share_2.setVisibility(View.VISIBLE);
                ((ImageView) share_2.findViewById(R.id.iv_main_img)).setImageURI(shareImages.get(2));
                ((ImageView) share_2.findViewById(R.id.iv_head)).setImageURI(shareImages.get(1));
                ((TextView) share_2.findViewById(R.id.tv_share_content)).setText(OwnApplicationLike.getUserInfo().real_name + "小朋友就是学霸");
                break;
            case 2:
                share_3.setVisibility(View.VISIBLE);
                ImageView iv_main_img = share_3.findViewById(R.id.iv_main_img);
                // Width is the screen minus 66dp, the sum of the 33dp left and right margins set
                // below, and the height equals it, giving a square image that fills the row.
                int wOrH = CommonUtil.getScreenWidth(this) - CommonUtil.dip2px(this, 66);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iv_main_img.getLayoutParams();
                params.width = wOrH;
                params.height = (int) (wOrH * 1.0);
                params.leftMargin = CommonUtil.dip2px(this, 33);
                params.rightMargin = CommonUtil.dip2px(this, 33);
                params.topMargin = CommonUtil.dip2px(this, 50);
                iv_main_img.setLayoutParams(params);
                iv_main_img.setImageURI(shareImages.get(2));
                ((ImageView) share_3.findViewById(R.id.iv_head)).setImageURI(shareImages.get(1));
                ((TextView) share_3.findViewById(R.id.tv_share_content)).setText(OwnApplicationLike.getUserInfo().real_name + "优秀的完成了今天的作业");
                break;
            case 0:
                share_1.setVisibility(View.VISIBLE);
                ((ImageView) share_1.findViewById(R.id.iv_main_img)).setImageURI(shareImages.get(2));
                ((ImageView) share_1.findViewById(R.id.iv_head)).setImageURI(shareImages.get(1));
                TextView contentOne = share_1.findViewById(R.id.tv_share_content);
                // The correct count is question_num times correct_rate divided by 100, e.g. 20
                // questions at 85 gives 1700 / 100 = 17, shown enlarged in orange.
                contentOne.setText(Html.fromHtml(OwnApplicationLike.getUserInfo().real_name + "，今天又答对了" + "<font color='#ff6c00'><big>" + ((shareEntity.question_num * shareEntity.correct_rate) / 100) + "</big></font>" + "道英语题"));

                break;
        }
        return view;
    }

    private void setupViewPager() {
        // The listener keeps the thumbnails and currentStyle in step with swipes; selectPage(0)
        // sets the initial state, since adding a listener does not fire onPageSelected for the
        // first page.
        vpPager.setAdapter(new SharePagerAdapter());
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        selectPage(0);
    }

    /**
     * After one complete download all slots are non-null, so later shares skip straight to
     * rendering.
     */
    private void prepareShare() {
        if (!shareImages.contains(null)) {
            shareCardImage();
            return;
        }
        showLoadingDialog();
        // A new queue is made per attempt and is stopped by loadShareImages when its chain ends or
        // fails.
        RequestQueue requestQueue = Volley.newRequestQueue(this, new HurlStack(RequestSender::toStandIn));
        String avatorUrl = OwnApplicationLike.getUserInfo().avatar_url;
        // With no avatar URL, the marker string makes loadShareImages use the default drawable
        // rather than abort as it does for other empty URLs.
        if (TextUtils.isEmpty(avatorUrl)) {
            avatorUrl = "default_avatar";
        }
        // Order must match the slot indices that createShareCardView reads.
        String[] urls = {
                shareEntity.qr_code_url,
                avatorUrl,
                shareEntity.img_url,
        };
        loadShareImages(urls, requestQueue, 0);
    }

    /**
     * Preview pages for the three styles, in the same order as currentStyle; unlike the card, they
     * load images with Glide straight from the URLs.
     */
    private class SharePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            switch (position) {
                case 0:
                    view = LayoutInflater.from(ShareAiActivity.this).inflate(R.layout.ai_share_page_1, container, false);
                    ImageView iv_main_img = view.findViewById(R.id.iv_main_img);
                    Glide.with(ShareAiActivity.this).load(shareEntity.img_url).into(iv_main_img);
                    ImageView iv_head = view.findViewById(R.id.iv_head);
                    Glide.with(ShareAiActivity.this).load(OwnApplicationLike.getUserInfo().avatar_url).into(iv_head);
                    ((TextView) view.findViewById(R.id.tv_share_content)).setText(Html.fromHtml(OwnApplicationLike.getUserInfo().real_name + "，今天又答对了" + "<font color='#ff6c00'><big>" + shareEntity.question_num * shareEntity.correct_rate / 100 + "</big></font>" + "道英语题"));
                    break;
                case 1:
                    view = LayoutInflater.from(ShareAiActivity.this).inflate(R.layout.ai_share_page_2, container, false);
                    ImageView iv_maigin_img = view.findViewById(R.id.iv_main_img);
                    Glide.with(ShareAiActivity.this).load(shareEntity.img_url).into(iv_maigin_img);
                    ImageView iv_head_2 = view.findViewById(R.id.iv_head);
                    Glide.with(ShareAiActivity.this).load(OwnApplicationLike.getUserInfo().avatar_url).into(iv_head_2);
                    ((TextView) view.findViewById(R.id.tv_share_content)).setText(OwnApplicationLike.getUserInfo().real_name + "小朋友就是学霸");
                    break;
                case 2:
                    view = LayoutInflater.from(ShareAiActivity.this).inflate(R.layout.ai_share_page_3, container, false);
                    int wOrH = CommonUtil.getScreenWidth(ShareAiActivity.this) - CommonUtil.dip2px(ShareAiActivity.this, 76);
                    ImageView iv_main_img1 = view.findViewById(R.id.iv_main_img);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iv_main_img1.getLayoutParams();
                    params.width = wOrH;
                    // Width is the screen minus the two 38dp margins; height is 1.09 times that,
                    // e.g. 1000 px wide gives 1090 px high.
                    params.height = (int) (wOrH * 1.09);
                    params.leftMargin = CommonUtil.dip2px(ShareAiActivity.this, 38);
                    params.rightMargin = CommonUtil.dip2px(ShareAiActivity.this, 38);
                    params.topMargin = CommonUtil.dip2px(ShareAiActivity.this, 52);
                    iv_main_img1.setLayoutParams(params);
                    Glide.with(ShareAiActivity.this).load(shareEntity.img_url).into(iv_main_img1);
                    ImageView iv_head_3 = view.findViewById(R.id.iv_head);
                    Glide.with(ShareAiActivity.this).load(OwnApplicationLike.getUserInfo().avatar_url).into(iv_head_3);
                    ((TextView) view.findViewById(R.id.tv_share_content)).setText(OwnApplicationLike.getUserInfo().real_name + "优秀的完成了今天的作业");
                    break;
                default:
                    view = LayoutInflater.from(ShareAiActivity.this).inflate(R.layout.ai_share_page_1, container, false);
                    break;
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added and returned.
            if (object instanceof View) container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    }

    /**
     * All three thumbnails are reset to their plain drawables before the selected one is swapped
     * for its _sel drawable, so only one shows as selected.
     */
    private void selectPage(int index) {
        ivShareOne.setImageResource(R.drawable.ai_style_1);
        ivShareTwo.setImageResource(R.drawable.ai_style_2);
        ivShareThree.setImageResource(R.drawable.ai_style_3);
        vpPager.setCurrentItem(index, true);
        currentStyle = index;
        switch (index) {
            case 1:
                ivShareTwo.setImageResource(R.drawable.ai_style_2_sel);
                break;
            case 2:
                ivShareThree.setImageResource(R.drawable.ai_style_3_sel);
                break;
            case 0:
            default:
                ivShareOne.setImageResource(R.drawable.ai_style_1_sel);
                break;
        }
    }


    private void shareCardImage() {
        Bitmap bitmap00 = createBitmap(createShareCardView(), CommonUtil.getScreenWidth(this), CommonUtil.getScreenHeight(this));
        bitmap00.recycle();
        // The card is rendered at the full screen size into the bitmap that is shared.
        Bitmap bitmap = createBitmap(createShareCardView(), CommonUtil.getScreenWidth(this), CommonUtil.getScreenHeight(this));
        UMImage image = new UMImage(this, bitmap);
        // shareMode above 0 opens UMeng's panel offering WeChat Moments, WeChat, QQ and QZone;
        // otherwise the image goes straight to WEIXIN_CIRCLE.
        if (shareMode > 0) {
            new ShareAction(this)
                    .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setCallback(null)
                    .withMedia(image)
                    .open();
        } else {
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(null)
                    .withMedia(image)
                    .share();
        }
    }

    /**
     * Renders a view that is not attached to a window: it is measured to exactly width by height
     * and laid out at the origin, because such a view has no size of its own.
     */
    public Bitmap createBitmap(View view, int width, int height) {
        view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap is transparent, so white is painted first to give the card an
        // opaque background.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_share_three:
                selectPage(2);
                break;
            case R.id.iv_share_two:
                selectPage(1);
                break;
            case R.id.iv_share_one:
                selectPage(0);
                break;
            case R.id.iv_share_more:
                // shareMode is set before prepareShare because shareCardImage reads it, possibly
                // only after the downloads finish.
                shareMode = 1;
                prepareShare();
                break;
            case R.id.tv_share_wx:
                shareMode = 0;
                prepareShare();
                break;
        }
    }

    @Override
    public void initComponentValue() {

    }

    @Override
    public void initComponentEvent() {
        tvBack.setOnClickListener(this);
        ivShareOne.setOnClickListener(this);
        ivShareTwo.setOnClickListener(this);
        ivShareThree.setOnClickListener(this);
        tvShareWx.setOnClickListener(this);
        ivShareMore.setOnClickListener(this);

        // The entity is read here, before the pager is built, because the adapter's pages read its
        // URLs and counts.
        shareEntity = (AiShareEntity) getIntent().getSerializableExtra(EXTRA_SHARE_ENTITY);
        if (shareEntity == null) {
            toast("数据有误");
            finish();
        }

        // Three null slots mark every image as not yet loaded, which makes the first prepareShare
        // download them.
        shareImages.add(null);
        shareImages.add(null);
        shareImages.add(null);
        setupViewPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai_share_activity);
        // ViewUtils.inject fills the @ViewInject fields, which must happen before
        // initComponentEvent sets listeners on them.
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handler found by the EventBus registration in onCreate; it takes LoginEvent and does
     * nothing.
     */
    public void onEventMainThread(LoginEvent e) {
    }
}
