package com.lanmelor;

/** Written from its callers: the signed-in account's info; its only caller (BookShelfManager) creates it and reads nothing. */
public class AccountInfo2 {
}
