/*
 * Binds a sectioned list of practice levels as a winding path: each level row shows only its left
 * or its right half, chosen by the entity's isLeft flag, and section headers draw scenery images
 * at both edges. The mode given to the constructor picks which family of path, line, header and
 * scenery drawables convert, convertHead, headSightResId and pathBackgroundResId use. Level icons
 * cycle through six sets and scenery through eight, both by layout position, while scenery margins
 * are drawn at random from marginOffsets on every bind. Taps on faces, gold labels and spacer
 * buttons go to the LevelClickListener with a position and a pixel offset.
 */
package com.pelbelor.xxxx.aphone.math.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.util.List;
import java.util.Random;

/**
 * function:口算练习
 */
public class MouthCalculateListAdapter extends BaseSectionQuickAdapter<MouthCalculateItemEntity, BaseViewHolder> {
    //margin适配为8个item，创建静态数组
    private static final SparseIntArray marginOffsets = new SparseIntArray() {{
        // Keys must stay exactly 0 to 7, because callers look them up with random.nextInt(8) and
        // SparseIntArray.get returns 0 for a missing key. Values are in dp and are converted to
        // pixels before use.
        put(0, 45);
        put(1, 10);
        put(2, 23);
        put(3, 26);
        put(4, 34);
        put(5, 36);
        put(6, 58);
        put(7, 56);
    }};

    //页面类型：口算、竖式计算、单位换算
    private static final int MOUTH_CALCULATION = 0;
    /**
     * Any mode other than these three skips the path drawable blocks in convert and falls back to
     * math_unit_conver_bg_8 in both headSightResId and pathBackgroundResId.
     */
    private static final int MOUTH_VERTICAL = 1;
    private static final int MOUTH_UNIT = 2;

    /**
     * May be null; every click handler checks it before calling.
     */
    private LevelClickListener listener;
    /**
     * A new offset is drawn on each bind, so a recycled row's scenery can land in a different
     * place when it is bound again.
     */
    private Random random = new Random();//随机偏移
    /**
     * The constructor always overwrites this initial value with the mode it receives.
     */
    private int mode = MOUTH_CALCULATION;//本页面默认是口算，也可以做 竖式 计算，单位换算

    @Override
    protected void convert(BaseViewHolder helper, MouthCalculateItemEntity item) {
        // The loading drawable chosen below is written back into this details object, so code that
        // later reads resId sees the set matching this row's position.
        MouthCalculateItemEntity.DetailsBean details = item.t;
        //左边元素
        ImageView iv_left_path = helper.getView(R.id.iv_left_path);
        ImageView iv_left_face = helper.getView(R.id.iv_left_face);
        ImageView iv_left_line = helper.getView(R.id.iv_left_line);
        TextView tv_left_gold = helper.getView(R.id.tv_left_gold);
        TextView tv_left_title = helper.getView(R.id.tv_left_title);
        View bt_temp_left = helper.getView(R.id.bt_temp_left);
        ImageView iv_left_sight = helper.getView(R.id.iv_left_sight);
        ImageView iv_left_vip = helper.getView(R.id.iv_left_vip);

        //右边元素
        ImageView iv_right_path = helper.getView(R.id.iv_right_path);
        ImageView iv_right_face = helper.getView(R.id.iv_right_face);
        ImageView iv_right_line = helper.getView(R.id.iv_right_line);
        TextView tv_right_gold = helper.getView(R.id.tv_right_gold);
        TextView tv_right_title = helper.getView(R.id.tv_right_title);
        View bt_temp_right = helper.getView(R.id.bt_temp_right);
        ImageView iv_right_sight = helper.getView(R.id.iv_right_sight);
        ImageView iv_right_vip = helper.getView(R.id.iv_right_vip);

        //占位元素
        LinearLayout ll_left_gold = helper.getView(R.id.ll_left_gold);
        LinearLayout ll_right_gold = helper.getView(R.id.ll_right_gold);
        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        View target = helper.getView(R.id.target);
        RelativeLayout rl_temp = helper.getView(R.id.rl_temp);
        // A null or empty name becomes "", so setText never receives null.
        String catalogName = TextUtils.isEmpty(details.catalog_name) ? "" : details.catalog_name;//关卡名称
        // Layout position counts section headers as well, since they are items in the same list.
        // The value is captured here, so the click handlers report the position the row had at
        // bind time.
        int position = helper.getLayoutPosition();
        // Gives 0 to 5; iconAndLoadingResIds gets i + 1, so position 13 gives 13 % 6 = 1 and icon
        // set 2.
        int i = position % 6;

        final Pair<Integer, Integer> iconAndBear = iconAndLoadingResIds(i + 1);
        details.resId = iconAndBear.second;//loading
        // A recycled holder may last have shown the other side, so every view on both sides gets
        // an explicit visibility; skipping one would leave stale state from the previous row.
        if (details.isLeft) {//左边关卡
            //先隐藏右边
            iv_right_path.setVisibility(View.GONE);
            iv_right_face.setVisibility(View.GONE);
            iv_right_line.setVisibility(View.GONE);
            tv_right_gold.setVisibility(View.GONE);
            tv_right_title.setVisibility(View.GONE);
            iv_right_sight.setVisibility(View.GONE);
            // On a left row the left spacer is hidden and the right one shown; its click handler
            // reports position + 1, so the empty half forwards taps to the next level.
            bt_temp_left.setVisibility(View.GONE);
            iv_right_vip.setVisibility(View.GONE);

            //显示左边
            iv_left_path.setVisibility(View.VISIBLE);
            iv_left_face.setVisibility(View.VISIBLE);
            iv_left_line.setVisibility(View.VISIBLE);
            tv_left_gold.setVisibility(View.VISIBLE);
            tv_left_title.setVisibility(View.VISIBLE);
            iv_left_sight.setVisibility(View.VISIBLE);
            bt_temp_right.setVisibility(View.VISIBLE);
            iv_left_vip.setVisibility(View.VISIBLE);

            target.setVisibility(View.VISIBLE);
            // The last level has no onward path or connecting line, and rl_temp is hidden with
            // them.
            if (details.isLast) {
                iv_left_path.setVisibility(View.GONE);
                iv_left_line.setVisibility(View.GONE);
                rl_temp.setVisibility(View.GONE);
            } else {
                iv_left_path.setVisibility(View.VISIBLE);
                iv_left_line.setVisibility(View.VISIBLE);
                rl_temp.setVisibility(View.VISIBLE);
            }

            //目录名称
            tv_left_title.setText(catalogName);
            iv_left_face.setBackgroundResource(iconAndBear.first);

            // A record count of zero or below counts as never practiced: the label shows the
            // practice prompt and any coin icon from a recycled row is cleared.
            if (details.record_num_new <= 0) {
                //未练习过
                iv_left_face.setSelected(false);
                tv_left_gold.setText("去练习");
                tv_left_gold.setCompoundDrawables(null, null, null, null);
            } else {
                //练习过
                iv_left_face.setSelected(true);
                // Integer division, so 250 shows as "2" and values under 100 show as "0".
                tv_left_gold.setText(String.valueOf(details.catalog_all_gold / 100));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.zcoin);
                // setCompoundDrawables draws nothing without bounds; the minimum size is used as
                // the bounds here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_left_gold.setCompoundDrawables(drawable, null, null, null);
            }
            //对vip的处理
            if (MembershipUtil.isCardVip(mContext)) {
                //vip用户，显示打开的锁
                iv_left_vip.setImageResource(R.drawable.card_vip_xjz);
            } else {
                //非vip用户，显示封闭的锁
                iv_left_vip.setImageResource(R.drawable.math_practice_lock_icon);
            }
            //是否显示，通过details.purview判断
            iv_left_vip.setVisibility(details.purview > 1 ? View.VISIBLE : View.GONE);
            // The gold layout is shown only in vertical mode, and the opposite side's gold layout
            // is always hidden.
            if (mode == MOUTH_VERTICAL) {
                ll_left_gold.setVisibility(View.VISIBLE);
            } else {
                ll_left_gold.setVisibility(View.GONE);
            }
            ll_right_gold.setVisibility(View.GONE);

        } else {
            //右边显示
            iv_right_path.setVisibility(View.VISIBLE);
            iv_right_face.setVisibility(View.VISIBLE);
            iv_right_line.setVisibility(View.VISIBLE);
            tv_right_gold.setVisibility(View.VISIBLE);
            tv_right_title.setVisibility(View.VISIBLE);
            iv_right_sight.setVisibility(View.VISIBLE);
            bt_temp_left.setVisibility(View.VISIBLE);
            iv_right_vip.setVisibility(View.VISIBLE);

            //左边不显示
            iv_left_path.setVisibility(View.GONE);
            iv_left_face.setVisibility(View.GONE);
            iv_left_line.setVisibility(View.GONE);
            tv_left_gold.setVisibility(View.GONE);
            tv_left_title.setVisibility(View.GONE);
            iv_left_sight.setVisibility(View.GONE);
            bt_temp_right.setVisibility(View.GONE);
            iv_left_vip.setVisibility(View.GONE);
            target.setVisibility(View.GONE);


            if (details.isLast) {
                iv_right_path.setVisibility(View.GONE);
                iv_right_line.setVisibility(View.GONE);
                rl_temp.setVisibility(View.GONE);
            } else {
                iv_right_path.setVisibility(View.VISIBLE);
                iv_right_line.setVisibility(View.VISIBLE);
                rl_temp.setVisibility(View.VISIBLE);
            }
            tv_right_title.setText(catalogName);
            iv_right_face.setBackgroundResource(iconAndBear.first);
            if (details.record_num_new <= 0) {
                iv_right_face.setSelected(false);
                tv_right_gold.setText("去练习");
                tv_right_gold.setCompoundDrawables(null, null, null, null);
            } else {
                iv_right_face.setSelected(true);
                tv_right_gold.setText(String.valueOf(details.catalog_all_gold / 100));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.zcoin);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_right_gold.setCompoundDrawables(drawable, null, null, null);
            }
            if (MembershipUtil.isCardVip(mContext)) {
                //vip用户，显示被打开的锁
                iv_right_vip.setImageResource(R.drawable.card_vip_xjz);
            } else {
                //非vip用户，显示封闭的锁
                iv_right_vip.setImageResource(R.drawable.math_practice_lock_icon);
            }
            iv_right_vip.setVisibility(details.purview > 1 ? View.VISIBLE : View.GONE);

            if (mode == MOUTH_VERTICAL) {
                ll_right_gold.setVisibility(View.VISIBLE);
            } else {
                ll_right_gold.setVisibility(View.GONE);
            }
            ll_left_gold.setVisibility(View.GONE);
        }


        // The casts require both sight images to sit directly inside a RelativeLayout.
        RelativeLayout.LayoutParams leftLp = (RelativeLayout.LayoutParams) iv_left_sight.getLayoutParams();
        RelativeLayout.LayoutParams rightLp = (RelativeLayout.LayoutParams) iv_right_sight.getLayoutParams();
        // The first row of a group shows head scenery chosen by groupIndex parity, with both
        // margins reset to zero. Other rows get a 54dp top margin and a random right margin; for
        // example nextInt(8) returning 2 gives 23dp.
        if (details.isFirst) {
            leftLp.rightMargin = 0;
            leftLp.topMargin = 0;
            iv_left_sight.setImageResource(headSightResId(details.groupIndex));
        } else {
            leftLp.topMargin = CommonUtil.dip2px(mContext, 54);
            leftLp.rightMargin = CommonUtil.dip2px(mContext, marginOffsets.get(random.nextInt(8)));
            // Gives 1 to 8; position 9 gives 9 % 8 + 1 = 2.
            iv_left_sight.setImageResource(pathBackgroundResId(position % 8 + 1));
        }
        // The right sight gets a background and a random margin whatever isFirst is, even on rows
        // where the right half is hidden.
        iv_right_sight.setImageResource(pathBackgroundResId(position % 8 + 1));
        rightLp.leftMargin = CommonUtil.dip2px(mContext, marginOffsets.get(random.nextInt(8)));
        // Reassigning the params applies the changed margins, since changing the fields alone does
        // not request a new layout.
        iv_left_sight.setLayoutParams(leftLp);
        iv_right_sight.setLayoutParams(rightLp);

        // At most one of these three blocks runs; with any other mode the path and line images
        // keep whatever the layout or a recycled row left.
        if (mode == MOUTH_CALCULATION) {
            iv_left_path.setImageResource(R.drawable.math_practice_path_left_new);
            iv_left_line.setBackgroundResource(R.drawable.math_practice_path_center_img);
            iv_right_path.setImageResource(R.drawable.math_practice_path_right_new);
            iv_right_line.setBackgroundResource(R.drawable.math_practice_path_center_img);
        }

        if (mode == MOUTH_VERTICAL) {
            iv_left_path.setImageResource(R.drawable.math_vertical_path_left);
            iv_left_line.setBackgroundResource(R.drawable.math_vertical_path_center_img);
            iv_right_path.setImageResource(R.drawable.math_vertical_path_right);
            iv_right_line.setBackgroundResource(R.drawable.math_vertical_path_center_img);
        }

        if (mode == MOUTH_UNIT) {
            iv_left_path.setImageResource(R.drawable.math_unit_conver_path_left);
            iv_left_line.setBackgroundResource(R.drawable.math_unit_conver_path_center_img);
            iv_right_path.setImageResource(R.drawable.math_unit_conver_path_right);
            iv_right_line.setBackgroundResource(R.drawable.math_unit_conver_path_center_img);
        }

        // Face taps pass 20dp converted to pixels as the offset, while gold label taps pass 0.
        iv_left_face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickLevel(MouthCalculateListAdapter.this, position, v, DensityUtil.dpToPx(mContext, 20));
                }
            }
        });

        iv_right_face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickLevel(MouthCalculateListAdapter.this, position, v, DensityUtil.dpToPx(mContext, 20));
                }
            }
        });

        tv_left_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickLevel(MouthCalculateListAdapter.this, position, v, 0);
                }
            }
        });

        tv_right_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickLevel(MouthCalculateListAdapter.this, position, v, 0);
                }
            }
        });

        // Both spacers report the following position rather than this row's.
        bt_temp_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickLevel(MouthCalculateListAdapter.this, position + 1, v, 0);
                }
            }
        });

        bt_temp_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickLevel(MouthCalculateListAdapter.this, position + 1, v, 0);
                }
            }
        });

    }

    /**
     * The listener and mode stay fixed for the adapter's life; mode should be one of
     * MOUTH_CALCULATION, MOUTH_VERTICAL or MOUTH_UNIT.
     */
    public MouthCalculateListAdapter(int layoutResId, int sectionHeadResId, List<MouthCalculateItemEntity> data, LevelClickListener listener, int mode) {
        super(layoutResId, sectionHeadResId, data);
        this.listener = listener;
        this.mode = mode;
    }

    /**
     * Even groupIndex gives sight_1 and odd gives sight_2; for example 3 gives sight_2. A negative
     * odd value gives -1 from % 2, which also selects sight_2.
     */
    private int headSightResId(int groupIndex) {
        if (mode == MOUTH_CALCULATION) {
            //通过奇偶数，返回选中的资源
            return groupIndex % 2 == 0 ? R.drawable.math_practice_head_sight_1 :
                    R.drawable.math_practice_head_sight_2;
        }
        if (mode == MOUTH_VERTICAL) {
            return groupIndex % 2 == 0 ? R.drawable.math_vertical_head_sight_1 :
                    R.drawable.math_vertical_head_sight_2;
        }

        if (mode == MOUTH_UNIT) {
            return groupIndex % 2 == 0 ? R.drawable.math_unit_convert_head_sight_1 :
                    R.drawable.math_unit_convert_head_sight_2;
        }


        return R.drawable.math_unit_conver_bg_8;


    }

    /**
     * Maps a 1 to 8 index to the current mode's scenery drawable. Values outside that range fall
     * to the mode's bg_1.
     */
    private int pathBackgroundResId(int groupIndex) {
        int ressource = R.drawable.math_unit_conver_bg_8;
        if (mode == MOUTH_CALCULATION) {
            //口算练习的背景颜色
            ressource = R.drawable.math_practice_bg_8;
            // In this mode an index of 8 keeps the preset math_practice_bg_8.
            switch (groupIndex) {
                case 1:
                    ressource = R.drawable.math_practice_bg_1;
                    break;
                case 2:
                    ressource = R.drawable.math_practice_bg_2;
                    break;
                case 3:
                    ressource = R.drawable.math_practice_bg_3;
                    break;
                case 4:
                    ressource = R.drawable.math_practice_bg_4;
                    break;
                case 5:
                case 8:
                    break;
                case 6:
                    ressource = R.drawable.math_practice_bg_6;
                    break;
                case 7:
                    ressource = R.drawable.math_practice_bg_7;
                    break;
                default:
                    ressource = R.drawable.math_practice_bg_1;
                    break;
            }
        }

        // The preset bg_1 also serves as the result for unmatched indices, because the default
        // case only breaks.
        if (mode == MOUTH_VERTICAL) {
            //竖式计算的背景颜色
            ressource = R.drawable.math_vertical_bg_1;
            switch (groupIndex) {
                case 1:
                    ressource = R.drawable.math_vertical_bg_1;
                    break;
                case 2:
                    ressource = R.drawable.math_vertical_bg_2;
                    break;
                case 3:
                    ressource = R.drawable.math_vertical_bg_3;
                    break;
                case 4:
                    ressource = R.drawable.math_vertical_bg_4;
                    break;
                case 5:
                    ressource = R.drawable.math_vertical_bg_5;
                    break;
                case 6:
                    ressource = R.drawable.math_vertical_bg_6;
                    break;
                case 7:
                    ressource = R.drawable.math_vertical_bg_7;
                    break;
                case 8:
                    ressource = R.drawable.math_vertical_bg_8;
                    break;
                default:
                    break;
            }
        }

        // No preset in this mode; unmatched indices reach the default and get bg_1.
        if (mode == MOUTH_UNIT) {
            //单位换算的背景颜色
            switch (groupIndex) {
                case 1:
                    ressource = R.drawable.math_unit_conver_bg_1;
                    break;
                case 2:
                    ressource = R.drawable.math_unit_conver_bg_2;
                    break;
                case 3:
                    ressource = R.drawable.math_unit_conver_bg_3;
                    break;
                case 4:
                    ressource = R.drawable.math_unit_conver_bg_4;
                    break;
                case 5:
                    ressource = R.drawable.math_unit_conver_bg_5;
                    break;
                case 6:
                    ressource = R.drawable.math_unit_conver_bg_6;
                    break;
                case 7:
                    ressource = R.drawable.math_unit_conver_bg_7;
                    break;
                case 8:
                    ressource = R.drawable.math_unit_conver_bg_8;
                    break;
                default:
                    ressource = R.drawable.math_unit_conver_bg_1;
                    break;
            }
        }
        return ressource;

    }

    /**
     * Headers take their title from the entity itself rather than from item.t. Both edge images
     * share one position-based background, each with its own random margin, and the left button
     * reports the row that follows the header.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, MouthCalculateItemEntity item) {
        helper.setText(R.id.tv_head_title, item.catalog_name);
        View bt_left = helper.getView(R.id.bt_left);
        ImageView iv_head_left = helper.getView(R.id.iv_head_left);
        ImageView iv_head_right = helper.getView(R.id.iv_head_right);
        RelativeLayout.LayoutParams leftLp = (RelativeLayout.LayoutParams) iv_head_left.getLayoutParams();
        RelativeLayout.LayoutParams rightLp = (RelativeLayout.LayoutParams) iv_head_right.getLayoutParams();
        //背景色
        iv_head_left.setImageResource(pathBackgroundResId(helper.getLayoutPosition() % 8 + 1));
        iv_head_right.setImageResource(pathBackgroundResId(helper.getLayoutPosition() % 8 + 1));
        //测试尺寸
       leftLp.leftMargin = CommonUtil.dip2px(mContext, marginOffsets.get(random.nextInt(8)));
        rightLp.rightMargin = CommonUtil.dip2px(mContext, marginOffsets.get(random.nextInt(8)));
        iv_head_left.setLayoutParams(leftLp);
        iv_head_right.setLayoutParams(rightLp);

        bt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Unlike convert, this reads the position when the tap happens, so the value
                    // follows any change in the header's place in the list; + 1 targets the first
                    // row after the header.
                    listener.onClickLevel(MouthCalculateListAdapter.this, helper.getLayoutPosition() + 1, v, 0);
                }
            }
        });

    }

    /**
     * Index 1 to 6 selects a matching icon background and loading drawable; index 1 and every
     * other value keep the first pair set before the switch.
     */
    private Pair<Integer, Integer> iconAndLoadingResIds(int index) {
        //index 1~6 对应图标背景和loading图，其他值使用第一组
        Pair<Integer, Integer> result = new Pair<>(R.drawable.math_practice_icon_bg_1, R.drawable.math_practice_loading_1);
        switch (index) {
            case 1:
                break;
            case 2:
                result = new Pair<>(R.drawable.math_practice_icon_bg_2, R.drawable.math_practice_loading_2);
                break;
            case 3:
                result = new Pair<>(R.drawable.math_practice_icon_bg_3, R.drawable.math_practice_loading_3);
                break;
            case 4:
                result = new Pair<>(R.drawable.math_practice_icon_bg_4, R.drawable.math_practice_loading_4);
                break;
            case 5:
                result = new Pair<>(R.drawable.math_practice_icon_bg_5, R.drawable.math_practice_loading_5);
                break;
            case 6:
                result = new Pair<>(R.drawable.math_practice_icon_bg_6, R.drawable.math_practice_loading_6);
                break;
        }
        return result;
    }

    /**
     * The offset is 20dp in pixels for face taps and 0 for every other view. The position can be
     * one past the bound row when a spacer or header button is tapped.
     */
    public interface LevelClickListener {
        void onClickLevel(BaseQuickAdapter adapter, int position, View target, int offset);
    }

}
