package com.pelbelor.xxxx.aphone.service;

import android.app.Service;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.FileDownloadRequest;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubTaskEntity;
import com.pelbelor.xxxx.aphone.util.AppStartup;
import com.pelbelor.xxxx.aphone.util.FileUtils;
import com.pelbelor.xxxx.aphone.util.HandleFileStore;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.dubbing.AacEncoder;
import com.pelbelor.xxxx.aphone.util.dubbing.AudioDecoder;
import com.pelbelor.xxxx.aphone.util.dubbing.AudioFormatUtils;
import com.pelbelor.xxxx.aphone.util.dubbing.MultiAudioMixer;
import com.pelbelor.xxxx.aphone.util.dubbing.Mp4Editor;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import event.DubEvent;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.LogUtil;
import com.android.volley.toolbox.HurlStack;
import zhl.common.request.RequestSender;

/**
 * Runs a download, decode and mix pipeline. Recordings are downloaded, queued in taskQueue,
 * decoded to PCM on decodeThread and mixed into pcmPath. Once the queue is empty, mixThread runs
 * MixTask to encode, convert and mux with the video.
 */
public class DubbingBinder extends Binder
{
    // 异步处理线程
    private Thread decodeThread;
    // 等待所有录音处理完后合成
    private Thread mixThread;

    /**
     * A Vector, because Volley callbacks append to it while decodeThread reads and removes from
     * it.
     */
    private List<DubTaskEntity> taskQueue;

    private Service service;

    // 下载请求队列
    private RequestQueue requestQueue;

    /**
     * Clearing this ends both worker loops at their next check.
     */
    private boolean running = true;

    // 标记是否有下载任务在进行
    private volatile boolean downloading = false;

    /**
     * Set when the background audio could not be decoded or copied. decodeThread then never
     * starts, so startMixing reports onEncodeError instead of waiting for the queue to drain.
     */
    private volatile boolean backgroundFailed = false;

    private DubTaskEntity currentTask;

    /** 需要批量重新下载的录音任务 */
    private List<DubTaskEntity> segment0Tasks = new ArrayList<DubTaskEntity>();

    /** 正在下载的录音任务 */
    private List<DubTaskEntity> segment1Tasks = new ArrayList<DubTaskEntity>();

    public boolean hasSegment0Tasks()
    {
    	return segment0Tasks.size() > 0;
	}
    
    public boolean hasSegment1Tasks()
    {
    	return segment1Tasks.size() > 0;
	}

	public boolean isRunning()
    {
		return running;
	}
	
    /**
     * 新しいバッチ処理か
     */
    private boolean batchRunning = false;

    /**
     * 完了数
     */
    private int completedCount = 0;

    /**
     * 総数
     */
    private int totalCount = 0;

    /** リトライ回数 */
    private static final int RETRY_LIMIT = 1;

    /**
     * 開始処理
     */
    public void startBatch()
    {
    	batchRunning = true;
    	// totalCount is fixed when the batch starts. Each download callback raises completedCount
    	// while batchRunning, and checkBatchComplete posts the event when the two are equal.
    	totalCount = segment0Tasks.size();
    	completedCount = 0;
    	for(DubTaskEntity dubTaskEntity : segment0Tasks)
    	{
    		submitDownload(dubTaskEntity, 0);
    	}
	}
	
	/**
	 * ダウンロードチェック処理
	 */
	private void submitDownload(DubTaskEntity entity, int retryCount)
    {
		// Set before the request goes out, so decodeThread waits instead of taking a queue entry
		// mid-download.
		downloading = true;
		downloadAudio(entity, retryCount);
	}

    /**
     * 重新下载列表に追加（重複なし）
     */
	private void addSegment0IfAbsent(DubTaskEntity task)
	{
		for(DubTaskEntity entity : segment0Tasks)
		{
			// Duplicates are matched on last_audio_url, so listed entries need a non-null url.
			if(entity.last_audio_url.equals(task.last_audio_url)) return;
		}
		segment0Tasks.add(task);
	}

    /**
     * 下载中のリストに追加（重複なし）
     */
	private void addSegment1IfAbsent(DubTaskEntity task)
	{
		for(DubTaskEntity entity : segment1Tasks)
		{
			if(entity.last_audio_url.equals(task.last_audio_url)) return;
		}
		segment1Tasks.add(task);
	}
	
	/**
	 * ファイル名の末尾で振り分ける
	 */
	private boolean dispatchTask(DubTaskEntity task)
	{
		// Routing is by file-name suffix. "0.mp3" is only listed for a later batch; "1.mp3"
		// downloads at once; anything else returns false. "10.mp3" also ends in "0.mp3".
		if(task.getResourceFileName().endsWith("0.mp3"))
        {
			addSegment0(task);
			return true;
        }
        else if(task.getResourceFileName().endsWith("1.mp3"))
        {
        	handleSegment1(task);
        	return true;
        }
		else
		{
			return false;
		}
	}

	private void addSegment0(DubTaskEntity task)
	{
		segment0Tasks.add(task);
	}

	private void handleSegment1(DubTaskEntity task)
	{
		// A retry count of 2 allows up to three attempts before the task moves to segment0Tasks.
		submitDownload(task, 2);
	}

	private void removeFromSegment0(DubTaskEntity task)
	{
		Iterator<DubTaskEntity> iterator = segment0Tasks.iterator();
		while(iterator.hasNext())
		{
			DubTaskEntity entity = iterator.next();
			// Removes every entry with the same url, not just the first.
			if(entity.last_audio_url.equals(task.last_audio_url)) iterator.remove();
		}

	}

	private void removeFromSegment1(DubTaskEntity task)
	{
		Iterator<DubTaskEntity> iterator = segment1Tasks.iterator();
		while(iterator.hasNext())
		{
			DubTaskEntity entity = iterator.next();
			if(entity.last_audio_url.equals(task.last_audio_url)) iterator.remove();
		}
	}


    /**
     * 合音処理
     */
    public void startMixing(final String videoPath, final String coursewarePath, final String composePath, final DubbingCallback dubbingCallback)
    {
		// Clearing batchRunning stops later download callbacks from counting toward or posting a
		// batch event.
		batchRunning = false;
    	completedCount = 0;
    	if (backgroundFailed)
    	{
    		dubbingCallback.onEncodeError();
    		return;
    	}
    	mixThread = new Thread()
        {
            @Override
            public void run()
            {
                super.run();
                // While the queue has entries the thread waits; mixTask notifies after each
                // removal. Once the queue is empty it starts MixTask and leaves the loop.
                while (running)
                {
                    if (taskQueue.size() != 0)
                    {
                        try
                        {
                            synchronized (mixThread)
                            {
                                // Inside this anonymous Thread, wait() is this.wait(), and this is
                                // mixThread. The waiting monitor is therefore the one locked here
                                // and notified in mixTask.
                                if (taskQueue.size() != 0) wait();
                            }
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    if (taskQueue.size() == 0)
                    {
                        new MixTask(videoPath, coursewarePath, composePath, dubbingCallback).execute();
                        Logger2.error("成功退出dubbingStart死循环" + taskQueue.size());
                        break;
                    }
                }
            }
        };
        mixThread.start();
    }


    /**
     * コンストラクター
     */
    public DubbingBinder(Service service)
    {
        this.service = service;
        taskQueue = new Vector<>();
    }

    public void setRunning(boolean running)
    {
        this.running = running;
    }

    public void release()
    {
        // Cleared before the interrupts, so each loop exits after catching InterruptedException
        // instead of waiting again.
        running = false;

        // 取消网络请求
        if (requestQueue != null)
        {
            requestQueue.cancelAll(new RequestQueue.RequestFilter()
            {
                @Override
                public boolean apply(Request<?> request)
                {
                    return true;
                }
            });
        }
        // 中断线程
        if (null != decodeThread)
        {
            decodeThread.interrupt();
        }
        if (null != mixThread)
        {
            mixThread.interrupt();
        }
        
        // pcmPath is not deleted here; only the background copy and the AAC file are.
        FileUtils.deleteFiles(ingPcmPath, aacPath);

        LogUtil.print("aac pcm 删除");
    }

    public void enqueueRecording(final DubTaskEntity task)
    {
        Logger2.error("录音 start");
        // 必须加标记
        downloading = true;

        addSegment1IfAbsent(task);
        HandleFileStore.getInstance().log("enter downLoadMp3 queue--" + task.toString());
        // 一秒后执行
        new Handler().postDelayed(new Runnable()
        {

            @Override
            public void run()
            {
                // 执行下载任务
                downloadAudio(task, RETRY_LIMIT);
            }
        }, 1000);

    }


    /**
     * 开始配音
     */
    public void prepareDubbing(final String filePath, final int dubbingType)
    {
        batchRunning = false;
        completedCount = 0;
        backgroundFailed = false;
        
        // 背景音乐解码文件
        File track = new File(filePath);
        // For filePath ".../bg.mp3" and directory D, the paths are D/bg.mp3ing.pcm, D/bg.mp3.pcm
        // and D/bg.mp3.aac.
        String finalPath = AppConfig.getDubbingDirById( dubbingType) + track.getName();
        ingPcmPath = finalPath + "ing.pcm";
        pcmPath = finalPath + ".pcm";
        aacPath = finalPath + ".aac";        

        // 开异步线程解码文件
        Thread resourceDubThread = new Thread()
        {
            @Override
            public void run()
            {
            	HandleFileStore.getInstance().write("enter dubbingActivity，decodeBg()--");
                super.run();
                // ingPcmPath keeps the background-only PCM and pcmPath is the copy that mixing
                // writes into. Each step is skipped when its file exists. decodeThread starts only
                // after both files are ready; an IOException leaves it unstarted and marks
                // backgroundFailed for startMixing.
                try
                {
                    // 背景音检查 先mp3->pcm 然后复制一份
                    File resourceMp3File = new File(ingPcmPath);
                    if (!resourceMp3File.exists())
                    {
                        AudioDecoder.from(filePath).decodeTo(ingPcmPath);
                    }
                    Logger2.error("背景音转码完成:resourceDecodePath--" + ingPcmPath);
                    File resultDecodeFile = new File(pcmPath);
                    if (!resultDecodeFile.exists())
                    {
                        FileUtils.copyFile(ingPcmPath, pcmPath, true);
                    }
                    Logger2.error("背景音复制完成:resultDecodeResultFileName--" + pcmPath);
                    // 开启线程去解码生成的资源文件
                    decodeThread.start();
                    HandleFileStore.getInstance().write("decodeBg() success-.pcm and .ing.pcm--");
                }
                catch (IOException e1)
                {
                    backgroundFailed = true;
                	HandleFileStore.getInstance().write("decodeBg() error-- "+e1.getMessage());
                    e1.printStackTrace();
                } 
            }
        };

        // 解码文件线程
        decodeThread = new Thread()
        {
            @Override
            public void run()
            {
                super.run();
                while (running)
                {
                    try
                    {
                        if (taskQueue.size() == 0 || downloading)
                        {
                            synchronized (decodeThread)
                            {
                                // As with mixThread, wait() here is decodeThread's own monitor.
                                // onResponse clears downloading and notifies it.
                                while (taskQueue.size() == 0 || downloading) wait();
                            }
                        }
                        Logger2.error("一个新的任务mTaskList.size()" + taskQueue.size());
                        // The head entry is decoded; mixTask removes it from the queue afterwards.
                        currentTask = taskQueue.get(0);//一个デコードのファイル
                        decodeTask(currentTask);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                Logger2.error("成功退出downLoadMp3死循环" + taskQueue.size());
            }
        };
        resourceDubThread.start();
    }    

	/**
	 * 录音下载监听
	 */
	private class DownloadCallback2 implements FileDownloadRequest.LoadingListener, Response.ErrorListener, Response.Listener<File>
	{
		private DubTaskEntity task;

	    /** リトライ回数をカウント */
	    private int retryCount;
	    
	    /**
	     * コンストラクタ
	     */
		public DownloadCallback2(DubTaskEntity task, int retryCount)
		{
			this.task = task;
			this.retryCount = retryCount;
		}

		/**
		 * 失败了
		 */
		@Override
		public void onErrorResponse(VolleyError error)
		{
			//もしretryCountが残っていれば再度ダウンロードする
			if(retryCount > 0)
			{
				// The pre-decrement passes the reduced count on. A start of 2 retries with 1, then
				// 0; a failure at 0 moves the task to segment0Tasks.
				submitDownload(task, --retryCount);
			}
			//ダウンロード失敗した場合、重新下载列表に移す
			else
			{
				addSegment0IfAbsent(task);
				removeFromSegment1(task);
				downloading = false;
				synchronized (decodeThread)
				{
					decodeThread.notify();
				}
			}
			if(batchRunning) completedCount++;
			
            AppStartup.reportError(error);
			checkBatchComplete();
        	Logger2.error("录音下载失败:--" + error.getMessage()+"\tnetworkResponse:"+error.networkResponse);
		}

		/**
		 * 成功了
		 */
		@Override
		public void onResponse(File file)
		{
            if (batchRunning) completedCount++;
            
            HandleFileStore.getInstance().log("download success--");
            removeFromSegment0(task);
            removeFromSegment1(task);
            
        	Logger2.error("录音下载完成:--");
        	// A task already queued moves to the end, except the one being decoded, which gets a
        	// second entry appended.
        	if(taskQueue.contains(task)&&!task.equals(currentTask)){
	        	taskQueue.remove(task);
	        	Logger2.error("addTask 移除一个任务:--"+taskQueue.size());
        	}
        	taskQueue.add(task);
        	Logger2.error("addTask 添加完成:--"+task.getResourceFileName());
        	
        	// Cleared before notify so the woken decode loop does not wait again on the flag.
        	downloading = false;
        	synchronized (decodeThread)
            {
                decodeThread.notify();
            }
		}

		/**
		 * 当回调下载进度绑定
		 */
		@Override
		public void onLoading(boolean sendingProgress, long progress, long total)
		{

		}
	}

    /**
     * 下载录音
     */
    private void downloadAudio(final DubTaskEntity task, int retryCount)
    {
        if (requestQueue == null)
        {
            // Created once, lazily, on the application context, so it is not tied to the service
            // context.
            requestQueue = Volley.newRequestQueue(OauthApplicationLike.getOauthApplicationContext(), new HurlStack(RequestSender::toStandIn));
        }
        
        // 下载用户录制的音频文件
        DownloadCallback2 callback = new DownloadCallback2(task, retryCount);
        //获取音频文件
        FileDownloadRequest request2 = new FileDownloadRequest(task.last_audio_url/*最後の録音音声*/,
                							task.getResourceFileName(),/*録音音声*/
                							callback, 
                							callback);
        requestQueue.add(request2);

    }

    /**
     * 背景音编译完后的那个文件名
     */
    private String ingPcmPath;

    /**
     * 加了用户返还文件的pcm 文件名
     */
    private String pcmPath;

    /**
     * 加了用户返還文件的 acc 文件名
     */
    private String aacPath;

    /**
     * 解码文件
     *
     * @param task 当前任务
     */
    private void decodeTask(final DubTaskEntity task)
    {
        try
        {
            String fileName = task.getResourceFileName();
            AudioDecoder.from(fileName).decodeTo(task.getResultDecodeFileName());
            HandleFileStore.getInstance().write("mp3 to pcm");
            Logger2.error("录音解码完成:--" + task.getResultDecodeFileName());
            
            // 解码完成 删除原录音文件
            File file = new File(task.getResourceFileName());
            if(file.exists()) file.delete();
            mixTask(task);
			checkBatchComplete();
        }
        catch (IOException e)
        {
            taskQueue.remove(task);
            if (null != mixThread)
            {
                synchronized (mixThread)
                {
                    mixThread.notify();
                }
            }
			checkBatchComplete();
            HandleFileStore.getInstance().write("decodeFile() fail："+e.getMessage());
            AppStartup.reportError(e);
        	e.printStackTrace();
        }
    }


    /**
     * 将录音与背景音混音
     */
    private void mixTask(final DubTaskEntity task)
    {
        // Times become byte offsets for the mixer. The decoded recording is laid over the
        // background in ingPcmPath, and the result goes to pcmPath.
        MultiAudioMixer.getInstance().mix(new File(task.getResultDecodeFileName()), new File(ingPcmPath) /*背景音*/, new File(pcmPath), 
        		AudioFormatUtils.timeToBytes(task.getTime()) , AudioFormatUtils.timeToBytes(task.getTotalTime()));
        Logger2.error("录音合音完成:--" + task.getResourceFileName());
        
        //ファイル削除
        File file = new File(task.getResultDecodeFileName());//decodeをここで削除
        file.delete();
        
        // Removal comes before notify so mixThread sees the reduced size when it wakes.
        taskQueue.remove(task);
        if (null != mixThread)
        {
            synchronized (mixThread)
            {
                mixThread.notify();
            }
        }
        HandleFileStore.getInstance().write("mp3pcm to  bg.pcm");   
        Logger2.error("移除一个任务完成:--还剩 m" + taskQueue.size());
    }


    /**
     * 混音结束时的回调
     */
    public interface DubbingCallback
    {
        /**
         * 混音完成
         */
        void onEncodeSuccess();

        /**
         * 混音失败
         */
        void onEncodeError();
    }

    /**
     * 合成音频
     */
    class MixTask extends AsyncTask<Void, Double, Boolean>
    {
        private String videoPath;
        private String coursewarePath;
        private String composePath;
        private DubbingCallback callback;

        public MixTask(String videoPath, String coursewarePath, String composePath, DubbingCallback callback)
        {
            this.videoPath = videoPath;
            this.coursewarePath = coursewarePath;
            this.callback = callback;
            this.composePath = composePath;
        }

        @Override
        protected Boolean doInBackground(Void... params)
        {
            try
            {
                // The order matters: pcm to aac, aac to m4a at composePath, then mux with the
                // video and courseware.
                AacEncoder.from(pcmPath).encodeTo(aacPath);

                LogUtil.print("pcm->aac 转换成功");
                HandleFileStore.getInstance().write("bg.pcm to acc");
                Mp4Editor.aacToM4a(aacPath, composePath);//作成したバック音声をm4aに変換

                LogUtil.print("aac->mpa 转换成功");
                HandleFileStore.getInstance().write("aac to mca");

                return Mp4Editor.muxM4aMp4(composePath, videoPath, coursewarePath);
            }
            catch (Exception e)
            {
            	HandleFileStore.getInstance().write("muxM4AMp4() exception："+e.getMessage());            	
                AppStartup.reportError(e);
            	e.printStackTrace();
                // Any exception in the chain is reported and ends in onEncodeError.
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);

            // onPostExecute runs on the main thread, so both callbacks run there.
            if (result)
            {
                callback.onEncodeSuccess();
            }
            else
            {
                callback.onEncodeError();
            }
        }

    }

    //タスクがcompleted
	private void checkBatchComplete()
	{
		// Posts the event on every call while the counts are equal, not only on the first.
		if(batchRunning && completedCount == totalCount)
		{
			EventBus.getDefault().post(new DubEvent());
		}
	}
}
