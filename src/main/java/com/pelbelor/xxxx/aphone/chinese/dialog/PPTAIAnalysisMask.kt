/*
 * Shows a web page in a bottom sheet laid over the activity's content view. The sheet slides up
 * over a fading backdrop and slides back down before it is removed. The constructor inflates the
 * layout, sizes the sheet from the screen height and starts loading the URL. show() attaches and
 * animates in; hide() animates out, then detaches, destroys the web view and clears the shared
 * weak reference. The companion get() reuses the live instance for the same activity through that
 * reference, reloading only when the URL differs.
 */
package com.pelbelor.xxxx.aphone.chinese.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.pelbelor.courseware.util.PPTUtils
import com.pelbelor.xxxx.aphone.R
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity
import com.pelbelor.xxxx.aphone.ui.ProgressWebView
import java.lang.ref.WeakReference

/**
 * @Description AI解析的遮罩层对话框
 */
class PPTAIAnalysisMask(var url: String, val activity: Activity, val collect: () -> Unit) : View.OnClickListener, LifecycleObserver {

    var maskView: View
    var webView: ProgressWebView
    private var dialogLayout: View
    private var rootLayout: View
    /**
     * Sheet height in pixels, used both as the layout height and as the off-screen offset where
     * the slide animations start and end.
     */
    private var dialogHeight: Int

    init {
        maskView = LayoutInflater.from(activity).inflate(R.layout.dialog_ppt_ai_analysis, null)
        webView = maskView.findViewById(R.id.web_view)
        dialogLayout = maskView.findViewById(R.id.dialog_layout)
        rootLayout = maskView.findViewById(R.id.rl_root)
        // Landscape takes 84% of screen height and portrait 90%; for example, a 2000px-high
        // portrait screen gives 2000 × 0.9 = 1800px, truncated by toInt.
        val percent = if (activity.resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            0.84F
        } else {
            0.9F
        }
        dialogHeight = (PPTUtils.getScreenHeight(activity) * percent).toInt()
        rootLayout.setBackgroundColor(-0x34000000)
        
        // 设置WebView监听器，处理关闭事件和数据收集
        webView.setProgressWebViewListener(object : ProgressWebView.WebViewListenerAdapter() {
            override fun onDialogClose() {
                super.onDialogClose()
                // The page asked to close, so animate out first and then run the caller's
                // callback.
                hide()
                collect.invoke()
            }
        })
        
        // 设置出错时需要退出的Activity
        webView.setOnErrorExitActivity(activity as BaseStatisticsActivity)
        
        webView.loadUrlWithHeaders(url)
    }

    fun loadUrl(url: String) {
        webView.loadUrlWithHeaders(url)
    }

    fun show(): PPTAIAnalysisMask {
        var parent: ViewGroup? = activity.findViewById(android.R.id.content)
        if (parent == null) {
            parent = activity.findViewById(R.id.rl_root)
        }
        // Returns without adding when no host container is found or the mask is already attached,
        // so repeated show() calls never add it twice.
        if (parent == null ||
                parent.indexOfChild(maskView) >= 0) {
            return this
        }
        parent.addView(maskView)
        dialogLayout.layoutParams.height = dialogHeight
        AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(rootLayout, "alpha", 0F, 1F)).with(ObjectAnimator.ofFloat(dialogLayout, "translationY", dialogHeight.toFloat(), 0F))
            duration = 200L
            start()
            // Click handlers are attached only after the slide-in finishes, so taps during the
            // animation are not handled by the mask.
            addListener(object : EmptyAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    maskView.findViewById<View>(R.id.iv_close).setOnClickListener(this@PPTAIAnalysisMask)
                    rootLayout.setOnClickListener(this@PPTAIAnalysisMask)
                }
            })
        }
        return this
    }

    fun hide(): PPTAIAnalysisMask {
        AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(rootLayout, "alpha", 1F, 0F)).with(ObjectAnimator.ofFloat(dialogLayout, "translationY", 0F, dialogHeight.toFloat()))
            duration = 100L
            start()
            addListener(object : EmptyAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    removeViewAndClear()
                }
            })
        }
        return this
    }

    /**
     * Both the close icon and the backdrop route here.
     */
    override fun onClick(v: View?) {
        hide()
    }

    /**
     * 生命周期管理
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        webView.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        webView.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        webView.stopAudioPlayback()
    }

    /**
     * 移除遮罩层
     */
    private fun removeViewAndClear() {
        // Uses the same container lookup as show(). If neither view is found, the web view is
        // neither destroyed nor removed, but the shared reference is still cleared.
        val group = (activity.findViewById<ViewGroup>(android.R.id.content) ?: activity.findViewById(R.id.rl_root))
        group?.also {
            webView.destroy()
            it.removeView(maskView)
        }
        currentMaskRef?.clear()
        currentMaskRef = null
    }

    companion object {
        var currentMaskRef: WeakReference<PPTAIAnalysisMask>? = null

        /**
         * 获取或创建遮罩层实例
         */
        operator fun get(url: String, activity: Activity, collect: () -> Unit): PPTAIAnalysisMask {
            val reference = currentMaskRef
            val mask = reference?.get()
            // Builds a new mask when none is alive or the cached one belongs to another activity,
            // and stores the new one as the shared reference.
            if (mask == null ||
                    activity != mask.activity) {
                return PPTAIAnalysisMask(url, activity,collect)
                        .also {
                            currentMaskRef = WeakReference(it)
                        }
            }
            if (url != mask.url){
                mask.url = url
                mask.loadUrl(url)
            }
            return mask
        }
    }
}
