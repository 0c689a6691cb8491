/*
 * Integer codes for shelf more-menu actions, compared with action ordinals in
 * ShelfMoreMenuListener.
 */
package com.lanmelor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShelfMenuAction {
    int EDIT = 0;

    int GRID = 1;

    int LIST = 2;

    int ADD_TO_HOME = 3;

    int NEW_GROUP = 4;

    int HISTORY = 5;
}
