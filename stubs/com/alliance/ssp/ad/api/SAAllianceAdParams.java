/* Stand-in for the Alliance (YouTui) ad SDK public API (no registry serves it); the project holds the SDK internals that implement it. */
package com.alliance.ssp.ad.api;

public class SAAllianceAdParams {
    public int expressViewAcceptedWidth;
    public int expressViewAcceptedHeight;

    public int getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public int getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }
}
