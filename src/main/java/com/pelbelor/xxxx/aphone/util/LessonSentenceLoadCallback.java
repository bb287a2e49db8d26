/*
 * Handles the result of a lesson-sentence request. It normalizes each sentence's punctuation and
 * spacing, then carries recorded-audio paths over from stored copies whose id and score match, and
 * replaces the stored rows. Finally it either queues downloads for missing standard audio or opens
 * the spoken-course screen directly. When downloads are queued, a SpokenCourseDownloadListener
 * built with this callback and the same manager index continues from there.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.activity.course.CourseSpokenEmigratedActivity;
import com.pelbelor.xxxx.aphone.english.dao.LessonSentenceDao;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.utils.DensityUtils;

/**
 * 跟随熟板每句加载完成回调
 */
class LessonSentenceLoadCallback implements RequestCallback {

	/**
	 * Only the first content entry's lesson_id is used, both for the local lookup and for the
	 * statistics report.
	 */
	final CourseResourceEntity mCourseResource;
	/**
	 * Selects which DownloadManager2 instance queues the audio, and is passed on to the download
	 * listener.
	 */
	final int mManagerIndex;
	final Context mContext;

	LessonSentenceLoadCallback(CourseResourceEntity courseResource, int managerIndex, Context context) {
		mCourseResource = courseResource;
		mManagerIndex = managerIndex;
		mContext = context;
	}

	@Override
	public void onSuccess(Request2 request2, AbsResult result) {
		// A null or empty list shows a toast and returns early, so nothing stored locally is
		// deleted or replaced.
		ArrayList<LessonSentenceEntity> list = (ArrayList<LessonSentenceEntity>) result.getT();
        if (list == null || list.size() == 0) {
            DensityUtils.showToast(mContext, "本关暂未开放");
            return;
        }

		for (LessonSentenceEntity entity : list) {
			// 中英文格式处理
			normalizeText(entity);
		}

		List<LessonSentenceEntity> old = LessonSentenceDao.getInstance().findByLesson(
				mCourseResource.content.get(0).lesson_id);

		if (old != null && old.size() > 0) {
			// 遍历本地记录，查找记录，追加录音音频地址
			for (LessonSentenceEntity newEntity : list) {
				for (LessonSentenceEntity oldEntity : old) {
					// Sentence id and last score must both match. A sentence whose score changed
					// gets no recording path from the stored row.
					if (oldEntity.sentence_id == newEntity.sentence_id
							&& oldEntity.last_score == newEntity.last_score) {
						newEntity.last_audio_path = oldEntity.last_audio_path;
						break;
					}
				}
			}
		}

		// Old rows are removed before the new list is saved. The stored sentences for this lesson
		// then become the freshly fetched list, with the preserved audio paths.
		LessonSentenceDao.getInstance().deleteAll(old);
		LessonSentenceDao.getInstance().saveAll(list);

		downloadMissingAudio(list, mManagerIndex);
		StatisticsReporter.markApiCalledWithId(106, mCourseResource.content.get(0).lesson_id);
	}

	@Override
	public void onFailure(Request2 request2, String msg) {

	}

	// 检查，下载音频资源
	private void downloadMissingAudio(List<LessonSentenceEntity> list, int managerIndex) {
		ArrayList<ResourceFileEn> downList = new ArrayList<>();
		for (LessonSentenceEntity entity : list) {
			// The local path is derived from the standard audio id. A missing file adds a download
			// entry with size 0 and type 2.
			File file = new File(AppConfig.getAudioUrl(entity.standard_audio_id));
			if (!file.exists()) {
				ResourceFileEn rf = new ResourceFileEn();
				rf.id = entity.standard_audio_id;
				rf.url = entity.standard_audio_url;
				rf.size = 0L;
				rf.type = 2;
				downList.add(rf);
			}
		}
		// If every file already exists, the course screen opens at once; otherwise the download
		// listener carries on.
		if (downList.size() != 0) {
			DownloadManager2.getManager(managerIndex).enqueue(
					downList, mContext, new SpokenCourseDownloadListener(this, managerIndex));
		} else {
			CourseSpokenEmigratedActivity.start(mContext, mCourseResource);
		}
	}

	// 中英文标点及空格格式处理
	private void normalizeText(LessonSentenceEntity entity) {
		// Order matters here. Full-width marks become ASCII first, then every mark gets a trailing
		// space, then spaces before marks are removed and double spaces collapsed. For example,
		// "Hi ，Tom。" becomes "Hi ,Tom." then "Hi , Tom. " then "Hi, Tom. ", and trim gives "Hi,
		// Tom.".
		entity.english_text = entity.english_text.replaceAll("[ ]+", " ")
				.replace("，", ",")
				.replace("。", ".")
				.replace("！", "!")
				.replace("？", "?")
				.replace("：", ":")
				.replace(".", ". ")
				.replace(",", ", ")
				.replace("?", "? ")
				.replace("!", "! ")
				.replace(":", ": ")
				.replace(";", "; ")
				.replace(" .", ".")
				.replace(" ,", ",")
				.replace(" ?", "?")
				.replace(" !", "!")
				.replace(" ;", ";")
				.replace("  ", " ")
				.trim();
		// Uses the same pipeline as english_text, with one extra first step that joins " [2]" to
		// the preceding word.
		entity.remark_text = entity.remark_text.replaceAll("[ ]+", " ")
				.replace(" [2]", "[2]")
				.replace("，", ",")
				.replace("。", ".")
				.replace("！", "!")
				.replace("？", "?")
				.replace("：", ":")
				.replace(".", ". ")
				.replace(",", ", ")
				.replace("?", "? ")
				.replace("!", "! ")
				.replace(":", ": ")
				.replace(";", "; ")
				.replace(" .", ".")
				.replace(" ,", ",")
				.replace(" ?", "?")
				.replace(" !", "!")
				.replace(" ;", ";")
				.replace("  ", " ")
				.trim();
	}
}
