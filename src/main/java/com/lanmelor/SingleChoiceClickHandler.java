/*
 * Handles a choice in a single-choice preference. The index is persisted first, then the matching
 * entry value is offered to the change listener and set as the value only if the listener accepts
 * it.
 */
package com.lanmelor;

public class SingleChoiceClickHandler {

    public final com.baidu.searchbox.novel.common.widget.NovelSingleChoicePreference preference;

    public SingleChoiceClickHandler(com.baidu.searchbox.novel.common.widget.NovelSingleChoicePreference preference) {
        this.preference = preference;
    }

    /**
     * 选项选中回调
     * @param i new selected index
     */
    public void onChoiceSelected(final int i) {
        preference.persistSelectedIndex(i);
        final CharSequence[] entryValues = preference.entryValues;
        // A negative index, or null entryValues, is still persisted but sets no value; an index
        // past the array's end throws.
        if (i >= 0) {
            if (entryValues != null) {
                String value = entryValues[i].toString();
                if (com.baidu.searchbox.novel.common.widget.NovelSingleChoicePreference.notifyChangeListener(preference, value)) { // 重设选中项
                    preference.setValue(value);
                }
            }
        }
    }

    public void reset() {
    }
}
