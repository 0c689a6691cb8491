package com.bytedance.sdk.dp;

/* Stand-in for the DP SDK's quiz answer hook (see DPSdk). */
public interface IDPQuizHandler {
    void reportResult(int answer);
}
