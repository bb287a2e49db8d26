/*
 * Shows one lesson's characters in a four-column grid. newInstance stores the lesson id in the
 * arguments; onCreateView sets up an empty adapter and sends the request with that id; onSuccess
 * turns the returned characters into one title row followed by one row per character and hands the
 * list to the adapter. The adapter field links view creation to the reply, and the request is sent
 * only after the adapter is attached, so the reply has something to fill.
 */
package com.pelbelor.xxxx.aphone.chinese.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.adapter.ChineseNewWordAdapter;
import com.pelbelor.xxxx.aphone.chinese.entity.ChineseNewWord;
import com.pelbelor.xxxx.aphone.chinese.entity.StrokeOrderUnitCharEntity;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * The new characters (生字) of one lesson, fetched with request 649 by the lesson's se_id: a title
 * row, then one cell a character with its pinyin.
 */
public class ChineseNewWordFragment extends BaseFragment {
    private static final String ARG_LESSON_ID = "arg_lesson_id";

    private ChineseNewWordAdapter adapter;

    /**
     * Create the fragment through this factory: onCreateView reads the id back from the arguments,
     * and without them getArguments() returns null.
     */
    public static ChineseNewWordFragment newInstance(int lessonId) {
        ChineseNewWordFragment fragment = new ChineseNewWordFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LESSON_ID, lessonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chinese_new_word, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The grid is set before the adapter: the adapter makes its title rows span the row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new ChineseNewWordAdapter(new ArrayList<ChineseNewWord>());
        recyclerView.setAdapter(adapter);
        // The fragment is its own callback, so the reply comes back in onSuccess or onFailure
        // below.
        execute(RequestFactory.create(649, getArguments().getInt(ARG_LESSON_ID)), this);
        return view;
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // When the server marks the reply as failed, its message is shown and the grid stays
        // unchanged.
        if (!result.getR()) {
            toast(result.getMsg());
            return;
        }
        // The payload is read as a list of characters; an absent or empty list leaves the grid as
        // it was, with no title row either.
        List<StrokeOrderUnitCharEntity> chars = (List<StrokeOrderUnitCharEntity>) result.getT();
        if (chars == null || chars.isEmpty()) {
            return;
        }
        List<ChineseNewWord> rows = new ArrayList<>();
        ChineseNewWord title = new ChineseNewWord();
        // Itemtype 1 marks the title row and 2 a character cell; for example, three characters
        // give four rows: the title, then three cells.
        title.itemType = 1;
        title.title = getString(R.string.chinese_word_lear_new_words);
        title.imgId = R.drawable.category_word_write;
        rows.add(title);
        for (StrokeOrderUnitCharEntity c : chars) {
            ChineseNewWord word = new ChineseNewWord();
            word.itemType = 2;
            word.word = c.word;
            word.pronun = c.pronun;
            rows.add(word);
        }
        adapter.setNewData(rows);
    }

    @Override
    public void onFailure(Request2 request, String errorMsg) {
        // When the request itself fails, only its error text is shown; the grid keeps its current
        // rows.
        toast(errorMsg);
    }
}
