/*
 * Shows a ranking panel with up to three top entries (avatar and name each), followed by either
 * answer counts or the viewer's own entry. init inflates the layout and caches its views.
 * showRanking first hides every slot, then reveals only those the RankingData fills, using
 * fillItem to put a fresh avatar view from the given AvatarLoader into each header container. Each
 * call starts from that hidden state, so slots left over from an earlier ranking do not stay
 * visible.
 */
package com.pelbelor.live.ui;

import com.pelbelor.live.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import model.RankingData;

import loader.AvatarLoader;

import java.util.List;

public class RankingView extends FrameLayout implements View.OnClickListener {

    private Context context;
    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private LinearLayout thirdLayout;
    private LinearLayout meLayout;
    private LinearLayout countLayout;
    private TextView meName;
    private TextView meLevel;
    private TextView firstName;
    private TextView secondName;
    private TextView thirdName;
    private TextView rightCountView;
    private TextView errorCountView;
    private LinearLayout firstHeader;
    private LinearLayout secondHeader;
    private LinearLayout thirdHeader;
    private LinearLayout meHeader;

    public RankingView(Context context) {
        this(context, null);
    }

    public RankingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Replaces the header's children with one full-size view made by the loader, then asks the
     * loader to fill it from the item's avatar. With a null loader the header keeps whatever it
     * held before.
     */
    private void fillItem(LinearLayout layout, AvatarLoader avatarLoader, RankingData.Item item) {
        if (avatarLoader != null) {
            View headerView = avatarLoader.createView(context);
            headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            layout.removeAllViews();
            layout.addView(headerView);
            avatarLoader.loadAvatar(context, item.avatar, headerView);
        }
    }


    private void init() {
        LayoutInflater.from(context).inflate(R.layout.live_layout_ranking, this, true);
        firstLayout = (LinearLayout) findViewById(R.id.ll_ranking_first);
        firstHeader = (LinearLayout) findViewById(R.id.ll_ranking_first_header);
        firstName = (TextView) findViewById(R.id.ll_ranking_first_name);
        secondLayout = (LinearLayout) findViewById(R.id.ll_ranking_second);
        secondHeader = (LinearLayout) findViewById(R.id.ll_ranking_second_header);
        secondName = (TextView) findViewById(R.id.ll_ranking_second_name);
        thirdLayout = (LinearLayout) findViewById(R.id.ll_ranking_third);
        thirdHeader = (LinearLayout) findViewById(R.id.ll_ranking_third_header);
        thirdName = (TextView) findViewById(R.id.ll_ranking_third_name);
        meLayout = (LinearLayout) findViewById(R.id.ll_ranking_me);
        meHeader = (LinearLayout) findViewById(R.id.ll_ranking_me_header);
        meName = (TextView) findViewById(R.id.ll_ranking_me_name);
        meLevel = (TextView) findViewById(R.id.tv_ranking_me_level);
        countLayout = (LinearLayout) findViewById(R.id.ll_ranking_count);
        errorCountView = (TextView) findViewById(R.id.tv_live_ranking_error_count);
        rightCountView = (TextView) findViewById(R.id.tv_live_ranking_right_count);
    }

    /**
     * A null ranking leaves the panel exactly as it was.
     */
    public void showRanking(RankingData ranking, AvatarLoader avatarLoader) {
        if (ranking == null) return;
        List<RankingData.Item> r = ranking.rankings;
        // The three podium slots become INVISIBLE, so they keep their space in the layout. The me
        // and count rows become GONE and take no space.
        if (firstLayout.getVisibility() != INVISIBLE) {
            firstLayout.setVisibility(INVISIBLE);
        }
        if (secondLayout.getVisibility() != INVISIBLE) {
            secondLayout.setVisibility(INVISIBLE);
        }
        if (thirdLayout.getVisibility() != INVISIBLE) {
            thirdLayout.setVisibility(INVISIBLE);
        }
        if (meLayout.getVisibility() != GONE) {
            meLayout.setVisibility(GONE);
        }

        if (countLayout.getVisibility() != GONE) {
            countLayout.setVisibility(GONE);
        }

        // Only indices 0 to 2 map to slots. A list of five shows three entries and ignores the
        // rest, and a list of one leaves the second and third slots invisible.
        if (r != null) {
            for (int i = 0; i < r.size(); i++) {
                if (i == 0) {
                    if (firstLayout.getVisibility() != VISIBLE) {
                        firstLayout.setVisibility(VISIBLE);
                    }
                    fillItem(firstHeader, avatarLoader, r.get(i));
                    firstName.setText(r.get(i).name);

                } else if (i == 1) {
                    if (secondLayout.getVisibility() != VISIBLE) {
                        secondLayout.setVisibility(VISIBLE);
                    }
                    fillItem(secondHeader, avatarLoader, r.get(i));
                    secondName.setText(r.get(i).name);

                } else if (i == 2) {
                    if (thirdLayout.getVisibility() != VISIBLE) {
                        thirdLayout.setVisibility(VISIBLE);
                    }
                    fillItem(thirdHeader, avatarLoader, r.get(i));
                    thirdName.setText(r.get(i).name);
                }
            }
        }


        // Counts take precedence: when present they are shown, and the viewer's own row stays
        // hidden even if me is set. me is shown only when counts is null.
        if (ranking.counts != null) {
            if (countLayout.getVisibility() != VISIBLE) {
                countLayout.setVisibility(VISIBLE);
            }
            rightCountView.setText(String.valueOf(ranking.counts.rightCount));
            errorCountView.setText(String.valueOf(ranking.counts.errorCount));
        } else {
            if (ranking.me != null) {
                if (meLayout.getVisibility() != VISIBLE) {
                    meLayout.setVisibility(VISIBLE);
                }
                fillItem(meHeader, avatarLoader, ranking.me);
                meName.setText(ranking.me.name);
                meLevel.setText(ranking.me.level);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
