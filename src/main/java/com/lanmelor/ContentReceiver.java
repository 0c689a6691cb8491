/*
 * Inserts clip content into an editable TextView in a way chosen by the request's source value.
 * Source 2 is returned unchanged for the caller to handle. Source 3 joins all items into one block
 * that replaces the selection. Any other source replaces the selection with the first item and
 * adds each later item after a newline.
 */
package com.lanmelor;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ContentReceiver {

    /**
     * Returns null when the content was inserted here and the payload itself when it was not.
     */
    public ContentRequest receiveContent(View view, ContentRequest payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        if (payload.source == 2) {
            return payload;
        } else {
            if (payload.source == 3) {
                // The cast needs a TextView whose text is Editable; any other view throws
                // ClassCastException.
                TextView tv = (TextView) view;
                ClipData clip = payload.clip;
                Context context = tv.getContext();
                int flags = payload.flags;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                for (int i = 0; i < clip.getItemCount(); ++i) {
                    ClipData.Item item = clip.getItemAt(i);
                    CharSequence text = coerceItem(context, item, flags);
                    // Items that coerce to null are skipped, so a clip with only null items
                    // replaces the selection with empty text and deletes it.
                    if (text != null) {
                        builder.append(text);
                    }
                }

                replaceSelection((Editable) tv.getText(), builder);
                return null;
            } else {
                ClipData clip = payload.clip;
                int flags = payload.flags;
                TextView tv = (TextView) view;
                Editable editable = (Editable) tv.getText();
                Context context = tv.getContext();
                boolean didFirst = false;

                for (int i = 0; i < clip.getItemCount(); ++i) {
                    ClipData.Item item = clip.getItemAt(i);
                    CharSequence text = coerceItem(context, item, flags);
                    if (text != null) {
                        // Example: items "a", null, "b" over a selected "xy" leave "a\nb" in its
                        // place.
                        if (!didFirst) {
                            replaceSelection(editable, text);
                            didFirst = true;
                        } else {
                            editable.insert(Selection.getSelectionEnd(editable), "\n");
                            editable.insert(Selection.getSelectionEnd(editable), text);
                        }
                    }
                }

                return null;
            }
        }
    }

    public static CharSequence coerceItem(Context context, ClipData.Item item, int flags) {
        CharSequence text;
        // Bit 1 of flags asks for plain text, so spans are dropped by converting to String;
        // otherwise styled text is kept.
        if ((flags & 1) != 0) {
            text = item.coerceToText(context);
            if (text instanceof Spanned) {
                text = text.toString();
            }
        } else {
            text = item.coerceToStyledText(context);
        }
        return text;
    }

    public static void replaceSelection(Editable editable, CharSequence text) {
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        // Start and end may come reversed or negative when there is no selection, so min and max
        // order them and clamp to 0. Example: 7 and 3 give the range 3 to 7, and -1 and -1 give 0
        // to 0.
        int selStart = Math.max(0, Math.min(start, end));
        int selEnd = Math.max(0, Math.max(start, end));
        Selection.setSelection(editable, selEnd);
        editable.replace(selStart, selEnd, text);
    }
}
