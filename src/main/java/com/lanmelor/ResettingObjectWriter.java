/*
 * Writes objects to an ObjectOutputStream, flushing after each one and resetting the stream once
 * every resetInterval writes.
 */
package com.lanmelor;

import java.io.IOException;
import java.io.ObjectOutputStream;

public class ResettingObjectWriter implements ObjectWriter3 {
    public int writeCount = 0;
    public final ObjectOutputStream stream;
    public final int resetInterval;

    public ResettingObjectWriter(ObjectOutputStream stream, int resetInterval) {
        this.stream = stream;
        this.resetInterval = resetInterval;
    }

    @Override // com.lanmelor.ObjectWriter3
    public void write(Object obj) throws IOException {
        this.stream.writeObject(obj);
        this.stream.flush();
        maybeReset();
    }

    // Resets the stream's back-reference table every resetInterval writes
    public final void maybeReset() throws IOException {
        int i = this.writeCount + 1;
        this.writeCount = i;
        // With resetInterval 3, the 3rd, 6th and 9th writes reset the stream and later objects are
        // sent in full again; an interval of 1 or less resets after every write.
        if (i >= this.resetInterval) {
            this.stream.reset();
            this.writeCount = 0;
        }
    }
}
