package com.hz.lib.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

/**
 * A dialog built step by step through its Builder (title, content, icon, a list or single-choice
 * list, a text field, positive and negative buttons), shown on the framework's AlertDialog.
 */
public class MaterialDialog extends AlertDialog {

    /** Told when a list item is tapped. */
    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    /** Told when an item of a single-choice list is picked; true keeps the pick. */
    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    /** Told when a button is pressed. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /** Told the text of the text field when the positive button is pressed. */
    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence text);
    }

    private final Builder builder;
    private EditText inputView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.iconRes != 0) {
            setIcon(builder.iconRes);
        }
        if (builder.title != null) {
            setTitle(builder.title);
        }
        if (builder.content != null) {
            setMessage(builder.content);
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        if (builder.items != null) {
            setView(createList());
        } else if (builder.inputCallback != null) {
            setView(createInput());
        }
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, (DialogInterface.OnClickListener) null);
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (DialogInterface.OnClickListener) null);
        }
    }

    private ListView createList() {
        ListView listView = new ListView(builder.context);
        boolean single = builder.singleChoiceCallback != null;
        listView.setAdapter(new ArrayAdapter<>(builder.context, single
                ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1,
                builder.items));
        if (single) {
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (builder.selectedIndex >= 0 && builder.selectedIndex < builder.items.length) {
                listView.setItemChecked(builder.selectedIndex, true);
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CharSequence text = builder.items[position];
                if (builder.singleChoiceCallback != null) {
                    if (builder.singleChoiceCallback.onSelection(MaterialDialog.this, view, position, text)) {
                        builder.selectedIndex = position;
                    } else {
                        listView.setItemChecked(builder.selectedIndex, true);
                    }
                } else {
                    if (builder.listCallback != null) {
                        builder.listCallback.onSelection(MaterialDialog.this, view, position, text);
                    }
                    if (builder.autoDismiss) {
                        dismiss();
                    }
                }
            }
        });
        return listView;
    }

    private EditText createInput() {
        inputView = new EditText(builder.context);
        inputView.setHint(builder.inputHint);
        if (builder.inputPrefill != null) {
            inputView.setText(builder.inputPrefill);
        }
        if (builder.inputMaxLength > 0) {
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.inputMaxLength)});
        }
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePositiveEnabled();
            }
        });
        return inputView;
    }

    /** With a text field, the positive button is enabled only once the text is long enough. */
    private void updatePositiveEnabled() {
        Button positive = getButton(BUTTON_POSITIVE);
        if (positive != null && inputView != null) {
            positive.setEnabled(inputView.length() >= builder.inputMinLength);
        }
    }

    @Override
    public void show() {
        super.show();
        bindButton(BUTTON_POSITIVE, DialogAction.POSITIVE, builder.onPositive);
        bindButton(BUTTON_NEGATIVE, DialogAction.NEGATIVE, builder.onNegative);
        updatePositiveEnabled();
    }

    private void bindButton(int whichButton, final DialogAction action, final SingleButtonCallback callback) {
        Button button = getButton(whichButton);
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action == DialogAction.POSITIVE && builder.inputCallback != null && inputView != null) {
                    builder.inputCallback.onInput(MaterialDialog.this, inputView.getText());
                }
                if (callback != null) {
                    callback.onClick(MaterialDialog.this, action);
                }
                if (builder.autoDismiss) {
                    dismiss();
                }
            }
        });
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected int iconRes;
        protected CharSequence[] items;
        protected ListCallback listCallback;
        protected ListCallbackSingleChoice singleChoiceCallback;
        protected int selectedIndex = -1;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected SingleButtonCallback onPositive;
        protected SingleButtonCallback onNegative;
        protected boolean cancelable = true;
        protected boolean autoDismiss = true;
        protected CharSequence inputHint;
        protected CharSequence inputPrefill;
        protected int inputMaxLength;
        protected int inputMinLength;
        protected InputCallback inputCallback;

        public Builder(Context context) {
            this.context = context;
        }

        /** Title. */
        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Message text. */
        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /** Icon shown beside the title. */
        public Builder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        /** List items. */
        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        /** List items from an array resource. */
        public Builder items(int itemsRes) {
            return items(context.getResources().getTextArray(itemsRes));
        }

        /** Callback of a plain list. */
        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        /** Makes the list a single-choice list with the given item picked. */
        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        /** Positive button text. */
        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        /** Negative button text. */
        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        /** Positive button callback. */
        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        /** Negative button callback. */
        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        /** Whether back and an outside touch close the dialog. */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether pressing a button or a list item closes the dialog by itself. */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /** Hint of the text field. */
        public Builder inputHint(CharSequence hint) {
            this.inputHint = hint;
            return this;
        }

        /** Adds a text field with its first text, length limits and callback. */
        public Builder input(CharSequence prefill, int maxLength, int minLength, InputCallback callback) {
            this.inputPrefill = prefill;
            this.inputMaxLength = maxLength;
            this.inputMinLength = minLength;
            this.inputCallback = callback;
            return this;
        }

        /** Builds the dialog and shows it. */
        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
