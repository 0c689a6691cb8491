package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CloserTest {

    @Test
    public void closesInReverseOrderAndThrowsTheFirstFailure() {
        final List<String> closed = new ArrayList<>();
        final IOException first = new IOException("b");
        Closer closer = new Closer(Closer.LoggingSuppressor.INSTANCE);
        closer.register(named("a", closed, null));
        closer.register(named("b", closed, first));
        closer.register(named("c", closed, new IOException("c")));
        try {
            closer.close();
            fail();
        } catch (IOException e) {
            // c fails first (closed first), b's failure is suppressed.
            assertEquals("c", e.getMessage());
        }
        assertEquals(java.util.Arrays.asList("c", "b", "a"), closed);
    }

    @Test
    public void rethrowWrapsWhatIsNotDeclared() throws Exception {
        Closer closer = new Closer(Closer.LoggingSuppressor.INSTANCE);
        IllegalStateException cause = new IllegalStateException("x");
        try {
            throw closer.rethrow(cause, InterruptedException.class, java.util.concurrent.TimeoutException.class);
        } catch (RuntimeException e) {
            assertSame(cause, e.getCause());
        }
    }

    private static Closeable named(final String name, final List<String> closed, final IOException failure) {
        return new Closeable() {
            @Override
            public void close() throws IOException {
                closed.add(name);
                if (failure != null) {
                    throw failure;
                }
            }
        };
    }
}
