/* Stand-in for the Alliance (YouTui) ad SDK beans (no registry serves it): the ad data its internals read. */
package com.alliance.ssp.ad.bean;

public class Shake {
    public Double acceleration;
    public Double rotationAngle;
    public Double operationTime;
}
