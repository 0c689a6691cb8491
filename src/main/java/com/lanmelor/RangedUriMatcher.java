/*
 * UriMatcher that throws IllegalArgumentException when a URI is added with a code outside the
 * inclusive range minCode to maxCode.
 */
package com.lanmelor;

import android.content.UriMatcher;

public class RangedUriMatcher extends UriMatcher {


    /**
     * Both bounds start at 0, so only code 0 is accepted until they are set; with range 1 to 10,
     * code 5 is added and code 11 throws.
     */
    public int maxCode;
    public int minCode;

    public RangedUriMatcher(int code) {
        super(code);
    }

    @Override
    public void addURI(String authority, String path, int code) {
        if (code < minCode || code > maxCode) {
            throw new IllegalArgumentException("The minCode is : " + this.minCode + "The maxCode is : " + this.maxCode + "The error code is : " + code);
        } else {
            super.addURI(authority, path, code);
        }
    }
}
