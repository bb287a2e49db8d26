/*
 * Binds sentence entities into a recite list whose rows change with the recite mode and with
 * whether a sentence already has evaluation results. For each row, convert shows the recording
 * area and sets the audio buttons only when the row is selected, then bindTexts picks plain,
 * segmented or highlighted English and bindMedal shows the score badge. The mode is set once by
 * the constructor, and the medal drawables are loaded once and reused for every row. A listener
 * hears about the selected row twice per bind: once before its buttons are set and once after
 * every view is filled.
 */
package com.pelbelor.xxxx.aphone.english.adapter.recite;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.recite.RECITE_TYPE;
import com.pelbelor.xxxx.aphone.english.entity.recite.ArticleSentenceEntity;
import com.pelbelor.xxxx.aphone.util.EvalTextHighlighter;

import app.text.TextSegmenter;

import java.util.List;

public class DetailListAdapter extends BaseQuickAdapter<ArticleSentenceEntity, BaseViewHolder> {
    private Drawable excellentMedal;
    private Drawable excellentMedalSecond;
    private Drawable goodMedal;
    private Drawable goodMedalSecond;
    private Drawable poorMedal;
    /**
     * The constructor replaces this default with its type argument; every mode check in this class
     * compares against TYPE_BEISONG only.
     */
    private RECITE_TYPE reciteType = RECITE_TYPE.TYPE_LANGDU;

    private ItemSelectListener selectListener;

    public DetailListAdapter(Context context, int layoutResId, @Nullable List<ArticleSentenceEntity> data, RECITE_TYPE type) {
        super(layoutResId, data);
        loadMedalDrawables(context);
        reciteType = type;
    }

    /**
     * Both excellent fields use the same resource, as do both good fields, so a starCount of 4
     * looks like 3 and 2 looks like 1.
     */
    private void loadMedalDrawables(Context context) {
        excellentMedal       = ContextCompat.getDrawable(context, R.drawable.ic_medal_excellent);
        excellentMedalSecond = ContextCompat.getDrawable(context, R.drawable.ic_medal_excellent);
        goodMedal            = ContextCompat.getDrawable(context, R.drawable.ic_medal_good);
        goodMedalSecond      = ContextCompat.getDrawable(context, R.drawable.ic_medal_good);
        poorMedal            = ContextCompat.getDrawable(context, R.drawable.ic_medal_poor);
    }

    /**
     * A null view is ignored; a disabled view is drawn at half opacity and also stops taking
     * clicks, so the dimming and the lost clickability always go together.
     */
    private void setViewEnabled(View view, boolean enabled) {
        if (view == null) return;
        if (enabled) {
            view.setAlpha(1.0f);
            view.setEnabled(true);
            view.setClickable(true);
        } else {
            view.setAlpha(0.5f);
            view.setEnabled(false);
            view.setClickable(false);
        }
    }

    /**
     * Runs on every row bind; the two ids registered here report clicks through the adapter's
     * child click callback, keyed by view id.
     */
    @Override
    protected void convert(final BaseViewHolder helper, ArticleSentenceEntity item) {
        LinearLayout llItemContent = helper.getView(R.id.ll_item_content);
        FrameLayout  flRecord      = helper.getView(R.id.fl_record_layout);

        helper.addOnClickListener(R.id.iv_sound_oval)
              .addOnClickListener(R.id.iv_sound_me);

        if (item.isSelect) {
            // onItemSelected runs before updateAudioButtons, so the button states set next can
            // override anything the listener changes on those views.
            if (selectListener != null) selectListener.onItemSelected(helper, item);
            updateAudioButtons(helper, item);
            flRecord.setVisibility(View.VISIBLE);
            llItemContent.setBackgroundResource(R.drawable.recite_item_en_select);
        } else {
            flRecord.setVisibility(View.GONE);
            llItemContent.setBackgroundResource(R.drawable.recite_item_en_normal);
        }

        TextView tvTip = helper.getView(R.id.tv_tip);
        tvTip.setText(item.tip);

        bindTexts(helper, item);
        bindMedal(helper, item);

        if (item.isSelect && selectListener != null) {
            selectListener.onItemBound(helper.itemView);
        }
    }

    /**
     * Each icon and label pair is enabled or dimmed depending on whether its audio URL is
     * non-empty; TextUtils.isEmpty treats null the same as an empty string.
     */
    public void updateAudioButtons(final BaseViewHolder helper, ArticleSentenceEntity item) {
        if (!TextUtils.isEmpty(item.standard_audio_url)) {
            helper.addOnClickListener(R.id.iv_sound_oval);
            setViewEnabled(helper.getView(R.id.iv_sound_oval), true);
            setViewEnabled(helper.getView(R.id.tv_sound_oval), true);
        } else {
            setViewEnabled(helper.getView(R.id.iv_sound_oval), false);
            setViewEnabled(helper.getView(R.id.tv_sound_oval), false);
        }

        // When a recording already exists, TYPE_BEISONG dims the recorder and its tip, while other
        // modes keep both enabled.
        if (!TextUtils.isEmpty(item.last_audio_url)) {
            if (RECITE_TYPE.TYPE_BEISONG == reciteType) {
                setViewEnabled(helper.getView(R.id.tv_recite_tips), false);
                setViewEnabled(helper.getView(R.id.rv_recorder), false);
            } else {
                setViewEnabled(helper.getView(R.id.tv_recite_tips), true);
                setViewEnabled(helper.getView(R.id.rv_recorder), true);
            }
            helper.addOnClickListener(R.id.iv_sound_me);
            setViewEnabled(helper.getView(R.id.iv_sound_me), true);
            setViewEnabled(helper.getView(R.id.tv_sound_me), true);
        } else {
            // With no recording, the play-own pair is dimmed and the recorder is enabled in every
            // mode.
            setViewEnabled(helper.getView(R.id.iv_sound_me), false);
            setViewEnabled(helper.getView(R.id.tv_sound_me), false);
            setViewEnabled(helper.getView(R.id.tv_recite_tips), true);
            setViewEnabled(helper.getView(R.id.rv_recorder), true);
        }
    }

    public void bindTexts(final BaseViewHolder helper, ArticleSentenceEntity item) {
        TextView    tvContentEn  = helper.getView(R.id.tv_content_en);
        LinearLayout llSoundOval = helper.getView(R.id.ll_sound_oval);
        TextView    tvContentCn  = helper.getView(R.id.tv_content_cn);

        // With no evaluation JSON, TYPE_BEISONG shows the segmented English and hides the
        // standard-audio row and the Chinese; other modes show plain English and the Chinese.
        // Visibility is set in each branch because row views are recycled.
        if (TextUtils.isEmpty(item.last_yun_json)) {
            if (reciteType == RECITE_TYPE.TYPE_BEISONG) {
                // 背诵模式下按 show_word 生成英文显示内容
                tvContentEn.setText(TextSegmenter.segmentExcept(item.english_text, item.show_word));
                llSoundOval.setVisibility(View.GONE);
                tvContentCn.setVisibility(View.GONE);
            } else {
                tvContentEn.setText(item.english_text);
                llSoundOval.setVisibility(View.VISIBLE);
                tvContentCn.setVisibility(View.VISIBLE);
                tvContentCn.setText(item.chinese_text);
            }
        } else {
            // 有评测结果时按 last_yun_json 渲染英文
            llSoundOval.setVisibility(View.VISIBLE);
            // This branch does not check reciteType, so a TYPE_BEISONG row that has results also
            // shows the Chinese text and the standard-audio row.
            tvContentCn.setVisibility(View.VISIBLE);
            tvContentCn.setText(item.chinese_text);
            // tvContentEn gets no setText here; its content comes only from the highlight call,
            // which receives the view.
            SpannableString src = SpannableString.valueOf(item.english_text);
            EvalTextHighlighter.highlight(src, item.last_yun_json, tvContentEn);
        }
    }

    public void setSelectListener(ItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }


    /**
     * Both callbacks fire only for rows whose entity has isSelect set.
     */
    public interface ItemSelectListener {
        void onItemSelected(BaseViewHolder item, ArticleSentenceEntity articleDetailEntity);
        void onItemBound(View item);
    }

    public void bindMedal(final BaseViewHolder helper, ArticleSentenceEntity item) {
        TextView tvMedal = helper.getView(R.id.tv_medal);
        // A last_score of -1 hides the badge; any other value, 0 included, shows it.
        if (item.last_score == -1) {
            tvMedal.setVisibility(View.GONE);
        } else {
            tvMedal.setVisibility(View.VISIBLE);
            // The badge text is last_score / 100, so 8600 shows as 86; starCount is read from the
            // entity as it is and is not derived from the score here.
            tvMedal.setText(String.valueOf(item.last_score / 100));
            // Counts of 4 or 3 get the excellent medal, 2 or 1 the good medal, and any other
            // count, such as 0 or 5, the poor medal.
            switch (item.starCount) {
                case 4: tvMedal.setBackground(excellentMedal);      break;
                case 3: tvMedal.setBackground(excellentMedalSecond);break;
                case 2: tvMedal.setBackground(goodMedal);           break;
                case 1: tvMedal.setBackground(goodMedalSecond);     break;
                default: tvMedal.setBackground(poorMedal);          break;
            }
        }
    }
}
