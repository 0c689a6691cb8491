/*
 * Exposes a single source of AppInfo2 entries as a list.
 */
package com.lanmelor;

import java.util.List;

public interface ItemProvider {
	public List<AppInfo2> getItems();
}
