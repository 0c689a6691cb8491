/*
 * Holds a fixed flag that decides whether swapFirstAndThird exchanges elements 0 and 2 of a
 * PixelPoint array in place.
 */
package com.lanmelor;

public final class ArraySwapConfig {
    public final boolean swapEnabled;

    public ArraySwapConfig(boolean swapEnabled) {
        this.swapEnabled = swapEnabled;
    }

    /**
     * 将数组中第一个和第三个位置的元素交换（如果满足条件）
     * @param array 要处理的数组
     */
    public void swapFirstAndThird(PixelPoint[] array) {
        // 检查条件：数组不为空、长度至少为3、且交换功能已启用
        if (swapEnabled && array != null && array.length >= 3) {
            // The swap is done in place: for example, [a, b, c, d] becomes [c, b, a, d].
            PixelPoint temp = array[0];
            array[0] = array[2];
            array[2] = temp;
        }
    }

    public boolean isSwapEnabled() {
        return swapEnabled;
    }
}
