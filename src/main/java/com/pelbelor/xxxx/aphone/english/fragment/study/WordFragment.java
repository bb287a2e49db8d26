/*
 * Shows one word card whose picture must be scratched away. Once more than 30% is revealed, the
 * word flips from English to Chinese and its audio plays; after that, taps on the word or sentence
 * flip the text back and forth. flipText runs a two-part rotation: FlipEndListener swaps the text
 * at the edge-on midpoint, and the posted runnables resize it. Audio goes through a controller
 * held in a static field, and the static playingAnimation points at the speaker drawable of
 * whichever view is playing, so the playback listener can start and rewind it. The revealed and
 * flipping flags gate the reveal and overlapping flips.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.course.WordsActivity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.ui.ScratchImageView;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import de.greenrobot.event.EventBus;

import events.WordEvent;

import zhl.common.base.BaseFragment;
import zhl.common.utils.LogUtil;

public class WordFragment extends BaseFragment
{
    private static final String TAG = "WordFragment";

    @ViewInject(R.id.iv_word_bg)
    private ImageView backgroundView;

    @ViewInject(R.id.tv_word)
    private TextView wordView;

    @ViewInject(R.id.tv_word_info)
    private TextView wordInfoView;

    @ViewInject(R.id.sdv_word_image)
    private ScratchImageView scratchView;

    @ViewInject(R.id.tv_sentence)
    TextView sentenceView;

    /**
     * Set once in onCreate from the arguments; every view and audio method reads it and expects it
     * to be non-null.
     */
    private ReciteWordEntity word;

    /**
     * True once the scratch threshold fired or clear was called. It blocks a second reveal and
     * enables tap-to-flip of the word; resetWord sets it back to false.
     */
    private boolean revealed = false;

    /**
     * Package-visible so FlipEndListener can set it when a flip starts; the second half's end
     * listener clears it, and flipText ignores calls while it is true.
     */
    boolean flipping = false;

    /**
     * Read from the second argument. The sentence view is shown only when this is true and the
     * entity has at least one sentence.
     */
    private boolean showSentence = false;

    // audio
    private static MediaPlayerController player = MediaPlayerController.getInstance();

    /**
     * Static and public, so it is shared by all instances. It holds the speaker drawable of the
     * view last started, and the listener below sets it to null after stop or finish.
     */
    public static AnimationDrawable playingAnimation;

    /**
     * URL last passed to playUrl; a play call with this same URL while audio is playing does
     * nothing.
     */
    private String lastAudioUrl;

    /**
     * Drives playingAnimation from playback events. Stop and finish both rewind it to frame 0 and
     * drop the reference, so a later start has no effect until a play method assigns a new
     * drawable.
     */
    private ZHLMediaPlayer.PlaybackListener wordListener = new ZHLMediaPlayer.PlaybackListener()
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

    ScratchImageView.RevealListener revealListener = new ScratchImageView.RevealListener()
    {
        @Override
        public void onRevealed(ScratchImageView view)
        {
        }

        @Override
        public void onRevealPercentChanged(ScratchImageView view, float percent)
        {
            // Fires once per reveal: with percent 0.31 and revealed false the card flips to
            // Chinese, while later callbacks, such as 0.5, are skipped because revealed is then
            // true.
            if (percent > 0.3f && !revealed)
            {
                LogUtil.info(TAG, "percent" + percent);
                flipText(word.chinese_text,wordView);
                // The count only changes when the host activity is a WordsActivity; a failed cast
                // is caught so the rest of the reveal still runs.
                try
                {
                    ((WordsActivity) getActivity()).guakaiCount++;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                playWordAudio();
                view.clear();
                revealed = true;
            }
        }
    };

    /**
     * Calls made while flipping is true are dropped, so a tap during a flip is lost rather than
     * queued.
     */
    private void flipText(String text, TextView view)
    {
        if (!flipping)
        {
            Log.e(TAG, "animator start");
            // play(animator1).after(animator2) runs animator2 first, turning the view from 0 to
            // -90 degrees so FlipEndListener can swap the text while it is edge-on; animator1 then
            // turns it back from -90 to 0. Each half is 300 ms, so a flip lasts 600 ms.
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
                    // Clearing the flag only at the very end lets the next tap start a new flip.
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
            animator2.addListener(new FlipEndListener(this, view, text));
            animSetY.play(animator1).after(animator2);
            animSetY.start();
        }
    }


    /**
     * The keys argument_0 and argument_1 must match the ones read in onCreate.
     */
    public static WordFragment newInstance(ReciteWordEntity word, boolean showSentence)
    {
        WordFragment fragment = new WordFragment();
        Bundle args = new Bundle();
        args.putSerializable("argument_0", word);
        args.putBoolean("argument_1", showSentence);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Expects the fragment to have been built through newInstance, so the arguments bundle is
        // present.
        word = (ReciteWordEntity) getArguments().getSerializable("argument_0");

        showSentence = getArguments().getBoolean("argument_1");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.word_fragment, container, false);
        // Injection must come before initListeners and initViews, which both use the injected
        // views.
        ViewUtils.inject(this, view);
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        initListeners();
        initViews();
        return view;
    }

    @Override
    public void onDestroy()
    {
        LogUtil.debug(TAG, "release");
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        LogUtil.debug(TAG, "onDestroyView");
        // The listener is removed before clearing, and scratchView is nulled afterward. After the
        // view is destroyed, clear, resetWord and initListeners must not run.
        scratchView.setRevealListener(null);
        scratchView.clear();
        scratchView = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach()
    {
        LogUtil.debug(TAG, "onDetach");
        super.onDetach();
    }

    /**
     * Uses textSize[0] for a single line and textSize[1] once the text wraps. getLineCount needs a
     * laid-out view, which is why every caller posts this. Example: a word wrapping to two lines
     * with sizes 35 and 20 gets 20sp.
     */
    final void adjustTextSize(TextView tv, float... textSize)
    {
        if (tv.getLineCount() > 1)
            tv.setTextSize(textSize[1]);
        else
            tv.setTextSize(textSize[0]);
    }

    /**
     * Only type 1 events whose wordId equals this word's id play audio; other types and ids are
     * ignored.
     */
    public void onEventMainThread(final WordEvent event)
    {
        if (event != null)
        {
            switch (event.getType())
            {
            case 1:
                if (event.wordId == word.id)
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
        scratchView.setRevealListener(revealListener);

        sentenceView.setOnClickListener(this);
    }

    @Override
    public void initViews()
    {
    	applyTypeface();
        scratchView.setAspectRatio(1.3333f);
        scratchView.setImageURI(Uri.parse(word.image_url));
        // Posted because the scratch view's height is only known after layout. The background is
        // matched to that height and gets the same picture with 4dp rounded corners through Glide.
        scratchView.post(new Runnable()
        {
            @Override
            public void run()
            {

                int height = scratchView.getHeight();
                FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) (backgroundView.getLayoutParams());
                para.height = height;
                backgroundView.setLayoutParams(para);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dpToPx(context, 4.0f)));
                Glide.with((Context) context).load(word.image_url).apply(options).into(backgroundView);

            }
        });

        wordView.setText(word.english_text);

        wordView.post(new Runnable()
        {
            @Override
            public void run()
            {
                adjustTextSize(wordView, 35, 20);
            }
        });

        String phonicStr = word.phonetic_en;
        if (phonicStr == null || phonicStr.isEmpty())
        {
            // INVISIBLE rather than GONE keeps the line's space in the layout.
            wordInfoView.setVisibility(View.INVISIBLE);
        }
        else
        {
            // Html.fromHtml renders any markup in the phonetic text; the result reads as a
            // slash-wrapped phonetic followed by the type name.
            Spanned wordInfo = Html.fromHtml("/ " + word.phonetic_en + " / " + word.type_name);
            wordInfoView.setText(wordInfo);
        }

        player.setListener(wordListener);

        // Only the first sentence is shown, and only when showSentence is set and the list is
        // non-empty.
        if (showSentence && word.sentence_text != null && word.sentence_text.size() > 0)
        {
            sentenceView.setVisibility(View.VISIBLE);
            sentenceView.setText(word.sentence_text.get(0));
            sentenceView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    adjustTextSize(sentenceView, 15, 13);
                }
            });
        }
    }

    /**
     * Setting revealed stops the threshold callback from flipping the word later; the word text
     * itself is left unchanged.
     */
    public void clear()
    {
        LogUtil.debug(TAG, "clear");
        revealed = true;
        scratchView.clear();
    }

    public boolean isRevealed()
    {
        return revealed;
    }

    /**
     * Skips a restart only when the player is busy with this same URL. Otherwise it stops current
     * audio, aims playingAnimation at the sentence view's left compound drawable (index 0 of left,
     * top, right, bottom) and plays; the cast expects that drawable to be an AnimationDrawable.
     */
    public void playSentenceAudio()
    {
        if (word.sentence_audio_url != null && word.sentence_audio_url.size() > 0)
        {
            if (!player.isPlaying() || !word.sentence_audio_url.get(0).equals(lastAudioUrl))
            {
                player.stop();
                playingAnimation = (AnimationDrawable) sentenceView.getCompoundDrawables()[0];
                player.setListener(wordListener);
                player.playUrl(word.sentence_audio_url.get(0), null, 0);
                lastAudioUrl = word.sentence_audio_url.get(0);
            }
        }
    }

    /**
     * Same rule as playSentenceAudio, but it uses the word's audio URL and the right compound
     * drawable (index 2) of the word view.
     */
    public void playWordAudio()
    {
        if (word.audio_url != null)
        {
            if (!player.isPlaying() || !word.audio_url.equals(lastAudioUrl))
            {
                player.stop();
                playingAnimation = (AnimationDrawable) wordView.getCompoundDrawables()[2];
                player.setListener(wordListener);
                player.playUrl(word.audio_url, null, 0);
                lastAudioUrl = word.audio_url;
            }
        }
    }

    /**
     * Returns the card to its scratchable state: revealed false lets the 30% threshold fire again,
     * the English text comes back with its posted resize, and any audio stops.
     */
    public void resetWord()
    {
        revealed = false;
        scratchView.reset();
        wordView.setText(word.english_text);
        wordView.post(new Runnable()
        {
            @Override
            public void run()
            {
                adjustTextSize(wordView, 35, 20);
            }
        });
        player.stop();
    }
    
    private void applyTypeface(){
    	// The font is loaded from assets on each call and applied to both the word and sentence
    	// views.
    	Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/AndikaBasic.ttf");
        if (type != null) {
			sentenceView.setTypeface(type);
			wordView.setTypeface(type);
		}
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        // Every tap on the word plays its audio, but the text flips only after the picture has
        // been revealed. It toggles by comparing the shown text with the Chinese text.
        case R.id.tv_word:
            playWordAudio();
            if (revealed)
            {
            	if (wordView.getText().equals(word.chinese_text))
            	{
            		 flipText(word.english_text, (TextView) v);
            	}
            	else
            	{
            		 flipText(word.chinese_text, (TextView) v);
            	}
               
            }
            
            break;
        case R.id.tv_sentence:
            playSentenceAudio();
            // Shows the Chinese sentence when the English one is displayed and a translation
            // exists; in every other case, including a missing translation, it flips to the
            // English sentence.
            if (sentenceView.getText().equals(word.sentence_text.get(0)) && word.sentence_chinese_text != null && word.sentence_chinese_text.size() > 0)
            {
                flipText(word.sentence_chinese_text.get(0), (TextView)v);
            }else{
            	flipText(word.sentence_text.get(0), (TextView)v);
            }
            
            break;
        }
    }
}
