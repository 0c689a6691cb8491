package com.lanmelor;

/**
 * Global settings of the fragment stack, set once through FragmentationBuilder at SDK start.
 * mode: 0 none, 1 shake to show the stack, 2 a floating bubble that shows it.
 */
public class FragmentationConfig {
    private static volatile FragmentationConfig sDefault;

    public boolean debug;
    public int mode;
    public ExceptionCallback exceptionCallback;

    public static FragmentationConfig getDefault() {
        if (sDefault == null) {
            synchronized (FragmentationConfig.class) {
                if (sDefault == null) {
                    sDefault = new FragmentationConfig();
                }
            }
        }
        return sDefault;
    }

    public int getMode() {
        return mode;
    }
}
