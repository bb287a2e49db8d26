/*
 * Binds a paper entry by showing its title and a formatted download count with a "次下载" suffix. A
 * VIP badge appears only for lock values other than 0 and 1.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.entity.FamousPaperEntity;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtil;

import java.util.Random;

public class BookTeachPaperAdapter extends BaseQuickAdapter<FamousPaperEntity, BaseViewHolder> {
    public BookTeachPaperAdapter() {
        super(R.layout.tab_teach_mxsj_item);
    }

    private int fakeDownloadCount(int realDown){
        int downloadNum = 0;
        Random random = new Random();

        if (realDown <= 5000) {
            downloadNum = random.nextInt(1000) + 1000 + realDown * 73;
        }else {
            downloadNum = random.nextInt(1000) + 1000 + realDown * 56;
        }

        return downloadNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamousPaperEntity item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        tv_title.setText(item.name);

        TextView tv_download_num = (TextView) helper.getView(R.id.tv_download_num);
        // NumberFormatUtil.formatCount shapes the raw download_count before the suffix is
        // appended.
        tv_download_num.setText(NumberFormatUtil.formatCount(item.download_count) + "次下载");
        ImageView iv_vip = helper.getView(R.id.iv_vip);
        // Lock values 0 and 1 fall through to the same case and hide the badge with GONE, freeing
        // its space. Any other value, including a negative one, shows the badge.
        switch (item.lock){
            case 1:
            case 0:
                iv_vip.setVisibility(View.GONE);
                break;
                default:
                    iv_vip.setVisibility(View.VISIBLE);

        }
    }
}
