package com.lanmelor;

/** Written from its callers. */

public interface Callback2<T> extends RequestCallback {

    default void setLoaded(boolean arg0) {
    }

    default com.lanmelor.OfflineConfig loadCatalogFile(String arg0) {
        return null;
    }

    default void logInfo(String arg0, String arg1) {
    }

    default com.lanmelor.AdConfig4 buildAdConfig(com.lanmelor.OfflineConfig arg0) {
        return null;
    }

    default void d(String arg0, String arg1) {
    }

    default void setActive(boolean arg0) {
    }

    default void info(String arg0, String arg1) {
    }

    default void onSuccess(String arg0) {
    }

    default void onResult(String arg0) {
    }

    default void onResult(app.ad.model.AdDetail arg0) {
    }

    default void onSuccess(app.ad.model.AdDetail arg0) {
    }

    default void onError(int arg0, String arg1) {
    }

    default long parseGid(Object arg0) {
        return 0L;
    }

    default long parseGid(String arg0) {
        return 0L;
    }

    default Object preloadAdsOf(com.lanmelor.AdEventBus arg0, boolean arg1, int arg2, int arg3) {
        return null;
    }

    default Object log(String arg0, String arg1) {
        return null;
    }

    default void logError(String arg0, String arg1) {
    }

    default void applyAdData(com.lanmelor.AdEventBus arg0, com.lanmelor.AdData arg1) {
    }

    default void onEvent(Object arg0) {
    }

    default void onSuccess(com.lanmelor.AdInfo4 arg0) {
    }

    default void onSuccess(com.lanmelor.PayResult arg0) {
    }

    default void onCallback(Object arg0) {
    }

    default void onError(Object arg0) {
    }

    default void onFailure(Object arg0) {
    }

    default void onSuccess(Object arg0) {
    }

    default void onResult(Object arg0) {
    }

}
