package com.lanmelor;

/** Written from its callers. */

public class BookListCallback implements com.lanmelor.BookLoadCallback {
}
