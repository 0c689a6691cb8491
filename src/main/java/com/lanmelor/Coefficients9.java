/*
 * Sign and order tests over the nine floats in the scratch array of the WidgetState held in
 * vector, with index 8 treated as most significant. Both tests scan from index 8 down to 0 and
 * stop at the first entry that decides the answer. vector must be assigned before either test is
 * called. compareTo orders by primaryIndex instead.
 */
package com.lanmelor;

public class Coefficients9 implements Comparable {

    public WidgetState vector;
    public final SortContext source;

    public Coefficients9(SortContext source, SortContext statistic) {
        this.source = source;
    }


    /**
     * The result is the sign of the first nonzero entry found from the top. For scratch[8]=0 and
     * scratch[7]=-2.5 it returns true; an all-zero array returns false.
     */
    public final boolean isNegative() {
        for (int index = 8; index >= 0; index--) {
            float side = vector.scratch[index];
            if (side > 0.0f)
                return false;
            if (side < 0.0f)
                return true;
        }
        return false;
    }


    /**
     * The argument must be a WidgetState, not a Coefficients9; ordering is by the variable's id.
     */
    @Override
    public int compareTo(Object o) {
        return vector.primaryIndex - ((WidgetState) o).primaryIndex;
    }

    /** 从最高位系数开始逐项比较，判断当前向量是否小于给定向量。 */
    public final boolean isLessThan(WidgetState path) {
        for (int index = 8; index >= 0; index--) {
            float diff = path.scratch[index] - vector.scratch[index];
            if (diff != 0.0f)
                return vector.scratch[index] < path.scratch[index];
        }
        return false;
    }
    @Override
    public String toString() {
        String result = "[ ";
        if (this.vector != null) {
            for (int i = 0; i < 9; i++) {
                result = StringUtils3.startBuilder(result).append(vector.scratch[i]).append(" ").toString();
            }
        }
        return StringUtils3.builder(result, "] ").append(vector).toString();
    }
}
