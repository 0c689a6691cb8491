package com.lanmelor;

import app.model.remote.Placement;
import app.model.remote.Record;
import app.model.remote.RecordBatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a RecordBatch (a book and its chapter records). Presence bits: 1 name, 2 description,
 * 4 state, 8 enabled, as in the message; bit 16 means records is this builder's own mutable copy.
 */
public class RecordBatchBuilder extends AbstractMessageBuilder<RecordBatch, RecordBatchBuilder>
        implements RecordBatchOrBuilder {
    public int bitField;
    public Object name = "";
    public Object description = "";
    public Placement state = Placement.ORGANIZED_REMOTE;
    public boolean enabled;
    public List<Record> records = Collections.emptyList();

    /**
     * Copy-on-write: the list is copied at most once until buildPartial shares it again.
     */
    public final void ensureRecordsMutable() {
        if ((bitField & 16) != 16) {
            records = new ArrayList<>(records);
            bitField |= 16;
        }
    }

    public RecordBatch buildPartial() {
        RecordBatch batch = new RecordBatch(this, null);
        RecordBatch.setName(batch, name);
        RecordBatch.setDescription(batch, description);
        RecordBatch.setState(batch, state);
        RecordBatch.setEnabled(batch, enabled);
        // Freezes the list before sharing it with the message; the next edit copies it again.
        if ((bitField & 16) == 16) {
            records = Collections.unmodifiableList(records);
            bitField &= ~16;
        }
        RecordBatch.setRecords(batch, records);
        RecordBatch.setFlags(batch, bitField & 15);
        return batch;
    }

    public static RecordBatchBuilder create() {
        return new RecordBatchBuilder();
    }
}
