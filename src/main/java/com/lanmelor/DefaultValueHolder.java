package com.lanmelor;

import app.ad.model.AdDetail;

/**
 * The ad-detail callback that keeps every default: it reacts to nothing.
 */
public class DefaultValueHolder implements Callback6<AdDetail> {
}
