/*
 * Shows a themed tip dialog that can hold an icon, a title, a description, up to two buttons, a
 * checkbox row and a close icon. The caller fills a Builder's public fields, calls build() to
 * create the fragment and hand it the builder as its params, then calls show() to attach it. When
 * the view is created, theme colors are applied first and builder values then override them, and
 * the number of visible buttons decides which divider lines stay. Clicks go to the callback, and a
 * flag set when the view is created is cleared again on dismiss.
 */
package app.novel.tts.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.bdview.customs.AlignTextView;
import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.example.novelaarmerge.R;
import com.lanmelor.ColorResolver;
import com.lanmelor.ThemeUtils2;
import com.lanmelor.TtsDialogCallback;
import com.lanmelor.DrawableUrlLoader;
import com.lanmelor.FlagToggler;

/**
 * The type parameter is the type of the payload the builder carries and hands to the callback's
 * onSelected.
 */
public class CommonTipDialog<T> extends DialogFragment implements View.OnClickListener {

    public RelativeCardView rootCard;
    public ImageView topIcon;
    public TextView titleText;
    public AlignTextView descText;
    public TextView btn1;
    public TextView btn2;
    public View line1;
    public View line2;
    public ImageView closeIcon;
    /**
     * Holds the builder itself, not a copy, and its fields are read only when the view is created.
     * Edits made to the builder after build() but before the view exists still take effect.
     */
    public Builder<T> params;
    /**
     * Copied from the builder once, in build(), so a listener assigned to the builder after that
     * never reaches the dialog.
     */
    public TtsDialogCallback<T> listener;
    public View checkboxLayout;
    public View checkbox;
    public TextView checkboxTips;
    public View spaceView;

    public static final class Builder<T> {
        public CommonTipDialog<T> dialog;
        public TtsDialogCallback<T> listener;
        public T data;
        public FlagToggler dismissCallback;
        public String iconName;
        public String title;
        /**
         * A value of -1 in any color field means no override, so the color set by applyColors
         * stays.
         */
        public int titleColor = -1;
        public String desc;
        public int descColor = - 1;

        public String btn1Text;
        public int btn1Color = -1;
        public String btn2Text;
        public int btn2Color = -1;
        public String checkboxText;
        public boolean checkboxChecked;
        public int checkboxTextColor = -1;
        public boolean closeVisible = true;
        public AlignTextView.a align = AlignTextView.a.ALIGN_LEFT;

        /**
         * Must run before show(), which does nothing while dialog is null. Each call makes a new
         * fragment and drops the builder's reference to the previous one.
         */
        public Builder<T> build() {
            dialog = new CommonTipDialog<>();
            setParams(dialog, this);
            dialog.listener = listener;
            return this;
        }

        /**
         * Skips quietly when build() was never called or the activity is null. Any exception from
         * showing is printed and swallowed, and the builder is returned either way so calls can be
         * chained.
         */
        public Builder<T> show(Activity activity) {
            if (dialog != null && activity != null) {
                try {
                    // Every instance is added under the same tag, the builder class name.
                    dialog.show(activity.getFragmentManager(), Builder.class.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return this;
        }
    }

    public static void setParams(CommonTipDialog dialog, Builder builder) {
        dialog.params = builder;
    }

    /**
     * findViewById gives null for an id the inflated layout lacks, which is why every later step
     * checks a view before using it.
     */
    public final void bindViews(View view) {
        rootCard = view.findViewById(R.id.root_layout);
        topIcon = view.findViewById(R.id.iv_top_icon);
        titleText = view.findViewById(R.id.tv_title);
        descText = view.findViewById(R.id.tv_desc);
        btn1 = view.findViewById(R.id.tv_btn_1);
        btn2 = view.findViewById(R.id.tv_btn_2);
        line1 = view.findViewById(R.id.v_line_1);
        line2 = view.findViewById(R.id.v_line_2);
        closeIcon = view.findViewById(R.id.iv_close);

        checkboxLayout = view.findViewById(R.id.checkbox_layout);
        checkbox = view.findViewById(R.id.checkbox);
        checkboxTips = view.findViewById(R.id.checkbox_tips);
        spaceView = view.findViewById(R.id.space_view);
    }

    /**
     * Sets theme colors and drawables. onCreateView runs this before applying builder values, so
     * any builder color other than -1 wins. The checkbox background switches to the night selector
     * when night mode is on.
     */
    public final void applyColors() {
        if (rootCard != null) {
            rootCard.setCardBackgroundColor(ColorResolver.getColorById(R.color.GC10));
        }

        if (titleText != null) {
            titleText.setTextColor(ColorResolver.getColorById(R.color.GC1));
        }

        if (descText != null) {
            descText.setTextColor(ColorResolver.getColorById(R.color.GC3));
        }

        if (checkboxTips != null) {
            checkboxTips.setTextColor(ColorResolver.getColorById(R.color.GC4));
        }

        int lineColor = ColorResolver.getColorById(R.color.GC34);
        if (line1 != null) {
            line1.setBackgroundColor(lineColor);
        }

        if (line2 != null) {
            line2.setBackgroundColor(lineColor);
        }

        if (checkbox != null) {
            int iconId = R.drawable.novel_tts_multi_roles_checkbox_selector;
            if (ThemeUtils2.isNightMode()) {
                iconId = R.drawable.novel_tts_multi_roles_checkbox_selector_night;
            }
            Drawable drawable = ColorResolver.getDrawableById(iconId);
            checkbox.setBackground(drawable);
        }

        if (closeIcon != null) {
            closeIcon.setImageDrawable(ColorResolver.getDrawableById(R.drawable.global_tts_dialog_close));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.novel_global_tts_dialog, null);
        bindViews(view);
        applyColors();
        // Without params, the content stays as the layout defines it, but the click listeners
        // below are still attached.
        if (params != null) {
            // Fires each time the view is created, with the builder's data, before any content is
            // set.
            if (listener != null) {
                listener.onSelected(params.data);
            }
            // Paired with clearFlag in onDismiss, so the flag stays set from view creation until
            // the dialog is dismissed.
            if (params.dismissCallback != null) {
                params.dismissCallback.setFlag();
            }

            // With no icon name, the icon keeps the layout's visibility. In night mode the name
            // gets a "_night" suffix, so "tip" loads "tip_night".
            if (topIcon != null && params.iconName != null) {
                DrawableUrlLoader loader = new DrawableUrlLoader();
                if (ThemeUtils2.isNightMode()) {
                    loader.loadShelfImage(topIcon.getContext(), topIcon.getResources(), topIcon, params.iconName + "_night");
                } else {
                    loader.loadShelfImage(topIcon.getContext(), topIcon.getResources(), topIcon, params.iconName);
                }
                topIcon.setVisibility(View.VISIBLE);
            }

            if (titleText != null) {
                titleText.setText(params.title);
                if (params.titleColor != -1){
                    titleText.setTextColor(params.titleColor);
                }
            }
            if (descText != null) {
                descText.setAlign(params.align);
                descText.setText(params.desc);
                if (params.descColor != -1){
                    descText.setTextColor(params.descColor);
                }
            }

            if (checkboxLayout != null) {
                // Null or empty text hides the row. With text, the row is shown only when
                // checkboxTips exists, and the checkbox starts in the builder's checked state.
                if (TextUtils.isEmpty(params.checkboxText)) {
                    checkboxLayout.setVisibility(View.GONE);
                } else if (checkboxTips != null) {
                    checkboxTips.setText(params.checkboxText);
                    checkboxLayout.setVisibility(View.VISIBLE);
                    checkbox.setSelected(params.checkboxChecked);
                    if (params.checkboxTextColor != -1) {
                        checkboxTips.setTextColor(params.checkboxTextColor);
                    }
                }
            }

            int btnCount = 0;
            // 按钮文案为空时隐藏该按钮，并统计可见按钮数
            if (btn1 != null) {
                if (!TextUtils.isEmpty(params.btn1Text)) {
                    btn1.setText(params.btn1Text);
                    if (params.btn1Color != -1) {
                        btn1.setTextColor(params.btn1Color);
                    }
                    btn1.setVisibility(View.VISIBLE);
                    btnCount++;
                } else {
                    btn1.setVisibility(View.GONE);
                }
            }
            if (btn2 != null) {
                if (TextUtils.isEmpty(params.btn2Text)){
                    btn2.setVisibility(View.GONE);
                } else {
                    btn2.setText(params.btn2Text);
                    if (params.btn2Color != -1){
                        btn2.setTextColor(params.btn2Color);
                    }
                    btn2.setVisibility(View.VISIBLE);
                    btnCount++;
                }
            }

            // For example, btn1Text "OK" and btn2Text null give a count of 1: spaceView is shown,
            // line1 stays and line2 is hidden. With two buttons the lines keep the layout's
            // visibility, and with none both are hidden.
            if (btnCount == 1) {
                spaceView.setVisibility(View.VISIBLE);
                if (line1 != null) {
                    line1.setVisibility(View.VISIBLE);
                }
                if (line2 != null) {
                    line2.setVisibility(View.GONE);
                }
            } else if (btnCount == 0){
                if (line1 != null) {
                    line1.setVisibility(View.GONE);
                }
                if (line2 != null) {
                    line2.setVisibility(View.GONE);
                }
            }

            if (closeIcon != null) {
                closeIcon.setVisibility(params.closeVisible ? View.VISIBLE : View.GONE);
            }
        }

        // Listeners are attached even when params is null, and onClick tells the views apart by
        // identity.
        if (btn1 != null) {
            btn1.setOnClickListener(this);
        }
        if (btn2 != null) {
            btn2.setOnClickListener(this);
        }
        if (closeIcon != null) {
            closeIcon.setOnClickListener(this);
        }
        if (checkboxLayout != null) {
            checkboxLayout.setOnClickListener(this);
        }

        // The back key and touches outside the dialog no longer close it. It closes only through
        // the close icon, either button, or a dismiss from code.
        setCancelable(false);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The close icon and each button report to their own callback and then fall through to
        // dismiss(), which leads to onDismiss. The listener therefore sees onCancel, onConfirm or
        // onMemberAction before onDismiss.
        if (v == closeIcon) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v == btn1) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (v == btn2) {
            if (listener != null) {
                listener.onMemberAction();
            }
        } else if (v == checkboxLayout) {
            checkbox.setSelected(!checkbox.isSelected());
            if (listener != null) {
                listener.onToggle(checkbox.isSelected());
            }
            return;
        } else {
            // Clicks from any other view are ignored and do not dismiss.
            return;
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (params == null) {
            // Recreated with its activity (a rotation, process death), it has lost its builder and
            // listener: with nothing to show and no one to answer, it closes.
            dismiss();
        }
        // Runs here because a window feature has to be requested before the fragment sets the
        // dialog's content, and that happens after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the card's own background visible.
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after every dismissal, whichever path closed the dialog. The listener's onDismiss
        // comes first, then the flag set in onCreateView is cleared.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
        if (params != null && params.dismissCallback != null) {
            params.dismissCallback.clearFlag();
        }
    }
}
