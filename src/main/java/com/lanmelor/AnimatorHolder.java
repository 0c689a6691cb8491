package com.lanmelor;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The views an animation runs over, the listener told of its click and hide, and whether it runs.
 */
public class AnimatorHolder {
    public final List<View> views = new ArrayList<View>();
    public ViewActionListener listener;
    public boolean running;
}
