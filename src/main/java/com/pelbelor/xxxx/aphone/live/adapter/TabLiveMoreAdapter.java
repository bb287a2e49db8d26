/*
 * Binds live-session rows: a rounded cover, a title prefixed with a subject icon, a status label,
 * icon and count, an action button, and a badge for non-free sessions. Each bind stores the
 * LiveListItemEntity as the tag of both the row and the button, and the count TextView under the
 * R.id.tv_view_num key. Click handlers and network callbacks read these tags back. A button click
 * on status 1 or 3, or a row click on anything but status 2, goes through handleLiveClick.
 * handleLiveClick checks permission before enterLive fetches details with request 671 and opens
 * the session. A button click on status 2 calls toggleReserve, which sends request 798 and updates
 * the entity, and the row in place while the row still shows it.
 */
package com.pelbelor.xxxx.aphone.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.dialog.NotificationHintDialog;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.live.entity.LiveInfoEntity;
import com.pelbelor.xxxx.aphone.live.entity.LiveListItemEntity;
import com.pelbelor.xxxx.aphone.ui.normal.SimpleImageSpan;
import com.pelbelor.xxxx.aphone.ui.ToastUtil;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtil;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import de.greenrobot.event.EventBus;

import events.LiveRefreshEvent;

import notification.NotificationUtils;

import app.live.LiveRouter;

import zhl.common.base.ActivityStack;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.request.RequestSender;

public class TabLiveMoreAdapter extends BaseQuickAdapter<LiveListItemEntity, BaseViewHolder> {

    public TabLiveMoreAdapter() {
        super(R.layout.tab_live_more_item);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void convert(BaseViewHolder helper, LiveListItemEntity item) {
        ImageView tv_live = helper.getView(R.id.iv_live);
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        // Rounds all four cover corners with an 8 dp radius converted to pixels; asBitmap makes
        // the load produce the Bitmap that the transform works on.
        options.optionalTransform(new GlideRoundedCornersTransform(DensityUtil.dp2px(mContext,8), GlideRoundedCornersTransform.CornerType.ALL));
        options.placeholder(R.drawable.item_bg_10);
        Glide.with(mContext).asBitmap().load(item.cover_img_url).apply(options).into(tv_live);

        TextView tv_item_title = helper.getView(R.id.tv_live_title);
        // Starts with two spaces: buildTitle lays the subject icon over the first and keeps the
        // second as a gap, or trims both when there is no icon. For live_type 3 the entity's own
        // title is appended when it is non-empty; any other type gets teacher_name plus the fixed
        // suffix.
        String title = "  ";
        if (item.live_type == 3) {
            if (!TextUtils.isEmpty(item.title))
                title = title + item.title;
        } else {
            title = title + item.teacher_name + "老师的直播";
        }
        // 0 means no subject icon; a subject_id outside the three known subjects leaves it 0, so
        // buildTitle trims the title instead.
        int iconRes = 0;
        if (item.subject_id == SubjectEnum.ENGLISH.getSubjectId()) {
            iconRes = R.drawable.icon_english;
        }
        if (item.subject_id == SubjectEnum.CHINESE.getSubjectId()) {
            iconRes = R.drawable.icon_chinese;
        }
        if (item.subject_id == SubjectEnum.MATH.getSubjectId()) {
            iconRes = R.drawable.icon_math;
        }
        tv_item_title.setText(buildTitle(mContext, title, iconRes));
        TextView tv_status = helper.getView(R.id.tv_live_item_status);
        ImageView iv_status = helper.getView(R.id.iv_live_item_status);

        // Reset on every bind because a recycled row may still be hidden by the
        // ended-without-replay branch or disabled by the already-reserved branch.
        TextView tv_btn_status = helper.getView(R.id.tv_btn_status);
        tv_btn_status.setVisibility(View.VISIBLE);
        tv_btn_status.setEnabled(true);

        TextView tv_view = helper.getView(R.id.tv_view_num);
        // Status 1 shows the watch count, the live animation and an enter button. Status 2 shows
        // the reservation count, the start time and a reserve button. Every other value, including
        // 3, is shown as ended.
        switch (item.live_status) {
            case 1://正在直播
                tv_view.setText(NumberFormatUtil.format(item.live_watch_count) + "人观看");
                Glide.with(mContext).asGif().load(R.drawable.live_video_ing).into(iv_status);
                tv_status.setText("正在直播");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_42AC01));
                tv_btn_status.setBackgroundResource(R.drawable.bg_border_green_r100dp);
                tv_btn_status.setText("进入");
                tv_btn_status.setTextColor(mContext.getResources().getColor(R.color.white));

                break;
            case 2://待直播
                tv_view.setText(NumberFormatUtil.format(item.live_reserve_count) + "人预约");
                Glide.with(mContext).asBitmap().load(R.drawable.live_video_time).into(iv_status);
                tv_status.setText(TimeUtil.formatDateTime(item.start_time));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_fca20d));
                // if_reserve 0 offers reserving; any other value shows the reserved style and
                // disables the button.
                if (item.if_reserve == 0) {
                    tv_btn_status.setText("预约");
                    tv_btn_status.setBackgroundResource(R.drawable.bg_border_green_r100_1dp);
                    tv_btn_status.setTextColor(mContext.getResources().getColor(R.color.color_42AC01));
                } else {
                    tv_btn_status.setText("已预约");
                    tv_btn_status.setBackgroundResource(R.drawable.bg_border_gray_r100_1dp);
                    tv_btn_status.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    tv_btn_status.setEnabled(false);
                }
                break;
            default://已结束及其他状态
                tv_view.setText(NumberFormatUtil.format(item.live_watch_count) + "人看过");
                Glide.with(mContext).asBitmap().load(R.drawable.live_video_over).into(iv_status);
                tv_btn_status.setBackgroundResource(R.drawable.bg_border_green_r100_1dp);
                tv_btn_status.setTextColor(mContext.getResources().getColor(R.color.color_42AC01));
                // Without a replay the button becomes INVISIBLE rather than GONE, so it keeps its
                // space in the layout.
                if (item.if_replay_video == 1) {
                    tv_btn_status.setVisibility(View.VISIBLE);
                    tv_btn_status.setText("回放");
                } else {
                    tv_btn_status.setVisibility(View.INVISIBLE);
                }
                tv_status.setText("已结束");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                break;
        }

        //权限类型（0=免费     1=购买      2=vip    3=45VIP）
        ImageView vip = helper.getView(R.id.iv_live_vip);
        // Only permission_type 0 hides the badge; every other value shows the same badge.
        if (item.permission_type == 0) {
            vip.setVisibility(View.GONE);
        }
        else {
            vip.setVisibility(View.VISIBLE);
        }

        // Rewritten on each bind, so a recycled button always points at its current entity and
        // count view when clicked or when a reserve response arrives.
        tv_btn_status.setTag(item);
        tv_btn_status.setTag(R.id.tv_view_num, tv_view);
        tv_btn_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls CommonUtil.isFastClick with the button's view id and a 500 ms window, and
                // acts only when it returns false, before any request is sent.
                if (!CommonUtil.isFastClick(v.getId(), 500L)) {
                    LiveListItemEntity item = (LiveListItemEntity) v.getTag();
                    int status = item.live_status;
                    // Statuses 1 and 3 go through the permission check to enter the session or its
                    // replay, 2 toggles the reservation, and any other status does nothing.
                    switch (status) {
                        case 1:
                        case 3:
                            handleLiveClick(v);
                            break;
                        case 2:
                            toggleReserve(v);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveListItemEntity item = (LiveListItemEntity) v.getTag();// 直播状态（-1=已删除      0=待机      1=正在进行      2=待进行      3=已结束）
                // A row click does nothing for a pending session, so reserving happens only
                // through the button; every other status, ended rows without a replay included,
                // goes to handleLiveClick.
                if (item.live_status != 2) {
                    handleLiveClick(v);
                }
            }
        });
    }

    /**
     * 设置标题前方的titleIcon
     */
    private SpannableStringBuilder buildTitle(Context context, String title, int titleIcon) {
        SpannableStringBuilder titleBuilder;
        // With an icon the two leading spaces are kept and the image span covers index 0 to 1, the
        // first space; if the drawable can't be loaded, the spaces stay as plain text. Without an
        // icon the title is trimmed, e.g. "  Name" becomes "Name", and a bare "  " becomes empty.
        if (titleIcon != 0) {
            titleBuilder = new SpannableStringBuilder(title);
            Drawable drawable = ContextCompat.getDrawable(context, titleIcon);
            if (drawable != null) {
                titleBuilder.setSpan(new SimpleImageSpan(context, titleIcon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            titleBuilder = new SpannableStringBuilder(title.trim());
        }
        return titleBuilder;
    }


    private void toggleReserve(final View v) {
        final TextView tvBtnStatus = (TextView) v;
        final TextView tvViewNum = (TextView) v.getTag(R.id.tv_view_num);
        final LiveListItemEntity item = (LiveListItemEntity) v.getTag();
        // Sends request 798 with the current if_reserve and the session id; a null tag makes the
        // method do nothing.
        if (item != null) {
            // 预约状态 0-未预约 1-已预约
            RequestSender.send(RequestFactory.create(798, item.if_reserve, item.id),
                    new RequestCallback() {
                        @Override
                        public void onFailure(Request2 request, String errorMsg) {
                            ToastUtil.show(mContext, errorMsg);
                        }

                        @Override
                        public void onSuccess(Request2 request, AbsResult result) {
                            // When getR is false, the entity and the row stay unchanged and the
                            // server message is shown.
                            if (result.getR()) {
                                try {
                                    // getT is cast to Double and truncated to an int for the
                                    // count, e.g. 12.0 becomes 12. A null or differently typed
                                    // value throws, and the catch only skips the count update; the
                                    // state flip below still runs.
                                    double totalReserve = (Double) result.getT();
                                    int totalReserveInt = (int) totalReserve;
                                    // Written only if the button's tag is still this entity,
                                    // because the view may have been recycled for another item
                                    // while the request was pending.
                                    if (tvViewNum != null && tvBtnStatus.getTag() == item) {
                                        tvViewNum.setText(NumberFormatUtil.format(totalReserveInt) + "人预约");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Reads if_reserve at response time and updates the entity even
                                // when the row was rebound, so a later bind shows the new state.
                                int status = item.if_reserve;
                                if (status == 0) { // 0-未预约，本次为预约
                                    // When notifications are off, the hint dialog takes the place
                                    // of the success toast.
                                    if (!NotificationUtils.isNotificationEnabled(mContext)) {
                                        showReserveNotificationHint();
                                    } else {
                                        ToastUtil.show(mContext, "预约成功，直播开始前会推送提醒。");
                                    }
                                    item.if_reserve = 1;
                                    if (tvBtnStatus.getTag() == item) {
                                        tvBtnStatus.setText("已预约");
                                        tvBtnStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                                        tvBtnStatus.setEnabled(false);
                                        tvBtnStatus.setBackgroundResource(R.drawable.bg_border_gray_r100_1dp);
                                    }
                                } else if (status == 1) { // 1-已预约，本次为取消预约
                                    ToastUtil.show(mContext, "已取消预约");
                                    item.if_reserve = 0;
                                    if (tvBtnStatus.getTag() == item) {
                                        tvBtnStatus.setText("预约");
                                        tvBtnStatus.setTextColor(mContext.getResources().getColor(R.color.color_42AC01));
                                        tvBtnStatus.setEnabled(true);
                                        tvBtnStatus.setBackgroundResource(R.drawable.bg_border_green_r100_1dp);
                                    }
                                }
                            } else {
                                ToastUtil.show(mContext, result.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Logs the prompt and shows NotificationHintDialog on ActivityStack's current activity;
     * confirming logs again and opens the system notification settings. Any exception is printed
     * and swallowed, so the reserve callback still finishes.
     */
    private void showReserveNotificationHint() {
        try {
            AnalyticsEvents.logHomePagePushPopup();
            NotificationHintDialog.createWithListener(new NotificationHintDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    AnalyticsEvents.logPushPopupOpenClick();
                    NotificationUtils.openNotificationSettings(mContext);
                }
            }).showDialog(ActivityStack.getInstance().getCurrentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Free sessions enter directly; every other permission type enters only when
     * MembershipUtil.hasVipForType(item.period) is true, and otherwise the membership dialog is
     * shown for that period. A null tag does nothing.
     */
    private void handleLiveClick(View v) {
        LiveListItemEntity item = (LiveListItemEntity) v.getTag();
        if (item != null) {
            if (item.permission_type == 0) {//权限类型（0=免费     1=购买      2=vip    3=45VIP）
                enterLive(item);
            } else if (MembershipUtil.hasVipForType(item.period)) {
                enterLive(item);
            } else {
                MembershipDialogs.showEnglishMemberDialog(mContext, false, "SM直播", item.period);
            }
        }
    }

    /**
     * Fetches session details with request 671 and the item id, so the live screen gets a
     * LiveInfoEntity rather than the list entity.
     */
    private void enterLive(final LiveListItemEntity item) {
        // 获取直播详情后进入
        RequestSender.send(RequestFactory.create(671, item.id),
                new RequestCallback() {
                    @Override
                    public void onFailure(Request2 request, String errorMsg) {
                        ToastUtil.show(mContext, errorMsg);
                    }

                    @Override
                    public void onSuccess(Request2 request, AbsResult data) {
                        if (data.getR()) {
                            LiveInfoEntity entity = (LiveInfoEntity) data.getT();
                            LiveRouter.openLive(entity, mContext);
                            // The refresh decision uses the freshly fetched live_status and
                            // replay_video_url, not the list item's values; the event carries the
                            // list item's id and is posted after LiveRouter.openLive returns.
                            if (entity.live_status == 1 || (entity.live_status == 3 && !TextUtils.isEmpty(entity.replay_video_url))) {
                                //当用户点击进入直播或者是进入已结束的直播回放，刷新直播列表
                                EventBus.getDefault().post(new LiveRefreshEvent(item.id));
                            }
                        } else {
                            // On a failed result nothing opens and the server message is shown.
                            ToastUtil.show(mContext, data.getMsg());
                        }
                    }
                });
    }

}
