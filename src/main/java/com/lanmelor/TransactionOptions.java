package com.lanmelor;

import android.view.View;

import java.util.ArrayList;

/**
 * Extra settings of one fragment transaction: custom animations, a tag, shared elements.
 */
public class TransactionOptions {
    public int enter;
    public int exit;
    public int popEnter;
    public int popExit;
    public String tag;
    public boolean allowFlag;
    public ArrayList<SharedElement> sharedElements;

    public static class SharedElement {
        public View sharedElement;
        public String sharedName;

        public SharedElement(View sharedElement, String sharedName) {
            this.sharedElement = sharedElement;
            this.sharedName = sharedName;
        }
    }
}
