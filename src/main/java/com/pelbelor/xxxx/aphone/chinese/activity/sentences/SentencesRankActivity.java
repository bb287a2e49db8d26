/*
 * Builds two SentencesRankFragment pages for the module id from the intent and keeps the radio
 * group and the ViewPager in step. Checking a button moves the pager, and selecting a page checks
 * the matching button. The two listeners call each other, which settles because checking the
 * button already checked or selecting the current page triggers no further change.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.sentences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.fragment.SentencesRankFragment;
import com.pelbelor.xxxx.aphone.databinding.ActivitySentencesRankBinding;

import java.util.Arrays;
import java.util.List;

import zhl.common.base.BaseActivity;

/**
 * The works rankings of one sentence module: the best works (rank type 0) and this week's (rank
 * type 1), one page each, switched by the two buttons or by swiping.
 */
public class SentencesRankActivity extends BaseSentencesActivity {

    private static final String KEY_MODULE_ID = "module_id";
    private ActivitySentencesRankBinding binding;

    public static void start(Context context, int moduleId) {
        Intent intent = new Intent(context, SentencesRankActivity.class);
        // Only a BaseActivity context avoids the new-task flag.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_MODULE_ID, moduleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySentencesRankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra gives module id 0.
        int moduleId = getIntent().getIntExtra(KEY_MODULE_ID, 0);
        // The fragments are created once here and held in a fixed list, and getItem returns these
        // instances rather than new ones. The list index equals the rank type passed to each
        // fragment.
        final List<Fragment> pages = Arrays.<Fragment>asList(
                SentencesRankFragment.newInstance(0, moduleId), SentencesRankFragment.newInstance(1, moduleId));
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the off-screen page at STARTED, so only the
        // visible ranking reaches onResume.
        binding.vpRank.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        binding.rgRankGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the week button maps to page 0.
                binding.vpRank.setCurrentItem(checkedId == R.id.rb_rank_week ? 1 : 0);
            }
        });
        binding.vpRank.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.rgRankGroup.check(position == 1 ? R.id.rb_rank_week : R.id.rb_rank_good);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Checking the first button at the end fires the group listener, which keeps the pager on
        // page 0, the page a new pager already shows.
        binding.rgRankGroup.check(R.id.rb_rank_good);
    }
}
