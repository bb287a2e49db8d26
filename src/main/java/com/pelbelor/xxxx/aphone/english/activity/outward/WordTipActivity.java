/*
 * Shows a list of tip strings passed in through the intent, with a single next button. When the
 * caller sets isAll, next simply closes the page; otherwise next hands this activity to
 * OutwardLessonController to resume the current lesson group. Back is swallowed, so the next
 * button is the only exit from this screen. TipAdapter reads the tips array held by the activity,
 * one row per string.
 */
package com.pelbelor.xxxx.aphone.english.activity.outward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.util.OutwardLessonController;

public class WordTipActivity extends BaseStatisticsActivity
{

    private static final String KEY_WORD_TIP = "word_tip";
    private static final String KEY_IS_ALL = "is_all";

    @ViewInject(R.id.list_view)
    private ListView listView;
    @ViewInject(R.id.btn_next)
    private Button nextButton;

    private String[] tips;
    private boolean isAll;//为true时点击下一步直接关闭页面

    /**
     * Passes no extras, so tips ends up empty and isAll false.
     */
    public static void start(Context context)
    {
        context.startActivity(new Intent(context, WordTipActivity.class));
    }

    public static void start(Context context, String[] tips, boolean isAll)
    {
        Intent i = new Intent(context, WordTipActivity.class);
        i.putExtra(KEY_WORD_TIP, tips);
        i.putExtra(KEY_IS_ALL, isAll);
        context.startActivity(i);
    }

    @Override
    public void initComponentEvent()
    {
        nextButton.setOnClickListener(this);
    }

    @Override
    public void initComponentValue()
    {
        // A missing extra becomes an empty array, so getCount returns 0 rather than failing on
        // null.
        tips = getIntent().getStringArrayExtra(KEY_WORD_TIP);
        if (tips == null)
        {
            tips = new String[0];
        }
        isAll = getIntent().getBooleanExtra(KEY_IS_ALL, false);
        listView.setAdapter(new TipAdapter());
        // With zero or one row there is nothing to separate, so the dividers are hidden.
        if (tips.length < 2)
        {
            listView.setDividerHeight(0);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_next:
                if (isAll)
                {
                    finish();
                }
                else
                {
                    // The activity does not finish itself here; it passes itself to the
                    // controller.
                    OutwardLessonController.getInstance().resumeCurrentGroup(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ow_word_tip_activity);
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * The empty override ignores the back key, leaving the next button as the only way out.
     */
    @Override
    public void onBackPressed()
    {
    }

    /**
     * Reads the activity's tips field directly, so it must only be set as the list adapter after
     * initComponentValue has filled that array.
     */
    public class TipAdapter extends BaseAdapter
    {

        @Override
        public String getItem(int position)
        {
            return tips[position];
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public int getCount()
        {
            return tips.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            // A row layout is inflated and injected only when the list has none to recycle; the
            // holder is stored in the tag so recycled rows skip the lookup.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(context).inflate(R.layout.ow_word_tip_activity_item,
                                                                   parent, false);
                holder = new ViewHolder();
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            // Runs for new and recycled rows alike, so a reused row always shows the text for its
            // current position.
            holder.contentText.setText(tips[position]);
            return convertView;
        }

        public class ViewHolder
        {
            @ViewInject(R.id.tv_content)
            TextView contentText;
        }
    }
}
