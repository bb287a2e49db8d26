package com.pelbelor.courseware;
import android.graphics.Rect;
import android.graphics.Region;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import com.pelbelor.courseware.diyhtml.SpanEntity;
import com.pelbelor.courseware.entity.CollisionRecordEntity;
import com.pelbelor.courseware.entity.CollisionSlideEdgeEntity;
import com.pelbelor.courseware.entity.EvaluationEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.SlideHoldOutSideEntity;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTConstants;
import java.util.List;

public class CoursewareSlideView extends BaseTurnPageLayout
    implements View.OnFocusChangeListener {

  /**
   * 是否已经开始播放PPT了，即首次进入播放界面
   */
  public boolean isEverStartedPlayPPT = false;

  /**
   * 当前翻页计数
   */
  public int currentPageFlag = 0;

  private IActivityHandleListener activityHandleListener;

  public SlideHoldOutSideEntity holdOutSideEntity;

  private List<Presentation.Variable> variables;

  /**
   * 开始播放PPT
   */
  public void startPlayPPT() {
    // The counter goes up on every start, including restarts of the same page.
    currentPageFlag++;
    // Earlier state is released before variables are reinitialised and the page is prepared.
    releaseAllThings(false);
    initVariable();

    // This only ever raises the next-page button to full opacity. It is never lowered here.
    if (isHaveNextSeriesAnim) {
      holdOutSideEntity.homeControl.setIvNextPageAlpha(1f);
    }

    // Both branches prepare the page the same way. The first start only differs by recording that
    // playback has begun.
    if (isEverStartedPlayPPT) {
      preHandlePPT();
    } else {
      isEverStartedPlayPPT = true;
      preHandlePPT();
    }
    enterPageStartEvent();
  }

  /**
   * 设置变量的值
   */
  public synchronized void setVariableValue(String variableId, String currentValue) {
    // An empty value is rejected, so this method can never set a variable to the empty string.
    if (TextUtils.isEmpty(variableId) || TextUtils.isEmpty(currentValue)) return;
    boolean handleOver = false;
    //step1.先处理当前页面定义的变量
    if (variables != null && variables.isEmpty() == false) {
      for (int i = 0; i < variables.size(); i++) {
        Presentation.Variable var = variables.get(i);
        if (var != null && TextUtils.isEmpty(var.id) == false && var.id.equals(variableId)) {
          var.currentValue = currentValue;
          handleOver = true;
          break;
        }
      }
    }
    //step2.通过父容器处理全局变量
    if (handleOver == false) handleOver = activityHandleListener.setVariableValue(variableId, currentValue);
    // Listeners hear about a change only when some variable actually took the value.
    if (handleOver == true) {
      onVariableValueChange(variableId);
    }
  }

  /**
   * 显示或隐藏外部翻页控件
   */
  public void showOrHidePageControl() {
    holdOutSideEntity.homeControl.showOrHidePageControl();
  }

  /**
   * 设置view为显示状态，若为组则其子view一并显示
   */
  public void showTargetView(View view) {
    view.setVisibility(View.VISIBLE);
    try {
      // Only direct children of a group are made visible. Nested groups inside it keep their
      // children's visibility.
      if (view instanceof PPTGroupView) {
        PPTGroupView groupView = (PPTGroupView) view;
        int groupChildCount = groupView.getChildCount();
        if (groupChildCount > 0) {
          for (int i = 0; i < groupChildCount; i++) {
            View groupChildView = groupView.getChildAt(i);
            if (groupChildView != null) {
              groupChildView.setVisibility(View.VISIBLE);
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 将变量的值显示到指定的Shape上
   *
   * @param shapeId
   * @param shapeName
   * @param variableId
   */
  public synchronized void showVariableValueToShape(String shapeId, String shapeName, String variableId) {
    if (TextUtils.isEmpty(shapeId) || TextUtils.isEmpty(variableId)) return;
    View shapeView = getTargetView(shapeId, shapeName);
    Presentation.Variable var = findVariableInSlideOrGlobal(variableId);
    if (shapeView != null && var != null) {
      // An empty formatted value leaves the shape's current text unchanged.
      String showValue = formatVariableValue(var.currentValue);
      if (shapeView instanceof PPTRichView) {
        PPTRichView pptRichTextView = (PPTRichView) shapeView;
        if (!TextUtils.isEmpty(showValue))
          pptRichTextView.showVariableValue(showValue);
      }
      // These are separate checks rather than else-if, so a view matching several types gets each
      // update.
      if (shapeView instanceof PPTTextView) {
        PPTTextView pptTextView = (PPTTextView) shapeView;
        if (!TextUtils.isEmpty(showValue))
          pptTextView.showVariableValue(showValue);
      }
      if (shapeView instanceof PPTEditText) {
        PPTEditText pptEditText = (PPTEditText) shapeView;
        if (!TextUtils.isEmpty(showValue))
          pptEditText.setText(showValue);
      }
    }
  }

  /**
   * 将语音评测的结果显示到PPT上面
   */
  public synchronized void startEvaluation(EvaluationEntity evaluationEntity
      , IStopEvaluationListener stopEvaluationListener) {
    //按富文本中的换行标记在评测内容中插入换行
    try {
      View shapeView = getTargetView(evaluationEntity.showResultShapeId, evaluationEntity.showResultShapeName);
      StringBuilder stringBuilder = new StringBuilder(evaluationEntity.evaluationContent);
      if (shapeView instanceof PPTRichView) {
        PPTRichView pptRichTextView = (PPTRichView) shapeView;
        // Line breaks are only added when the content has no newline yet, so calling this again on
        // the same entity does not add them twice.
        if (!TextUtils.isEmpty(evaluationEntity.evaluationContent) && !evaluationEntity.evaluationContent.contains("\n")) {
          List<SpanEntity> breakLines = pptRichTextView.breakLines;
          if (breakLines != null && breakLines.size() > 1) {
            for (int i = 0; i < breakLines.size() - 1; i++) {
              SpanEntity breakLine = breakLines.get(i);
              if (!TextUtils.isEmpty(breakLine.flagStr)
                  && evaluationEntity.evaluationContent.contains(breakLine.flagStr)) {
                // The newline goes 4 characters past the start of the flag's first match in the
                // builder, not in the original text. Earlier inserts have already shifted the
                // builder, so each indexOf sees them. For example, a flag found at index 10 gets a
                // newline at index 14. The last entry of breakLines is never used.
                stringBuilder.insert(stringBuilder.indexOf(breakLine.flagStr) + 4, "\n");
              }
            }
            evaluationEntity.evaluationContent = stringBuilder.toString();
          }
        }
      }
    } catch (Exception e) {
    }

    // The wait block is queued before the external evaluation starts. Evaluation types other than
    // the two below leave Type and the target unset, but the block is still queued with its
    // blockId.
    WaitBlockEntity waitBlockEntity = new WaitBlockEntity();
    if (evaluationEntity.currentEvaluationType.equalsIgnoreCase("MutilBlockVoiceEvaluation")) {
      //条件0：自定义条件
      waitBlockEntity.Type = "ConditionBlockTypeVariableCheck";
      waitBlockEntity.TargetId = evaluationEntity.endEvaluationVariableId;
      waitBlockEntity.TargetName = evaluationEntity.endEvaluationVariableName;
      waitBlockEntity.value = evaluationEntity.endEvaluationVariableValue;
    } else if (evaluationEntity.currentEvaluationType.equalsIgnoreCase("MutilActionBlockVoiceEvaluation")) {
      //条件1：到达指定点击等合法操作
      waitBlockEntity.Type = "EventBlockTypeShapeClick";
      waitBlockEntity.TargetId = evaluationEntity.endEvaluationShapeId;
      waitBlockEntity.TargetName = evaluationEntity.endEvaluationShapeName;
      // An end action outside ACTION_HANDLE_VALUE falls back to a click condition.
      if (PPTConstants.ACTION_HANDLE_VALUE.contains(evaluationEntity.endEvaluationType)){
        waitBlockEntity.value = evaluationEntity.endEvaluationType;
      } else {
        waitBlockEntity.value = "点击";
      }
    }
    waitBlockEntity.evaluationBlockId = evaluationEntity.blockId;
    addConditionBlockToWaitList(waitBlockEntity);
    //交给外部处理，然后将打分结果回调
    if (activityHandleListener != null) {
      activityHandleListener.startEvaluation(evaluationEntity, new IEvaluationResultListener() {
        @Override
        public void onEvaluationResult(Spanned spanText, int score) {
          // The shape is looked up again when the result arrives, rather than reusing the view
          // found before the evaluation started.
          View shapeView = getTargetView(evaluationEntity.showResultShapeId, evaluationEntity.showResultShapeName);
          if (spanText != null && shapeView != null) {
            if (shapeView instanceof PPTRichView) {
              PPTRichView richTextView = (PPTRichView) shapeView;
              richTextView.showEvalutaionResultText(spanText);
            }
            if (shapeView instanceof PPTTextView) {
              PPTTextView textView = (PPTTextView) shapeView;
              textView.showEvaluationResultText(spanText);
            }
            if (shapeView instanceof PPTEditText) {
              PPTEditText pptEditText = (PPTEditText) shapeView;
              pptEditText.setText(spanText);
            }
          }
          //将分数写入接收分数的变量
          CoursewareSlideView.this.setVariableValue(evaluationEntity.receiveScoreVariableId, String.valueOf(score));
          //结束语音评测
          if (stopEvaluationListener != null) stopEvaluationListener.onTriggerStopEvaluation();
        }
      });
    }
  }

  /************************************************************************************************
   * 拖拽：碰撞检测
   ************************************************************************************************/
  private Region refRegion = new Region();

  /**
   * 检测拖拽元素与页面边界及其他元素的碰撞
   */
  public synchronized void startMovingMaybeCollision(Region dragRegion
      , List<CollisionRecordEntity> shapeCollisionRecord
      , CollisionSlideEdgeEntity slideEdgeCollisionRecord, boolean isMoving) {
    //step1.检测元素与页面互相之间的碰撞
    if (slideEdgeCollisionRecord != null) {
      Rect dragRect = dragRegion.getBounds();
      if (dragRect != null) {
        //1.4个边之间产生碰撞
        boolean isTopOutSide = dragRect.top <= 0;
        //上边界
        if (isMoving) {
          if (isTopOutSide == false) {
            if (slideEdgeCollisionRecord.isEverEdgeCollisionTop) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "上", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "上", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          if (slideEdgeCollisionRecord.isEdgeCollisionTop) {
            if (isTopOutSide == false) {
              slideEdgeCollisionRecord.isEdgeCollisionTop = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "上", CollisionStatusEnum.leave);
            }
          } else {
            if (isTopOutSide == true) {
              slideEdgeCollisionRecord.isEdgeCollisionTop = true;
              slideEdgeCollisionRecord.isEverEdgeCollisionTop = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "上", CollisionStatusEnum.collision);
            }
          }
        }
        //下边界
        boolean isBottomOutSide = dragRect.bottom >= getMeasuredHeight();
        if (isMoving) {
          if (isBottomOutSide == false) {
            if (slideEdgeCollisionRecord.isEverEdgeCollisionBottom) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "下", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "下", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          if (slideEdgeCollisionRecord.isEdgeCollisionBottom) {
            if (isBottomOutSide == false) {
              slideEdgeCollisionRecord.isEdgeCollisionBottom = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "下", CollisionStatusEnum.leave);
            }
          } else {
            if (isBottomOutSide == true) {
              slideEdgeCollisionRecord.isEdgeCollisionBottom = true;
              slideEdgeCollisionRecord.isEverEdgeCollisionBottom = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "下", CollisionStatusEnum.collision);
            }
          }
        }
        //左边界
        boolean isLeftOutSide = dragRect.left <= 0;
        if (isMoving) {
          if (isLeftOutSide == false) {
            if (slideEdgeCollisionRecord.isEverEdgeCollisionLeft) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "左", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "左", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          if (slideEdgeCollisionRecord.isEdgeCollisionLeft) {
            if (isLeftOutSide == false) {
              slideEdgeCollisionRecord.isEdgeCollisionLeft = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "左", CollisionStatusEnum.leave);
            }
          } else {
            if (isLeftOutSide == true) {
              slideEdgeCollisionRecord.isEdgeCollisionLeft = true;
              slideEdgeCollisionRecord.isEverEdgeCollisionLeft = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "左", CollisionStatusEnum.collision);
            }
          }
        }
        //右边界
        boolean isRightOutSide = dragRect.right >= getMeasuredWidth();
        if (isMoving) {
          if (isRightOutSide == false) {
            if (slideEdgeCollisionRecord.isEverEdgeCollisionRight) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "右", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "右", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          if (slideEdgeCollisionRecord.isEdgeCollisionRight) {
            if (isRightOutSide == false) {
              slideEdgeCollisionRecord.isEdgeCollisionRight = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "右", CollisionStatusEnum.leave);
            }
          } else {
            if (isRightOutSide == true) {
              slideEdgeCollisionRecord.isEdgeCollisionRight = true;
              slideEdgeCollisionRecord.isEverEdgeCollisionRight = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素边缘", "右", CollisionStatusEnum.collision);
            }
          }
        }
        //2.中心点与4个边之间产生碰撞
        int centerX = dragRect.centerX();
        int centerY = dragRect.centerY();
        //上点
        isTopOutSide = centerY <= 0;
        if (isMoving) {
          if (isTopOutSide == false) {
            if (slideEdgeCollisionRecord.isEverCenterCollisionTop) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "上", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "上", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          if (slideEdgeCollisionRecord.isCenterCollisionTop) {
            if (isTopOutSide == false) {
              slideEdgeCollisionRecord.isCenterCollisionTop = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "上", CollisionStatusEnum.leave);
            }
          } else {
            if (isTopOutSide == true) {
              slideEdgeCollisionRecord.isCenterCollisionTop = true;
              slideEdgeCollisionRecord.isEverCenterCollisionTop = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "上", CollisionStatusEnum.collision);
            }
          }
        }
        //下点
        isBottomOutSide = centerY >= getMeasuredHeight();
        if (isMoving) {
          if (isBottomOutSide == false) {
            if (slideEdgeCollisionRecord.isEverCenterCollisionBottom) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "下", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "下", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          if (slideEdgeCollisionRecord.isCenterCollisionBottom) {
            if (isBottomOutSide == false) {
              slideEdgeCollisionRecord.isCenterCollisionBottom = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "下", CollisionStatusEnum.leave);
            }
          } else {
            if (isBottomOutSide == true) {
              slideEdgeCollisionRecord.isCenterCollisionBottom = true;
              slideEdgeCollisionRecord.isEverCenterCollisionBottom = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "下", CollisionStatusEnum.collision);
            }
          }
        }
        //左点
        isLeftOutSide = centerX <= 0;
        if (isMoving) {
          if (isLeftOutSide == false) {
            if (slideEdgeCollisionRecord.isEverCenterCollisionLeft) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "左", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "左", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          if (slideEdgeCollisionRecord.isCenterCollisionLeft) {
            if (isLeftOutSide == false) {
              slideEdgeCollisionRecord.isCenterCollisionLeft = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "左", CollisionStatusEnum.leave);
            }
          } else {
            if (isLeftOutSide == true) {
              slideEdgeCollisionRecord.isCenterCollisionLeft = true;
              slideEdgeCollisionRecord.isEverCenterCollisionLeft = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "左", CollisionStatusEnum.collision);
            }
          }
        }
        //右点
        isRightOutSide = centerX >= getMeasuredWidth();
        if (isMoving) {
          if (isRightOutSide == false) {
            if (slideEdgeCollisionRecord.isEverCenterCollisionRight) {
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "右", CollisionStatusEnum.leaveAndUp);
            }
          } else {
            onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "右", CollisionStatusEnum.collisionAndUp);
          }
        } else {
          if (slideEdgeCollisionRecord.isCenterCollisionRight) {
            if (isRightOutSide == false) {
              slideEdgeCollisionRecord.isCenterCollisionRight = false;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "右", CollisionStatusEnum.leave);
            }
          } else {
            if (isRightOutSide == true) {
              slideEdgeCollisionRecord.isCenterCollisionRight = true;
              slideEdgeCollisionRecord.isEverCenterCollisionRight = true;
              onCollisionSlideEdge(slideEdgeCollisionRecord, "元素中心", "右", CollisionStatusEnum.collision);
            }
          }
        }
      }
    }
    //step2.检测元素与其他元素之间的碰撞
    if (shapeCollisionRecord != null && shapeCollisionRecord.isEmpty() == false) {
      for (int i = 0; i < shapeCollisionRecord.size(); i++) {
        CollisionRecordEntity record = shapeCollisionRecord.get(i);
        if (record.targetRegion != null) {
          // refRegion is a shared scratch region that op overwrites with the intersection on every
          // record. The method is synchronized, so two calls cannot interleave on it.
          refRegion.op(record.targetRegion, dragRegion, Region.Op.INTERSECT);
          boolean empty = refRegion.isEmpty();
          // While moving, events fire on every call, with no state change needed: collisionAndUp
          // while overlapping, and leaveAndUp while apart only after an earlier collision. The
          // flags are read here but never written.
          if (isMoving) {
            if (empty == true) {
              if (record.isEverCollisionShapeEdge) {
                onCollisionShape(record.targetId, record.dragShapeId, "元素边缘", CollisionStatusEnum.leaveAndUp);
              }
            } else {
              onCollisionShape(record.targetId, record.dragShapeId, "元素边缘", CollisionStatusEnum.collisionAndUp);
            }
          } else {
            //根据记录的碰撞状态，只在状态变化时触发
            if (record.isCollisionShapeEdge == true) {
              if (empty == true) {
                onCollisionShape(record.targetId, record.dragShapeId, "元素边缘", CollisionStatusEnum.leave);
                record.isCollisionShapeEdge = false;
              }
            } else {
              if (empty == false) {
                record.isCollisionShapeEdge = true;
                record.isEverCollisionShapeEdge = true;
                onCollisionShape(record.targetId, record.dragShapeId, "元素边缘", CollisionStatusEnum.collision);
              }
            }
          }
        }
        if (record.targetCenter != null) {
          // The target's centre counts as hit only when it lies inside the dragged region. This
          // differs from the edge check above, which needs any overlap.
          boolean contains = dragRegion.contains(record.targetCenter.x, record.targetCenter.y);
          if (isMoving) {
            if (contains == false) {
              if (record.isEverCollisionShapeCenter) {
                onCollisionShape(record.targetId, record.dragShapeId, "元素中心", CollisionStatusEnum.leaveAndUp);
              }
            } else {
              onCollisionShape(record.targetId, record.dragShapeId, "元素中心", CollisionStatusEnum.collisionAndUp);
            }
          } else {
            //根据记录的碰撞状态，只在状态变化时触发
            if (record.isCollisionShapeCenter == true) {
              if (contains == false) {
                record.isCollisionShapeCenter = false;
                onCollisionShape(record.targetId, record.dragShapeId, "元素中心", CollisionStatusEnum.leave);
              }
            } else {
              if (contains == true) {
                record.isCollisionShapeCenter = true;
                record.isEverCollisionShapeCenter = true;
                onCollisionShape(record.targetId, record.dragShapeId, "元素中心", CollisionStatusEnum.collision);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Read by startPlayPPT to decide whether to show the next-page button at full opacity.
   */
  public boolean isHaveNextSeriesAnim;

}
