/*
 * Walks the nested value blocks of a slide component in two passes: one records which slide
 * variables a component depends on, and the other fills in each component's Value by evaluating
 * random-integer, variable and arithmetic blocks. A block's ValueBlock Type picks one of three
 * handlers, and the handlers call each other recursively on operand positions, so nesting of any
 * depth is followed. In the collecting pass the top-level component is carried down as the
 * ancestor, so every variable id found below it lands in that ancestor's variableIds set. In the
 * evaluating pass operands are evaluated before their parent reads them, so inner results are
 * already in Value when the outer block combines them.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.entity.Presentation;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class RandomAndVariableValueHelper {
    /**
     * Public entry for the collecting pass. The component is passed as both the node and the
     * ancestor, so ids found at any depth gather on it. A component with no ValueBlock, or with a
     * Type outside the three handled ones, is left untouched.
     */
    public static void collectVariableId(Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean) {
        if (componentsBean.ValueBlock != null) {
            if ("ValueBlockTypeRandomInt".equalsIgnoreCase(componentsBean.ValueBlock.Type)) {
                collectVariableInRandomType(componentsBean, componentsBean);
            } else if ("ValueBlockTypeVariable".equalsIgnoreCase(componentsBean.ValueBlock.Type)) {
                collectVariableInVariableType(componentsBean, componentsBean);
            } else if ("ValueBlockTypeOperation".equalsIgnoreCase(componentsBean.ValueBlock.Type)) {
                collectVariableInOperationType(componentsBean, componentsBean);
            }
        }
    }

    private static void collectVariableInOperationType(Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean, Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean ancestorBean) {
        if (componentsBean == null) return;

        List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components = componentsBean.ValueBlock.Components;
        // An operation block holds exactly three components: left operand, operator and right
        // operand. Only positions 0 and 2 can contain variables, so the operator at position 1 is
        // skipped. A list of any other size adds nothing.
        if (components != null && components.size() == 3) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean bean = components.get(0);

            if (bean.ValueBlock != null && "ValueBlockTypeRandomInt".equalsIgnoreCase(bean.ValueBlock.Type)) {
                collectVariableInRandomType(bean, ancestorBean);
            } else if (bean.ValueBlock != null && "ValueBlockTypeVariable".equalsIgnoreCase(bean.ValueBlock.Type)) {
                collectVariableInVariableType(bean, ancestorBean);
            } else if (bean.ValueBlock != null && "ValueBlockTypeOperation".equalsIgnoreCase(bean.ValueBlock.Type)) {
                collectVariableInOperationType(bean, ancestorBean);
            }

            bean = components.get(2);

            if (bean.ValueBlock != null && "ValueBlockTypeRandomInt".equalsIgnoreCase(bean.ValueBlock.Type)) {
                collectVariableInRandomType(bean, ancestorBean);
            } else if (bean.ValueBlock != null && "ValueBlockTypeVariable".equalsIgnoreCase(bean.ValueBlock.Type)) {
                collectVariableInVariableType(bean, ancestorBean);
            } else if (bean.ValueBlock != null && "ValueBlockTypeOperation".equalsIgnoreCase(bean.ValueBlock.Type)) {
                collectVariableInOperationType(bean, ancestorBean);
            }
        }
    }

    private static void collectVariableInRandomType(Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean, Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean ancestorBean) {
        if (componentsBean == null) return;

        List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components = componentsBean.ValueBlock.Components;
        // A random block must hold exactly four components. Its bounds sit at positions 0 and 2
        // and are searched like operands; positions 1 and 3 are not examined.
        if (components != null && components.size() == 4) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean bean = components.get(0);

            if (bean.ValueBlock != null && "ValueBlockTypeRandomInt".equalsIgnoreCase(bean.ValueBlock.Type)) {
                collectVariableInRandomType(bean, ancestorBean);
            } else if (bean.ValueBlock != null && "ValueBlockTypeVariable".equalsIgnoreCase(bean.ValueBlock.Type)) {
                collectVariableInVariableType(bean, ancestorBean);
            } else if (bean.ValueBlock != null && "ValueBlockTypeOperation".equalsIgnoreCase(bean.ValueBlock.Type)) {
                collectVariableInOperationType(bean, ancestorBean);
            }

            bean = components.get(2);

            if (bean.ValueBlock != null && "ValueBlockTypeRandomInt".equalsIgnoreCase(bean.ValueBlock.Type)) {
                collectVariableInRandomType(bean, ancestorBean);
            } else if (bean.ValueBlock != null && "ValueBlockTypeVariable".equalsIgnoreCase(bean.ValueBlock.Type)) {
                collectVariableInVariableType(bean, ancestorBean);
            } else if (bean.ValueBlock != null && "ValueBlockTypeOperation".equalsIgnoreCase(bean.ValueBlock.Type)) {
                collectVariableInOperationType(bean, ancestorBean);
            }
        }
    }

    private static void collectVariableInVariableType(Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean, Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean ancestorBean) {
        List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components = componentsBean.ValueBlock.Components;
        if (components != null) {
            // Only the first component whose Type is Variable counts. The loop stops there even
            // when that component's TypeId is empty, so a later Variable component is never
            // recorded. The set is created lazily on the ancestor, and because it is a HashSet, an
            // id that appears twice (for example x + x) is stored once.
            for (int i = 0; i < components.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean bean = components.get(i);
                if (bean != null && "Variable".equalsIgnoreCase(bean.Type)) {
                    if (!TextUtils.isEmpty(bean.TypeId)) {

                        if (ancestorBean.variableIds == null) {
                            ancestorBean.variableIds = new HashSet<>();
                        }

                        ancestorBean.variableIds.add(bean.TypeId);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Public entry for the evaluating pass over a list. Each component is evaluated on its own, in
     * list order, and a null list does nothing.
     */
    public static void dealRandomAndVariableValue(List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans, CoursewareSlideView slideView) {
        if (componentsBeans == null) return;

        for (int i = 0; i < componentsBeans.size(); i++) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean bean = componentsBeans.get(i);

            dealRandomAndVariableValue(slideView, bean);
        }
    }

    /**
     * 处理数学运算
     *
     * @param componentsBean
     * @param slideView
     */
    private static void setOperationValue(Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean, CoursewareSlideView slideView) {
        if (componentsBean == null) return;

        List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> list = componentsBean.ValueBlock.Components;
        // Only a three-item list is evaluated. Both operands are evaluated first, by their
        // ValueBlock type, and then their Value strings are combined using the operator at
        // position 1. For any other list size, Value keeps whatever it held.
        if (list != null && list.size() == 3) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean1 = list.get(0);

            if (componentsBean1.ValueBlock != null && "ValueBlockTypeRandomInt".equalsIgnoreCase(componentsBean1.ValueBlock.Type)) {
                setRandomValue(componentsBean1, slideView);
            } else if (componentsBean1.ValueBlock != null && "ValueBlockTypeVariable".equalsIgnoreCase(componentsBean1.ValueBlock.Type)) {
                setValueBlockTypeVariableValue(componentsBean1, slideView);
            } else if (componentsBean1.ValueBlock != null && "ValueBlockTypeOperation".equalsIgnoreCase(componentsBean1.ValueBlock.Type)) {
                setOperationValue(componentsBean1, slideView);
            }

            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean2 = list.get(1);
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean3 = list.get(2);

            if (componentsBean3.ValueBlock != null && "ValueBlockTypeRandomInt".equalsIgnoreCase(componentsBean3.ValueBlock.Type)) {
                setRandomValue(componentsBean3, slideView);
            } else if (componentsBean3.ValueBlock != null && "ValueBlockTypeVariable".equalsIgnoreCase(componentsBean3.ValueBlock.Type)) {
                setValueBlockTypeVariableValue(componentsBean3, slideView);
            } else if (componentsBean3.ValueBlock != null && "ValueBlockTypeOperation".equalsIgnoreCase(componentsBean3.ValueBlock.Type)) {
                setOperationValue(componentsBean3, slideView);
            }

            // The result is written only when both operand Types contain "nput"; otherwise the
            // parent's Value is left as it was.
            if (componentsBean1.Type.contains("nput")) {
                BigDecimal bigDecimal1 = new BigDecimal(componentsBean1.Value);

                if (componentsBean3.Type.contains("nput")) {
                    BigDecimal bigDecimal2 = new BigDecimal(componentsBean3.Value);

                    if (componentsBean2 != null) {
                        // ChooseIndex indexes ChooseList directly. The label found there is
                        // compared against four fixed labels, and a label that matches none of
                        // them leaves Value unchanged.
                        String operationName = componentsBean2.ChooseList.get(componentsBean2.ChooseIndex);

                        if (operationName.equalsIgnoreCase("加")) {
                            // Sums, differences and products use BigDecimal, so decimal text stays
                            // exact. For example, "1.5" and "2" under the addition label give
                            // "3.5", and "2" times "3" gives "6".
                            componentsBean.Value = bigDecimal1.add(bigDecimal2).toString();
                        }

                        if (operationName.equalsIgnoreCase("减")) {
                            componentsBean.Value = bigDecimal1.subtract(bigDecimal2).toString();
                        }

                        if (operationName.equalsIgnoreCase("乘")) {
                            componentsBean.Value = bigDecimal1.multiply(bigDecimal2).toString();
                        }

                        if (operationName.equalsIgnoreCase("除")) {
                            // Division parses both operands as float rather than BigDecimal, so
                            // the result is float text: "1" over "4" gives "0.25". A parse failure
                            // is printed, and Value is left unchanged.
                            try {
                                float float1 = Float.parseFloat(componentsBean1.Value);
                                float float2 = Float.parseFloat(componentsBean3.Value);
                                float result = float1 / float2;
                                componentsBean.Value = String.valueOf(result);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    private static void setRandomValue(Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean, CoursewareSlideView slideView) {
        if (componentsBean == null) return;

        List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> list = componentsBean.ValueBlock.Components;
        // The bounds at positions 0 and 2 are evaluated first, so a bound may itself be a random,
        // variable or operation block. Then, if both bounds have Type IntInput, a random integer
        // between them, both ends included, becomes Value; otherwise Value is not touched.
        if (list != null && list.size() == 4) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean1 = list.get(0);

            if (componentsBean1.ValueBlock != null && "ValueBlockTypeRandomInt".equalsIgnoreCase(componentsBean1.ValueBlock.Type)) {
                setRandomValue(componentsBean1, slideView);
            } else if (componentsBean1.ValueBlock != null && "ValueBlockTypeVariable".equalsIgnoreCase(componentsBean1.ValueBlock.Type)) {
                setValueBlockTypeVariableValue(componentsBean1, slideView);
            } else if (componentsBean1.ValueBlock != null && "ValueBlockTypeOperation".equalsIgnoreCase(componentsBean1.ValueBlock.Type)) {
                setOperationValue(componentsBean1, slideView);
            }

            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean2 = list.get(2);

            if (componentsBean2.ValueBlock != null && "ValueBlockTypeRandomInt".equalsIgnoreCase(componentsBean2.ValueBlock.Type)) {
                setRandomValue(componentsBean2, slideView);
            } else if (componentsBean2.ValueBlock != null && "ValueBlockTypeVariable".equalsIgnoreCase(componentsBean2.ValueBlock.Type)) {
                setValueBlockTypeVariableValue(componentsBean2, slideView);
            } else if (componentsBean2.ValueBlock != null && "ValueBlockTypeOperation".equalsIgnoreCase(componentsBean2.ValueBlock.Type)) {
                setOperationValue(componentsBean2, slideView);
            }

            if ("IntInput".equalsIgnoreCase(componentsBean1.Type)) {
                int begin = Integer.parseInt(componentsBean1.Value);

                if ("IntInput".equalsIgnoreCase(componentsBean2.Type)) {
                    int end = Integer.parseInt(componentsBean2.Value);

                    // swap so that begin <= end
                    if (begin > end) {
                        begin = begin ^ end;
                        end = begin ^ end;
                        begin = begin ^ end;
                    }

                    int diff = end - begin;
                    Random random = new Random();
                    // nextInt(diff + 1) yields 0..diff, so adding begin covers begin..end
                    // inclusive. For example, bounds 7 and 3 are swapped to 3 and 7, diff is 4,
                    // nextInt(5) gives 0..4, and the result lies in 3..7. A fresh Random is made
                    // on each call.
                    int randomResult = random.nextInt(diff + 1) + begin;

                    componentsBean.Value = String.valueOf(randomResult);
                }
            }


        }
    }

    private static void setValueBlockTypeVariableValue(Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean, CoursewareSlideView slideView) {
        List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components = componentsBean.ValueBlock.Components;
        // Copies into Value the current value of the variable named by the first Variable
        // component, found by the slide view in slide or global scope. If the lookup returns null,
        // Value keeps its old text. Later Variable components are never looked at.
        if (components != null) {
            for (int i = 0; i < components.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean bean = components.get(i);
                if (bean != null && "Variable".equalsIgnoreCase(bean.Type)) {
                    Presentation.Variable variable = slideView.findVariableInSlideOrGlobal(bean.TypeId);
                    if (variable != null) {
                        componentsBean.Value = variable.currentValue;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Single-component entry for the evaluating pass. A component without a ValueBlock, or with
     * any other Type, is not changed.
     */
    public static void dealRandomAndVariableValue(CoursewareSlideView slideView, Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean) {

        if (componentsBean.ValueBlock != null) {
            if ("ValueBlockTypeRandomInt".equalsIgnoreCase(componentsBean.ValueBlock.Type)) {
                setRandomValue(componentsBean, slideView);
            } else if ("ValueBlockTypeVariable".equalsIgnoreCase(componentsBean.ValueBlock.Type)) {
                setValueBlockTypeVariableValue(componentsBean, slideView);
            } else if ("ValueBlockTypeOperation".equalsIgnoreCase(componentsBean.ValueBlock.Type)) {
                setOperationValue(componentsBean, slideView);
            }

        }

    }

}
