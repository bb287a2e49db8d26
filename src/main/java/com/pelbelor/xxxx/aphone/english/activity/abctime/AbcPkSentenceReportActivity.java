/*
 * Shows the result of a sentence-reading PK match between the current user and an opponent: two
 * avatars, two overall scores on arc progress bars, and two lists of per-page sentence scores
 * whose recordings can be replayed. Callers pass the book and the PK result through start.
 * onCreate then reads them in initComponentEvent and fills the two sentence lists, and only after
 * that does initComponentValue attach adapters that wrap those same list objects. Both lists share
 * the is_play flags and one MediaPlayerController singleton, so a tap on either side clears every
 * flag before marking the tapped row, and the activity lifecycle pauses, resumes and releases that
 * player.
 */
package com.pelbelor.xxxx.aphone.english.activity.abctime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.adapter.abctime.PkResultListAdapter;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcListEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.GetPKResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SentenceResultEntity;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.ui.abctime.ColorArcProgressBar;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeZipManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;

public class AbcPkSentenceReportActivity extends BaseActivity {
    /**
     * Extra keys written by start and read back in initComponentEvent; both sides must use the
     * same constants or the entities come back null.
     */
    private static final String ABCTIME_BOOK_KEY = "ABCTimeBookEntity";
    private static final String PK_RESULT_KEY = "get_pk_result_entity";

    @ViewInject(R.id.title_bar)
    ABCTimeTitleBar titleBar;

    @ViewInject(R.id.rv_result_list_me)
    RecyclerView meResultList;

    @ViewInject(R.id.rv_result_list_other)
    RecyclerView otherResultList;

    @ViewInject(R.id.progress_bar_pracitce_me)
    ColorArcProgressBar mePracticeProgressBar;

    @ViewInject(R.id.progress_bar_pracitce_other)
    ColorArcProgressBar otherPracticeProgressBar;

    @ViewInject(R.id.iv_head_abc_other_ex)
    SimpleDraweeView otherAvatar;

    @ViewInject(R.id.iv_head_abc_me_ex)
    SimpleDraweeView meAvatar;


    private ABCTimeBookEntity bookEntity;                // 绘本信息

    private PkResultListAdapter meAdapter;               // 我的列表适配器

    private PkResultListAdapter otherAdapter;            // 对方列表适配器

    /**
     * Created eagerly so the adapters always receive a list, which simply stays empty when no PK
     * result was passed in.
     */
    private List<AbcListEntity> meSentenceList=new ArrayList<>();       // 我的句子列表

    private List<AbcListEntity> otherSentenceList=new ArrayList<>();    // 对方句子列表

    private GetPKResultEntity pkResultEntity;            // PK结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abc_pk_result_report);
        ViewUtils.inject(this);
        // initComponentEvent must run before initComponentValue: the lists are filled first, so
        // the adapters show them without a later notify.
        initComponentEvent();
        initComponentValue();
    }

    /**
     * 加载本方列表数据
     */
    private void setupMeList() {
        // The adapter keeps this list instance, so rows built in buildMeSentences appear as they
        // are, and later changes to is_play are shown through notifyDataSetChanged.
        meAdapter=new PkResultListAdapter(this,meSentenceList);
        meResultList.setLayoutManager(new LinearLayoutManager(this));
        meResultList.setAdapter(meAdapter);
        meAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only one recording is marked as playing at a time: every row in both lists is
                // reset and both adapters are redrawn, then the tapped row is marked and its state
                // icon is selected directly.
                for (int i=0;i<meSentenceList.size();i++){
                    meSentenceList.get(i).is_play=0;
                }
                for (int i=0;i<otherSentenceList.size();i++){
                    otherSentenceList.get(i).is_play=0;
                }
                meAdapter.notifyDataSetChanged();
                // otherAdapter is created in setupOtherList, which initComponentValue calls right
                // after this method, so it exists before any tap can arrive.
                otherAdapter.notifyDataSetChanged();
                meSentenceList.get(position).is_play=1;
                adapter.getViewByPosition(meResultList,position,R.id.iv_state).setSelected(true);
                // The user's own rows play from the remote audio_url, with no fallback to a local
                // file.
                MediaPlayerController.getInstance().playUrl(meSentenceList.get(position).audio_url, new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {
                        // When playback ends, the flag is cleared and the icon deselected; the
                        // null check skips the icon when the adapter returns no view for that
                        // position.
                        meSentenceList.get(position).is_play=0;
                        if(adapter.getViewByPosition(meResultList, position, R.id.iv_state)!=null) {
                            adapter.getViewByPosition(meResultList, position, R.id.iv_state).setSelected(false);
                        }
                    }
                }, 0);
            }
        });
    }

    /**
     * Entry point for opening the report; both entities go in as serializable extras and are cast
     * back in initComponentEvent.
     */
    public static void start(Context context, ABCTimeBookEntity bookEntity, GetPKResultEntity pkResultEntity){
        Intent intent=new Intent(context,AbcPkSentenceReportActivity.class);
        intent.putExtra(ABCTIME_BOOK_KEY,bookEntity);
        intent.putExtra(PK_RESULT_KEY,pkResultEntity);
        context.startActivity(intent);
    }

    /**
     * 加载对方列表数据
     */
    private void setupOtherList(){
        otherAdapter=new PkResultListAdapter(this,otherSentenceList);
        otherResultList.setLayoutManager(new LinearLayoutManager(this));
        otherResultList.setAdapter(otherAdapter);
        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                for (int i=0;i<meSentenceList.size();i++){
                    meSentenceList.get(i).is_play=0;
                }
                for (int i=0;i<otherSentenceList.size();i++){
                    otherSentenceList.get(i).is_play=0;
                }
                meAdapter.notifyDataSetChanged();
                otherAdapter.notifyDataSetChanged();
                otherSentenceList.get(position).is_play=1;
                adapter.getViewByPosition(otherResultList,position,R.id.iv_state).setSelected(true);
                // Opponent rows prefer the remote recording and fall back to the local file path
                // built in buildOtherSentences when audio_url is null or empty.
                if(!TextUtils.isEmpty(otherSentenceList.get(position).audio_url)) {
                    MediaPlayerController.getInstance().playUrl(otherSentenceList.get(position).audio_url, new ZHLMediaPlayer.FinishCallback() {
                        @Override
                        public void finishCallback() {
                            otherSentenceList.get(position).is_play=0;
                            if(adapter.getViewByPosition(otherResultList, position, R.id.iv_state)!=null) {
                                adapter.getViewByPosition(otherResultList, position, R.id.iv_state).setSelected(false);
                            }
                        }
                    }, 0);
                }else{
                    MediaPlayerController.getInstance().playFile(otherSentenceList.get(position).audio_url_local, new ZHLMediaPlayer.FinishCallback() {
                        @Override
                        public void finishCallback() {
                            otherSentenceList.get(position).is_play=0;
                            if(adapter.getViewByPosition(otherResultList, position, R.id.iv_state)!=null) {
                                adapter.getViewByPosition(otherResultList, position, R.id.iv_state).setSelected(false);
                            }
                        }
                    });
                }
            }
        });
    }

    private void buildMeSentences(){
        // Rows are built only when the result list is non-empty; row i pairs the i-th sentence
        // result with the text of the i-th book page, so results and pages are matched by index.
        ArrayList<SentenceResultEntity> sentenceResultEntityArrayList=pkResultEntity.pk_user_sentence_result;
        if(sentenceResultEntityArrayList!=null&&sentenceResultEntityArrayList.size()>0){
            for (int i=0;i<pkResultEntity.pk_user_sentence_result.size();i++){
                AbcListEntity abcListEntity=new AbcListEntity();
                abcListEntity.comment=bookEntity.book_pages.get(i).page_content;
                abcListEntity.audio_url=pkResultEntity.pk_user_sentence_result.get(i).audio_url;
                // The stored score is divided by 100 for display; for example, a score of 8500
                // becomes 85.
                abcListEntity.score=pkResultEntity.pk_user_sentence_result.get(i).score/100;
                meSentenceList.add(abcListEntity);
            }
        }
    }

    private void buildOtherSentences(){
        // The local audio folder comes from the path of the first mp3 in the built book entity,
        // cut at its last "/" by AbcGuideUtils. If no entity is built, the path stays empty and no
        // local file is set on any row.
        AbcTimeZipManager abcTimeZipManager=new AbcTimeZipManager(bookEntity);
        String otherAbcPath="";
        if(abcTimeZipManager.buildAbcEntity()!=null) {
            otherAbcPath=AbcGuideUtils.cutAtLastIndexOf(abcTimeZipManager.buildAbcEntity().mp3.get(0).path,"/");
        }
        ArrayList<SentenceResultEntity> sentenceResultEntityArrayList=pkResultEntity.be_pk_user_sentence_result;
        if(sentenceResultEntityArrayList!=null&&sentenceResultEntityArrayList.size()>0){
            for (int i=0;i<pkResultEntity.be_pk_user_sentence_result.size();i++){
                AbcListEntity abcListEntity=new AbcListEntity();
                abcListEntity.comment=bookEntity.book_pages.get(i).page_content;
                abcListEntity.audio_url=pkResultEntity.be_pk_user_sentence_result.get(i).audio_url;
                if(!TextUtils.isEmpty(otherAbcPath)) {
                    // Local files follow the pN.mp3 pattern with N counted from 1, so row 0 maps
                    // to "<folder>/p1.mp3" and row 2 to "<folder>/p3.mp3".
                    abcListEntity.audio_url_local = otherAbcPath + "/p" + (i + 1) + ".mp3";
                }
                abcListEntity.score=pkResultEntity.be_pk_user_sentence_result.get(i).score/100;
                otherSentenceList.add(abcListEntity);
            }
        }
    }

    /**
     * 绑定书籍标题栏
     */
    private void bindTitleBook() {
        titleBar.setBook(bookEntity);
    }

    @Override
    public void initComponentEvent() {
        // Both extras come from start; the title bar is bound even when the PK result is missing,
        // but avatars, scores and lists are filled only when it is present.
        bookEntity = (ABCTimeBookEntity) getIntent().getSerializableExtra(ABCTIME_BOOK_KEY);
        pkResultEntity=(GetPKResultEntity)getIntent().getSerializableExtra(PK_RESULT_KEY);
        bindTitleBook();
        if(pkResultEntity!=null) {
            otherAvatar.setImageURI(FrescoHelper.parseUriOrEmpty(pkResultEntity.be_pk_user_avatar));
            meAvatar.setImageURI(FrescoHelper.parseUriOrEmpty(pkResultEntity.pk_user_avatar));
            // Both bars use a 0–100 range, and the overall scores are scaled by 100 the same way
            // as per-sentence scores; for example, a pk_score of 9200 shows as 92.
            mePracticeProgressBar.setMaxValues(100);
            mePracticeProgressBar.setCurrentValues(pkResultEntity.pk_score/100);
            otherPracticeProgressBar.setMaxValues(100);
            otherPracticeProgressBar.setCurrentValues(pkResultEntity.be_pk_score/100);
            buildMeSentences();
            buildOtherSentences();
        }
    }

    @Override
    public void initComponentValue() {
        setupMeList();
        setupOtherList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is a shared singleton, so it is released here when the report closes; the
        // title bar is reset as well.
        MediaPlayerController.getInstance().release();
        titleBar.reset();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused while the activity is hidden and resumed in onResume through the same
        // singleton.
        MediaPlayerController.getInstance().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaPlayerController.getInstance().resume();
    }
}
