/*
 * Callback that receives night mode, font style, screen, state and network flags together in one
 * call.
 */
package com.lanmelor;

public interface StatusListener {

    public void onStatusChanged(boolean nightMode, int fontStyle, int screen, boolean state, boolean network);
}
