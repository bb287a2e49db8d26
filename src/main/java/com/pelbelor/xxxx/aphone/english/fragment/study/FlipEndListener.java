/*
 * Ends the first, edge-on half of a WordFragment text flip by swapping in the new text. It also
 * sets the fragment's flipping flag when that half starts; the second half's end listener clears
 * it.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.pelbelor.xxxx.aphone.R;

class FlipEndListener implements Animator.AnimatorListener {
	final WordFragment fragment;
    final String text;
    final TextView view;

    FlipEndListener(WordFragment wordFragment, TextView textView, String str)
    {
        this.fragment = wordFragment;
        this.view = textView;
        this.text = str;
    }

    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation)
    {
    }

    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
    {
        // 动画结束
        this.view.setText(this.text);
        if (this.view.getId() == R.id.tv_word)
        {
			// Posted so the size is chosen after layout, when getLineCount reflects the new text.
			// Other view ids get no resize.
			view.post(new WordTextRunnable(this));
        }
        else if (this.view.getId() == R.id.tv_sentence)
        {
			view.post(new SentenceTextRunnable(this));
        }
    }

    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation)
    {
    }

    public void onAnimationStart(com.nineoldandroids.animation.Animator animation)
    {
        fragment.flipping = true;
    }
    
    
}
