/*
 * Shows one vocabulary card: the word's picture, the English text, an optional phonetic and
 * word-type line, the Chinese meaning, and one row per example sentence. Tapping the English text
 * or a sentence row plays that audio through the audioPlayer field. The audioPlayer field and
 * playingAnimation are static, so every instance shares them, while each instance keeps its own
 * playingUrl. The entity travels through newInstance's arguments into onCreate, and onCreateView
 * builds the view once. playerListener starts and resets whichever speaker animation was stored
 * last.
 */
package com.pelbelor.xxxx.aphone.english.fragment.outward;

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
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import java.util.ArrayList;

import zhl.common.base.BaseFragment;

public class OutwardWordsFragment extends BaseFragment {

    private View                rootView;
    /**
     * Static, so every instance of this fragment uses this one controller, and whichever instance
     * last called setListener gets its callbacks.
     */
    private static MediaPlayerController audioPlayer = MediaPlayerController.getInstance();

    @ViewInject(R.id.sdv_word_image)
    private SimpleDraweeView    imageView;
    @ViewInject(R.id.tv_word_eng)
    private TextView            engText;
    @ViewInject(R.id.tv_word_info)
    private TextView            infoText;
    @ViewInject(R.id.tv_word_ch)
    private TextView            chineseText;
    @ViewInject(R.id.ll_sentences)
    private LinearLayout        sentencesLayout;

    /**
     * Read from the arguments in onCreate; while it is null, onCreateView returns no view.
     */
    private ReciteWordEntity    word;

    // Animation of the speaker icon belonging to the audio currently playing
    public static AnimationDrawable playingAnimation;

    /**
     * Stores the entity under "argument_0", the key onCreate reads back, so the entity must be
     * Serializable.
     */
    public static OutwardWordsFragment newInstance(ReciteWordEntity entity){
        OutwardWordsFragment fragment = new OutwardWordsFragment();
        Bundle args = new Bundle();
        args.putSerializable("argument_0",entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments() is null here.
        word = (ReciteWordEntity) getArguments().getSerializable("argument_0");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and cached. On later calls it is detached from its old parent
        // first, because a View that already has a parent cannot be added to another container.
        if (rootView == null) {
            if (word == null) {
                // rootView is still null here, so a missing word gives the fragment no view.
                return rootView;
            }
            rootView = inflater.inflate(R.layout.ow_words_item, container, false);
            // Fills the @ViewInject fields; initListener and initViews both use them, so this must
            // run first.
            ViewUtils.inject(this,rootView);

            // Must precede initViews, which hands sentenceClickListener to each sentence row; in
            // the reverse order those rows would get a null listener.
            initListener();
            initViews();
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the English text registers this fragment as its click listener; sentence rows
            // use SentenceClickListener.
            case R.id.tv_word_eng:
                playAudio();
                break;
        }
    }

    public void initListener() {
        engText.setOnClickListener(this);
        sentenceClickListener = new SentenceClickListener();
    }

    @Override
    public void initViews() {
        // SimpleDraweeView takes width divided by height, so 1.3333 gives a 4:3 image.
        imageView.setAspectRatio(1.3333f);
        imageView.setImageURI(Uri.parse(word.image_url));

        engText.setText(word.english_text);
        // Counts words by single spaces. "good morning teacher" splits into 3, so both texts
        // shrink to 30 and 20; "good morning" keeps the layout's sizes.
        String[] wordSplit = word.english_text.split(" ");
        if(wordSplit.length >= 3){
            engText.setTextSize(30);
            chineseText.setTextSize(20);
        }
        chineseText.setText(word.chinese_text);

        String phonetic_en = word.phonetic_en;
        // INVISIBLE keeps the line's space in the layout, so the views below do not move up.
        if (phonetic_en == null || phonetic_en.isEmpty()) {
            infoText.setVisibility(View.INVISIBLE);
        } else {
            String text_type = word.type_name;
            // The phonetic sits between orange " | " separators. A type name adds a third, so
            // phonetic /kæt/ with type n. shows " | /kæt/ | n. | ".
            if (AbcGuideUtils.isEmptyObject(text_type)) {
                infoText.setText(Html.fromHtml(
                        "<font color='#FF6C00'>&nbsp|&nbsp</font>"
                        + word.phonetic_en
                        + "<font color='#FF6C00'>&nbsp|&nbsp</font>"));
        } else {
            infoText.setText(Html.fromHtml(
                    "<font color='#FF6C00'>&nbsp|&nbsp</font>"
                            + word.phonetic_en
                            + "<font color='#FF6C00'>&nbsp|&nbsp</font>"
                            + word.type_name
                            + "<font color='#FF6C00'>&nbsp|&nbsp</font>"));
        }
    }

    // Points the shared player at this fragment's listener as soon as the card is built.
    audioPlayer.setListener(playerListener);
    chineseText.setText(word.chinese_text);

        ArrayList<String> sentences = this.word.sentence_text;
    if (sentences != null && sentences.size() > 0) {
        // Adds one TextView per English sentence. Every row after the first gets a 10 dp top
        // margin.
        for (int i =0;i< this.word.sentence_text.size();++i) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView tv = new TextView(getActivity());
            if(i != 0){
                lp.topMargin = AbcGuideUtils.dip2px(getActivity(), 10);
            }
            tv.setLineSpacing(AbcGuideUtils.dip2px(getActivity(), 5), 1);
            tv.setLayoutParams(lp);
            tv.setText(this.word.sentence_text.get(i));
            // The speaker icon is drawn at the left, 34 dp square. SentenceClickListener casts
            // this left drawable to AnimationDrawable, so the resource has to inflate to one.
            Drawable img_drawable = getResources().getDrawable(R.drawable.homework_word_horn_small);
            img_drawable.setBounds(0,0,AbcGuideUtils.dip2px(getActivity(), 34),AbcGuideUtils.dip2px(getActivity(), 34));
            tv.setCompoundDrawablePadding(AbcGuideUtils.dip2px(getActivity(),10));
            tv.setCompoundDrawables(img_drawable,null,null,null);
            sentencesLayout.addView(tv);
            // The row index is stored as the tag; the click listener uses it to find the matching
            // entry in sentence_audio_url.
            tv.setTag(i);
            tv.setOnClickListener(this.sentenceClickListener);
            tv.setTextColor(getActivity().getResources().getColorStateList(R.color.text_style_black_to_orange));
            ArrayList<String> sentence_chinese_text = this.word.sentence_chinese_text;
            // The translation goes on a second line only when the Chinese list reaches this index.
            // With 3 English and 2 Chinese sentences, the third row shows English only.
            if (sentence_chinese_text != null && sentence_chinese_text.size() > i) {
                String origText = tv.getText().toString();
                tv.setText(origText + "\n" + this.word.sentence_chinese_text.get(i));
            }
        }
    }
}

  /**
   * Turns a tapped sentence row into playback of its audio, and ignores rows without a tag or with
   * no audio at that index.
   */
  private class SentenceClickListener implements View.OnClickListener {

      @Override
      public void onClick(View v) {
          if (v.getTag() == null) {
              return;
          }
          int i = (int) v.getTag();
          if (word.sentence_audio_url == null || i >= word.sentence_audio_url.size()) {
              return;
          }
          String sentence_audio_url = word.sentence_audio_url.get(i);

          // While audio plays, tapping the row already playing does nothing and another row
          // switches playback. When nothing plays, any tap starts its row, so the same sentence
          // can be replayed.
          if (audioPlayer.isPlaying()) {
              if (sentence_audio_url != null && !sentence_audio_url.equals(playingUrl)) {
                  audioPlayer.stop();
                  audioPlayer.setListener(playerListener);
                  // The old track is stopped before the new icon is stored, and the icon is stored
                  // before playUrl, so the start callback animates the tapped row's speaker.
                  AnimationDrawable drawable = (AnimationDrawable) ((TextView) v).getCompoundDrawables()[0];
                  playingAnimation = drawable;

                  audioPlayer.playUrl(sentence_audio_url, null, 0);
                  playingUrl = sentence_audio_url;
              }

          } else {
              audioPlayer.stop();
              audioPlayer.setListener(playerListener);

              AnimationDrawable drawable = (AnimationDrawable) ((TextView) v).getCompoundDrawables()[0];
              playingAnimation = drawable;

              audioPlayer.playUrl(sentence_audio_url, null, 0);
              playingUrl = sentence_audio_url;
          }

      }
  }


    /**
     * Last URL this instance passed to playUrl; repeat taps on it are ignored while audio is
     * playing.
     */
    private String playingUrl;
    private SentenceClickListener sentenceClickListener;

    /**
     * Plays the word's own audio, skipping the call when that same URL is already playing, and
     * otherwise stops the current track before starting this one.
     */
    public void playAudio() {
        if (word.audio_url != null) {
            if (audioPlayer.isPlaying()) {
                String audio_url = word.audio_url;
                if (audio_url == null || audio_url.equals(playingUrl)) {
                    return;
                }
            }
            audioPlayer.stop();
            // Index 2 is the right-hand compound drawable. The code never sets one on engText, so
            // it comes from the layout and must be an animation.
            AnimationDrawable drawable = (AnimationDrawable) engText.getCompoundDrawables()[2];
            OutwardWordsFragment.playingAnimation = drawable;
            audioPlayer.setListener(playerListener);
            audioPlayer.playUrl(word.audio_url, null, 0);
            playingUrl = word.audio_url;
        }
    }

    /**
     * Drives the stored speaker icon. start runs it, and stop and finish reset it. pause does
     * nothing, so the icon keeps animating while paused.
     */
    private ZHLMediaPlayer.PlaybackListener playerListener = new ZHLMediaPlayer.PlaybackListener() {

        @Override
        public void start() {
            AnimationDrawable drawable = OutwardWordsFragment.playingAnimation;
            if (null != drawable) {
                drawable.start();
            }

        }

        @Override
        public void pause() {

        }

        @Override
        public void stop() {
            AnimationDrawable drawable = OutwardWordsFragment.playingAnimation;
            if (null != drawable) {
                drawable.stop();
                // Frame 0 returns the icon to its resting look. The static is then cleared so a
                // later callback leaves this icon alone.
                drawable.selectDrawable(0);
                OutwardWordsFragment.playingAnimation = null;
            }
        }

        @Override
        public void finish() {
            AnimationDrawable drawable =  OutwardWordsFragment.playingAnimation;

            if (null != drawable) {
                drawable.stop();
                drawable.selectDrawable(0);
                OutwardWordsFragment.playingAnimation = null;
            }
        }
    };
}
