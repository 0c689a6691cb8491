/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client;

/** Common state of the stand-in ads: the slot they were loaded for. */
public abstract class AMBaseAd implements AMAdInterface {
    public final AMAdLoadSlot slot;
    public final AMAdExtras extras = new AMAdExtras();
    public boolean destroyed;

    protected AMBaseAd(AMAdLoadSlot slot) {
        this.slot = slot;
        extras.data.put("EXTRA_network_placementId", slot.slotId);
    }

    public String title() {
        return "Ad " + slot.slotId;
    }

    @Override
    public String getSource() {
        return "aggmoread";
    }

    @Override
    public int getEcpm() {
        return 0;
    }

    @Override
    public AMAdExtras getAdExtras() {
        return extras;
    }

    @Override
    public void notifyBidSuccess(int price) {
    }

    @Override
    public void notifyBidFail(int price, int reason, String winner) {
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
