/*
 * Three static entry points turn a list of word records into audio download resources and start
 * one download for them. Each non-empty audio URL becomes a ResourceFileEn with type 2 and id 0,
 * and the download is keyed by the hash of the sorted record ids, so the same set of words in any
 * order maps to the same key. Each method returns early when there is no network (unless the flag
 * variant skips that check), when the list is null or empty, or when no URL is found.
 */
package app.words;

import android.text.TextUtils;

import com.pelbelor.xxxx.aphone.chinese.entity.ChineseWordInfo;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SearchWordEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.LogUtil;
import zhl.common.utils.NetworkUtils2;

/**
 * 单词下载类
 */
public class WordAudioDownloader {

    /**
     * 下载中文的单词
     */
    public static void downloadChineseAudio(List<ChineseWordInfo> wordEntities) {
        if (!NetworkUtils2.isNetworkAvailable(OauthApplicationLike.getOauthApplicationContext()) || wordEntities == null || wordEntities.size() == 0) {
            return;
        }
        ArrayList<ResourceFileEn> audioResources = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        for (ChineseWordInfo wordEntity : wordEntities) {
            // A word counts toward the key only when its exvoice URL is non-empty.
            if (!TextUtils.isEmpty(wordEntity.getExvoice())) {
                ResourceFileEn audioResource = new ResourceFileEn();
                audioResource.type = 2;
                audioResource.id = 0;
                audioResource.url = wordEntity.getExvoice();
                audioResources.add(audioResource);
                ids.add(wordEntity.getId());
            }
        }
        if (audioResources.size() == 0) {
            return;
        }
        // Sorting makes the key independent of input order: ids 3, 1, 2 give the string "[1, 2,
        // 3]" before hashing. Duplicate ids stay in the string, and distinct id sets can share a
        // hash.
        Collections.sort(ids);
        int id = Arrays.toString(ids.toArray()).hashCode();
        LogUtil.log("下载", "单词列表生成的下载id = " + id);
        // The whole resource list goes to the manager fetched for that key, with null as the
        // second argument.
        DownloadManager2.getManager(id)
                .withTaskCleanup()
                .download(audioResources, null);
    }

    /**
     * 下载复习课件的单词
     */
    public static void downloadReciteAudio(List<ReciteWordEntity> wordEntities) {
        // Passing false keeps the network check.
        downloadReciteAudioWithFlag(wordEntities, false);
    }

    /**
     * 下载复习课件的单词
     */
    public static void downloadReciteAudioWithFlag(List<ReciteWordEntity> wordEntities, boolean isDownload) {

        // && binds tighter than ||, so the test reads (!isDownload && no network) || null ||
        // empty: true skips only the network check, and null or empty lists still return.
        if (!isDownload && !NetworkUtils2.isNetworkAvailable(OauthApplicationLike.getOauthApplicationContext()) || wordEntities == null || wordEntities.size() == 0) {
            return;
        }

        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<ResourceFileEn> audioResources = new ArrayList<>();
        for (ReciteWordEntity entity : wordEntities) {
            // A word adds its own audio URL and then each non-empty sentence audio URL, so one
            // word can add several resources.
            if (!TextUtils.isEmpty(entity.audio_url)) {
                ResourceFileEn audioResource = new ResourceFileEn();
                audioResource.type = 2;
                audioResource.id = 0;
                audioResource.url = entity.audio_url;
                audioResources.add(audioResource);
            }
            if (entity.sentence_audio_url != null && entity.sentence_audio_url.size() != 0) {
                for (int i = 0; i < entity.sentence_audio_url.size(); i++) {

                    if (!TextUtils.isEmpty(entity.sentence_audio_url.get(i))) {
                        ResourceFileEn audioResource = new ResourceFileEn();
                        audioResource.type = 2;
                        audioResource.id = 0;
                        audioResource.url = entity.sentence_audio_url.get(i);
                        audioResources.add(audioResource);
                    }
                }
            }
            // Unlike the other two methods, every word's id enters the key, including words that
            // added no resource.
            ids.add(entity.id);
        }
        // The id list may be non-empty here, yet without any URL nothing is downloaded.
        if (audioResources.size() == 0) {
            return;
        }

        Collections.sort(ids);
        int id = Arrays.toString(ids.toArray()).hashCode();
        LogUtil.log("下载", "单词列表生成的下载id = " + id);
        DownloadManager2.getManager(id)
                .withTaskCleanup()
                .download(audioResources, null);

    }

    /**
     * 下载单词搜索的单词
     */
    public static void downloadSearchAudio(List<SearchWordEntity> wordEntities) {
        if (!NetworkUtils2.isNetworkAvailable(OauthApplicationLike.getOauthApplicationContext()) || wordEntities == null || wordEntities.size() == 0) {
            return;
        }
        ArrayList<ResourceFileEn> audioResources = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        for (SearchWordEntity wordEntity : wordEntities) {
            if (!TextUtils.isEmpty(wordEntity.audio_url)) {
                ResourceFileEn audioResource = new ResourceFileEn();
                audioResource.type = 2;
                audioResource.id = 0;
                audioResource.url = wordEntity.audio_url;
                audioResources.add(audioResource);
                // material_id is the field that keys this download.
                ids.add(wordEntity.material_id);
            }
        }
        if (audioResources.size() == 0) {
            return;
        }
        Collections.sort(ids);
        int id = Arrays.toString(ids.toArray()).hashCode();
        LogUtil.log("下载", "单词列表生成的下载id = " + id);

        DownloadManager2.getManager(id)
                .withTaskCleanup()
                .download(audioResources, null);
    }


}
