/*
 * Shows a horizontal strip of words passed in through the intent. For the selected word it fills a
 * card with its image, spelling, phonetic, part-of-speech prefix and Chinese meaning, then plays
 * its audio. start(Context, List) puts the list in a Bundle under WORD_LIST_KEY; onCreate binds
 * the views, reads the list back in initComponentEvent, shows the first word, then wires the
 * adapters and listeners. The strip's click handler, showWord and the audio view share
 * wordEntities and currentPosition, and a radio group picks which of four panels is visible. One
 * shared player is stopped before each new sound and is paused, resumed and released with the
 * activity lifecycle.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.dialog.WordUnitListDialog;
import com.pelbelor.xxxx.aphone.english.adapter.WordSelectAdapter;
import com.pelbelor.xxxx.aphone.english.adapter.WordsListAdapter;
import com.pelbelor.xxxx.aphone.english.entity.course.UnitListEntity;
import com.pelbelor.xxxx.aphone.english.entity.words.WordSlectEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zhl.common.utils.PreferenceUtil;

public class ReciteWordsCardActivity extends BaseStatisticsActivity {

    /**
     * Key under which start(Context, List) stores the serialized word list inside the "bundle"
     * extra; initComponentEvent reads it back with the same key.
     */
    public static final String WORD_LIST_KEY="WORD_LIST_KEY";

    @BindView(R.id.all_picture)
    ImageView allPicture;
    @BindView(R.id.all_tv_audio)
    TextView allTvAudio;
    @BindView(R.id.all_tv_chinese_text)
    TextView allTvChineseText;
    @BindView(R.id.all_tv_phonetic)
    TextView allTvPhonetic;
    @BindView(R.id.all_tv_type_name)
    TextView allTvTypeName;
    @BindView(R.id.all_tv_word)
    TextView allTvWord;
    @BindView(R.id.chinese_picture)
    ImageView chinesePicture;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.shape_picture)
    ImageView shapePicture;
    @BindView(R.id.sound_picture)
    ImageView soundPicture;
    @BindView(R.id.tab_all)
    RadioButton tabAll;
    @BindView(R.id.tab_chinese)
    RadioButton tabChinese;
    @BindView(R.id.tab_shape)
    RadioButton tabShape;
    @BindView(R.id.tab_sound)
    RadioButton tabSound;
    @BindView(R.id.tv_back)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvBack;
    @BindView(R.id.tv_title)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle;
    @BindView(R.id.tv_unit)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvUnit;
    @BindView(R.id.view_all)
    LinearLayout viewAll;
    @BindView(R.id.view_chinese)
    LinearLayout viewChinese;
    @BindView(R.id.view_shape)
    LinearLayout viewShape;
    @BindView(R.id.view_sound)
    LinearLayout viewSound;
    @BindView(R.id.word_select_recyclerView)
    RecyclerView wordSelectRecyclerView;
    @BindView(R.id.words_recyclerView)
    RecyclerView wordsRecyclerView;

    private WordsListAdapter wordsAdapter;
    private WordSelectAdapter selectAdapter;
    /**
     * Answer choices for the selection list; a click sets isSelect on the clicked entry and clears
     * it on every other one.
     */
    private List<WordSlectEntity> selectEntities=new ArrayList<>();
    /**
     * Assigned in initComponentEvent, from the intent or as an empty list, before anything else
     * reads it; the words adapter receives this list, so isSelect changes made here show up after
     * notifyDataSetChanged.
     */
    private List<ReciteWordEntity> wordEntities;

    /**
     * Source of the catalog for the unit dialog opened from tv_unit; isCatalogEmpty checks it
     * before any element is read.
     */
    private UnitListEntity unitListEntity = new UnitListEntity();
    /**
     * Read from preferences in initComponentValue, -1 when nothing is stored, and passed to the
     * unit dialog.
     */
    private int selectedUnitIndex;// 已选中的单元index
    /**
     * Index of the word on the card, set when a strip item is clicked and used by the audio view
     * to replay it; it stays 0 while the first word shown at startup is on the card.
     */
    private int currentPosition=0;
    private MediaPlayerController soundPlayer = MediaPlayerController.getInstance();




    /**
     * Stopping first means tapping words quickly never overlaps two sounds; an empty or null URL
     * only stops playback. The finish callback does nothing.
     */
    private void playSound(final String soundUrl){
        Logger2.debug("yy--soundUrl:"+soundUrl);
        soundPlayer.stop();
        if (!TextUtils.isEmpty(soundUrl)) {
            soundPlayer.playUrl(soundUrl, new ZHLMediaPlayer.FinishCallback() {
                @Override
                public void finishCallback() {}
            }, 0);
        }
    }

    /**
     * Called at the end of initComponentEvent, after both adapters are created; calling it earlier
     * would dereference null adapters.
     */
    private void setListener(){
        wordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // showWord sets isSelect on the clicked word and the loop clears every other one;
                // for example, clicking index 2 of 4 clears 0, 1 and 3. One notifyDataSetChanged
                // then redraws the whole strip.
                for (int i=0;i<wordEntities.size();i++){
                    if (i==position){
                        currentPosition=position;
                        showWord(position);
                    }else {
                        wordEntities.get(i).isSelect=false;
                    }
                }
                wordsAdapter.notifyDataSetChanged();
            }
        });


        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i=0;i<selectEntities.size();i++){
                    if (i==position){
                        selectEntities.get(i).isSelect=true;
                    }else {
                        selectEntities.get(i).isSelect=false;
                    }
                }
                selectAdapter.notifyDataSetChanged();
            }
        });

        // clearView hides all four panels first, so only the panel for the newly checked tab ends
        // up visible.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                clearView();
                switch (checkedId){
                    case R.id.tab_all:
                        viewAll.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tab_sound:
                        viewSound.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tab_shape:
                        viewShape.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tab_chinese:
                        viewChinese.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }


    /**
     * Starts without the "bundle" extra, so initComponentEvent falls back to an empty list and
     * shows a toast instead of a word.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ReciteWordsCardActivity.class);
        context.startActivity(intent);
    }


    /**
     * Fills the selection list with three fixed entries, the second marked isRight, and hands them
     * to selectAdapter, so selectAdapter must already exist.
     */
    private void loadDemoWords(){
        WordSlectEntity entity=new WordSlectEntity();
        entity.name="cake";
        selectEntities.add(entity);

        WordSlectEntity entity1=new WordSlectEntity();
        entity1.name="birthday";
        entity1.isRight=true;
        selectEntities.add(entity1);

        WordSlectEntity entity2=new WordSlectEntity();
        entity2.name="banana";

        selectEntities.add(entity2);
        selectAdapter.setNewData(selectEntities);

    }





    /**
     * True when any level is null or empty: the entity, course_info, or the catalog list of the
     * first course. Only course_info index 0 is checked, and that is the list the dialog is given.
     */
    private boolean isCatalogEmpty() {
        return unitListEntity == null || unitListEntity.course_info == null || unitListEntity.course_info.size() <= 0 ||
                unitListEntity.course_info.get(0).course_catalog_list == null || unitListEntity.course_info.get(0).course_catalog_list.size() <= 0;
    }

    /**
     * position must be a valid index into wordEntities. The image loads through Glide with a
     * placeholder shown until it arrives, and the text views are overwritten before the word's
     * audio starts.
     */
    private void showWord(int position){

        wordEntities.get(position).isSelect=true;

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_load_default);
        Glide.with(context).load(wordEntities.get(position).image_url).apply(options).into(allPicture);
        allTvWord.setText(wordEntities.get(position).english_text);
        // A phonetic is shown between slashes, e.g. "kæk" as "/kæk/"; an empty one clears the
        // view so the previous word's phonetic does not stay on screen.
        if (!TextUtils.isEmpty(wordEntities.get(position).phonetic_en)) {
            allTvPhonetic.setText("/" + wordEntities.get(position).phonetic_en + "/");
        } else {
            allTvPhonetic.setText("");
        }
        // Keeps only the text before the first dot and adds a dot back, e.g. "n. noun" splits into
        // "n" and " noun" and shows "n."; a null type leaves the previous word's text in place.
        String type_name=wordEntities.get(position).type_name;
        if (type_name!=null){
            String str[] =type_name.split("\\.");
            allTvTypeName.setText(str[0]+".");
        }
        allTvChineseText.setText(wordEntities.get(position).chinese_text);
        playSound(wordEntities.get(position).audio_url);

    }

    /**
     * INVISIBLE rather than GONE, so the hidden panels keep their layout space.
     */
    public void clearView(){
        viewAll.setVisibility(View.INVISIBLE);
        viewSound.setVisibility(View.INVISIBLE);
        viewShape.setVisibility(View.INVISIBLE);
        viewChinese.setVisibility(View.INVISIBLE);
    }


    /**
     * The "bundle" extra is cast to List<ReciteWordEntity>; without it an empty list is used. The
     * first word is shown before the adapters exist, which works because showWord touches only
     * bound views and the player. The strip is horizontal and the selection list vertical.
     */
    @Override
    public void initComponentEvent() {

        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            wordEntities= (List<ReciteWordEntity>) getIntent().getBundleExtra("bundle").getSerializable(WORD_LIST_KEY);
        } else {
            wordEntities=new ArrayList<>();
        }

        // With an empty list nothing is shown and a toast reports that no words are available.
        if (wordEntities.size()>0){
            wordEntities.get(0).isSelect=true;
            showWord(0);
        }else {
            toast("没有可用的单词");
        }
        wordsAdapter = new WordsListAdapter(R.layout.words_list_item,null);
        wordsRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        wordsRecyclerView.setAdapter(wordsAdapter);
        wordsAdapter.setNewData(wordEntities);


        selectAdapter=new WordSelectAdapter(R.layout.word_select_item,null);
        wordSelectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        wordSelectRecyclerView.setAdapter(selectAdapter);
        setListener();
    }

    /**
     * Runs after initComponentEvent in onCreate and only loads the last selected unit index.
     */
    @Override
    public void initComponentValue() {
        selectedUnitIndex = PreferenceUtil.getInt(getApplicationContext(), "KEY_LAST_SELECTED_UNIT", -1);

    }



    /**
     * ButterKnife.bind must follow setContentView and come before initComponentEvent, which reads
     * the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_words_card);
        ButterKnife.bind(this);
        initComponentEvent();
        initComponentValue();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player after the activity's own teardown has run.
        soundPlayer.release();
    }

    @Override
    public void onPause() {

        super.onPause();
        // Pausing and resuming keeps audio from playing while the screen is in the background and
        // continues it on return.
        soundPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        soundPlayer.resume();
    }
    @OnClick({R.id.tv_back, R.id.tv_title, R.id.tv_unit,R.id.all_tv_audio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_unit:
                // The dialog receives the first course's catalog list and the saved unit index.
                if (isCatalogEmpty()) {
                    toast("暂无目录数据");
                } else {
                    WordUnitListDialog.newInstance((ArrayList) unitListEntity.course_info.get(0).course_catalog_list, selectedUnitIndex).showDialog(this);
                }
                break;

            case R.id.all_tv_audio:
                // With an empty list currentPosition is 0, which fails this check, so tapping the
                // audio view cannot throw.
                if (currentPosition < wordEntities.size()) {
                    playSound(wordEntities.get(currentPosition).audio_url);
                }
                break;
        }
    }





    /**
     * The list goes into a Bundle under WORD_LIST_KEY inside the "bundle" extra that
     * initComponentEvent looks for; the cast throws ClassCastException here if the list's runtime
     * class is not Serializable.
     */
    public static void start(Context context, List<ReciteWordEntity> wordsData) {
        Intent intent = new Intent(context, ReciteWordsCardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(WORD_LIST_KEY, (Serializable) wordsData);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
