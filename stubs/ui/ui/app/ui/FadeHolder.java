package ui.ui.app.ui;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Stand-in for the relocated AppCompat delegate's action-mode fade state (no registry serves the
 * relocated copy), written from ViewFadeListener: the action mode view and its running fade-in.
 */
public class FadeHolder {
    public View view;
    public ViewPropertyAnimatorCompat fadeAnimation;
}
