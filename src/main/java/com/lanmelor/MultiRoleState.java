package com.lanmelor;

/** The page the multi-role TTS dialog was opened on, kept while its reward ad loads. */
public class MultiRoleState {
    public static float pageInfo;
}
