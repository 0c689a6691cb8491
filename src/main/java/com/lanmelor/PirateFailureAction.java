package com.lanmelor;

/** The chapter-end (pirated book) reward ad's failure step; answers as AdFailureAction. */
public class PirateFailureAction extends AdFailureAction {

    public PirateFailureAction(AdClickHandler handler) {
        super(handler);
    }
}
