/*
 * Character sink: a subclass supplies openWriter, and write, writeLines and copyFrom build on it.
 * Each of these calls opens a fresh writer, writes, flushes and then closes it. The writer is
 * registered with a Closer so it is closed in the finally block. Any failure is passed through
 * rethrowAsIOException and rethrown.
 */
package com.lanmelor;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;

import com.google.common.io.CharStreams;

@Immutable
@ConditionMarker
@KeepMarker
public abstract class TextSink {
    public abstract Writer openWriter() throws IOException;

    public Writer openBufferedStream() throws IOException {
        Writer writer = openWriter();
        // Reuses a writer that is already a BufferedWriter, so it is never wrapped twice.
        return writer instanceof BufferedWriter ? (BufferedWriter) writer : new BufferedWriter(writer);
    }

    public void write(CharSequence charSequence) throws IOException {
        Preconditions.checkNotNull(charSequence);
        Closer create = Closer.create();
        try {
            Writer writer = create.register(openWriter());
            writer.append(charSequence);
            writer.flush();
        } catch (Throwable e) {
            throw create.rethrowAsIOException(e);
        } finally {
            create.close();
        }
    }

    public void writeLines(Iterable<? extends CharSequence> lines) throws IOException {
        // Uses the platform line separator. Every line is followed by a separator, including the
        // last one, so ["a","b"] becomes "a\nb\n" on Unix.
        writeLines(lines, System.getProperty("line.separator"));
    }

    public void writeLines(Iterable<? extends CharSequence> lines, String lineSeparator) throws IOException {
        Preconditions.checkNotNull(lines);
        Preconditions.checkNotNull(lineSeparator);
        Closer create = Closer.create();
        try {
            // Uses a buffered writer because each line causes two small appends.
            Writer writer = create.register(openBufferedStream());
            for (CharSequence sequence : lines) {
                writer.append(sequence).append(lineSeparator);
            }
            writer.flush();
        } catch (Throwable e) {
            throw create.rethrowAsIOException(e);
        } finally {
            create.close();
        }
    }

    @Annotation3
    public long copyFrom(Readable readable) throws IOException {
        Preconditions.checkNotNull(readable);
        Closer create = Closer.create();
        try {
            Writer writer = create.register(openWriter());
            // The returned value is the number of chars copied from readable.
            long copy = CharStreams.copy(readable, writer);
            writer.flush();
            return copy;
        } catch (Throwable e) {
            throw create.rethrowAsIOException(e);
        } finally {
            create.close();
        }
    }
}
