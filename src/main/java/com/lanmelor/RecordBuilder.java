package com.lanmelor;

import app.model.remote.Placement;
import app.model.remote.Record;

/**
 * Fields left unset give recordId -1 and finished false. Arrays are kept by reference.
 * Also the builder of a Record (Record.newBuilder): bits 1 label, 2 title, 4 note, 8 status,
 * 0x10 revision, 0x20 offset.
 */
public final class RecordBuilder extends AbstractMessageBuilder<Record, RecordBuilder> {

    public byte[] data;
    public byte[] header;
    public boolean finished = false;
    public int recordId = -1;

    public RecordBuilder() {
    }

    public final void setData(byte[] data) {
        this.data = data;
    }

    public final void setHeader(byte[] data) {
        this.header = data;
    }

    /**
     * Each call makes a new entry from the current fields, so the builder can be reused.
     */
    public final CertificateEntry build() {
        return new CertificateEntry(this.data, this.finished, this.recordId, this.header);
    }

    public final void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int bitField;
    public Object label = "";
    public Object title = "";
    public Object note = "";
    public Placement status = Placement.ORGANIZED_REMOTE;
    public Object revision = "1";
    public int offset;

    public static RecordBuilder create() {
        return new RecordBuilder();
    }

    /**
     * Makes the Record from the values set so far; each value goes to the Record field of its
     * name, with that field's presence bit.
     */
    public Record buildPartial() {
        Record record = new Record(this, null);
        Record.setLabel(record, label);
        Record.setTitle(record, title);
        Record.setNote(record, note);
        Record.setStatus(record, status);
        Record.setRevision(record, revision);
        Record.setOffset(record, offset);
        int flags = 0;
        if ((bitField & 1) == 1) {
            flags |= 2;
        }
        if ((bitField & 2) == 2) {
            flags |= 1;
        }
        Record.setFlags(record, flags | (bitField & 0x3c));
        return record;
    }

}
