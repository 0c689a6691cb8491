package com.lanmelor;

/**
 * <p>Holds another {@link BaseElement} as its delegate.</p>
 *
 */
public class DelegatingWrapper extends BaseElement implements EmptyMarker2 {

    /**
     * <p>The wrapped delegate.</p>
     */
    public BaseElement delegate;

    /**
     * @param delegate The wrapped object.
     */
    public DelegatingWrapper(BaseElement delegate) {
        // The delegate is stored as given; the field is public and can be reassigned.
        this.delegate = delegate;
    }
    
}
