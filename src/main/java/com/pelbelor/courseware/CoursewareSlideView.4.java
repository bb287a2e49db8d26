package com.pelbelor.courseware;
import android.graphics.Point;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import com.pelbelor.courseware.entity.CollisionRecordEntity;
import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.LogicConditionBlockCollisionEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.ResourceEntity;
import com.pelbelor.courseware.entity.ShapeRotateEntity;
import com.pelbelor.courseware.entity.SlideHoldOutSideEntity;
import com.pelbelor.courseware.entity.SmartUploadAudio;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTJson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts the shape views of one slide and answers lookups from the block logic: variables, target
 * views, collision targets, rotate conditions and slide-to-phone scaling. Most lookups are
 * synchronized on this view.
 */
public class CoursewareSlideView extends BaseTurnPageLayout implements View.OnFocusChangeListener {
    private List<Presentation.Variable> variables;
    private List<Presentation.Slide.Shape> allPageShapes = new ArrayList<>();

    private final List<WaitBlockEntity> waitBlockEntities = new ArrayList<>();

    private final Map<String, String> pageFunctions = new HashMap<>();

    public final List<View> slideViews = new ArrayList<>();

    private IActivityHandleListener activityHandleListener;
    public int currentIndex;
    public SlideHoldOutSideEntity holdOutSideEntity;

    public int slideMeasuredWidth = 0;
    private List<SmartUploadAudio> smartAudio;

    public synchronized void fillTargetViewState(View shapeView, Presentation.Slide.Shape.ShapeState targetState) {
        if (shapeView == null) {
            return;
        }
        if (targetState == null) {
            return;
        }
        // Only the first text range of the first paragraph is passed on. It stays null when either
        // list is null or empty, and the line view then gets font size 0.
        Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean textRangeListBean = null;
        if (targetState.textParagraphs != null && !targetState.textParagraphs.isEmpty()) {
            if (targetState.textParagraphs.get(0).textRangeList != null && !targetState.textParagraphs.get(0).textRangeList.isEmpty()) {
                textRangeListBean = targetState.textParagraphs.get(0).textRangeList.get(0);
            }
        }
        // Used as the saved value only when shapeStyle exists. With a null style nothing is
        // overridden, so nothing needs restoring.
        double targeOpactity = 1.0;
        // A view's tag must be a WaitBlockEntity or null, or this cast throws.
        WaitBlockEntity waitBlockEntity = (WaitBlockEntity) shapeView.getTag();
        if (null != targetState.shapeStyle) {
            targeOpactity = targetState.shapeStyle.Opacity;
            // A ClickOnce block that has already been clicked is drawn at 0.3 opacity. The shared
            // state object is changed only for the fill calls below.
            if (waitBlockEntity != null && waitBlockEntity.ClickOnce && waitBlockEntity.isClicked) {
                targetState.shapeStyle.Opacity = 0.3;
            }
        }

        // These are separate ifs rather than else-ifs, so a view that is an instance of more than
        // one of these classes gets every matching fill.
        if (shapeView instanceof PPTLineView) {
            ((PPTLineView) shapeView).fillState(targetState.shapeStyle, textRangeListBean, textRangeListBean == null ? 0 : textRangeListBean.FontSize * getScaleRatio());
        }
        if (shapeView instanceof PPTRichView) {
            ((PPTRichView) shapeView).fillState(targetState.shapeStyle, targetState.extensionStyle, textRangeListBean, getScaleRatio());
        }
        if (shapeView instanceof PPTTextView) {
            ((PPTTextView) shapeView).fillState(targetState.shapeStyle, textRangeListBean, getScaleRatio());
        }
        if (shapeView instanceof PPTEditText) {
            ((PPTEditText) shapeView).fillState(targetState.shapeStyle, textRangeListBean, getScaleRatio());
        }
        if (shapeView instanceof PPTImageView) {
            ((PPTImageView) shapeView).fillState(targetState.shapeStyle, getScaleRatio(), getResourceUrl(targetState.media), this);
        }
        if (shapeView instanceof AudioView) {
            ((AudioView) shapeView).setAudioUrl(getResourceUrl(targetState.media));
            ((AudioView) shapeView).setShapeStyle(targetState.shapeStyle);
        }
        if (shapeView instanceof PPTVideoView) {
            setShapeStyle(targetState.shapeStyle, (PPTVideoView) shapeView);
            if (targetState.extensionStyle != null && !TextUtils.isEmpty(targetState.extensionStyle.Snapshot)) {
                ((PPTVideoView) shapeView).setCoverImageUrl(getResourceUrl(targetState.extensionStyle.Snapshot));
            }
            if (!TextUtils.isEmpty(targetState.media)) {
                ((PPTVideoView) shapeView).setVideoUrl(getResourceUrl(targetState.media));
            }
        }

        if (shapeView instanceof PPTGridTableView) {
            if (targetState.shapeStyle != null) {
                ((PPTGridTableView) shapeView).fillState(targetState.shapeStyle, targetState.extensionStyle, getScaleRatio());
            }
        }
        // Puts back the opacity saved above. Without this, the 0.3 would stay in the shared
        // ShapeState and apply on every later fill of that state.
        if (null != targetState.shapeStyle)
            targetState.shapeStyle.Opacity = targeOpactity;

    }

    /**
     * 查找场景变量
     */
    public synchronized Presentation.Variable findVariableInSlideOrGlobal(String variableId) {
        Presentation.Variable variable = null;

        // Slide variables are searched first and shadow global variables with the same id. The
        // first match in list order wins.
        if (variables != null && !variables.isEmpty()) {
            for (int k = 0; k < variables.size(); k++) {
                if (variables.get(k) != null && !TextUtils.isEmpty(variables.get(k).id) && variables.get(k).id.equals(variableId)) {
                    variable = variables.get(k);
                    break;
                }
            }
        }
        if (variable == null) {
            // Reached only when no slide variable matched, and it needs activityHandleListener to
            // be set.
            List<Presentation.Variable> globalVariables = activityHandleListener.getGlobalVariables();
            if (globalVariables != null && !globalVariables.isEmpty()) {
                for (int k = 0; k < globalVariables.size(); k++) {
                    if (globalVariables.get(k) != null && !TextUtils.isEmpty(globalVariables.get(k).id) && globalVariables.get(k).id.equals(variableId)) {
                        variable = globalVariables.get(k);
                        break;
                    }
                }
            }
        }
        return variable;
    }

    public void finishPPT() {
        if (activityHandleListener != null) {
            activityHandleListener.showFinishDialog();
        }
    }

    /**
     * 变量格式化显示
     */
    public synchronized String formatVariableValue(String variableValue) {
        if (!TextUtils.isEmpty(variableValue)) {
            // Trailing zeros are stripped only when there is a dot, so "100" stays "100". "3.500"
            // becomes "3.5", and "2.000" becomes "2." and then "2".
            if (variableValue.contains(".")) {
                variableValue = variableValue.replaceAll("0+$", "");
                if (variableValue.endsWith(".")) {
                    variableValue = variableValue.substring(0, variableValue.indexOf("."));
                }
            }
        } else {
            // Null or empty input is returned as "".
            variableValue = "";
        }
        return variableValue;
    }

    public void getAllBlockGroups(List<Presentation.Slide.BlocksGroup> allBlockGroups,
                                  List<Presentation.Slide.BlocksGroup> blockGroups) {
        if (blockGroups != null && !blockGroups.isEmpty()) {
            for (int i = 0; i < blockGroups.size(); i++) {
                Presentation.Slide.BlocksGroup bg = blockGroups.get(i);
                // Only the first block of a group decides how the whole group is handled. Groups
                // whose first block has an empty Type are dropped.
                if (bg != null && bg.BlockList != null && !bg.BlockList.isEmpty()) {
                    Presentation.Slide.BlocksGroup.BlockBean blockBean = bg.BlockList.get(0);
                    if (!TextUtils.isEmpty(blockBean.Type)) {
                        if (blockBean.Type.equals("TemplateBlockTemplate")) {
                            if (blockBean.BlockTemplate != null) {
                                // Template groups are flattened recursively into allBlockGroups.
                                getAllBlockGroups(allBlockGroups, blockBean.BlockTemplate.BlockGroups);
                            }
                        } else if (blockBean.Type.equalsIgnoreCase("FunctionBlockTypeFunction")) {
                            //如果是函数块的话，保存到pageFunctions
                            //对应的json串直接保存至this.pageFunctions字典
                            pageFunctions.put(blockBean.Id, PPTJson.getGsonConverter().toJson(bg));
                        } else {
                            // Function groups never reach this point. They are only stored in
                            // pageFunctions under the first block's Id, and a later group with the
                            // same Id replaces the earlier one.
                            allBlockGroups.add(bg);
                        }
                    }

                }

            }
        }
    }

    public List<Presentation.Slide.Shape> getAllPageShapes() {
        return allPageShapes;
    }

    /**
     * 查找音频类型的blockId对应的url
     */
    public String getAudioBlockUrl(String audioBlockId, String audioBlockName) {
        // Any exception during the lookup yields null, the same result as no match.
        try {
            if (!TextUtils.isEmpty(audioBlockId) && smartAudio != null && !smartAudio.isEmpty()) {
                String paths = null;
                for (int i = 0; i < smartAudio.size(); i++) {
                    SmartUploadAudio audio = smartAudio.get(i);
                    // Within each entry the Id is tested before the name. The first entry matching
                    // either one wins, so a name match earlier in the list beats an Id match
                    // later.
                    if (!TextUtils.isEmpty(audio.Id) && audio.Id.equals(audioBlockId)) {
                        paths = audio.Path;
                        break;
                    }
                    if (!TextUtils.isEmpty(audio.Name) && !TextUtils.isEmpty(audioBlockName) && audio.Name.equals(audioBlockName)) {
                        paths = audio.Path;
                        break;
                    }
                }

                // The audio Path is matched against resource names to get the playable url. If
                // nothing matches, null is returned.
                if (!TextUtils.isEmpty(paths) && resourceEntities != null && !resourceEntities.isEmpty()) {
                    for (int i = 0; i < resourceEntities.size(); i++) {
                        ResourceEntity entity = resourceEntities.get(i);
                        if (!TextUtils.isEmpty(entity.name) && entity.name.equals(paths)) {
                            return entity.url;
                        }
                    }
                }
            }

        } catch (Exception e) {

        }
        return null;
    }

    public synchronized List<CollisionRecordEntity> getCollisionTargetShapes(String value) {
        List<CollisionRecordEntity> records = new ArrayList<>();
        if (!waitBlockEntities.isEmpty()) {
            for (int i = 0; i < waitBlockEntities.size(); i++) {
                WaitBlockEntity blockEntity = waitBlockEntities.get(i);
                if (!TextUtils.isEmpty(blockEntity.dragId) && !TextUtils.isEmpty(value) && blockEntity.dragId.equals(value)) {
                    View targetView = getTargetView(blockEntity.TargetId, blockEntity.TargetName);
                    if (targetView != null) {
                        Region fromRegion = null;
                        Point fromCenter = null;
                        // Region and center stay null when the view's geometry in the slide cannot
                        // be computed. The record is added anyway.
                        Pair<Region, Point> fromPair = getViewRectAndCenterInSlide(targetView);
                        if (null != fromPair) {
                            fromRegion = fromPair.first;
                            fromCenter = fromPair.second;
                        }

                        CollisionRecordEntity collisionRecord = new CollisionRecordEntity();
                        collisionRecord.targetId = blockEntity.TargetId;
                        collisionRecord.targetName = blockEntity.TargetName;
                        collisionRecord.dragShapeId = value;
                        collisionRecord.targetRegion = fromRegion;
                        collisionRecord.targetCenter = fromCenter;

                        // Duplicates are filtered by CollisionRecordEntity.equals, so the same
                        // target reached from several blocks is listed once.
                        if (!records.contains(collisionRecord)) {
                            records.add(collisionRecord);
                        }
                    }
                }
                // Collision conditions nested in logic blocks are checked too, even when the
                // block's own dragId did not match.
                if (blockEntity.logicConditionBlockCollisionEntities != null && !blockEntity.logicConditionBlockCollisionEntities.isEmpty()) {
                    for (int k = 0; k < blockEntity.logicConditionBlockCollisionEntities.size(); k++) {
                        LogicConditionBlockCollisionEntity entity = blockEntity.logicConditionBlockCollisionEntities.get(k);
                        if (!TextUtils.isEmpty(entity.dragId) && !TextUtils.isEmpty(value) && entity.dragId.equals(value)) {
                            View targetView = getTargetView(entity.targetId, entity.targetName);
                            if (targetView != null) {
                                Region fromRegion = null;
                                Point fromCenter = null;

                                /**********计算targetShape在slideFrame中占的范围和中心点**********/
                                Pair<Region, Point> fromPair = getViewRectAndCenterInSlide(targetView);
                                if (null != fromPair) {
                                    fromRegion = fromPair.first;
                                    fromCenter = fromPair.second;
                                }

                                CollisionRecordEntity collisionRecord = new CollisionRecordEntity();
                                collisionRecord.targetId = entity.targetId;
                                collisionRecord.targetName = entity.targetName;
                                collisionRecord.dragShapeId = value;
                                collisionRecord.targetRegion = fromRegion;
                                collisionRecord.targetCenter = fromCenter;

                                if (!records.contains(collisionRecord)) {
                                    records.add(collisionRecord);
                                }
                            }

                        }
                    }
                }
            }
        }
        return records;
    }

    public int getCurrentPosition() {
        // Without a listener the position is 0.
        if (activityHandleListener != null) {
            return activityHandleListener.getVPCurrentPosition();
        }
        return 0;
    }

    /**
     * 查找等待事件块依赖的Id
     */
    public ConditionBlock getDependCondition(String blocksId) {

        if (waitBlockEntities != null && !waitBlockEntities.isEmpty()) {
            // This locks the list itself rather than this view.
            synchronized (waitBlockEntities) {
                for (int i = 0; i < waitBlockEntities.size(); i++) {
                    WaitBlockEntity waitBlockEntity = waitBlockEntities.get(i);
                    if (!TextUtils.isEmpty(waitBlockEntity.dependId) && waitBlockEntity.dependId.equals(blocksId)) {
                        // Only a ConditionBlock check is returned. A matching block with another
                        // kind of check is skipped and the search goes on.
                        if (waitBlockEntity.blockCheck instanceof ConditionBlock) {
                            return (ConditionBlock) waitBlockEntity.blockCheck;
                        }
                    }
                }
            }
        }
        return null;
    }

    public int getFontSize(int fontSize) {
        if (getMeasuredWidth() > 0 && slide != null && slide.width > 0) {
            // Scales from slide width to phone width and truncates. For example, 40 * 1080 / 1920
            // = 22.5, which gives 22. The size is left unchanged until the view has been measured.
            fontSize = (int) (slide.phoneWidth * fontSize * 1.0f / slide.width);
        }
        return fontSize;
    }

    public String getFunctionBlocksJStrByFunctionId(String functionId) {
        if (pageFunctions == null) {
            return null;
        }
        return pageFunctions.get(functionId);
    }

    public synchronized ImageView getIvBg() {
        // holdOutSideEntity must be set before this is called.
        return holdOutSideEntity.ivBg;
    }

    public String getLocalMediaPath(String resourceId, int resourceType) {
        if (activityHandleListener != null) {
            // Without a listener the path is "".
            return activityHandleListener.getLocalMediaPath(resourceId, resourceType);
        }
        return "";
    }

    public synchronized List<ShapeRotateEntity> getRotateEntities(String shapeId) {
        List<ShapeRotateEntity> entities = new ArrayList<>();
        if (waitBlockEntities == null || waitBlockEntities.isEmpty()) {
            return entities;
        }
        for (int i = 0; i < waitBlockEntities.size(); i++) {
            WaitBlockEntity block = waitBlockEntities.get(i);
            if (!TextUtils.isEmpty(block.Type)) {
                // A rotate condition can appear as a "when" event block with ConditionType rotate,
                // or as a rotate condition block itself. Each one gives an entry.
                if (block.Type.equalsIgnoreCase("EventBlockTypeWhen") && !TextUtils.isEmpty(block.ConditionType)
                        && block.ConditionType.equalsIgnoreCase("ConditionBlockTypeShapeRotate")) {
                    ShapeRotateEntity entity = new ShapeRotateEntity();
                    // Every entry targets the given shapeId, whatever the block's own target.
                    // Entries start untriggered.
                    entity.targetId = shapeId;
                    entity.value = block.value;
                    entity.floatRotateValue = block.floatRotateValue;
                    entity.isTrigger = false;
                    entities.add(entity);
                }
                if (block.Type.equalsIgnoreCase("ConditionBlockTypeShapeRotate")) {
                    ShapeRotateEntity entity = new ShapeRotateEntity();
                    entity.targetId = shapeId;
                    entity.value = block.value;
                    entity.floatRotateValue = block.floatRotateValue;
                    entity.isTrigger = false;
                    entities.add(entity);
                }
            }
            if (block.logicConditionBlockCollisionEntities != null && !block.logicConditionBlockCollisionEntities.isEmpty()) {
                for (int k = 0; k < block.logicConditionBlockCollisionEntities.size(); k++) {
                    LogicConditionBlockCollisionEntity logicCollision = block.logicConditionBlockCollisionEntities.get(k);
                    // A nested rotate condition counts only when both its target id and its value
                    // are non-empty.
                    if (logicCollision != null && !TextUtils.isEmpty(logicCollision.rotateTargetId) && !TextUtils.isEmpty(logicCollision.rotateValue)) {
                        ShapeRotateEntity entity = new ShapeRotateEntity();
                        entity.targetId = shapeId;
                        entity.value = logicCollision.rotateValue;
                        entity.floatRotateValue = logicCollision.rotateFloatRotateValue;
                        entity.isTrigger = false;
                        entities.add(entity);
                    }
                }
            }
        }
        return entities;
    }

    /**
     * 获取适配手机的实际宽度比例
     */
    public float getScaleRatio() {
        // The width is taken from slide.phoneWidth once and then cached in slideMeasuredWidth.
        if (this.slideMeasuredWidth == 0) {
            this.slideMeasuredWidth = (int) slide.phoneWidth;
        }
        // For example, 1080 / 1920 = 0.5625. The ratio falls back to 1.0 when either width is not
        // positive.
        return this.slideMeasuredWidth > 0 && slide != null && slide.width > 0 ?
                (float) (this.slideMeasuredWidth * 1.0f / slide.width) : 1.0f;
    }

    public int getScaleTargetX(int fromX) {
        if (getMeasuredWidth() >= 0 && slide != null && slide.width >= 0) {
            // For example, x 960 on a 1920-wide slide with phoneWidth 1080 gives 540.
            fromX = (int) (fromX * slide.phoneWidth * 1.0f / slide.width);
        }
        return fromX;
    }

    public int getScaleTargetY(int fromY) {
        if (getMeasuredHeight() >= 0 && slide != null && slide.height >= 0) {
            // This is the same scaling as for X, using heights.
            fromY = (int) (fromY * slide.phoneHeight * 1.0f / slide.height);
        }
        return fromY;
    }

    public void getStar() {
        holdOutSideEntity.homeControl.goldHelper.getStar(currentIndex);
    }

    protected synchronized View getTargetView(String targetId, String targetName) {

        if (slideViews == null || slideViews.isEmpty()) {
            return null;
        }

        // Id lookup runs over all views before any name lookup, so an id match anywhere beats an
        // earlier name match.
        if (!TextUtils.isEmpty(targetId)) {
            for (int i = 0; i < slideViews.size(); i++) {
                View view = slideViews.get(i);
                if (view != null) {
                    WaitBlockEntity entity = (WaitBlockEntity) view.getTag();
                    if (entity != null && !TextUtils.isEmpty(entity.TargetId) && !TextUtils.isEmpty(targetId) && entity.TargetId.equals(targetId)) {
                        return view;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(targetName)) {
            for (int i = 0; i < slideViews.size(); i++) {
                View view = slideViews.get(i);
                if (view != null) {
                    WaitBlockEntity entity = (WaitBlockEntity) view.getTag();
                    if (entity != null && !TextUtils.isEmpty(entity.TargetName) && !TextUtils.isEmpty(targetName) && entity.TargetName.equals(targetName)) {
                        return view;
                    }
                }
            }
        }
        return null;
    }
}
