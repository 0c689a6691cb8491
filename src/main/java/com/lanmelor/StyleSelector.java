/*
 * Fluent setter that maps a mode string to an integer: "1" gives 2, "2" gives 1, and any other
 * non-empty string gives 0.
 */
package com.lanmelor;

import android.text.TextUtils;

public class StyleSelector {
    public int mode;

    public StyleSelector setMode(String mode) {
        // A null or empty mode leaves the previous value unchanged, which is 0 on a new instance.
        if (!TextUtils.isEmpty(mode)) {
            switch (mode) {
                case "1":
                    this.mode = 2;
                    break;
                case "2":
                    this.mode = 1;
                    break;
                case "3":
                    this.mode = 0;
                    break;
                default:
                    this.mode = 0;
                    break;
            }
        }
        return this;
    }

    /**
     * Each setExtra method ignores its argument and only returns this for chaining.
     */
    public StyleSelector setExtraOne(String extraOne) {
        return this;
    }

    public StyleSelector setExtraTwo(String extraTwo) {
        return this;
    }

    public StyleSelector setExtraThree(String extraThree) {
        return this;
    }

    public StyleSelector setExtraFour(String extraFour) {
        return this;
    }

}
