/*
 * Shows a list of live-class entries in an XMarqueeView, one line per entry. Each line reads
 * "teacher is live now" or "teacher goes live at HH:mm". Tapping an entry's enter button asks the
 * server for that class's current record, then either shows the cancel message or routes into the
 * live room. The constructor's context is kept in a field because the asynchronous callback needs
 * it for toasts and routing.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastUtils;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.live.entity.LiveInfoEntity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.live.LiveRouter;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

public class LiveMarqueeAdapter extends XMarqueeViewAdapter<LiveInfoEntity> {
    private Context context;

    public LiveMarqueeAdapter(List<LiveInfoEntity> datas,Context context) {
        super(datas);
        this.context=context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // With a null root, the layout params written on the item's root element in XML are not
        // applied.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marqueeview_adapter, null);
    }

    @Override
    public void onBindView(View parent, View view, final int position) {
        // If the marquee asks for a position past the end of the list, the view is left as it was.
        if (position >= mDatas.size()) {
            return;
        }
        final LiveInfoEntity liveInfo = mDatas.get(position);
        TextView contentView = (TextView) view.findViewById(R.id.tv_live_teacher);
        ImageView iconView = (ImageView) view.findViewById(R.id.iv_live_wave);
        ImageView statusImg=view.findViewById(R.id.iv_liveing);
        TextView enterView=(TextView) view.findViewById(R.id.tv_enter);
        // Only status 1 counts as live. Every other value, including the 4 checked later on click,
        // takes the scheduled branch.
        if (liveInfo.live_status == 1) {
            statusImg.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.icon_live);
            contentView.setText(liveInfo.teacher_name+"老师正在直播中…");
        } else {
            statusImg.setVisibility(View.GONE);
            iconView.setImageResource(R.drawable.icon_live_next2);
            // start_time holds seconds, so it is multiplied by 1000L to get the milliseconds Date
            // expects. The long literal keeps the product from overflowing int; for example,
            // 1,700,000,000 × 1000 exceeds the int range. The time is formatted in the device's
            // default time zone.
            SimpleDateFormat simpleDateFormat= new SimpleDateFormat("HH:mm");
            String startTime = simpleDateFormat.format(new Date(liveInfo.start_time * 1000L));
            contentView.setText(liveInfo.teacher_name+"老师将于"+startTime+"进行直播…");

        }

        // Each bind sets a new listener, so the liveInfo captured here always belongs to the
        // position just bound.
        enterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开直播间
                AnalyticsEvents.logHomepageEnterLiveClick();
                // The server's current record is used on click rather than the entry shown in the
                // marquee, which may be out of date.
                Request2 request = RequestFactory.create(671,liveInfo.id);
                RequestSender.execute(request, new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult data) {
                        if(data.getR()){
                            LiveInfoEntity liveEntity=(LiveInfoEntity)data.getT();
                            // Status 4 shows the cancel string instead of opening the room. Any
                            // other status passes the server's entity to LiveRouter.
                            if(liveEntity!=null&&liveEntity.live_status==4){
                                //直播已取消
                                ToastUtils.s(context, context.getResources().getString(R.string.live_class_cancle));
                            }else{
                                LiveRouter.openLive(liveEntity,context);
                            }
                        }else{
                            // getR() false means the server refused the request, so its message is
                            // shown to the user.
                            ToastUtils.s(context, data.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Request2 request, String exceptionMsg) {
                        // A transport or parse failure shows the raw exception message.
                        ToastUtils.s(context, exceptionMsg);

                    }
                });
            }
        });

    }
}
