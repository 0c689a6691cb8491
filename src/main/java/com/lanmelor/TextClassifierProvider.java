/*
 * Supplies a TextClassifier for a TextView: a classifier set in the field is returned first,
 * otherwise the one from the view context's TextClassificationManager, or TextClassifier.NO_OP
 * when that service is absent.
 */
package com.lanmelor;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.Objects;

public final class TextClassifierProvider {
    public TextClassifier textClassifier;
    public TextView textView;

    public TextClassifierProvider(TextView textView) {
        Objects.requireNonNull(textView);
        this.textView = textView;
    }

    public TextClassifier getTextClassifier() {
        TextClassifier textClassifier = this.textClassifier;
        if (textClassifier != null) {
            return textClassifier;
        }
        // The system lookup is not cached; each call repeats it while the field stays null.
        TextClassificationManager textClassificationManager = this.textView.getContext().getSystemService(TextClassificationManager.class);
        return textClassificationManager != null ? textClassificationManager.getTextClassifier() : TextClassifier.NO_OP;
    }
}
