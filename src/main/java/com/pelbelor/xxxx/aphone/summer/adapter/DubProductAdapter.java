/*
 * Lists a user's dubbing works with cover, title, date, play and praise counts, duration, star
 * rating and a heart toggle. Tapping the heart flips status and the praise count in the record at
 * once, plays a Lottie animation when liking, then sends request 205 with the dub id and the new
 * status. On failure the callback flips both back and rebinds the row. All rebinds use the adapter
 * position captured when the row was bound.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubRecordEntity;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

public class DubProductAdapter extends BaseQuickAdapter<UserDubRecordEntity, BaseViewHolder> {

    public DubProductAdapter() {
        super(R.layout.item_my_space_dub_product);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserDubRecordEntity record) {

        // Read once at bind time; the click and failure callbacks use this value, so it names
        // where the row was when it was bound, not where it is when tapped.
        int position = holder.getAdapterPosition();

        CustomRoundAngleImageView imageView = holder.getView(R.id.iv_dub);

        // The 8 dp corner radius is converted to pixels for the device density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 8)))
                .placeholder(R.drawable.ic_load_book);

        Glide.with(mContext)
                .asBitmap()
                .load(record.image_url)
                .apply(options)
                .into(imageView);

        holder.setText(R.id.tv_title, record.title);

        holder.setText(R.id.tv_date, record.add_time_str);
        holder.setText(R.id.tv_times, String.valueOf(record.play_count));
        holder.setText(R.id.tv_good, record.praise_count + "");
        // The record's seconds, rendered as mm:ss by formatDuration.
        holder.setText(R.id.tv_video_duration, formatDuration(record.video_duration));

        if (record.status == 1) { // 点赞：喜欢的爱心
            holder.setImageResource(R.id.iv_heart, R.drawable.my_space_item_heart);
        } else { // 非点赞
            holder.setImageResource(R.id.iv_heart, R.drawable.my_space_item_no_heart);
        }

        // 爱心点赞操作
        holder.setOnClickListener(R.id.iv_heart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle below maps 1 to 0 and 0 to 1.
                final View heart = v;
                //  status 状态改变
                record.status = 1 - record.status;

                // The record is changed before the request is sent; a failed request toggles it
                // back and shows the error.
                if (record.status == 1) {
                    // 点赞
                    holder.setText(R.id.tv_good, ++record.praise_count + "");
                    // The static heart is hidden while the animation view is shown, and the end
                    // listener swaps them back with the heart drawn from status.
                    final LottieAnimationView lottieAnimationView = holder.getView(R.id.lottie_heart);
                    // 隐藏爱心
                    heart.setVisibility(View.INVISIBLE);
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    lottieAnimationView.playAnimation();
                    // Clearing listeners before adding one drops the listener left from an earlier
                    // tap, so each animation end runs a single restore.
                    lottieAnimationView.removeAllAnimatorListeners();
                    lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Reads status only when the animation ends, so if the request has
                            // already failed the heart shows the reverted state.
                            holder.setImageResource(R.id.iv_heart, record.status == 1 ? R.drawable.my_space_item_heart : R.drawable.my_space_item_no_heart);
                            // 显示爱心
                            heart.setVisibility(View.VISIBLE);
                            lottieAnimationView.setVisibility(View.INVISIBLE);
                        }
                    });
                } else {
                    // 取消赞
                    holder.setText(R.id.tv_good, --record.praise_count + "");
                    // Unliking plays no animation; rebinding the row redraws the heart from the
                    // new status.
                    notifyItemChanged(position);
                }

                // The request takes parallel lists of dub ids and statuses; here each list holds
                // one element.
                ArrayList<Integer> dubId = new ArrayList<>();
                ArrayList<Integer> status = new ArrayList<>();

                dubId.add(record.dub_id);
                status.add(record.status);

                // Only onFailure is overridden, so on success the change already made to the
                // record stays as it is.
                RequestSender.send(RequestFactory.create(205, record.catalog_id, dubId, status, record.material_id, record.module_id), new RequestCallback() {
                    @Override
                    public void onFailure(Request2 request, String msg) {
                        // Reverts status and moves the count to match: back to 1 undoes an unlike
                        // with +1, back to 0 undoes a like with -1. For example, praise 5 and a
                        // like gives 6 with status 1; a failure then gives status 0 and 5.
                        record.status = 1 - record.status;
                        record.praise_count += record.status == 1 ? 1 : -1;
                        notifyItemChanged(position);
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        RatingBar ratingBar = holder.getView(R.id.rating_bar);

        // Set on every bind so a recycled row does not keep the previous record's rating.
        ratingBar.setRating(record.star);
    }

    /**
     * Treats duration as seconds: it multiplies by 1000 to get milliseconds and formats as mm:ss
     * in UTC, so the local time zone offset does not shift the result. For example, 125 gives
     * 02:05.
     */
    public String formatDuration(int duration) {
        Date date = new Date(duration * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = sdf.format(date);
        return time;
    }
}
