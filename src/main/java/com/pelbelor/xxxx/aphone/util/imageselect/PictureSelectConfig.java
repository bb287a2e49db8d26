/*
 * Holds one process-wide set of gallery options and opens the PictureSelector library with them.
 * The constructor takes the application context and applies the default theme, the WeChat dark
 * parameter and crop styles, and the window animation. Callers then chain setters, each returning
 * the same instance, and end with pick, which hands the Context to openPicker. openPicker derives
 * the media type from isAllMediaType and maxVideoSelectNum and passes the fields into the builder;
 * the selection comes back through the Activity's result callback. Because all callers share the
 * instance and nothing resets it, options set for one pick stay in effect for later ones.
 */
package com.pelbelor.xxxx.aphone.util.imageselect;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.pelbelor.xxxx.aphone.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

/**
 * 图片选择，单例
 * 用法：
 * 头像（带拍照和图片裁剪功能）：
 * PictureSelectConfig.getInstance().setEnableCrop(true).setEnableAudio(false).setAllMediaType(false).setMaxVideoSelectNum(0).setCamera(true).pick(getContext());
 * 视频：
 * PictureSelectConfig.getInstance().setEnableCrop(false).setCamera(false).setEnableAudio(false).setMaxSelectNum(1).setAllMediaType(false).setMaxVideoSelectNum(1).setVideoMaxSecond(10).pick(getContext());
 * PictureSelectConfig.getInstance().setEnableCrop(false).setAllMediaType(false).setMaxVideoSelectNum(0).pick(getContext());//纯图片
 * PictureSelectConfig.getInstance().setMaxSelectNum(9).setMaxFileSize(80).setEnableCrop(false).setAllMediaType(false).setMaxVideoSelectNum(0).pick(getContext());//图片最大几张，文件大小上限,是否裁剪，纯图片
 * 接口获取的结果ArrayList<LocalMedia>LocalMedia中isCompressed()是否压缩，getCompressPath()压缩路径，getPath()原图路径，isCut()图片是否裁剪，getCutPath()图片裁剪路径，isOriginal()是否开启原图路径，getOriginalPath()原图路径，getAndroidQToPath() Android Q 路径
 */
public class PictureSelectConfig {
    /**
     * Created lazily by getInstance and shared by every caller, so setter calls from one screen
     * are visible to all others.
     */
    private static PictureSelectConfig instance;
    /**
     * Used only to resolve colors while the styles are built; opening the gallery uses the Context
     * given to pick instead.
     */
    private Context context;
    /**
     * Style resource handed to the builder's theme(); assigned once in initDefaults.
     */
    private int theme;
    //最大选择个数
    private int maxSelectNum = 9;
    private boolean enableFlag = true;
    /**
     * openPicker overwrites this on every branch before passing it to openGallery, so its initial
     * value is never what the picker receives.
     */
    private int mimeType = PictureMimeType.ofAll();
    /**
     * Passed unchanged to setLanguage on every pick.
     */
    private int language = -1;
    private boolean isEnableOther = true;
    //列表动画
    private int recyclerAnimationMode = -1;
    //编辑、裁剪、多选的样式
    private PictureParameterStyle parameterStyle;
    /**
     * Rebuilt together with parameterStyle by each apply*Style method, so the crop screen and the
     * gallery always come from the same style.
     */
    private PictureCropParameterStyle cropStyle;
    /**
     * Built once in initDefaults and reused for every pick.
     */
    private PictureWindowAnimationStyle animationStyle;
    private ItemTouchHelper itemTouchHelper;
    //默认支持所有类型
    private boolean isAllMediaType = true;
    //图片小于多少KB不压缩
    private int minimumCompressSize = 1024;
    //图片比例
    private int aspectRatioX = 0;
    private int aspectRatioY = 0;
    //选择文件大小上限
    private int maxFileSize = 80;
    //图片选择数量
    private int imageSelectLimit = 9;
    //视频Audio选择数量
    private int maxVideoSelectNum = 9;
    //视频的最大秒数，即时长（默认120s）
    private int videoMaxSecond = 120;
    //是否有裁剪功能，默认
    private boolean isEnableCrop = true;
    //是否显示音频
    private boolean isEnableAudio = true;
    //是否有拍照功能，默认
    private boolean isCamera = true;

    /**
     * Runs once, from getInstance; context must be assigned before initDefaults, because the style
     * builders call getContext for ContextCompat.getColor and would throw on a null context.
     */
    private PictureSelectConfig() {
        context = OauthApplicationLike.getOauthApplicationContext();
        initDefaults();
    }


    private Context getContext() {
        return context;
    }

    //仿微信风格3
    private void applyDefaultStyle() {
        // Each style creates a new PictureParameterStyle instead of editing the old one, so fields
        // set here, such as the container and navigation bar colors, do not carry over into a
        // style that leaves them unset. The crop style built at the end takes five arguments,
        // including the #393a3e bar color.
        parameterStyle = new PictureParameterStyle();
        // The same flag is passed as the last argument of the crop style below, so the crop screen
        // follows the gallery's status bar text setting.
        parameterStyle.isChangeStatusBarFontColor = false;//是否需要改变状态栏字色
        parameterStyle.isOpenCompletedNumStyle = false;//右下角样式
        parameterStyle.isOpenCheckNumStyle = false;//圆圈样式
        // This hex value is repeated for the title bar, the navigation bar and the crop style's
        // third color, so changing the bar color means editing each occurrence.
        parameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");//状态栏颜色
        parameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");//标题栏颜色
        // Only this style and the WeChat dark style set a container background; the other styles
        // leave the library default on their fresh object.
        parameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.black);//相册容器背景色
        parameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;//标题栏向上箭头
        parameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;//标题栏向下箭头
        parameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;//相册文件夹列表选中点
        parameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;//标题栏返回按钮
        parameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);//相册、预览标题颜色
        parameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);//相册、预览取消按钮文字颜色
        parameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;//相册列表勾选图片样式
        parameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;//相册右下角点击图片样式
        parameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);//相册底部背景色
        parameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;//图片选择数字背景样式
        parameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);//相册底部预览字符颜色
        parameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);//相册底部预览不可预览字符颜色
        parameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);//图片选择完成状态字符颜色
        parameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);//图片选择未完成状态字符颜色
        parameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);//相册预览底部背景色
        parameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;//预览界面删除按钮图标
        parameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;//相册原图按钮样式
        parameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.white);//相册原图按钮字体颜色
        parameterStyle.pictureExternalPreviewGonePreviewDelete = true;//预览界面右下角预览按钮是否显示

        //导航栏背景色
        parameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        //上一步下一步自定义背景
        cropStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(), R.color.white), parameterStyle.isChangeStatusBarFontColor);
    }

    /**
     * Checks once without the lock for the common case and again inside it, so two threads racing
     * on first use still construct only one instance.
     */
    public static PictureSelectConfig getInstance() {
        if (instance == null) {
            synchronized (PictureSelectConfig.class) {
                if (instance == null) {
                    instance = new PictureSelectConfig();
                }
            }
        }
        return instance;
    }

    //天蓝风格2
    private void applyBlueStyle() {
        // Differs from the default style by turning on isOpenCheckNumStyle with the numbered
        // checkbox_num_selector and num_oval_blue drawables, and by building the crop style with
        // the four-argument constructor, which takes no separate bar color.
        parameterStyle = new PictureParameterStyle();
        parameterStyle.isChangeStatusBarFontColor = false;//是否需要改变状态栏字色
        parameterStyle.isOpenCompletedNumStyle = false;
        parameterStyle.isOpenCheckNumStyle = true;
        parameterStyle.pictureStatusBarColor = Color.parseColor("#7D7DFF");//状态栏颜色
        parameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#7D7DFF");//标题栏颜色
        parameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;//标题栏向上箭头
        parameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;//标题栏向下箭头
        parameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;//相册文件夹列表选中点
        parameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;//标题栏返回按钮
        parameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.white);//相册、预览标题颜色
        parameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.white);//相册、预览取消按钮文字颜色
        parameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;//相册列表勾选图片样式
        parameterStyle.pictureCheckedStyle = R.drawable.checkbox_num_selector;//相册右下角点击图片样式
        parameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa);//相册底部背景色
        parameterStyle.pictureCheckNumBgStyle = R.drawable.num_oval_blue;//图片选择数字背景样式
        parameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_blue);//相册底部预览字符颜色
        parameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.blue);//相册底部预览不可预览字符颜色
        parameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.blue);//图片选择完成状态字符颜色
        parameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.blue);//图片选择未完成状态字符颜色
        parameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa);//相册预览底部背景色
        parameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_blue_checkbox;//相册原图按钮样式
        parameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.blue);//相册原图按钮字体颜色
        parameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;//预览界面删除按钮图标
        parameterStyle.pictureExternalPreviewGonePreviewDelete = true;//预览界面右下角预览按钮是否显示


        //上一步下一步自定义背景
        cropStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.blue),
                ContextCompat.getColor(getContext(), R.color.blue),
                ContextCompat.getColor(getContext(), R.color.white),
                parameterStyle.isChangeStatusBarFontColor);
    }

    //白色风格
    private void applyLightStyle() {
        // Sets isChangeStatusBarFontColor to true and is the only style here that turns on
        // isOpenCompletedNumStyle; it uses the orange arrow and back-arrow drawables in place of
        // the picture_icon ones.
        parameterStyle = new PictureParameterStyle();
        // Passed on to the crop style at the end as well, so both screens use the same status bar
        // text setting.
        parameterStyle.isChangeStatusBarFontColor = true;
        parameterStyle.isOpenCompletedNumStyle = true;
        parameterStyle.isOpenCheckNumStyle = false;
        parameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        parameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        parameterStyle.pictureTitleUpResId = R.drawable.ic_orange_arrow_up;
        parameterStyle.pictureTitleDownResId = R.drawable.ic_orange_arrow_down;
        parameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        parameterStyle.pictureLeftBackIcon = R.drawable.ic_back_arrow;
        parameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.black);
        parameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.black);
        parameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        parameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        parameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa);
        parameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        parameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        parameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        parameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        parameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        parameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa);
        parameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;//相册原图按钮样式
        parameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_53575e);//相册原图按钮字体颜色
        parameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;//预览界面删除按钮图标
        parameterStyle.pictureExternalPreviewGonePreviewDelete = true;//预览界面右下角预览按钮是否显示


        //上一步下一步自定义背景
        cropStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), R.color.black),
                parameterStyle.isChangeStatusBarFontColor);
    }

    //微信时的黑色风格
    private void applyWeChatDarkStyle() {
        // This is the style initDefaults applies. It is also the only style that sets the
        // right-side title text colors, the complete and uncomplete button backgrounds and the
        // WeChat title, choose and back drawables, which fits the isWeChatStyle(true) that
        // openPicker always passes.
        parameterStyle = new PictureParameterStyle();
        parameterStyle.isChangeStatusBarFontColor = false;//是否需要改变状态栏字色
        parameterStyle.isOpenCompletedNumStyle = false;//右下角样式
        parameterStyle.isOpenCheckNumStyle = true;//圆圈样式
        parameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");//状态栏颜色
        parameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");//标题栏颜色
        parameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(getContext(), R.color.black);//相册容器背景色
        parameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;//标题栏向上箭头
        parameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;//标题栏向下箭头
        parameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;//相册文件夹列表选中点
        // The title bar uses the close icon here, while the WeChat preview's left button below
        // keeps picture_icon_back.
        parameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;//标题栏返回按钮
        parameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);//相册、预览标题颜色
        parameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);//相册、预览取消按钮文字颜色
        parameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);//相册标题右侧文字颜色
        parameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);//相册标题右侧选中文字颜色
        parameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;//相册右侧按钮不可点击背景样式
        parameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;//相册右侧按钮可点击背景样式
        parameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;//相册列表勾选图片样式
        parameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;//相册右下角点击图片样式
        parameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;//标题栏微信选择文件夹背景样式
        parameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;//图片预览微信样式选择样式
        parameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;//图片预览微信样式左侧按钮样式
        parameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);//相册底部背景色
        parameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;//图片选择数字背景样式
        parameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);//相册底部预览字符颜色
        parameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);//相册底部预览不可预览字符颜色
        parameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);//图片选择完成状态字符颜色
        parameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_53575e);//图片选择未完成状态字符颜色
        parameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_half_grey);//相册预览底部背景色
        parameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;//预览界面删除按钮图标
        parameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;//相册原图按钮样式
        parameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.white);//相册原图按钮字体颜色
        parameterStyle.pictureExternalPreviewGonePreviewDelete = true;//预览界面右下角预览按钮是否显示

        //导航栏背景色
        parameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        //上一步下一步自定义背景
        cropStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                ContextCompat.getColor(getContext(), R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(), R.color.white),
                parameterStyle.isChangeStatusBarFontColor);
    }

    //微信时的白色风格
    private void applyWeChatLightStyle() {
        // Matches the light style except that isOpenCompletedNumStyle stays false and the preview
        // bottom bar uses picture_color_white instead of picture_color_fa.
        parameterStyle = new PictureParameterStyle();
        parameterStyle.isChangeStatusBarFontColor = true;
        parameterStyle.isOpenCompletedNumStyle = false;
        parameterStyle.isOpenCheckNumStyle = false;
        parameterStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        parameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        parameterStyle.pictureTitleUpResId = R.drawable.ic_orange_arrow_up;
        parameterStyle.pictureTitleDownResId = R.drawable.ic_orange_arrow_down;
        parameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        parameterStyle.pictureLeftBackIcon = R.drawable.ic_back_arrow;
        parameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.black);
        parameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.black);
        parameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        parameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        parameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa);
        parameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        parameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        parameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        parameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        parameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_9b);
        parameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        parameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;//相册原图按钮样式
        parameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_53575e);//相册原图按钮字体颜色
        parameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;//预览界面删除按钮图标
        parameterStyle.pictureExternalPreviewGonePreviewDelete = true;//预览界面右下角预览按钮是否显示

        //上一步下一步自定义背景
        cropStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), R.color.black),
                parameterStyle.isChangeStatusBarFontColor);
    }

    /**
     * Only this method chooses a style, and only the constructor calls it, so every pick uses
     * picture_WeChat_style with the WeChat dark parameter and crop styles.
     */
    private void initDefaults() {
        theme = R.style.picture_WeChat_style;
        applyWeChatDarkStyle();
        animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
    }

    /**
     * Several builder options are fixed regardless of the fields: multiple selection, 4 columns,
     * images and videos selectable together, no gifs, image compression always on at quality 50
     * and run asynchronously, crop output quality 80, free-style crop with a frame but no grid, a
     * minimum video length of 1 second and camera recording of 120 seconds whatever videoMaxSecond
     * holds.
     */
    private void openPicker(Context context) {
        // Any other Context, such as the application context this class stores, makes the call do
        // nothing, with no callback or error, because PictureSelector.create needs an Activity.
        if (context instanceof Activity) {
            // isAllMediaType takes precedence over maxVideoSelectNum. With it false, a video limit
            // of 0 gives images only and any other value gives video only. The avatar call in the
            // class comment (setAllMediaType(false), setMaxVideoSelectNum(0)) gets ofImage; the
            // video call with setMaxVideoSelectNum(1) gets ofVideo.
            if (isAllMediaType) {
                mimeType = PictureMimeType.ofAll();
            } else {
                // A negative limit also fails this test and selects video.
                if (maxVideoSelectNum == 0) {
                    mimeType = PictureMimeType.ofImage();
                } else {
                    mimeType = PictureMimeType.ofVideo();
                }
            }
            // 进入相册
            PictureSelector.create((Activity) context)
                    .openGallery(mimeType)// 相册类型
                    .imageEngine(PictureImageEngine.getInstance())// 图片加载引擎
                    .theme(theme)// 主题样式
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .setLanguage(language)// 设置语言
                    .isPageStrategy(false)// 是否开启分页策略
                    .setPictureStyle(parameterStyle)// 动态自定义相册主题
                    .setPictureCropStyle(cropStyle)// 动态自定义裁剪主题
                    .setPictureWindowAnimationStyle(animationStyle)// 自定义相册启动退出动画
                    .setRecyclerAnimationMode(recyclerAnimationMode)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(0)// 最小选择数量
                    .maxVideoSelectNum(maxVideoSelectNum)// 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .isSingleDirectReturn(true)// 单选模式下是否直接返回
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(false) // 是否可播放音频
                    .isCamera(isCamera) // 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(isEnableCrop)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .compressQuality(50) //图片压缩后输出质量
                    .synOrAsy(false)//同步true或异步false 压缩
                    .queryMaxFileSize(maxFileSize)// 只查询不超过该大小的文件
                    .withAspectRatio(aspectRatioX, aspectRatioY)// 裁剪比例
                    .hideBottomControls(false)// 是否隐藏裁剪工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .isOpenClickSound(false)// 是否开启点击声音
                    .selectionData(new ArrayList<LocalMedia>())// 当前已选中的图片 LocalMedia
                    .videoMinSecond(1)// 视频最小秒数
                    .videoMaxSecond(videoMaxSecond + 1)// 视频最大秒数
                    .recordVideoSecond(120)//视频秒数录制
                    .cutOutQuality(80)// 裁剪输出质量
                    .minimumCompressSize(minimumCompressSize)// 小于多少kb的图片不压缩
                    .videoQuality(1)// 视频录制质量
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    }


    /**
     * 选择结果回调，打印结果并刷新列表
     */
    private static class GridResultCallback implements OnResultCallbackListener<LocalMedia> {

        /**
         * Held weakly so a pending selection does not keep the adapter reachable; once it has been
         * collected, results are only logged.
         */
        private WeakReference<GridImageAdapter> adapterRef;
        private static final String TAG = "MyResultCallback";


        public GridResultCallback(GridImageAdapter adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        /**
         * Logs each item's compression, crop, original and Android Q paths, size and dimensions.
         * It then replaces the adapter's whole list with result instead of appending to it, and
         * redraws it with notifyDataSetChanged.
         */
        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
            }
            // If the adapter is gone, the list is not touched and nothing else happens.
            if (adapterRef.get() != null) {
                adapterRef.get().setList(result);
                adapterRef.get().notifyDataSetChanged();
            }
        }

        /**
         * Cancelling only logs; the adapter keeps its previous list.
         */
        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Each setter only stores its value on the shared instance and returns it for chaining; no
     * value is checked, and the change lasts for every later pick until it is set again.
     */
    public PictureSelectConfig setEnableCrop(boolean enableCrop) {
        isEnableCrop = enableCrop;
        return this;
    }

    /**
     * Read by openPicker into isCamera(), which controls the take-photo entry in the gallery.
     */
    public PictureSelectConfig setCamera(boolean camera) {
        isCamera = camera;
        return this;
    }

    public PictureSelectConfig setEnableAudio(boolean enableAudio) {
        isEnableAudio = enableAudio;
        return this;
    }

    /**
     * Limit on total selections passed to maxSelectNum; videos are limited separately by
     * maxVideoSelectNum.
     */
    public PictureSelectConfig setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * When true, openPicker opens all media types whatever maxVideoSelectNum holds.
     */
    public PictureSelectConfig setAllMediaType(boolean allMediaType) {
        isAllMediaType = allMediaType;
        return this;
    }

    public PictureSelectConfig setImageSelectLimit(int imageSelectLimit) {
        this.imageSelectLimit = imageSelectLimit;
        return this;
    }

    /**
     * 设置不压缩的图片大小上限
     *
     * @param minimumCompressSize 图片最小多少KB不进行压缩
     * @return 当前配置
     */
    public PictureSelectConfig setMinimumCompressSize(int minimumCompressSize) {
        this.minimumCompressSize = minimumCompressSize;
        return this;
    }

    public PictureSelectConfig setEnableFlag(boolean enableFlag) {
        this.enableFlag = enableFlag;
        return this;
    }

    /**
     * Besides limiting video picks, this decides the media type after setAllMediaType(false): 0
     * gives an image-only gallery and any other value a video-only one.
     */
    public PictureSelectConfig setMaxVideoSelectNum(int maxVideoSelectNum) {
        this.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    /**
     * Passed to queryMaxFileSize, so only files within this size are listed.
     */
    public PictureSelectConfig setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
        return this;
    }

    /**
     * Stored as given; openPicker adds one before passing it on, so setVideoMaxSecond(10) reaches
     * the picker as 11, and the default 120 as 121.
     */
    public PictureSelectConfig setVideoMaxSecond(int videoMaxSecond) {
        this.videoMaxSecond = videoMaxSecond;
        return this;
    }


    /**
     * Uses whatever values the shared instance holds at the moment of the call, including ones
     * left by earlier callers, so each caller should set every option it relies on just before
     * this.
     */
    public void pick(Context context) {
        openPicker(context);
    }
}
