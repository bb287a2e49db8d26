/*
 * Shows one image, passed by URL in the launch intent, in a PhotoView and closes when it is
 * tapped. start builds the intent; onCreate inflates the binding, loads the image with Glide and
 * then installs the tap handlers. A missing or empty URL shows a toast and finishes the activity
 * instead of loading.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.pelbelor.xxxx.aphone.R
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity
import com.pelbelor.xxxx.aphone.databinding.NoteImageViewActivityBinding
import zhl.common.base.BaseActivity

/**
 * 笔记的图片预览
 */
class NoteImageViewActivity : BaseStatisticsActivity() {
    /**
     * Assigned in onCreate before loadImage and initListeners, which both read it; reading it
     * earlier throws.
     */
    private lateinit var previewBinding: NoteImageViewActivityBinding

    companion object {
        private const val EXTRA_INPUT_IMAGE = "INPUT_IMAGE"
        @JvmStatic
        fun start(context: Context, img_url: String) {
            val intent = Intent(context, NoteImageViewActivity::class.java)
            // Contexts that are not a BaseActivity get FLAG_ACTIVITY_NEW_TASK, which Android
            // requires when an activity is started from a non-activity context.
            if (context !is BaseActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_INPUT_IMAGE, img_url)
            context.startActivity(intent)
        }
    }

    private fun initListeners() {
        previewBinding.let {
            // Both photo taps and plain clicks close the preview.
            it.photoView.setOnPhotoTapListener(object : OnPhotoTapListener {
                override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
                    finish()
                }
            })
            it.photoView.setOnClickListener {
                finish()
            }
        }
    }

    private fun loadImage() {
        val imageUrl = intent.getStringExtra(EXTRA_INPUT_IMAGE)
        // TextUtils.isEmpty is true for null, so a missing extra also takes this branch.
        if (TextUtils.isEmpty(imageUrl)) {
            toast("图片地址为空")
            finish()
        } else {
            Glide.with(this)
                .load(imageUrl)
                .into(previewBinding.photoView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        previewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.note_image_view_activity, null, false)
        setContentView(previewBinding.root)
        loadImage()
        initListeners()
    }

}
