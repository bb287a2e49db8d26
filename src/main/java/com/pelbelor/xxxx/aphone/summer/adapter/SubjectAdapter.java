/*
 * Binds one summer-study subject card per IconDetail3Bean: a subject icon chosen by
 * course_type_id, the edition name, and a nested three-column grid of feature tiles drawn by
 * SubjectContentAdapter. Each bind also sends a request keyed by the course type. Its result
 * updates the bean's edition data, shows or hides the arrow and refreshes the name while the
 * holder still shows that bean, and saves the edition id in preferences per subject and user.
 * Tapping a tile checks lock and membership, then reads grade and volume from the user's English
 * book and edition and book type from those preferences, and opens a web page, a jump-op target or
 * a native screen.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.StrokeOrderActivity;
import com.pelbelor.xxxx.aphone.common.entity.IconDetail3Bean;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.activity.course.UnitPartListActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.zhltime.ZHLBookListActivity;
import com.pelbelor.xxxx.aphone.entity.BookGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateListActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;

import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.JsonHp;
import zhl.common.utils.PreferenceUtil;

public class SubjectAdapter extends BaseQuickAdapter<IconDetail3Bean, BaseViewHolder> {

    /**
     * Kept for the adapter's whole lifetime and used as the context for preferences, membership
     * dialogs and every screen started from a tile tap.
     */
    private FragmentActivity activity;
    /**
     * Shared by all cards and written only in the tile click handler, from the last English entry
     * in userInfo.books; if no such entry exists, the value from an earlier tap stays, or 0 before
     * any tap.
     */
    private int gradeId;
    private int volumeId;

    public SubjectAdapter(FragmentActivity activity) {
        super(R.layout.item_happy_summer_subject);
        this.activity = activity;
    }

    @Override

    protected void convert(BaseViewHolder helper, IconDetail3Bean iconDetail3Bean) {
        // Course types 1, 2 and 3 pick the math, English and Chinese images; any other value
        // leaves the ImageView's current image unchanged.
        ImageView iv_subject = helper.getView(R.id.iv_subject);
        switch (iconDetail3Bean.course_type_id) {
            case 1:
                iv_subject.setImageResource(R.drawable.happy_summer_math);
                break;
            case 2:
                iv_subject.setImageResource(R.drawable.happy_summer_english);
                break;
            case 3:
                iv_subject.setImageResource(R.drawable.happy_summer_chinese);
                break;
        }
        helper.setText(R.id.tv_book, iconDetail3Bean.edition_name);
        // The tag records which bean this holder shows now, so the asynchronous callback below can
        // tell whether the holder was rebound to another item before the response arrived.
        helper.itemView.setTag(R.id.iv_subject, iconDetail3Bean);

        // Sent on every bind. The callback writes into the bean, and into the holder captured here
        // only while it still shows this bean.
        RequestSender.send(RequestFactory.create(222, iconDetail3Bean.course_type_id), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request2, AbsResult absResult) {
                // The result is cast to the edition list for this course type; its size decides
                // both the arrow and how the bean's edition is updated.
                List<BookGradeVolumeEntity> bookGradeVolumeEntity = (List<BookGradeVolumeEntity>) absResult.getT();
                iconDetail3Bean.edition_size = bookGradeVolumeEntity.size();
                boolean stillBound = helper.itemView.getTag(R.id.iv_subject) == iconDetail3Bean;
                if (stillBound) {
                    // setGone shows the arrow only when there are two or more editions and hides
                    // it otherwise, including when the list is empty.
                    helper.setGone(R.id.iv_arrow, iconDetail3Bean.edition_size > 1);
                }
                // With any count other than one, including zero, the whole list is stored on the
                // bean and the name is taken from the entry that matches both edition_id and
                // book_type; if nothing matches, the old name stays. For example, a bean with
                // edition_id 5 and book_type 2 and entries (5,1) and (5,2) takes the name of the
                // second entry. With exactly one entry, that entry's id and name replace the
                // bean's.
                if (iconDetail3Bean.edition_size != 1) {
                    iconDetail3Bean.bookGradeVolumeEntityList = bookGradeVolumeEntity;
                    for (int i = 0; i < bookGradeVolumeEntity.size(); i++) {
                        if (iconDetail3Bean.edition_id == bookGradeVolumeEntity.get(i).edition_id && iconDetail3Bean.book_type == bookGradeVolumeEntity.get(i).book_type) {
                            iconDetail3Bean.edition_name = bookGradeVolumeEntity.get(i).edition_name;
                            break;
                        }
                    }
                } else {
                    iconDetail3Bean.edition_id = bookGradeVolumeEntity.get(0).edition_id;
                    iconDetail3Bean.edition_name = bookGradeVolumeEntity.get(0).edition_name;
                }
                // The bean is updated even when the holder now shows another item, so the next
                // bind of this bean starts with the new name.
                if (stillBound) {
                    helper.setText(R.id.tv_book, iconDetail3Bean.edition_name);
                }
                // The edition id is stored under the same per-subject, per-user key that the tile
                // click handler reads, so a fetched edition feeds later taps. Course types other
                // than math, English and Chinese are not stored.
                UserEntity userInfo = OwnApplicationLike.getUserInfo();
                if (iconDetail3Bean.course_type_id == SubjectEnum.MATH.getSubjectId()) {
                    PreferenceUtil.put(activity, "KEY_HOMEPAGE_VC_EDITION_ID_FOR_MATH" + userInfo.user_id, iconDetail3Bean.edition_id);
                } else if (iconDetail3Bean.course_type_id == SubjectEnum.ENGLISH.getSubjectId()) {
                    PreferenceUtil.put(activity, "KEY_HOMEPAGE_VC_EDITION_ID_FOR_EN" + userInfo.user_id, iconDetail3Bean.edition_id);
                } else if (iconDetail3Bean.course_type_id == SubjectEnum.CHINESE.getSubjectId()) {
                    PreferenceUtil.put(activity, "KEY_HOMEPAGE_VC_EDITION_ID_FOR_CN" + userInfo.user_id, iconDetail3Bean.edition_id);
                }

            }

            // On failure the arrow and name keep whatever this bind set, and the bean is left
            // unchanged.
            @Override
            public void onFailure(Request2 request2, String s) {

            }
        });
        // Each tile gets the card's course type, so the click handler can choose the subject from
        // the tile alone.
        for (int i = 0; i < iconDetail3Bean.detail.size(); i++) {
            iconDetail3Bean.detail.get(i).course_type_id = iconDetail3Bean.course_type_id;
        }
        helper.setText(R.id.tv_subject1, iconDetail3Bean.title);
        // Taps on the book name and the arrow go to this adapter's child-click listener, which the
        // owner of the adapter sets.
        helper.addOnClickListener(R.id.tv_book);
        helper.addOnClickListener(R.id.iv_arrow);
        RecyclerView rv_subject_content = helper.getView(R.id.rv_subject_content);
        // A new layout manager and SubjectContentAdapter are created on every bind, so the grid
        // always reflects the current bean's detail list.
        rv_subject_content.setLayoutManager(new GridLayoutManager(activity, 3));
        rv_subject_content.setFocusableInTouchMode(false);
        rv_subject_content.setNestedScrollingEnabled(false);
        final SubjectContentAdapter subjectContentAdapter = new SubjectContentAdapter();
        subjectContentAdapter.setNewData(iconDetail3Bean.detail);
        rv_subject_content.setAdapter(subjectContentAdapter);
        subjectContentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, and the tap is then
                // ignored.
                IconDetail3Bean.DetailBean data = subjectContentAdapter.getItem(position);
                if (data == null) {
                    return;
                }
                int subjectId = data.course_type_id;
                // 带锁的提示
                if (data.lock > 1) {
                    // Locked tiles (lock above 1) need a dialog title. It comes from op_name in
                    // the parsed jump_op, else op_type as text, else the tile title, else the
                    // placeholder. For example, jump_op parsed with op_type 12 and an empty
                    // op_name gives the title "12", and a parse failure keeps the placeholder.
                    JumpOpEntity jumpOpEntity = null;
                    String title = "no title";
                    if (!android.text.TextUtils.isEmpty(data.jump_op)) {
                        try {
                            jumpOpEntity = JsonHp.getGson().fromJson(data.jump_op, JumpOpEntity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (jumpOpEntity != null) {
                            title = String.valueOf(jumpOpEntity.op_type);
                            if (!android.text.TextUtils.isEmpty(jumpOpEntity.op_name)) {
                                title = jumpOpEntity.op_name;
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(data.title)) {
                            title = data.title;
                        }
                    }
                    // For subjects 1 to 3, a user without membership for data.period sees that
                    // subject's dialog and the tap stops here. With membership, or for any other
                    // subject id, the tap falls through to navigation.
                    switch (subjectId) {
                        case 1:
                            if (!MembershipUtil.hasVipForType(data.period)) {
                                MembershipDialogs.showMathMemberDialog(activity, false, title, data.period);
                                return;
                            }
                            break;
                        case 2:
                            if (!MembershipUtil.hasVipForType(data.period)) {
                                MembershipDialogs.showEnglishMemberDialog(activity, false, title, data.period);
                                return;
                            }
                            break;
                        case 3:
                            if (!MembershipUtil.hasVipForType(data.period)) {
                                MembershipDialogs.showChineseMemberDialog(activity, false, title, data.period);
                                return;
                            }
                            break;
                    }
                }

                UserEntity userInfo = OwnApplicationLike.getUserInfo();
                // Every English entry overwrites the previous one, so the last matching book in
                // the list wins.
                if (userInfo.books != null) {
                    for (NewUserBookInfoEntity book1 : userInfo.books) {
                        if (SubjectEnum.ENGLISH.getSubjectId() == book1.subject_id) {
                            gradeId = book1.grade_id;
                            volumeId = book1.volume;
                        }
                    }
                }

                // Edition and book type are read from per-user preferences with fixed defaults per
                // subject. For a subject id outside 1 to 3, edition_id stays 0 and book_type keeps
                // the getBook value.
                int edition_id = 0;
                int book_type = OwnApplicationLike.getBook(subjectId).book_type;
                switch (subjectId) {
                    case 1:
                        edition_id = PreferenceUtil.getInt(activity, "KEY_HOMEPAGE_VC_EDITION_ID_FOR_MATH" + userInfo.user_id, 204);
                        book_type = PreferenceUtil.getInt(activity, "KEY_HOMEPAGE_VC_BOOK_TYPE_ID_FOR_MATH" + userInfo.user_id, OwnApplicationLike.getBook(subjectId).book_type);

                        break;
                    case 2:
                        edition_id = PreferenceUtil.getInt(activity, "KEY_HOMEPAGE_VC_EDITION_ID_FOR_EN" + userInfo.user_id, 1);
                        book_type = PreferenceUtil.getInt(activity, "KEY_HOMEPAGE_VC_BOOK_TYPE_ID_FOR_EN" + userInfo.user_id, OwnApplicationLike.getBook(subjectId).book_type);

                        break;
                    case 3:
                        edition_id = PreferenceUtil.getInt(activity, "KEY_HOMEPAGE_VC_EDITION_ID_FOR_CN" + userInfo.user_id, 301);
                        book_type = PreferenceUtil.getInt(activity, "KEY_HOMEPAGE_VC_BOOK_TYPE_ID_FOR_CN" + userInfo.user_id, OwnApplicationLike.getBook(subjectId).book_type);
                        break;
                }
                // Navigation tries content_url first, then jump_op, then page_id; only one of them
                // runs.
                if (!TextUtils.isEmpty(data.content_url)) {
                    AnalyticsEvents.logStudyFeatureClick("作文课");
                    String url = data.content_url;
                    // The separator depends on whether the URL already has a query. For example,
                    // "a/b" with subject 2, grade 3, edition 1, volume 1 and book type 0 becomes
                    // "a/b?subject_id=2&grade_id=3&edition_id=1&volume=1&bookType=0".
                    if (url.contains("?")) {
                        url = url + "&subject_id=" + subjectId;
                    } else {
                        url = url + "?subject_id=" + subjectId;
                    }
                    url = url + "&grade_id=" + gradeId + "&edition_id=" + edition_id + "&volume=" + volumeId + "&bookType=" + book_type;
                    CommonWebViewActivity.start(activity, url, true);
                } else if (!TextUtils.isEmpty(data.jump_op)) {
                    // If parsing throws or yields null, the tap does nothing.
                    JumpOpEntity jumpOpEntity = null;
                    try {
                        jumpOpEntity = JsonHp.getGson().fromJson(data.jump_op, JumpOpEntity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (jumpOpEntity != null) {
                        jumpOpEntity.grade_id = gradeId;
                        jumpOpEntity.volume_id = volumeId;
                        jumpOpEntity.edition_id = edition_id;

                        // Grade, volume and edition are always overwritten, but for op_type 125
                        // the book_type from the jump_op JSON is kept.
                        if (jumpOpEntity.op_type != 125) {
                            jumpOpEntity.book_type = book_type;
                        }
                        JumpDispatcher.jumpByOpType(activity, jumpOpEntity, false);
                    }
                } else {
                    // A page_id not listed here makes the tap do nothing.
                    switch (data.page_id) {
                        case 7: // 单词
                            AnalyticsEvents.logStudyFeatureClick("单词");
                            UnitPartListActivity.start(activity, 10, 1, gradeId, volumeId, edition_id, book_type);
                            break;
                        case 43:// 字词
                            AnalyticsEvents.logStudyFeatureClick("字词");
                            StrokeOrderActivity.start(activity, 1, gradeId, volumeId, edition_id, book_type);
                            break;
                        case 44:// 口算
                            AnalyticsEvents.logStudyFeatureClick("口算");
                            MouthCalculateListActivity.start(activity, 0, 1, gradeId, volumeId, edition_id);
                            break;
                        case 55:
                            AnalyticsEvents.logStudyFeatureClick("国际音标");
                            // This page always gets the English subject id, whatever subject the
                            // tile belongs to.
                            CommonWebViewActivity.start(activity, UrlBuilder.addSubjectKeepFragment(UrlConstants.PHONETIC_URL, SubjectEnum.ENGLISH.getSubjectId()), true);
                            break;
                        case 92:
                        case 93:
                        case 96:
                        case 97:
                            // These four page ids share one URL builder that differs only in its
                            // base URL. The web view is started with false here, while the
                            // content_url branch passes true.
                            String url = "";
                            if (92 == data.page_id) {
                                url = UrlConstants.SUMMER_HOMEWORK_URL;
                                AnalyticsEvents.logStudyFeatureClick("暑假作业");
                            } else if (93 == data.page_id) {
                                url = UrlConstants.NEW_TERM_PREVIEW_URL;
                                AnalyticsEvents.logStudyFeatureClick("新学期预习");
                            } else if (96 == data.page_id) {
                                url = UrlConstants.POEM_URL;
                                AnalyticsEvents.logStudyFeatureClick("诗歌");
                            } else if (97 == data.page_id) {
                                url = UrlConstants.READING_URL;
                                AnalyticsEvents.logStudyFeatureClick("阅读");
                            }
                            if (url.contains("?")) {
                                url = url + "&subject_id=" + subjectId;
                            } else {
                                url = url + "?subject_id=" + subjectId;
                            }
                            url = url + "&grade_id=" + gradeId + "&edition_id=" + edition_id + "&volume=" + volumeId + "&bookType=" + book_type;
                            CommonWebViewActivity.start(activity, url, false);
                            break;
                        case 94:
                            AnalyticsEvents.logStudyFeatureClick("配音");
                            DubHomeActivity.start(activity);
                            break;
                        case 95:
                            AnalyticsEvents.logStudyFeatureClick("绘本馆");
                            AnalyticsEvents.logPictureBookList("活动打卡");
                            ZHLBookListActivity.start(activity, 2);
                            break;
                    }
                }
            }
        });
    }

}
