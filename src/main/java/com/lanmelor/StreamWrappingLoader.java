package com.lanmelor;

import java.io.InputStream;

import resource.loader.scheme.ResourceTypeResolver;

/**
 * Resource loading wrapper that allows wrapping/decorating the streams returned from the delegate loader.
 */
public class StreamWrappingLoader implements ResourceLoader {
    public final ResourceLoader delegate;

    public StreamWrappingLoader(ResourceLoader delegate) {
        this.delegate = delegate;
    }

    @Override
    public InputStream openStream(String path, Object properties) {
        // The delegate's stream is always opened, even when it is returned unwrapped.
        final InputStream is = delegate.openStream(path, properties);
        // only the first two detected formats get their streams wrapped
        switch (ResourceTypeResolver.resolve(path).ordinal()) {
            case 0:
            case 1:
                return new WrappedInputStream(is);
        }
        return is;
    }
}
