package com.lanmelor;

/**
 * A dialog update handler that carries a second handler, run when the dialog is dismissed.
 */
public class DismissUpdateHandler extends AbstractUpdateHandler {
    public final AbstractUpdateHandler handler;

    public DismissUpdateHandler(AbstractUpdateHandler handler) {
        this.handler = handler;
    }
}
