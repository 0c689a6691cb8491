/*
 * Declares one setter through which implementers receive a MaterialDialog.
 */
package com.lanmelor;

import com.hz.lib.xui.widget.dialog.materialdialog.MaterialDialog;

public interface DialogAware {

    void setDialog(MaterialDialog dialog);

}
