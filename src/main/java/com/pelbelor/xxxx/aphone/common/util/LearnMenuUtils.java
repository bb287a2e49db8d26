/*
 * Prepares a tree of LearnMenuEntity nodes for an expandable list. flattenMenu walks up to four
 * levels. It gives each node a display type, a cover image, model icons and an end-of-section
 * flag, wires up sub-items, and returns the rows to show at first: every top node, followed by its
 * direct children when it is expanded. Nodes that have models but no children get one generated
 * child from createSingleChild. linkParents sets back-references from nodes and models to their
 * parent, and resetPermission clears a given permission value on models.
 */
package com.pelbelor.xxxx.aphone.common.util;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.teach.LearnMenuEntity;

import java.util.ArrayList;
import java.util.List;

public class LearnMenuUtils {
    /**
     * 设置二级目录后小封面图
     */
    private static void setSecondImage(int index, LearnMenuEntity entity){
        // Cycles five images by position. Index 0 gives 1 and the first image, index 3 gives 4 and
        // the fourth, index 4 gives 0 and the fifth, and index 5 starts again with the first.
        switch ((index + 1) % 5){
            case 0:
                entity.secondImageId = R.drawable.learn_knowledge_five;
                break;
            case 1:
                entity.secondImageId = R.drawable.learn_knowledge_first;
                break;
            case 2:
                entity.secondImageId = R.drawable.learn_knowledge_second;
                break;
            case 3:
                entity.secondImageId = R.drawable.learn_knowledge_third;
                break;
            case 4:
                entity.secondImageId = R.drawable.learn_knowledge_fouth;
                break;
        }
    }

    /**
     * 平坦化处理
     * 设置显示样式
     */
    @SuppressWarnings("unchecked")
    public static List<LearnMenuEntity> flattenMenu(List<LearnMenuEntity> datas) {
        List<LearnMenuEntity> result = new ArrayList<>();

        // A null input yields an empty list, because the null check is part of the loop condition.
        for (int i = 0; datas != null && i < datas.size(); i++) {
            LearnMenuEntity entity = datas.get(i);
            // The top node is added before its children, so they follow it in the flattened order.
            result.add(entity);

            setModelIcons(entity);

            //判断第1层数据的情况
            List<LearnMenuEntity> chidren1 = entity.children_list;
            if (chidren1 != null && chidren1.size() != 0) {
                LearnMenuEntity firstOfChild1 = entity.children_list.get(0);//第二层的数据
                // The first child's type alone decides the whole top node: children of types [2,
                // 1] still make it a collapsed type-2 row whose children are not added.
                if (firstOfChild1.type == 2) {
                    //等于2的话只显示第一层数据
                    entity.myItemType = 2;
                    setSecondImage(i,entity);
                } else {
                    //显示第二层
                    entity.myItemType = 1;
                    // An expanded node has its children appended directly after it; a collapsed
                    // one keeps them only as sub-items.
                    entity.setExpanded(true);
                    result.addAll(entity.children_list);
                }

                //处理第2层数据的情况
                entity.setSubItems(entity.children_list);
                for (int j = 0, size = entity.children_list.size(); j < size; j++) {
                    // A second-level node of type 2 gets display type 4; any other gets type 2 and
                    // a cover picked by its position j among its siblings.
                    LearnMenuEntity entity1 = entity.children_list.get(j);//第二层的数据
                    entity1.setSubItems(entity1.children_list);
                    setModelIcons(entity1);
                    // Only the last child of a node can get the end flag, and only if it has no
                    // children of its own; of three children, index 2 with an empty list is
                    // marked.
                    if(j == size - 1){
                        List<LearnMenuEntity> children_list2 = entity1.children_list;
                        if(children_list2 == null || children_list2.size() == 0){
                            entity1.secondCatalogLastPosition = true;
                        }
                    }

                    //判断第2层数据情况
                    if (entity1.type == 2) {
                        entity1.setMyItemType(4);
                    } else {
                        entity1.setMyItemType(2);
                        setSecondImage(j,entity1);

                        List<LearnMenuEntity> children2 = entity1.children_list;
                        if (children2 != null && children2.size() != 0) {
                            // The third level follows the same pattern: the last childless entry
                            // is flagged, type 2 maps to display type 4, and the others get 3,
                            // with their fourth-level children typed 4.
                            int size2;

                            //有第三层数据的情况
                            for (int m = 0, size1 = entity1.children_list.size(); m < size1; m++) {
                                LearnMenuEntity entity2 = entity1.children_list.get(m);//第三层的数据
                                setModelIcons(entity2);
                                entity2.setSubItems(entity2.children_list);
                                if(m == size1 - 1){
                                    List<LearnMenuEntity> children_list3 = entity2.children_list;
                                    if(children_list3 == null || children_list3.size() == 0){
                                        entity2.secondCatalogLastPosition = true;
                                    }
                                }

                                //判断第3层数据情况
                                if (entity2.type == 2) {
                                    entity2.setMyItemType(4);
                                } else {
                                    entity2.setMyItemType(3);
                                    // A null child list counts as zero, so the inner loop is
                                    // skipped.
                                    size2 = entity2.children_list == null ? 0 : entity2.children_list.size();
                                    for (int k = 0; k < size2; k++) {
                                        LearnMenuEntity entity3 = entity2.children_list.get(k);//第4层的数据
                                        // At the fourth level, only the last child of the last
                                        // third-level node is flagged; with third-level child
                                        // counts [2, 3], only m = 1, k = 2 is marked.
                                        if(m == size1 - 1 && k == size2 - 1){
                                            entity3.secondCatalogLastPosition = true;
                                        }
                                        entity3.setMyItemType(4);//第四层的数据

                                    }
                                }
                            }
                        }else{
                            //children_list为空判断是否有资源
                            LearnMenuEntity singleChild = createSingleChild(entity1);
                            // A childless second-level node that has models gets one generated
                            // child holding them, flagged as the section end; without models
                            // nothing changes.
                            if(singleChild != null){
                                singleChild.secondCatalogLastPosition = true;
                            }
                        }
                    }
                }
            } else {
                //children_list不存在
                //判断当前资源种有没有资源,有资源将资源处理成child
                entity.setMyItemType(2);
                // A top node with no children shows as display type 2 whether or not a child is
                // generated.
                LearnMenuEntity singleChild = createSingleChild(entity);
                if(singleChild != null){
                    singleChild.secondCatalogLastPosition = true;
                }
                setSecondImage(i,entity);
            }
        }
        return result;
    }

    /**
     * 创建单节点,将model_list移到新节点后,赋值给children_list
     * @param entity 资源信息
     */
    private static  LearnMenuEntity createSingleChild(LearnMenuEntity entity) {
        // Returns null and leaves entity unchanged when it has no models.
        List<LearnMenuEntity.Model> model_list = entity.model_list;
        if(model_list != null && model_list.size() != 0 ){
            List<LearnMenuEntity.Model> model_list1 = entity.model_list;
            LearnMenuEntity child = new LearnMenuEntity();
            child.type = 3;
            child.resource_id = entity.resource_id;
            child.model_list = model_list1;
            child.resource_name = entity.resource_name;
            child.setMyItemType(5);
            List<LearnMenuEntity> childChildren = new ArrayList<>(1);
            childChildren.add(child);
            // The generated child replaces any children list, and model_list is cleared, so a node
            // with two models ends with one child holding both and no models of its own.
            entity.children_list = childChildren;
            entity.setSubItems(childChildren);
            entity.model_list = null;
            return child;
        }
        return null;

    }

    /**
     * 为列表添加父节点引用
     */
    public static void linkParents(List<LearnMenuEntity> datas, LearnMenuEntity parent) {
        // Depth-first: each node's parent is set, its top and regular models point back to it, and
        // then its children are linked with it as their parent. The parent argument becomes the
        // parent of the nodes in datas.
        for (LearnMenuEntity data : datas) {
            data.parent = parent;
            List<LearnMenuEntity.Model> top_model_list = data.top_model_list;
            if (top_model_list != null && !top_model_list.isEmpty()) {
                for (LearnMenuEntity.Model model : top_model_list) {
                    model.parent = data;
                }
            }
            List<LearnMenuEntity.Model> model_list = data.model_list;
            if (model_list != null && !model_list.isEmpty()) {
                for (LearnMenuEntity.Model model : model_list) {
                    model.parent = data;
                }
            }
            if (data.children_list != null && !data.children_list.isEmpty()) {
                linkParents(data.children_list, data);
            }
        }
    }

    public static void resetPermission(List<LearnMenuEntity> data, int permission) {
        // For each entity in data, models whose permission equals the argument get -1, so
        // resetting 3 turns [3, 1, 3] into [-1, 1, -1]. Children are passed to linkParents, which
        // sets parent links and leaves permissions unchanged.
        for (LearnMenuEntity e : data) {
            List<LearnMenuEntity.Model> top_model_list = e.top_model_list;
            if (top_model_list != null && !top_model_list.isEmpty()) {
                for (LearnMenuEntity.Model model : top_model_list) {
                    if (model.permission == permission) {
                        model.permission = -1;
                    }
                }
            }
            List<LearnMenuEntity.Model> model_list = e.model_list;
            if (model_list != null && !model_list.isEmpty()) {
                for (LearnMenuEntity.Model model : model_list) {
                    if (model.permission == permission) {
                        model.permission = -1;
                    }
                }
            }
            if (e.children_list != null && !e.children_list.isEmpty()) {
                linkParents(e.children_list, e);
            }
        }

    }

    private static void setModelIcons(LearnMenuEntity entity) {
        List<LearnMenuEntity.Model> top_model_list = entity.top_model_list;
        // Icons are set only for top_model_list, and a null list is skipped.
        if (top_model_list != null) {
            for (LearnMenuEntity.Model model : top_model_list) {
                // Maps model type codes to icons. Codes 22 and 26 share the word icon, and any
                // code without a case, such as 7, gets the explain icon.
                switch (model.type) {
                    case 3:
                        model.icon = R.drawable.ic_learn_video;
                        break;
                    case 15:
                        model.icon = R.drawable.ic_learn_audio;
                        break;
                    case 1:
                        model.icon = R.drawable.ic_learn_explain;
                        break;
                    case 12:
                        model.icon = R.drawable.ic_learn_introduce;
                        break;
                    case 13:
                        model.icon = R.drawable.ic_learn_course_ware;
                        break;
                    case 25:
                        model.icon = R.drawable.ic_learn_article;
                        break;
                    case 26:
                        model.icon = R.drawable.ic_learn_word;
                        break;
                    case 22:
                        model.icon = R.drawable.ic_learn_word;
                        break;
                    case 19:
                        model.icon = R.drawable.ic_learn_middle_link;
                        break;
                    case 20:
                        model.icon = R.drawable.ic_learn_xmind;
                        break;
                    default:
                        //默认为讲解
                        model.icon = R.drawable.ic_learn_explain;
                }
            }
        }
    }

}
