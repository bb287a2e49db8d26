/*
 * Shows a screen that lets the user share a finished picture-book reading result, as an image, to
 * WeChat, WeChat Moments, QQ or Qzone through the Umeng share SDK. onCreate binds the layout,
 * reads the book passed by start, fills the visible card with the current user and the book's best
 * score, and sends request type 27. onSuccess takes the first returned share entry and inflates a
 * separate, detached share view filled with the same data. Each share click renders that detached
 * view to a bitmap and passes it to shareToPlatform, so sharing only works after the request
 * succeeds with a non-empty list.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.BitmapUtils;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.io.ByteArrayOutputStream;
import java.util.List;

import text.HtmlUtil;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 画本分享
 */
public class ZHLBookShareActivity extends BaseStatisticsActivity implements RequestCallback {
    //提供给其它页面跳转的入参
    public static final String KEY_BOOK = "BOOK";
    /**
     * Values passed to shareToPlatform to pick the target; each one maps to a single SHARE_MEDIA
     * in its switch.
     */
    public static final int SHARE_WX = 1;
    public static final int SHARE_WX_ZONE =2;
    public static final int SHARE_QQ =3;
    public static final int SHARE_QQ_ZONE =4;
    /**
     * Detached copy of the share card. It stays null until onSuccess builds it, and the click
     * handlers test it for null to tell whether the share content has loaded.
     */
    View shareView;
    @BindView(R.id.share_wx_chart)
    LinearLayout shareWxChart;
    @BindView(R.id.share_wx_zone)
    LinearLayout shareWxZone;
    @BindView(R.id.share_qq)
    LinearLayout shareQq;
    @BindView(R.id.share_qq_zone)
    LinearLayout shareQqZone;
    @BindView(R.id.share_exit)
    TextView shareExit;
    @BindView(R.id.iv_share_result)
    ImageView ivResult;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_finish_book)
    TextView tvFinishBook;
    @BindView(R.id.iv_book)
    ImageView ivBook;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_content)
    TextView tvAppContent;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.follow_share_content)
    LinearLayout followShareContent;
    @BindView(R.id.iv_book_layout)
    FrameLayout ivBookLayout;

    /**
     * Book passed in by start; it is null if the activity was opened without the extra, and then
     * the book title, cover and score are left unset.
     */
    private ZHLTimeBookEntity bookEntity;
    private UserEntity userInfo;


    private Bitmap captureShareView(){
        // shareView has no parent and is never added to the window, so only the render at the end
        // of bindShareView passes over it before this method reads its measured width and height.
        return BitmapUtils.viewToBitmap(shareView, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
    }
    private void showScreenshotPreview(){

        Bitmap bitmap = BitmapUtils.viewToBitmap(shareView, CommonUtil.getScreenWidth(this), CommonUtil.getScreenHeight(this));
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] bys=bos.toByteArray();
        Glide.with(this).load(bys).into(ivResult);
        bitmap.recycle();
    }

    private void bindShareView(SocializeShareEntity socializeShareEntity){
        //获取其内部的view控件
        shareView = LayoutInflater.from(this).inflate(R.layout.share_view_layout,null,false);
        // These locals shadow the bound fields of the same names; they belong to shareView, not to
        // the visible layout.
        TextView tvName = shareView.findViewById(R.id.tv_name);
        ImageView ivHead = shareView.findViewById(R.id.iv_head);
        TextView tvFinishBook = shareView.findViewById(R.id.tv_finish_book);
        ImageView ivBook = shareView.findViewById(R.id.iv_book);
        TextView tvScore = shareView.findViewById(R.id.tv_score);
        TextView tvAppTitle = shareView.findViewById(R.id.tv_app_title);
        TextView tvAppContent = shareView.findViewById(R.id.tv_app_content);
        ImageView ivQrCode = shareView.findViewById(R.id.iv_qr_code);
        //赋值
        if (userInfo != null) {
            // CircleCrop with a 300x300 override loads the avatar as a circle and shows
            // default_head until the image arrives.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).override(300, 300).placeholder(R.drawable.default_head);
            Glide.with(mContext).load(userInfo.avatar_url).apply(options).into(ivHead);
            tvName.setText(userInfo.real_name);
        }
        if (bookEntity != null) {
            tvFinishBook.setText("今天完成了《" + bookEntity.book_name + "》的 英文跟读练习！");
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 6.0F))).placeholder(R.drawable.ic_load_book);
            Glide.with(this).load(bookEntity.pic).apply(options).into(ivBook);
            // If practice_score_max is an integer type, the division truncates; for example, 8750
            // / 100 shows 87.
            tvScore.setText("最优成绩：" + bookEntity.practice_score_max / 100 + "分");
        }
        //标题处理
        String partitioner = OauthApplicationLike.getOauthApplicationContext().getResources().getString(R.string.zhl_app_name);
        // The formatted title is written back into the entity, so the caller's object changes too.
        socializeShareEntity.title= HtmlUtil.formatTitle(socializeShareEntity.title, partitioner, 1);
        tvAppTitle.setText(socializeShareEntity.title);
        tvAppContent.setText(socializeShareEntity.content);
        Glide.with(this).load(socializeShareEntity.image_url).into(ivQrCode);
        // Renders the detached view once at screen width and height and frees the bitmap straight
        // away.
        BitmapUtils.viewToBitmap(shareView, CommonUtil.getScreenWidth(this), CommonUtil.getScreenHeight(this)).recycle();
    }


    /**
     * Entry point for other screens; the entity travels as an Intent extra and is read back with
     * getSerializableExtra.
     */
    public static void start(Context context , ZHLTimeBookEntity entity){
        Intent intent = new Intent(context , ZHLBookShareActivity.class);
        intent.putExtra(KEY_BOOK , entity);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        if(getIntent() != null){
            // A missing extra yields null here, and the later null checks then skip every book
            // field.
            bookEntity = (ZHLTimeBookEntity) getIntent().getSerializableExtra(KEY_BOOK);
        }
    }

    @Override
    public void initComponentValue() {
        // Fills the visible card at once, so it shows before the share request returns;
        // bindShareView repeats the same filling on the detached copy.
        userInfo = OwnApplicationLike.getUserInfo();
        if (userInfo != null) {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).override(300, 300).placeholder(R.drawable.default_head);
            Glide.with(mContext).load(userInfo.avatar_url).apply(options).into(ivHead);
            tvName.setText(userInfo.real_name);
        }
        if (bookEntity != null) {
            tvFinishBook.setText("今天完成了《" + bookEntity.book_name + "》的 英文跟读练习！");
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 6.0F))).placeholder(R.drawable.ic_load_book);
            Glide.with(this).load(bookEntity.pic).apply(options).into(ivBook);
            tvScore.setText("最优成绩：" + bookEntity.practice_score_max / 100 + "分");
        }

        // Type 27 is the only type onSuccess accepts; responses and errors come back to this
        // activity as the callback.
        execute(RequestFactory.create(27,41),this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     // Keeps the screen awake while this window is visible.
     this.getWindow().setFlags(
             WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
             WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.share_create_image_layout);
        // Must come before the init calls, which write to the bound views; initComponentEvent runs
        // first because initComponentValue reads bookEntity.
        ButterKnife.bind(this);
        initComponentEvent();
        initComponentValue();
    }

    private void shareToPlatform(Bitmap bitmap,int which){

        // Wraps the captured bitmap as the share media; each click captures a new bitmap.
        UMImage umImage = new UMImage(this, bitmap);
        // 调用分享
        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(umImage);
        switch (which){
            case  SHARE_WX:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case  SHARE_WX_ZONE:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case  SHARE_QQ:
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;
            case  SHARE_QQ_ZONE:
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                break;
            default:

                break;
        }
        // No callback is set, so the success, failure or cancel of the share is not reported back
        // to this activity.
        shareAction.setCallback(null);
        shareAction.share();
    }

    @Override
    public void onFailure(Request request, String errorMsg) {
        // Shows the request's error text; shareView stays null, so later share clicks show the
        // retry toast.
        toast(errorMsg);
    }



    @Override
    public void onSuccess(Request request, AbsResult result) {
        // A result with getR() false, or of another request type, is ignored with no message; only
        // a successful type-27 result goes on.
        if (result.getR() && request.getRequestType() == 27) {
            List<SocializeShareEntity> list = (List<SocializeShareEntity>) result.getT();
            if (list != null && !list.isEmpty()) {
                // Only the first entry is used; a null or empty list leaves shareView null and
                // asks the user to retry.
                SocializeShareEntity shareObjectEntity = list.get(0);
                String partitioner = OauthApplicationLike.getOauthApplicationContext().getResources().getString(R.string.zhl_app_name);
                shareObjectEntity.title = HtmlUtil.formatTitle(shareObjectEntity.title, partitioner, 1);

                //标题推到这边处理
                tvAppTitle.setText(shareObjectEntity.title);
                tvAppContent.setText(shareObjectEntity.content);
                Glide.with(this).load(shareObjectEntity.image_url).into(ivQrCode);
                // Builds shareView last, after the visible card is updated; share clicks start
                // working from this point.
                bindShareView(shareObjectEntity);
            } else {
                toast("分享内容获取失败，请重试");
            }
        }

    }

    @OnClick({R.id.share_wx_chart, R.id.share_wx_zone, R.id.share_qq, R.id.share_qq_zone, R.id.share_exit})
    public void onViewClicked(View view) {
        // The four share cases differ only in their platform constant; each needs shareView and
        // otherwise shows the retry toast.
        switch (view.getId()) {
            case R.id.share_exit:
                finish();
                break;
            case R.id.share_qq:
                if (shareView != null) {
                    shareToPlatform(captureShareView(), SHARE_QQ);
                } else {
                    toast("分享内容获取失败，请重试");
                }
                break;
            case R.id.share_qq_zone:
                if (shareView != null) {
                    shareToPlatform(captureShareView(), SHARE_QQ_ZONE);
                } else {
                    toast("分享内容获取失败，请重试");
                }
                break;
            case R.id.share_wx_chart:
                if (shareView != null) {
                    shareToPlatform(captureShareView(), SHARE_WX);
                } else {
                    toast("分享内容获取失败，请重试");
                }
                break;
            case R.id.share_wx_zone:
                if (shareView != null) {
                    shareToPlatform(captureShareView(), SHARE_WX_ZONE);
                } else {
                    toast("分享内容获取失败，请重试");
                }
                break;
        }
    }
}
