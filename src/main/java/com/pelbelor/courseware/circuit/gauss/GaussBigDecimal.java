package com.pelbelor.courseware.circuit.gauss;

import com.pelbelor.courseware.circuit.utils.BigDecimalUtil;

import java.math.BigDecimal;

public class GaussBigDecimal {
    /**
     * 源矩阵/方程阶数
     */
    protected int n;
    /**
     * 增广矩阵
     */
    protected BigDecimal[][] augmentedMatrix;
    /**
     * n元根的值
     */
    protected BigDecimal[] root;
    /**
     * solution == 1(默认) 方程组有唯一解;solution == 0 方程组无解;solution == -1 方程组有无穷解
     */
    protected int solution = 1;

    public GaussBigDecimal(BigDecimal[][] arr) {
        n = arr.length;
        augmentedMatrix = new BigDecimal[n][n + 1];
        for (int i = 0; i < n; i++) {
            // Copies references into new row arrays. Entries are only ever replaced, so arr keeps
            // its values.
            System.arraycopy(arr[i], 0, augmentedMatrix[i], 0, n + 1);
        }
    }

    /**
     * 矩阵消元
     *
     * @param k 第k次迭代
     */
    protected void elimination(int k) {
        // 主元为0时该列无法消元，跳过
        if (augmentedMatrix[k][k].signum() == 0) return;
        for (int i = k + 1; i < n; i++) {
            // 常数项也需要进行消元操作
            BigDecimal m = BigDecimalUtil.div(augmentedMatrix[i][k],augmentedMatrix[k][k]);
            for (int j = k + 1; j <= n; j++) {
                augmentedMatrix[i][j] = augmentedMatrix[i][j].subtract(m.multiply(augmentedMatrix[k][j]));
            }
        }
    }

    /**
     * 交换第row1行和第row2行
     */
    protected void rowSwap(int row1, int row2) {
        // Starts at column row1 because entries to its left are no longer read.
        for (int k = row1; k <= n; k++) {
            valueSwap(row1, k, row2, k);
        }
    }

    /**
     * 该方法用来交换多个列/行的实现,描述如下：
     * 把第row1行第col1列的值和第row2行第col2列的值交换位置<br>
     * 逐一行列交换就是列交换<br>
     * 逐一列行交换就是行交换
     *
     * @param row1 行索引
     * @param col1 列索引
     * @param row2 行索引
     * @param col2 列索引
     */
    protected void valueSwap(int row1, int col1, int row2, int col2) {
        BigDecimal temp = augmentedMatrix[row1][col1];
        augmentedMatrix[row1][col1] = augmentedMatrix[row2][col2];
        augmentedMatrix[row2][col2] = temp;
    }

    /**
     * 设置三种求解状态
     */
    protected void setSolution() {
        // Same rank test as Gauss. Example: a bottom row 0 0 | 5 gives no solution, and 0 0 | 0
        // gives infinitely many.
        int r = n;
        int rb = n;
        for (int i = n - 1; i >= 0; i--) {
            int j;
            for (j = i; j < n; j++) {
                // signum ignores scale, so a zero such as 0.00 counts as zero here.
                if (augmentedMatrix[i][j].signum() != 0) break;
            }
            // 该行系数不全为0，停止检查
            if (j < n) break;
            // 系数全为0的行使r减1
            r = r - 1;
            // 如果该行常数项也为0，那么rb也要减去1
            if (augmentedMatrix[i][n].signum() == 0) rb = rb - 1;
        }
        if (r < rb) solution = 0;
        else if (r == rb && r < n) solution = -1;
    }
}
