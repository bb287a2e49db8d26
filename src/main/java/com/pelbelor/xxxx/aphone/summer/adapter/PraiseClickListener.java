/*
 * Turns a tap on a row's heart into a like or unlike request for that row's entity, then hands the
 * request to a PraiseCallback built from this listener so the callback can update the same entity,
 * adapter and position.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.view.View;

import com.pelbelor.xxxx.aphone.summer.entity.ReadingBookResultEntity;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

class PraiseClickListener implements View.OnClickListener {
    final ReadDetailsListAdapter adapter;
    final ReadingBookResultEntity entity;
    final int position;

    PraiseClickListener(ReadDetailsListAdapter adapter, ReadingBookResultEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        List<Integer> praiseList = new ArrayList<>();
        List<Integer> unpraiseList = new ArrayList<>();
        // Only one of the two lists gets the id: a liked entity (praised == 1) goes into the
        // unlike list, and any other value goes into the like list.
        if (this.entity.praised == 1) {
            unpraiseList.add(this.entity.id);
        } else {
            praiseList.add(this.entity.id);
        }
        RequestSender.send(RequestFactory.create(717, praiseList, unpraiseList), new PraiseCallback(this));
    }
}
