package com.lanmelor;

import com.hz.wzsdk.core.entity.LogoffBean;

/**
 * A screen told of the account's deregistration state.
 */
public interface LogoffView {

    /** The deregistration status (2: asked to deregister), or null when it could not be read. */
    void onResult(LogoffBean bean);

    /** Whether cancelling the deregistration succeeded. */
    void cancelStatus(boolean success);
}
