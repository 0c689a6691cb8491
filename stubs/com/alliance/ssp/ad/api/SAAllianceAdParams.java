/* Stand-in for the Alliance (YouTui) ad SDK public API (no registry serves it); the project holds the SDK internals that implement it. */
package com.alliance.ssp.ad.api;

public class SAAllianceAdParams {
    /** The screen size in pixels, set where the SDK starts; 0 until then. */
    public static int Screen_Width;
    public static int Screen_Height;
    public int expressViewAcceptedWidth;
    public int expressViewAcceptedHeight;

    public int getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public int getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }
}
