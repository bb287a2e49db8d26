/*
 * Solves a linear system by Gaussian elimination with full pivoting. Each step moves the largest
 * remaining coefficient of the lower-right block onto the diagonal with one row swap and one
 * column swap. Column swaps reorder the unknowns, so rootOrder records which original unknown each
 * column now holds. Back-substitution then writes each result into its original slot, and getRoot
 * does the work only on the first call.
 */
package com.pelbelor.courseware.circuit.gauss;

public class CompletePivot extends Gauss {
    /**
     * root数组的索引在选主元过程中随着列交换而发生改变,用来记录root数组索引变化
     */
    private int[] rootOrder = new int[n];
    /**
     * Set before solving, so a later call returns root as it stands, which is null when no unique
     * solution exists.
     */
    private boolean solved;

    /**
     * Field initialisers run after super(arr), so rootOrder already has length n; it starts as the
     * identity, e.g. [0,1,2] for three unknowns.
     */
    public CompletePivot(double[][] arr) {
        super(arr);
        for (int k = 0; k < n; k++) {
            rootOrder[k] = k;
        }
    }

    /**
     * 回代求出方程组的解
     */
    private void backSubstitution() {
        root = new double[n];
        // root[rootOrder[j]] holds the unknown now in column j. For example, after columns 0 and 2
        // are swapped, column 0's result lands in root[2].
        for (int i = n - 1; i >= 0; i--) {
            for (int j = n - 1; j > i; j--)
                augmentedMatrix[i][n] -= augmentedMatrix[i][j] * root[rootOrder[j]];
            root[rootOrder[i]] = augmentedMatrix[i][n] / augmentedMatrix[i][i];
        }
    }

    /**
     * 交换第colp1列和第colp2列
     */
    private void colSwap(int colp1, int colp2) {
        // Swaps every row, including those above k, because reduced upper rows still hold
        // coefficients in these columns that back-substitution reads.
        for (int k = 0; k < n; k++) {
            valueSwap(k, colp1, k, colp2);
        }
        int temp = rootOrder[colp1];
        rootOrder[colp1] = rootOrder[colp2];
        rootOrder[colp2] = temp;
    }

    /**
     * 根据全主原则选主元
     * @param k 第k次迭代
     */
    private void completePivoting(int k) {
        // The strict > keeps the first maximum found in row-major order. If every remaining entry
        // is zero, both swaps pair a line with itself.
        double mainElement = Math.abs(augmentedMatrix[k][k]);
        int mainRow = k;
        int mainCol = mainRow;
        for (int i = k; i < n; i++) {
            for (int j = k; j < n; j++) {
                if (Math.abs(augmentedMatrix[i][j]) > mainElement) {
                    mainRow = i;
                    mainCol = j;
                    mainElement = Math.abs(augmentedMatrix[i][j]);
                }
            }
        }
        rowSwap(k, mainRow);
        colSwap(k, mainCol);
    }

    /**
     * @return 返回方程组的解
     */
    public double[] getRoot() {
        // Returning early also skips the print on repeat calls, so a failed solve reports only
        // once.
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
