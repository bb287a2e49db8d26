/*
 * Builds the matrices for nodal analysis of a circuit drawn on slide shapes. Wire terminals are
 * grouped into nodes: each node is keyed by the bind that terminals link to and lists every bind
 * on it. A second map finds the wire that owns a terminal. Elements that are open, broken or wired
 * on one side only are removed over repeated passes, and each removal prunes, through deleteByBind
 * and the recursive deleteWireAndNode, any wires and nodes that no longer join two terminals. The
 * wires that remain are appended to the elements as branches, and the nodes then give the
 * incidence matrix A, the diagonal conductance matrix G and the source voltage column Us.
 */
package com.pelbelor.courseware.circuit.electrical;

import com.pelbelor.courseware.circuit.entity.Bind;
import com.pelbelor.courseware.circuit.entity.LocalElectricalExp;
import com.pelbelor.courseware.circuit.matrix.MatrixCalculate;
import com.pelbelor.courseware.circuit.matrix.MatrixRank;
import com.pelbelor.courseware.circuit.matrix.Result;
import com.pelbelor.courseware.circuit.utils.BigDecimalUtil;
import com.pelbelor.courseware.entity.Presentation;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 电学工具
 */
public class ElectricalCalculate {

    /**
     * 元件元件端子的描述转成 求矩阵用的Map描述
     * 注意：传入的map在方法中已经被修改
     *
     * @param map    转换前
     * @param myBind 由当前 bind 获取互联 bind 放在一个数组里
     */
    private static void addWireBindToMap(Map<Bind, List<Bind>> map, Bind myBind) {
        // The linked bind becomes both the node's key and its first member, and each terminal that
        // links to it is appended. So two wire ends on the same element terminal end up in one
        // list.
        Bind twinBind = myBind.linkedBind;
        List<Bind> binds = map.get(twinBind);
        if (binds == null) {
            binds = new ArrayList<>();
            binds.add(twinBind);
            map.put(twinBind, binds);
        }
        binds.add(myBind);
    }

    /**
     * 删除一根导线
     */
    private static void deleteByBind(List<Presentation.Slide.Shape> shapes, Map<Bind, List<Bind>> bindCoupleMap, Map<Bind, Presentation.Slide.Shape> bindShapeMap, Bind bind1) {
        // Only a bind that is a node key is handled; any other bind is ignored.
        List<Bind> binds = bindCoupleMap.get(bind1);
        if (binds != null) {
            binds.remove(bind1);
        } else {
            return;
        }
        // A node left with fewer than two binds no longer joins anything, so it is dropped and the
        // wires on its remaining bind are cleaned up in turn.
        if (binds.size() < 2) {
            bindCoupleMap.remove(bind1);
            deleteWireAndNode(shapes, bindCoupleMap, bindShapeMap, binds);
        }
    }

    /**
     * 递归的，把多余的导线与节点删除清理
     *
     * @return 是否有删除
     */
    private static boolean deleteWireAndNode(List<Presentation.Slide.Shape> shapes, Map<Bind, List<Bind>> bindCoupleMap, Map<Bind, Presentation.Slide.Shape> bindShapeMap, List<Bind> binds) {
        // Only binds found in bindShapeMap, that is wire ends, cause removals. For each such wire,
        // both of its ends are taken out of every node, and a node that falls below two binds is
        // removed and cleaned recursively.
        boolean HasDelete = false;
        for (int i = 0; i < binds.size(); i++) {
            Bind localBind = binds.get(i);
            Presentation.Slide.Shape shape = bindShapeMap.get(localBind);
            if (shape != null) {
                shapes.remove(shape);
                Iterator<Map.Entry<Bind, List<Bind>>> iterator = bindCoupleMap.entrySet().iterator();//由bind分叉的结点遍历
                while (iterator.hasNext()) {
                    Map.Entry<Bind, List<Bind>> nodeEntry = iterator.next();
                    List<Bind> nodeList = nodeEntry.getValue();
                    boolean b = nodeList.remove(shape.extensionStyle.electricalExp.positiveBind1);
                    boolean nodeRemoved = b && nodeList.size() < 2;
                    if (nodeRemoved) {
                        iterator.remove();
                        // The recursive call may have removed other entries, so the scan starts
                        // over with a fresh iterator instead of going on with the old one.
                        if (nodeList.size() > 0 && deleteWireAndNode(shapes, bindCoupleMap, bindShapeMap, nodeList)) {
                            iterator = bindCoupleMap.entrySet().iterator();//重新开始
                        }
                        HasDelete = true;
                    }
                    b = nodeList.remove(shape.extensionStyle.electricalExp.negativeBind1);
                    // nodeRemoved stops a node that was already removed for the wire's positive
                    // end from being removed a second time for its negative end.
                    if (b && nodeList.size() < 2 && !nodeRemoved) {
                        iterator.remove();
                        if (nodeList.size() > 0 && deleteWireAndNode(shapes, bindCoupleMap, bindShapeMap, nodeList)) {
                            iterator = bindCoupleMap.entrySet().iterator();//重新开始
                        }
                        HasDelete = true;
                    }
                }
            }
        }
        return HasDelete;
    }

    /**
     * 解析shape list 求六大矩阵
     * 注意: 此方法中，会把多余的导线与节点删除清理后放入elementList中一起计算
     */
    public static Result getMatrixByShapes(List<Presentation.Slide.Shape> shapes, List<Presentation.Slide.Shape> elementList) {
        // The values of this map become the node set, one matrix row per entry.
        Map<Bind, List<Bind>> bindCoupleMap = new HashMap<>();
        Map<Bind, Presentation.Slide.Shape> bindShapeMap = new HashMap<>();
        // Walks backwards so that removing index i does not shift the shapes still to be visited.
        for (int i = shapes.size() - 1; i >= 0; i--) {
            Presentation.Slide.Shape shape = shapes.get(i);
            // A wire with either end unlinked is dropped before any map is built. When
            // extensionStyle is present, electricalExp and both binds must be non-null.
            if (shape.extensionStyle == null || shape.extensionStyle.electricalExp.negativeBind1.linkedBind == null || shape.extensionStyle.electricalExp.positiveBind1.linkedBind == null) {
                shapes.remove(i);
                continue;
            }
            Bind positive = shape.extensionStyle.electricalExp.positiveBind1;
            addWireBindToMap(bindCoupleMap, positive);
            Bind negative = shape.extensionStyle.electricalExp.negativeBind1;
            addWireBindToMap(bindCoupleMap, negative);

            bindShapeMap.put(shape.extensionStyle.electricalExp.positiveBind1, shape);
            bindShapeMap.put(shape.extensionStyle.electricalExp.negativeBind1, shape);
        }
        // Passes repeat until one removes nothing, because pruning a wire can leave another
        // element with an unwired terminal.
        boolean HasDelete = true;
        while (HasDelete) {
            Iterator<Presentation.Slide.Shape> iterator = elementList.iterator();
            HasDelete = false;
            while (iterator.hasNext()) {
                Presentation.Slide.Shape next = iterator.next();
                LocalElectricalExp electricalExp = next.extensionStyle.electricalExp;
                Bind positive = electricalExp.positiveBind1;
                Bind negative = electricalExp.negativeBind1;
                // A switch with positive resistance and a broken element both cut their branch, so
                // the wires on both of their terminals are pruned.
                boolean B1 = "expPhSwitch".equals(next.func) && next.extensionStyle.electricalExp.resistance > 0;
                boolean B2 = next.extensionStyle.electricalExp.isBroken;
                if (B1 || B2) {
                    deleteByBind(shapes, bindCoupleMap, bindShapeMap, positive);
                    deleteByBind(shapes, bindCoupleMap, bindShapeMap, negative);
                } else {
                    // An element with only one terminal wired carries no current, so the wire on
                    // its other terminal is pruned. An element with both terminals wired is kept.
                    if (!bindCoupleMap.containsKey(positive)) {//与正相连的导线不存在
                        deleteByBind(shapes, bindCoupleMap, bindShapeMap, negative);
                    } else if (!bindCoupleMap.containsKey(negative)) {//与负相连的导线不存在
                        deleteByBind(shapes, bindCoupleMap, bindShapeMap, positive);
                    } else {
                        continue;
                    }
                }
                // Reached only when the element was pruned: it leaves elementList and another pass
                // is scheduled.
                iterator.remove();
                HasDelete = true;
            }
        }
        // Wires are placed after the elements, so column j of every matrix refers to elementList
        // index j.
        elementList.addAll(shapes);
        //求降介矩阵A
        Collection<List<Bind>> values = bindCoupleMap.values();
        double[][] incidenceMatrix = new double[values.size()][elementList.size()];
        int index = 0;
        // Rows follow the HashMap's value order, the same order later returned as nodeList. A node
        // that holds both terminals of one element gets 1, because the positive terminal is
        // checked first.
        for (List<Bind> binds : values) {
            for (int j = 0; j < incidenceMatrix[index].length; j++) {
                Presentation.Slide.Shape shape = elementList.get(j);
                Bind positive = shape.extensionStyle.electricalExp.positiveBind1;
                Bind negative = shape.extensionStyle.electricalExp.negativeBind1;
                if (binds.contains(positive)) {
                    incidenceMatrix[index][j] = 1;
                } else if (binds.contains(negative)) {
                    incidenceMatrix[index][j] = -1;
                } else {
                    incidenceMatrix[index][j] = 0;
                }
            }
            index++;
        }

        // With no node, or with at most one branch, there is nothing to solve and null is
        // returned.
        if (incidenceMatrix.length == 0 || incidenceMatrix[0].length <= 1) {
            System.err.println("关联矩阵A为空");
            return null;
        }

        double[][] reducedIncidenceMatrix = MatrixRank.Rank(incidenceMatrix);

        if (reducedIncidenceMatrix == null || reducedIncidenceMatrix.length == 0 || reducedIncidenceMatrix[0].length == 0) {
            System.err.println("求出降介矩阵A为空");
            return null;
        }

        //求电导矩阵
        BigDecimal[][] conductanceMatrix = new BigDecimal[elementList.size()][elementList.size()];
        for (int j = 0; j < elementList.size(); j++) {
            Presentation.Slide.Shape shape = elementList.get(j);
            LocalElectricalExp electricalExp = shape.extensionStyle.electricalExp;

            // A lamp's resistance is derived as V²/P and written back into its electricalExp; for
            // example, 6 V at 3 W gives 12 Ω. With zero rated voltage and zero rated power the
            // result is NaN, which matches neither branch below, so that diagonal cell ends up
            // zero.
            if (shape.func.equals("expPhLamp")) {
                electricalExp.resistance = Math.pow(electricalExp.ratedVoltage, 2) / electricalExp.ratedPower;
            }

            if (electricalExp.resistance > 0) {
                // The diagonal holds the reciprocal of the resistance, so 4 Ω gives 0.25. A zero
                // or negative resistance instead uses 1e-13, a near short with a very large
                // conductance.
                conductanceMatrix[j][j] = BigDecimalUtil.reciprocal(electricalExp.resistance);
            } else if (electricalExp.resistance <= 0) {
                //此处对电阻为0的支路暂时做短路处理 置一个非常小的值
                conductanceMatrix[j][j] = BigDecimalUtil.reciprocal(1e-13);
            }
        }
        //对矩阵 空置为 0
        for (int i = 0; i < conductanceMatrix.length; i++) {
            // Only the diagonal was set above, so every off-diagonal cell is null until it is
            // filled with zero here.
            for (int j = 0; j < conductanceMatrix[i].length; j++) {
                if (conductanceMatrix[i][j] == null) {
                    conductanceMatrix[i][j] = BigDecimal.ZERO;
                }
            }
        }

        //求电压源列矩阵
        BigDecimal[][] voltageSourceMatrix = new BigDecimal[elementList.size()][1];
        for (int i = 0; i < elementList.size(); i++) {
            Presentation.Slide.Shape shape = elementList.get(i);
            if (shape.func.equals("expPhBattery") || shape.func.equals("expPh2MagneticPole")) {
                // Going through Double.toString keeps the decimal text, so 1.5 V becomes exactly
                // 1.5 instead of the binary expansion of the double.
                voltageSourceMatrix[i][0] = new BigDecimal(Double.toString(shape.extensionStyle.electricalExp.voltage));
            } else {//其他类型全部用0来填充
                voltageSourceMatrix[i][0] = BigDecimal.ZERO;
            }
        }

        Result matrixResult = new Result();
        matrixResult.A = MatrixCalculate.toBigDecimalMatrix(reducedIncidenceMatrix);
        matrixResult.G = conductanceMatrix;
        matrixResult.Us = voltageSourceMatrix;
        // nodeList is the live values view of the node map, in the order in which the incidence
        // rows were built.
        matrixResult.nodeList = values;
        matrixResult.elementList = elementList;

        return matrixResult;
    }

}
