/*
 * Lists word-root entries under a fixed heading, one inflated row per entry showing its type name
 * and content. setEtymas only adds rows, so each call extends the existing list.
 */
package com.pelbelor.xxxx.aphone.common.ui.words;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.words.EngWordInfo;

import java.util.List;

public class EtymaView extends BaseView {

    public EtymaView(Context context) {
        super(context);
        setDesc("词根词缀");
    }

    private void addEtymaItem(EngWordInfo.Etyma item) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.learn_eng_word_detail_etyma_item, null);
        TextView tvType = contentView.findViewById(R.id.tv_desc);
        TextView tvContent = contentView.findViewById(R.id.tv_from);
        tvType.setText(item.type_name);
        // The content line is the content alone, or the content and meaning joined by a hyphen;
        // content bio with meaning life gives bio-life.
        StringBuilder sb = new StringBuilder();
        sb.append(item.content);
        if(!TextUtils.isEmpty(item.meaning)) {
            sb.append("-").append(item.meaning);
        }
        tvContent.setText(sb.toString());
        containerView.addView(contentView);
    }

    public EtymaView setEtymas(List<EngWordInfo.Etyma> etymas) {
        for(EngWordInfo.Etyma item : etymas) {
            addEtymaItem(item);
        }
        return this;
    }
}
