package com.lanmelor;

/** Written from its callers. */

public class LoadPageTask extends com.lanmelor.AbstractReaderController {
    public LoadPageTask() {
        super(null, null);
    }

    @Override
    public void setState(int arg0) {
    }
    @Override
    public void reset() {
    }
    @Override
    public int getState() {
        return 0;
    }
}
