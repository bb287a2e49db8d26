/*
 * Reads the group list from the launching intent and shows each group's name in a plain ListView
 * built in code. A tap starts EvaluateActivityHD with just that one group. The book info and page
 * extras are passed on unchanged, so the evaluation screen keeps the same context.
 */
package com.velvalix.frame.diandu.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velvalix.frame.diandu.activity.BaseDianduActivity;
import com.velvalix.frame.diandu.bean.EvaluateGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the sentence groups of a page ("groups", with "book_info" and "page"); a tapped group
 * opens its evaluation.
 */
public class EvaluateGroupActivity extends BaseDianduActivity {
    private List<EvaluateGroup> groups;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateOrientation();
        // Tried first as a Serializable extra; getSerializableExtra returns null when the key is
        // absent.
        groups = (List<EvaluateGroup>) getIntent().getSerializableExtra("groups");
        if (groups == null) {
            // Falls back to a Parcelable list, which is the form openGroup itself sends.
            groups = getIntent().getParcelableArrayListExtra("groups");
        }
        if (groups == null) {
            // An empty list removes the null checks below; the screen then shows no rows.
            groups = new ArrayList<>();
        }
        // names[i] belongs to groups[i], so the position of a tapped row indexes groups directly.
        List<String> names = new ArrayList<>();
        for (EvaluateGroup group : groups) {
            names.add(group.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openGroup(position);
            }
        });
        setContentView(list);
    }

    void openGroup(int position) {
        ArrayList<EvaluateGroup> one = new ArrayList<>();
        // Wrapped in a one-item list because the evaluation screen reads a "groups" list.
        one.add(groups.get(position));
        Intent intent = new Intent(this, EvaluateActivityHD.class);
        intent.putExtra("book_info", getIntent().getStringExtra("book_info"));
        // The page defaults to 0 when the extra is missing.
        intent.putExtra("page", getIntent().getIntExtra("page", 0));
        intent.putParcelableArrayListExtra("groups", one);
        startActivity(intent);
    }
}
