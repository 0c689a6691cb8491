package com.lanmelor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * View helpers across platform versions, handed on to androidx ViewCompat.
 */
public final class ContentDispatcher {
    private ContentDispatcher() {
    }

    public static boolean isAttached(View view) {
        return ViewCompat.isAttachedToWindow(view);
    }

    public static boolean isLaidOut(View view) {
        return ViewCompat.isLaidOut(view);
    }

    public static ViewPropertyAnimatorCompat animate(View view) {
        return ViewCompat.animate(view);
    }

    public static String getTransitionName(View view) {
        return ViewCompat.getTransitionName(view);
    }

    public static void setTransitionName(View view, String transitionName) {
        ViewCompat.setTransitionName(view, transitionName);
    }

    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }

    /** The layout direction the view resolved (LTR or RTL). */
    public static int resolveLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }

    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }

    /** Keeps the styled attributes for the layout inspector (API 29+). */
    public static void saveAttributeDataForStyleable(View view, Context context, int[] styleable, AttributeSet attrs,
            TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, typedArray, defStyleAttr, defStyleRes);
    }

    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs,
            TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        saveAttributeDataForStyleable(view, context, styleable, attrs, typedArray, defStyleAttr, defStyleRes);
    }

    public static void setSupportBackgroundTintList(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }

    public static ColorStateList getSupportBackgroundTintList(View view) {
        return ViewCompat.getBackgroundTintList(view);
    }

    public static void setSupportBackgroundTintMode(View view, PorterDuff.Mode mode) {
        ViewCompat.setBackgroundTintMode(view, mode);
    }

    public static PorterDuff.Mode getSupportBackgroundTintMode(View view) {
        return ViewCompat.getBackgroundTintMode(view);
    }

    /**
     * Hands the content to the view's receiver (androidx ViewCompat.performReceiveContent) and
     * returns the part it did not take, or null when it took it all.
     */
    public static ContentRequest performReceiveContent(View view, ContentRequest request) {
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view,
                new ContentInfoCompat.Builder(request.clip, request.source).setFlags(request.flags)
                        .setLinkUri(request.linkUri).setExtras(request.extras).build());
        if (remaining == null) {
            return null;
        }
        return new ContentRequest(remaining.getClip(), remaining.getSource(), remaining.getFlags(),
                remaining.getLinkUri(), remaining.getExtras());
    }
}
