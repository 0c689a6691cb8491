/*
 * Forwards a click to the SearchPanel's submit listener, with the trimmed input text and false,
 * but only while the submit button is enabled and a listener is set.
 */
package com.lanmelor;

import android.view.View;

public class InputSubmitListener implements View.OnClickListener {
    public final SearchPanel searchPanel;

    public InputSubmitListener(SearchPanel searchPanel) {
        this.searchPanel = searchPanel;
    }

    @Override
    public void onClick(View view) {
        if (SearchPanel.getSubmitButton(this.searchPanel).isEnabled() && SearchPanel.getSubmitListener(this.searchPanel) != null) {
            SearchPanel.getSubmitListener(this.searchPanel).onSubmit(SearchPanel.getInputEditText(this.searchPanel).getText().toString().trim(), false);
        }
    }
}
