/*
 * Binds teaching resources to rows with a file-type icon, name, a member badge and a download
 * button. A click runs a 500 ms repeat guard, logs an analytics event, then asks MembershipUtil
 * whether the item's lock and period allow access, which shows its own dialog when they do not.
 * Only if that check passes is the item handed to TeachDownloadHelper to open or download.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.TeachDownLoadEntity;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.download.teach.TeachDownloadHelper;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.ToastUtil;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import zhl.common.utils.DensityUtils;

public class TeachResourceAdapter extends BaseQuickAdapter<TeachDownLoadEntity, BaseViewHolder> {

    public TeachResourceAdapter() {
        super(R.layout.assistant_resource_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachDownLoadEntity item) {
        ImageView iv_source_img = helper.getView(R.id.iv_source_img);
        // resource_type 2 gets the PDF icon; every other value, including unknown ones, falls back
        // to the Word icon.
        if (item.resource_type != 2) {
            iv_source_img.setImageResource(R.drawable.teach_resource_word);
        } else {
            iv_source_img.setImageResource(R.drawable.teach_resource_pdf);
        }
        helper.setText(R.id.tv_source_name, item.name);

        ImageView iv_source_vip = helper.getView(R.id.iv_source_vip);
        // Lock values 0 and 1 hide the badge with INVISIBLE, keeping its space; any other lock
        // value shows it.
        if (item.lock == 1 || item.lock == 0) {
            iv_source_vip.setVisibility(View.INVISIBLE);
        } else {
            iv_source_vip.setVisibility(View.VISIBLE);
        }
        TextView tv_download = helper.getView(R.id.tv_download);
        // The tag is rewritten on every bind, and the click reads the item back from it, so the
        // button acts on the row currently bound.
        tv_download.setTag(item);
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 防止短时间内重复点击
                if (DensityUtils.isFastClick(view.getId(), 500L)) {
                    return;
                }
                TeachDownLoadEntity item = (TeachDownLoadEntity) view.getTag();
                if (item != null) {
                    AnalyticsEvents.logTeachAssistantDownloadClick(item.resource_url_id);
                    // The check always passes the English subject id and an empty string; when it
                    // returns false nothing is opened or downloaded.
                    if (MembershipUtil.checkAccessOrShowDialog(mContext, item.lock, item.period, SubjectEnum.ENGLISH.getSubjectId(), "")) {
                        TeachDownloadHelper.openOrDownload(mContext,item);
                    }
                } else {
                    // Reached only when the button's tag is null.
                    ToastUtil.show(mContext, "下载资源不存在");
                }
            }
        });
    }
}
