/*
 * Interface with one method that returns a ValueModel or null.
 */
package com.lanmelor;

import androidx.annotation.Nullable;

/**
 * 值提供者接口
 * <p>
 * 用于提供可选的[ValueModel]。
 */
public interface ValueProvider {
    @Nullable
    ValueModel getModel();
}
