/*
 * Adapts a request object into an ExprNode: the wrapped object is reported as its type, its dq()
 * result serves as the description and string form, and evaluate always throws
 * UnsupportedOperationException.
 */
package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

public class WrappedRequest implements ExprNode {
    public com.bytedance.adsdk.d.d.p.p delegate;

    public WrappedRequest(com.bytedance.adsdk.d.d.p.p request) {
        this.delegate = request;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ExprType getType() {
        return delegate;

    }

    @Override
    public String describe() {
        return delegate.dq();
    }


    @Override
    public String toString() {
      return describe();
    }
}
