/*
 * Walks the rows in order and keeps each row that isn't a combination of the rows already kept,
 * using elimination with a tolerance. It returns copies of the original rows, not the reduced
 * ones.
 */
package com.pelbelor.courseware.circuit.matrix;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联矩阵降阶：保留线性无关的行（每个连通部分去掉一个参考节点）。
 */
public class MatrixRank {
    /**
     * A value whose magnitude is 1e-10 or less counts as zero.
     */
    private static final double EPS = 1e-10;

    /**
     * @return 由原矩阵中线性无关的行组成的矩阵，行序不变
     */
    public static double[][] Rank(double[][] matrix) {
        if (matrix == null || matrix.length == 0) {
            return new double[0][0];
        }
        // The column count is taken from the first row, and every row is expected to have that
        // length.
        int cols = matrix[0].length;
        List<double[]> basis = new ArrayList<>();
        List<Integer> pivots = new ArrayList<>();
        List<double[]> kept = new ArrayList<>();
        for (double[] row : matrix) {
            double[] r = row.clone();
            // 用已保留行的消元结果约化当前行
            for (int b = 0; b < basis.size(); b++) {
                int p = pivots.get(b);
                if (Math.abs(r[p]) > EPS) {
                    double f = r[p] / basis.get(b)[p];
                    for (int j = 0; j < cols; j++) {
                        r[j] -= f * basis.get(b)[j];
                    }
                }
            }
            int pivot = -1;
            for (int j = 0; j < cols; j++) {
                if (Math.abs(r[j]) > EPS) {
                    pivot = j;
                    break;
                }
            }
            if (pivot >= 0) {
                basis.add(r);
                pivots.add(pivot);
                // The reduced row r stays in basis for later eliminations, while the output
                // receives an untouched copy of the input row.
                kept.add(row.clone());
            }
        }
        return kept.toArray(new double[0][]);
    }
}
