/*
 * Lists unit words with a checkbox, the first English meaning and a voice icon, and keeps each
 * word's checked state on the word object itself. Bulk actions (select all, select important)
 * rewrite that flag across the whole data list and then rebind, while a per-row listener writes
 * the user's taps back into the same flag. Clicks on the voice icon are passed to the adapter's
 * child click listener for the host to handle.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.entity.WebWordInfo;

import java.util.ArrayList;
import java.util.List;

public class UnitWordsPracticeAdapter extends BaseQuickAdapter<WebWordInfo, BaseViewHolder> {
    private List<WebWordInfo> checkedWords = new ArrayList<>();

    public UnitWordsPracticeAdapter(int layoutResId, @Nullable List<WebWordInfo> data) {
        super(layoutResId, data);

    }

    /**
     * Sets or clears the flag on every loaded word, then rebinds so each checkbox reflects the new
     * value; with an empty list only the refresh runs.
     */
    public void setAllChecked(boolean isAllChecked) {
        List<WebWordInfo> data = getData() ;
        for (WebWordInfo word : data) {
            word.checked = isAllChecked;
        }
        notifyDataSetChanged();
    }

    /**
     * Marks only words with if_importance equal to 1 and forces every other word to unchecked. For
     * example, with checked true, words flagged 1, 0 and 1 end up true, false and true, and with
     * checked false all three end up false.
     */
    public void setImportanceChecked(boolean checked){
        List<WebWordInfo> data = getData();
        for (WebWordInfo datum : data) {
            if (datum.if_importance == 1){
                datum.checked = checked;
            }else {
                datum.checked = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WebWordInfo item) {
        helper.setText(R.id.tv_learn_eng_unit_word, item.english_text);
        List<WebWordInfo.EnWordMeaningEnListBean> en_word_meaning_en_list = item.en_word_meaning_en_list;
        // Only the first meaning is shown; a null or empty meaning list gives a blank explanation
        // so a recycled row does not keep the previous word's text.
        if (en_word_meaning_en_list != null && en_word_meaning_en_list.size() > 0) {
            helper.setText(R.id.tv_learn_eng_unit_word_explanation, item.en_word_meaning_en_list.get(0).meaning);
        } else {
            helper.setText(R.id.tv_learn_eng_unit_word_explanation, "");
        }
        // The voice icon is hidden when there is no audio URL, so the registered click can only
        // come from a word that has audio.
        if (TextUtils.isEmpty(item.audio_url)) {
            helper.setVisible(R.id.img_learn_eng_unit_voice, false);
        } else {
            helper.setVisible(R.id.img_learn_eng_unit_voice, true);
        }
        helper.addOnClickListener(R.id.img_learn_eng_unit_voice);
        CheckBox cbLearnWord = helper.getView(R.id.cb_learn_word);
        // The old listener is removed before setChecked, because a recycled view still carries the
        // listener bound to its previous word and would otherwise copy this word's state into that
        // word.
        cbLearnWord.setOnCheckedChangeListener(null);
        if (item.checked) {
            cbLearnWord.setChecked(true);
        } else {
            cbLearnWord.setChecked(false);
        }
        // The listener captures this row's item and mirrors each user toggle into item.checked, so
        // the flag stays the single source for later rebinding and bulk reads.
        cbLearnWord.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                item.checked = true;
            } else {
                item.checked = false;
            }
        });
    }

    public List<WebWordInfo> getCheckedWords() {
        return checkedWords;
    }
}
