/*
 * Builds a title, a hint and a start button in code; the title is the first group's name, or
 * empty. Pressing start copies the launching intent, points it at EvaluateActivityHD and finishes
 * this screen, so every extra is passed on and pressing back does not return here.
 */
package com.velvalix.frame.diandu.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvalix.frame.diandu.activity.BaseDianduActivity;
import com.velvalix.frame.diandu.bean.EvaluateGroup;

import java.util.ArrayList;

/**
 * Shown before the evaluation of a group opened from a page area: names the group and how the
 * evaluation goes; "start" opens the evaluation with the same extras.
 */
public class EvaluateGuideActivity extends BaseDianduActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateOrientation();
        ArrayList<EvaluateGroup> groups = getIntent().getParcelableArrayListExtra("groups");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        // A null or empty groups list leaves the title blank rather than throwing.
        title.setText(groups != null && !groups.isEmpty() ? groups.get(0).getName() : "");
        title.setTextSize(20);
        TextView hint = new TextView(this);
        hint.setText("听原音，点击录音按钮朗读句子，读完获得评分");
        Button start = new Button(this);
        start.setText("开始测评");
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startEvaluate();
            }
        });
        root.addView(title);
        root.addView(hint);
        root.addView(start);
        setContentView(root);
    }

    void startEvaluate() {
        // Copying the intent keeps all extras, such as the groups, the book info and the page.
        Intent intent = new Intent(getIntent());
        intent.setClass(this, EvaluateActivityHD.class);
        startActivity(intent);
        // Finishing removes the guide from the back stack.
        finish();
    }
}
