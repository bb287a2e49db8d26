/*
 * A bottom-anchored comment composer that lets the user type text or pick emotions, then publishes
 * the text on the EventBus. Its settings arrive as fragment arguments. A CommentTem under
 * "KEY_FIRST" supplies the hint, reply target, length cap and type, and an int under "KEY_SECOND"
 * chooses whether the emotion panel or the keyboard opens first. The two toggle buttons swap
 * between the keyboard and the EmotionView, and EmotionView reports each pick back through
 * onEmotionSelected. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView, so every view access must fall between those two callbacks.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.CommentTem;
import com.pelbelor.xxxx.aphone.entity.EmotionEntity;
import com.pelbelor.xxxx.aphone.ui.EmotionCallback;
import com.pelbelor.xxxx.aphone.ui.EmotionView;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.EmotionLoader;
import com.pelbelor.xxxx.aphone.util.HawkCache;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import events.CommentSubmitEvent;

import zhl.common.oauth.OauthApplicationLike;

public class CommentInputDialog extends DialogFragment implements EmotionCallback {

    @BindView(R.id.comment_et_content)
    EditText commentEtContent;
    @BindView(R.id.emotionView)
    EmotionView emotionView;
    @BindView(R.id.comment_btn_soft)
    ImageView commentBtnSoft;
    @BindView(R.id.comment_btn_emotion)
    ImageView commentBtnEmotion;
    @BindView(R.id.comment_img_submit)
    Button commentImgSubmit;
    Unbinder unbinder;

    private CommentTem commentTem;
    public static final int MSG_SHOW_SOFT_INPUT = 1;
    public static final int MSG_HIDE_SOFT_INPUT = 2;

    /**
     * Runs keyboard show and hide requests on the main thread. onActivityCreated posts
     * MSG_SHOW_SOFT_INPUT with a delay, and onDestroyView drops any pending message so it cannot
     * reach released views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_SHOW_SOFT_INPUT:
                    showSoftInput();
                    break;
                case MSG_HIDE_SOFT_INPUT:
                    hideSoftInput(getActivity());
                    break;
            }
        }
    };

    //获取屏幕的宽度
    private int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Emulates a backspace by sending a DEL key-down event to the text field, so the field's own
     * key handling removes what sits before the cursor.
     */
    private void clearLastChar(){
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, 6);
        commentEtContent.dispatchKeyEvent(event);
    }

    /**
     * Looks up a drawable resource by its name in the application package; getIdentifier returns 0
     * when no drawable has that name.
     */
    private int getDrawableResId(String drawableName) {
        Context ctx = OauthApplicationLike.getInstance();
        return ctx.getResources().getIdentifier(drawableName,
                "drawable", ctx.getPackageName());
    }

    /**
     * Sends nothing when the field is empty. Only TYPE_LIVE comments are posted as a
     * CommentSubmitEvent, after which the dialog closes; any other type leaves the dialog open and
     * unchanged.
     */
    private void submitComment(){
        String content = commentEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (commentTem.type == CommentTem.TYPE_LIVE) {
            EventBus.getDefault().post(new CommentSubmitEvent(content));
            dismiss();
        }
    }


    /**
     * Hides the keyboard using the activity's decor view token, whereas hideKeyboard uses the
     * focused view of this dialog's own window.
     */
    private void hideSoftInput(Activity activity){
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View decorView = activity.getWindow().getDecorView();
        inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
    }

    /**
     * The input method must report itself active before it is asked to hide for the dialog's
     * currently focused view.
     */
    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void addTextWatcher() {
        commentEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // count is the number of characters this single edit inserted, not the total length.
            // With no cap set, pasting 120 characters gives count 120 and shows the warning, while
            // typing the 120th character on its own gives count 1 and does not.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (commentTem.maxTextLength > 0) {
                    if (count >= commentTem.maxTextLength) {
                        Toast.makeText(OauthApplicationLike.getInstance(), "超过输入字符长度限制", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (count >= 99) {
                        Toast.makeText(OauthApplicationLike.getInstance(), "超过输入字符长度限制", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Keeps the submit button enabled exactly when the field holds at least one character,
            // so an empty comment cannot be sent by tapping it.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    if ( commentImgSubmit.isEnabled()) {
                        commentImgSubmit.setEnabled(false);
                    }
                } else {
                    if ( !commentImgSubmit.isEnabled()) {
                        commentImgSubmit.setEnabled(true);
                    }
                }
            }
        });

    }

    /**
     * Inserts one emotion at the cursor as its text key covered by an image span. The key comes
     * from EmotionLoader's name-to-text map, so the field's plain text, and thus the submitted
     * comment, carries the key text rather than the image.
     */
    private void insertEmotion(EmotionEntity entity){
        try {
            // Records the picked emotion's text in a cached list, but only for one specific app
            // version code. Any exception here is printed and ignored, so the insertion below
            // still runs.
            if(AbcGuideUtils.getVersionCode(getContext()) == 5081) {
                List<String> txqEmitions = HawkCache.getOrDefault("txq_comment_emotion", null);
                if(txqEmitions == null){
                    txqEmitions = new ArrayList<>();
                }
                txqEmitions.add(entity.text);
                HawkCache.put("txq_comment_emotion", txqEmitions);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        int resId = getDrawableResId(entity.name);
        Drawable drawable = getResources().getDrawable(resId);

        // Sizes the image as a square of the current text size so it lines up with the surrounding
        // text; a 42px font gives a 42 by 42 image.
        int textSize = (int) commentEtContent.getTextSize();
        drawable.setBounds(0, 0, textSize, textSize);

        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        String key = EmotionLoader.getInstance().getTextByName().get(entity.name);
        // If the emotion's name has no key text in the map, nothing is inserted.
        if (!TextUtils.isEmpty(key)) {
            SpannableString spannableString = new SpannableString(key);
            spannableString.setSpan(imageSpan, 0, key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Inserting at the selection start places the emotion at the cursor; any selected text
            // is kept, not replaced.
            int selectionStart = commentEtContent.getSelectionStart();
            Editable editable = commentEtContent.getText();
            editable.insert(selectionStart, spannableString);
        }
    }

    /**
     * Shows the emotion grid and swaps the toggle so the keyboard button appears in place of the
     * emotion button. hideEmotionPanel is its exact inverse.
     */
    private void showEmotionPanel(){
        commentBtnSoft.setVisibility(View.VISIBLE);
        commentBtnEmotion.setVisibility(View.GONE);
        emotionView.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the field focusable and focused first, so the forced keyboard has a target to type
     * into.
     */
    private void showSoftInput(){
        if (commentEtContent != null) {
            commentEtContent.setFocusable(true);
            commentEtContent.setFocusableInTouchMode(true);
            commentEtContent.requestFocus();
        }
        InputMethodManager  inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    private void hideEmotionPanel(){
        commentBtnSoft.setVisibility(View.GONE);
        commentBtnEmotion.setVisibility(View.VISIBLE);
        emotionView.setVisibility(View.GONE);
    }

    /**
     * The keyboard is hidden with the field's window token before super.dismiss() runs, while that
     * window still exists.
     */
    @Override
    public void dismiss() {
        IBinder windowToken = commentEtContent.getWindowToken();
        InputMethodManager  inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        super.dismiss();
    }

    /**
     * Entries flagged deleteImage act as a backspace; every other entry is inserted as an emotion.
     */
    @Override
    public void onEmotionSelected(EmotionEntity entity) {
        if (entity.deleteImage) {
            clearLastChar();
            return;
        }
        else {
            insertEmotion(entity);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        commentTem = bundle.getParcelable("KEY_FIRST");
        emotionView.setup(getChildFragmentManager(), this);
        if (commentTem != null) {
            if (!TextUtils.isEmpty(commentTem.hint)) {
                commentEtContent.setHint(commentTem.hint);
            }
            // A positive maxTextLength installs a LengthFilter, which truncates input beyond the
            // cap. A value of zero or below sets no filter here.
            if (commentTem.maxTextLength > 0) {
                InputFilter[] filters = {new InputFilter.LengthFilter(commentTem.maxTextLength) {
                }};
                commentEtContent.setFilters(filters);

            }
        }
        if (!TextUtils.isEmpty(commentTem.to_user_name)) {
            commentEtContent.setHint( "回复 @" + commentTem.to_user_name);
        }
        // getInt returns 0 when the key is absent. A value of 2 opens the emotion panel, 1 opens
        // the keyboard, and any other value leaves the inflated layout as it is.
        int value = bundle.getInt("KEY_SECOND");
        if (value == 2) {
            showEmotionPanel();
        }
        else if (value == 1) {
            hideEmotionPanel();
            // The 200 ms delay gives the dialog window time to appear before the keyboard is
            // forced open.
            handler.sendEmptyMessageDelayed(MSG_SHOW_SOFT_INPUT, 200);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the no-title style with the CommentInputDialog theme; setStyle takes effect only
        // if it runs before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.CommentInputDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.assistant_exam_video_play_comment_input, container, false);
        // Binding fills the @BindView fields, so addTextWatcher, which uses commentEtContent and
        // commentImgSubmit, must run after it.
        unbinder = ButterKnife.bind(this, rootView);
        addTextWatcher();
        return rootView;
    }

    @Override
    public void onDestroy() {
        Log.d("comment_input", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Pending delayed keyboard messages are cleared before the views are released.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
        // Unbinding nulls every bound field, so no bound view may be used after this point.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stretches the dialog window to the full screen width and pins it to the bottom. The
     * attributes are set before super.onStart() shows the dialog.
     */
    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp =  window.getAttributes();
        lp.width = getScreenWidth(getContext());
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        super.onStart();
    }

    /**
     * The keyboard button returns from the emotion panel to typing. The emotion button hides the
     * keyboard before showing the grid, and submit sends the text.
     */
    @OnClick({R.id.comment_btn_soft, R.id.comment_btn_emotion, R.id.comment_img_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_btn_soft:
                hideEmotionPanel();
                showSoftInput();
                break;
            case R.id.comment_btn_emotion:
                hideKeyboard();
                showEmotionPanel();
                break;
            case R.id.comment_img_submit:
                submitComment();
                break;
        }
    }
}
