/*
 * Reports the delegate's identifier as its title; the owner argument is not kept.
 */
package com.lanmelor;

public class NamedWrapper extends BaseUrlProvider {
    public final AbstractIdentifiable delegate;

    public NamedWrapper(Owner owner, AbstractIdentifiable delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getTitle() {
        return delegate.getIdentifier();
    }
}
