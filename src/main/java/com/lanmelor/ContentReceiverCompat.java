/*
 * Turns content committed by an input method into a content request for the wrapped view and hands
 * it to ContentDispatcher. On API 25 and up, when the read-permission flag is set, it first
 * requests URI permission and adds the input content info to a copy of the extras.
 */
package com.lanmelor;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

public final class ContentReceiverCompat {
        public final View view;
        
        public ContentReceiverCompat(View view) {
            this.view = view;
        }
        
        /**
         * Returns false if the permission request throws, otherwise true exactly when
         * ContentDispatcher.performReceiveContent returns null; without the flag, extras pass
         * through as given, possibly null.
         */
        public boolean performReceiveContent(ReceivePayload payload, final int flags, Bundle extras) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                    try {
                        payload.contentInfo.requestPermission();
                    } catch (Exception e) {
                        Log.w("ReceiveContent", "Can't insert content from IME; requestPermission() failed", e);
                        return false;
                    }
                    InputContentInfo inputContentInfo = (InputContentInfo) payload.contentInfo.getPayload();
                    // Copies the caller's bundle rather than writing into it, so the caller's
                    // extras stay unchanged; null extras get a fresh bundle.
                    extras = extras == null ? new Bundle() : new Bundle(extras);
                    extras.putParcelable("androidx.novel.core.view.extra.INPUT_CONTENT_INFO",
                            inputContentInfo);
                }
            }
            // The clip holds a single item, the payload's content URI, labelled with the payload's
            // description.
            ClipData clip = new ClipData(payload.contentInfo.getDescription(), 
                    new ClipData.Item(payload.contentInfo.getContentUri()));
            // source 2: content comes from the input method
            ContentBuilder builder = new ContentBuilder(clip, 
                    2);
            builder.linkUri = payload.contentInfo.getLinkUri();
            builder.extras = extras;
            ContentRequest request = new ContentRequest(builder);
            return ContentDispatcher.performReceiveContent(view, request) == null;
        }
    }
