package com.pelbelor.courseware;

import android.text.TextUtils;
import android.view.View;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.helper.ConditionBlockTypeAcceptNoticeHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeAddOrHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeAudioFinishCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeAudioProgressCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeBorderCollipseHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeBorderLeaveAndMouseUpHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeBorderLeaveHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeInputCheckUnequalHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeInputCheckValueHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeNextPageClickHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeNoHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeShapeCollipseHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeShapeLeaveAndMouseUpHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeShapeLeaveHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeShapeNameCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeShapeRotateHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeValueCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeVariableCheckBetweenHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeVariableCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeVariableCheckUnequalHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeVariableCheckValueHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeVideoFinishCheckHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeVideoProgressCheckHelper;
import java.util.ArrayList;
import java.util.List;

//每页PPT滑动的view
public class CoursewareSlideView extends BaseTurnPageLayout implements View.OnFocusChangeListener {
    /**
     * This is the index of this page in infoEntity.slides. nextPage compares it with the last
     * index and moves the pager to the following one.
     */
    public int currentIndex;
    public Presentation infoEntity;
    // 防止多次滑动
    public boolean isExecuteNextPage;
    public PPTViewPager parentVP;
    /**
     * Blocks waiting for an event on this page. Disabled entries are skipped by matchBlocksEvent.
     */
    private final List<WaitBlockEntity> waitBlockEntities = new ArrayList<>();


    //view 与等待块的匹配方法，互动的关键逻辑
    public void matchBlocksEvent(WaitBlockEntity randomWaitBlockEntity) {
        // A null event or an event with no Type matches nothing.
        if (randomWaitBlockEntity == null || TextUtils.isEmpty(randomWaitBlockEntity.Type))
            return;
        if (waitBlockEntities == null || waitBlockEntities.isEmpty())
            return;
        // Every enabled block is tested against the incoming event, and each one that matches is
        // triggered. One event can fire several blocks, in list order.
        for (int i = 0; i < waitBlockEntities.size(); i++) {
            WaitBlockEntity waitBlockEntity = waitBlockEntities.get(i);
            // 判断等待块是否可用
            if (!waitBlockEntity.isEnable)
                continue;
            // The switch compares Type case-sensitively, while the checks inside each case ignore
            // case. A block whose Type differs only in case falls to default. There, the stored
            // and incoming types are compared ignoring case.
            switch (waitBlockEntity.Type) {
                case "EventBlockTypeWhen":
                    if (randomWaitBlockEntity.Type.equalsIgnoreCase("EventBlockTypeWhen")) {
                        String ct = waitBlockEntity.ConditionType;
                        // This break leaves the switch, not the loop. A When block with no
                        // ConditionType is skipped and the next block is still tested.
                        if (TextUtils.isEmpty(ct))
                            break;
                        // Each test is a full ignore-case match, so names that share a prefix
                        // cannot shadow each other. This includes ShapeLeave and
                        // ShapeLeaveAndMouseUp, and BorderLeave and BorderLeaveAndMouseUp. Any
                        // condition type added here also has to be added to the chain under
                        // default. Otherwise it only works for one of the two paths.
                        if (ct.equalsIgnoreCase("ConditionBlockTypeInputCheckUnequal")) {
                            if (ConditionBlockTypeInputCheckUnequalHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeInputCheckValue")) {
                            if (ConditionBlockTypeInputCheckValueHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeShapeNameCheck")) {
                            if (ConditionBlockTypeShapeNameCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeVariableCheck")) {
                            if (ConditionBlockTypeVariableCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeVariableCheckUnequal")) {
                            if (ConditionBlockTypeVariableCheckUnequalHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeVariableCheckValue")) {
                            // VariableCheckValue, ValueCheck and VariableCheckBetween are the only
                            // helpers that are also given this view.
                            if (ConditionBlockTypeVariableCheckValueHelper.isMatch(randomWaitBlockEntity, waitBlockEntity, this)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeValueCheck")) {
                            if (ConditionBlockTypeValueCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity, this)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeNextPageClick")) {
                            if (ConditionBlockTypeNextPageClickHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeVariableCheckBetween")) {
                            if (ConditionBlockTypeVariableCheckBetweenHelper.isMatch(randomWaitBlockEntity, waitBlockEntity, this)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeVideoProgressCheck")) {
                            if (ConditionBlockTypeVideoProgressCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeVideoFinishCheck")) {
                            if (ConditionBlockTypeVideoFinishCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeAudioProgressCheck")) {
                            if (ConditionBlockTypeAudioProgressCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeAudioFinishCheck")) {
                            if (ConditionBlockTypeAudioFinishCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        }else if (ct.equalsIgnoreCase("ConditionBlockTypeAcceptNotice")) {
                            if (ConditionBlockTypeAcceptNoticeHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeShapeCollipse")) {
                            if (ConditionBlockTypeShapeCollipseHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeShapeLeave")) {
                            if (ConditionBlockTypeShapeLeaveHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeShapeLeaveAndMouseUp")) {
                            if (ConditionBlockTypeShapeLeaveAndMouseUpHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeBorderCollipse")) {
                            if (ConditionBlockTypeBorderCollipseHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeBorderLeave")) {
                            if (ConditionBlockTypeBorderLeaveHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeBorderLeaveAndMouseUp")) {
                            if (ConditionBlockTypeBorderLeaveAndMouseUpHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (ct.equalsIgnoreCase("ConditionBlockTypeShapeRotate")) {
                            if (ConditionBlockTypeShapeRotateHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else {
                            // 判断等待块id是否一致
                            if (!TextUtils.isEmpty(waitBlockEntity.TargetId) && waitBlockEntity.TargetId.equals(randomWaitBlockEntity.TargetId)) {
                                // 判断等待块value是否一致
                                if (!TextUtils.isEmpty(waitBlockEntity.value) && waitBlockEntity.value.equals(randomWaitBlockEntity.value)) {
                                    toTriggerEvent(waitBlockEntity);
                                    shapeClickEvent(randomWaitBlockEntity.TargetId, randomWaitBlockEntity.TargetName);
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(waitBlockEntity.ConditionType) && waitBlockEntity.ConditionType.equalsIgnoreCase("ConditionBlockTypeAddOr")) {
                        try {
                            // The cast throws if baseConditionBlockHelper is not the matching
                            // helper type. The catch keeps one such block from stopping the loop
                            // over the others.
                            if (ConditionBlockTypeAddOrHelper.isMatch(randomWaitBlockEntity, ((ConditionBlockTypeAddOrHelper) waitBlockEntity.baseConditionBlockHelper).waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (!TextUtils.isEmpty(waitBlockEntity.ConditionType) && waitBlockEntity.ConditionType.equalsIgnoreCase("ConditionBlockTypeNo")) {
                        try {
                            if (ConditionBlockTypeNoHelper.isMatch(randomWaitBlockEntity, ((ConditionBlockTypeNoHelper) waitBlockEntity.baseConditionBlockHelper).waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // A click matches only when both values are non-empty and equal, compared
                // case-sensitively.
                case "EventBlockTypeMouseClick":
                    if (randomWaitBlockEntity.Type.equalsIgnoreCase("EventBlockTypeMouseClick")) {
                        if (!TextUtils.isEmpty(randomWaitBlockEntity.value) && !TextUtils.isEmpty(waitBlockEntity.value)) {
                            // 判断 value 是否一致
                            if (randomWaitBlockEntity.value.equals(waitBlockEntity.value)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        }
                    }

                    break;
                case "EventBlockTypePageOpen":
                    // Page-open blocks need no further match, so every enabled one fires for a
                    // page-open event.
                    if (randomWaitBlockEntity.Type.equalsIgnoreCase("EventBlockTypePageOpen")) {
                        toTriggerEvent(waitBlockEntity);
                    }
                    break;
                case "MutilEventBlockTypeShapeCollipse":
                    if (randomWaitBlockEntity.Type.equalsIgnoreCase("MutilEventBlockTypeShapeCollipse")) {
                        // All three pairs must be non-empty and equal. The event's statusEnum is
                        // passed on with the trigger.
                        if (!TextUtils.isEmpty(waitBlockEntity.TargetId) && !TextUtils.isEmpty(randomWaitBlockEntity.TargetId)
                                && !TextUtils.isEmpty(waitBlockEntity.value) && !TextUtils.isEmpty(randomWaitBlockEntity.value)
                                && !TextUtils.isEmpty(waitBlockEntity.dragId) && !TextUtils.isEmpty(randomWaitBlockEntity.dragId)) {
                            // 判断 TargetId、value 以及 dragId 是否一致
                            if (waitBlockEntity.TargetId.equals(randomWaitBlockEntity.TargetId)
                                    && waitBlockEntity.value.equals(randomWaitBlockEntity.value) && waitBlockEntity.dragId.equals(randomWaitBlockEntity.dragId)) {
                                toTriggerEvent(waitBlockEntity, randomWaitBlockEntity.statusEnum);
                            }
                        }
                    }

                    break;
                case "MutilEventBlockTypeBorderCollipse":
                    if (randomWaitBlockEntity.Type.equalsIgnoreCase("MutilEventBlockTypeBorderCollipse")) {
                        // This uses the same rule as the shape collision case, with collisionSlide
                        // in place of dragId.
                        if (!TextUtils.isEmpty(waitBlockEntity.TargetId) && !TextUtils.isEmpty(randomWaitBlockEntity.TargetId)
                                && !TextUtils.isEmpty(waitBlockEntity.value) && !TextUtils.isEmpty(randomWaitBlockEntity.value)
                                && !TextUtils.isEmpty(waitBlockEntity.collisionSlide) && !TextUtils.isEmpty(randomWaitBlockEntity.collisionSlide)) {
                            // 判断 TargetId、value 以及 collisionSlide 是否一致
                            if (waitBlockEntity.TargetId.equals(randomWaitBlockEntity.TargetId)
                                    && waitBlockEntity.value.equals(randomWaitBlockEntity.value) && waitBlockEntity.collisionSlide.equals(randomWaitBlockEntity.collisionSlide)) {
                                toTriggerEvent(waitBlockEntity, randomWaitBlockEntity.statusEnum);
                            }
                        }
                    }

                    break;
                default:
                    // The stored and incoming types are compared ignoring case. The chain then
                    // dispatches on the incoming type, using the same helper table as the When
                    // branch.
                    if (waitBlockEntity.Type.equalsIgnoreCase(randomWaitBlockEntity.Type)) {
                        if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeInputCheckUnequal")) {
                            if (ConditionBlockTypeInputCheckUnequalHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeInputCheckValue")) {
                            if (ConditionBlockTypeInputCheckValueHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeShapeNameCheck")) {
                            if (ConditionBlockTypeShapeNameCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeVariableCheck")) {
                            if (ConditionBlockTypeVariableCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeVariableCheckUnequal")) {
                            if (ConditionBlockTypeVariableCheckUnequalHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeVariableCheckValue")) {
                            if (ConditionBlockTypeVariableCheckValueHelper.isMatch(randomWaitBlockEntity, waitBlockEntity, this)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeValueCheck")) {
                            if (ConditionBlockTypeValueCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity, this)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeNextPageClick")) {
                            if (ConditionBlockTypeNextPageClickHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeVariableCheckBetween")) {
                            if (ConditionBlockTypeVariableCheckBetweenHelper.isMatch(randomWaitBlockEntity, waitBlockEntity, this)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeVideoProgressCheck")) {
                            if (ConditionBlockTypeVideoProgressCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeVideoFinishCheck")) {
                            if (ConditionBlockTypeVideoFinishCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeAudioProgressCheck")) {
                            if (ConditionBlockTypeAudioProgressCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeAudioFinishCheck")) {
                            if (ConditionBlockTypeAudioFinishCheckHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeAcceptNotice")) {
                            if (ConditionBlockTypeAcceptNoticeHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        }  else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeShapeCollipse")) {
                            if (ConditionBlockTypeShapeCollipseHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeShapeLeave")) {
                            if (ConditionBlockTypeShapeLeaveHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeShapeLeaveAndMouseUp")) {
                            if (ConditionBlockTypeShapeLeaveAndMouseUpHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        }  else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeBorderCollipse")) {
                            if (ConditionBlockTypeBorderCollipseHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeBorderLeave")) {
                            if (ConditionBlockTypeBorderLeaveHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeBorderLeaveAndMouseUp")) {
                            if (ConditionBlockTypeBorderLeaveAndMouseUpHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        }else if (randomWaitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeShapeRotate")) {
                            if (ConditionBlockTypeShapeRotateHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                                toTriggerEvent(waitBlockEntity);
                            }
                        } else {
                            // 判断等待块id是否一致
                            if (!TextUtils.isEmpty(waitBlockEntity.TargetId) && waitBlockEntity.TargetId.equals(randomWaitBlockEntity.TargetId)) {
                                // 判断等待块value是否一致
                                if (!TextUtils.isEmpty(waitBlockEntity.value) && waitBlockEntity.value.equals(randomWaitBlockEntity.value)) {
                                    toTriggerEvent(waitBlockEntity);
                                    shapeClickEvent(randomWaitBlockEntity.TargetId, randomWaitBlockEntity.TargetName);
                                }
                            }
                        }
                    } else if (waitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeAddOr")) {
                        if (ConditionBlockTypeAddOrHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                            toTriggerEvent(waitBlockEntity);
                        }
                    } else if (waitBlockEntity.Type.equalsIgnoreCase("ConditionBlockTypeNo")) {
                        if (ConditionBlockTypeNoHelper.isMatch(randomWaitBlockEntity, waitBlockEntity)) {
                            toTriggerEvent(waitBlockEntity);
                        }
                    }
                    break;
            }

        }
    }

    //执行下一页
    public void nextPage() {
        // Any exception is swallowed here. Once the flag is set, it stays true even if a later
        // step throws.
        try {
            if (isExecuteNextPage) {
                return;
            }
            isExecuteNextPage = true;
            // The flag is set before the bounds check, so a call made on the last page also leaves
            // isExecuteNextPage true. Later calls return at once while it stays true.
            if (parentVP == null || infoEntity == null || infoEntity.slides == null || currentIndex >= infoEntity.slides.size() - 1) {
                return;
            }
            //延迟页 跳转
            if (slide != null && slide.isNextHaveSlideDelayEnterBlock) {
                shotImageToBg(false);
            }
            //清空资源
            releaseAllThings(true);
            //创建新的一页
            addShapes(false);
            //执行页面结束事件
            enterPageEndEvent();
            // The new page is built and the end event is run before the pager moves to
            // currentIndex + 1.
            parentVP.setCurrentItem(currentIndex + 1, false);
            parentVP.getCurrentItem();
        } catch (Exception ignored) {

        }

    }

}
