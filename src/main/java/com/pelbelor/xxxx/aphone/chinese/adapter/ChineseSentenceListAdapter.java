/*
 * Binds a vertical practice map of Chinese sentence modules into a sectioned list. Section headers
 * go through convertHead and module rows through convert, and both take decorations from the
 * shared background and margin helpers. Each module row shows either its left or its right half,
 * depending on the entity's isLeft flag, and fills the title, coin count, face icon and lock
 * badge. Decorative images are offset by margins drawn at random from a fixed dp table. Every
 * tappable view forwards to the one OnLevelClickListener given at construction, passing the
 * adapter and a layout position; the temp buttons and the header button pass that position plus
 * one.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.ChineseSentenceItemEntity;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.List;
import java.util.Random;

public class ChineseSentenceListAdapter extends BaseSectionQuickAdapter<ChineseSentenceItemEntity, BaseViewHolder> {

    /**
     * dp边距随机数
     */
    private static final SparseIntArray randomMarginDpValues = new SparseIntArray() {{
        // Keys 0 to 9 match the range of random.nextInt(10), so every lookup finds an entry. Each
        // value is a margin in dp that is converted with CommonUtil.dip2px before use; for
        // example, a draw of 6 gives 58 dp.
        put(0, 45);
        put(1, 10);
        put(2, 23);
        put(3, 26);
        put(4, 34);
        put(5, 36);
        put(6, 58);
        put(7, 56);
        put(8, 50);
        put(9, 44);
    }};

    /**
     * Receives every level tap from rows and headers. It may be null, in which case each click
     * handler does nothing.
     */
    private OnLevelClickListener listener;
    /**
     * Shared by convert and convertHead, so the margins change each time a row is bound or
     * rebound, not once per item.
     */
    private Random random = new Random();

    public ChineseSentenceListAdapter(int layoutResId, int sectionHeadResId, List<ChineseSentenceItemEntity> data, OnLevelClickListener listener) {
        super(layoutResId, sectionHeadResId, data);
        this.listener = listener;
    }


    /**
     * 设置奇数偶数背景
     *
     * @param modulePosition 模块位置
     * @return 背景
     */
    private int getEvenOddBackground(int modulePosition) {
        // An even groupIndex gives sentence_bg_2 and an odd one gives sentence_bg_10, so group 3
        // gives sentence_bg_10. A negative odd value leaves a remainder of -1 and also takes the
        // odd branch.
        if (modulePosition % 2 == 0) {
            return R.drawable.sentence_bg_2;
        } else {
            return R.drawable.sentence_bg_10;
        }
    }

    /**
     * Maps a slot from 1 to 6 to a loading icon pair whose two members are the same drawable. Any
     * other value, including 0, falls to the default and yields cn_practice_loading_1. convert
     * passes position % 6 + 1, so position 7 gives slot 2.
     */
    private Pair<Integer, Integer> getLoadingIcons(int position) {
        Pair<Integer, Integer> res = new Pair<>(R.drawable.cn_practice_loading_1, R.drawable.cn_practice_loading_1);
        switch (position) {
            case 1:
                res = new Pair<>(R.drawable.cn_practice_loading_1, R.drawable.cn_practice_loading_1);
                break;
            case 2:
                res = new Pair<>(R.drawable.cn_practice_loading_2, R.drawable.cn_practice_loading_2);
                break;
            case 3:
                res = new Pair<>(R.drawable.cn_practice_loading_3, R.drawable.cn_practice_loading_3);
                break;
            case 4:
                res = new Pair<>(R.drawable.cn_practice_loading_4, R.drawable.cn_practice_loading_4);
                break;
            case 5:
                res = new Pair<>(R.drawable.cn_practice_loading_5, R.drawable.cn_practice_loading_5);
                break;
            case 6:
                res = new Pair<>(R.drawable.cn_practice_loading_6, R.drawable.cn_practice_loading_6);
                break;
            default:
                break;
        }

        return res;
    }

    /**
     * 获取句子背景
     *
     * @param num 序号
     * @return 背景
     */
    private int getSentenceBackground(int num) {
        // Number 5, and any number outside 1 to 10, keeps the initial sentence_bg_5, which is why
        // there is no case 5. Callers pass position % 10 + 1, so position 14 gives 5 and therefore
        // sentence_bg_5.
        int bgId = R.drawable.sentence_bg_5;
        switch (num) {
            case 1:
                bgId = R.drawable.sentence_bg_1;
                break;
            case 2:
                bgId = R.drawable.sentence_bg_2;
                break;
            case 3:
                bgId = R.drawable.sentence_bg_3;
                break;
            case 4:
                bgId = R.drawable.sentence_bg_4;
                break;
            case 6:
                bgId = R.drawable.sentence_bg_6;
                break;
            case 7:
                bgId = R.drawable.sentence_bg_7;
                break;
            case 8:
                bgId = R.drawable.sentence_bg_8;
                break;
            case 9:
                bgId = R.drawable.sentence_bg_9;
                break;
            case 10:
                bgId = R.drawable.sentence_bg_10;
                break;
            default:
                break;
        }
        return bgId;
    }


    @Override
    protected void convert(BaseViewHolder helper, ChineseSentenceItemEntity item) {
        // The section item wraps the module in its t field, and the rest of the method reads only
        // this module.
        final ChineseSentenceItemEntity.ModuleListBean entity = item.t;
        ImageView ivLeftPath = (ImageView) helper.getView(R.id.iv_left_path);
        ImageView ivLeftFace = (ImageView) helper.getView(R.id.iv_left_face);
        ImageView ivLeftLine = (ImageView) helper.getView(R.id.iv_left_line);
        TextView tvLeftGold = (TextView) helper.getView(R.id.tv_left_gold);
        TextView tvLeftTitle = (TextView) helper.getView(R.id.tv_left_title);
        View btTempLeft = helper.getView(R.id.bt_temp_left);
        ImageView ivLeftSight = (ImageView) helper.getView(R.id.iv_left_sight);
        ImageView ivLeftVip = (ImageView) helper.getView(R.id.iv_left_vip);

        ImageView ivRightPath = (ImageView) helper.getView(R.id.iv_right_path);
        ImageView ivRightFace = (ImageView) helper.getView(R.id.iv_right_face);
        ImageView ivRightLine = (ImageView) helper.getView(R.id.iv_right_line);
        TextView tvRightGold = (TextView) helper.getView(R.id.tv_right_gold);
        TextView tvRightTitle = (TextView) helper.getView(R.id.tv_right_title);
        View btTempRight = helper.getView(R.id.bt_temp_right);
        ImageView ivRightSight = (ImageView) helper.getView(R.id.iv_right_sight);
        ImageView ivRightVip = (ImageView) helper.getView(R.id.iv_right_vip);
        RelativeLayout rlItem = (RelativeLayout) helper.getView(R.id.rl_item);
        View target = helper.getView(R.id.target);
        View rlTemp = (RelativeLayout) helper.getView(R.id.rl_temp);

        // A null or empty name becomes an empty string, so the title is cleared instead of keeping
        // the text of a recycled row.
        String name = TextUtils.isEmpty(entity.name) ? "" : entity.name;
        // Captured once at bind time. Every row click handler below reports this value, not the
        // position at the moment of the tap.
        final int position = helper.getLayoutPosition();
        // Cycles through icon slots 1 to 6 down the list: position 0 gives 1, and position 6 wraps
        // back to 1.
        int pp = position % 6 + 1;

        Pair<Integer, Integer> pair = getLoadingIcons(pp);
        // Writes the chosen icon back onto the module, so the entity carries the icon from the
        // last bind of its row.
        entity.resId = pair.second;
        // Both branches set every view of both halves, because a recycled holder may still show
        // the state of the other side.
        if (entity.isLeft) {
            ivRightPath.setVisibility(View.GONE);
            ivRightFace.setVisibility(View.GONE);
            ivRightLine.setVisibility(View.GONE);
            tvRightGold.setVisibility(View.GONE);
            tvRightTitle.setVisibility(View.GONE);
            ivRightSight.setVisibility(View.GONE);
            // In left mode the left temp button is hidden and the right one is shown; the right
            // branch does the opposite.
            btTempLeft.setVisibility(View.GONE);
            ivRightVip.setVisibility(View.GONE);

            ivLeftPath.setVisibility(View.VISIBLE);
            ivLeftFace.setVisibility(View.VISIBLE);
            ivLeftLine.setVisibility(View.VISIBLE);
            tvLeftGold.setVisibility(View.VISIBLE);
            tvLeftTitle.setVisibility(View.VISIBLE);
            ivLeftSight.setVisibility(View.VISIBLE);
            btTempRight.setVisibility(View.VISIBLE);
            ivLeftVip.setVisibility(View.VISIBLE);
            target.setVisibility(View.VISIBLE);

            // The last module has nothing below it, so its path, line and rl_temp are hidden.
            if (entity.isLast) {
                ivLeftPath.setVisibility(View.GONE);
                ivLeftLine.setVisibility(View.GONE);
                rlTemp.setVisibility(View.GONE);
            } else {
                ivLeftPath.setVisibility(View.VISIBLE);
                ivLeftLine.setVisibility(View.VISIBLE);
                rlTemp.setVisibility(View.VISIBLE);
            }
            tvLeftTitle.setText(name);
            ivLeftFace.setBackgroundResource(pair.first);
            // Zero or negative gold means the module is not yet practised: the face is unselected,
            // a prompt replaces the number, and the coin icon is cleared explicitly for recycled
            // rows.
            if (entity.module_all_gold <= 0) {
                ivLeftFace.setSelected(false);
                tvLeftGold.setText("去练习");
                tvLeftGold.setCompoundDrawables(null, null, null, null);
            } else {
                ivLeftFace.setSelected(true);
                // Gold is shown after integer division by 100, so a stored 250 shows as 2.
                tvLeftGold.setText(String.valueOf(entity.module_all_gold / 100));
                Drawable leftDrawable = ContextCompat.getDrawable(this.mContext, R.drawable.zcoin);
                // setCompoundDrawables needs bounds already set on the drawable, so they are set
                // to its minimum size first.
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                tvLeftGold.setCompoundDrawables(leftDrawable, null, null, null);
            }
            // Card VIP members get a different badge image. Whether the badge shows at all depends
            // only on lock, below.
            if (MembershipUtil.isCardVip(mContext)) {
                ivLeftVip.setImageResource(R.drawable.card_vip_xjz);
            } else {
                ivLeftVip.setImageResource(R.drawable.math_practice_lock_icon);
            }
            // The badge shows only for lock values above 1, which overrides the VISIBLE set at the
            // top of this branch.
            ivLeftVip.setVisibility(entity.lock > 1 ? View.VISIBLE : View.GONE);
        } else {
            ivRightPath.setVisibility(View.VISIBLE);
            ivRightFace.setVisibility(View.VISIBLE);
            ivRightLine.setVisibility(View.VISIBLE);
            tvRightGold.setVisibility(View.VISIBLE);
            tvRightTitle.setVisibility(View.VISIBLE);
            ivRightSight.setVisibility(View.VISIBLE);
            btTempLeft.setVisibility(View.VISIBLE);
            ivRightVip.setVisibility(View.VISIBLE);


            ivLeftPath.setVisibility(View.GONE);
            ivLeftFace.setVisibility(View.GONE);
            ivLeftLine.setVisibility(View.GONE);
            tvLeftGold.setVisibility(View.GONE);
            tvLeftTitle.setVisibility(View.GONE);
            ivLeftSight.setVisibility(View.GONE);
            btTempRight.setVisibility(View.GONE);
            ivLeftVip.setVisibility(View.GONE);
            target.setVisibility(View.GONE);

            if (entity.isLast) {
                ivRightPath.setVisibility(View.GONE);
                ivRightLine.setVisibility(View.GONE);
                rlTemp.setVisibility(View.GONE);
            } else {
                ivRightPath.setVisibility(View.VISIBLE);
                ivRightLine.setVisibility(View.VISIBLE);
                rlTemp.setVisibility(View.VISIBLE);
            }
            tvRightTitle.setText(name);
            ivRightFace.setBackgroundResource(pair.first);
            if (entity.module_all_gold <= 0) {
                ivRightFace.setSelected(false);
                tvRightGold.setText("去练习");
                tvRightGold.setCompoundDrawables(null, null, null, null);
            } else {
                ivRightFace.setSelected(true);
                tvRightGold.setText(String.valueOf(entity.module_all_gold / 100));
                Drawable rightDrawable = ContextCompat.getDrawable(this.mContext, R.drawable.zcoin);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvRightGold.setCompoundDrawables(rightDrawable, null, null, null);
            }
            if (MembershipUtil.isCardVip(mContext)) {
                ivRightVip.setImageResource(R.drawable.card_vip_xjz);
            } else {
                ivRightVip.setImageResource(R.drawable.math_practice_lock_icon);
            }
            ivRightVip.setVisibility(entity.lock > 1 ? View.VISIBLE : View.GONE);
        }

        // Both sight images are moved by editing their current RelativeLayout params in place and
        // then reassigning them below.
        RelativeLayout.LayoutParams layoutParamsLeft = (RelativeLayout.LayoutParams) ivLeftSight.getLayoutParams();//取控件当前的布局参数
        RelativeLayout.LayoutParams layoutParamsRight = (RelativeLayout.LayoutParams) ivRightSight.getLayoutParams();//取控件当前的布局参数
        // The first module of a group gets a fixed 20 dp right margin, no top offset and an
        // even/odd background chosen by groupIndex. Every other module gets a 54 dp top offset, a
        // random right margin and a background cycled by position.
        if (entity.isFirst) {
            layoutParamsLeft.rightMargin = CommonUtil.dip2px(mContext, 20);
            layoutParamsLeft.topMargin = 0;

            ivLeftSight.setImageResource(getEvenOddBackground(entity.groupIndex));
        } else {
            layoutParamsLeft.topMargin = CommonUtil.dip2px(mContext, 54);
            layoutParamsLeft.rightMargin = CommonUtil.dip2px(mContext, randomMarginDpValues.get(random.nextInt(10)));

            ivLeftSight.setImageResource(getSentenceBackground(position % 10 + 1));
        }
        // The right sight image always uses the position-cycled background, whichever side is
        // shown. For example, position 23 gives 23 % 10 + 1 = 4, which is sentence_bg_4.
        ivRightSight.setImageResource(getSentenceBackground(position % 10 + 1));

        // Drawn separately from the left margin, so the two sides usually differ.
        layoutParamsRight.leftMargin = CommonUtil.dip2px(mContext, randomMarginDpValues.get(random.nextInt(10)));
        ivLeftSight.setLayoutParams(layoutParamsLeft);
        ivRightSight.setLayoutParams(layoutParamsRight);

        // The path and line images of both halves are reset on every bind, whichever half is
        // visible.
        ivLeftPath.setImageResource(R.drawable.cn_vertical_path_left);
        ivLeftLine.setBackgroundResource(R.drawable.cn_vertical_path_center_img);
        ivRightPath.setImageResource(R.drawable.cn_vertical_path_right);
        ivRightLine.setBackgroundResource(R.drawable.cn_vertical_path_center_img);

        // The face, gold text and title on either side all open the level at this row's bound
        // position.
        ivLeftFace.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickLevel(ChineseSentenceListAdapter.this, position);
                }
            }
        });

        ivRightFace.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickLevel(ChineseSentenceListAdapter.this, position);
                }
            }
        });
        tvLeftGold.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickLevel(ChineseSentenceListAdapter.this, position);
                }
            }
        });
        tvLeftTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickLevel(ChineseSentenceListAdapter.this, position);
                }
            }
        });


        tvRightGold.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickLevel(ChineseSentenceListAdapter.this, position);
                }
            }
        });
        tvRightTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickLevel(ChineseSentenceListAdapter.this, position);
                }
            }
        });

        // Both temp buttons report the next position, position + 1, rather than this row's own
        // position.
        btTempLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickLevel(ChineseSentenceListAdapter.this, position + 1);
                }
            }
        });

        btTempRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickLevel(ChineseSentenceListAdapter.this, position + 1);
                }
            }
        });
    }

    /**
     * Binds a section header: its title, two decorative images that share the position-cycled
     * background with random margins, and a button that reports the position after the header.
     */
    @Override
    protected void convertHead(final BaseViewHolder helper, ChineseSentenceItemEntity item) {
        helper.setText(R.id.tv_head_title, item.name);

        View btLeft = helper.getView(R.id.bt_left);
        ImageView ivLeft = (ImageView) helper.getView(R.id.iv_head_left);
        ImageView ivRight = (ImageView) helper.getView(R.id.iv_head_right);
        RelativeLayout.LayoutParams layoutParamsLeft = (RelativeLayout.LayoutParams) ivLeft.getLayoutParams();//取控件当前的布局参数
        RelativeLayout.LayoutParams layoutParamsRight = (RelativeLayout.LayoutParams) ivRight.getLayoutParams();//取控件当前的布局参数
        ivLeft.setImageResource(getSentenceBackground(helper.getLayoutPosition() % 10 + 1));
        ivRight.setImageResource(getSentenceBackground(helper.getLayoutPosition() % 10 + 1));
        layoutParamsLeft.leftMargin = CommonUtil.dip2px(mContext, randomMarginDpValues.get(random.nextInt(10)));
        layoutParamsRight.rightMargin = CommonUtil.dip2px(mContext, randomMarginDpValues.get(random.nextInt(10)));
        ivLeft.setLayoutParams(layoutParamsLeft);
        ivRight.setLayoutParams(layoutParamsRight);
        btLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Unlike the row handlers, this reads the position from the holder at tap
                    // time, so it reflects the header's layout position at that moment, plus one.
                    listener.onClickLevel(ChineseSentenceListAdapter.this, helper.getLayoutPosition() + 1);
                }
            }
        });
    }


    /**
     * Callback for every tap. The position is a layout position in this adapter, either a row's
     * own or one past a row or header, as described above.
     */
    public interface OnLevelClickListener {
        void onClickLevel(BaseQuickAdapter adapter, int position);
    }
}
