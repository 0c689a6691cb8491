package com.taobao.sophix.listener;

/** Stand-in for the Sophix SDK's patch status callback. */
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
