package com.lanmelor;

/**
 * What a mediation adapter hands an Alliance ad loader along with the request; a stream ad
 * controller registers itself here so the adapter can reach it.
 */
public class AdConfig3 {
    public AllianceAdLoader<?> controller;
}
