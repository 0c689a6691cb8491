/* Stand-in for the Kuaishou content SDK (no registry serves it): a content page is made at once. */
package com.kwad.sdk.api;

public class KsLoadManager {
    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage(scene);
    }
}
