/*
 * Holds error codes as numeric strings. The fields are static but not final, so they are not
 * compile-time constants, and an assignment anywhere changes them for every reader.
 */
package com.lanmelor;

public final class ErrorCodes {
	public static String CODE_1 = "1";
	public static String CODE_10000 = "10000";
	public static String CODE_10001 = "10001";
	public static String CODE_10002 = "10002";
	public static String CODE_10003 = "10003";
	public static String CODE_10004 = "10004";
	public static String CODE_10006 = "10006";
	public static String CODE_10007 = "10007";
	public static String CODE_10008 = "10008";
	public static String CODE_10009 = "10009";
}
