/*
 * Solves a linear system by Gaussian elimination with partial pivoting, using Gauss for
 * elimination, row swaps and the rank check. getRoot pivots and then eliminates each column,
 * classifies the reduced matrix, and back-substitutes only when the solution is unique.
 */
package com.pelbelor.courseware.circuit.gauss;

public class ColumnPivot extends Gauss {
    /**
     * Elimination mutates augmentedMatrix in place, so this flag stops a repeat call from reducing
     * the matrix twice.
     */
    private boolean eliminated;

    public ColumnPivot(double[][] arr) {
        super(arr);
    }

    /**
     * 回代求出方程组的解
     */
    private void backSubstitution() {
        root = new double[n];
        // Bottom-up order ensures every root[j] with j > i is set before row i uses it. The
        // constant column is overwritten along the way.
        for (int i = n - 1; i >= 0; i--) {
            for (int j = n - 1; j > i; j--)
                augmentedMatrix[i][n] -= augmentedMatrix[i][j] * root[j];
            root[i] = augmentedMatrix[i][n] / augmentedMatrix[i][i];
        }
    }

    /**
     * 根据列主原则选主元
     * @param k 第k次迭代
     */
    private void columnPivoting(int k) {
        // Takes the largest absolute value in column k from row k down. Ties keep the earlier row,
        // and if k already wins, rowSwap swaps the row with itself and nothing changes.
        double mainElement = Math.abs(augmentedMatrix[k][k]);
        int mainRow = k;
        for (int i = k + 1; i < n; i++) {
            if (Math.abs(augmentedMatrix[i][k]) > mainElement) {
                mainElement = Math.abs(augmentedMatrix[i][k]);
                mainRow = i;
            }
        }
        rowSwap(k, mainRow);
    }

    /**
     * @return 返回方程组的解
     */
    public double[] getRoot() {
        // A unique solution is cached. For the other cases root stays null, so later calls skip
        // elimination but run setSolution again.
        if (root != null)
            return root;
        if (!eliminated) {
            for (int k = 0; k < n - 1; k++) {
                columnPivoting(k);
                elimination(k);
            }
            eliminated = true;
        }
        setSolution();
        // Only the unique case fills root; for 0 or -1 a message is printed and null is returned.
        if (1 == solution) {
            backSubstitution();
        } else if (0 == solution) {
            System.out.println("方程组无解！！！line:33\t" + getClass().getSimpleName());
        } else if (-1 == solution) {
            System.out.println("方程组有无穷解！！！line:35\t" + getClass().getSimpleName());
        }
        return root;
    }
}
