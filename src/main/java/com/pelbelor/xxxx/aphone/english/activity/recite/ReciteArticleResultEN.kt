/*
 * Shows the result of a reading or reciting task. It takes a ReadTextEntity from the launching
 * intent, requests per-sentence results from the server, and renders a header with the finished
 * count and score above a list of sentences. Tapping a row's audio control plays that sentence's
 * recording through the shared MediaPlayerController, whose playback callbacks switch the play and
 * pause icons on the tapped and previously tapped rows. onCreate must call parseIntent before
 * loadData because the request reads mReadTextEntity. Closing is done by posting a
 * FinishActivityEvent on EventBus, which this activity also receives and answers by finishing.
 */
package com.pelbelor.xxxx.aphone.english.activity.recite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelbelor.xxxx.aphone.R
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity
import com.pelbelor.xxxx.aphone.databinding.ActivityReciteResultEnBinding
import com.pelbelor.xxxx.aphone.english.adapter.recite.ResultListAdapter
import com.pelbelor.xxxx.aphone.english.entity.recite.ArticleSentenceEntity
import com.pelbelor.xxxx.aphone.entity.ReadTextEntity
import com.pelbelor.xxxx.aphone.util.MediaPlayerController
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer
import de.greenrobot.event.EventBus
import events.FinishActivityEvent
import zhl.common.base.BaseActivity
import zhl.common.request.AbsResult
import zhl.common.request.Request2
import zhl.common.request.RequestCallback
import zhl.common.request.RequestFactory

class ReciteArticleResultEN : BaseStatisticsActivity(), RequestCallback {

    private lateinit var resultEnBinding: ActivityReciteResultEnBinding
    /**
     * Row view most recently tapped; the playback listener changes the icon inside it.
     */
    private var audioView: View? = null
    /**
     * Row tapped before audioView; it is reset to the play icon so an earlier row does not keep
     * showing pause.
     */
    private var previousAudioView: View? = null
    private var playerListener: ZHLMediaPlayer.PlaybackListener? = null
    /**
     * Set first from the intent, then replaced by the server entity in bindData, so the header
     * shows the fetched data.
     */
    private lateinit var mReadTextEntity: ReadTextEntity
    /**
     * Set once from the intent entity in parseIntent; bindData does not change it.
     */
    private lateinit var type: RECITE_TYPE
    private lateinit var tvHeader: TextView
    private lateinit var tvFinish: TextView
    private lateinit var tvScore: TextView
    private lateinit var adapter: ResultListAdapter
    private val player = MediaPlayerController.getInstance()
    /**
     * URL or path from the last playAudio call, so tapping the clip that is already playing stops
     * it instead of restarting it.
     */
    private var lastPath = ""

    // 加载结果数据
    private fun loadData() {
        setPlayerListener()
        // A retry only sends the request again; the listener and intent data stay as they were.
        resultEnBinding.layoutIncludeLoading.rlLoading.setRetryListener({ this.retryLoad() })
        requestResultData()
    }

    private fun setPlayerListener() {
        playerListener = object : ZHLMediaPlayer.PlaybackListener {
            override fun start() {
                showPauseIcon()
            }

            override fun pause() {
                showPlayIcon()
            }

            override fun stop() {
                showPlayIcon()
            }

            override fun finish() {
                showPlayIcon()
            }
        }
        player.`setListener`(playerListener)
    }

    private fun retryLoad() {
        requestResultData()
    }

    private fun requestResultData() {
        // Homework in progress asks from index 0; otherwise the request starts from
        // now_read_times.
        val fromVoiceIndex = if (mReadTextEntity.isProcessHomeWork) 0 else mReadTextEntity.now_read_times
        val request = RequestFactory.create(
            240,
            mReadTextEntity.homework_id,
            mReadTextEntity.lesson_id,
            mReadTextEntity.module_id,
            mReadTextEntity.homework_item_type,
            fromVoiceIndex
        )
        execute(request, this)
    }

    override fun onSuccess(request: Request2<*>, result: AbsResult<*>) {
        if (result.r) {
            // Other request types that succeed are ignored here.
            if (request.getRequestType() == 240) {
                val data = result.t as List<ReadTextEntity>
                // Only a first element with at least one sentence is shown; an empty list, a null
                // sentence list or an empty sentence list all show the no-data error.
                if (data.size > 0 && data[0].user_sentence_data != null &&
                    data[0].user_sentence_data.size > 0
                ) {
                    resultEnBinding.layoutIncludeLoading.rlLoading.hideLoading()
                    bindData(data[0])
                } else {
                    resultEnBinding.layoutIncludeLoading.rlLoading.showError("暂无数据")
                }
            }
        } else {
            resultEnBinding.layoutIncludeLoading.rlLoading.showError(result.msg)
        }
    }

    override fun onFailure(request: Request2<*>, msg: String) {
        resultEnBinding.layoutIncludeLoading.rlLoading.showError(msg)
    }

    private fun initListener() {
        resultEnBinding.tvReturnHome.`setOnClickListener` { onReturnHomeClicked() }
        adapter.`setOnItemChildClickListener` { adapter, view, position ->
            onItemChildClicked(
                adapter,
                view,
                position
            )
        }
    }

    private fun bindData(readTextEntity: ReadTextEntity) {
        this.mReadTextEntity = readTextEntity
        val sentences = readTextEntity.user_sentence_data
        val size = sentences.size
        // Each sentence gets its 1-based position over the total, e.g. the third of 5 sentences
        // gets 3/5.
        for (i in 0 until size) {
            sentences[i].tip = (i + 1).toString() + "/" + sentences.size
        }
        // Each call builds a new layout manager, header and adapter; initListener must come after
        // this because it registers on the new adapter.
        resultEnBinding.resultRecyclerView.layoutManager = LinearLayoutManager(this)
        val headerView = LayoutInflater.from(this).inflate(R.layout.recite_en_result_header, null, false)
        bindHeader(headerView)
        adapter = ResultListAdapter(this, R.layout.recite_result_list_item, sentences)
        adapter.`addHeaderView`(headerView)
        resultEnBinding.resultRecyclerView.adapter = adapter
        initListener()
    }

    // 解析传过来的参数
    private fun parseIntent() {
        val intent = intent
        mReadTextEntity = intent.`getSerializableExtra`(EXTRA_INPUT_TYPE) as ReadTextEntity
        // read_type 2 selects TYPE_BEISONG; every other value selects TYPE_LANGDU.
        type = if (mReadTextEntity.read_type == 2) RECITE_TYPE.TYPE_BEISONG else RECITE_TYPE.TYPE_LANGDU
        resultEnBinding.tvTitle.`setText`(mReadTextEntity.name)
    }

    // 绑定header数据
    private fun bindHeader(view: View) {
        tvHeader = view.`findViewById`(R.id.tv_tip)
        tvFinish = view.`findViewById`(R.id.tv_finish_num)
        tvScore = view.`findViewById`(R.id.tv_score)
        when (type) {
            RECITE_TYPE.TYPE_LANGDU -> tvHeader.`setText`("本次朗读已完成")
            RECITE_TYPE.TYPE_BEISONG -> tvHeader.`setText`("本次背诵已完成")
            else -> tvHeader.`setText`("本次朗读已完成")
        }
        tvFinish.`setText`(mReadTextEntity.user_sentence_data.size.toString())
        // The stored score is shown divided by 100.
        tvScore.`setText`((mReadTextEntity.score / 100).toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultEnBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.activity_recite_result_en, null, false) as ActivityReciteResultEnBinding
        setContentView(resultEnBinding.root)
        // The activity is registered until onDestroy, so it finishes on every FinishActivityEvent
        // posted in that time, including the ones it posts itself.
        EventBus.getDefault().register(this)
        parseIntent()
        loadData()
        resultEnBinding.tvBack.`setOnClickListener` { onBackClicked() }
    }

    /**
     * Posting instead of calling finish also closes any other subscriber to FinishActivityEvent.
     */
    private fun onBackClicked() {
        postFinishEvent()
    }

    private fun onReturnHomeClicked() {
        postFinishEvent()
    }

    private fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = adapter.data[position] as ArticleSentenceEntity
        if (audioView != null) {
            // Any child click moves audioView into previousAudioView before the id check, so a
            // non-audio click still changes which rows the icons update.
            previousAudioView = audioView
        }
        audioView = view
        if (view.id != R.id.ll_audio_voice) {
            return
        }

        if (!TextUtils.isEmpty(entity.last_audio_url)) {
            playAudio(entity.last_audio_url, true)
        } else {
            toast("暂无音频")
        }
    }

    private fun playAudio(urlOrPath: String, isUrl: Boolean) {
        //没有录音
        if (TextUtils.isEmpty(urlOrPath)) {
            toast("暂无录音数据")
            return
        }

        // 设置播放监听
        player.`setListener`(playerListener)
        // If clip A is playing and A is tapped again, it stops and is not restarted because
        // lastPath equals A. Tapping B while A plays stops A and starts B 50 ms later through a
        // Handler on this thread.
        if (player.isPlaying) {
            player.stop()
            if (lastPath != urlOrPath) {
                Handler().postDelayed({ startPlayback(isUrl, urlOrPath) }, 50)
            }
        } else {
            startPlayback(isUrl, urlOrPath)
        }
        // Updated whether the clip was started, restarted or only stopped.
        lastPath = urlOrPath
    }

    private fun startPlayback(isUrl: Boolean, urlOrPath: String) {
        if (isUrl) {
            player.playUrl(urlOrPath, null, 0)
        } else {
            player.playFile(urlOrPath, null)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        if (player != null) {
            player.release()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Playback stops when the screen leaves the foreground.
        player?.stop()
        super.onPause()
    }

    override fun onResume() {
        // Clears the listener on resume; playAudio sets it again before each play, so icon
        // callbacks follow playback started from this screen.
        player?.`setListener`(null)
        super.onResume()
    }

    fun onEventMainThread(event: FinishActivityEvent?) {
        if (event != null) {
            finish()
        }
    }

    // 发送关闭页面广播
    private fun postFinishEvent() {
        EventBus.getDefault().post(FinishActivityEvent())
    }

    private fun showPauseIcon() {
        // Does nothing if no row has been tapped yet.
        val ivVoice = audioView?.`findViewById`<ImageView>(R.id.iv_audio_voice)
        ivVoice?.`setImageResource`(R.drawable.result_pause)
    }

    private fun showPlayIcon() {
        // 指定录音播放之前的状态
        val ivVoice = audioView?.`findViewById`<ImageView>(R.id.iv_audio_voice)
        ivVoice?.`setImageResource`(R.drawable.result_play)
        // Both rows get the play icon, because a stop from switching clips must also clear the
        // earlier row.
        val preVoice = previousAudioView?.`findViewById`<ImageView>(R.id.iv_audio_voice)
        preVoice?.`setImageResource`(R.drawable.result_play)
    }

    companion object {
        private const val EXTRA_INPUT_TYPE = "INPUT_TYPE"

        @JvmStatic
        fun start(context: Context, readText: ReadTextEntity?) {
            val intent = Intent(context, ReciteArticleResultEN::class.java)
            // A context that is not a BaseActivity, such as an application context, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is BaseActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // parseIntent reads this extra back under the same key.
            intent.putExtra(EXTRA_INPUT_TYPE, readText)
            context.startActivity(intent)
        }
    }
}
