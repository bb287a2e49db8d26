/*
 * Binds the arguments of a function-call component list into a stored function body and returns
 * that body with the arguments written in. invoke finds the FunctionChoose component, fetches that
 * function's JSON from the slide view and builds a new instance. The constructor deserializes a
 * fresh BlocksGroup and records its formal parameters by position and by name. functionInvoke then
 * pairs each parameter with the component at the matching position after FunctionChoose. It walks
 * the whole body, copying those argument values into each component that references a parameter by
 * name.
 */
package com.pelbelor.courseware.entity;

import android.view.View;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.util.PPTJson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class FunctionEntity {

    /**
     * Formal parameter name to the first component of its parameter block; a later parameter with
     * the same name replaces an earlier one.
     */
    private Map<String, Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> nameKeyParams = new HashMap<>();
    /**
     * Zero-based position to the same components, counting only parameters that getAllParams
     * accepts, so skipped components leave no gaps.
     */
    private Map<Integer, Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> orderKeyParams = new HashMap<>();

    /**
     * 实参
     */
    private Map<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean, Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean>
            paramValue = new HashMap<>();

    private Presentation.Slide.BlocksGroup blocksGroup;//正在执行的

    private FunctionEntity(String json) {
        try {
            // Each instance parses its own copy, so argument values written later land in this
            // object and never in the JSON string kept by the slide view.
            blocksGroup = PPTJson.Deserializate(json, Presentation.Slide.BlocksGroup.class);
            getAllParams();
        } catch (JSONException e) {
            // On a parse failure blocksGroup stays null, no parameters are recorded, and
            // functionInvoke returns null.
            e.printStackTrace();
        }
    }

    /**
     * Only the first FunctionChoose in the list is used; the result is null when there is none or
     * when anything thrown during parsing or binding is caught.
     */
    public static Presentation.Slide.BlocksGroup invoke(
            List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> list,
            CoursewareSlideView coursewareSlideView,
            List<View> eyeViews) {
        for (Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentBean : list) {
            if ("FunctionChoose".equalsIgnoreCase(componentBean.Type)) {
                String functionStr = coursewareSlideView.getFunctionBlocksJStrByFunctionId(componentBean.FunctionId);
                try {
                    FunctionEntity functionEntity = new FunctionEntity(functionStr);
                    return functionEntity.functionInvoke(list, coursewareSlideView, eyeViews);
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * A FormalParamBlock of the formal-parameter type takes the argument bound to its Name.
     * Failing that, a ValueBlock of that type does the same, and any other ValueBlock is searched
     * recursively. The Condition block is searched in every case.
     */
    private void checkComponents(List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> Components) {
        for (Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentBean1 : Components) {
            if (componentBean1.FormalParamBlock != null && componentBean1.FormalParamBlock.Components != null
                    && "FormalParamBlockTypeFormalParam".equalsIgnoreCase(componentBean1.FormalParamBlock.Type)) {
                setParamByValue(componentBean1,
                        componentBean1.FormalParamBlock.Components,
                        componentBean1.FormalParamBlock.Name);
            } else if (componentBean1.ValueBlock != null && componentBean1.ValueBlock.Components != null) {
                if ("FormalParamBlockTypeFormalParam".equalsIgnoreCase(componentBean1.ValueBlock.Type)) {
                    setParamByValue(componentBean1,
                            componentBean1.ValueBlock.Components,
                            componentBean1.ValueBlock.Name);
                } else {
                    checkComponents(componentBean1.ValueBlock.Components);
                }
            }
            if (componentBean1.Condition != null && componentBean1.Condition.Components != null) {
                checkComponents(componentBean1.Condition.Components);
            }
        }
    }

    /**
     * Arguments are bound before the body is walked because setParamValueOnCall reads paramValue;
     * the same BlocksGroup is returned, now holding the argument values.
     */
    private Presentation.Slide.BlocksGroup functionInvoke(
            List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> list,
            CoursewareSlideView coursewareSlideView,
            List<View> eyeViews) {
        if (list != null && blocksGroup != null && blocksGroup.BlockList != null) {
            getParamValue(list);
            setParamValueOnCall(blocksGroup.BlockList);
            return blocksGroup;
        }
        return null;
    }


    /**
     * Parameters come only from the first block of the function, one per component whose
     * FormalParamBlock has the formal-parameter type and a non-null first component; that
     * component is the parameter's placeholder.
     */
    private void getAllParams() {
        if (blocksGroup == null || blocksGroup.BlockList == null ||
                blocksGroup.BlockList.isEmpty()) {
            return;
        }
        Presentation.Slide.BlocksGroup.BlockBean blockBean = blocksGroup.BlockList.get(0);
        if (blockBean == null || blockBean.Components == null) {
            return;
        }
        List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans = blockBean.Components;
        int paramIndex = 0;
        for (Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentBeans : componentsBeans) {
            if (componentBeans.FormalParamBlock == null || componentBeans.FormalParamBlock.Type == null) {
                continue;
            }
            Presentation.Slide.BlocksGroup.BlockBean.FormalParamBlockClass formalParamBlock = componentBeans.FormalParamBlock;

            if (!"FormalParamBlockTypeFormalParam".equalsIgnoreCase(formalParamBlock.Type)) {
                continue;
            }

            if (formalParamBlock.Components == null || formalParamBlock.Components.size() <= 0) {
                continue;
            }

            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean nowComponent =
                    formalParamBlock.Components.get(0);

            if (nowComponent == null) {
                continue;
            }

            orderKeyParams.put(paramIndex, nowComponent);
            nameKeyParams.put(formalParamBlock.Name, nowComponent);
            // Example: components [param a, plain, param b] give orderKeyParams {0: a, 1: b},
            // since the index advances only after a parameter is stored.
            paramIndex += 1;

        }
    }

    /**
     * beforeFunctionChoose holds the FunctionChoose index plus one, so it is positive even at
     * index 0, and later component i binds parameter i minus that value. Example: FunctionChoose
     * at index 2 gives 3, so index 3 binds parameter 0 and index 4 parameter 1. Surplus arguments
     * find no parameter and are skipped.
     */
    private void getParamValue(
            List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans) {
        int beforeFunctionChoose = -1;
        int size = componentsBeans.size();
        for (int i = 0; i < size; i++) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
            if (beforeFunctionChoose > 0) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean1 = orderKeyParams.get(i - beforeFunctionChoose);
                if (componentsBean1 == null) {
                    continue;
                }
                paramValue.put(componentsBean1, componentsBean);

            } else {
                if ("FunctionChoose".equalsIgnoreCase(componentsBean.Type)) {
                    beforeFunctionChoose = i + 1;
                }
            }
        }
    }

    //类型，变量，范围，坐标，转换引用参数的值
    private void setParamByValue(Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean nowComponent,
                                 List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans,
                                 String Name) {

        if (componentsBeans.size() <= 0 || componentsBeans.get(0) == null) {
            return;
        }

        // Name leads to the placeholder and the placeholder to the bound argument; an unknown name
        // or unbound parameter gives null and nothing changes.
        Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean nameComponent = nameKeyParams.get(Name);
        Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean valueComponent = paramValue.get(nameComponent);
        if (valueComponent == null) {
            return;
        }

        // Values are copied only into a referencing component of a compatible type, compared
        // ignoring case; the two numeric input types fill each other, copying Value unchanged, and
        // any other type pair leaves the component as it is.
        switch (valueComponent.Type) {
            case "IntInput"://取值对应同名参数一样
            case "DoubleInput":
                if ("DoubleInput".equalsIgnoreCase(nowComponent.Type) ||
                        "IntInput".equalsIgnoreCase(nowComponent.Type)) {
                    nowComponent.Value = valueComponent.Value;
                }
                break;
            case "SlideChoose":
                if ("SlideChoose".equalsIgnoreCase(nowComponent.Type)) {
                    nowComponent.SlideId = valueComponent.SlideId;
                    nowComponent.SlideName = valueComponent.SlideName;
                }
                break;
            case "Variable":
                //如果后续要加坐标类型/范围类型也在这儿加，变量id/名字是一样的，坐标就是targetname
                //范围就是typeid typename
                if ("Variable".equalsIgnoreCase(nowComponent.Type)) {
                    nowComponent.TypeId = valueComponent.TypeId;
                    nowComponent.TypeName = valueComponent.TypeName;
                }
                break;
            case "ShapeChoose":
                if ("ShapeChoose".equalsIgnoreCase(nowComponent.Type)) {
                    nowComponent.TargetId = valueComponent.TargetId;
                    nowComponent.TargetName = valueComponent.TargetName;
                }
                break;
            case "AudioChoose":
                if ("AudioChoose".equalsIgnoreCase(nowComponent.Type)) {
                    nowComponent.AudioId = valueComponent.AudioId;
                    nowComponent.AudioName = valueComponent.AudioName;
                }
                break;
            default:
        }
    }

    /**
     * Walks blocks depth-first, filling references in each block's components, each non-null
     * component box, and nested child, control, block-list and template blocks; a
     * FunctionBlockTypeFunction block is skipped with everything under it.
     */
    private void setParamValueOnCall(
            List<Presentation.Slide.BlocksGroup.BlockBean> BlockList) {
        if (BlockList == null) {
            return;
        }
        for (Presentation.Slide.BlocksGroup.BlockBean blockBean : BlockList) {
            if ("FunctionBlockTypeFunction".equalsIgnoreCase(blockBean.Type)) {
                continue;
            }
            if (blockBean.Components != null) {
                checkComponents(blockBean.Components);
            }
            if (blockBean.ChidrenBlocks != null) {
                setParamValueOnCall(blockBean.ChidrenBlocks);
            }
            if (blockBean.ComponentsList != null) {
                for (Presentation.Slide.BlocksGroup.BlockBean.ComponentsBoxBen tempBoxBean : blockBean.ComponentsList) {
                    if (tempBoxBean == null) {
                        continue;
                    }
                    if (tempBoxBean.Components != null) {
                        checkComponents(tempBoxBean.Components);
                    }
                }
            }
            if (blockBean.Controls != null) {
                setParamValueOnCall(blockBean.Controls);
            }
            if (blockBean.BlockList != null) {
                setParamValueOnCall(blockBean.BlockList);
            }

            if (blockBean.BlockTemplate != null) {
                for (Presentation.Slide.BlocksGroup blockGroup : blockBean.BlockTemplate.BlockGroups) {
                    setParamValueOnCall(blockGroup.BlockList);
                }

            }
        }
    }
}
