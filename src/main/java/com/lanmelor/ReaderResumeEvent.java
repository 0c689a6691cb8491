package com.lanmelor;

/** Bus event: The reader came back to the front. */
public class ReaderResumeEvent extends BusEvent {
}
