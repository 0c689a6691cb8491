package com.lanmelor;

public class AlignUtils {

    /**
     * 将数据对齐到指定倍数之后，获取对齐后的值
     *
     * @param value 待对齐的数值
     * @param align 对齐到多少倍数
     * @return 对齐之后的值
     */
    public static int alignUp(int value, int align) {
        return (value + align - 1) / align * align;
    }
    public static long alignUpLong(long value, int align) {
        return (value + align -1) / align * align;
    }
  
    /**
     * 对齐到16的倍数
     *
     * @param value 待对齐的数值
     * @return 对齐后的数值
     */
    public static int alignUp16(int value) {
        return alignUp(value, 16);
    }
    public static long alignUp16Long(long value) {
        return alignUpLong(value, 16);
    }
}
