/*
 * Does full-pivot Gaussian elimination as CompletePivot does, but on BigDecimal values.
 * Subtraction and multiplication are exact, and every division goes through BigDecimalUtil.div.
 * rootOrder maps each column back to its original unknown after column swaps, and getRoot solves
 * only on its first call, later returning the stored root.
 */
package com.pelbelor.courseware.circuit.gauss;

import com.pelbelor.courseware.circuit.utils.BigDecimalUtil;

import java.math.BigDecimal;

public class CompletePivotBigDecimal extends GaussBigDecimal {
    /**
     * root数组的索引在选主元过程中随着列交换而发生改变,用来记录root数组索引变化
     */
    private final int[] rootOrder = new int[n];
    /**
     * Set before solving, so a later call returns the stored root, which is null unless the
     * solution was unique.
     */
    private boolean solved;

    /**
     * Field initialisers run after super(arr), so rootOrder has length n; it starts as the
     * identity permutation.
     */
    public CompletePivotBigDecimal(BigDecimal[][] arr) {
        super(arr);
        for (int k = 0; k < n; k++) {
            rootOrder[k] = k;
        }
    }

    /**
     * 回代求出方程组的解
     */
    private void backSubstitution() {
        // A fresh array is made each solve; an unknown whose value is never written would stay
        // null.
        root = new BigDecimal[n];
        for (int i = n - 1; i >= 0; i--) {
            // Bottom-up order guarantees each root[rootOrder[j]] with j > i exists before row i
            // reads it. The constant column is overwritten in place.
            for (int j = n - 1; j > i; j--)
                augmentedMatrix[i][n] = augmentedMatrix[i][n].subtract(augmentedMatrix[i][j].multiply(root[rootOrder[j]]));
            root[rootOrder[i]] = BigDecimalUtil.div(augmentedMatrix[i][n] , augmentedMatrix[i][i]);
        }
    }

    /**
     * 交换第colp1列和第colp2列
     */
    private void colSwap(int colp1, int colp2) {
        for (int k = 0; k < n; k++) {
            valueSwap(k, colp1, k, colp2);
        }
        int temp = rootOrder[colp1];
        // Keeps the permutation in step with the data: swapping columns 1 and 3 of [0,1,2,3] gives
        // [0,3,2,1].
        rootOrder[colp1] = rootOrder[colp2];
        rootOrder[colp2] = temp;
    }

    /**
     * 根据全主原则选主元
     * @param k 第k次迭代
     */
    private void completePivoting(int k) {
        // Magnitudes are ranked by doubleValue, so values that differ only beyond double precision
        // count as equal, and the first one found wins.
        double mainElement = Math.abs(augmentedMatrix[k][k].doubleValue());
        int mainRow = k;
        int mainCol = mainRow;
        for (int i = k; i < n; i++) {
            for (int j = k; j < n; j++) {
                if (Math.abs(augmentedMatrix[i][j].doubleValue()) > mainElement) {
                    mainRow = i;
                    mainCol = j;
                    mainElement = Math.abs(augmentedMatrix[i][j].doubleValue());
                }
            }
        }
        // The row swap is applied before the column swap; each pairs line k with the chosen line,
        // or with itself if k already holds the maximum.
        rowSwap(k, mainRow);
        colSwap(k, mainCol);
    }

    /**
     * @return 返回方程组的解
     */
    public BigDecimal[] getRoot() {
        // Repeat calls return here without printing the failure message again.
        if (solved)
            return root;
        solved = true;
        for (int k = 0; k < n - 1; k++) {
            completePivoting(k);
            elimination(k);
        }
        setSolution();
        if (1 == solution) {
            backSubstitution();
        } else if (0 == solution) {
            System.out.println("方程组无解！！！line:37\t" + getClass().getSimpleName());
        } else if (-1 == solution) {
            System.out.println("方程组有无穷解！！！line:39\t" + getClass().getSimpleName());
        }
        return root;
    }
}
