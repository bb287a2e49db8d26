/*
 * Binds the rows of an audio list that has five view types. The constructor registers a layout for
 * each type, and convert fills that layout from AudioListEntity fields. Book rows (type 2) show a
 * cover, names, level, play count and duration. Chapter rows (type 3) and course rows (type 1,
 * plus any type without its own case) show an index, the Chinese name and the lock state. Types 4
 * and 5 form a two-level menu of headers and playable children. Every playable row takes its look
 * from lock, isSelect and isPlaying, and taps on cover or play views go through
 * dispatchItemChildClick to the item child click listener.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class AudioListAdapter extends BaseMultiItemQuickAdapter<AudioListEntity, BaseViewHolder> {
    /**
     * Maps each item type number to its row layout. The switch in convert uses the same numbers,
     * so a new type needs both an addItemType call here and a case there; without a case it is
     * bound by the course-row branch.
     */
    public AudioListAdapter(@Nullable List<AudioListEntity> data) {
        super(data);
        addItemType(2, R.layout.dialog_audio_item);
        addItemType(1, R.layout.dialog_audio_science_item);
        addItemType(3, R.layout.dialog_audio_meduim_item);
        addItemType(4, R.layout.dialog_audio_item_level1);
        addItemType(5, R.layout.dialog_audio_item_level2);
    }

    /**
     * Forwards a child-view tap to the registered listener, with this adapter as the source. It
     * reads the listener without a null check, so each caller tests getOnItemChildClickListener()
     * first.
     */
    private void dispatchItemChildClick(View v, int position) {
        getOnItemChildClickListener().onItemChildClick(this, v, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, final AudioListEntity item) {
        // Switches on the holder's view type rather than on item fields, so the branch matches the
        // layout that was inflated. Holders are recycled across rows, so each branch sets every
        // colour, background and icon it owns on each bind.
        switch (holder.getItemViewType()) {
            case 2:
                // The row number comes from the entity's position field, not from the holder's
                // adapter position.
                holder.setText(R.id.audio_list_number, item.position + "");
                ImageView bookImg = holder.getView(R.id.audio_list_book_pic);
                // The position is read with getAdapterPosition() when the tap happens, not at bind
                // time. The index therefore stays correct after rows above are inserted or removed
                // without a rebind.
                bookImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getOnItemChildClickListener() != null) {
                            dispatchItemChildClick(v, holder.getAdapterPosition());
                        }
                    }
                });
                // The 6dp corner radius is converted to pixels for the device density. The book
                // placeholder shows while the cover URL loads.
                RequestOptions options = RequestOptions
                        .bitmapTransform(new RoundedCorners(DensityUtil.dpToPx(mContext, 6.0F)))
                        .placeholder(R.drawable.ic_load_book);
                Glide.with(mContext).asBitmap().load(item.cover_image_url).apply(options).into(bookImg);
                TextView tvEnName = holder.getView(R.id.tv_en_name);
                TextView tvCnName = holder.getView(R.id.tv_cn_name);
                // Registers the cover as a child click view with the library, in addition to the
                // listener set on it above.
                holder.addOnClickListener(R.id.audio_list_book_pic);

                // Resource type 3 shows the author in place of the Chinese name. Only types 2 and
                // 3 show a level line; other types clear it.
                switch (item.resource_type) {
                    case 2:
                        tvEnName.setText(item.en_name);
                        tvCnName.setText(item.cn_name);
                        holder.setText(R.id.tv_level, "等级：" + item.cat_name);
                        break;
                    case 3:
                        tvEnName.setText(item.en_name);
                        tvCnName.setText("作者：" + item.author);
                        holder.setText(R.id.tv_level, "等级：" + item.cat_name);
                        break;
                    default:
                        tvEnName.setText(item.en_name);
                        tvCnName.setText(item.cn_name);
                        holder.setText(R.id.tv_level, "");
                        break;
                }

                // A lock value of 1 hides the VIP badge, and any other value shows it. In the
                // other playable branches, lock 1 is also the only value that shows a play icon
                // instead of the lock icon.
                if(item.lock == 1){
                    holder.getView(R.id.img_vip).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.img_vip).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_read_num, item.play_count + "次");
                // full_audio_time is divided by 1000 before formatting, so a value of 95000
                // reaches TimeUtil.formatClock as 95.
                holder.setText(R.id.tv_time, TimeUtil.formatClock(item.full_audio_time / 1000));

                RelativeLayout bookRlView = holder.getView(R.id.item_view);
                ImageView bookPlayView = holder.getView(R.id.iv_play);
                // Selection sets the background, title colour and play icon together. A selected
                // row shows the animated GIF while isPlaying is set and the green still icon
                // otherwise. An unselected row shows the plain play icon whatever isPlaying holds.
                if (item.isSelect) {
                    bookRlView.setBackgroundResource(R.drawable.audio_list_select);
                    tvEnName.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.color_5EA900));
                    if (item.isPlaying) {
                        Glide.with(mContext).asGif().load(R.drawable.audio_playing).into(bookPlayView);
                    } else {
                        Glide.with(mContext).asBitmap().load(R.drawable.audio_play_green).into(bookPlayView);
                    }
                } else {
                    bookRlView.setBackgroundResource(R.drawable.dialog_list_white);
                    tvEnName.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.text_title));
                    Glide.with(mContext).asBitmap().load(R.drawable.audio_play).into(bookPlayView);
                }
                break;
            case 3:

                // Chapter rows write cn_name into the tv_en_name view, so en_name is never shown
                // in this branch.
                TextView chapterEnName = holder.getView(R.id.tv_en_name);
                TextView chapterIndex = holder.getView(R.id.audio_list_number);
                chapterIndex.setText(item.position + "");
                chapterEnName.setText(item.cn_name);
                RelativeLayout chapterRlView = holder.getView(R.id.item_view);
                ImageView chapterPlayView = holder.getView(R.id.iv_play);
                // Only lock 1 lets selection show. A row with any other lock value gets the
                // unselected colours and the lock icon, even when isSelect and isPlaying are both
                // set.
                if (item.lock == 1) {

                    if (item.isSelect) {
                        chapterRlView.setBackgroundResource(R.drawable.audio_list_select);
                        chapterEnName.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.color_5EA900));
                        chapterIndex.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.color_5EA900));
                        if (item.isPlaying) {
                            Glide.with(mContext).asGif().load(R.drawable.audio_playing).into(chapterPlayView);
                        } else {
                            Glide.with(mContext).asBitmap().load(R.drawable.audio_play_green).into(chapterPlayView);
                        }
                    } else {
                        chapterRlView.setBackgroundResource(R.drawable.dialog_list_white);
                        chapterEnName.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.text_666666));
                        chapterIndex.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.text_content99));
                        Glide.with(mContext).asBitmap().load(R.drawable.audio_play).into(chapterPlayView);
                    }
                } else {
                    // Locked rows reset both text colours and the background, so a recycled holder
                    // that last showed a selected row does not keep the green.
                    chapterRlView.setBackgroundResource(R.drawable.dialog_list_white);
                    chapterEnName.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.text_666666));
                    chapterIndex.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.text_content99));
                    Glide.with(mContext).asBitmap().load(R.drawable.icon_audio_lock).into(chapterPlayView);
                }

                // The play icon is the tap target for playable and locked rows alike, so taps on
                // locked rows also reach the child click listener, with the ImageView as the view.
                chapterPlayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getOnItemChildClickListener() != null) {
                            dispatchItemChildClick(v, holder.getAdapterPosition());
                        }
                    }
                });
                break;
            // Type 1 and every type without its own case share this course-row branch.
            case 1:
            default:

                TextView curriculumEnName = holder.getView(R.id.tv_en_name);
                TextView number = holder.getView(R.id.audio_list_number);
                number.setText(item.position + "");
                curriculumEnName.setText(item.cn_name);
                TextView tvReadNum = holder.getView(R.id.tv_read_num);
                // tv_read_num is made visible on every bind, and its text follows the pattern
                // where play_count 12 becomes "12人学习".
                tvReadNum.setVisibility(View.VISIBLE);
                tvReadNum.setText(item.play_count + "人学习");
                RelativeLayout cusView = holder.getView(R.id.item_view);
                ImageView curriculumPlayView = holder.getView(R.id.iv_play);
                // add_time is cast to int before TimeUtil.formatDateWithPattern formats it with
                // the month-day pattern MM-dd.
                holder.setText(R.id.tv_playtime, TimeUtil.formatDateWithPattern((int) item.add_time, "MM-dd"));
                // Uses the same lock and selection rules as chapter rows. Here the index and the
                // title colour change together.
                if (item.lock == 1) {
                    if (item.isSelect) {
                        cusView.setBackgroundResource(R.drawable.audio_list_select);
                        curriculumEnName.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.color_5EA900));
                        number.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.color_5EA900));
                        if (item.isPlaying) {
                            Glide.with(mContext).asGif().load(R.drawable.audio_playing).into(curriculumPlayView);
                        } else {
                            Glide.with(mContext).asBitmap().load(R.drawable.audio_play_green).into(curriculumPlayView);
                        }
                    } else {
                        cusView.setBackgroundResource(R.drawable.dialog_list_white);
                        curriculumEnName.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.text_666666));
                        number.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.text_content99));
                        Glide.with(mContext).asBitmap().load(R.drawable.audio_play).into(curriculumPlayView);
                    }
                } else {
                    cusView.setBackgroundResource(R.drawable.dialog_list_white);
                    curriculumEnName.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.text_666666));
                    number.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.text_content99));
                    Glide.with(mContext).asBitmap().load(R.drawable.icon_audio_lock).into(curriculumPlayView);

                }
                // Like the other playable branches, this reads the position when the tap happens
                // and skips the tap when no listener is set.
                curriculumPlayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getOnItemChildClickListener() != null) {
                            dispatchItemChildClick(v, holder.getAdapterPosition());
                        }
                    }
                });
                break;

            // Builds a level-1 menu header. It has no play icon and sets no click listener here,
            // and its expand arrow appears only when hasSubItem() is true.
            case 4:
                TextView firstTitle = holder.getView(R.id.tv_first_title);
                ImageView ivExpanded = holder.getView(R.id.iv_first_expanded);
                // TextUtils.isEmpty treats null and "" alike, so cn_name is used whenever en_name
                // is missing or empty.
                if (!TextUtils.isEmpty(item.en_name)) {
                    firstTitle.setText(item.en_name);
                } else {
                    firstTitle.setText(item.cn_name);
                }
                firstTitle.setTextColor(Color.parseColor("#333333"));

                // Both branches set the typeface and the arrow visibility, so a recycled holder
                // that last showed a bold expandable header does not carry bold into a leaf
                // header. The arrow shows the open or closed image according to isExpanded().
                if (item.hasSubItem()) {
                    firstTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ivExpanded.setVisibility(View.VISIBLE);
                    if (item.isExpanded()) {
                        ivExpanded.setImageResource(R.drawable.course_menu_one_open);
                    } else {
                        ivExpanded.setImageResource(R.drawable.course_menu_one_close);
                    }
                } else {
                    firstTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    ivExpanded.setVisibility(View.GONE);
                }
                break;
            // Builds a level-2 menu child. It follows the same lock, select and play rules as
            // chapter rows, but changes no background or index, and its title falls back from
            // en_name to cn_name like the header.
            case 5:
                TextView secondTitle = holder.getView(R.id.tv_name);
                ImageView secondPlayView = holder.getView(R.id.iv_play);
                if (!TextUtils.isEmpty(item.en_name)) {
                    secondTitle.setText(item.en_name);
                } else {
                    secondTitle.setText(item.cn_name);
                }
                // Only the title colour and play icon reflect state here: green with the GIF or
                // green icon when unlocked and selected, grey otherwise, and the lock icon when
                // lock is not 1.
                if (item.lock == 1) {
                    if (item.isSelect) {
                        secondTitle.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.color_5EA900));
                        if (item.isPlaying) {
                            Glide.with(mContext).asGif().load(R.drawable.audio_playing).into(secondPlayView);
                        } else {
                            Glide.with(mContext).asBitmap().load(R.drawable.audio_play_green).into(secondPlayView);
                        }
                    } else {
                        secondTitle.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.text_666666));
                        Glide.with(mContext).asBitmap().load(R.drawable.audio_play).into(secondPlayView);
                    }
                } else {
                    secondTitle.setTextColor(ContextCompat.getColor(OauthApplicationLike.getInstance(), R.color.text_666666));
                    Glide.with(mContext).asBitmap().load(R.drawable.icon_audio_lock).into(secondPlayView);
                }
                secondPlayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getOnItemChildClickListener() != null) {
                            dispatchItemChildClick(v, holder.getAdapterPosition());
                        }
                    }
                });
                break;
        }
    }


}
