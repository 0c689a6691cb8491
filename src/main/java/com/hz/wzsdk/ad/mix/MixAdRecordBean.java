package com.hz.wzsdk.ad.mix;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class MixAdRecordBean {
}
