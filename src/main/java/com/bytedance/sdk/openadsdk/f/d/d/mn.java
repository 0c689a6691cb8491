package com.bytedance.sdk.openadsdk.f.d.d;

/**
 * The single value p hands over under key 243002 next to its list of iw; nothing reads its members.
 */
public class mn {
}
