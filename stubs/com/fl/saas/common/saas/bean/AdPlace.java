/* Stand-in for the fl.saas mediation SDK (no registry serves it): called members only. */
package com.fl.saas.common.saas.bean;

public class AdPlace {
    public String placeId;
}
