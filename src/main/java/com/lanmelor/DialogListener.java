package com.lanmelor;

/**
 * Told of a click on a dialog's description; T is the dialog's data type.
 */
public interface DialogListener<T> {
}
