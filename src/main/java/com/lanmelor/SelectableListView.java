/*
 * Contract for a titled, refreshable list of ClickEvent items that reports loading, selectable and
 * enabled state, handles clicks and supplies per-event extras.
 */
package com.lanmelor;

import android.view.View;

import java.util.HashMap;
import java.util.List;

public interface SelectableListView extends EmptyMarker2 {

    String getTitle();

    void refresh();

    boolean isLoading();

    HashMap<String, String> getExtras(ClickEvent clickEvent);

    List<ClickEvent> getItems();

    boolean isSelectable();

    boolean onItemClick(View item, ClickEvent clickEvent);

    boolean isEnabled();

}
