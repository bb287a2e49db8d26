/*
 * Opens the share board, or shares straight to one platform, by turning SocializeShareEntity data
 * into share content. Single-entity paths go through buildShareContent, which gives a bare image
 * when share_url is empty and image_url is not, and otherwise a web link. List paths go through
 * setEntityContents, which gives each platform its own entity's content and falls back to the
 * first entity. A null listener is replaced by defaultListener everywhere except
 * openBoardFromEntities and shareMultiple, which pass it on unchanged.
 */
package com.pelbelor.xxxx.aphone.common.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;

import java.util.ArrayList;
import java.util.List;

import zhl.common.utils.DensityUtils;

public class ShareHelper {

    /**
     * ALL_PLATFORMS lists five platforms in board order, beginning with WEIXIN.
     */
    public static final SHARE_MEDIA ALL_PLATFORMS[] = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.DINGTALK, SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE};
    /**
     * SHORT_PLATFORMS has three entries, leaving out WEIXIN_CIRCLE and QZONE.
     */
    public static final SHARE_MEDIA SHORT_PLATFORMS[] = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ, SHARE_MEDIA.DINGTALK};
    /**
     * CIRCLE_FIRST_PLATFORMS has the same five platforms as ALL_PLATFORMS, with WEIXIN_CIRCLE
     * first.
     */
    public static final SHARE_MEDIA CIRCLE_FIRST_PLATFORMS[] = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.DINGTALK};
    /**
     * One shared listener with empty user and share ids. It checks client installation and sends
     * its request, but records no share.
     */
    public static UMShareListener defaultListener = new ShareCallback("", "");

    /**
     * Chooses the thumbnail source, returning null when there is none.
     */
    private static UMImage createImage(Context context, SocializeShareEntity socializeShareEntity) {
        UMImage umImage = null;
        if (!DensityUtils.isEmpty(socializeShareEntity.image_url)) {
            if (socializeShareEntity.image_url.contains("http://") || socializeShareEntity.image_url.contains("https://")) {
                umImage = new UMImage(context, socializeShareEntity.image_url);
            } else {
                // Non-URL text is Base64 decoded, using the part after the first comma when there
                // is one. For example, "abc,xyz" decodes only "xyz", and any parts after the
                // second are ignored. A string of only commas splits to an empty array and gives
                // null.
                String imageUrls[] = socializeShareEntity.image_url.split(",");
                byte decode[];
                if (imageUrls.length > 1) {
                    decode = Base64.decode(imageUrls[1], Base64.DEFAULT);
                    umImage = new UMImage(context, decode);
                } else if (imageUrls.length == 1) {
                    decode = Base64.decode(imageUrls[0], Base64.DEFAULT);
                    umImage = new UMImage(context, decode);
                }
            }
        } else {
            // With no image_url, a non-empty drawable is used instead.
            if (!DensityUtils.isEmpty(socializeShareEntity.drawable)) {
                umImage = new UMImage(context, socializeShareEntity.drawable);
            }
        }
        return umImage;
    }

    /**
     * These configure methods pass one platform's credentials straight to PlatformConfig.
     */
    public static void configureDing(String dingId) {
        PlatformConfig.setDing(dingId);
    }

    public static void configureQQZone(String qqId, String qqKey) {
        PlatformConfig.setQQZone(qqId, qqKey);
    }

    public static void configureSinaWeibo(String sinaWeiboId, String sinaWeiboKey, String sinaWeiboRedirectURL) {
        PlatformConfig.setSinaWeibo(sinaWeiboId, sinaWeiboKey, sinaWeiboRedirectURL);
    }

    public static void configureWeixin(String weinxinId, String weixinKey) {
        PlatformConfig.setWeixin(weinxinId, weixinKey);
    }

    /**
     * Codes 1, 2, 3 and 5 give QQ, QZONE, WEIXIN and DINGTALK. Any other code, 4 included, gives
     * WEIXIN_CIRCLE.
     */
    public static SHARE_MEDIA mediaForType(int type) {
        SHARE_MEDIA share_meDia = SHARE_MEDIA.WEIXIN_CIRCLE;
        switch (type) {
            case 1:
                share_meDia = SHARE_MEDIA.QQ;
                break;
            case 3:
                share_meDia = SHARE_MEDIA.WEIXIN;
                break;
            case 2:
                share_meDia = SHARE_MEDIA.QZONE;
                break;
            case 5:
                share_meDia = SHARE_MEDIA.DINGTALK;
                break;
        }
        return share_meDia;
    }

    /**
     * Builds the board list in entity order from config_type: the codes of mediaForType plus 4 for
     * WEIXIN_CIRCLE. Unknown codes are skipped and repeats are kept. For example, types 3, 9, 3
     * give WEIXIN, WEIXIN.
     */
    private static SHARE_MEDIA[] mediasFromEntities(List<SocializeShareEntity> entities) {

        List<SHARE_MEDIA> medias_list = new ArrayList<SHARE_MEDIA>();
        for (SocializeShareEntity entity : entities) {
            switch (entity.config_type) {
                case 1:
                    medias_list.add(SHARE_MEDIA.QQ);
                    break;
                case 3:
                    medias_list.add(SHARE_MEDIA.WEIXIN);
                    break;
                case 2:
                    medias_list.add(SHARE_MEDIA.QZONE);
                    break;
                case 5:
                    medias_list.add(SHARE_MEDIA.DINGTALK);
                    break;
                case 4:
                    medias_list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
            }
        }
        // Copies the collected list into an array of exactly the matched size.
        SHARE_MEDIA[] medias = new SHARE_MEDIA[medias_list.size()];
        for (int l = 0; l < medias_list.size(); l++) {
            medias[l] = medias_list.get(l);
        }
        return medias;
    }

    /**
     * Uses the same mapping as mediasFromEntities, but over raw codes. An empty array gives an
     * empty result, which openBoardForTypes avoids by showing CIRCLE_FIRST_PLATFORMS.
     */
    private static SHARE_MEDIA[] mediasFromTypes(int[] types) {

        List<SHARE_MEDIA> medias_list = new ArrayList<SHARE_MEDIA>();
        for (int type : types) {
            switch (type) {
                case 1:
                    medias_list.add(SHARE_MEDIA.QQ);
                    break;
                case 3:
                    medias_list.add(SHARE_MEDIA.WEIXIN);
                    break;
                case 2:
                    medias_list.add(SHARE_MEDIA.QZONE);
                    break;
                case 5:
                    medias_list.add(SHARE_MEDIA.DINGTALK);
                    break;
                case 4:
                    medias_list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
            }
        }
        SHARE_MEDIA[] medias = new SHARE_MEDIA[medias_list.size()];
        for (int l = 0; l < medias_list.size(); l++) {
            medias[l] = medias_list.get(l);
        }
        return medias;
    }

    /**
     * share_url is used as given, even when empty. The thumbnail is set only when createImage
     * finds a source.
     */
    private static UMWeb buildWebContent(Context context, SocializeShareEntity socializeShareContent) {
        UMWeb web = new UMWeb(socializeShareContent.share_url);
        web.setTitle(socializeShareContent.title);
        web.setDescription(socializeShareContent.content);
        UMImage umImage = createImage(context, socializeShareContent);
        if (umImage != null) {
            web.setThumb(umImage);
        }
        return web;
    }

    private static ShareContent buildShareContent(SocializeShareEntity socializeShareEntity, Activity shareActivity) {
        ShareContent shareContent = new ShareContent();
        // Example: with image_url set and share_url empty, the result is a bare image. With both
        // set, it is a web link using the image as thumbnail. If createImage returns null here,
        // mMedia is null.
        if (TextUtils.isEmpty(socializeShareEntity.share_url) && !TextUtils.isEmpty(socializeShareEntity.image_url)) {
            UMImage umImage = createImage(shareActivity, socializeShareEntity);
            shareContent.mMedia = umImage;
        } else {
            shareContent.mMedia = buildWebContent(shareActivity, socializeShareEntity);
        }
        return shareContent;
    }

    public static void openBoardFromEntities(List<SocializeShareEntity> entities, Context context, UMShareListener listener) {
        // This cast, repeated in every entry point, requires an Activity. Any other Context throws
        // ClassCastException.
        Activity shareActivity = (Activity) context;
        // The listener is set as given, with no defaultListener fallback.
        ShareAction shareAction = new ShareAction(shareActivity).setCallback(listener);
        setEntityContents(entities, shareAction, shareActivity);
        // Only the platforms named by the entities appear on this board.
        shareAction.setDisplayList(mediasFromEntities(entities));
        shareAction.open();
    }

    public static void openBoardForTypes(SocializeShareEntity socializeShareEntity, int[] types, Context context, UMShareListener listener) {
        Activity shareActivity = (Activity) context;
        ShareAction shareAction = new ShareAction(shareActivity).setCallback(listener == null ? defaultListener : listener);
        shareAction.setContentList(buildShareContent(socializeShareEntity, shareActivity));
        // An empty types array shows all five platforms with WEIXIN_CIRCLE first, instead of an
        // empty board.
        if (types.length == 0) {
            shareAction.setDisplayList(CIRCLE_FIRST_PLATFORMS);
        } else {
            shareAction.setDisplayList(mediasFromTypes(types));
        }
        shareAction.open();
    }

    public static void openDefaultBoard(SocializeShareEntity socializeShareEntity, Context context) {
        Activity shareActivity = (Activity) context;
        // Takes no listener, so defaultListener always handles the result.
        ShareAction shareAction = new ShareAction(shareActivity).setDisplayList(ALL_PLATFORMS).setCallback(defaultListener);
        shareAction.setContentList(buildShareContent(socializeShareEntity, shareActivity));
        shareAction.open();
    }

    public static void openDefaultEntitiesBoard(List<SocializeShareEntity> entities, Context context) {
        Activity shareActivity = (Activity) context;
        // Shows every platform even when the entities cover fewer. Uncovered platforms get the
        // first entity's content.
        ShareAction shareAction = new ShareAction(shareActivity).setDisplayList(ALL_PLATFORMS).setCallback(defaultListener);
        setEntityContents(entities, shareAction, shareActivity);
        shareAction.open();
    }

    public static void openBoard(SocializeShareEntity socializeShareEntity, Context context, UMShareListener listener) {
        Activity shareActivity = (Activity) context;
        ShareAction shareAction = new ShareAction(shareActivity).setDisplayList(ALL_PLATFORMS).setCallback(listener == null ? defaultListener : listener);
        shareAction.setContentList(buildShareContent(socializeShareEntity, shareActivity));
        shareAction.open();
    }

    public static void openBoardFromView(SocializeShareEntity socializeShareEntity, Context context, UMShareListener listener, View view) {
        Activity shareActivity = (Activity) context;
        ShareAction shareAction = new ShareAction(shareActivity).setDisplayList(ALL_PLATFORMS).setCallback(listener == null ? defaultListener : listener);
        shareAction.setContentList(buildShareContent(socializeShareEntity, shareActivity));
        // The only difference from openBoard: the board is given the view and a direction value of
        // 0.
        shareAction.withShareBoardDirection(view, 0);
        shareAction.open();
    }

    public static void openEntitiesBoard(List<SocializeShareEntity> entities, Context context, UMShareListener listener) {
        Activity shareActivity = (Activity) context;
        ShareAction shareAction = new ShareAction(shareActivity).setDisplayList(ALL_PLATFORMS).setCallback(listener == null ? defaultListener : listener);
        setEntityContents(entities, shareAction, shareActivity);
        shareAction.open();
    }

    public static void openSimpleBoard(SocializeShareEntity socializeShareEntity, Context context, UMShareListener listener) {
        Activity shareActivity = (Activity) context;
        // Shows only the three SHORT_PLATFORMS.
        ShareAction shareAction = new ShareAction(shareActivity).setDisplayList(SHORT_PLATFORMS).setCallback(listener == null ? defaultListener : listener);
        shareAction.setContentList(buildShareContent(socializeShareEntity, shareActivity));
        shareAction.open();
    }

    private static void setEntityContents(List<SocializeShareEntity> entities, ShareAction shareAction, Activity
            shareActivity) {
        // An empty list throws IndexOutOfBoundsException here. The first entity's content is the
        // fallback for every platform without its own entry.
        ShareContent defaultContent = buildShareContent(entities.get(0), shareActivity);
        ShareContent qqContent = null;
        ShareContent qzoneContent = null;
        ShareContent wxContent = null;
        ShareContent wxCircleContent = null;
        ShareContent dingContent = null;
        // When two entities share a config_type, the later one wins. Codes outside 1 to 5 are
        // ignored.
        for (int l = 0; l < entities.size(); l++) {
            if (entities.get(l).config_type == 1) {
                qqContent = buildShareContent(entities.get(l), shareActivity);
            } else if (entities.get(l).config_type == 2) {
                qzoneContent = buildShareContent(entities.get(l), shareActivity);
            } else if (entities.get(l).config_type == 3) {
                wxContent = buildShareContent(entities.get(l), shareActivity);
            } else if (entities.get(l).config_type == 4) {
                wxCircleContent = buildShareContent(entities.get(l), shareActivity);
            } else if (entities.get(l).config_type == 5) {
                dingContent = buildShareContent(entities.get(l), shareActivity);
            }
        }
        // Contents are passed in the order WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, DINGTALK. Each one
        // becomes defaultContent when no entity had that config_type.
        shareAction.setContentList(wxContent == null ? defaultContent : wxContent, wxCircleContent == null ? defaultContent
                        : wxCircleContent, qqContent == null ? defaultContent : qqContent,
                qzoneContent == null ? defaultContent : qzoneContent,
                dingContent == null ? defaultContent : dingContent);
    }

    /** Board of every platform for one share. */
    public static void share(SocializeShareEntity socializeShareEntity, Context context, UMShareListener listener) {
        openBoard(socializeShareEntity, context, listener);
    }

    /** Straight to the chosen platform, no board. */
    public static void share(SocializeShareEntity socializeShareEntity, SHARE_MEDIA share_media, Context context, UMShareListener listener) {
        shareToPlatform(socializeShareEntity, share_media, context, listener);
    }

    /**
     * Same as the first share overload: opens the full board for one entity.
     */
    public static void shareSingle(SocializeShareEntity socializeShareEntity, Context context, UMShareListener listener) {
        openBoard(socializeShareEntity, context, listener);
    }

    /** Board of the platforms the entries are for, each with its own content. */
    public static void shareMultiple(List<SocializeShareEntity> entities, Context context, UMShareListener listener) {
        openBoardFromEntities(entities, context, listener);
    }

    /** Board of every platform, each with the content of its entry. */
    public static void showSharePanel(List<SocializeShareEntity> entities, Context context, UMShareListener listener) {
        openEntitiesBoard(entities, context, listener);
    }

    public static void shareToPlatform(SocializeShareEntity socializeShareEntity, SHARE_MEDIA share_meDia, Context context, UMShareListener listener) {
        // Shares at once with no board. It always sends a web link from buildWebContent, never a
        // bare image, even when share_url is empty.
        ShareAction shareAction = new ShareAction((Activity) context).setPlatform(share_meDia).withMedia(buildWebContent(context, socializeShareEntity)).setCallback
                (listener == null ? defaultListener : listener);
        shareAction.share();
    }
}
