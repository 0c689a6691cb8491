/*
 * Receives page-item results as a list, or a text message.
 */
package com.lanmelor;

import java.util.List;

import reader.model.PageItem;

public interface ResultCallback12 {
    public void onResults(List<PageItem> list);

    public void onMessage(String str);
}
