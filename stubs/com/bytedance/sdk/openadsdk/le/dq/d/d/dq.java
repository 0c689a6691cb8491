package com.bytedance.sdk.openadsdk.le.dq.d.d;

/** Stand-in for the CSJ ad SDK: an object a bridge hands back; the code reads none of its members. */
public class dq {
}
