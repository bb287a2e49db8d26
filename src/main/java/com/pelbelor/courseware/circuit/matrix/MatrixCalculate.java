/*
 * Solves a circuit by node analysis in BigDecimal arithmetic. calculationCV reads A, G and Us from
 * a Result and builds the node equations (A·G·Aᵀ)·Un = A·G·Us. It solves them with
 * CompletePivotBigDecimal, then writes the branch voltages Ub and branch currents Ib back into the
 * same Result. toBigDecimalMatrix turns double input into the BigDecimal form these steps expect.
 */
package com.pelbelor.courseware.circuit.matrix;

import com.pelbelor.courseware.circuit.gauss.CompletePivotBigDecimal;

import java.math.BigDecimal;

/**
 * 电路的节点电压法求解：A·G·Aᵀ·Un = A·G·Us，Ub = Aᵀ·Un，Ib = G·(Ub − Us)。
 */
public class MatrixCalculate {

    public static BigDecimal[][] toBigDecimalMatrix(double[][] matrix) {
        BigDecimal[][] result = new BigDecimal[matrix.length][];
        for (int i = 0; i < matrix.length; i++) {
            result[i] = new BigDecimal[matrix[i].length];
            for (int j = 0; j < matrix[i].length; j++) {
                // Going through Double.toString keeps the short decimal form, so 0.1 becomes
                // exactly 0.1 rather than the long binary expansion that new BigDecimal(0.1)
                // gives.
                result[i][j] = new BigDecimal(Double.toString(matrix[i][j]));
            }
        }
        return result;
    }

    /**
     * 求支路电压 Ub 与支路电流 Ib，写入 result
     */
    public static void calculationCV(Result result) {
        BigDecimal[][] a = result.A;
        BigDecimal[][] at = transpose(a);
        // A·G is computed once and reused for both the left-hand matrix yn and the right-hand
        // column jn.
        BigDecimal[][] ag = multiply(a, result.G);
        BigDecimal[][] yn = multiply(ag, at);
        BigDecimal[][] jn = multiply(ag, result.Us);
        int n = yn.length;
        // n rows by n+1 columns: the node admittance matrix with the right-hand side added as the
        // last column.
        BigDecimal[][] augmented = new BigDecimal[n][n + 1];
        for (int i = 0; i < n; i++) {
            System.arraycopy(yn[i], 0, augmented[i], 0, n);
            augmented[i][n] = jn[i][0];
        }
        BigDecimal[] root = new CompletePivotBigDecimal(augmented).getRoot();
        BigDecimal[][] un = new BigDecimal[n][1];
        for (int i = 0; i < n; i++) {
            // If the solver returns no roots, or leaves one null, that node potential is taken as
            // zero, so Ub and Ib are still filled.
            un[i][0] = root == null || root[i] == null ? BigDecimal.ZERO : root[i];
        }
        result.Ub = multiply(at, un);
        BigDecimal[][] diff = new BigDecimal[result.Ub.length][1];
        for (int i = 0; i < diff.length; i++) {
            // Us must have one row per branch to match Ub, whose row count equals A's column
            // count.
            diff[i][0] = result.Ub[i][0].subtract(result.Us[i][0]);
        }
        result.Ib = multiply(result.G, diff);
    }

    private static BigDecimal[][] transpose(BigDecimal[][] m) {
        int rows = m.length;
        // An empty matrix gives a 0×0 result.
        int cols = rows == 0 ? 0 : m[0].length;
        BigDecimal[][] t = new BigDecimal[cols][rows];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                t[j][i] = m[i][j];
            }
        }
        return t;
    }

    /**
     * x must have as many columns as y has rows. Terms where either factor is zero are skipped, so
     * a sum with no nonzero terms stays exactly BigDecimal.ZERO.
     */
    private static BigDecimal[][] multiply(BigDecimal[][] x, BigDecimal[][] y) {
        int rows = x.length;
        int inner = y.length;
        int cols = inner == 0 ? 0 : y[0].length;
        BigDecimal[][] r = new BigDecimal[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                BigDecimal sum = BigDecimal.ZERO;
                for (int k = 0; k < inner; k++) {
                    if (x[i][k].signum() != 0 && y[k][j].signum() != 0) {
                        sum = sum.add(x[i][k].multiply(y[k][j]));
                    }
                }
                r[i][j] = sum;
            }
        }
        return r;
    }
}
