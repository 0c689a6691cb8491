package com.lanmelor;

/** Written from its callers. */

public class BookDetailResultCallback {
    public android.content.Context context;
    public com.lanmelor.BookDetailResultCallback.Presenter presenter;
    public static class Presenter {
    }

}
