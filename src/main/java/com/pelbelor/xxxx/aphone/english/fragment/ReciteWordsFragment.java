/*
 * Displays one word card from the ReciteWordEntity passed as an argument: picture, word, phonetic,
 * part of speech and Chinese meaning. Audio taps go to a listener that the host sets. getLayoutId
 * picks the layout. bindViews binds the views through ButterKnife and reads the entity, and
 * initData fills the views from it, so initData depends on state that bindViews sets.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;

public class ReciteWordsFragment extends BaseVpFragment {

    /**
     * newInstance writes the entity under this key and bindViews reads it back.
     */
    public static final String WORD_ENTITY_KEY = "WORD_ENTITY_KEY";
    @BindView(R.id.all_picture)
    ImageView allPicture;
    @BindView(R.id.all_tv_word)
    TextView allTvWord;
    @BindView(R.id.all_tv_phonetic)
    TextView allTvPhonetic;
    @BindView(R.id.all_tv_type_name)
    TextView allTvTypeName;
    @BindView(R.id.all_tv_chinese_text)
    TextView allTvChineseText;
    @BindView(R.id.all_tv_audio)
    TextView allTvAudio;
    @BindView(R.id.view_all)
    LinearLayout viewAll;
    private ReciteWordEntity wordEntity;
    /**
     * Stays null until setAudioListener is called, and audio taps do nothing until then.
     */
    public AudioListener audioListener;

    public static ReciteWordsFragment newInstance(ReciteWordEntity wordEntity) {
        Bundle args = new Bundle();
        args.putSerializable(WORD_ENTITY_KEY, wordEntity);

        ReciteWordsFragment fragment = new ReciteWordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.word_card_view_item1;
    }

    @Override
    public void bindViews() {
        // The Unbinder is kept in the inherited unbinder field so the bindings can be released
        // later.
        unbinder = ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            wordEntity = (ReciteWordEntity) getArguments().getSerializable(WORD_ENTITY_KEY);
        } else {
            // Without arguments a new empty entity is used, so wordEntity is not null when read
            // from the arguments this way.
            wordEntity = new ReciteWordEntity();
        }
    }

    public void setAudioListener(AudioListener audioListener) {
        this.audioListener = audioListener;
    }

    @Override
    public void initData() {
        /**
         *
         *                     all_picture,     图片
         *                     all_tv_word,     单词
         *                     all_tv_phonetic, 音标
         *                     all_tv_type_name,  词性
         *                     all_tv_chinese_text,中文
         *                     all_tv_audio,      语音
         */

        if (wordEntity != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_load_default);
            // Glide shows the placeholder drawable until the image at image_url has loaded.
            Glide.with(context).load(wordEntity.image_url).apply(options).into(allPicture);
            // Empty fields skip setText, so the layout's own text stays in place.
            if (!TextUtils.isEmpty(wordEntity.english_text)) {
                allTvWord.setText(wordEntity.english_text);
            }
            if (!TextUtils.isEmpty(wordEntity.phonetic_en)) {
                // The phonetic is wrapped in slashes, so "abc" becomes "/abc/".
                allTvPhonetic.setText("/" + wordEntity.phonetic_en + "/");
            }
            // split takes a regex, so the dot must be escaped. Only the text before the first dot
            // is kept and a dot is added back: "n.book" gives "n.", and "noun" with no dot gives
            // "noun.".
            String strs[] = wordEntity.type_name.split("\\.");
            allTvTypeName.setText(strs[0] + ".");

            if (!TextUtils.isEmpty(wordEntity.chinese_text)) {
                allTvChineseText.setText(wordEntity.chinese_text);
            }
        }

    }

    /**
     * The host implements this and receives the entity's audio_url when the audio view is tapped.
     */
    public interface AudioListener {
        void onAudioClick(String url);
    }


    /**
     * Both views call this method, but only the audio id has a case. Taps on the word match no
     * case and do nothing.
     */
    @OnClick({R.id.all_tv_audio, R.id.all_tv_word})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_tv_audio:
                if (audioListener != null) {
                    audioListener.onAudioClick(wordEntity.audio_url);
                }
                break;
        }
    }
}
