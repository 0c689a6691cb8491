/*
 * Sets up swipe-back for an activity that is both a FragmentActivity and a SupportInterface; the
 * constructor rejects any other. onCreate builds a full-size SwipeBackLayout and onPostCreate
 * attaches it. onCreate must therefore run before onPostCreate and before any setter, since all of
 * them dereference the layout.
 */
package com.lanmelor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.hz.wzsdk.common.fragmentation.SwipeBackLayout;

public class SwipeBackHelper {
    public FragmentActivity activity;
    public SwipeBackLayout swipeBackLayout;

    public SwipeBackHelper(SwipeBackable swipeBackable) {
        if ((swipeBackable instanceof FragmentActivity) && (swipeBackable instanceof SupportInterface)) {
            this.activity = (FragmentActivity) swipeBackable;
            return;
        }
        // Lacking either type aborts construction with a RuntimeException, so activity is never
        // null after a successful constructor.
        throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity and implements ISupportActivity");
    }

    public final void initSwipeBackLayout() {
        // Both the window and the decor backgrounds become transparent.
        this.activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.activity.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // The layout fills its parent in both directions but is not attached to the activity until
        // onPostCreate.
        this.swipeBackLayout = new SwipeBackLayout(this.activity);
        this.swipeBackLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return this.swipeBackLayout;
    }

    public void setEdgeLevel(int i) {
        this.swipeBackLayout.setEdgeLevel(i);
    }

    public void setEnableGesture(boolean z) {
        this.swipeBackLayout.setEnableGesture(z);
    }

    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
        this.swipeBackLayout.setEdgeLevel(edgeLevel);
    }

    public boolean isFirstFragment() {
        // A back stack of zero or one entry counts as the first fragment; two or more do not.
        return this.activity.getSupportFragmentManager().getBackStackEntryCount() <= 1;
    }

    public void onCreate(Bundle bundle) {
        initSwipeBackLayout();
    }

    public void onPostCreate(Bundle bundle) {
        this.swipeBackLayout.attachToActivity(this.activity);
    }
}
