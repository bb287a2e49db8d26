/*
 * Full-screen popup that shows a VoiceLineView level display below an anchor view. By default a
 * tap on its clickable area dismisses it, and setVolume feeds it adjusted levels.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.VoiceLineView;

import zhl.common.utils.LogUtil;

public class VoiceLinePopup {

    private PopupWindow popupWindow;
    private View clickableView;
    private View anchorView;
    private VoiceLineView voiceLine;

    public VoiceLinePopup(View anchor){
        if(anchor==null)
            throw new RuntimeException("anchor 不可为空");

        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        View popupContent = View.inflate(anchor.getContext(), R.layout.pop_voice_line, null);
        clickableView = popupContent.findViewById(R.id.ll_clickable);
        voiceLine =  popupContent.findViewById(R.id.voicLine);
        this.anchorView = anchor;
        // Default click behaviour. setOnClickListener replaces it, after which taps no longer
        // dismiss the popup unless the new listener does so.
        clickableView.setOnClickListener(view -> VoiceLinePopup.this.dismissOnClick(view));
        popupWindow.setContentView(popupContent);
    }
    private void dismissOnClick(View view){
            popupWindow.dismiss();
    }
    public void dismiss(){
        if(popupWindow!=null && this.popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
    public void setOnClickListener(View.OnClickListener listener){
        if (clickableView!=null){
                clickableView.setOnClickListener(listener);
        }
    }
    public void setVolume(int volume){

        if (voiceLine!=null){
            LogUtil.log("valume1:"+volume);
            // Levels from 1 to 49 are raised by 10, so 5 becomes 15 and 49 becomes 59; 0,
            // negatives and values of 50 or more pass unchanged. postInvalidate queues the redraw
            // on the UI thread.
            if(volume>0 && volume<50){
                volume +=10;
            }
            this.voiceLine.setVolume(volume);
            this.voiceLine.postInvalidate();
            LogUtil.log("valume2:"+volume);
        }
    }
    /**
     * Shown as a drop-down from the anchor, at full width and height.
     */
    public void show(){
        if(popupWindow!=null)
        popupWindow.showAsDropDown(anchorView);
    }
}
