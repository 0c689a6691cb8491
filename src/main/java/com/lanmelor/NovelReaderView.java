/*
 * Contract for a reader or voice-player screen. It covers access to the host activity, state
 * setters such as busy, loading, night mode, progress and tab, many variants for showing text, a
 * dialog hook, onCreate and onResume, and updates from the player's PlayState. Many members have
 * defaults that do nothing or return false or null, so an implementer must supply only the
 * abstract methods. The Object constants are implicitly public static final and are null.
 */
package com.lanmelor;

import android.app.Activity;

import core.core.reader.tts.player.core.PlayState;

public interface NovelReaderView {
    Activity getActivity();

    void setBusy(boolean b);

    void setItemChecked(int i, boolean b);

    void setLoading(boolean b);

    void setNightMode2(boolean b);

    void setProgress(int i);

    void setTabIndex(int i);

    void setTitle(String str);

    void showDialog(PlaceholderMarker iDialog);

    void showError(String str);

    void showHint(String str);

    void showLabel(String str);

    void showMessage(String str);

    void showNotice(String str);

    void showProgressText(String str);

    void showResult(int i, int i2, String str);

    void showSubtitle(String str);

    void showWarning(String str);

    void close();

    void showContent(PlayState state);
    Object novel_slide_voice_from_bottom_to_top = null;
    Object novel_slide_voice_stay = null;
    Object novel_slide_voice_from_top_to_bottom = null;
    default boolean isSlidingEnabled() {
        return false;
    }

    default void finish() {
    }

    /**
     * Changes nothing and reports false.
     */
    default boolean setTranslucent(boolean arg0) {
        return false;
    }

    /**
     * Callers must null-check both this and getIntent unless an implementer overrides them.
     */
    default android.view.Window getWindow() {
        return null;
    }

    default android.content.Intent getIntent() {
        return null;
    }

    Object activity_novel_voice_player = null;
    /** Enables the next-chapter control; the screen does it in setBusy. */
    default void setNextEnabled(boolean enabled) {
        setBusy(enabled);
    }

    default void setPendingAnimations(int arg0, int arg1, int arg2, int arg3) {
    }

    default void setContentView(int arg0) {
    }

    void onCreate(android.os.Bundle arg0);

    void onResume();

    /** Told the player's state (e.g. PLAYING once playback resumes); views that show no player ignore it. */
    default void onPageLoaded(core.core.reader.tts.player.core.PlayState state) {
    }
}
