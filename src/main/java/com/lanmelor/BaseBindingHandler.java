package com.lanmelor;

public class BaseBindingHandler {
    /**
     * Called for each start tag with its attributes; true stops the reading.
     */
    public boolean startElement(String tag, SimpleStringMap attributes) {
        return false;
    }

    /** Whether the handler does without end-tag calls. */
    public boolean ignoresEnd() {
        return false;
    }
}
