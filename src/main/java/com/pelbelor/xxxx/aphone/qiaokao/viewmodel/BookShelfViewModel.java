/*
 * Drives a bookshelf screen. loadBookList, loadBooksByType and loadFamousPapers send requests
 * through executeRequest and publish their results into LiveData fields. Every failure, whether
 * transport or server-side, goes to resultLiveData as a Resource.error. Both book loaders put each
 * book's module ids into a fixed display priority before publishing. A second group of LiveData
 * fields holds the current filter selections; setupFilters and resetFilters seed them, and the
 * selected* fields alias the same objects. buildBookListRequest produces a unit-1 request, which
 * loadBookList routes to the private list and to ExerciseBookCache.
 */
package com.pelbelor.xxxx.aphone.qiaokao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.entity.ExamPaperVersionEntity;
import com.pelbelor.xxxx.aphone.common.entity.GradeInfoEntity;
import com.pelbelor.xxxx.aphone.common.util.ExerciseBookCache;
import com.pelbelor.xxxx.aphone.common.viewmodel.BaseViewModel;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.qiaokao.entity.BookTypeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.FamousPaperEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.FamousPaperReq;
import com.pelbelor.xxxx.aphone.qiaokao.entity.PaperVolumeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.QKBookInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SubjectEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.TypeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.VolumeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.poc.CoachingBookListRequest;
import com.pelbelor.xxxx.aphone.qiaokao.poc.FamousPaperListRequest;
import com.pelbelor.xxxx.aphone.qiaokao.poc.RecommendBookListRequest;
import com.pelbelor.xxxx.aphone.qiaokao.req.ReqCoachingBookListReq;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;

public class BookShelfViewModel extends BaseViewModel {

    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    public static final int TYPE_AI = 19;


    /**
     * Maps a module id to its display label. 11 and 1001 share one label, and 1001 is the id the
     * book loaders append for books with if_has_ai_book == 1; any id not listed gets "其他".
     */
    public static String getModuleName(int moduleId) {
        switch (moduleId) {
            case 1:
                return "点读";
            case 5:
                return "电子书";
            case 8:
                return "答案";
            case 6:
                return "听力";
            case 12:
                return "听说训练";
            case 13:
                return "配套音频";
            case 9:
                return "重难点视频";
            case 1001:
            case 11:
                return "数字教辅";
            default:
                return "其他";
        }
    }

    /**
     * Receives unit-1 results from loadBookList and is reachable only through
     * getBookListLiveData(1).
     */
    private MutableLiveData<List<QKBookInfo>> privateBookList = new MutableLiveData<>();

    /**
     * Public list fed only by loadBooksByType; loadBookList never writes here, since its results
     * go to privateBookList or otherBookList.
     */
    public MutableLiveData<List<QKBookInfo>> bookList = new MutableLiveData<>();

    /**
     * Receives loadBookList results for every unitId other than 1.
     */
    private MutableLiveData<List<QKBookInfo>> otherBookList = new MutableLiveData<>();


    /**
     * Latest page returned by loadFamousPapers; each response replaces the previous value instead
     * of appending to it.
     */
    public MutableLiveData<List<FamousPaperEntity>> famousPapers = new MutableLiveData<>();


    /*===== 公共分类数据源 =====*/
    // 学科
    public MutableLiveData<SubjectEntity> subject = new MutableLiveData<>();
    //学期分册（年级）
    public MutableLiveData<GradeVolumeEntity> gradeVolume = new MutableLiveData<>();

    // 学期
    public MutableLiveData<VolumeEntity> volume = new MutableLiveData<>();

    // 一级分类
    public MutableLiveData<TypeEntity> type = new MutableLiveData<>();

    /**
     * Book type filter, set to id 0 "全部类型" by both setupFilters and resetFilters.
     */
    public MutableLiveData<BookTypeEntity> bookType = new MutableLiveData<>();
    // 二级分类
    public MutableLiveData<TypeEntity> typeSecond = new MutableLiveData<>();

    // 三级分类
    public MutableLiveData<TypeEntity> typeThird = new MutableLiveData<>();


    // 教材版本
    public MutableLiveData<ExamPaperVersionEntity> examPaperVersion = new MutableLiveData<>();

    // 年级
    public MutableLiveData<GradeInfoEntity> gradeInfo = new MutableLiveData<>();

    // 学期册别
    public MutableLiveData<PaperVolumeEntity> paperVolume = new MutableLiveData<>();

    // 图书教辅列表请求体
    public MutableLiveData<ReqCoachingBookListReq> bookListRequest = new MutableLiveData<>();

    /*===== 名校试卷筛选: the same filters under the names the paper page reads (see resetFilters) =====*/
    public MutableLiveData<SubjectEntity> selectedSubject = subject;
    /**
     * Each selected* field is the same MutableLiveData instance as its counterpart, not a copy, so
     * a value set through either name reaches observers of both; reassigning either field would
     * break that link.
     */
    public MutableLiveData<GradeInfoEntity> selectedGrade = gradeInfo;
    public MutableLiveData<PaperVolumeEntity> selectedTerm = paperVolume;
    public MutableLiveData<TypeEntity> selectedPaperType = typeSecond;
    public MutableLiveData<TypeEntity> selectedProvince = typeThird;
    public MutableLiveData<ExamPaperVersionEntity> selectedEdition = examPaperVersion;

    // 名校试卷当前页
    public MutableLiveData<PageInfo> pageInfo = new MutableLiveData<>();

    /**
     * Carries the page number of the most recent loadFamousPapers call; it is set before the
     * request is sent, so it shows the requested page even when that request fails.
     */
    public static class PageInfo {
        public int pageNo;

        public PageInfo(int pageNo) {
            this.pageNo = pageNo;
        }
    }


    // 请求图书教辅列表数据
    public void loadBookList(final ReqCoachingBookListReq req) {
        // Unit 1 is fetched as one large page of 500 and other units in pages of 30; req itself is
        // mutated, so the caller's object keeps the new pageSize.
        if (req.unitId != 1) {
            req.pageSize = 30;
        } else {
            req.pageSize = 500;
        }

        // setValue, unlike the postValue calls in the callbacks, must run on the main thread, so
        // loadBookList must be called from it; bookListRequest then holds the exact request sent,
        // pageSize included.
        bookListRequest.setValue(req);
        // Transport failures and responses with getR() false both end in resultLiveData, and in
        // either case no book list LiveData is updated.
        executeRequest(new CoachingBookListRequest().buildRequest(req), new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String msg) {
                resultLiveData.postValue(Resource.error(msg, null));
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    List<QKBookInfo> bookList = (List<QKBookInfo>) result.getT();
                    //获取到模块顺序
                    List<Integer> moduleList;
                    if (bookList != null) {
                        for (int i = 0; i < bookList.size(); i++) {
                            QKBookInfo info = bookList.get(i);
                            // Only unit-1 lists hide the divider, and only on their last item.
                            if (req.unitId == 1 && i == bookList.size() - 1) {
                                info.showDivider = false;
                            }
                            // A fresh moduleList is made for every book, even when module_id_list
                            // is empty, so the AI entry added below can be its only entry.
                            moduleList = new ArrayList<>();
                            // Each pass of the inner loop moves at most one id, the first present
                            // in the order 5, 8, 6, 12, 9, 11, 1, 13, from module_id_list into
                            // moduleList. It runs once per original entry, so all known ids get
                            // moved. Example: [1, 8, 5, 7] gives moduleListOrder [5, 8, 1] and
                            // leaves [7] in module_id_list. The (Integer) casts select
                            // remove(Object); an int would remove by index. A duplicated id is
                            // moved twice, one occurrence per pass.
                            if (info.module_id_list != null && info.module_id_list.size() > 0) {
                                List<Integer> moduleIdList = info.module_id_list;
                                int length = moduleIdList.size();
                                for (int j = 0; j < length; j++) {
                                    if (moduleIdList.contains(5)) {  //电子书
                                        moduleList.add(5);
                                        moduleIdList.remove((Integer) 5);
                                    } else if (moduleIdList.contains(8)) {//答案
                                        moduleList.add(8);
                                        moduleIdList.remove((Integer) 8);
                                    } else if (moduleIdList.contains(6)) {//听力
                                        moduleList.add(6);
                                        moduleIdList.remove((Integer) 6);
                                    } else if (moduleIdList.contains(12)) {//听说训练
                                        moduleList.add(12);
                                        moduleIdList.remove((Integer) 12);
                                    } else if (moduleIdList.contains(9)) {//重难点视频
                                        moduleList.add(9);
                                        moduleIdList.remove((Integer) 9);
                                    } else if (moduleIdList.contains(11)) {//数字教辅
                                        moduleList.add(11);
                                        moduleIdList.remove((Integer) 11);
                                    } else if (moduleIdList.contains(1)) {//点读
                                        moduleList.add(1);
                                        moduleIdList.remove((Integer) 1);
                                    } else if (moduleIdList.contains(13)) {//配套音频
                                        moduleList.add(13);
                                        moduleIdList.remove((Integer) 13);
                                    }
                                }
                                info.moduleListOrder = moduleList;
                            }

                            // A book with if_has_ai_book == 1 gets 1001 appended after its ordered
                            // modules; with no module ids at all, its order is just [1001]. A book
                            // with neither keeps whatever moduleListOrder it arrived with.
                            if (info.if_has_ai_book == 1) {
                                moduleList.add(1001);
                                info.moduleListOrder = moduleList;
                            }
                        }
                    }

                    // For unit 1 the cache is marked loaded even when the list is null or empty,
                    // but its stored list is replaced only by a non-empty one, so an empty
                    // response keeps the earlier books.
                    if (req.unitId == 1) {
                        ExerciseBookCache instance = ExerciseBookCache.INSTANCE;

                        instance.setLoaded(true);

                        if (bookList != null && !bookList.isEmpty()) {
                            instance.setQkBookList(bookList);
                        }
                    }
                    // Publishes the list even when it is null: to privateBookList for unit 1,
                    // otherwise to otherBookList.
                    getBookListLiveData(req.unitId).postValue(bookList);

                } else {
                    resultLiveData.postValue(Resource.error(result.getMsg(), null));
                }
            }
        });
    }


    // 请求图书教辅列表数据（名校试题系列）
    public void loadFamousPapers(final FamousPaperReq req) {
        // Recorded with setValue before the request goes out, so this method must be called on the
        // main thread.
        pageInfo.setValue(new PageInfo(req.page_no));
        executeRequest(new FamousPaperListRequest().buildRequest(req), new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String msg) {
                resultLiveData.postValue(Resource.error(msg, null));
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    List<FamousPaperEntity> infos = (List<FamousPaperEntity>) result.getT();
                    famousPapers.postValue(infos);
                } else {
                    resultLiveData.postValue(Resource.error(result.getMsg(), null));
                }
            }
        });
    }


    // 请求图书教辅列表数据（系统推荐）
    public void loadBooksByType(int listType) {
        // Applies the same module reordering and AI entry as loadBookList, but without the divider
        // rule or the cache update; results go to the public bookList field.
        executeRequest(new RecommendBookListRequest().buildRequest(listType), new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String msg) {
                resultLiveData.postValue(Resource.error(msg, null));
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    List<QKBookInfo> bookList = (List<QKBookInfo>) result.getT();
                    //获取到模块顺序
                    List<Integer> moduleList;
                    if (bookList != null) {
                        for (int i = 0; i < bookList.size(); i++) {
                            QKBookInfo info = bookList.get(i);
                            moduleList = new ArrayList<>();
                            if (info.module_id_list != null && info.module_id_list.size() > 0) {
                                List<Integer> moduleIdList = info.module_id_list;
                                int length = moduleIdList.size();
                                for (int j = 0; j < length; j++) {
                                    if (moduleIdList.contains(5)) {  //电子书
                                        moduleList.add(5);
                                        moduleIdList.remove((Integer) 5);
                                    } else if (moduleIdList.contains(8)) {//答案
                                        moduleList.add(8);
                                        moduleIdList.remove((Integer) 8);
                                    } else if (moduleIdList.contains(6)) {//听力
                                        moduleList.add(6);
                                        moduleIdList.remove((Integer) 6);
                                    } else if (moduleIdList.contains(12)) {//听说训练
                                        moduleList.add(12);
                                        moduleIdList.remove((Integer) 12);
                                    } else if (moduleIdList.contains(9)) {//重难点视频
                                        moduleList.add(9);
                                        moduleIdList.remove((Integer) 9);
                                    } else if (moduleIdList.contains(11)) {//数字教辅
                                        moduleList.add(11);
                                        moduleIdList.remove((Integer) 11);
                                    } else if (moduleIdList.contains(1)) {//点读
                                        moduleList.add(1);
                                        moduleIdList.remove((Integer) 1);
                                    } else if (moduleIdList.contains(13)) {//配套音频
                                        moduleList.add(13);
                                        moduleIdList.remove((Integer) 13);
                                    }
                                }
                                info.moduleListOrder = moduleList;
                            }
                            if (info.if_has_ai_book == 1) {
                                moduleList.add(1001);
                                info.moduleListOrder = moduleList;
                            }
                        }
                    }

                    // The qualified name is needed because the local bookList shadows the field.
                    BookShelfViewModel.this.bookList.postValue(bookList);
                } else {
                    resultLiveData.postValue(Resource.error(result.getMsg(), null));
                }
            }
        });

    }


    /**
     * Seeds the bookshelf filters. podiumType 30002, 30004 and 30005 get the subject label "全部学科",
     * and every other value gets "黔教特色". Grade and volume ids come from UserPeriodHelper, and each
     * category filter is set to id 0. gradeInfo, paperVolume and examPaperVersion are left
     * untouched.
     */
    public void setupFilters(int podiumType) {
        String subjectName = podiumType == 30002 ||
                podiumType == 30004 ||
                podiumType == 30005
                ? "全部学科" : "黔教特色";
        subject.setValue(new SubjectEntity(0, subjectName));

        GradeVolumeEntity entity = new GradeVolumeEntity(UserPeriodHelper.getGradeId(), UserPeriodHelper.getVolumeId());
        gradeVolume.setValue(entity);
        // The volume filter uses id -1 for its catch-all entry, unlike the id 0 used by the other
        // filters.
        volume.setValue(new VolumeEntity(-1, "上下册"));
        type.setValue(new TypeEntity(0, "全部类别"));
        bookType.setValue(new BookTypeEntity(0, "全部类型"));
        typeSecond.setValue(new TypeEntity(0, "全部"));
        typeThird.setValue(new TypeEntity(0, "全部"));
    }


    /**
     * Resets the filters the paper page reads through the selected* aliases. Grade and term come
     * from UserPeriodHelper, with names from Constants, the edition is id 0, and subject gets the
     * label "学科" rather than the one setupFilters chooses. gradeVolume and volume are left
     * unchanged, and every setValue here requires the main thread.
     */
    public void resetFilters() {
        subject.setValue(new SubjectEntity(0, "学科"));

        GradeInfoEntity gradeInfoEntity = new GradeInfoEntity();
        gradeInfoEntity.grade_id = UserPeriodHelper.getGradeId();
        gradeInfoEntity.grade_name = Constants.getGradeName(gradeInfoEntity.grade_id);
        gradeInfo.setValue(gradeInfoEntity);

        int term = UserPeriodHelper.getTermId();
        PaperVolumeEntity paperVolumeEntity = new PaperVolumeEntity();
        paperVolumeEntity.id = term;
        paperVolumeEntity.name = Constants.getSemesterName(term);
        paperVolume.setValue(paperVolumeEntity);

        type.setValue(new TypeEntity(0, "全部类别"));
        bookType.setValue(new BookTypeEntity(0, "全部类型"));
        typeSecond.setValue(new TypeEntity(0, "全部"));
        typeThird.setValue(new TypeEntity(0, "全部"));

        ExamPaperVersionEntity examPaperVersionEntity = new ExamPaperVersionEntity();
        examPaperVersionEntity.id = 0;
        examPaperVersionEntity.name = "教材版本";
        examPaperVersion.setValue(examPaperVersionEntity);
    }


    /**
     * Builds the default request. Its unitId of 1 makes loadBookList use pageSize 500, post to
     * privateBookList and update ExerciseBookCache; subjectId is filled from
     * UserPeriodHelper.getVolumeId().
     */
    public ReqCoachingBookListReq buildBookListRequest() {
        ReqCoachingBookListReq req = new ReqCoachingBookListReq();
        req.pageNo = 0;
        req.sortType = 0;
        req.grade = -1;
        req.semester = 0;
        req.unitId = 1;
        req.stageId = 0;
        req.subjectId = UserPeriodHelper.getVolumeId();

        return req;
    }

    /**
     * Single routing point for loadBookList results; both lists are private, so observers for unit
     * 1 and for other units must get their LiveData here.
     */
    public MutableLiveData<List<QKBookInfo>> getBookListLiveData(int unitId) {
        if (unitId != 1) {
            return otherBookList;
        } else {
            return privateBookList;
        }
    }
}
