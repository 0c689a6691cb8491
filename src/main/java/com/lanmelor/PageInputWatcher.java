/*
 * Reacts to edits in a BatchBuyPanel's count field by parsing the typed number and pushing the
 * result through the panel's static helpers. A count from 1 to the pay info's totalCount selects
 * that many items in the adapter and the selected row. Empty, zero, out-of-range or unparsable
 * input instead clears the selection, pay count and message and disables the confirm button.
 */
package com.lanmelor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import novel.pay.preview.BatchBuyPanel;

public class PageInputWatcher implements TextWatcher {
    public final BatchBuyPanel owner;

    public PageInputWatcher(BatchBuyPanel batchBuyPanel) {
        this.owner = batchBuyPanel;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any exception, including NumberFormatException from parseInt, reaches the catch block,
        // which applies the same reset as empty input.
        try {
            // Runs on every edit, before any branch.
            BatchBuyPanel.setStatusText(this.owner, "--");
            // Without text or pay info, or with a totalCount of zero or less, control skips to the
            // reset after this block.
            if (charSequence != null && BatchBuyPanel.getPayInfo(this.owner) != null && BatchBuyPanel.getPayInfo(this.owner).totalCount > 0) {
                int totalCount = BatchBuyPanel.getPayInfo(this.owner).totalCount;
                int inputCount;
                if (TextUtils.isEmpty(charSequence.toString())) {
                    BatchBuyPanel.setSelectedCount(this.owner, 0);
                    BatchBuyPanel.setTotalPayCount(this.owner, BatchBuyPanel.getSelectedCount(this.owner));
                    BatchBuyPanel.setMessageText(this.owner, "");
                    BatchBuyPanel.refreshArrow(this.owner);
                    if (!(BatchBuyPanel.getConfirmButton(this.owner) == null)) {
                        BatchBuyPanel.resetPriceView(this.owner);
                        BatchBuyPanel.getConfirmButton(this.owner).setEnabled(false);
                        BatchBuyPanel.refreshProgress(this.owner);
                    }
                    if (BatchBuyPanel.getSelfRechargeText(this.owner) != null) {
                        // 4 is View.INVISIBLE, which hides the view but keeps its layout space.
                        BatchBuyPanel.getSelfRechargeText(this.owner).setVisibility(4);
                    }

                    return;
                } else {
                    // Non-digit text, or a value beyond int range such as "99999999999", throws
                    // here and is handled by the catch block.
                    inputCount = Integer.parseInt(charSequence.toString());
                }

                // With totalCount 20, input "5" takes this branch and selects 5; "0" or "25" take
                // the reset branch below.
                if (inputCount > 0 && inputCount <= totalCount) {
                    // If the adapter is missing, the method returns without recording the
                    // selection.
                    if (!(BatchBuyPanel.getAdapter(this.owner) == null)) {
                        BatchBuyPanel.setSelectedCount(this.owner, inputCount);
                        BatchBuyPanel.getAdapter(this.owner).setSelectedCount(inputCount);
                        if (!(BatchBuyPanel.getConfirmButton(this.owner) == null)) {
                            // The confirm button is disabled even for a valid count;
                            // refreshProgress runs afterwards.
                            BatchBuyPanel.getConfirmButton(this.owner).setEnabled(false);
                            BatchBuyPanel.refreshProgress(this.owner);
                        }

                        BatchBuyPanel.setSelectedRow(this.owner, BatchBuyPanel.getSelectedCount(this.owner));
                    } else {
                        return;
                    }
                } else {
                    BatchBuyPanel.setSelectedCount(this.owner, 0);
                    BatchBuyPanel.setTotalPayCount(this.owner, BatchBuyPanel.getSelectedCount(this.owner));
                    BatchBuyPanel.setMessageText(this.owner, "");
                    BatchBuyPanel.refreshArrow(this.owner);
                    BatchBuyPanel.resetPriceView(this.owner);
                    if (BatchBuyPanel.getConfirmButton(this.owner) != null) {
                        BatchBuyPanel.getConfirmButton(this.owner).setEnabled(false);
                        BatchBuyPanel.refreshProgress(this.owner);
                    }
                }

                // After the reset, an over-range input moves the page index to totalCount, so "25"
                // with totalCount 20 sets page index 20.
                if (inputCount > totalCount) {
                    BatchBuyPanel.setPageIndex(this.owner, totalCount);
                    return;
                }

                return;
            }

            // Reached when the text is null, the pay info is missing or totalCount is not
            // positive.
            BatchBuyPanel.setSelectedCount(this.owner, 0);
            BatchBuyPanel.setTotalPayCount(this.owner, BatchBuyPanel.getSelectedCount(this.owner));
            BatchBuyPanel.setMessageText(this.owner, "");
            BatchBuyPanel.refreshArrow(this.owner);
            if (!(BatchBuyPanel.getConfirmButton(this.owner) == null)) {
                BatchBuyPanel.resetPriceView(this.owner);
                BatchBuyPanel.getConfirmButton(this.owner).setEnabled(false);
                BatchBuyPanel.refreshProgress(this.owner);
                return;
            }

            return;
        } catch (Exception e) {
            BatchBuyPanel.setSelectedCount(this.owner, 0);
            BatchBuyPanel.setTotalPayCount(this.owner, BatchBuyPanel.getSelectedCount(this.owner));
            BatchBuyPanel.setMessageText(this.owner, "");
            BatchBuyPanel.refreshArrow(this.owner);
            if (!(BatchBuyPanel.getConfirmButton(this.owner) == null)) {
                BatchBuyPanel.resetPriceView(this.owner);
                BatchBuyPanel.getConfirmButton(this.owner).setEnabled(false);
                BatchBuyPanel.refreshProgress(this.owner);
            }

        }

    }
}
