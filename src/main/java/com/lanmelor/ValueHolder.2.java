package com.lanmelor;

public final class ValueHolder {

    public CertificateEntry holder;

    /**
     * Returns whatever was assigned to holder, which is null until then.
     */
    public final CertificateEntry getHolder() {
        return this.holder;
    }

}
