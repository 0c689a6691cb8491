/*
 * Declares one accessor that supplies an Android Context.
 */
package com.lanmelor;

import android.content.Context;

/**
 * @功能: 上下文提供接口
 */
public interface ContextProvider {
    Context getContext();
}
