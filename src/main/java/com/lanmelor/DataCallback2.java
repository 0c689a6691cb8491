/*
 * Single-method callback that delivers an ox view, a context string and a list of paragraphs.
 */
package com.lanmelor;

import com.bytedance.adsdk.ugeno.ox.ox;

import java.util.List;

public interface DataCallback2 {

    void onDataReady(ox view, String context, List<TextBlock.Paragraph> paragraphs);

}
