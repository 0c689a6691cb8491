package com.lanmelor;

/** Written from its callers. */

public interface Callback6<T> {
    default void onResult(com.lanmelor.AdData arg0) {
    }

    default void hideAd(int arg0) {
    }

    default void logInfo(String arg0, String arg1) {
    }

    default void logDebug(String arg0, String arg1) {
    }

    default Object getCommand(com.lanmelor.BookKey arg0) {
        return null;
    }

    default android.os.Handler getHandler(com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab arg0) {
        return null;
    }

    default void logError(String arg0, String arg1) {
    }

    default com.lanmelor.Callback6.Y3GQƯY3GQېƯ Y3GQƯY3GQېƯ(com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab arg0) {
        return null;
    }

    default void log(String arg0, String arg1) {
    }

    default com.lanmelor.Callback6.PendingLoadsOf pendingLoadsOf(com.lanmelor.AdDataManager arg0) {
        return null;
    }

    default void openDeepLink(String arg0) {
    }

    default void onFailure() {
    }

    default void onSuccess(Object arg0) {
    }

    default void onCallback(Object arg0) {
    }

    default void onCallback() {
    }

    default void onError() {
    }

    default void onResult(Object arg0) {
    }

    default void onReset() {
    }

    default void onUpdate(Object arg0) {
    }

    default void onAdLoaded(Object arg0) {
    }

    default void onAdFailed() {
    }

    default void onFinish() {
    }

    default void onCancel() {
    }

    default void onFail2() {
    }

    default void onSuccess8(Object arg0) {
    }

    default void onFail() {
    }

    default void onStart() {
    }

    default void onEmpty() {
    }

    default void onLoaded(Object arg0) {
    }

    default void onRetry() {
    }

    default void onReward(Object arg0) {
    }

    default void onAdDataFailed() {
    }

    default void onAdDataReceived(Object arg0) {
    }

    default void log(String arg0, Object arg1) {
    }

    default void show(boolean arg0) {
    }

    public static class PendingLoadsOf {
    }

    public static class Y3GQƯY3GQېƯ {
    }

}
