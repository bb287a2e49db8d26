/*
 * A quiz widget of three picture cards, indexed 0 to 2, where one sample from a list is shown per
 * card and a pick is marked right or wrong. setImgURI loads the pictures from the first three list
 * entries. A tap, or a simulated one from setPerformClick, reaches onClick, which reports the card
 * index through CallBack.onCardSelected. showAnswer then marks the chosen card from that entry's
 * is_answer flag and reports the outcome through CallBack.onAnswered. hideSelections,
 * setRightposition, setImgEnabled and setImgVisiable change the marks and pictures directly, and
 * none of them calls the callback.
 */
package com.pelbelor.xxxx.aphone.ui.abctime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizEntity;

import java.util.List;

public class ABCPkWordCard extends LinearLayout implements View.OnClickListener {

    /**
     * The twelve injected views form three parallel sets, one per card index: the tappable
     * picture, a selection overlay (Sel), a background (Bg) and a right/wrong mark (Right). Each
     * method below picks the set that matches its index.
     */
    @ViewInject(R.id.iv_card1)
    public ImageView card1Image;

    @ViewInject(R.id.iv_card2)
    public ImageView card2Image;

    @ViewInject(R.id.iv_card3)
    public ImageView card3Image;

    @ViewInject(R.id.iv_card1_sel)
    public ImageView card1SelImage;

    @ViewInject(R.id.iv_card2_sel)
    public ImageView card2SelImage;

    @ViewInject(R.id.iv_card3_sel)
    public ImageView card3SelImage;

    @ViewInject(R.id.iv_card1_bg)
    public ImageView card1BgImage;

    @ViewInject(R.id.iv_card2_bg)
    public ImageView card2BgImage;

    @ViewInject(R.id.iv_card3_bg)
    public ImageView card3BgImage;

    @ViewInject(R.id.iv_card1_right)
    public ImageView card1RightImage;

    @ViewInject(R.id.iv_card2_right)
    public ImageView card2RightImage;

    @ViewInject(R.id.iv_card3_right)
    public ImageView card3RightImage;


    /**
     * onCardSelected receives the index 0, 1 or 2 that onClick maps from the tapped picture.
     * onAnswered receives the result computed in showAnswer.
     */
    public interface CallBack {
        void onCardSelected(int position);
        void onAnswered(boolean rightFlag);
    }

    /**
     * This stays null until setCallBack is called, and showAnswer skips reporting while it is
     * null.
     */
    private CallBack callBack;


    public ABCPkWordCard(Context context) {
        super(context);
        initViews();
    }

    public ABCPkWordCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    public ABCPkWordCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Injection has to follow inflation, because the injected ids exist only in the inflated
     * layout. Only the three picture views get click listeners.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_abc_word_card, this, true);
        ViewUtils.inject(this);
        card1Image.setOnClickListener(this);
        card2Image.setOnClickListener(this);
        card3Image.setOnClickListener(this);
    }


    /**
     * The result comes from sampleList.get(position).is_answer, not from the rightFlag argument.
     * For example, position 1 with is_answer == 1 shows card 2's overlay and right mark and
     * reports true, while is_answer 0 shows the wrong mark and reports false. For a position
     * outside 0 to 2 nothing is shown and the argument is reported as given. The list must hold an
     * entry at position.
     */
    public void showAnswer(int position, List<ABCTimeQuizEntity.ArrowEntity> sampleList, boolean rightFlag) {
        switch (position) {
            case 0:
                card1SelImage.setVisibility(VISIBLE);
                card1RightImage.setVisibility(VISIBLE);
                if (sampleList.get(position).is_answer == 1) {
                    rightFlag = true;
                    card1RightImage.setImageResource(R.drawable.abc_pk_word_right);
                } else {
                    rightFlag = false;
                    card1RightImage.setImageResource(R.drawable.abc_pk_word_wrong);
                }
                break;
            case 1:
                card2SelImage.setVisibility(VISIBLE);
                card2RightImage.setVisibility(VISIBLE);
                if (sampleList.get(position).is_answer == 1) {
                    rightFlag = true;
                    card2RightImage.setImageResource(R.drawable.abc_pk_word_right);
                } else {
                    rightFlag = false;
                    card2RightImage.setImageResource(R.drawable.abc_pk_word_wrong);
                }
                break;
            case 2:
                card3SelImage.setVisibility(VISIBLE);
                card3RightImage.setVisibility(VISIBLE);
                if (sampleList.get(position).is_answer == 1) {
                    rightFlag = true;
                    card3RightImage.setImageResource(R.drawable.abc_pk_word_right);
                } else {
                    rightFlag = false;
                    card3RightImage.setImageResource(R.drawable.abc_pk_word_wrong);
                }

                break;
        }

        if (callBack != null) {
            callBack.onAnswered(rightFlag);
        }
    }


    /**
     * Only overlays and marks are hidden, so pictures and backgrounds stay as they are.
     */
    public void hideSelections() {
        card1SelImage.setVisibility(GONE);
        card2SelImage.setVisibility(GONE);
        card3SelImage.setVisibility(GONE);
        card1RightImage.setVisibility(GONE);
        card2RightImage.setVisibility(GONE);
        card3RightImage.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // This maps each picture view id to its card index.
        switch (v.getId()) {
            case R.id.iv_card1:
                callBack.onCardSelected(0);
                break;

            case R.id.iv_card2:
                callBack.onCardSelected(1);
                break;

            case R.id.iv_card3:
                callBack.onCardSelected(2);
                break;
        }
    }


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setCardBg(int bg) {
        card1BgImage.setImageResource(bg);
        card2BgImage.setImageResource(bg);
        card3BgImage.setImageResource(bg);
    }

    /**
     * A disabled picture view does not deliver taps, so no onCardSelected comes from a tap while
     * this is false.
     */
    public void setImgEnabled(Boolean flag){
        card1Image.setEnabled(flag);
        card2Image.setEnabled(flag);
        card3Image.setEnabled(flag);
    }

    /**
     * The list needs at least three entries, and entries 0, 1 and 2 fill cards 1, 2 and 3.
     * Glide.with(this) ties each load to this view.
     */
    public void setImgURI(List<ABCTimeQuizEntity.ArrowEntity> sampleList){
        Glide.with(this).load(sampleList.get(0).pic_path).into(card1Image);
        Glide.with(this).load(sampleList.get(1).pic_path).into(card2Image);
        Glide.with(this).load(sampleList.get(2).pic_path).into(card3Image);
    }

    /**
     * flag is a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setImgVisiable(int flag){
        card1Image.setVisibility(flag);
        card2Image.setVisibility(flag);
        card3Image.setVisibility(flag);
    }

    /**
     * This runs the same onClick path as a tap, so the callback gets the index. The chosen card is
     * left enabled afterwards.
     */
    public void setPerformClick(int position){
        switch (position){
            case 0:
                card1Image.setEnabled(true);
                card1Image.performClick();
                break;
            case 1:
                card2Image.setEnabled(true);
                card2Image.performClick();
                break;
            case 2:
                card3Image.setEnabled(true);
                card3Image.performClick();
                break;
        }
    }

    /**
     * This shows the right mark on one card without touching its selection overlay or calling the
     * callback. It can appear next to a wrong mark that showAnswer set on another card.
     */
    public void setRightposition(int position){
        switch (position){
            case 0:
                card1RightImage.setVisibility(VISIBLE);
                card1RightImage.setImageResource(R.drawable.abc_pk_word_right);
                break;
            case 1:
                card2RightImage.setVisibility(VISIBLE);
                card2RightImage.setImageResource(R.drawable.abc_pk_word_right);
                break;
            case 2:
                card3RightImage.setVisibility(VISIBLE);
                card3RightImage.setImageResource(R.drawable.abc_pk_word_right);
                break;
        }
    }


}
