/*
 * Presents a received gift in a dialog that nearly fills the screen. The image id, the audio id
 * and a flag that delays the close button come in through newInstance, and onCreate reads them.
 * onCreateDialog builds and caches the dialog, injects its views, wires the close button and calls
 * initData. initData loads the gift image through a Fresco controller, starts the gift audio, and
 * shows the close button either at once or two seconds later. The back key and the close button
 * dismiss the dialog; touches outside it do not.
 */
package com.pelbelor.xxxx.aphone.english.fragment.mclass;

import android.app.Dialog;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import zhl.common.base.BaseDialogFragment;
import zhl.common.utils.DensityUtils;

public class MclassGetGiftDialogFt extends BaseDialogFragment {

    private Dialog dialog;
    @ViewInject(R.id.sdv_get_gift)
    private SimpleDraweeView giftImage;
    @ViewInject(R.id.iv_close)
    private ImageView closeButton;

    private long imageId;
    private long audioId;
    private boolean hideClose;

    public static MclassGetGiftDialogFt newInstance(long imageId, long audioId, boolean hideClose) {
        MclassGetGiftDialogFt fragment = new MclassGetGiftDialogFt();
        Bundle args = new Bundle();
        args.putLong("imageId", imageId);
        args.putLong("audioId", audioId);
        args.putBoolean("isHideClose", hideClose);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageId = getArguments().getLong("imageId");
        audioId = getArguments().getLong("audioId");
        hideClose = getArguments().getBoolean("isHideClose");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.TalkPauseDialog);
            dialog.setContentView(R.layout.mclass_get_gift_dialog);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            // Subtracts 50 dp in total from each screen dimension. For example, a 1080 px wide
            // screen at density 3.0 gives a width of 1080 - 150 = 930 px. The height is computed
            // the same way from heightPixels.
            dialog.getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(getContext(),50);
            dialog.getWindow().getAttributes().height = getResources().getDisplayMetrics().heightPixels - DensityUtils.dip2px(getContext(), 50);
            // Injection has to run before bindEvents and initData, which use closeButton and
            // giftImage.
            ViewUtils.inject(this, dialog.getWindow().getDecorView());
            bindEvents();
            initData();
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        switch (resId) {
            case R.id.iv_close: {
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void bindEvents() {
        closeButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Once the final image or the first animation frame is set, the view's aspect ratio is
        // matched to the image so it is not stretched. For example, a 400x200 image gives a ratio
        // of 2.0. When no image info is delivered, the ratio is left as it is.
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, Animatable anim) {
                if (imageInfo != null) {
                    giftImage.setAspectRatio(imageInfo.getWidth() *1.0f / imageInfo.getHeight());
                }
            }
        };

        // The URL built from imageId is passed through FrescoHelper.fileUri before loading.
        // Auto-play makes an animated image start as soon as it is decoded.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(FrescoHelper.fileUri(AppConfig.getImageUrl(imageId)))
                .setControllerListener(controllerListener)
                .setAutoPlayAnimations(true)
                .build();
        giftImage.setController(controller);
        // Plays the gift's audio from the start, at position 0, together with the image.
        MediaPlayerController.getInstance().playFileFrom(AppConfig.getAudioUrl(audioId), 0, null);

        // The close button ends up visible in both branches. With hideClose set, this happens 2000
        // ms later, through the handler inherited from the base class.
        if (hideClose) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }, 2000);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
    }
}
