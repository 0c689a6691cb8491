package com.bytedance.sdk.openadsdk.mediation.manager.dq.d.dq;

/** Stand-in for the CSJ ad SDK: a mediation object a bridge hands back; the code reads none of its members. */
public class s {
}
