package com.lanmelor;

/**
 * A feed (native) ad placement: sized before load, with its rendered views going to a
 * DataCallback3.
 */
public interface NativeAdApi extends BaseAdApi {
    void setAdSize(int width, int height);

    /** Only the width is given; the height follows from the ad. */
    default void setAdWidth(int width) {
    }

    void setMaxHeight(int height);

    /** How many ads one load asks for; an adapter that loads one ad a time ignores it. */
    default void setAdCount(int count) {
    }

    /** The ad's position in the list it is shown in. */
    default void setPosition(int position) {
    }

    void setListener(DataCallback3 listener);
}
