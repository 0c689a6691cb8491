/*
 * Extends TextDocumentKeyframeAnimation with a canDismiss check that returns true unless a
 * subclass overrides it.
 */
package com.lanmelor;

public abstract class DismissibleBase extends TextDocumentKeyframeAnimation {

    public boolean canDismiss(){
        return true;
    }
}
