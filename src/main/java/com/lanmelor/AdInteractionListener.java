package com.lanmelor;

/** A click on a feed ad; isAutoClick is true for a repeat click on the same showing. */
public interface AdInteractionListener {
    void onClick(boolean isAutoClick);
}
