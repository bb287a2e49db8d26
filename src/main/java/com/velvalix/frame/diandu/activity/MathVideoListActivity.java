/*
 * A screen that lists the Knowledges passed in through its intent and opens PRPlayerActivity for
 * the tapped entry. The caller's mode is given both to the adapter and, as the play type, to the
 * player. In the player, 0 plays the resource directly and 1 resolves its address first.
 */
package com.velvalix.frame.diandu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.adapter.MathVideosAdapter;
import com.velvalix.frame.diandu.bean.Knowledges;
import com.velvalix.frame.diandu.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MathVideoListActivity extends BaseDianduActivity {
    private RecyclerView recyclerView;
    private List<Knowledges> knowledgesList;
    private ImageView backButton;
    private TextView titleView;
    private String title;
    private int mode;

    /**
     * The cast needs knowledgesList to actually be an ArrayList whose items are Parcelable, or it
     * throws before the activity starts.
     */
    public static void start(Context context, List<Knowledges> knowledgesList, String pageAlbum, int mode) {
        Intent starter = new Intent(context, MathVideoListActivity.class);
        starter.putParcelableArrayListExtra("knowledgesList", (ArrayList<? extends Parcelable>) knowledgesList);
        starter.putExtra("mode", mode);
        starter.putExtra("title", pageAlbum);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same list object backs the adapter and the click lookup, so adapter positions index
        // it directly.
        knowledgesList = getIntent().getParcelableArrayListExtra("knowledgesList");
        title = getIntent().getStringExtra("title");
        mode = getIntent().getIntExtra("mode", 0);
        setContentView(R.layout.activity_math_videos);
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_videos_title);
        recyclerView = findViewById(R.id.rclv_math_videos);
        // With a null or empty title, the layout's own text for the view stays.
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // mode is given to the adapter here and also forwarded to the player on click.
        MathVideosAdapter adapter = new MathVideosAdapter(this, mode);
        adapter.setKnowledges(knowledgesList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MathVideosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Name becomes the player title and resource its url; mode selects direct play or
                // address resolution.
                PRPlayerActivity.start(MathVideoListActivity.this, knowledgesList.get(position).getName(), knowledgesList.get(position).getResource(), mode);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply closes this screen and returns to the caller.
                finish();
            }
        });
    }
}
