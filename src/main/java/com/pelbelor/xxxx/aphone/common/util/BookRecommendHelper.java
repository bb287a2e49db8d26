/*
 * Makes sure a subject has a confirmed textbook before the caller's next step runs, and caches
 * that fact per user and subject. ensureBookSelected checks two HawkCache entries; when either is
 * missing it sends a study-record request built from the stored book info. RecommendCheckCallback
 * then either caches the server's book and continues, or shows a recommendation dialog whose
 * RecommendDialogCallback can submit the choice through submitRecommendBook. submitRecommendBook
 * writes the same two cache entries, so a later ensureBookSelected for that subject continues at
 * once without a request.
 */
package com.pelbelor.xxxx.aphone.common.util;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.common.entity.ReqStudyRecordEntity;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;
import com.pelbelor.xxxx.aphone.entity.StudyRecordEntity;
import com.pelbelor.xxxx.aphone.entity.SubmitSubjectsBooksEntity;
import com.pelbelor.xxxx.aphone.entity.SubmitSubjectsBooksItemEntity;
import com.pelbelor.xxxx.aphone.entity.SubmitSubjectsInfoItemEntity;
import com.pelbelor.xxxx.aphone.qiaokao.BookSelectActivity;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.ArrayList;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

/**
 * 选择教材
 */

public class BookRecommendHelper {
    /**
     * Values for the type field of study-record requests; both requests built in this class send
     * FLAG_OFF.
     */
    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;

    /**
     * Calls HawkCache.contains on both per-subject keys for subject ids 0 through 49 and discards
     * the answers, so its only effects are those of the lookups themselves; building each key also
     * reads the current user's id.
     */
    public static void preloadSubjectCaches() {
        for (int i = 0; i < 50; i++) {
            HawkCache.contains(subjectIsSetBookCacheKey(i));
            HawkCache.contains(subjectCourseIdCacheKey(i));
        }
    }

    /**
     * Copies the stored book info for the subject into a new RecommendBookEntity; edition_name
     * goes to edition_version_name, course_type is looked up from the subject id, and book_id is
     * left unset.
     */
    public static RecommendBookEntity buildRecommendBook(int subjectId) {
        NewUserBookInfoEntity bookInfoEntity = OwnApplicationLike.getBook(subjectId);

        RecommendBookEntity book = new RecommendBookEntity();
        book.book_type = bookInfoEntity.book_type;
        book.edition_id = bookInfoEntity.edition_id;
        book.edition_version_name = bookInfoEntity.edition_name;
        book.grade_id = bookInfoEntity.grade_id;
        book.subject_id = subjectId;
        book.volume = bookInfoEntity.volume;

        book.course_type = Constants.getSubjectCode(subjectId);

        return book;
    }

    /**
     * Key for the cached book id of one subject for the current user, e.g. user 42 and subject 3
     * give "getSubjectCourseIdCacheKey42,3"; the comma keeps user 4 with subject 23 from producing
     * the same key.
     */
    public static String subjectCourseIdCacheKey(int subjectId) {
        return "getSubjectCourseIdCacheKey" + OwnApplicationLike.getUserInfo().user_id + "," + subjectId;
    }

    /**
     * Same layout as subjectCourseIdCacheKey with its own prefix, holding whether the subject's
     * book is marked as set.
     */
    public static String subjectIsSetBookCacheKey(int subjectId) {
        return "getSubjectIsSetBookCacheKey" + OwnApplicationLike.getUserInfo().user_id + "," + subjectId;
    }

    public static void ensureBookSelected(final int subjectId, ContinueCallback callback) {
        final NewUserBookInfoEntity bookInfoEntity = OwnApplicationLike.getBook(subjectId);

        // Both entries must be present: the flag alone, or a cached book id alone, still triggers
        // the server check.
        boolean isSetBook = HawkCache.getOrDefault(subjectIsSetBookCacheKey(subjectId), Boolean.FALSE);
        Object obj = HawkCache.getOrDefault(subjectCourseIdCacheKey(subjectId), null);
        if (!isSetBook || obj == null) {
            // The request names the stored edition, grade and volume with no book or catalog
            // chosen yet (both 0); RecommendCheckCallback handles the answer and may cache,
            // continue or show the dialog.
            ReqStudyRecordEntity studyRecordEntity = new ReqStudyRecordEntity();
            studyRecordEntity.book_type = bookInfoEntity.book_type;
            studyRecordEntity.type = FLAG_OFF;
            studyRecordEntity.subject_id = subjectId;
            studyRecordEntity.catalog_id = 0;
            studyRecordEntity.book_id = 0;
            studyRecordEntity.edition_id = bookInfoEntity.edition_id;
            studyRecordEntity.grade_id = bookInfoEntity.grade_id;
            studyRecordEntity.volume = bookInfoEntity.volume;

            Request2 r = RequestFactory.createRequest(776, studyRecordEntity);
            RequestSender.send(r, new RecommendCheckCallback(subjectId, callback));
        } else {
            // The subject was already confirmed for this user, so the continuation runs directly
            // on the calling thread with no request.
            if (callback != null) {
                callback.onContinue();
            }
        }
    }

    /**
     * Sends the same request as ensureBookSelected but ignores the cache and if_first; a true
     * result with recommendation data opens BookSelectActivity, and nothing is cached or continued
     * here.
     */
    public static void openRecommendBookSelect(final int subjectId) {
        NewUserBookInfoEntity bookInfoEntity = OwnApplicationLike.getBook(subjectId);

        ReqStudyRecordEntity studyRecordEntity = new ReqStudyRecordEntity();
        studyRecordEntity.book_type = bookInfoEntity.book_type;
        studyRecordEntity.type = FLAG_OFF;
        studyRecordEntity.subject_id = subjectId;
        studyRecordEntity.catalog_id = 0;
        studyRecordEntity.book_id = 0;
        studyRecordEntity.edition_id = bookInfoEntity.edition_id;
        studyRecordEntity.grade_id = bookInfoEntity.grade_id;
        studyRecordEntity.volume = bookInfoEntity.volume;

        Request2 r = RequestFactory.createRequest(776, studyRecordEntity);
        RequestSender.send(r, new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    StudyRecordEntity entity = (StudyRecordEntity) result.getT();

                    if (entity != null && entity.recommend_info != null) {
                        BookSelectActivity.start(OauthApplicationLike.getInstance(), entity.recommend_info, 3);
                    }
                }
            }

            @Override
            public void onFailure(Request2 request, String error) {

            }
        });
    }

    /**
     * Saves the chosen book as one record item and one student info item carrying the same book
     * fields, via request 782. Only a true result refreshes the user, marks the subject as set,
     * caches entity.book_id and then continues; the cache keys use the subjectId argument, not
     * entity.subject_id.
     */
    static void submitRecommendBook(final RecommendBookEntity entity, final int subjectId, final ContinueCallback callback) {
        SubmitSubjectsBooksEntity submitSubjectsBooksEntity = new SubmitSubjectsBooksEntity();
        List<SubmitSubjectsBooksItemEntity> record = new ArrayList<SubmitSubjectsBooksItemEntity>();
        List<SubmitSubjectsInfoItemEntity> student_info_req_ens = new ArrayList<SubmitSubjectsInfoItemEntity>();
        submitSubjectsBooksEntity.record = record;
        submitSubjectsBooksEntity.student_info_req_ens = student_info_req_ens;
        SubmitSubjectsBooksItemEntity booksItemEntity = new SubmitSubjectsBooksItemEntity();
        booksItemEntity.business_id = 5;
        booksItemEntity.book_id = entity.book_id;
        booksItemEntity.book_type = entity.book_type;
        booksItemEntity.subject_id = entity.subject_id;
        booksItemEntity.edition_id = entity.edition_id;
        booksItemEntity.grade_id = entity.grade_id;
        booksItemEntity.volume = entity.volume;
        record.add(booksItemEntity);
        SubmitSubjectsInfoItemEntity infoItemEntity = new SubmitSubjectsInfoItemEntity();
        infoItemEntity.book_type = entity.book_type;
        infoItemEntity.business_id = 5;
        infoItemEntity.edition_id = entity.edition_id;
        infoItemEntity.general_grade = 1;
        infoItemEntity.grade_id = entity.grade_id;
        infoItemEntity.subject_id = entity.subject_id;
        infoItemEntity.volume = entity.volume;
        student_info_req_ens.add(infoItemEntity);
        Request2 request2 = RequestFactory.createRequest(782, submitSubjectsBooksEntity);
        RequestSender.send(request2, new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    UserDataLoader.fetchUser();
                    HawkCache.put(subjectIsSetBookCacheKey(subjectId), Boolean.TRUE);
                    HawkCache.put(subjectCourseIdCacheKey(subjectId), entity.book_id);
                    if (callback != null) {
                        callback.onContinue();
                    }
                }
            }

            @Override
            public void onFailure(Request2 request, String error) {

            }
        });
    }

    /**
     * Continuation run once a subject's book is confirmed: from the cache, from the server's
     * if_first answer, or after a submitted choice succeeds.
     */
    public interface ContinueCallback {
        void onContinue();
    }
}
