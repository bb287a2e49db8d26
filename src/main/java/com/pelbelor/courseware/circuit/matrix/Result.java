/*
 * Carries the matrices of one circuit solve in public fields. MatrixCalculate.calculationCV reads
 * A, G and Us and fills Ub and Ib. nodeList and elementList travel alongside for callers that map
 * rows and columns back to the circuit.
 */
package com.pelbelor.courseware.circuit.matrix;

import com.pelbelor.courseware.circuit.entity.Bind;
import com.pelbelor.courseware.entity.Presentation;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

/**
 * 电路节点分析的矩阵与结果：降阶关联矩阵 A、支路电导矩阵 G、支路电压源列矩阵 Us，
 * 求得的支路电压 Ub 与支路电流 Ib；nodeList 为各节点相连的接线点，elementList 为各支路的元件。
 */
public class Result {
    public BigDecimal[][] A;
    public BigDecimal[][] G;
    public BigDecimal[][] Us;
    public BigDecimal[][] Ub;
    public BigDecimal[][] Ib;
    public Collection<List<Bind>> nodeList;
    public List<Presentation.Slide.Shape> elementList;

    public void print() {
        print("A", A);
        print("G", G);
        print("Us", Us);
        print("Ub", Ub);
        print("Ib", Ib);
    }

    /**
     * Prints to standard output as tab-separated doubles. A null matrix prints its name only, and
     * a null cell prints "null".
     */
    private static void print(String name, BigDecimal[][] m) {
        StringBuilder sb = new StringBuilder(name).append(":\n");
        if (m != null) {
            for (BigDecimal[] row : m) {
                for (BigDecimal v : row) {
                    sb.append(v == null ? "null" : v.doubleValue()).append('\t');
                }
                sb.append('\n');
            }
        }
        System.out.println(sb);
    }
}
