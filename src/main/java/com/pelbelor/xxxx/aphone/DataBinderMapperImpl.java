/*
 * Maps this app's layout resources to their binding classes for the androidx data binding runtime.
 * A static table turns each R.layout id into an internal number from 1 to 58. getDataBinder looks
 * up that number, reads the root view's tag and picks one of two switch methods by range; that
 * method checks the tag against the expected "layout/<name>_0" string and constructs the matching
 * *BindingImpl. getLayoutId goes the other way, from tag string to R.layout id, through a lazily
 * built map, and convertBrIdToString names the three binding variable ids. The constants, both
 * tables and the switch cases must stay in step, or a lookup yields null, 0 or an exception.
 */
package com.pelbelor.xxxx.aphone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.databinding.AcitvityFrameHomeBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityBookListBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityBookSelectBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityChooseSchoolBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityConnectDeviceBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityCoursewareListBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityCropBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityCropCommonBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityDeviceListBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityDeviceManageBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityDigitalAssistantBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityDigitalTeachingBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityExerciseListBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityLiveListBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityPicEditBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityPreviewPrintBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityReciteArticleMenuLayoutBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityReciteDetailEnBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityRecitePreviewEnBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityReciteResultEnBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityReciteUnitBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityReciteWordsBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityReviewWordBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityStudyWordBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityTeachingAssistantDetailBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityWordIntroduceBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityWordSettingBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ActivityWordsBookBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.DialogJoinClassBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentBookCityListBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentBookSelectListBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentBookshelfListBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentDrawerBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentFamousPaperBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentQiaoxueQiaokaoBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentReviewWordBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentSmBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentSmQiaokaoBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentSmQiaoxueBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentSmSubjectBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentSmSuyangBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentStudiedLayoutBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentStudyWordBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentTitleCommonBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentTongxuequanHomeBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.FragmentUnstudiedLayoutBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ItemMenuBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.LayoutEmptyBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.MeReviewPaperListActivityBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.MeWrongBookActivityBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.NoteCreateActivityBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.NoteImageViewActivityBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.NoteListActivityBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.NotePreviewActivityBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.PlatLoadingViewBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.PlatTitleBarBindingImpl;
import com.pelbelor.xxxx.aphone.databinding.ReciteWordsFragmentUiStyleTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once, during class or holder
 * initialization, so one instance can serve any number of lookups. It extends DataBinderMapper,
 * the lookup contract the data binding runtime calls when it needs a binding for a view or the
 * layout id for a tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal layout numbers run densely from 1 to 58, in the same order as the lookup puts and
     * the switch cases. Zero is kept out of the range because SparseIntArray.get returns 0 for a
     * missing key, so a 0 from the lookup can only mean the resource id is not one of these
     * layouts.
     */
    private static final int LAYOUT_ACITVITYFRAMEHOME = 1;

    private static final int LAYOUT_ACTIVITYBOOKLIST = 2;

    private static final int LAYOUT_ACTIVITYBOOKSELECT = 3;

    private static final int LAYOUT_ACTIVITYCHOOSESCHOOL = 4;

    private static final int LAYOUT_ACTIVITYCONNECTDEVICE = 5;

    private static final int LAYOUT_ACTIVITYCOURSEWARELIST = 6;

    private static final int LAYOUT_ACTIVITYCROP = 7;

    private static final int LAYOUT_ACTIVITYCROPCOMMON = 8;

    private static final int LAYOUT_ACTIVITYDEVICELIST = 9;

    private static final int LAYOUT_ACTIVITYDEVICEMANAGE = 10;

    private static final int LAYOUT_ACTIVITYDIGITALASSISTANT = 11;

    private static final int LAYOUT_ACTIVITYDIGITALTEACHING = 12;

    private static final int LAYOUT_ACTIVITYEXERCISELIST = 13;

    private static final int LAYOUT_ACTIVITYLIVELIST = 14;

    private static final int LAYOUT_ACTIVITYPICEDIT = 15;

    private static final int LAYOUT_ACTIVITYPREVIEWPRINT = 16;

    private static final int LAYOUT_ACTIVITYRECITEARTICLEMENULAYOUT = 17;

    private static final int LAYOUT_ACTIVITYRECITEDETAILEN = 18;

    private static final int LAYOUT_ACTIVITYRECITEPREVIEWEN = 19;

    private static final int LAYOUT_ACTIVITYRECITERESULTEN = 20;

    private static final int LAYOUT_ACTIVITYRECITEUNIT = 21;

    private static final int LAYOUT_ACTIVITYRECITEWORDS = 22;

    private static final int LAYOUT_ACTIVITYREVIEWWORD = 23;

    private static final int LAYOUT_ACTIVITYSTUDYWORD = 24;

    private static final int LAYOUT_ACTIVITYTEACHINGASSISTANTDETAIL = 25;

    private static final int LAYOUT_ACTIVITYWORDINTRODUCE = 26;

    private static final int LAYOUT_ACTIVITYWORDSETTING = 27;

    private static final int LAYOUT_ACTIVITYWORDSBOOK = 28;

    private static final int LAYOUT_DIALOGJOINCLASS = 29;

    private static final int LAYOUT_FRAGMENTBOOKCITYLIST = 30;

    private static final int LAYOUT_FRAGMENTBOOKSELECTLIST = 31;

    private static final int LAYOUT_FRAGMENTBOOKSHELFLIST = 32;

    private static final int LAYOUT_FRAGMENTDRAWER = 33;

    private static final int LAYOUT_FRAGMENTFAMOUSPAPER = 34;

    private static final int LAYOUT_FRAGMENTQIAOXUEQIAOKAO = 35;

    private static final int LAYOUT_FRAGMENTREVIEWWORD = 36;

    private static final int LAYOUT_FRAGMENTSM = 37;

    private static final int LAYOUT_FRAGMENTSMQIAOKAO = 38;

    private static final int LAYOUT_FRAGMENTSMQIAOXUE = 39;

    private static final int LAYOUT_FRAGMENTSMSUBJECT = 40;

    private static final int LAYOUT_FRAGMENTSMSUYANG = 41;

    private static final int LAYOUT_FRAGMENTSTUDIEDLAYOUT = 42;

    private static final int LAYOUT_FRAGMENTSTUDYWORD = 43;

    private static final int LAYOUT_FRAGMENTTITLECOMMON = 44;

    private static final int LAYOUT_FRAGMENTTONGXUEQUANHOME = 45;

    private static final int LAYOUT_FRAGMENTUNSTUDIEDLAYOUT = 46;

    private static final int LAYOUT_INCLUDELOADING = 47;

    private static final int LAYOUT_ITEMMENU = 48;

    private static final int LAYOUT_LAYOUTEMPTY = 49;

    /**
     * Number 50 is the last one handled by createBindingFirstHalf, because (50 - 1) / 50 is 0 and
     * getDataBinder sends group 0 to the first switch.
     */
    private static final int LAYOUT_MEREVIEWPAPERLISTACTIVITY = 50;

    /**
     * Number 51 starts the second group, because (51 - 1) / 50 is 1. This layout and every later
     * one must have its case in createBindingSecondHalf, not the first method.
     */
    private static final int LAYOUT_MEWRONGBOOKACTIVITY = 51;

    private static final int LAYOUT_NOTECREATEACTIVITY = 52;

    private static final int LAYOUT_NOTEIMAGEVIEWACTIVITY = 53;

    private static final int LAYOUT_NOTELISTACTIVITY = 54;

    private static final int LAYOUT_NOTEPREVIEWACTIVITY = 55;

    private static final int LAYOUT_PLATLOADINGVIEW = 56;

    private static final int LAYOUT_PLATTITLEBAR = 57;

    /**
     * The highest number. A layout appended after it would take 59, which still falls in the
     * second group since (59 - 1) / 50 is 1; the group only changes again at 101.
     */
    private static final int LAYOUT_RECITEWORDSFRAGMENTUISTYLETWO = 58;

    /**
     * Keyed by R.layout resource id, holding the internal number. The initial capacity of 58
     * equals the number of entries put in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

    static {
        // Filled when the class is initialized, before any method can read it. The order of puts
        // does not affect lookups because SparseIntArray keeps its keys sorted, but each value
        // must equal the constant whose switch case builds that layout's binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.acitvity_frame_home, LAYOUT_ACITVITYFRAMEHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_book_list, LAYOUT_ACTIVITYBOOKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_book_select, LAYOUT_ACTIVITYBOOKSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_choose_school, LAYOUT_ACTIVITYCHOOSESCHOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_connect_device, LAYOUT_ACTIVITYCONNECTDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_courseware_list, LAYOUT_ACTIVITYCOURSEWARELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_crop_common, LAYOUT_ACTIVITYCROPCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_device_manage, LAYOUT_ACTIVITYDEVICEMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_digital_assistant, LAYOUT_ACTIVITYDIGITALASSISTANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_digital_teaching, LAYOUT_ACTIVITYDIGITALTEACHING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_exercise_list, LAYOUT_ACTIVITYEXERCISELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_live_list, LAYOUT_ACTIVITYLIVELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_pic_edit, LAYOUT_ACTIVITYPICEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_preview_print, LAYOUT_ACTIVITYPREVIEWPRINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_recite_article_menu_layout, LAYOUT_ACTIVITYRECITEARTICLEMENULAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_recite_detail_en, LAYOUT_ACTIVITYRECITEDETAILEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_recite_preview_en, LAYOUT_ACTIVITYRECITEPREVIEWEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_recite_result_en, LAYOUT_ACTIVITYRECITERESULTEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_recite_unit, LAYOUT_ACTIVITYRECITEUNIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_recite_words, LAYOUT_ACTIVITYRECITEWORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_review_word, LAYOUT_ACTIVITYREVIEWWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_study_word, LAYOUT_ACTIVITYSTUDYWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_teaching_assistant_detail, LAYOUT_ACTIVITYTEACHINGASSISTANTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_word_introduce, LAYOUT_ACTIVITYWORDINTRODUCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_word_setting, LAYOUT_ACTIVITYWORDSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.activity_words_book, LAYOUT_ACTIVITYWORDSBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.dialog_join_class, LAYOUT_DIALOGJOINCLASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_book_city_list, LAYOUT_FRAGMENTBOOKCITYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_book_select_list, LAYOUT_FRAGMENTBOOKSELECTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_bookshelf_list, LAYOUT_FRAGMENTBOOKSHELFLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_drawer, LAYOUT_FRAGMENTDRAWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_famous_paper, LAYOUT_FRAGMENTFAMOUSPAPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_qiaoxue_qiaokao, LAYOUT_FRAGMENTQIAOXUEQIAOKAO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_review_word, LAYOUT_FRAGMENTREVIEWWORD);
        // fragment_sm and the fragment_sm_* layouts are separate resource ids, so each gets its
        // own entry and its own internal number, 37 to 41, even though their names share a prefix.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_sm, LAYOUT_FRAGMENTSM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_sm_qiaokao, LAYOUT_FRAGMENTSMQIAOKAO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_sm_qiaoxue, LAYOUT_FRAGMENTSMQIAOXUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_sm_subject, LAYOUT_FRAGMENTSMSUBJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_sm_suyang, LAYOUT_FRAGMENTSMSUYANG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_studied_layout, LAYOUT_FRAGMENTSTUDIEDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_study_word, LAYOUT_FRAGMENTSTUDYWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_title_common, LAYOUT_FRAGMENTTITLECOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_tongxuequan_home, LAYOUT_FRAGMENTTONGXUEQUANHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.fragment_unstudied_layout, LAYOUT_FRAGMENTUNSTUDIEDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.include_loading, LAYOUT_INCLUDELOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.item_menu, LAYOUT_ITEMMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.me_review_paper_list_activity, LAYOUT_MEREVIEWPAPERLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.me_wrong_book_activity, LAYOUT_MEWRONGBOOKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.note_create_activity, LAYOUT_NOTECREATEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.note_image_view_activity, LAYOUT_NOTEIMAGEVIEWACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.note_list_activity, LAYOUT_NOTELISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.note_preview_activity, LAYOUT_NOTEPREVIEWACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.plat_loading_view, LAYOUT_PLATLOADINGVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.plat_title_bar, LAYOUT_PLATTITLEBAR);
        // Last put, for number 58. Adding a layout takes four matching edits: a constant above, a
        // put here, a case in the switch method for its group, and a tag entry in
        // layoutNameToIdMap. If one is missing, a lookup for that layout returns null or 0, or the
        // tag check throws.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbelor.xxxx.aphone.R.layout.recite_words_fragment_ui_style_two, LAYOUT_RECITEWORDSFRAGMENTUISTYLETWO);
    }

    /**
     * Builds the binding for internal numbers 1 to 50. Each case compares the view's tag with the
     * single string that layout's root carries. On a match it returns a new binding over the view
     * with the supplied component; otherwise it throws IllegalArgumentException naming the layout
     * and the tag received. equals is called on the literal, so a tag of another type just fails
     * the match instead of raising a ClassCastException.
     */
    private ViewDataBinding createBindingFirstHalf(DataBindingComponent bindingComponent,
                                                   View view, int internalId, Object tag) {
        // internalId is the number from INTERNAL_LAYOUT_ID_LOOKUP, not the R.layout id that
        // getDataBinder received, so the case labels are the LAYOUT_ constants.
        switch(internalId) {
            case LAYOUT_ACITVITYFRAMEHOME: {
                // The expected tag is "layout/", then the layout's file name, then "_0". The same
                // string is this layout's key in layoutNameToIdMap, so
                // getLayoutId("layout/acitvity_frame_home_0") returns the resource id that
                // getDataBinder maps to number 1 here.
                if ("layout/acitvity_frame_home_0".equals(tag)) {
                    // The new binding is built over the given view and component, and
                    // getDataBinder returns it unchanged to its caller.
                    return new AcitvityFrameHomeBindingImpl(bindingComponent, view);
                }
                // Reached when the id names acitvity_frame_home but the tag does not match, for
                // example a view tagged "layout/activity_book_list_0". The message includes the
                // received tag, so the mismatch can be seen in the exception text.
                throw new IllegalArgumentException("The tag for acitvity_frame_home is invalid. Received: " + tag);
            }
            // Each following case repeats the same pattern with its own constant, tag literal and
            // binding class. All three must name the same layout: only the constant chooses the
            // case and only the tag is checked, so a wrong class in a case would go unnoticed.
            case LAYOUT_ACTIVITYBOOKLIST: {
                if ("layout/activity_book_list_0".equals(tag)) {
                    return new ActivityBookListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_book_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYBOOKSELECT: {
                if ("layout/activity_book_select_0".equals(tag)) {
                    return new ActivityBookSelectBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_book_select is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCHOOSESCHOOL: {
                if ("layout/activity_choose_school_0".equals(tag)) {
                    return new ActivityChooseSchoolBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_choose_school is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCONNECTDEVICE: {
                if ("layout/activity_connect_device_0".equals(tag)) {
                    return new ActivityConnectDeviceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_connect_device is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCOURSEWARELIST: {
                if ("layout/activity_courseware_list_0".equals(tag)) {
                    return new ActivityCoursewareListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_courseware_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCROP: {
                if ("layout/activity_crop_0".equals(tag)) {
                    return new ActivityCropBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCROPCOMMON: {
                if ("layout/activity_crop_common_0".equals(tag)) {
                    return new ActivityCropCommonBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_crop_common is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDEVICELIST: {
                if ("layout/activity_device_list_0".equals(tag)) {
                    return new ActivityDeviceListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDEVICEMANAGE: {
                if ("layout/activity_device_manage_0".equals(tag)) {
                    return new ActivityDeviceManageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_manage is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDIGITALASSISTANT: {
                if ("layout/activity_digital_assistant_0".equals(tag)) {
                    return new ActivityDigitalAssistantBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_digital_assistant is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDIGITALTEACHING: {
                if ("layout/activity_digital_teaching_0".equals(tag)) {
                    return new ActivityDigitalTeachingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_digital_teaching is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYEXERCISELIST: {
                if ("layout/activity_exercise_list_0".equals(tag)) {
                    return new ActivityExerciseListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_exercise_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLIVELIST: {
                if ("layout/activity_live_list_0".equals(tag)) {
                    return new ActivityLiveListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPICEDIT: {
                if ("layout/activity_pic_edit_0".equals(tag)) {
                    return new ActivityPicEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_pic_edit is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPREVIEWPRINT: {
                if ("layout/activity_preview_print_0".equals(tag)) {
                    return new ActivityPreviewPrintBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_preview_print is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYRECITEARTICLEMENULAYOUT: {
                if ("layout/activity_recite_article_menu_layout_0".equals(tag)) {
                    return new ActivityReciteArticleMenuLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recite_article_menu_layout is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYRECITEDETAILEN: {
                if ("layout/activity_recite_detail_en_0".equals(tag)) {
                    return new ActivityReciteDetailEnBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recite_detail_en is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYRECITEPREVIEWEN: {
                if ("layout/activity_recite_preview_en_0".equals(tag)) {
                    return new ActivityRecitePreviewEnBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recite_preview_en is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYRECITERESULTEN: {
                if ("layout/activity_recite_result_en_0".equals(tag)) {
                    return new ActivityReciteResultEnBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recite_result_en is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYRECITEUNIT: {
                if ("layout/activity_recite_unit_0".equals(tag)) {
                    return new ActivityReciteUnitBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recite_unit is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYRECITEWORDS: {
                if ("layout/activity_recite_words_0".equals(tag)) {
                    return new ActivityReciteWordsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recite_words is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYREVIEWWORD: {
                if ("layout/activity_review_word_0".equals(tag)) {
                    return new ActivityReviewWordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_review_word is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSTUDYWORD: {
                if ("layout/activity_study_word_0".equals(tag)) {
                    return new ActivityStudyWordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_study_word is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYTEACHINGASSISTANTDETAIL: {
                if ("layout/activity_teaching_assistant_detail_0".equals(tag)) {
                    return new ActivityTeachingAssistantDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_teaching_assistant_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWORDINTRODUCE: {
                if ("layout/activity_word_introduce_0".equals(tag)) {
                    return new ActivityWordIntroduceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_word_introduce is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWORDSETTING: {
                if ("layout/activity_word_setting_0".equals(tag)) {
                    return new ActivityWordSettingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_word_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWORDSBOOK: {
                if ("layout/activity_words_book_0".equals(tag)) {
                    return new ActivityWordsBookBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_words_book is invalid. Received: " + tag);
            }
            // Dialog, fragment and item layouts pass the same tag check as activity layouts; this
            // method makes no distinction by where the view is used.
            case LAYOUT_DIALOGJOINCLASS: {
                if ("layout/dialog_join_class_0".equals(tag)) {
                    return new DialogJoinClassBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_join_class is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTBOOKCITYLIST: {
                if ("layout/fragment_book_city_list_0".equals(tag)) {
                    return new FragmentBookCityListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book_city_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTBOOKSELECTLIST: {
                if ("layout/fragment_book_select_list_0".equals(tag)) {
                    return new FragmentBookSelectListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book_select_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTBOOKSHELFLIST: {
                if ("layout/fragment_bookshelf_list_0".equals(tag)) {
                    return new FragmentBookshelfListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bookshelf_list is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDRAWER: {
                if ("layout/fragment_drawer_0".equals(tag)) {
                    return new FragmentDrawerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_drawer is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTFAMOUSPAPER: {
                if ("layout/fragment_famous_paper_0".equals(tag)) {
                    return new FragmentFamousPaperBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_famous_paper is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTQIAOXUEQIAOKAO: {
                if ("layout/fragment_qiaoxue_qiaokao_0".equals(tag)) {
                    return new FragmentQiaoxueQiaokaoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_qiaoxue_qiaokao is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTREVIEWWORD: {
                if ("layout/fragment_review_word_0".equals(tag)) {
                    return new FragmentReviewWordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_review_word is invalid. Received: " + tag);
            }
            // The tag must be exactly "layout/fragment_sm_0". A view tagged
            // "layout/fragment_sm_qiaokao_0" fails here, because equals compares the whole string,
            // not a prefix.
            case LAYOUT_FRAGMENTSM: {
                if ("layout/fragment_sm_0".equals(tag)) {
                    return new FragmentSmBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sm is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSMQIAOKAO: {
                if ("layout/fragment_sm_qiaokao_0".equals(tag)) {
                    return new FragmentSmQiaokaoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sm_qiaokao is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSMQIAOXUE: {
                if ("layout/fragment_sm_qiaoxue_0".equals(tag)) {
                    return new FragmentSmQiaoxueBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sm_qiaoxue is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSMSUBJECT: {
                if ("layout/fragment_sm_subject_0".equals(tag)) {
                    return new FragmentSmSubjectBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sm_subject is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSMSUYANG: {
                if ("layout/fragment_sm_suyang_0".equals(tag)) {
                    return new FragmentSmSuyangBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sm_suyang is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSTUDIEDLAYOUT: {
                if ("layout/fragment_studied_layout_0".equals(tag)) {
                    return new FragmentStudiedLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_studied_layout is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSTUDYWORD: {
                if ("layout/fragment_study_word_0".equals(tag)) {
                    return new FragmentStudyWordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_study_word is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTITLECOMMON: {
                if ("layout/fragment_title_common_0".equals(tag)) {
                    return new FragmentTitleCommonBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_title_common is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTONGXUEQUANHOME: {
                if ("layout/fragment_tongxuequan_home_0".equals(tag)) {
                    return new FragmentTongxuequanHomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tongxuequan_home is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTUNSTUDIEDLAYOUT: {
                if ("layout/fragment_unstudied_layout_0".equals(tag)) {
                    return new FragmentUnstudiedLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_unstudied_layout is invalid. Received: " + tag);
            }
            case LAYOUT_INCLUDELOADING: {
                if ("layout/include_loading_0".equals(tag)) {
                    return new IncludeLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for include_loading is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMENU: {
                if ("layout/item_menu_0".equals(tag)) {
                    return new ItemMenuBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTEMPTY: {
                if ("layout/layout_empty_0".equals(tag)) {
                    return new LayoutEmptyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
            }
            // Final case of this switch. A layout numbered 51 or higher added here instead of in
            // createBindingSecondHalf would never run, because getDataBinder only sends numbers 1
            // to 50 to this method.
            case LAYOUT_MEREVIEWPAPERLISTACTIVITY: {
                if ("layout/me_review_paper_list_activity_0".equals(tag)) {
                    return new MeReviewPaperListActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for me_review_paper_list_activity is invalid. Received: " + tag);
            }
        }
        // Only reached for a number with no case above. getDataBinder passes this result on as it
        // is, so the caller sees null rather than an exception.
        return null;
    }

    /**
     * Same contract as createBindingFirstHalf, for internal numbers 51 to 58, the numbers whose
     * (id - 1) / 50 equals 1. getDataBinder chooses this method by range, so a case placed here
     * for a number from 1 to 50 would never run.
     */
    private ViewDataBinding createBindingSecondHalf(DataBindingComponent bindingComponent,
                                                    View view, int internalId, Object tag) {
        switch(internalId) {
            // Number 51, the first in this group. Its tag check and exception follow the same form
            // as in the first method.
            case LAYOUT_MEWRONGBOOKACTIVITY: {
                if ("layout/me_wrong_book_activity_0".equals(tag)) {
                    return new MeWrongBookActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for me_wrong_book_activity is invalid. Received: " + tag);
            }
            case LAYOUT_NOTECREATEACTIVITY: {
                if ("layout/note_create_activity_0".equals(tag)) {
                    return new NoteCreateActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for note_create_activity is invalid. Received: " + tag);
            }
            case LAYOUT_NOTEIMAGEVIEWACTIVITY: {
                if ("layout/note_image_view_activity_0".equals(tag)) {
                    return new NoteImageViewActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for note_image_view_activity is invalid. Received: " + tag);
            }
            case LAYOUT_NOTELISTACTIVITY: {
                if ("layout/note_list_activity_0".equals(tag)) {
                    return new NoteListActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for note_list_activity is invalid. Received: " + tag);
            }
            case LAYOUT_NOTEPREVIEWACTIVITY: {
                if ("layout/note_preview_activity_0".equals(tag)) {
                    return new NotePreviewActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for note_preview_activity is invalid. Received: " + tag);
            }
            case LAYOUT_PLATLOADINGVIEW: {
                if ("layout/plat_loading_view_0".equals(tag)) {
                    return new PlatLoadingViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for plat_loading_view is invalid. Received: " + tag);
            }
            case LAYOUT_PLATTITLEBAR: {
                if ("layout/plat_title_bar_0".equals(tag)) {
                    return new PlatTitleBarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for plat_title_bar is invalid. Received: " + tag);
            }
            // Number 58, the last layout in every table. The check uses the full file name
            // including its style suffix, so "layout/recite_words_fragment_ui_style_two_0" is the
            // only accepted tag.
            case LAYOUT_RECITEWORDSFRAGMENTUISTYLETWO: {
                if ("layout/recite_words_fragment_ui_style_two_0".equals(tag)) {
                    return new ReciteWordsFragmentUiStyleTwoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for recite_words_fragment_ui_style_two is invalid. Received: " + tag);
            }
        }
        // Returns null for any number without a case here. With the current tables getDataBinder
        // only calls this method with 51 to 58, and all of those have cases.
        return null;
    }

    /**
     * Returns a new one-element list on each call, holding a new mapper instance from
     * androidx.databinding.library.baseAdapters. The list names the other mappers the data binding
     * runtime consults together with this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single add below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a binding variable id into its name through BrIdNameHolder. Ids 0, 1 and 2 give
     * "_all", "act" and "book"; any other id gives null, because SparseArray.get returns null for
     * a missing key and the fallback return is also null. The first call triggers the holder's
     * static initializer.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Reading brIdNames is what first loads and fills BrIdNameHolder; later calls only do the
        // lookup.
        String tmpBrId = BrIdNameHolder.brIdNames.get(localId);
        if (tmpBrId != null) {
            return tmpBrId;
        }
        return null;
    }

    /**
     * Resolves a binding for a single root view. The R.layout id becomes an internal number, the
     * view must carry a tag, and the number's range picks the switch method that builds the
     * binding. For any layoutId not in INTERNAL_LAYOUT_ID_LOOKUP it returns null without reading
     * the tag or touching the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // A resource id that was never put returns 0 from SparseIntArray.get, which the check
        // below treats as not handled.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to be handled. It is the value the case
            // methods compare against the expected "layout/<name>_0" string.
            final Object tag = view.getTag();
            // A handled layout whose root has no tag fails here with a RuntimeException before any
            // case method is chosen, so a null tag never reaches their equals checks or their
            // IllegalArgumentException messages.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Groups internal numbers fifty at a time: 1 to 50 give 0 and 51 to 100 give 1. For
            // example, item_menu is number 48 and (48 - 1) / 50 = 0, so the first method builds
            // it; note_list_activity is number 54 and (54 - 1) / 50 = 1, so the second does.
            // Subtracting 1 first keeps 50 in group 0.
            switch ((localizedLayoutId - 1) / 50) {
                case 0:  {
                    return createBindingFirstHalf(bindingComponent, view, localizedLayoutId, tag);
                }
                // Group 1 covers numbers 51 to 58 in the current tables, the eight layouts from
                // me_wrong_book_activity to recite_words_fragment_ui_style_two.
                case 1:  {
                    return createBindingSecondHalf(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unhandled layout ids. A group value above 1 would also land here, though
        // numbers up to 58 only produce 0 or 1.
        return null;
    }

    /**
     * The reverse of the tag check: maps a tag such as "layout/note_list_activity_0" to
     * R.layout.note_list_activity through LayoutNameToIdHolder, so the 58-entry map is only built
     * on first use. Returns 0 for null and for any tag not in the map, including one with a
     * different suffix such as "_1".
     */
    @Override
    public int getLayoutId(String tag) {
        // Null is answered before the holder is touched, so a null tag never forces the map to be
        // built.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutNameToIdHolder.layoutNameToIdMap.get(tag);
        // The Integer is unboxed only when present; a missing key becomes 0, the same value
        // SparseIntArray uses for an absent key, so callers can test the result against 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Overload for a layout whose inflation produced several root views. It returns null for a
     * null or empty array, for a layoutId not in the lookup and, because the range switch below
     * has no cases, for every handled layout as well. Its only other outcome is a RuntimeException
     * when the first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // Checked before indexing, so views[0] below cannot throw ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload; an unhandled layoutId again gives 0 and goes
        // straight to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views in the array are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Computes the same group value as the single-view overload, but with no cases every
            // value falls through to the final return.
            switch ((localizedLayoutId - 1) / 50) {
            }
        }
        return null;
    }

    /**
     * Holder class: its static block runs on first access to brIdNames, which happens in
     * convertBrIdToString, so the names are not built until one is asked for. The JVM initializes
     * a class once and synchronizes that step, so concurrent first calls still see a fully filled
     * array.
     */
    private static class BrIdNameHolder {
        /**
         * Capacity 3 matches the three entries put below; keys are variable ids and values are
         * their names.
         */
        static final SparseArray<String> brIdNames = new SparseArray<>(3);
        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "act");
            brIdNames.put(2, "book");
        }
    }

    /**
     * Lazily built map for getLayoutId, initialized on first use like BrIdNameHolder. Its keys are
     * exactly the tag literals tested in the two switch methods, and its values are the R.layout
     * ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. So a tag resolved here, with the resulting id
     * then passed to getDataBinder, leads to the same binding class.
     */
    private static class LayoutNameToIdHolder {
        /**
         * With HashMap's default load factor of 0.75, a requested capacity of 58 gives a 64-slot
         * table with a threshold of 48, so the table doubles to 128 slots during the 49th put.
         * Lookups return the same results either way.
         */
        static final HashMap<String, Integer> layoutNameToIdMap = new HashMap<>(58);
        static {
            // Each key must be the exact string its case checks. A key that differs by one
            // character makes getLayoutId return 0 for the real tag, while getDataBinder still
            // accepts that tag.
            layoutNameToIdMap.put("layout/acitvity_frame_home_0", com.pelbelor.xxxx.aphone.R.layout.acitvity_frame_home);
            layoutNameToIdMap.put("layout/activity_book_list_0", com.pelbelor.xxxx.aphone.R.layout.activity_book_list);
            layoutNameToIdMap.put("layout/activity_book_select_0", com.pelbelor.xxxx.aphone.R.layout.activity_book_select);
            layoutNameToIdMap.put("layout/activity_choose_school_0", com.pelbelor.xxxx.aphone.R.layout.activity_choose_school);
            layoutNameToIdMap.put("layout/activity_connect_device_0", com.pelbelor.xxxx.aphone.R.layout.activity_connect_device);
            layoutNameToIdMap.put("layout/activity_courseware_list_0", com.pelbelor.xxxx.aphone.R.layout.activity_courseware_list);
            layoutNameToIdMap.put("layout/activity_crop_0", com.pelbelor.xxxx.aphone.R.layout.activity_crop);
            layoutNameToIdMap.put("layout/activity_crop_common_0", com.pelbelor.xxxx.aphone.R.layout.activity_crop_common);
            layoutNameToIdMap.put("layout/activity_device_list_0", com.pelbelor.xxxx.aphone.R.layout.activity_device_list);
            layoutNameToIdMap.put("layout/activity_device_manage_0", com.pelbelor.xxxx.aphone.R.layout.activity_device_manage);
            layoutNameToIdMap.put("layout/activity_digital_assistant_0", com.pelbelor.xxxx.aphone.R.layout.activity_digital_assistant);
            layoutNameToIdMap.put("layout/activity_digital_teaching_0", com.pelbelor.xxxx.aphone.R.layout.activity_digital_teaching);
            layoutNameToIdMap.put("layout/activity_exercise_list_0", com.pelbelor.xxxx.aphone.R.layout.activity_exercise_list);
            layoutNameToIdMap.put("layout/activity_live_list_0", com.pelbelor.xxxx.aphone.R.layout.activity_live_list);
            layoutNameToIdMap.put("layout/activity_pic_edit_0", com.pelbelor.xxxx.aphone.R.layout.activity_pic_edit);
            layoutNameToIdMap.put("layout/activity_preview_print_0", com.pelbelor.xxxx.aphone.R.layout.activity_preview_print);
            layoutNameToIdMap.put("layout/activity_recite_article_menu_layout_0", com.pelbelor.xxxx.aphone.R.layout.activity_recite_article_menu_layout);
            layoutNameToIdMap.put("layout/activity_recite_detail_en_0", com.pelbelor.xxxx.aphone.R.layout.activity_recite_detail_en);
            layoutNameToIdMap.put("layout/activity_recite_preview_en_0", com.pelbelor.xxxx.aphone.R.layout.activity_recite_preview_en);
            layoutNameToIdMap.put("layout/activity_recite_result_en_0", com.pelbelor.xxxx.aphone.R.layout.activity_recite_result_en);
            layoutNameToIdMap.put("layout/activity_recite_unit_0", com.pelbelor.xxxx.aphone.R.layout.activity_recite_unit);
            layoutNameToIdMap.put("layout/activity_recite_words_0", com.pelbelor.xxxx.aphone.R.layout.activity_recite_words);
            layoutNameToIdMap.put("layout/activity_review_word_0", com.pelbelor.xxxx.aphone.R.layout.activity_review_word);
            layoutNameToIdMap.put("layout/activity_study_word_0", com.pelbelor.xxxx.aphone.R.layout.activity_study_word);
            layoutNameToIdMap.put("layout/activity_teaching_assistant_detail_0", com.pelbelor.xxxx.aphone.R.layout.activity_teaching_assistant_detail);
            layoutNameToIdMap.put("layout/activity_word_introduce_0", com.pelbelor.xxxx.aphone.R.layout.activity_word_introduce);
            layoutNameToIdMap.put("layout/activity_word_setting_0", com.pelbelor.xxxx.aphone.R.layout.activity_word_setting);
            layoutNameToIdMap.put("layout/activity_words_book_0", com.pelbelor.xxxx.aphone.R.layout.activity_words_book);
            layoutNameToIdMap.put("layout/dialog_join_class_0", com.pelbelor.xxxx.aphone.R.layout.dialog_join_class);
            layoutNameToIdMap.put("layout/fragment_book_city_list_0", com.pelbelor.xxxx.aphone.R.layout.fragment_book_city_list);
            layoutNameToIdMap.put("layout/fragment_book_select_list_0", com.pelbelor.xxxx.aphone.R.layout.fragment_book_select_list);
            layoutNameToIdMap.put("layout/fragment_bookshelf_list_0", com.pelbelor.xxxx.aphone.R.layout.fragment_bookshelf_list);
            layoutNameToIdMap.put("layout/fragment_drawer_0", com.pelbelor.xxxx.aphone.R.layout.fragment_drawer);
            layoutNameToIdMap.put("layout/fragment_famous_paper_0", com.pelbelor.xxxx.aphone.R.layout.fragment_famous_paper);
            layoutNameToIdMap.put("layout/fragment_qiaoxue_qiaokao_0", com.pelbelor.xxxx.aphone.R.layout.fragment_qiaoxue_qiaokao);
            layoutNameToIdMap.put("layout/fragment_review_word_0", com.pelbelor.xxxx.aphone.R.layout.fragment_review_word);
            layoutNameToIdMap.put("layout/fragment_sm_0", com.pelbelor.xxxx.aphone.R.layout.fragment_sm);
            layoutNameToIdMap.put("layout/fragment_sm_qiaokao_0", com.pelbelor.xxxx.aphone.R.layout.fragment_sm_qiaokao);
            layoutNameToIdMap.put("layout/fragment_sm_qiaoxue_0", com.pelbelor.xxxx.aphone.R.layout.fragment_sm_qiaoxue);
            layoutNameToIdMap.put("layout/fragment_sm_subject_0", com.pelbelor.xxxx.aphone.R.layout.fragment_sm_subject);
            layoutNameToIdMap.put("layout/fragment_sm_suyang_0", com.pelbelor.xxxx.aphone.R.layout.fragment_sm_suyang);
            layoutNameToIdMap.put("layout/fragment_studied_layout_0", com.pelbelor.xxxx.aphone.R.layout.fragment_studied_layout);
            layoutNameToIdMap.put("layout/fragment_study_word_0", com.pelbelor.xxxx.aphone.R.layout.fragment_study_word);
            layoutNameToIdMap.put("layout/fragment_title_common_0", com.pelbelor.xxxx.aphone.R.layout.fragment_title_common);
            layoutNameToIdMap.put("layout/fragment_tongxuequan_home_0", com.pelbelor.xxxx.aphone.R.layout.fragment_tongxuequan_home);
            layoutNameToIdMap.put("layout/fragment_unstudied_layout_0", com.pelbelor.xxxx.aphone.R.layout.fragment_unstudied_layout);
            layoutNameToIdMap.put("layout/include_loading_0", com.pelbelor.xxxx.aphone.R.layout.include_loading);
            layoutNameToIdMap.put("layout/item_menu_0", com.pelbelor.xxxx.aphone.R.layout.item_menu);
            layoutNameToIdMap.put("layout/layout_empty_0", com.pelbelor.xxxx.aphone.R.layout.layout_empty);
            layoutNameToIdMap.put("layout/me_review_paper_list_activity_0", com.pelbelor.xxxx.aphone.R.layout.me_review_paper_list_activity);
            // Entries follow the order of the internal numbers, although a HashMap ignores
            // insertion order. This is the first layout of the second group, number 51.
            layoutNameToIdMap.put("layout/me_wrong_book_activity_0", com.pelbelor.xxxx.aphone.R.layout.me_wrong_book_activity);
            layoutNameToIdMap.put("layout/note_create_activity_0", com.pelbelor.xxxx.aphone.R.layout.note_create_activity);
            layoutNameToIdMap.put("layout/note_image_view_activity_0", com.pelbelor.xxxx.aphone.R.layout.note_image_view_activity);
            layoutNameToIdMap.put("layout/note_list_activity_0", com.pelbelor.xxxx.aphone.R.layout.note_list_activity);
            layoutNameToIdMap.put("layout/note_preview_activity_0", com.pelbelor.xxxx.aphone.R.layout.note_preview_activity);
            layoutNameToIdMap.put("layout/plat_loading_view_0", com.pelbelor.xxxx.aphone.R.layout.plat_loading_view);
            layoutNameToIdMap.put("layout/plat_title_bar_0", com.pelbelor.xxxx.aphone.R.layout.plat_title_bar);
            // Last entry, matching number 58. After this block no code here writes to the map.
            layoutNameToIdMap.put("layout/recite_words_fragment_ui_style_two_0", com.pelbelor.xxxx.aphone.R.layout.recite_words_fragment_ui_style_two);
        }
    }
}
