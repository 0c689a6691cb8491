/*
 * OrderPayload that keeps the given JsBridge6 as its wrappedSource.
 */
package com.lanmelor;

public class WrappedDataSource implements OrderPayload {
    public final JsBridge6 wrappedSource;

    public WrappedDataSource(BaseSource baseSource, JsBridge6 wrapped){
        this.wrappedSource = wrapped;
    }
}
