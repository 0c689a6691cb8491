package com.lanmelor;

/**
 * 根据各层的类型生成 JSONPath 形式的路径字符串。
 */
public final class JsonPathFormatter {

    public static final int PATH_END = 8;
    public static final int PATH_ROOT = 7;
    public static final int PATH_INDEX = 1;
    public static final int PATH_BRACKET_INDEX = 2;
    public static final int PATH_FIELD = 3;
    public static final int PATH_OBJECT = 4;
    public static final int PATH_NAME_SEGMENT = 5;
    public static final int PATH_ARRAY = 6;

    public static String toPathString(int stackSize, int[] stack, String[] pathNames, int[] pathIndices) {
        StringBuilder sb = new StringBuilder();
        sb.append("$");
        for (int depth = 0; depth < stackSize; depth++) {
            int scope = stack[depth];
            if (scope == 1 || scope == 2) {
                sb.append('[').append(pathIndices[depth]).append(']');
            } else if (scope == 3 || scope == 4 || scope == 5) {
                sb.append('.');
                if (pathNames[depth] != null) {
                    sb.append(pathNames[depth]);
                }
            }
        }
        return sb.toString();
    }
}
