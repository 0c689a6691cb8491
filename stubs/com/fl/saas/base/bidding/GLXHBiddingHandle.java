/* Stand-in for the fl.saas mediation SDK (no registry serves it): called members only. */
package com.fl.saas.base.bidding;

import com.fl.saas.common.saas.bean.AdSource;

public class GLXHBiddingHandle {
    /** Told when a source's bid has finished, with the source that bid (null when none did). */
    public interface Callback {
        void onFinish(AdSource bidSource);
    }
}
