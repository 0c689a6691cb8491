/*
 * Holds two global static boolean switches, both false until some code assigns them.
 */
package com.lanmelor;

public class FeatureFlags {

    public static boolean debugEnabled;

    public static boolean loggingEnabled;
}
