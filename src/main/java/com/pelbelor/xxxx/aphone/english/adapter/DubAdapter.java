/*
 * Lists dubbing sentences from a SparseArray keyed by position, plus one last footer row with a
 * preview button. Each sentence row shows its index, clickable English words, the Chinese line and
 * a score medal. Only the row at currentPosition expands its dubbing area and asks the
 * OnDubActionListener to speak it. Scores are shown to members or for free lessons. Other users
 * get one score view per date and user, tracked in a preference, and after that a see-score medal
 * that opens the score introduction.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.AudioScoreIntroductionActivity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.ClickableWordSpan;
import com.pelbelor.xxxx.aphone.ui.MilkCartonProgress;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.RecorderVisulizerView;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.EvalTextHighlighter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zhl.common.utils.DateFormatUtil;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.PreferenceUtil;

/**
 * 配音适配器
 */
public class DubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Keys must run from 0 to size-1, because each sentence row reads the entry stored under its
     * own position.
     */
    private SparseArray<DubEntity> dubEntities;
    /**
     * The row that is expanded and spoken; it starts at 0, so the first sentence is active until
     * setCurrentPosition changes it.
     */
    private int currentPosition;
    private String sentenceKey; // 统计入口标识
    private LayoutInflater inflater;
    /**
     * When true, the next bind of the current row skips onSpeakPosition once and resets this flag.
     */
    private boolean suppressSpeak = false;
    // 开通了vip或者从解锁  学习发音入口进入配音的可以看，免费的需要点击才可以查看
    private boolean scoreUnlocked = false;
    private Drawable excellentMedal, excellentMedalSecond, goodMedal, goodMedalSecond, poorMedal, seeScoreMedal;
    /**
     * Called without a null check on binds and on footer clicks, so it must be non-null.
     */
    private OnDubActionListener listener;
    private final int dpUnit;
    private PopupWindow scorePopup;
    /**
     * Set when a non-member taps the hint or the medal; later binds then keep the hint hidden.
     */
    private boolean introShown = false;
    private boolean scoreShown = true;
    private int lessonId = 0;

    public interface OnDubActionListener {
        public void onSpeakPosition(ViewHolder holder, DubEntity entity, int position);

        public void previewClickListener();
    }

    public DubAdapter(Context _context, SparseArray<DubEntity> _dubEntities,
                      OnDubActionListener listener, boolean isFree, String sentenceKey, int lessonId) {
        this.context = _context;
        this.dubEntities = _dubEntities;
        this.sentenceKey = sentenceKey;
        dpUnit = DensityUtils.dp2px(context, 1.0F);
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.lessonId = lessonId;
        // Membership is read only here, so a later membership change does not unlock scores for
        // this adapter.
        this.scoreUnlocked = isFree || MembershipUtil.isMember();
        loadMedalDrawables(_context);
        initScorePopup(_context);
    }

    private String getScoreKey() {
        UserEntity user = OwnApplicationLike.getUserInfo();
        // The key joins a fixed prefix, the date string from DateFormatUtil and the user id, so
        // each user has one flag per date value. getUserInfo must return a user because user_id is
        // read directly.
        return "KEY_DUB_SCORE" + DateFormatUtil.getCurrentDate() + user.user_id;
    }

    private void onGradeHintClicked(ViewHolder holder) {
        // Members get no action. For others the hint is hidden at once and stays hidden through
        // introShown.
        if (!MembershipUtil.isMember()) {
            introShown = true;
            holder.gradeHint.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(sentenceKey)) {
                AnalyticsEvents.logDubbingCheckScoreClick(sentenceKey);
            }
            AudioScoreIntroductionActivity.start(context, lessonId);
        }
    }

    private void loadMedalDrawables(Context _context) {
        excellentMedal = ContextCompat.getDrawable(_context, R.drawable.ic_medal_excellent);
        excellentMedalSecond = ContextCompat.getDrawable(_context, R.drawable.ic_medal_excellent);
        goodMedal = ContextCompat.getDrawable(_context, R.drawable.ic_medal_good);
        goodMedalSecond = ContextCompat.getDrawable(_context, R.drawable.ic_medal_good);
        poorMedal = ContextCompat.getDrawable(_context, R.drawable.ic_medal_poor);
        seeScoreMedal = ContextCompat.getDrawable(_context, R.drawable.ic_medal_see_score);
    }

    private void initScorePopup(Context _context) {
        // Inflated with a null parent because a popup has none; the ScorePopupHolder is kept as
        // the view's tag so the score views can be reached later.
        View popUpView = LayoutInflater.from(_context).inflate(R.layout.dub_score_popup_window, null);
        ScorePopupHolder holder = new ScorePopupHolder(popUpView);
        popUpView.setTag(holder);
        scorePopup = new PopupWindow(popUpView);
        scorePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        scorePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        scorePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        scorePopup.setOutsideTouchable(true);
        scorePopup.setFocusable(true);
    }

    private void bounceBack(final TextView tv) {
        // Scales from 120% back to normal size around the view's centre over 500 ms.
        Animation bounce = new ScaleAnimation(1.2f, 1f, 1.2f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        bounce.setDuration(500);
        tv.startAnimation(bounce);

    }

    private void popOut(final TextView tv) {
        Animation popOut = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        popOut.setDuration(500);
        // fillAfter keeps the view at 120% after the 500 ms growth.
        popOut.setFillAfter(true);
        tv.startAnimation(popOut);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, e.g. 5 sentences give 6 rows: positions 0 to 4 are
        // sentences and 5 is the footer. A null array gives only the footer.
        return null != dubEntities ? dubEntities.size() + 1 : 1;
    }

    /**
     * ViewUtils.inject fills these fields from their ViewInject ids, so dubbing_item must contain
     * each id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.tv_position)
        public TextView positionText;
        @ViewInject(R.id.ll_container)
        public LinearLayout container;
        @ViewInject(R.id.rv_recorder)
        public RecorderVisulizerView recorderView;
        @ViewInject(R.id.pa_progress_record)
        public ProgressArc recordProgress;
        @ViewInject(R.id.pa_progress_audio)
        public ProgressArc audioProgress;
        @ViewInject(R.id.rl_dubbing)
        public RelativeLayout dubbingLayout;
        @ViewInject(R.id.tv_lesson_sentence_en)
        public TextView sentenceEnText;
        @ViewInject(R.id.tv_lesson_sentence_cn)
        public TextView sentenceCnText;
        @ViewInject(R.id.tv_countDown)
        public TextView countDownText;
        @ViewInject(R.id.ll_grade_hint)
        public LinearLayout gradeHint;
        @ViewInject(R.id.tv_medal)
        public TextView medalText;

        public ViewHolder(View v) {
            super(v);
            ViewUtils.inject(this, v);
        }

    }

    static class ScorePopupHolder {
        @ViewInject(R.id.mcp_Accuracy)
        MilkCartonProgress accuracyProgress;
        @ViewInject(R.id.mcp_Fluency)
        MilkCartonProgress fluencyProgress;
        @ViewInject(R.id.mcp_integrity)
        MilkCartonProgress integrityProgress;
        @ViewInject(R.id.tv_Accuracy)
        android.widget.TextView accuracyText;
        @ViewInject(R.id.tv_fluency)
        android.widget.TextView fluencyText;
        @ViewInject(R.id.tv_integrity)
        android.widget.TextView integrityText;

        public ScorePopupHolder(View v) {
            ViewUtils.inject(this, v);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        Button previewButton;

        FootViewHolder(View itemView) {
            super(itemView);
            previewButton = itemView.findViewById(R.id.bt_preview);
        }

    }

    public SpannableString buildClickableText(String src, TextView tv) {
        // Matches letters with at most one inner hyphen or apostrophe, e.g. "don't" and
        // "well-known" are single words, while "co-op-er" splits into "co-op" and "er". Digits and
        // punctuation get no span.
        Pattern p = Pattern.compile("[A-Za-z]+(-|')?[A-Za-z]*");
        Matcher match = p.matcher(src);
        SpannableString span = new SpannableString(src);
        while (match.find()) {
            int start = match.start(0);
            int end = match.end(0);
            ClickableWordSpan clicker = new ClickableWordSpan(match.group(0), tv, start, end);
            span.setSpan(clicker, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int _position) {
        if (_holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) _holder;
            DubEntity entity = dubEntities.get(_position);
            // e.g. position 2 with 5 sentences shows "3/5"; the footer is not counted in the
            // total.
            viewHolder.positionText.setText((_position + 1) + "/" + (getItemCount() - 1));
            SpannableString ss = buildClickableText(entity.getEnglish_text(), viewHolder.sentenceEnText);
            // Without LinkMovementMethod the word spans would not receive taps.
            viewHolder.sentenceEnText.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.gradeHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGradeHintClicked(viewHolder);
                }
            });
            viewHolder.medalText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGradeHintClicked(viewHolder);
                }
            });
            // Result highlighting from the stored evaluation JSON needs both a result and unlocked
            // scores; otherwise the plain clickable text is set.
            if (!TextUtils.isEmpty(entity.last_yun_json) && scoreUnlocked) {
                EvalTextHighlighter.highlight(ss, entity.last_yun_json, viewHolder.sentenceEnText);
            } else {
                viewHolder.sentenceEnText.setText(ss);
            }
            viewHolder.sentenceCnText.setText(entity.getCn_text());
            bindScore(viewHolder, entity);

            // notifyDataSetChanged rebinds every row, so the current row calls onSpeakPosition on
            // each such rebind unless suppressSpeak is set.
            if (currentPosition == _position) {
                if (!suppressSpeak) {
                    listener.onSpeakPosition(viewHolder, entity, _position);
                } else {
                    // The suppression is used up by this one bind, so the next rebind speaks
                    // again.
                    suppressSpeak = false;
                }
                viewHolder.dubbingLayout.setVisibility(View.VISIBLE);
                viewHolder.positionText.setTextColor(ContextCompat.getColor(context, R.color.common_light_green));
                viewHolder.positionText.setTextSize(15);
            } else {
                viewHolder.dubbingLayout.setVisibility(View.GONE);
                viewHolder.positionText.setTextColor(ContextCompat.getColor(context, R.color.dubbing_grey));
                viewHolder.positionText.setTextSize(13);
            }
        } else if (_holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) _holder;
            footViewHolder.previewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.previewClickListener();
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns the position, so only the footer's type equals getItemCount()-1.
        if (viewType == getItemCount() - 1) {
            View view = inflater.inflate(R.layout.dubbing_foot_view, parent, false);
            return new FootViewHolder(view);
        }

        // Each position has its own view type, so a sentence holder is reused only at its own
        // position.
        View view = inflater.inflate(R.layout.dubbing_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Set this before a rebind in which the current row should not be spoken; that bind resets the
     * flag.
     */
    public void setSuppressSpeak(boolean suppressSpeak) {
        this.suppressSpeak = suppressSpeak;
        notifyDataSetChanged();
    }

    /**
     * Rebinding all rows moves the expanded dubbing area and the green index to the new row and
     * fires its speak callback.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public void bindScore(ViewHolder holder, DubEntity entity) {
        // -1 means no score is stored, so both the medal and the hint are hidden.
        if (entity.last_score == -1) {
            holder.gradeHint.setVisibility(View.GONE);
            holder.medalText.setVisibility(View.GONE);
        } else {
            if (holder.getLayoutPosition() == currentPosition) {
                // The stored flag defaults to true, meaning this user has not yet viewed a score
                // under the current key.
                scoreShown = PreferenceUtil.getBoolean(context, getScoreKey(), true);
                // Users with locked scores who have used their view get a blank, clickable
                // see-score medal, which leads to onGradeHintClicked.
                if (!scoreUnlocked && !scoreShown) {
                    //未看过
                    holder.medalText.setText("");
                    holder.medalText.setVisibility(View.VISIBLE);
                    holder.medalText.setEnabled(true);
                    holder.medalText.setBackground(seeScoreMedal);
                    if (!introShown) {
                        holder.gradeHint.setVisibility(View.VISIBLE);
                    } else {
                        holder.gradeHint.setVisibility(View.GONE);
                    }
                } else {
                    //已经看过，或是vip
                    if (scoreShown) {
                        // The first display writes false, so on the same key later binds for a
                        // non-member take the locked branch. Members also write false, but
                        // scoreUnlocked keeps them on this branch.
                        PreferenceUtil.putBoolean(context, getScoreKey(), false);
                    }

                    holder.gradeHint.setVisibility(View.GONE);
                    holder.medalText.setVisibility(View.VISIBLE);
                    holder.medalText.setEnabled(false);
                    // Integer division by 100, e.g. last_score 8650 shows "86" and 99 shows "0".
                    holder.medalText.setText(String.valueOf(entity.last_score / 100));
                    // Star counts 0 to 4 pick medals from poor to excellent; any other count hides
                    // both the medal and the hint.
                    switch (entity.starCount) {
                        case 0:
                            holder.medalText.setBackground(poorMedal);
                            break;
                        case 1:
                            holder.medalText.setBackground(goodMedalSecond);
                            break;
                        case 2:
                            holder.medalText.setBackground(goodMedal);
                            break;
                        case 3:
                            holder.medalText.setBackground(excellentMedalSecond);
                            break;
                        case 4:
                            holder.medalText.setBackground(excellentMedal);
                            break;
                        default:
                            holder.gradeHint.setVisibility(View.GONE);
                            holder.medalText.setVisibility(View.GONE);
                            break;
                    }
                }
                // Only a visible medal is animated.
                if (holder.medalText.getVisibility() == View.VISIBLE) {
                    popOut(holder.medalText);
                    bounceBack(holder.medalText);
                }
            } else {
                // Non-current rows only set visibility and leave the medal's text and background
                // as they were.
                holder.medalText.setVisibility(View.VISIBLE);
                holder.gradeHint.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, which onCreateViewHolder uses
        // to find the footer.
        return position;
    }

}
