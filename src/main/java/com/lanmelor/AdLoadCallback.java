/*
 * Turns the outcome of an ad data request into main-thread work. A failed fetch, or a null or
 * invalid payload, records the error, sets ad show state 3 and posts HideViewTask2. A valid
 * payload is posted to AdParseTask.
 */
package com.lanmelor;

public class AdLoadCallback implements Callback6 {
    public final OverlayHost adController;

    public AdLoadCallback(OverlayHost adController) {
        this.adController = adController;
    }

    @Override
    public void onFailure() {
        PendingAdActions.markError();
       Logger2.logMessage("adinside", "！！obtain ad data fail， hide ad");
        AdPolicy.setAdShowState(3);
       // A fetch failure also posts HideViewTask2, as does the parse-failure branch.
       CursorUtils.postMain(new HideViewTask2(this));
    }

    @Override
    public void onSuccess(Object data) {
        final AdData adData = (AdData)data;
        // Null is checked before isValid, so an empty result takes the failure path instead of
        // throwing.
        if (adData == null || !adData.isValid()) {
            PendingAdActions.markError();
            Logger2.logMessage("adinside", "！！parse ad data fail， hide ad");
            AdPolicy.setAdShowState(3);
            CursorUtils.postMain(new HideViewTask2(this));
        } else {
            CursorUtils.postMain(new AdParseTask(this, adData));
        }
            
    }
}
