package com.lanmelor;

/**
 * Fields left unset give recordId -1 and finished false. Arrays are kept by reference.
 */
public final class RecordBuilder {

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

}
