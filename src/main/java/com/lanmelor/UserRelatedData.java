package com.lanmelor;

/** Written from its callers. */

public class UserRelatedData {
    public static CharSequence getUrl(com.lanmelor.UserRelatedData arg0) {
        return null;
    }

    public boolean isSign;
    public Object signed;
    public Object firstInfoTime;
    public Object firstInfoSuffix;
    public Object secondInfo;
    public Object buttonText;
    public Object welfareType;
    public Object welfareCommand;
    public static Object getWelfareType(com.lanmelor.UserRelatedData arg0) {
        return null;
    }

}
