/*
 * Shows one word card in preview form, with picture, word, phonetics and optional sentence all
 * visible at once and no scratch step. Tapping the word plays its audio and flips it between
 * English and Chinese; tapping the sentence does the same with sentence audio and text. The flip
 * uses the same two-half rotation as WordFragment, but swaps the text and sets fixed sizes inline
 * in the first half's end listener. Audio uses a statically held controller and a static
 * playingAnimation shared by all instances, and a matching CourseSelectedEvent replays the word.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import de.greenrobot.event.EventBus;

import event.CourseSelectedEvent;

import zhl.common.base.BaseFragment;

public class WordPreviewFragment extends BaseFragment
{

    private static final String TAG = "WordPreviewFragment";

    @ViewInject(R.id.tv_word)
    private TextView wordView;
    @ViewInject(R.id.tv_word_info)
    private TextView wordInfoView;
    @ViewInject(R.id.tv_sentence)
    TextView sentenceView;
    @ViewInject(R.id.sdv_img)
    private SimpleDraweeView imageView;

    /**
     * Bundle keys written in newInstance and read in onCreate.
     */
    private static final String KEY_WORD_ENTITY = "KEY_WORD_ENTITY";
    private static final String KEY_IS_SHOW_SENTENCE = "KEY_IS_SHOW_SENTENCE";

    private ReciteWordEntity word;

    // audio
    private static MediaPlayerController player = MediaPlayerController.getInstance();
    /**
     * Static and public, so it is shared by every instance; it points at the speaker drawable of
     * the view last played until the playback listener sets it to null.
     */
    public static AnimationDrawable playingAnimation;
    /**
     * Only playSentenceAudio reads it; playWordAudio writes it but always restarts.
     */
    private String lastAudioUrl;

    /**
     * Created and registered with the player in initListeners, which onCreateView runs after
     * initViews.
     */
    private ZHLMediaPlayer.PlaybackListener listener;

    /**
     * Set true when the first half of a flip starts and false when the second half ends; flipText
     * drops calls while it is true.
     */
    private boolean flipping = false;
    // 是否显示例句
    private boolean showSentence;

    private void flipText(final String text, final TextView view)
    {
        if (!flipping)
        {
            Log.e(TAG, "animator start");
            // animator2 (0 to -90 degrees) runs first, because play(animator1).after(animator2)
            // orders it before animator1 (-90 to 0), so the text is swapped while the view is
            // edge-on. Each half lasts 300 ms.
            AnimatorSet animSetY = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "rotationY", -90, 0).setDuration(300);
            animator1.setInterpolator(new AccelerateInterpolator());
            animator1.addListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation)
                {
                }

                @Override
                public void onAnimationEnd(Animator animation)
                {
                    flipping = false;
                }

                @Override
                public void onAnimationCancel(Animator animation)
                {
                }

                @Override
                public void onAnimationRepeat(Animator animation)
                {
                }

            });

            ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "rotationY", 0, -90).setDuration(300);
            animator2.setInterpolator(new DecelerateInterpolator());
            animator2.addListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation)
                {
                    flipping = true;
                }

                @Override
                public void onAnimationEnd(Animator animation)
                {
                    // 动画结束
                    view.setText(text);

                    if (view.getId() == R.id.tv_word)
                    {
                        // Fixed length limits set the size. Example: a 13-letter English word
                        // flipped back gets 35sp because 13 is not over 16, while Chinese text
                        // over 9 characters gets 30sp; text matching neither field gets 35sp.
                        if (text.length() > 9 && text.equals(word.chinese_text)
                                || text.length() > 16 && text.equals(word.english_text))
                        {
                            view.setTextSize(30);
                        }
                        else
                        {
                            view.setTextSize(35);
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation)
                {
                }

                @Override
                public void onAnimationRepeat(Animator animation)
                {
                }

            });
            animSetY.play(animator1).after(animator2);
            animSetY.start();
        }
    }

    public static WordPreviewFragment newInstance(ReciteWordEntity word, boolean showSentence)
    {
        WordPreviewFragment fragment = new WordPreviewFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_WORD_ENTITY, word);
        args.putBoolean(KEY_IS_SHOW_SENTENCE, showSentence);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments the fragment falls back to a new empty ReciteWordEntity instead of
        // null.
        if (getArguments() != null)
        {
            word = (ReciteWordEntity) getArguments().getSerializable(KEY_WORD_ENTITY);
            showSentence = getArguments().getBoolean(KEY_IS_SHOW_SENTENCE);
        }
        else
        {
            word = new ReciteWordEntity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_word_preview, container, false);
        ViewUtils.inject(this, view);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        initViews();
        initListeners();
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CourseSelectedEvent event)
    {
        if (event != null)
        {
            switch (event.getType())
            {
            // Only type 3 events whose materialId matches this word's material_id play the word
            // audio; other types are ignored.
            case 3:
                if (event.materialId == word.material_id)
                {
                    playWordAudio();
                }
                break;
            }
        }
    }

    @Override
    public void initListeners()
    {
        wordView.setOnClickListener(this);
        sentenceView.setOnClickListener(this);
        listener = new ZHLMediaPlayer.PlaybackListener()
        {
            @Override
            public void start()
            {
                if (playingAnimation != null)
                {
                    playingAnimation.start();
                }
            }

            @Override
            public void pause()
            {

            }

            @Override
            public void finish()
            {
                if (playingAnimation != null)
                {
                    playingAnimation.stop();
                    playingAnimation.selectDrawable(0);
                    playingAnimation = null;
                }
            }

            @Override
            public void stop()
            {
                if (playingAnimation != null)
                {
                    playingAnimation.stop();
                    playingAnimation.selectDrawable(0);
                    playingAnimation = null;
                }
            }
        };
        player.setListener(listener);
    }

    @Override
    public void initViews()
    {
        applyTypeface();

        // Prefers the thumbnail URL and falls back to the full image URL when the thumbnail is
        // null or empty.
        FrescoHelper.loadImageWithAspectRatio(imageView,
                FrescoHelper.parseUriOrEmpty(TextUtils.isEmpty(word.thumb_image_url) ? word.image_url : word.thumb_image_url));
        wordView.setText(word.english_text);
        // The opening size uses a 9-character limit for English, while a flip back uses 16. So a
        // 13-letter word starts at 30sp and shows at 35sp after flipping back.
        if (word.english_text.length() > 9)
        {
            wordView.setTextSize(30);
        }
        else
        {
            wordView.setTextSize(35);
        }

        String phonicStr = word.phonetic_en;
        if (phonicStr == null || phonicStr.isEmpty())
        {
            // INVISIBLE keeps the line's space; unlike WordFragment, the phonetic text is set as
            // plain text, not parsed as HTML.
            wordInfoView.setVisibility(View.INVISIBLE);
        }
        else
        {
            wordInfoView.setText("/ " + word.phonetic_en + " / " + word.type_name);
        }

        player.setListener(listener);
        // The sentence view is filled only when showSentence is set and at least one sentence
        // exists, and only the first sentence is used.
        if (showSentence && word.sentence_text != null && word.sentence_text.size() > 0)
        {
            sentenceView.setVisibility(View.VISIBLE);
            sentenceView.setText(word.sentence_text.get(0));
        }
    }

    /**
     * Returns without restarting when this same URL is already playing. Otherwise it stops
     * playback, aims playingAnimation at the sentence view's left compound drawable and plays the
     * first sentence URL.
     */
    public void playSentenceAudio()
    {
        if (word.sentence_audio_url != null && word.sentence_audio_url.size() > 0)
        {
            if (!player.isPlaying() || !word.sentence_audio_url.get(0).equals(lastAudioUrl))
            {
                player.stop();
                playingAnimation = (AnimationDrawable) sentenceView.getCompoundDrawables()[0];
                player.playUrl(word.sentence_audio_url.get(0), null, 0);
                lastAudioUrl = word.sentence_audio_url.get(0);
            }
        }
    }

    /**
     * Unlike playSentenceAudio, it restarts on every call, even while the same word is playing;
     * the word view's right compound drawable (index 2) becomes the animated speaker.
     */
    public void playWordAudio()
    {
        if (word.audio_url != null)
        {
            player.stop();
            playingAnimation = (AnimationDrawable) wordView.getCompoundDrawables()[2];
            player.playUrl(word.audio_url, null, 0);
            lastAudioUrl = word.audio_url;
        }
    }

    private void applyTypeface()
    {
        // The font is loaded from assets on each call and applied to both text views.
        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/AndikaBasic.ttf");
        if (type != null)
        {
            sentenceView.setTypeface(type);
            wordView.setTypeface(type);
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.tv_word:
            playWordAudio();
            // Unlike WordFragment, the word flips on every tap with no reveal step: it shows
            // English when the Chinese text is displayed and Chinese otherwise.
            if (wordView.getText().equals(word.chinese_text))
            {
                flipText(word.english_text, (TextView) v);
            }
            else
            {
                flipText(word.chinese_text, (TextView) v);
            }
            break;
        case R.id.tv_sentence:
            playSentenceAudio();
            // Shows the Chinese sentence only when the English one is displayed and a translation
            // exists; otherwise it flips to the English sentence.
            if (sentenceView.getText().equals(word.sentence_text.get(0)) && word.sentence_chinese_text != null
                    && word.sentence_chinese_text.size() > 0)
            {
                flipText(word.sentence_chinese_text.get(0), (TextView) v);
            }
            else
            {
                flipText(word.sentence_text.get(0), (TextView) v);
            }
            break;
        }
    }

}
