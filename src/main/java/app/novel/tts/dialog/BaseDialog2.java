/*
 * Shows a themed modal dialog fragment whose title, description, optional checkbox and up to two
 * buttons are filled from a DialogConfig. The caller attaches the config with setConfig before the
 * view is created, because onCreateView reads it only once. onCreateView first binds the views,
 * then applies theme colors, then lets per-config values override them. The config's update
 * handler runs while the view is built. Its wrapped handler runs again from onDismiss, so the same
 * config object links creation and teardown.
 */
package app.novel.tts.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.bdview.customs.AlignTextView;
import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.example.novelaarmerge.R;
import com.lanmelor.AbstractUpdateHandler;
import com.lanmelor.DialogListener;
import com.lanmelor.DismissUpdateHandler;
import com.lanmelor.NovelUtils4;
import com.lanmelor.ThemeUtils2;

/**
 * Any button or the close icon dismisses the fragment, and clicking the checkbox row toggles the
 * checkbox. Cancelling by other means is turned off.
 */
public class BaseDialog2<T> extends DialogFragment implements View.OnClickListener {

    /**
     * Holds plain values copied into the views by onCreateView. Empty strings hide the matching
     * optional parts, and a color of -1 keeps the themed color that applyColors set.
     */
    public static final class DialogConfig<T> {
        public BaseDialog2<T> dialog;
        public Drawable icon;
        public String title;
        public int titleColor = -1;
        public String desc;
        public AlignTextView.a alignment = AlignTextView.a.ALIGN_LEFT;
        public int descColor = -1;
        public String button1Text;
        public int button1Color = -1;
        public String button2Text;
        public int button2Color = -1;
        public String checkboxTipsText;
        public boolean checkboxChecked;
        public int checkboxTipsColor = -1;
        /**
         * Called with onUpdate while the view is built. onDismiss casts it to
         * DismissUpdateHandler, so any non-null handler must be of that type.
         */
        public AbstractUpdateHandler updateHandler;
        /**
         * Controls the close button's visibility, not the top icon.
         */
        public boolean iconVisible = true;
    }

    public DialogConfig<T> config;
    public RelativeCardView rootLayout;
    public ImageView topIcon;
    public TextView titleView;
    public AlignTextView descView;
    public TextView button1;
    public TextView button2;
    public ImageView closeButton;
    public View line1, line2;
    public View checkboxLayout;
    public View checkbox;
    public TextView checkboxTips;
    public View spaceView;

    /**
     * Must run before the fragment creates its view; changing config after that has no effect on
     * the views already built.
     */
    public static void setConfig(BaseDialog2 dialog, DialogConfig config) {
        dialog.config = config;
    }

    /**
     * Any id missing from the inflated layout leaves its field null, which is why later steps
     * check each view before using it.
     */
    public final void bindViews(View root) {
        rootLayout = root.findViewById(R.id.root_layout);
        topIcon = root.findViewById(R.id.iv_top_icon);
        titleView = root.findViewById(R.id.tv_title);
        descView = root.findViewById(R.id.tv_desc);
        button1 = root.findViewById(R.id.tv_btn_1);
        button2 = root.findViewById(R.id.tv_btn_2);
        line1 = root.findViewById(R.id.v_line_1);
        line2 = root.findViewById(R.id.v_line_2);
        closeButton = root.findViewById(R.id.iv_close);
        checkboxLayout = root.findViewById(R.id.checkbox_layout);
        checkbox = root.findViewById(R.id.checkbox);
        checkboxTips = root.findViewById(R.id.checkbox_tips);
        spaceView = root.findViewById(R.id.space_view);
    }

    /**
     * Colors are looked up each time this runs, so night mode is picked up when the view is built.
     * Config colors applied afterwards in onCreateView take precedence.
     */
    public final void applyColors() {
        if (rootLayout != null) {
            rootLayout.setCardBackgroundColor(NovelUtils4.getColorById(R.color.GC10));
        }
        if (titleView != null) {
            titleView.setTextColor(NovelUtils4.getColorById(R.color.GC1));
        }
        if (descView != null) {
            descView.setTextColor(NovelUtils4.getColorById(R.color.GC3));
        }
        if (checkboxTips != null) {
            checkboxTips.setTextColor(NovelUtils4.getColorById(R.color.GC4));
        }
        int line_color = NovelUtils4.getColorById(R.color.GC34);
        if (line1 != null) {
            line1.setBackgroundColor(line_color);
        }
        if (line2 != null) {
            line2.setBackgroundColor(line_color);
        }
        if (checkbox != null) {
            // The checkbox selector is swapped for its night variant so the selected and
            // unselected states match the current theme.
            Drawable drawable =
                    ThemeUtils2.isNightMode() ? NovelUtils4.getDrawableById(R.drawable.novel_tts_multi_roles_checkbox_selector_night) : NovelUtils4.getDrawableById(R.drawable.novel_tts_multi_roles_checkbox_selector);

            checkbox.setBackground(drawable);
        }

        if (closeButton != null) {
            closeButton.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.global_tts_dialog_close));
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params from XML are not applied
        // against any container.
        View root = inflater.inflate(R.layout.novell_tts_base_dialog, null);
        bindViews(root);
        applyColors();

        if (config != null) {
            if (config.updateHandler != null) {
                // Runs before any config field is copied into the views.
                config.updateHandler.onUpdate();
            }
            // The icon is only ever shown here, never hidden, so with a null icon it keeps the
            // layout's visibility.
            if (topIcon != null) {
                if (config.icon != null) {
                    topIcon.setImageDrawable(config.icon);
                    topIcon.setVisibility(View.VISIBLE);
                }
            }
            if (titleView != null) {
                titleView.setText(config.title);
                if (config.titleColor != -1) {
                    titleView.setTextColor(config.titleColor);
                }
            }
            if (descView != null) {
                descView.setAlign(config.alignment);
                descView.setText(config.desc);
                if (config.descColor != -1) {
                    descView.setTextColor(config.descColor);
                }
            }

            if (checkboxLayout != null) {
                // A null or empty tips text removes the whole checkbox row. Otherwise the initial
                // checked state comes from checkboxChecked.
                if (TextUtils.isEmpty(config.checkboxTipsText)) {
                    checkboxLayout.setVisibility(View.GONE);
                } else {
                    if (checkboxTips != null) {
                        checkboxTips.setText(config.checkboxTipsText);
                        checkboxLayout.setVisibility(View.VISIBLE);
                        checkbox.setSelected(config.checkboxChecked);
                        if (config.checkboxTipsColor != -1) {
                            checkboxTips.setTextColor(config.checkboxTipsColor);
                        }
                    }
                }
            }

            // The number of visible buttons decides which divider lines are shown
            int buttonCount = 0;

            if (button1 != null) {
                if (!TextUtils.isEmpty(config.button1Text)) {
                    button1.setText(config.button1Text);
                    if (config.button1Color != -1) {
                        button1.setTextColor(config.button1Color);
                    }
                    button1.setVisibility(View.VISIBLE);
                    buttonCount++;
                } else {
                    button1.setVisibility(View.GONE);
                }
            }

            if (button2 != null) {
                if (TextUtils.isEmpty(config.button2Text)) {
                    button2.setVisibility(View.GONE);
                } else {
                    button2.setText(config.button2Text);
                    if (config.button2Color != -1) {
                        button2.setTextColor(config.button2Color);
                    }
                    button2.setVisibility(View.VISIBLE);
                    buttonCount++;
                }
            }

            // Example: button1Text "OK" and an empty button2Text give a count of 1, so the space
            // view and line1 are shown and line2 is hidden. With two buttons, both lines keep
            // their layout state.
            if (buttonCount == 1) {
                spaceView.setVisibility(View.VISIBLE);
                if (line1 != null) {
                    line1.setVisibility(View.VISIBLE);
                }
                if (line2 != null) {
                    line2.setVisibility(View.GONE);
                }
            }

            // With no buttons, both divider lines are hidden so no empty separator remains.
            if (buttonCount == 0) {
                if (line1 != null) {
                    line1.setVisibility(View.GONE);
                }
                if (line2 != null) {
                    line2.setVisibility(View.GONE);
                }
            }

            if (closeButton != null) {
                closeButton.setVisibility(config.iconVisible ? View.VISIBLE : View.GONE);
            }
        }
        // Listeners are attached even when config is null, so the buttons still dismiss the
        // dialog.
        if (null != button1) {
            button1.setOnClickListener(this);
        }
        if (null != button2) {
            button2.setOnClickListener(this);
        }
        if (null != closeButton) {
            closeButton.setOnClickListener(this);
        }
        if (null != checkboxLayout) {
            checkboxLayout.setOnClickListener(this);
        }
        // Since back presses and outside touches cannot close the dialog, the button and close
        // handlers in onClick are the only way out.
        setCancelable(false);
        return root;
    }

    /**
     * Accepts a listener but does nothing with it.
     */
    public void setOnDescClickListener(DialogListener<T> listener) {}

    /**
     * Clicks are told apart by comparing view identity with the bound fields. A button click only
     * dismisses the dialog, so any action must come from the update handlers.
     */
    public void onClick(View view) {
        if (view == this.closeButton || view == this.button1 || view == this.button2) {
            this.dismiss();
        } else if (view == this.checkboxLayout) {
            // The checked state lives only in the view's selected flag. Other code must read it
            // from checkbox before the view is destroyed.
            this.checkbox.setSelected(!this.checkbox.isSelected());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(1);
        // Replaces the default window background so that only the card's own background shows
        // around the content.
        dialog.getWindow().setBackgroundDrawable(this.getResources().getDrawable(17170445));
        return dialog;
    }

    /**
     * Runs on every dismissal, whichever button or the close icon caused it.
     */
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (this.config != null && this.config.updateHandler != null) {
            DismissUpdateHandler updateHandler = (DismissUpdateHandler) this.config.updateHandler;
            // Calls the handler wrapped inside the dismiss handler rather than the outer onUpdate
            // that ran at view creation.
            updateHandler.handler.onUpdate();
        }
    }
}
