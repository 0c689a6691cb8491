package app.core.ad.state.model;

/**
 * Stand-in for the relocated reader-ad library's state enum: where an ad slot stands (waiting,
 * shown, frozen, removed, or removed for a VIP reader).
 */
public enum AdDisplayState {
    AD_PREPARE,
    AD_SHOW,
    AD_FREEZE,
    AD_REMOVE,
    AD_VIP_REMOVE
}
