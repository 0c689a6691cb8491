/*
 * Deprecated callback contract with one method for collapse and one for expansion.
 */
package com.lanmelor;

@Deprecated
public interface ActionViewListener {
    void onActionViewCollapsed();
    void onActionViewExpanded();
}
