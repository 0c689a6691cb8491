/*
 * Adapter whose item count is the length of OneDReader.FORMATS.
 */
package com.lanmelor;

public abstract class FixedSizeAdapter extends AbstractCountAdapter {

    @Override
    public int getCount() {
        return OneDReader.FORMATS.length;
    }
}
