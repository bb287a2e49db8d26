/*
 * Mutable record attached as the tag of each component view and also used as a waiting event
 * block. One object therefore carries the component's shape and state list, its display flags and
 * geometry, and the data an incoming click, collision, rotation, variable or media-progress event
 * is matched against. The fields are public and grouped by concern. IsPlayLock and isEnable start
 * true; every other field starts at its Java default (null, 0 or false).
 */
package com.pelbelor.courseware.entity;

import android.graphics.PointF;
import android.view.View;

import com.pelbelor.courseware.CollisionStatusEnum;
import com.pelbelor.courseware.helper.BaseConditionBlockHelper;

import java.util.List;
import java.util.Set;

/**
 * 等待中的事件块，同时也是每个组件 View 的 tag：记录组件的 id、名称、样式、状态，
 * 以及事件（点击、碰撞、旋转、变量、音视频进度）匹配所需的数据。
 */
public class WaitBlockEntity {
    //组件/事件目标
    public String TargetId;
    public String TargetName;
    public String Type;
    public String ConditionType;
    public String value;
    public String dependId;
    public String evaluationBlockId;
    /**
     * Points to the group or condition block this waiting event checks.
     */
    public IBlockCheck blockCheck;
    public BaseConditionBlockHelper baseConditionBlockHelper;
    //组件数据
    public Presentation.Slide.Shape shape;
    public List<Presentation.Slide.Shape.ShapeState> shapeStateList;
    /**
     * Index into shapeStateList.
     */
    public int stateIndex;
    //组件样式
    public boolean ClickOnce;
    public boolean isClicked;
    public boolean IsEvaluate;
    /**
     * Starts true, unlike the other style booleans.
     */
    public boolean IsPlayLock = true;
    public boolean IsPlayRotate;
    public double PlayRotateX;
    public double PlayRotateY;
    public double Rotation;
    public double ScaleRatio;
    public float xInSlide;
    public float yInSlide;
    //旋转包围盒
    public List<PointF> shapePoints;
    /**
     * Kept beside shapePoints, so code that changes one point list may need to change the other.
     */
    public List<PointF> shapeCurrentPoints;
    //跟随移动的组件
    public List<View> attachViews;
    //是否可用
    public boolean isEnable = true;
    //碰撞
    public String dragId;
    public String dragName;
    public String collisionSlide;
    public CollisionStatusEnum statusEnum;
    /**
     * Block lists are held per collision phase so each phase can run its own blocks.
     */
    public List<Presentation.Slide.BlocksGroup.BlockBean> collisionBlocks;
    public List<Presentation.Slide.BlocksGroup.BlockBean> collisionAndUpBlocks;
    public List<Presentation.Slide.BlocksGroup.BlockBean> leaveBlocks;
    public List<Presentation.Slide.BlocksGroup.BlockBean> leaveAndUpBlocks;
    public List<LogicConditionBlockCollisionEntity> logicConditionBlockCollisionEntities;
    //旋转
    public String floatRotateValue;
    //输入框、变量判断
    public String inputCheckType;
    public String variableCheckType;
    public String startVariableValue;
    public String endVariableValue;
    public Set<String> variableIdsInValueBlock;
    public List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> haveValueBlockComponents;
    //音视频进度（毫秒）
    public long startProcess;
    public long endProcess;
    //音频设置
    public String audioSpeed;
    public String audioVolume;
}
