/*
 * Shows the dictionary entry for one English word: a header with the word, phonetics, meanings,
 * picture, print and favourite controls, then a list of example sentences, fixed phrases and
 * Oxford entries. It is opened through one of two start methods, either with a ready entry or with
 * a word string. With a string, initComponentEvent fetches the entry first and only then builds
 * the page. initPageView sets up the adapter and header, and bindHeaderView and buildDetailItems
 * fill them from wordInfo, which the favourite listener and its callbacks also read. One shared
 * audio player plays clips and follows the page's pause and destroy.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.DictionarySearchActivity;
import com.pelbelor.xxxx.aphone.common.entity.CollectStatusEntity;
import com.pelbelor.xxxx.aphone.common.entity.PrintInfo;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoEnglishEntity;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.english.adapter.DictionaryEnglishDetailAdapter;
import com.pelbelor.xxxx.aphone.english.entity.words.DetailEnglishEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.ImageZoomHelper;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request;
import zhl.common.request.Request2;

public class DictionarySearchEnglishResultActivity extends DictionaryBaseSearchResultActivity {

    /**
     * Intent extra keys. Each start method sets exactly one of them, and initComponentEvent reads
     * both.
     */
    private static final String ENTITY_EXTRA_KEY = "ENGLISH_ENTITY_KEY";
    private static final String WORD_EXTRA_KEY = "ENGLISH_WORD_KEY";

    /**
     * Filled by ButterKnife.bind in onCreate. The exit text and the search frame also send their
     * clicks to onViewClicked.
     */
    @BindView(R.id.tv_search)
    TextView searchText;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.frame_search)
    FrameLayout frameSearch;
    @BindView(R.id.search_recyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.iv_big_bg)
    View expandedBg;
    @BindView(R.id.iv_big)
    ImageView expandedImageView;
    @BindView(R.id.container)
    FrameLayout mContainer;

    /**
     * Created in initPageView and added to the adapter as its header, so bindHeaderView can only
     * run after that.
     */
    private View headerView;
    private DictionaryEnglishDetailAdapter detailAdapter;
    /**
     * Flat list handed to the adapter: a section title row (customType 1) followed by its numbered
     * rows (customType 2). Sound clicks look up audio_url in this list by the position the adapter
     * reports.
     */
    private List<DetailEnglishEntity> detailItems = new ArrayList<>();
    /**
     * Entry being shown. It is package-visible because the favourite listener and callbacks read
     * its id and word. It stays null until it is taken from the intent or loaded by request.
     */
    WordInfoEnglishEntity wordInfo;
    private String wordKey;

    /**
     * Obtained from getInstance, so it is shared. Each play stops it first, onPause pauses it and
     * onDestroy releases it.
     */
    private MediaPlayerController audioPlayer = MediaPlayerController.getInstance();

    /**
     * Favourite state of the word. It is set by the status query in bindHeaderView and by the add
     * and remove callbacks, and CollectClickListener reads it to choose the request.
     */
    Boolean collected = false;

    /**
     * Fills the header from wordInfo.word_info, which initPageView has already checked is
     * non-null. It starts the favourite status query, inflates one row per phonetic and one per
     * meaning group, and loads the picture.
     */
    private void bindHeaderView(){
        ImageView printIcon = headerView.findViewById(R.id.iv_print);
        ImageView collectIcon = headerView.findViewById(R.id.iv_collect);
        ImageView picView = headerView.findViewById(R.id.iv_pic);
        TextView wordView = headerView.findViewById(R.id.tv_word);
        TextView phrasesView = headerView.findViewById(R.id.tv_phrases);
        TextView sentenceView = headerView.findViewById(R.id.tv_sentence);
        LinearLayout phoneticContainer = headerView.findViewById(R.id.layout_phonetic);
        LinearLayout meanContainer = headerView.findViewById(R.id.layout_mean_text);
        //根据字数设置title
        int wordCount = wordInfo.word_info.word.length();
        // Exactly one of the three title views is shown, chosen by character count: up to 12 uses
        // the word view, 13 to 24 the phrase view, and anything longer the sentence view. For
        // example, a 15-character phrase goes to the phrase view.
        if (wordCount <= 12){
            wordView.setVisibility(View.VISIBLE);
            phrasesView.setVisibility(View.GONE);
            sentenceView.setVisibility(View.GONE);
            wordView.setText(wordInfo.word_info.word);
        }else if (wordCount > 12 && wordCount <= 24){
            wordView.setVisibility(View.GONE);
            phrasesView.setVisibility(View.VISIBLE);
            sentenceView.setVisibility(View.GONE);
            phrasesView.setText(wordInfo.word_info.word);
        }else{
            wordView.setVisibility(View.GONE);
            phrasesView.setVisibility(View.GONE);
            sentenceView.setVisibility(View.VISIBLE);
            sentenceView.setText(wordInfo.word_info.word);
        }

        //设置点击的icon
        //打印
        printIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEnglishWordPrintClick();
                PrintInfo printInfo = new PrintInfo();
                printInfo.sourceType = 2;
                printInfo.query = wordInfo.word_info.word;
                WebPageLauncher.openPrintInfo(context, printInfo);
            }
        });

        //收藏
        collectIcon.setOnClickListener(new CollectClickListener(DictionarySearchEnglishResultActivity.this,collectIcon));

        //收藏接口
        searchByTag(wordInfo.word_info.id,SubjectEnum.ENGLISH.getSubjectId(),new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String msg) {
                toast(msg);
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if(result.getR()){
                    CollectStatusEntity collectStatus = (CollectStatusEntity) result.getT();
                    if (collectStatus != null){
                        collectIcon.setVisibility(View.VISIBLE);
                        if (collectStatus!=null&&collectStatus.getId() != 0){
                            collected = true;
                            collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_word_collected));
                        }else{
                            collected = false;
                            collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_word_uncollect));
                        }
                    }
                }
            }
        });
        //音标
        List<WordInfoEnglishEntity.WordInfoBean.PhoneticsBean> phonetics = wordInfo.word_info.phonetics;
        // Each phonetic row shows its text between slashes and, only when a voice URL exists, a
        // play drawable on its right. A row without phone text keeps the layout's default text.
        for (int i = 0;i < phonetics.size();i++){
            View itemView = LayoutInflater.from(this).inflate(R.layout.word_detail_item_phonetic, null, false);
            TextView phoneticText = itemView.findViewById(R.id.tv_phonetic);
            if (!TextUtils.isEmpty(phonetics.get(i).phone)){
                phoneticText.setText("/"+phonetics.get(i).phone+"/");
            }

            if (!TextUtils.isEmpty(phonetics.get(i).voice)){
                Drawable drawable = getResources().getDrawable(R.drawable.words_play);
                //设置显示区域，getMinimumWidth()可以获取到图片的宽度
                drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                phoneticText.setCompoundDrawables(null,null, drawable, null);//放在右边
            }else{
                phoneticText.setCompoundDrawables(null,null, null, null);
            }

            // The index is stored as the tag so the listener can find the matching voice. A
            // phonetic without a voice still gets the listener, and playAudio then only stops
            // current playback.
            phoneticText.setTag(i);
            phoneticText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = Integer.parseInt(v.getTag().toString());
                    playAudio(phonetics.get(index).voice);
                }
            });
            phoneticContainer.addView(itemView);
        }

        List<WordInfoEnglishEntity.WordInfoBean.MeaningsBeanX> meanings = wordInfo.word_info.meanings;
        // Each meaning group becomes one row: the part of speech, a tab, then its meanings joined
        // by semicolons. For example, pos "n." with ["a","b"] gives "n.\ta;b".
        for (int i = 0;i < meanings.size();i++){
            View itemView = LayoutInflater.from(this).inflate(R.layout.word_detail_item_mean, null, false);
            TextView meanText = itemView.findViewById(R.id.tv_mean_text);
            StringBuffer meanBuffer = new StringBuffer();

            for (int j = 0;j < meanings.get(i).meaning.size();j++){
                if (j == meanings.get(i).meaning.size()-1){
                    meanBuffer.append(meanings.get(i).meaning.get(j));
                }else{
                    meanBuffer.append(meanings.get(i).meaning.get(j)+";");
                }
            }
            meanText.setText(meanings.get(i).pos + "\t" + meanBuffer.toString());
            meanContainer.addView(itemView);
        }

        // With an image URL, the small view gets 4 dp rounded corners and a placeholder, and the
        // full-size view used for zooming is loaded from the same URL. Without a URL, the small
        // view is made invisible but keeps its space.
        if (!TextUtils.isEmpty(wordInfo.word_info.image_url)){
            picView.setVisibility(View.VISIBLE);
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dpToPx(context, 4.0F)))
                    .placeholder(R.drawable.default_head);
            Glide.with(this)
                    .load(wordInfo.word_info.image_url)
                    .apply(options)
                    .into(picView);

            Glide.with(this)
                    .load(wordInfo.word_info.image_url)
                    .into(expandedImageView);

        }else{
            picView.setVisibility(View.INVISIBLE);
        }

        // Zooms the picture into the page container, using the full-size image loaded above.
        picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageZoomHelper.zoomIntoLayout(DictionarySearchEnglishResultActivity.this,picView, mContainer, expandedBg, expandedImageView);
            }
        });


    }

    /**
     * Appends up to three sections to detailItems in this order: textbook sentences, fixed
     * phrases, Oxford entries. Each section has a title row and at most 10 numbered rows, and an
     * empty source list adds no section. With 14 sentences, 0 phrases and 3 Oxford entries, the
     * list holds 1+10 and then 1+3 rows, 15 in all. The list is then handed to the adapter.
     */
    private void buildDetailItems(){
        int sentenceCount = 0;
        int phrasesCount = 0;
        int oxfordCount = 0;

        if (wordInfo.word_info.senetenses.size() > 10){
            sentenceCount = 10;
        }else{
            sentenceCount = wordInfo.word_info.senetenses.size();
        }

        if (sentenceCount > 0){
            DetailEnglishEntity headEntity = new DetailEnglishEntity();
            headEntity.customType = 1;
            headEntity.title = "教材例句";
            detailItems.add(headEntity);

            for (int i = 0;i < sentenceCount;i++){
                DetailEnglishEntity sentenceEntity = new DetailEnglishEntity();
                sentenceEntity.customType = 2;
                sentenceEntity.title = wordInfo.word_info.senetenses.get(i).sentence;
                sentenceEntity.content = wordInfo.word_info.senetenses.get(i).meaning;
                sentenceEntity.audio_url = wordInfo.word_info.senetenses.get(i).audio_url;
                sentenceEntity.position = i+1;
                detailItems.add(sentenceEntity);
            }
        }

        if (wordInfo.word_info.phrases.size() > 10){
            phrasesCount = 10;
        }else{
            phrasesCount = wordInfo.word_info.phrases.size();
        }

        if (phrasesCount > 0){
            DetailEnglishEntity headEntity = new DetailEnglishEntity();
            headEntity.customType = 1;
            headEntity.title = "固定搭配";
            detailItems.add(headEntity);

            for (int i = 0;i < phrasesCount;i++){
                DetailEnglishEntity phrasesEntity = new DetailEnglishEntity();
                phrasesEntity.customType = 2;
                phrasesEntity.title = wordInfo.word_info.phrases.get(i).phrase;
                // Phrase meanings are joined with line breaks rather than semicolons, so each one
                // shows on its own line.
                StringBuffer meanBuffer = new StringBuffer();
                for (int j = 0;j < wordInfo.word_info.phrases.get(i).meanings.size();j++){
                    if (j == wordInfo.word_info.phrases.get(i).meanings.size()-1){
                        meanBuffer.append(wordInfo.word_info.phrases.get(i).meanings.get(j));
                    }else{
                        meanBuffer.append(wordInfo.word_info.phrases.get(i).meanings.get(j)+"\n");
                    }
                }

                phrasesEntity.content = meanBuffer.toString();
                phrasesEntity.position = i+1;
                detailItems.add(phrasesEntity);
            }
        }

        if (wordInfo.word_info.oxford.size() > 10){
            oxfordCount = 10;
        }else{
            oxfordCount = wordInfo.word_info.oxford.size();
        }

        if (oxfordCount > 0){
            DetailEnglishEntity headEntity = new DetailEnglishEntity();
            headEntity.customType = 1;
            headEntity.title = "牛津词典";
            detailItems.add(headEntity);

            for (int i = 0;i < oxfordCount;i++){
                DetailEnglishEntity detailEntity = new DetailEnglishEntity();
                detailEntity.customType = 2;
                detailEntity.title = wordInfo.word_info.oxford.get(i).word;
                // Only the first Chinese meaning of the first part of speech is shown for each
                // Oxford entry.
                detailEntity.content = wordInfo.word_info.oxford.get(i).pos_list.get(0).meaning.get(0).cn;
                detailEntity.position = i+1;
                detailItems.add(detailEntity);
            }
        }


        detailAdapter.setNewData(detailItems);
    }

    /**
     * Stops whatever is playing before starting the new URL, so only one clip sounds at a time. An
     * empty URL just stops playback, and the finish callback does nothing.
     */
    private void playAudio(String voiceUrl){
        audioPlayer.stop();
        if (!TextUtils.isEmpty(voiceUrl)){
            audioPlayer.playUrl(voiceUrl, new ZHLMediaPlayer.FinishCallback() {
                @Override
                public void finishCallback() {
                }
            }, 0);
        }
    }

    @Override
    public void initComponentValue() {
    }

    /**
     * Only taps on a row's sound icon play audio; other child views are ignored.
     */
    private void setListener(){
        detailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_sound){
                    playAudio(detailItems.get(position).audio_url);
                }
            }
        });
    }

    /**
     * Opens the page with a complete entry, or shows a short notice instead when the entry or its
     * body is null. A context that is not a BaseActivity gets FLAG_ACTIVITY_NEW_TASK, which
     * Android needs when an activity is started from outside an activity.
     */
    public static void start(Context context, WordInfoEnglishEntity entity) {
        if(entity==null || entity.word_info==null){
            Toast.makeText(context,"暂无数据",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, DictionarySearchEnglishResultActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(ENTITY_EXTRA_KEY, entity);
        context.startActivity(intent);
    }

    /**
     * Opens the page with only a word, which is looked up when the page starts. An empty word
     * shows a notice and starts nothing.
     */
    public static void start(Context context, String word) {
        if(TextUtils.isEmpty(word)){
            Toast.makeText(context,"暂无数据",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context,DictionarySearchEnglishResultActivity.class);
        if(!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(WORD_EXTRA_KEY,word);
        context.startActivity(intent);
    }

    /**
     * Reads both extras. A non-empty word takes precedence and triggers a request, and the page is
     * built only when the reply carries an entry; a failure or empty result shows a message and
     * closes the page. Without a word, the entry from the intent is used directly, and
     * initPageView rejects it if it is null.
     */
    @Override
    public void initComponentEvent() {
        if(getIntent()!=null){
            wordInfo = (WordInfoEnglishEntity) getIntent().getSerializableExtra(ENTITY_EXTRA_KEY);
            wordKey = getIntent().getStringExtra(WORD_EXTRA_KEY);
        }
        if(!TextUtils.isEmpty(wordKey)){
            executeLoadingCanStop(RequestFactory.create(624,wordKey), new RequestCallback() {
                @Override
                public void onFailure(Request request, String msg) {
                    hideLoadingDialog();
                    toast(msg);
                    finish();
                }

                @Override
                public void onSuccess(Request request, AbsResult result) {
                    hideLoadingDialog();
                    WordInfoEnglishEntity model = result.getR() ? (WordInfoEnglishEntity) result.getT() : null;
                    if(model!=null){
                        wordInfo = model;
                        initPageView();
                    }else{
                        toast(result.getMsg());
                        finish();
                    }

                }
            });
        }else{
            initPageView();
        }
    }

    /**
     * Builds the list and header, then fills them. The order matters because bindHeaderView needs
     * headerView and buildDetailItems needs detailAdapter. A missing entry closes the page with a
     * message instead.
     */
    private void initPageView(){
        if(wordInfo==null || wordInfo.word_info==null){
            toast("数据加载失败，请重新进入该页面");
            finish();
            return;
        }

        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; buildDetailItems supplies the rows later through setNewData.
        detailAdapter = new DictionaryEnglishDetailAdapter(null);
        headerView = LayoutInflater.from(this).inflate(R.layout.search_result_english_header, null, false);
        detailAdapter.addHeaderView(headerView);
        searchRecyclerView.setAdapter(detailAdapter);
        setListener();

        searchText.setText(wordInfo.word_info.word);

        bindHeaderView();
        buildDetailItems();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before initComponentEvent, because that method may
        // build the page at once using those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_sacrch_result_english);
        ButterKnife.bind(this);
        ViewUtils.inject(this);
        AnalyticsEvents.logDictionaryContentPageView();
        AnalyticsEvents.logEnglishDictionaryWordDetailsPage();
        initComponentEvent();
        initComponentValue();
    }

    /**
     * Logs the word page on exit only when an entry was loaded, then releases the shared player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(wordInfo!=null && wordInfo.word_info!=null){
            AnalyticsEvents.logDictionaryContentPage("英文", wordInfo.word_info.id,wordInfo.word_info.word);
        }
        this.audioPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than stops, so leaving the page halts the sound without discarding the
        // player.
        audioPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * These clicks reach here through the binding's debouncing listeners.
     */
    @OnClick({R.id.tv_exit, R.id.frame_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                finish();
                break;
            case R.id.frame_search:
                // Reopens search with the current word, or with the searched one while none is
                // shown, and closes this page so it does not stay behind the search screen.
                DictionarySearchActivity.start(this,1,wordInfo != null && wordInfo.word_info != null ? wordInfo.word_info.word : wordKey);
                finish();
                break;
        }
    }
}
