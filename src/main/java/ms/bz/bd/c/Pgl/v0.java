package ms.bz.bd.c.Pgl;

/**
 * Device-ID lookups of the MetaSec SDK.
 */
public class v0 {

    /** Told the ID a lookup found (a1 queries the device-ID service). */
    public interface pblb {
        void dq(String result);
    }
}
