/*
 * Builds a full-screen share dialog that shows a result card inside a list: the user's avatar and
 * name, a count of correct answers, a locally stored image, and a footer with a QR code and app
 * text. bindView inflates the header and footer, fills them from the current user and the two
 * entities given to newInstance, and attaches them around an adapter that holds one image path. A
 * tap on one of the four share buttons captures the list's attached rows into a bitmap with
 * getListViewBitmap and passes it to shareBitmap with a platform code. The exit button dismisses
 * the dialog. Further helpers capture a ScrollView or a RecyclerView into a bitmap, and fill a
 * LinearLayout with the parts of a question.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.pelbelor.xxxx.aphone.english.adapter.ai.AiShareAdapter;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiShareCarryEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.ListViewForScrollView;
import com.pelbelor.xxxx.aphone.ui.MathFenshuView;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AiShareDialog extends BaseFragmentDialog implements View.OnClickListener {

    /**
     * Platform codes passed from onClick to shareBitmap, where each maps to one SHARE_MEDIA value;
     * any other value leaves the action without a platform.
     */
    public final static int PLATFORM_WEIXIN = 1;            // 微信好友
    public final static int PLATFORM_WEIXIN_CIRCLE = 2;     // 微信朋友圈
    public final static int PLATFORM_QQ = 3;                // QQ好友
    public final static int PLATFORM_QZONE = 4;             // QQ空间

    private ListViewForScrollView listView;
    private ScrollView scrollImg;
    private ImageView ivAiImg, ivQrCode;
    private LinearLayout layoutContent, layoutQuestion;
    private TextView tvName, tvCorrectCount, tvAppTitle, tvAppContent, tvQuestion;

    private AiShareCarryEntity carryEntity;
    private Activity activity;
    /**
     * Copied from carryEntity in bindView, then used as the aspect ratio of the shown image and
     * handed to the adapter as the item image size.
     */
    private int viewportWidth;
    private int viewportHeight;
    private SocializeShareEntity shareEntity;
    private UserEntity userInfo;
    private AiShareAdapter adapter;
    private List<String> imagePaths;
    private ImageView ivHead;


    /**
     * The three values are stored straight into fields, not into an arguments Bundle. activity is
     * later used for inflation, Glide loads and the share action.
     */
    public static AiShareDialog newInstance(SocializeShareEntity shareEntity, AiShareCarryEntity carryEntity, Activity activity) {
        AiShareDialog aiShareDialog = new AiShareDialog();
        aiShareDialog.shareEntity = shareEntity;
        aiShareDialog.carryEntity = carryEntity;
        aiShareDialog.activity = activity;
        return aiShareDialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_ai_share;
    }

    @Override
    public void bindView(CommonViewHolder viewHolder, BaseFragmentDialog dialog) {
        // All five buttons share this dialog as listener, and onClick tells them apart by view id.
        viewHolder.findView(R.id.share_wx_chart).setOnClickListener(this);
        viewHolder.findView(R.id.share_wx_zone).setOnClickListener(this);
        viewHolder.findView(R.id.share_qq).setOnClickListener(this);
        viewHolder.findView(R.id.share_qq_zone).setOnClickListener(this);
        viewHolder.findView(R.id.share_exit).setOnClickListener(this);

        userInfo = OwnApplicationLike.getUserInfo();
        imagePaths = new ArrayList<>();
        // The adapter keeps this same list, so the clear and add further down change what it shows
        // once notifyDataSetChanged runs.
        adapter = new AiShareAdapter(imagePaths, activity);

        // Header and footer are inflated without a parent because they only join the list as
        // header and footer views, and only when shareEntity is non-null.
        View topView = LayoutInflater.from(activity).inflate(R.layout.ai_share_top_layout, null, false);
        tvCorrectCount = (TextView) topView.findViewById(R.id.tv_right);
        ivHead = (ImageView) topView.findViewById(R.id.iv_head);
        tvName = (TextView) topView.findViewById(R.id.tv_name);
        ivAiImg = (ImageView) topView.findViewById(R.id.iv_ai_img);


        scrollImg = (ScrollView) viewHolder.findView(R.id.sv_img);
        listView = (ListViewForScrollView) viewHolder.findView(R.id.list_view);

        View bottomView = LayoutInflater.from(activity).inflate(R.layout.ai_share_bottom_layout, null, false);
        ivQrCode = (ImageView) bottomView.findViewById(R.id.iv_qr_code);
        tvAppTitle = (TextView) bottomView.findViewById(R.id.tv_app_title);
        tvAppContent = (TextView) bottomView.findViewById(R.id.tv_app_content);

        // The avatar is circle-cropped and sized to 300x300 with a placeholder while loading. Name
        // and avatar stay unset when there is no user or the dialog has no context.
        if (userInfo != null && null != getContext()){
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                    .override(300, 300)
                    .placeholder(R.drawable.default_head);
            Glide.with(getContext()).load(userInfo.avatar_url).apply(requestOptions).into(ivHead);
            tvName.setText(userInfo.real_name);
        }

        // Everything in this block also reads carryEntity, which must then be non-null. The header
        // text joins rightCount into the sentence, e.g. 5 gives the count 5 in the middle of it.
        if (shareEntity != null){
            viewportHeight = carryEntity.vpHeight;
            viewportWidth = carryEntity.vpWidth;
            Glide.with(activity).load(shareEntity.image_url).into(ivQrCode);
            tvAppTitle.setText(shareEntity.title);
            tvAppContent.setText(shareEntity.content);
            tvCorrectCount.setText("今天又答对了" + carryEntity.rightCount + "道题");
            adapter.setImageSize(viewportWidth, viewportHeight);
            imagePaths.clear();
            imagePaths.add(carryEntity.localImgPath);
            // Header and footer are added before setAdapter below, since ListView on older Android
            // versions accepts header views only before an adapter is set.
            listView.addHeaderView(topView);
            listView.addFooterView(bottomView);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivAiImg.getLayoutParams();
            // Width is the screen width less 114dp, and height keeps the viewport ratio. For
            // example, a 1080 px screen at density 3 loses 342 px, giving 738; a 750x1000 viewport
            // then gives 738*1000/750 = 984. Multiplying before dividing keeps integer precision,
            // and viewportWidth must be non-zero.
            params.width = (AbcGuideUtils.getScreenWidth(activity) - AbcGuideUtils.dip2px(activity, 114));
            params.height = (AbcGuideUtils.getScreenWidth(activity) - AbcGuideUtils.dip2px(activity, 114)) * viewportHeight / viewportWidth;
            ivAiImg.setLayoutParams(params);
            Glide.with(activity)
                    .load(Uri.fromFile(new File(carryEntity.localImgPath)))
                    .into(ivAiImg);


            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The id checks are separate ifs, but a view has one id, so at most one branch runs per
        // click.
        int id = v.getId();

        if (id == R.id.share_wx_chart) {
            // The bitmap is captured at tap time, so it matches what the list shows at that
            // moment.
            shareBitmap(getBitmap(), PLATFORM_WEIXIN);
        }
        if (id == R.id.share_wx_zone) {
            shareBitmap(getBitmap(), PLATFORM_WEIXIN_CIRCLE);
        }
        if (id == R.id.share_qq) {
            shareBitmap(getBitmap(), PLATFORM_QQ);
        }
        if (id == R.id.share_qq_zone) {
            shareBitmap(getBitmap(), PLATFORM_QZONE);
        }
        if (id == R.id.share_exit) {
            dismissAllowingStateLoss();
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // The window only exists once the dialog has started, so the full-screen size is applied
        // here rather than in bindView.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    private Bitmap getBitmap() {
        return getListViewBitmap(listView);
    }


    /**
     * Only the children the ListView has attached are summed, and a ListView attaches views only
     * for rows in its current window. The bitmap has the list's width and that summed height. With
     * no children the height is 0, and Bitmap.createBitmap throws IllegalArgumentException.
     */
    private Bitmap getListViewBitmap(ListView listView) {
        int totalHeight = 0;
        for (int i = 0; i < listView.getChildCount(); i++) {
            totalHeight += listView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(listView.getWidth(), totalHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        listView.draw(canvas);
        return bitmap;
    }


    private void shareBitmap(Bitmap bitmap, int platform) {
        // The bitmap is wrapped with the activity as context. The share action runs on that
        // activity, so it must still be alive when a button is tapped.
        UMImage image = new UMImage(activity, bitmap);

        ShareAction shareAction = new ShareAction(activity);
        shareAction.withMedia(image);
        switch (platform) {
            case PLATFORM_WEIXIN:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case PLATFORM_WEIXIN_CIRCLE:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case PLATFORM_QQ:
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;
            case PLATFORM_QZONE:
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                break;
            default:
                break;
        }
        // With no callback, the dialog is not told whether the share succeeded, failed or was
        // cancelled.
        shareAction.setCallback(null);
        shareAction.share();
    }

    /**
     * Sums the heights of the ScrollView's direct children and paints each one white. The RGB_565
     * bitmap has no alpha channel, so the white keeps blank areas from coming out black. The white
     * background stays on the live views after the capture.
     */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i)
                    .setBackgroundColor(Color.parseColor("#ffffff"));
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Every adapter item is bound into a freshly created holder off-screen instead of reusing
     * on-screen children, so items that are scrolled away are captured too. Each item is measured
     * at the RecyclerView's exact width with unbounded height, laid out, and its drawing cache
     * stored under its index as a string key. The measured heights are summed to size the final
     * bitmap.
     */
    private Bitmap getRecyclerViewBitmap(RecyclerView recyclerView){
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            int size = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            int iHeight = 0;
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

            // Create a LruCache for our Bitmaps,we must decide a max memory ;
            int cacheSize = maxMemory / 8; // use 1/8 of the available memory for
            // this memory cache.
            LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(
                    cacheSize);

            for (int i = 0; i < size; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView,
                        adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(),
                                View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(),
                        holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmapCache.put(String.valueOf(i), drawingCache);
                }
                height += holder.itemView.getMeasuredHeight();
            }
            bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(),
                    height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);

            // Only a solid ColorDrawable background is painted under the items; any other
            // background leaves those pixels transparent in the ARGB_8888 bitmap.
            final Drawable lBackground = recyclerView.getBackground();
            if (lBackground instanceof ColorDrawable) {
                final ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                final int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }


            // Stacks the cached item bitmaps from top to bottom in index order, moving each one
            // down by the heights of those above it.
            for (int i = 0; i < size; i++) {
                Bitmap bitmap = bitmapCache.get(String.valueOf(i));
                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                iHeight += bitmap.getHeight();
                bitmap.recycle();
            }
        }
        return bigBitmap;
    }

    /**
     * Clears the layout, then adds one view per contents entry, in order. An entry containing "/"
     * becomes a MathFenshuView that gets the whole string through setFraction; any other entry
     * becomes a TextView. isBottom chooses 31dp or 19dp, converted to pixels and set as a pixel
     * size, so at density 2 the 31dp size becomes 62 px.
     */
    private void fillQuestionContents(MouthCalculateDetailEntity.QuestionsBean questionsBean, LinearLayout layoutQuestion, boolean isBottom) {
        layoutQuestion.removeAllViews();

        List<String> contents = questionsBean.contents;
        if (contents != null && !contents.isEmpty()) {
            // One LayoutParams instance is shared by every added child, centered vertically so
            // fractions and plain text line up in the row.
            LinearLayout.LayoutParams paramsWC = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsWC.gravity = Gravity.CENTER_VERTICAL;

            // Every entry of contents is added in order.
            for (int i = 0; i < contents.size(); i++) {
                String content = contents.get(i);
                if (content.contains("/")) {
                    MathFenshuView fsView = (MathFenshuView) getLayoutInflater().inflate(R.layout.mouth_fenshu, null);
                    if (isBottom) {
                        fsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AbcGuideUtils.dip2px(activity, 31));
                    } else {
                        fsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AbcGuideUtils.dip2px(activity, 19));
                    }
                    fsView.setFraction(content);
                    fsView.setLayoutParams(paramsWC);
                    layoutQuestion.addView(fsView);
                } else {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.mouth_quest_tv, null);
                    if (isBottom) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AbcGuideUtils.dip2px(activity, 31));
                    } else {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AbcGuideUtils.dip2px(activity, 19));
                    }
                    tv.setText(content);
                    tv.setLayoutParams(paramsWC);
                    layoutQuestion.addView(tv);
                }
            }
        }

        if (isBottom) {
            questionsBean.params.x.contains("/");
        }
    }
}
