/*
 * Downloads one textbook's catalog through a chain of server requests, stores it in local tables
 * and reports each stage as a GetInfoFinishEvent on the default EventBus. Loaders are shared per
 * parameter set through a static map, so repeated callers reuse one loader's loading flag and
 * progress. A load starts with request 104, and the version it returns is compared with the stored
 * one. Only when none is stored does the chain run 102 (resources), 101 (pages), 103 (contents)
 * and 104 again, whose second response writes everything through saveLocal. The response lists
 * live in fields between callbacks and are cleared once saving ends.
 */
package com.pelbelor.xxxx.aphone.util;

import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.dao.BookDownloadInfoDao;
import com.pelbelor.xxxx.aphone.dao.BookPageDao;
import com.pelbelor.xxxx.aphone.dao.BookPageDataDao;
import com.pelbelor.xxxx.aphone.dao.BookVersionDao;
import com.pelbelor.xxxx.aphone.dao.ContentDao;
import com.pelbelor.xxxx.aphone.dao.ResourceFileDao;
import com.pelbelor.xxxx.aphone.entity.BookDownloadInfoEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;
import com.pelbelor.xxxx.aphone.entity.BookVersionEntity;
import com.pelbelor.xxxx.aphone.entity.ContentEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.eventbus.GetInfoFinishEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import de.greenrobot.event.EventBus;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

/**
 * Every request it sends answers through onSuccess or onFailure, which tell the chain's stages
 * apart by request code.
 */
public class BookInfoLoader implements RequestCallback {

    private int gradeId;

    private int volume;

    private int bookType;

    private int bookId;

    private int exerciseType;

    private int subType;

    private int versionType;

    /**
     * Last percentage posted by the chain (10, 30, 66, 80, 90 or 100); load re-posts it while
     * loading is true.
     */
    private int progress;

    /**
     * Decides what a 104 response does: true compares the server version with the stored one,
     * false saves the downloaded data.
     */
    private boolean checkUpdate = true;

    /**
     * Set by refresh and update and cleared at each end of a chain (failure, no data, up to date,
     * update needed, saved); while set, load only re-posts progress.
     */
    private boolean loading = false;

    /**
     * Filled by the 104 response and written first in saveLocal.
     */
    private BookVersionEntity versionInfo;

    private ArrayList<ResourceFileEn> resourceFiles;

    private ArrayList<ContentEntity> contentList;

    private ArrayList<BookPageEntity> pageList;

    /**
     * Type-1 resources from the 102 response not yet matched to a page; matchImageSize removes
     * each one it uses.
     */
    private ArrayList<ResourceFileEn> imageResources;

    /**
     * Download record for this book; saveLocal sets its if_update to 0 and saves it.
     */
    private BookDownloadInfoEntity downloadInfo;

    /**
     * Created on the first getInstance and keyed by buildCacheKey; an entry is removed once its
     * load ends up to date or saved, so the next getInstance builds a fresh loader.
     */
    private static Map<String, BookInfoLoader> instances;

    /**
     * Private so loaders come only from getInstance and its shared map.
     */
    private BookInfoLoader(int gradeId, int volume, int bookType, int exerciseType,
            int subType, int versionType, int bookId) {
        this.gradeId = gradeId;
        this.volume = volume;
        this.bookType = bookType;
        this.bookId = bookId;
        this.exerciseType = exerciseType;
        this.subType = subType;
        this.versionType = versionType;
    }

    /**
     * Removes this book's rows from the resource, page, content and version tables, each filtered
     * by the five ids with business id 5; the download record is left in place. Runs before a full
     * download and after a failed save, so no partial book remains.
     */
    private void deleteLocal() {
        ResourceFileDao.getInstance().deleteBookResources(gradeId, volume, bookType, exerciseType,
                5, bookId);
        BookPageDao.getInstance().deleteBookPages(gradeId, volume, bookType, exerciseType,
                5, bookId);
        ContentDao.getInstance().deleteContent(gradeId, volume, bookType, exerciseType,
                5, bookId);
        BookVersionDao.getInstance().deleteBookVersion(gradeId, volume, bookType, exerciseType,
                5, bookId);
    }

    /**
     * saveLocal writes downloadInfo, so this must have run before the chain reaches saveLocal;
     * refresh() calls it, and load() starts through refresh().
     */
    private void ensureDownloadInfo() {
        downloadInfo = BookDownloadInfoDao.getInstance()
                .findDownloadInfo(gradeId, volume, bookType, exerciseType, 5,
                        bookId);
        // A new record is only held in memory here; saveLocal stores it.
        if (downloadInfo == null) {
            downloadInfo = new BookDownloadInfoEntity();
            downloadInfo.grade_id = gradeId;
            downloadInfo.volume = volume;
            downloadInfo.book_type = bookType;
            downloadInfo.exercise_type = exerciseType;
            downloadInfo.business_id = 5;
            downloadInfo.book_id = bookId;
        }
    }

    /**
     * 获取参数对应的加载器实例，没有时创建
     *
     * @param gradeId 年级Id
     * @param volume 学期
     * @param bookType 教材类型
     * @param exerciseType 课次
     * @param subType 子类型
     * @param versionType 版本类型
     * @param bookId 教材id
     * @return 加载器实例
     */
    public static BookInfoLoader getInstance(int gradeId, int volume, int bookType,
            int exerciseType, int subType, int versionType, int bookId) {
        String key = buildCacheKey(gradeId, volume, bookType, exerciseType, subType, versionType,
                bookId);
        if (instances == null) {
            instances = new HashMap<>();
        }
        // An existing loader is returned even in the middle of a load, so a second caller shares
        // its state and events.
        if (instances.get(key) != null) {
            return instances.get(key);
        }
        BookInfoLoader loader = new BookInfoLoader(gradeId, volume, bookType, exerciseType, subType,
                versionType, bookId);
        instances.put(key, loader);
        return loader;
    }

    /**
     * The weighted key without bookId that hasCache falls back to. Example: grade 3, volume 1,
     * bookType 2, exerciseType 1, subType 1, versionType 0 gives 3000 + 100 + 20 + 10000 = 13120.
     * exerciseType only counts when subType is non-zero.
     */
    private static int buildKeyPart(int gradeId, int volume, int bookType, int exerciseType,
            int subType, int versionType) {
        return gradeId * 1000 + volume * 100 + bookType * 10 + exerciseType * 10000 * subType
                + versionType * 100000;
    }

    // 实例缓存和接口缓存共用的键
    private static String buildCacheKey(int gradeId, int volume, int bookType,
            int exerciseType, int subType, int versionType, int bookId) {
        // Every parameter, in order and joined by "_", so no two parameter sets share a key; with
        // the example above and bookId 7 this is "3_1_2_1_1_0_7".
        return gradeId + "_" + volume + "_" + bookType + "_" + exerciseType + "_" + subType + "_"
                + versionType + "_" + bookId;
    }

    /**
     * Returns what StatisticsReporter.isApiExpiredWithFallbackKey reports for request code 104,
     * given the weighted key from buildKeyPart, the full string key and 0; clearCache marks the
     * same code and string key after each up-to-date check or successful save.
     */
    public static boolean hasCache(int gradeId, int volume, int bookType,
            int exerciseType, int subType, int versionType, int bookId) {
        return StatisticsReporter.isApiExpiredWithFallbackKey(
                104,
                buildKeyPart(gradeId, volume, bookType, exerciseType, subType, versionType),
                buildCacheKey(gradeId, volume, bookType, exerciseType, subType, versionType,
                        bookId),
                0);
    }


    /**
     * Only drops the map entry; a caller still holding this loader can keep using it, while
     * getInstance will create a new one.
     */
    private void removeFromCache() {
        if (instances != null) {
            instances.remove(buildCacheKey(gradeId, volume, bookType, exerciseType, subType,
                    versionType, bookId));
        }
    }

    /**
     * Collects the click data of all pages into one list and saves it in a single call; pages
     * whose click_data is null add nothing, and with no pages no save happens.
     */
    private void saveClickData() {
        ArrayList<BookPageDataEntity> dataList = new ArrayList<>();
        if (pageList == null || pageList.size() == 0) {
            return;
        }
        for (BookPageEntity page : pageList) {
            if (page.click_data != null) {
                dataList.addAll(page.click_data);
            }
        }
        BookPageDataDao.getInstance().saveOrUpdateAll(dataList);
    }

    /**
     * Stamps the book's ids and business id 5 onto each page, then copies its size from the
     * matching image resource. It relies on the 102 response having run groupResources first,
     * which leaves imageResources non-null even when empty.
     */
    private void fillPages() {
        if (pageList == null || pageList.size() == 0) {
            return;
        }
        for (BookPageEntity page : pageList) {
            page.grade_id = gradeId;
            page.volume = volume;
            page.book_type = bookType;
            page.exercise_type = exerciseType;
            page.business_id = 5;
            page.book_id = bookId;
            matchImageSize(page);
        }
    }

    /**
     * Clearing the old list keeps resources from an earlier run from matching this run's pages.
     */
    private void groupResources() {
        if (imageResources != null) {
            imageResources.clear();
        } else {
            imageResources = new ArrayList<>();
        }
        if (resourceFiles == null || resourceFiles.size() == 0) {
            return;
        }
        for (ResourceFileEn res : resourceFiles) {
            // Example: with gradeId 3, volume 1, bookType 2 and exerciseType 1 the name is
            // "book_3_1_2_1_5_" followed by the edition id; otherwise bookId 7 gives "book_7".
            if (OwnApplicationLike.isHYW()) {
                res.group_name = "book_" + gradeId + "_" + volume + "_" + bookType + "_"
                        + exerciseType + "_5_" + OwnApplicationLike.getEditionId();
            } else {
                res.group_name = "book_" + bookId;
            }
            if (res.type == 1) {
                imageResources.add(res);
            }
        }
    }

    /**
     * Linear search for the first image resource whose id equals page.image; its width and height
     * are copied and it is removed, so later searches scan less and each resource sizes at most
     * one page. Example: ids [4, 9] and page.image 9 size the page from 9 and leave [4]; a page
     * whose image id is absent keeps its size.
     */
    private void matchImageSize(BookPageEntity page) {
        if (page != null) {
            Iterator<ResourceFileEn> iterator = imageResources.iterator();
            while (iterator.hasNext()) {
                ResourceFileEn res = iterator.next();
                if (res.id == page.image) {
                    page.width = res.width;
                    page.height = res.height;
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * A DbException stops the remaining saves, so if_update is reset only when every earlier save
     * succeeded.
     *
     * @return false when a DbException stopped the saves
     */
    private boolean saveLocal() {
        boolean saved = true;
        try {
            BookVersionDao.getInstance().save(versionInfo);
            ResourceFileDao.getInstance().saveOrUpdateAll(resourceFiles);
            BookPageDao.getInstance().saveOrUpdateAll(pageList);
            saveClickData();
            ContentDao.getInstance().saveAll(contentList);
            // Reached only when every earlier save succeeded.
            downloadInfo.if_update = 0;
            BookDownloadInfoDao.getInstance().saveOrUpdate(downloadInfo);
        } catch (DbException e) {
            e.printStackTrace();
            // Removes whatever part of the book was already written, so the tables hold the whole
            // book or none of it; the download record stays.
            deleteLocal();
            saved = false;
        }
        // The downloaded data is dropped whether or not saving succeeded; a later attempt must run
        // the request chain again.
        pageList = null;
        versionInfo = null;
        imageResources = null;
        resourceFiles = null;
        contentList = null;
        return saved;
    }

    /**
     * 更新课本目录API缓存
     *
     * @param gradeId 年级Id
     * @param volume 学期
     * @param bookType 教材类型
     * @param exerciseType 课次
     * @param subType 子类型
     * @param versionType 版本类型
     * @param bookId 教材id
     */
    public static void clearCache(int gradeId, int volume, int bookType, int exerciseType,
            int subType, int versionType, int bookId) {
        // Marks request code 104 as called under the full string key, the same key hasCache
        // passes.
        StatisticsReporter.markApiCalledWithId(
                104,
                buildCacheKey(gradeId, volume, bookType, exerciseType, subType, versionType,
                        bookId));
    }

    @Override
    public void onFailure(Request2 req, String msg) {
        loading = false;
        GetInfoFinishEvent event = new GetInfoFinishEvent(gradeId, volume, bookType, exerciseType,
                GetInfoFinishEvent.State.FAILURE, 0);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onSuccess(Request2 req, AbsResult result) {
        // A null or unsuccessful result ends the chain this way whatever stage sent it.
        if (result == null || !result.getR()) {
            loading = false;
            GetInfoFinishEvent event = new GetInfoFinishEvent(gradeId, volume, bookType,
                    exerciseType, GetInfoFinishEvent.State.FAILURE, 0);
            EventBus.getDefault().post(event);
            return;
        }
        switch (req.getRequestCode()) {
            case 103:
                // Stage order and percentages: the 104 check, then 102 posts 30, 101 posts 66, 103
                // posts 80, and the final 104 posts 90 and 100.
                progress = 80;
                GetInfoFinishEvent event = new GetInfoFinishEvent(gradeId, volume, bookType,
                        exerciseType, GetInfoFinishEvent.State.LOADING, progress);
                EventBus.getDefault().post(event);
                contentList = (ArrayList<ContentEntity>) result.getT();
                for (ContentEntity content : contentList) {
                    // Every content gets business id 5, the same id deleteLocal and the other
                    // tables filter on.
                    content.business_id = 5;
                }
                // checkUpdate is false by now, so this 104 response takes the save branch.
                sendRequest(RequestFactory.create(104, gradeId, volume, bookType, exerciseType,
                        versionType, bookId));
                break;
            case 104:
                versionInfo = (BookVersionEntity) result.getT();
                // No version from the server ends the chain with NO_DATA and nothing is written.
                if (versionInfo == null) {
                    loading = false;
                    GetInfoFinishEvent progressEvent = new GetInfoFinishEvent(gradeId, volume,
                            bookType, exerciseType,
                            GetInfoFinishEvent.State.NO_DATA, 100);
                    EventBus.getDefault().post(progressEvent);
                    return;
                }
                versionInfo.book_id = bookId;
                if (checkUpdate) {
                    BookVersionEntity localVersion = BookVersionDao.getInstance()
                            .findBookVersionByBookId(gradeId, volume, bookType, exerciseType,
                                    5, bookId);
                    // Same publish_version as stored: nothing is downloaded, the chain ends with
                    // SUCCESS, request 104 is marked and this loader leaves the map.
                    if (localVersion != null && versionInfo.publish_version == localVersion
                            .publish_version) {
                        loading = false;
                        GetInfoFinishEvent successEvent = new GetInfoFinishEvent(gradeId, volume,
                                bookType, exerciseType, GetInfoFinishEvent.State.SUCCESS, 100);
                        EventBus.getDefault().post(successEvent);
                        clearCache(gradeId, volume, bookType, exerciseType, subType, versionType,
                                bookId);
                        removeFromCache();
                    } else if (localVersion == null) {
                        // Starts the full download; checkUpdate false makes the final 104 response
                        // save instead of compare, and loading stays true until that save.
                        deleteLocal();
                        BookVersionDao.getInstance()
                                .findBookVersionByBookId(gradeId, volume, bookType, exerciseType,
                                        5, 3);
                        sendRequest(RequestFactory
                                .create(102, gradeId, volume, bookType,
                                        exerciseType, versionType, bookId));
                        checkUpdate = false;
                        GetInfoFinishEvent progressEvent = new GetInfoFinishEvent(gradeId, volume,
                                bookType, exerciseType, GetInfoFinishEvent.State.LOADING, 10);
                        EventBus.getDefault().post(progressEvent);
                    } else {
                        // Versions differ: the chain stops with UPDATE at 10 and downloads
                        // nothing; the loader stays in the map, so update() can be called on it
                        // with downloadInfo already set.
                        loading = false;
                        GetInfoFinishEvent successEvent = new GetInfoFinishEvent(gradeId, volume,
                                bookType, exerciseType, GetInfoFinishEvent.State.UPDATE, 10);
                        EventBus.getDefault().post(successEvent);
                    }
                } else {
                    // The API is marked after a successful save, and loading clears only after
                    // SUCCESS is posted.
                    progress = 90;
                    GetInfoFinishEvent successEvent = new GetInfoFinishEvent(gradeId, volume,
                            bookType, exerciseType, GetInfoFinishEvent.State.LOADING, 90);
                    EventBus.getDefault().post(successEvent);
                    // A failed save posts FAILURE through onFailure and skips clearCache, so
                    // request 104 stays unmarked.
                    if (!saveLocal()) {
                        onFailure(req, null);
                        return;
                    }
                    clearCache(gradeId, volume, bookType, exerciseType, subType, versionType,
                            bookId);
                    progress = 100;
                    successEvent = new GetInfoFinishEvent(gradeId, volume, bookType, exerciseType,
                            GetInfoFinishEvent.State.SUCCESS, 100);
                    EventBus.getDefault().post(successEvent);
                    loading = false;
                    removeFromCache();
                }
                break;
            case 102:
                progress = 30;
                event = new GetInfoFinishEvent(gradeId, volume, bookType,
                        exerciseType, GetInfoFinishEvent.State.LOADING, progress);
                EventBus.getDefault().post(event);
                resourceFiles = (ArrayList<ResourceFileEn>) result.getT();
                // Grouping happens before request 101 is sent, so imageResources is ready when
                // fillPages sizes the pages.
                groupResources();
                sendRequest(RequestFactory
                        .create(101, gradeId, volume, bookType, exerciseType,
                                bookId));
                break;
            case 101:
                progress = 66;
                event = new GetInfoFinishEvent(gradeId, volume, bookType, exerciseType,
                        GetInfoFinishEvent.State.LOADING, progress);
                EventBus.getDefault().post(event);
                pageList = (ArrayList<BookPageEntity>) result.getT();
                fillPages();
                sendRequest(RequestFactory
                        .create(103, gradeId, volume, bookType, exerciseType,
                                bookId));
                break;
        }
    }

    /**
     * Responses come back to this loader's onSuccess or onFailure.
     */
    public void sendRequest(Request2 req) {
        RequestSender.send(req, this);
    }

    /**
     * 获取信息，正在加载时只回报当前进度，否则检查版本，本地没有时拉取
     */
    public void load() {
        // A running chain is not restarted; the caller gets the last progress now and later events
        // from that chain.
        if (loading) {
            // Progress 0 means no stage has posted yet, so nothing is re-posted.
            if (progress > 0) {
                GetInfoFinishEvent event = new GetInfoFinishEvent(gradeId, volume, bookType,
                        exerciseType, GetInfoFinishEvent.State.LOADING, progress);
                EventBus.getDefault().post(event);
            }
            return;
        }
        refresh();
    }

    /**
     * 重新检查版本，不判断是否正在加载
     */
    public void refresh() {
        // checkUpdate true makes the first 104 response compare versions; downloadInfo is loaded
        // before the request so saveLocal has it if the chain gets there.
        checkUpdate = true;
        loading = true;
        ensureDownloadInfo();
        sendRequest(RequestFactory
                .create(104, gradeId, volume, bookType, exerciseType,
                        versionType, bookId));
    }

    /**
     * 更新信息，不检查版本，删除本地数据后强制重新拉取
     */
    public void update() {
        // update does not load downloadInfo, so it depends on an earlier refresh on this loader,
        // as after an UPDATE event. It deletes local data and starts at 102; the chain's final 104
        // response saves because checkUpdate is false.
        checkUpdate = false;
        loading = true;
        deleteLocal();
        sendRequest(RequestFactory
                .create(102, gradeId, volume, bookType, exerciseType,
                        versionType, bookId));
    }
}
