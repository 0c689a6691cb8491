package com.lanmelor;

/**
 * Each callback passes the ad that raised the event.
 */
public interface AdStateListener extends ExprNode {
    void onLoaded(ExprNode ad);
    void onClicked(ExprNode ad);
    void onFailed(ExprNode ad);
}
