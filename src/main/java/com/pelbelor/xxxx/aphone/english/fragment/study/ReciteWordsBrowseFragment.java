/*
 * Shows one vocabulary card with an image, English and Chinese text, phonetic info and example
 * sentences, and plays audio when the word or a sentence is tapped. All playback goes through the
 * shared MediaPlayerController, and the static currentAnim is the horn icon that playbackListener
 * starts and resets. playingUrl stops a tap from restarting the clip that is already playing. The
 * view is built once in onCreateView, where initComponentEvent runs before initComponentValue, and
 * is reused on later calls.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import zhl.common.base.BaseFragment;

public class ReciteWordsBrowseFragment extends BaseFragment {
    private View                           rootView;
    private ReciteWordEntity               wordEntity;
    /**
     * Static and shared by every instance; each play call sets this instance's listener again
     * before playing.
     */
    private static MediaPlayerController   player            = MediaPlayerController.getInstance();
    private boolean                        showAudio;
    private String                         playingUrl;
    /**
     * Static, so only one horn icon is tracked at a time across all instances.
     */
    public static  AnimationDrawable       currentAnim;       // 播放图标动画
    @ViewInject(R.id.sdv_word_image)
    private        SimpleDraweeView        imageView;
    @ViewInject(R.id.tv_word_eng)
    private        TextView                engText;
    @ViewInject(R.id.tv_word_ch)
    private        TextView                chText;
    @ViewInject(R.id.ll_sentences)
    private        LinearLayout            sentencesLayout;
    @ViewInject(R.id.tv_word_info)
    private        TextView                infoText;
    private        SentenceClickListener   sentenceClickListener;

    public static ReciteWordsBrowseFragment newInstance(ReciteWordEntity reciteWordEntity) {
        ReciteWordsBrowseFragment fragment = new ReciteWordsBrowseFragment();
        Bundle args = new Bundle();
        args.putSerializable("argument_0",reciteWordEntity);
        fragment.setArguments(args);

        return fragment;
    }

    public void playAudio(){
        if (wordEntity.audio_url != null) {
            // Restarts only when nothing is playing or the URL differs; tapping the same word
            // again while it plays does nothing.
            if (!player.isPlaying() || wordEntity.audio_url == null || !wordEntity.audio_url.equals(playingUrl)) {
                player.stop();
                // currentAnim is set after stop(). The cast requires engText's right-hand compound
                // drawable to be an AnimationDrawable.
                currentAnim = (AnimationDrawable) engText.getCompoundDrawables()[2];
                player.setListener(playbackListener);
                player.playUrl(wordEntity.audio_url, null, 0);
                playingUrl = wordEntity.audio_url;
            }
        }
    }
    @Override
    public void onClick(View view) {
        // Only the English text view is registered with this listener, in initComponentEvent.
        switch (view.getId()){
            case R.id.tv_word_eng:
                playAudio();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wordEntity = (ReciteWordEntity) getArguments().getSerializable("argument_0");
        showAudio = getArguments().getBoolean("argument_1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no entity nothing is inflated and the fragment has no view. On later calls the
        // cached view is detached from its old parent, since a view with a parent cannot be added
        // to another.
        if(rootView == null){
            if(wordEntity !=null) {
                rootView = inflater.inflate(R.layout.homework_recite_words_item1, container, false);
                ViewUtils.inject(this, rootView);
                initComponentEvent();
                initComponentValue();
            }
        }else{  // 复用已创建的视图，先从旧父布局移除
            if(rootView.getParent()!=null){
                ViewGroup group= (ViewGroup) rootView.getParent();
                group.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 设置音频得监听
     */
    private ZHLMediaPlayer.PlaybackListener playbackListener     = new ZHLMediaPlayer.PlaybackListener() {
        @Override
        public void start() {
            if (currentAnim != null)
                currentAnim.start();
        }

        @Override
        public void stop() {
            if (currentAnim != null) {
                currentAnim.stop();
                currentAnim.selectDrawable(0);
                currentAnim = null;
            }
        }

        @Override
        public void pause() {

        }

        @Override
        public void finish() {
            if (currentAnim != null) {
                currentAnim.stop();
                currentAnim.selectDrawable(0);
                currentAnim = null;
            }
        }
    };

    private class SentenceClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (view.getTag() == null)
                return;
            // The tag is the sentence index set in initComponentValue(). Indexes beyond sentence_audio_url are
            // ignored.
            int senIndex = (Integer) view.getTag();
            if (wordEntity.sentence_audio_url == null || senIndex >= wordEntity.sentence_audio_url.size())
                return;
            String url = wordEntity.sentence_audio_url.get(senIndex);
            // A sentence plays when nothing is playing or when its non-null URL differs from the
            // clip that is playing.
            if (!player.isPlaying() || url != null && !url.equals(playingUrl)) {
                player.stop();
                player.setListener(playbackListener);
                // Index 0 is the left drawable set in initComponentValue(), so homework_word_horn_small must be an
                // AnimationDrawable for this cast.
                currentAnim = (AnimationDrawable) ((TextView) view).getCompoundDrawables()[0];
                player.playUrl(url, null, 0);
                playingUrl = url;
            }
        }
    }

    public void initComponentEvent() {
        // Must run before initComponentValue(), which attaches sentenceClickListener to every sentence row.
        engText.setOnClickListener(this);
        sentenceClickListener = new SentenceClickListener();
    }

    public void initComponentValue() {
        // The ratio 1.3333 is width over height, so the image is shown at 4:3.
        imageView.setAspectRatio(1.3333f);
        imageView.setImageURI( Uri.parse(wordEntity.image_url));
        engText.setText(wordEntity.english_text);
        chText.setText(wordEntity.chinese_text);
        // INVISIBLE keeps the info line's space when there is no phonetic text. Html.fromHtml lets
        // markup in phonetic_en and type_name render.
        if(wordEntity.phonetic_en==null||wordEntity.phonetic_en.isEmpty()){
            infoText.setVisibility(View.INVISIBLE);
        }else{
            infoText.setText(Html.fromHtml(wordEntity.phonetic_en+" / "+wordEntity.type_name));
        }

        player.setListener(playbackListener);
        chText.setText(wordEntity.chinese_text);
        // sentence_text must be non-null. Every row after the first gets a 10 dp top margin, a 34
        // dp horn on the left and its index as the tag that SentenceClickListener reads.
        for (int i = 0; i < wordEntity.sentence_text.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView sentenceTextView = new TextView(getActivity());
            if (i != 0) {
                params.topMargin = CommonUtil.dip2px(getActivity(), 10.0f);
            }
            sentenceTextView.setLineSpacing(CommonUtil.dip2px(getActivity(), 5.0f), 1.0f);
            sentenceTextView.setLayoutParams(params);
            sentenceTextView.setText(wordEntity.sentence_text.get(i));
            Drawable sentenceDrawable = getResources().getDrawable(R.drawable.homework_word_horn_small);
            sentenceDrawable.setBounds(0, 0, CommonUtil.dip2px(getActivity(), 34.0f), CommonUtil.dip2px(getActivity(), 34.0f));
            sentenceTextView.setCompoundDrawablePadding(CommonUtil.dip2px(getActivity(), 10.0f));
            sentenceTextView.setCompoundDrawables(sentenceDrawable, null, null, null);
            sentencesLayout.addView(sentenceTextView);
            sentenceTextView.setTag(i);
            sentenceTextView.setOnClickListener(sentenceClickListener);
            sentenceTextView.setTextColor(getActivity().getResources().getColorStateList(R.color.text_style_black_to_orange));
            // The Chinese line is appended only when sentence_chinese_text has an entry at the
            // same index.
            if(wordEntity.sentence_chinese_text!=null&&wordEntity.sentence_chinese_text.size()>i) {
                sentenceTextView.setText(sentenceTextView.getText().toString() + "\n" + wordEntity.sentence_chinese_text.get(i));
            }
        }
    }
}
