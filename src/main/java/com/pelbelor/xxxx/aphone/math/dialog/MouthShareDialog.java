/*
 * Shows a full-screen share sheet for a submitted set of questions and turns the rendered result
 * list into an image for posting. newInstance hands the submission, the share text and the
 * activity to fields. bindView builds a header (avatar, name, category, correct count, time taken)
 * and a footer (share title, text and image) around a list of the submitted questions. A tap on a
 * share button captures the list's drawn rows as a bitmap through captureListView and passes it to
 * share. share sends the bitmap with a Umeng ShareAction to the platform that matches the mode,
 * and the exit button only dismisses the dialog.
 */
package com.pelbelor.xxxx.aphone.math.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.LruCache;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.dialog.BaseFragmentDialog;
import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateResultActivity;
import com.pelbelor.xxxx.aphone.math.adapter.MouthResultFinalAdapter;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateSubmitEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.ListViewForScrollView;
import com.pelbelor.xxxx.aphone.ui.MathFenshuView;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MouthShareDialog extends BaseFragmentDialog implements View.OnClickListener {
    /**
     * Share modes picked in onClick and mapped to a SHARE_MEDIA platform in share.
     */
    public static final int SHARE_WECHAT = 1;
    public static final int SHARE_WECHAT_ZONE = 2;
    public static final int SHARE_QQ = 3;
    public static final int SHARE_QQ_ZONE = 4;


    private SocializeShareEntity shareEntity;
    private Activity activity;
    private int shareMode;

    private MouthResultFinalAdapter resultAdapter;
    private MouthCalculateSubmitEntity submitEntity;
    private UserEntity userInfo;

    private TextView typeText;
    private com.pelbelor.xxxx.aphone.ui.normal.TextView correctCountText, timeText;
    private ImageView headImage;
    private TextView nameText;
    private ImageView qrCodeImage;
    private TextView durationText;
    private TextView appContentText;
    private LinearLayout contentLayout;
    /**
     * Copied from the submission and handed to the adapter through setRatio.
     */
    private int inkWidth, inkHeight;
    private ScrollView scrollView;
    /**
     * Backing list for the adapter; it is cleared and refilled from the submission in bindView.
     */
    private List<MouthCalculateDetailEntity.QuestionsBean> questions;
    private LinearLayout footerLayout;
    private ListViewForScrollView listView;

    /**
     * Values are kept in fields, not in the arguments Bundle, and are read by bindView and the
     * click handlers.
     */
    public static MouthShareDialog newInstance(MouthCalculateSubmitEntity submitEntity, SocializeShareEntity shareEntity, MouthCalculateResultActivity activity, int mouthShareMode) {
        MouthShareDialog dialog = new MouthShareDialog();
        dialog.submitEntity = submitEntity;
        dialog.shareEntity = shareEntity;
        dialog.activity = activity;
        dialog.shareMode = mouthShareMode;
        return dialog;
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_mouth_share;
    }

    @Override
    public void bindView(CommonViewHolder holder, BaseFragmentDialog dialog) {

        holder.findView(R.id.share_wx_chart).setOnClickListener(this);
        holder.findView(R.id.share_wx_zone).setOnClickListener(this);
        holder.findView(R.id.share_qq).setOnClickListener(this);
        holder.findView(R.id.share_qq_zone).setOnClickListener(this);
        holder.findView(R.id.share_exit).setOnClickListener(this);

        this.userInfo = OwnApplicationLike.getUserInfo();

        questions = new ArrayList<>();
        // Header and footer rows are inflated here but are added to the list only when the
        // submission has questions.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.mouth_result_top_layout, null, false);
        typeText = headerView.findViewById(R.id.tv_type);
        correctCountText = headerView.findViewById(R.id.tv_right);
        timeText = headerView.findViewById(R.id.tv_time);
        headImage = headerView.findViewById(R.id.iv_head);
        nameText = headerView.findViewById(R.id.tv_name);


        scrollView = (ScrollView) holder.findView(R.id.sv_img);

        listView = (ListViewForScrollView) holder.findView(R.id.list_view);

        View footerView = LayoutInflater.from(activity).inflate(R.layout.mouth_result_bottom_layout, null, false);
        qrCodeImage = footerView.findViewById(R.id.iv_qr_code);
        durationText = footerView.findViewById(R.id.tv_app_title);
        appContentText = footerView.findViewById(R.id.tv_app_content);

        if (userInfo != null && getContext() != null) {
            // The avatar loads only when a user is known and the fragment has a context; it is
            // cropped to a circle at 300x300, with the default head image shown while loading.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).override(300, 300)
                    .placeholder(R.drawable.default_head);
            Glide.with(getContext()).load(userInfo.avatar_url).apply(options).into(headImage);
            nameText.setText(userInfo.real_name);
        }

        // Without share data the footer keeps its layout defaults for title, text and image.
        if (shareEntity != null) {
            durationText.setText(shareEntity.title);
            appContentText.setText(shareEntity.content);

            Glide.with(activity).load(shareEntity.image_url).into(qrCodeImage);
        }

        // The header, footer and adapter are attached only when the submission has at least one
        // question; otherwise the list stays empty.
        if (submitEntity != null && submitEntity.questions != null && !submitEntity.questions.isEmpty()) {
            inkHeight = submitEntity.inkHeight;
            inkWidth = submitEntity.inkWidth;
            correctCountText.setText("答对" + countCorrect(submitEntity.questions) + "题");
            timeText.setText("用时" + formatDuration(submitEntity.cost_time));
            typeText.setText(submitEntity.catalog_name);
            // The adapter is built on the questions list while that list is still empty; the list
            // is filled afterwards and notifyDataSetChanged refreshes the rows.
            resultAdapter = new MouthResultFinalAdapter(questions, activity, 1, submitEntity.rule_type, 0);
            resultAdapter.setRatio(inkWidth, inkHeight);
            questions.clear();
            questions.addAll(submitEntity.questions);
            // Header and footer go in before setAdapter, which ListView requires on older platform
            // versions.
            listView.addHeaderView(headerView);
            listView.addFooterView(footerView);
            listView.setAdapter(resultAdapter);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Splits the seconds into hours, minutes and leftover seconds, drops a zero hour or minute
     * part and always keeps the seconds: 3725 gives 1 hour, 1 minute and 5 seconds, while 65 gives
     * 1 minute and 5 seconds.
     */
    private String formatDuration(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds - hours * 3600) / 60;
        int last = seconds - hours * 3600 - minutes * 60;
        String hourStr = hours + "小时";
        String minuteStr = minutes + "分钟";
        String lastStr = last + "秒";
        return (hours == 0 ? "" : hourStr) + (minutes == 0 ? "" : minuteStr) + lastStr;
    }

    /**
     * Counts the questions whose status equals 1: statuses [1, 0, 1] give 2, and a null or empty
     * list gives 0.
     */
    private int countCorrect(List<MouthCalculateDetailEntity.QuestionsBean> questions) {
        int correctCount = 0;
        if (questions == null || questions.isEmpty()) {
            return correctCount;
        }

        for (MouthCalculateDetailEntity.QuestionsBean question : questions) {
            if (question.status == 1) {
                correctCount++;
            }
        }

        return correctCount;
    }

    /**
     * Rebuilds the layout from the question's content strings, one child for each entry up to but
     * not including the last. Entries that contain a slash become fraction views and the rest
     * become text views, all centred vertically. Text is 31dp when isClick is set and 19dp
     * otherwise, converted to pixels for setTextSize.
     */
    private void fillQuestionContents(MouthCalculateDetailEntity.QuestionsBean question, LinearLayout layout, boolean isClick) {

        layout.removeAllViews();
        List<String> contents = question.contents;
        if (contents != null && !contents.isEmpty()) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;

            for (int i = 0; i < contents.size() - 1; i++) {
                String content = contents.get(i);
                if (content.contains("/")) {
                    MathFenshuView fractionView = (MathFenshuView) getLayoutInflater().inflate(R.layout.mouth_fenshu, null);
                    if (isClick) {
                        fractionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtil.dip2px(activity, 31f));
                    } else {
                        fractionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtil.dip2px(activity, 19f));
                    }
                    fractionView.setFraction(content);
                    fractionView.setLayoutParams(layoutParams);
                    layout.addView(fractionView);
                } else {
                    TextView childView = (TextView) getLayoutInflater().inflate(R.layout.mouth_quest_tv, null);

                    if (isClick) {
                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtil.dip2px(activity, 31f));
                    } else {
                        childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtil.dip2px(activity, 19f));
                    }

                    childView.setText(content);
                    childView.setLayoutParams(layoutParams);
                    layout.addView(childView);
                }
            }
        }

        if (isClick) {
            question.params.x.contains("/");
        }
    }


    @Override
    public void onClick(View v) {

        // The ids are tested in separate ifs, but a view has one id, so at most one branch runs;
        // each share branch captures a new bitmap at the time of the tap.
        int id = v.getId();
        if (id == R.id.share_wx_chart) {
            Bitmap infoBitmap = getBitmap();
            share(infoBitmap, SHARE_WECHAT);
        }

        if (id == R.id.share_wx_zone) {
            Bitmap infoBitmap = getBitmap();
            share(infoBitmap, SHARE_WECHAT_ZONE);
        }

        if (id == R.id.share_qq) {
            Bitmap infoBitmap = getBitmap();
            share(infoBitmap, SHARE_QQ);
        }

        if (id == R.id.share_qq_zone) {
            Bitmap infoBitmap = getBitmap();
            share(infoBitmap, SHARE_QQ_ZONE);
        }

        if (id == R.id.share_exit) {
            dismissAllowingStateLoss();
        }
    }

    private Bitmap getBitmap() {
        return captureListView(listView);
    }

    /**
     * Wraps the bitmap in a UMImage and picks the platform from the mode, whatever the parameter's
     * name says; a mode outside the four constants leaves the platform unset, and no result
     * callback is registered.
     */
    private void share(Bitmap bitmap, int wechat) {
        UMImage shareImage = new UMImage(activity, bitmap);

        ShareAction shareAction = new ShareAction(activity);
        shareAction.withMedia(shareImage);

        switch (wechat) {
            case SHARE_WECHAT:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;

            case SHARE_WECHAT_ZONE:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;

            case SHARE_QQ:
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;

            case SHARE_QQ_ZONE:
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                break;
        }

        shareAction.setCallback(null);
        shareAction.share();
    }

    /**
     * 将RecyclerView的全部item截取为一张图
     */
    private Bitmap captureRecyclerView(RecyclerView recyclerView) {

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {

            // The item count fixes how many holders are created and drawn below.
            int size = adapter.getItemCount();
            // 测量出RecyclerView 的实际高度
            int height = 0;
            Paint paint = new Paint();

            LruCache<String, Bitmap> lruCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024) / 8);

            // 获取全部的Item的高度
            for (int i = 0; i < size; i++) {
                // Each item gets a new holder, bound and then measured at the RecyclerView's width
                // with unbounded height. It is laid out so its drawing cache can be built and
                // stored under its index.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    lruCache.put(String.valueOf(i), drawingCache);
                }
                // The item heights add up to the bitmap height: items of 100 and 150 px give 250.
                height += holder.itemView.getMeasuredHeight();
            }

            // 最后需要将图片绘制出来
            bigBitmap = Bitmap.createBitmap((recyclerView.getMeasuredWidth()), height, Bitmap.Config.ARGB_8888);

            // Only a plain colour background is painted under the items; other background
            // drawables are not drawn.
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable lBackground = recyclerView.getBackground();

            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }

            int top = 0;
            // Items are stacked in index order, each starting where the one before ended, so in
            // the example above the second item is drawn at top 100.
            for (int i = 0; i < size; i++) {
                Bitmap drawingCache = lruCache.get(String.valueOf(i));
                bigCanvas.drawBitmap(drawingCache, 0, top, paint);
                top += drawingCache.getHeight();
                drawingCache.recycle();
            }

        }
        return bigBitmap;
    }

    /**
     * Sums only the rows currently attached to the ListView, including the header and footer when
     * they are attached, so the image covers the laid-out rows and not the items scrolled away.
     * createBitmap throws IllegalArgumentException when the width or the summed height is 0, as it
     * is before layout.
     */
    private Bitmap captureListView(ListView listView) {
        int h = 0;
        Bitmap bitmap;

        // 获取listView实际高度
        for (int i = 0; i < listView.getChildCount(); i++) {
            h += listView.getChildAt(i).getHeight();
        }

        bitmap = Bitmap.createBitmap(listView.getWidth(), h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // draw renders the list at its current scroll position into the bitmap.
        listView.draw(canvas);
        return bitmap;

    }

    /**
     * Sums the heights of the children and paints each child white first (the colour stays on the
     * views). It then draws the scroll view into an RGB_565 bitmap, which has no alpha channel.
     */
    public static Bitmap captureScrollView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;

        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }

        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Once super.onStart has set up the dialog, its window is made to fill the screen and is
        // centred.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
    }
}
