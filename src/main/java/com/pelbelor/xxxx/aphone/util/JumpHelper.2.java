package com.pelbelor.xxxx.aphone.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseWordWriteActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ReciteArticleMenuActivity;
import com.pelbelor.xxxx.aphone.chinese.activity.sentences.SentencesHomeActivity;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.common.entity.CatalogLevelBaseEntity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemEntity;
import com.pelbelor.xxxx.aphone.common.util.BookRecommendHelper;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.abctime.ABCBookListActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.AssignmentExplainListActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.EnglishLectureHallActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.PracticeListActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionaryHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReadBookActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReciteUnitActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReciteWordsActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.StudyToolsActivity;
import com.pelbelor.xxxx.aphone.english.entity.words.ReciteUnitEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.activity.KnowledgeMindMapActivity;
import com.pelbelor.xxxx.aphone.math.activity.MouthCalculateListActivity;
import com.pelbelor.xxxx.aphone.math.activity.VideoActivity;
import com.pelbelor.xxxx.aphone.summer.ReadActivity;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkItemHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stat.ModuleStat;
import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestEntity;
import zhl.common.utils.PreferenceUtil;

/**
 * The rest of JumpHelper: the cases of its routing whose screens are not in the build yet. Each
 * goes back into JumpHelper at its place (cases are in op_type order) once its screen is in.
 */
public class JumpHelper {

    private static class JumpCallback {
        private Context context;
        private JumpOpEntity entity;

        public void onSuccess(RequestEntity request, AbsResult data) {
            if (data.getR()) {

                switch (request.getRequestType()) {
                    case 61:
                        try {
                            MembershipUtil.savePurviews((List) data.getT());
                            ReadBookActivity.start(
                                    context, entity.grade_id,
                                    entity.volume_id, entity.book_type,
                                    entity.book_id);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case 601: {
                        CatalogLevelBaseEntity catalogEntity = (CatalogLevelBaseEntity) data.getT();
                        if (catalogEntity != null) {
                            if (TextUtils.isEmpty(catalogEntity.getVideo_url())) {
                                Toast.makeText(context, "资源正在准备中", Toast.LENGTH_SHORT).show();
                            } else {
                                VideoActivity.start(context, catalogEntity);
                            }
                        } else {
                            Toast.makeText(context, "资源正在准备中", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                }
            }
        }
    }

    public static void jumpByOpType(Context context, JumpOpEntity jumpOp, boolean isFinish) {
        Context currentContext = context;
        switch (jumpOp.op_type) {
            case 2:
                StatUtil.onReciteWordsOpened();
                ReciteWordsActivity.start(context, 2);
                break;
            case 12: {
                int bookType = jumpOp.book_type;
                if (bookType != 1 && bookType != 2 && bookType != 3 && bookType != 4
                        && bookType != 5 && bookType != 6 && bookType != 7 && bookType != 10) {
                    break;
                }
                PracticeListActivity.start(context, bookType);
                break;
            }
            case 26:
                if (jumpOp.source_id > 0L) {
                    StudyToolsActivity.start(context, (int) jumpOp.source_id);
                } else {
                    StudyToolsActivity.start(context);
                }
                break;
            case 32:
                PracticeListActivity.startFromJump(context, (int) jumpOp.source_id);
                break;
            case 34:
            case 46:
                try {
                    ABCBookListActivity.start(context, (int) jumpOp.source_id);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 44:// 打开英汉词典和汉英词典
                try {
                    if (jumpOp.subject_id == SubjectEnum.ENGLISH.getSubjectId()) {
                        DictionaryHomeActivity.start(context, 1);
                    } else if (jumpOp.subject_id == SubjectEnum.CHINESE.getSubjectId()) {
                        DictionaryHomeActivity.start(context, 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 62:
                KnowledgeMindMapActivity.start(context, jumpOp.source_id);
                break;
            case 80:
                AssignmentExplainListActivity.start(context, jumpOp);
                break;
            case 82:
                if ("1".equals(jumpOp.remark)) {
                    EnglishLectureHallActivity.start(context, (int) jumpOp.source_id);
                    break;
                }
                if (MembershipUtil.hasVipForType(jumpOp.period)) {
                    EnglishLectureHallActivity.start(context, (int) jumpOp.source_id);
                    break;
                }
                MembershipDialogs.showEnglishMemberDialog(context, false, "", jumpOp.period);
                return;
            case 87:
                if (context instanceof FrameHomeActivity) {
                    if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用字词闯关功能，需开启存储权限用于缓存数据",
                                new PermissionPurposeDialog.PermissionChoiceListener() {
                                    @Override
                                    public void onConfirm() {
                                        ((FrameHomeActivity) context).permissionUtil = PermissionRequester.requestPermissions((FrameHomeActivity) context,
                                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                "",
                                                "",
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ChineseWordWriteActivity.start(context);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onCancel() {}
                                }).showDialog(((FrameHomeActivity) context).getSupportFragmentManager());
                        break;
                    }
                    ChineseWordWriteActivity.start(context);
                    break;
                }
                if (context instanceof CommonWebViewActivity) {
                    if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用字词闯关功能，需开启存储权限用于缓存数据",
                                new PermissionPurposeDialog.PermissionChoiceListener() {
                                    @Override
                                    public void onConfirm() {
                                        ((CommonWebViewActivity) context).permissionUtil = PermissionRequester.requestPermissions((CommonWebViewActivity) context,
                                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                "",
                                                "",
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ChineseWordWriteActivity.start(context);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onCancel() {}
                                }).showDialog(((CommonWebViewActivity) context).getSupportFragmentManager());
                        break;
                    }
                    ChineseWordWriteActivity.start(context);
                    break;
                }
                if (context instanceof BaseActivity) {
                    int hasReadPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int hasWritePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasReadPermission == PackageManager.PERMISSION_GRANTED && hasWritePermission == PackageManager.PERMISSION_GRANTED) {
                        ChineseWordWriteActivity.start(context);
                        break;
                    }
                    showPermissionDeniedDialog(context, "");
                    break;
                }
                ChineseWordWriteActivity.start(context);
                break;
            case 90:
                VideoActivity.startWithUrl(context, jumpOp.redirect_url);
                break;
            case 92:
                openMouthCalculate(context, 0);
                break;
            case 93:
                openMouthCalculate(context, 2);
                break;
            case 94:
                openMouthCalculate(context, 1);
                break;
            case 108:
            case 109:
                SentencesHomeActivity.start(context);
                break;
            case 131:
                ReadActivity.start(context);
                break;
            case 146:
                try {
                    if (!TextUtils.isEmpty(jumpOp.remark)) {
                        HomeworkItemCommonEntity commonEntity = HomeworkItemCommonEntity.getCommonEntityByIndex(
                                JSON.parseObject(jumpOp.remark, HomeworkItemEntity.class));
                        if (!(context instanceof BaseActivity)) {
                            currentContext = ActivityStack.getInstance().getTopActivity();
                        }
                        if (currentContext instanceof BaseActivity) {
                            HomeworkItemHandler homeworkJumpHelper = new HomeworkItemHandler();
                            homeworkJumpHelper.subjectId = commonEntity.subject_id;
                            homeworkJumpHelper.dealHomework((BaseActivity) currentContext, commonEntity,
                                    homeworkJumpHelper.subjectId);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 148:
                try {
                    BookRecommendHelper.ensureBookSelected(SubjectEnum.CHINESE.getSubjectId(),
                            new BookRecommendHelper.ContinueCallback() {
                                @Override
                                public void onContinue() {
                                    int pageType = getIntParam(jumpOp, "page_type");
                                    int courseTypeId = getIntParam(jumpOp, "course_type_id");
                                    int menuType;
                                    if (pageType == 1) {
                                        PreferenceUtil.saveModuleId(context,
                                                "" + OwnApplicationLike.getUserInfo().user_id,
                                                jumpOp.moduleId);
                                        menuType = 5;
                                    } else if (pageType == 2) {
                                        menuType = 4;
                                    } else if (pageType == 3) {
                                        menuType = 3;
                                    } else {
                                        menuType = 2;
                                    }
                                    ReciteArticleMenuActivity.start(context, menuType, courseTypeId);
                                }
                            });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 156: {
                Map parameter = jumpOp.parameter;
                int bookId = getIntParam(jumpOp, "book_id");
                int catalogId = getIntParam(jumpOp, "catalog_id");
                String title = (String) parameter.get("title");
                ReciteUnitEntity unitEntity = new ReciteUnitEntity();
                unitEntity.catalog_id = catalogId;
                unitEntity.catalog_en_text = title;
                unitEntity.isSync = true;
                ReciteUnitActivity.start(context, unitEntity, bookId);
                ModuleStat.record(26, 1);
                break;
            }
        }
    }

    private static void openMouthCalculate(Context context, int tabIndex) {
        String title = "";
        if (tabIndex == 0) {
            title = "";
        }
        if (tabIndex == 1) {
            title = "";
        }
        if (tabIndex == 2) {
            title = "";
        }
        if (context instanceof FrameHomeActivity) {
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用" + title + "功能，需开启存储权限用于缓存数据", new PermissionStorageCallback(context, tabIndex)).showDialog(((FrameHomeActivity) context).getSupportFragmentManager());
            } else {
                MouthCalculateListActivity.start(context, tabIndex);
            }
        } else if (context instanceof CommonWebViewActivity) {
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用" + title + "功能，需开启存储权限用于缓存数据", new MouthListPermissionCallback(context, tabIndex)).showDialog(((CommonWebViewActivity) context).getSupportFragmentManager());
            } else {
                MouthCalculateListActivity.start(context, tabIndex);
            }
        } else if (context instanceof BaseActivity) {
            int hasReadPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasWritePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasReadPermission != PackageManager.PERMISSION_GRANTED || hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                showPermissionDeniedDialog(context, "");
            } else {
                MouthCalculateListActivity.start(context, tabIndex);
            }
        } else {
            MouthCalculateListActivity.start(context, tabIndex);
        }
    }
}
