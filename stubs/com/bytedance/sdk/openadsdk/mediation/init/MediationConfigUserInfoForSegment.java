package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

/** Stand-in for the CSJ ad SDK public API (com.bytedance.sdk.openadsdk): its settings types, read by the bridge converters. */
public class MediationConfigUserInfoForSegment {
    private String userId;
    private String channel;
    private String subChannel;
    private int age;
    private String gender;
    private String userValueGroup;
    private Map<String, String> customInfos;

    public String getUserId() { return userId; }
    public String getChannel() { return channel; }
    public String getSubChannel() { return subChannel; }
    public int getAge() { return age; }
    public String getGender() { return gender; }
    public String getUserValueGroup() { return userValueGroup; }
    public Map<String, String> getCustomInfos() { return customInfos; }
}
