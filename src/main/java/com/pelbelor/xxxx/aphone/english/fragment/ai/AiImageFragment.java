/*
 * Displays a photographed or example page inside an ImageTagLayout and overlays marking tags for
 * each recognised answer. reload and onSuccess drive refreshAiInfo. It either builds a local
 * example entity after a short delay or sends request type 428 for the record. onSuccess then
 * decides by match_status whether to reset the image or parse the results and wait for the layout.
 * Once the layout reports its size, onLayoutReady turns each answer into a background tag and an
 * icon tag with consecutive indexes, fills answers and posts the counts as a TagResultEvent, while
 * icon clicks and the one-time guide post ExampleShowEvent.
 */
package com.pelbelor.xxxx.aphone.english.fragment.ai;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiAnswerEntity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;
import com.pelbelor.xxxx.aphone.english.entity.ai.MatchResultEntity;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.ai.ImageTagLayout;
import com.pelbelor.xxxx.aphone.ui.ai.ImageTagLayout.TagInfo;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;
import com.pelbelor.xxxx.aphone.util.ItemClickListener;
import com.pelbelor.xxxx.aphone.util.GuideViews;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import event.ExampleShowEvent;
import event.ImageResetEvent;
import event.TagResultEvent;

import zhl.common.base.BaseFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestSender;
import zhl.common.request.Request2;

public class AiImageFragment extends BaseFragment implements RequestCallback, ImageTagLayout.LayoutReadyListener {
    private static final String RECORD_ID_KEY = "recordId";
    private static final String PARA_KEY = "AI_PARA_KEY_IMAGE_FG";
    private static final String CARRY_KEY = "AI_CARRY_ENTITY_KEY";
    /**
     * Record being shown; compared with CommonUtil.getAiInfoId(paraEntity) to tell the example
     * record from a real one.
     */
    private int recordId;
    /**
     * Chosen in onActivityCreated; stays null for function and subject combinations not matched
     * there, and then refreshAiInfo sends nothing for a non-example id.
     */
    private String requestName;
    private ImageTagLayout tagLayout;
    private PopupWindow examplePopup;
    private AiInfoEntity aiInfo;
    /**
     * Rebuilt on every onLayoutReady; entry k lines up with tags 2k and 2k+1, and this same list
     * instance is attached to each TagResultEvent.
     */
    private List<AiAnswerEntity> answers = new ArrayList<>();
    /**
     * Starts true and becomes false after the first onLayoutReady; postTagResult sends its inverse
     * as the reload flag, and the host can set it back through setLayoutPending.
     */
    private boolean layoutPending = true;
    private AiParaEntity paraEntity;
    /**
     * Runs every delayed step in this class; all its callbacks are dropped in onDestroyView.
     */
    private Handler handler = new Handler();
    /**
     * Limits the example guide to one showing per fragment instance.
     */
    private int guideShownCount = 0;
    /**
     * Entity passed in through newInstance; its isTimeOut flag decides whether a pending or
     * missing record falls back to showing the image without tags.
     */
    private AiInfoEntity carryEntity;

    /**
     * Packs the three values into arguments so they come back in onActivityCreated after the
     * fragment is recreated; both entities go through putSerializable.
     */
    public static AiImageFragment newInstance(int recordId, AiParaEntity paraEntity, AiInfoEntity aiInfoEntity) {
        AiImageFragment aiImageFragment = new AiImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RECORD_ID_KEY, recordId);
        bundle.putSerializable(PARA_KEY, paraEntity);
        bundle.putSerializable(CARRY_KEY, aiInfoEntity);
        aiImageFragment.setArguments(bundle);
        return aiImageFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read here rather than in onCreateView, so paraEntity and requestName exist
        // only after the activity is created, and refreshAiInfo depends on both.
        recordId = getArguments().getInt(RECORD_ID_KEY);
        paraEntity = (AiParaEntity) getArguments().getSerializable(PARA_KEY);
        carryEntity = (AiInfoEntity) getArguments().getSerializable(CARRY_KEY);

        // Book or math records use one endpoint and hand-written word dictation another;
        // onLayoutReady repeats this same test to pick which correctness field to read.
        if (paraEntity.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId() || paraEntity.subjectId == SubjectEnum.MATH.getSubjectId()) {
            requestName = "zxf.aicorrect.getairecordinfo";
        } else if (paraEntity.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {
            requestName = "zxf.checkworddictation.getairecordinfo";
        }

        Log.d("ai-image", recordId + "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View fgView = layoutInflater.inflate(R.layout.fragment_eng_ai_img, container, false);
        tagLayout = fgView.findViewById(R.id.tag_layout);
        tagLayout.setOnIconClickListener(new ImageTagLayout.IconClickListener() {
            @Override
            public void onIconClick(View icon) {
                // Any icon click hides the example icon; tags marked exampleOnly do nothing
                // further.
                tagLayout.setShowExampleIcon(false);
                ImageTagLayout.TagInfo tag = (ImageTagLayout.TagInfo) icon.getTag();
                if (!tag.exampleOnly) {
                    // Each answer owns two tags, its background at an even index and its icon at
                    // the next odd one, so index / 2 is the answer position: icon index 5 gives 5
                    // / 2 = 2, the third answer.
                    postExampleShow(tag.index / 2);
                }
            }
        });
        return fgView;
    }

    /**
     * Sends the answer position on the default EventBus for whichever subscriber shows the
     * example.
     */
    private void postExampleShow(int index) {
        ExampleShowEvent exampleShowEvent = new ExampleShowEvent(index);
        EventBus.getDefault().post(exampleShowEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping all pending runnables stops the 500 ms and 300 ms steps from touching tagLayout
        // or the activity after the view is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onStop() {
        // Cancels outstanding requests filed under this fragment's hash code before the fragment
        // stops.
        RequestSender.cancel(this.hashCode());
        super.onStop();
    }

    /**
     * Three cases: the example id builds aiInfo locally after 500 ms and shows the example
     * background; a positive id with a known request name fetches the record; a non-positive id
     * only shows the locally saved photo, and only when the carried entity timed out. Every other
     * case does nothing.
     */
    private void refreshAiInfo(int aiInfoId) {
        if (aiInfoId == CommonUtil.getAiInfoId(paraEntity)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    aiInfo = CommonUtil.buildAiInfoEntity(paraEntity);
                    // The listener is registered before the example image is set, so onLayoutReady
                    // can build tags from the locally built entity once the layout has its size.
                    tagLayout.setOnLayoutReadyListener(AiImageFragment.this);
                    tagLayout.setImageExample(CommonUtil.getAiExampleBackground(paraEntity));
                }
            }, 500);
        } else if (!TextUtils.isEmpty(requestName)) {
            if (aiInfoId > 0) {
                // Request type 428 is the one matched in onSuccess; the id, request name and
                // subject id are passed to the request factory.
                executeRequest(RequestFactory.create(428, aiInfoId, requestName, paraEntity.subjectId), this);
            } else if (carryEntity != null && carryEntity.isTimeOut) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets without the error tip, then loads the photo from the local camera
                        // path instead of a server image.
                        resetImage(false);
                        tagLayout.setImageFilePath(AiCameraUtil.AI_PICTURE_PATH);
                        hideLoading();
                    }
                }, 500);
            }
        }
    }

    private void showExamplePopup(int x, int y) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View mPopupView = layoutInflater.inflate(R.layout.ai_example_see_window, null);
        examplePopup = new PopupWindow(mPopupView);
        examplePopup.setHeight(CommonUtil.dip2px(OauthApplicationLike.getInstance().getApplicationContext(), 125));
        examplePopup.setWidth(CommonUtil.dip2px(OauthApplicationLike.getInstance().getApplicationContext(), 174));
        examplePopup.setBackgroundDrawable(new ColorDrawable(0));
        examplePopup.setOutsideTouchable(true);
        examplePopup.setFocusable(true);

        examplePopup.showAtLocation(tagLayout, Gravity.NO_GRAVITY, x, y);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // The loading indicator is hidden before the result is checked, so a result whose getR()
        // is false leaves the page as it is.
        hideLoading();
        if (result.getR()) {
            switch (request.getType()) {
                case 428:
                    aiInfo = (AiInfoEntity) result.getT();

                    // match_status 0 with a timed-out carried entity shows the server image
                    // untagged; otherwise refreshAiInfo(recordId) fetches the record again with no
                    // delay, so a status of 0 keeps causing new requests until it changes.
                    if (aiInfo.match_status == 0) {
                        if (carryEntity != null && carryEntity.isTimeOut) {
                            resetImage(false);
                            tagLayout.setImage(aiInfo.ai_img_url);
                        } else {
                            refreshAiInfo(recordId); ///更新页面，重新请求网络
                        }
                    } else if (aiInfo.match_status == 2) {
                        // match_status 2 shows the image without tags; onLayoutReady also returns
                        // early for this status.
                        resetImage(false);
                        tagLayout.setImage(aiInfo.ai_img_url);
                    } else {
                        // Any other status parses the match results; a null or empty list falls
                        // back to the untagged image and returns before the listener is
                        // registered.
                        aiInfo.parse();
                        if (aiInfo.matchResultEntities == null || aiInfo.matchResultEntities.isEmpty()) {
                            resetImage(false);
                            tagLayout.setImage(aiInfo.ai_img_url);
                            return;
                        }
                        // The listener is set before setImage so the layout's size report for this
                        // image reaches onLayoutReady, which needs width and height to turn
                        // fractional positions into pixels.
                        tagLayout.setOnLayoutReadyListener(this);
                        tagLayout.setImage(aiInfo.ai_img_url);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFailure(Request2 request, String taost) {
        // Passing true posts a no-network reset and puts the local photo back in the layout before
        // the message is shown.
        resetImage(true);
        hideLoading();
        showToast(taost);
    }

    @Override
    public void onPageShow() {
    }

    @Override
    public void onPageHide() {
    }

    private void postTagResult(int right, int wrong, int unsupport, int miss, int invalid) {
        TagResultEvent tagResultEvent = new TagResultEvent(right, wrong,
                unsupport, miss, invalid, aiInfo);
        tagResultEvent.answers = answers;
        // reload is the inverse of layoutPending at posting time; onLayoutReady clears the flag
        // only after calling this, so the first tag build reports false.
        tagResultEvent.reload = !layoutPending;
        EventBus.getDefault().post(tagResultEvent);
    }

    private void resetImage(boolean showErrorTip) {
        ImageResetEvent imageResetEvent = new ImageResetEvent();
        imageResetEvent.noNet = showErrorTip;
        // Only the error path swaps in the local photo; the other callers set an image themselves
        // right after.
        if (showErrorTip) {
            tagLayout.setImageFilePath(AiCameraUtil.AI_PICTURE_PATH);
        }
        EventBus.getDefault().post(imageResetEvent);
    }

    public void focusTag(int tagIndex) {
        tagLayout.setScrollState(tagIndex);
    }

    public AiInfoEntity getAiInfo() {
        return aiInfo;
    }

    public void reload() {
        // Hides the loading indicator and reruns the first-load path with the fragment's own
        // record id.
        hideLoading();
        refreshAiInfo(recordId);
    }

    public void setLayoutPending(boolean layoutPending) {
        this.layoutPending = layoutPending;
    }

    public void selectTag(int tagIndex) {
        tagLayout.updateSelection(tagIndex, true, false);
    }

    /**
     * Builds every tag in one pass over aiInfo.matchResultEntities, hands the list to the layout,
     * posts the counts and, for the example record, schedules the guide. width and height are the
     * layout's pixel size; positions in the results are fractions of it.
     */
    @Override
    public void onLayoutReady(int width, int height) {
        if (aiInfo.match_status == 2) {
            return;
        }
        List<ImageTagLayout.TagInfo> tagInfoList = new ArrayList<>();
        answers.clear();
        int rightCount = 0;
        int wrongCount = 0;
        int unsupportCount = 0;
        int missCount = 0;
        // Starts at -1 so the first ++index gives 0; each answer then takes two consecutive
        // indexes.
        int index = -1;
        int invalid = 0;
        for (MatchResultEntity pageResultAboutEntity : aiInfo.matchResultEntities) {
            if (pageResultAboutEntity.miss_list != null) {
                // Missed items only add to missCount; they get no answer entry and no tag.
                missCount += pageResultAboutEntity.miss_list.size();
            }

            for (MatchResultEntity.DataBean dataBean : pageResultAboutEntity.data) {
                AiAnswerEntity aiAnswerEntity = new AiAnswerEntity();
                aiAnswerEntity.record_id = recordId;
                aiAnswerEntity.content = dataBean.content;
                aiAnswerEntity.supportType = pageResultAboutEntity.support_type;
                aiAnswerEntity.option_id = dataBean.option_id;
                aiAnswerEntity.change_status = dataBean.change_status;
                aiAnswerEntity.invalid_type_hint = pageResultAboutEntity.invalid_type_hint;
                // Same test as in onActivityCreated; for any other combination chaneg_correct
                // keeps whatever AiAnswerEntity starts with.
                if (paraEntity.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId() || paraEntity.subjectId == SubjectEnum.MATH.getSubjectId()) {
                    aiAnswerEntity.chaneg_correct = dataBean.change_correct;
                } else if (paraEntity.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {
                    aiAnswerEntity.chaneg_correct = dataBean.correct;
                }
                aiAnswerEntity.correct = dataBean.correct;

                if (aiAnswerEntity.correct == 2) {//内容校验无效
                    invalid++;
                }

                aiAnswerEntity.error_feedback = dataBean.error_feedback;

                boolean hidden = false;
                int drawableId = R.drawable.ai_wrong;

                // support_type 1 answers carry their own bbox_4 box; other values use the page's
                // boundary and show a changed or not-supported result.
                if (pageResultAboutEntity.support_type == 1) {
                    aiAnswerEntity.display_type = pageResultAboutEntity.display_type;
                    aiAnswerEntity.ori_answer = dataBean.ori_answer;
                    answers.add(aiAnswerEntity);

                    // bbox_4 holds left, top, right and bottom as fractions of the layout: with
                    // width 1000, left 0.2 and right 0.5 the background is (0.5 - 0.2) * 1000 =
                    // 300 px wide.
                    float[] point = dataBean.bbox_4;

                    if (aiAnswerEntity.chaneg_correct == 1) {
                        drawableId = R.drawable.ai_right;
                        hidden = true;
                        rightCount++;
                    } else {
                        wrongCount++;
                    }

                    // Offsets of 7, 19 and 12 dp turned into fractions of the layout so they can
                    // be subtracted from fractional coordinates.
                    float wPercent = CommonUtil.dip2px(mContext, 7) / (float) width;
                    float hPercent = CommonUtil.dip2px(mContext, 7) / (float) height;
                    float wPercent2 = CommonUtil.dip2px(mContext, 19) / (float) width;
                    float hPercent2 = CommonUtil.dip2px(mContext, 12) / (float) height;

                    int resBg = aiAnswerEntity.chaneg_correct == 1 ? R.drawable.bg_ai_right_selector : R.drawable.bg_ai_wong_selector;
                    int tagIcon = aiAnswerEntity.chaneg_correct == 1 ? R.drawable.ai_right : R.drawable.ai_wrong;

                    TagInfo tagBgInfo = new TagInfo(++index, point[0], point[1], resBg);
                    tagBgInfo.hidden = hidden;
                    tagBgInfo.width = (int) ((point[2] - point[0]) * width);
                    tagBgInfo.height = (int) ((point[3] - point[1]) * height);
                    tagBgInfo.extraPoints = point;

                    // If the box leaves room for the 19 dp offset, the icon sits to its left and
                    // vertically centred: with left 0.3 and wPercent2 0.057, x is 0.243 and y is
                    // top - hPercent2 + half the box height. Otherwise it moves 7 dp up and left
                    // from the box corner.
                    TagInfo tagIconInfo = new TagInfo(++index, ((point[0] - wPercent2) >= 0) ? (point[0] - wPercent2) : (point[0] - wPercent),
                            ((point[0] - wPercent2) >= 0) ? ((point[1] - hPercent2) + ((point[3] - point[1]) / 2)) : (point[1] - hPercent),
                            tagIcon);
                    tagIconInfo.padded = true;
                    // Icons are a fixed 24 dp square, whatever the box size.
                    tagIconInfo.width = CommonUtil.dip2px(mContext, 24);
                    tagIconInfo.height = CommonUtil.dip2px(mContext, 24);
                    tagIconInfo.extraPoints = point;

                    //content bg
                    tagInfoList.add(tagBgInfo);
                    tagInfoList.add(tagIconInfo);
                } else {
                    // Answers here have no bbox box; their background uses the page boundary
                    // shared by every answer on that page.
                    aiAnswerEntity.display_type = -100;
                    // change_status 1 counts the answer as right or wrong like a supported one and
                    // builds its text from the hint and a correctness label; the format is picked
                    // by supportType 0 or -1, and other values leave ori_answer unset.
                    if (aiAnswerEntity.change_status == 1) {
                        if (aiAnswerEntity.chaneg_correct == 1) {
                            rightCount++;
                            hidden = true;
                            drawableId = R.drawable.ai_right;
                        } else {
                            wrongCount++;
                        }
                        // This label reads the same value as the counts above.
                        String changeResult = aiAnswerEntity.chaneg_correct == 1 ? "正确" : "错误";
                        if (aiAnswerEntity.supportType == 0) {
                            aiAnswerEntity.ori_answer = String.format(getString(R.string.result_ai_one_change),
                                    aiAnswerEntity.invalid_type_hint, changeResult);
                        } else if (aiAnswerEntity.supportType == -1) {
                            aiAnswerEntity.ori_answer = String.format(getString(R.string.result_ai_two_change),
                                    aiAnswerEntity.invalid_type_hint, changeResult);
                        }
                    } else {
                        // An unchanged answer is counted as unsupported, gets its text from the
                        // page hint and shows the not-supported icon.
                        unsupportCount++;
                        if (pageResultAboutEntity.support_type == 0) {
                            aiAnswerEntity.ori_answer = String.format(getString(R.string.result_ai_one),
                                    pageResultAboutEntity.invalid_type_hint);
                        } else if (pageResultAboutEntity.support_type == -1) {
                            aiAnswerEntity.ori_answer = String.format(getString(R.string.result_ai_two),
                                    pageResultAboutEntity.invalid_type_hint);
                        }
                        drawableId = R.drawable.ai_not_support;
                    }
                    answers.add(aiAnswerEntity);

                    TagInfo tagBgInfo = new TagInfo(++index,
                            pageResultAboutEntity.boundary[0], pageResultAboutEntity.boundary[1],
                            R.drawable.bg_ai_unsupport_selector);
                    tagBgInfo.hidden = hidden;
                    // The background spans the page boundary scaled to pixels, so answers on one
                    // page share the same box.
                    tagBgInfo.width = (pageResultAboutEntity.boundary[2] - pageResultAboutEntity.boundary[0]) * width;
                    tagBgInfo.height = (pageResultAboutEntity.boundary[3] - pageResultAboutEntity.boundary[1]) * height;
                    // The icon x is the boundary left plus 0.90643 of the box width turned back
                    // into a fraction, and y is the top plus 0.4375 of its height: with left 0.1,
                    // right 0.5 and width 1000, x ≈ 0.1 + 400 * 0.90643 / 1000 ≈ 0.463.
                    TagInfo tagIconInfo = new TagInfo(++index, (pageResultAboutEntity.boundary[0] + ((tagBgInfo.width * 0.90643f) / width)),
                            (pageResultAboutEntity.boundary[1] + ((tagBgInfo.height * 0.4375f) / height)), drawableId);
                    tagIconInfo.width = CommonUtil.dip2px(mContext, 24);
                    tagIconInfo.height = CommonUtil.dip2px(mContext, 24);
                    tagIconInfo.padded = true;

                    tagInfoList.add(tagBgInfo);
                    tagInfoList.add(tagIconInfo);
                }
            }
        }

        // Tags reach the layout before the counts are posted, so subscribers of the event find the
        // icons already in place.
        tagLayout.setIcons(tagInfoList);
        postTagResult(rightCount, wrongCount, unsupportCount, missCount, invalid);
        layoutPending = false;
        // The guide shows only for the example record and only the first time tags are built in
        // this instance.
        if (recordId == CommonUtil.getAiInfoId(paraEntity)) {
            if (guideShownCount == 0) {
                guideShownCount++;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ImageView iconView;
                            if (paraEntity.subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
                                // Positions 8 and 38 are fixed picks in the layout's icon list; if
                                // the list is shorter, the exception is caught and no guide
                                // appears.
                                iconView = tagLayout.getIconList().get(8);
                            } else if (paraEntity.subjectId == SubjectEnum.MATH.getSubjectId()) {
                                iconView = tagLayout.getIconList().get(38);
                            } else {
                                iconView = tagLayout.getIconList().get(8);
                            }
                            TagInfo tag = (TagInfo) iconView.getTag();
                            int[] loc = new int[2];
                            iconView.getLocationOnScreen(loc);
                            // The guide points at the icon's screen position, shifted down by half
                            // its tag height, and a click on it opens that tag's example just like
                            // an icon click.
                            GuideViews.showExampleGuide(getActivity(), (ViewGroup) getActivity().getWindow().getDecorView(),
                                    "ai_take_picture_example_result", 6, loc[0],
                                    loc[1] + (tag.height / 2), new ItemClickListener() {
                                        @Override
                                        public void onClickItem(Object object, int position) {
                                            postExampleShow(tag.index / 2);
                                        }

                                        @Override
                                        public void onLongClickItem(Object object, int position) {

                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 300);
            }
        }
    }

}
