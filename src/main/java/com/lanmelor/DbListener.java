package com.lanmelor;

/** Told when a database job queued by BookDatabase2.executeDbJob has run successfully. */
public interface DbListener {
    void onResult();
}
