/*
 * A subtype of BaseEventSink that declares no members of its own.
 */
package com.lanmelor;

public interface ReaderEventSink extends BaseEventSink {
}
