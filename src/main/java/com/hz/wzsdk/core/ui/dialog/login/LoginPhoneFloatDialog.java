/*
 * Runs a phone-number and SMS-code login dialog on top of AdDialog. initAdViews binds the views
 * and sets up back handling, and initListeners then wires the text watchers and click handlers.
 * The two input watchers keep the phoneReady and smsReady flags in step and swap the button
 * backgrounds. smsReady also gates the login click. Both sending a code and logging in check the
 * phone text with RegexUtils.isMobileExact before passing the raw strings to the caller's
 * SendSmsListener or PhoneLoginListener.
 */
package com.hz.wzsdk.core.ui.dialog.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.common.RegexUtils;
import com.hz.lib.xutil.system.KeyboardUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ui.activity.WebViewActivity;
import com.hz.wzsdk.core.ui.dialog.AdDialog;

public class LoginPhoneFloatDialog extends AdDialog {
    public View.OnClickListener backClickListener;
    public SendSmsListener sendSmsListener;
    public PhoneLoginListener phoneLoginListener;
    public TextView sendSmsView;
    public TextView loginButton;
    public EditText phoneInput;
    public EditText smsInput;
    public ImageView backIcon;
    public TextView agreementLink;
    public TextView andLabel;
    public TextView privacyLink;
    /**
     * Only the exact value "closeBack" hides the back icon and consumes the back key; null, empty
     * or any other value shows the icon.
     */
    public String backMode;

    /**
     * True while the phone field holds at least one character, whether or not it is a valid
     * number; the phone watcher sets and clears it.
     */
    public boolean phoneReady;
    /**
     * True only after the watchers have seen both fields non-empty; while false, the login click
     * returns without any toast.
     */
    public boolean smsReady;

    /**
     * The setters return this so calls can be chained, for example new
     * LoginPhoneFloatDialog(activity, mode).setSendSmsListener(a).setPhoneLoginListener(b);
     * listeners are read at click time, so they may also be set after the views are bound.
     */
    public LoginPhoneFloatDialog setBackClickListener(View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        return this;
    }

    public LoginPhoneFloatDialog setSendSmsListener(SendSmsListener sendSmsListener) {
        this.sendSmsListener = sendSmsListener;
        return this;
    }

    public LoginPhoneFloatDialog setPhoneLoginListener(PhoneLoginListener phoneLoginListener) {
        this.phoneLoginListener = phoneLoginListener;
        return this;
    }

    /**
     * The phone watcher reads isEnabled on this view to pick its background, so a caller that
     * disables it here gets the grey background on the next phone edit.
     */
    public TextView getSendSmsView() {
        return sendSmsView;
    }

    /**
     * The dialog cannot be cancelled by an outside touch or by cancel; leaving goes through the
     * back icon, or through whatever the caller does from its listeners.
     */
    public LoginPhoneFloatDialog(Activity activity, String backMode) {
        super(activity);
        this.backMode=backMode;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setWidthCentered(0.85f);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.layout_login_phone_dialog;
    }

    @Override
    public void initAdViews() {
        phoneInput = findViewById(R.id.et_input_phone);
        smsInput = findViewById(R.id.et_input_sms);
        loginButton = findViewById(R.id.btn_phone_login);
        sendSmsView = findViewById(R.id.tv_send_sms);
        backIcon = findViewById(R.id.iv_back_icon);
        agreementLink = findViewById(R.id.tv_phone_agree);
        andLabel = findViewById(R.id.tv_and);
        privacyLink = findViewById(R.id.tv_phone_privacy);
        phoneReady = false;
        if (TextUtils.isEmpty(backMode)||!("closeBack".equals(backMode))){
            backIcon.setVisibility(View.VISIBLE);
        }else {
            backIcon.setVisibility(View.GONE);
            // Swallow the back key while the back icon is hidden
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes both the down and up events of the back key; every
                    // other key returns false and gets default handling.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The keyboard is hidden after the dismiss, because either input may still hold focus and
        // the IME would otherwise stay up over the activity.
        KeyboardUtils.hideSoftInput(activityRef.get());
    }

    @Override
    public boolean canDismissOnBack() {
        return false;
    }

    @Override
    public void initListeners() {
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the phone greys both buttons and resets both flags even if a code is
                // still typed, so login stays blocked until the phone is entered again.
                if (s.length() < 1) {
                    sendSmsView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_common_button_r20_bg5));
                    phoneReady = false;
                    loginButton.setBackground(getContext().getResources().getDrawable(R.drawable.shape_common_button_r20_bg5));
                    smsReady = false;
                } else {
                    phoneReady = true;
                    // The send button's background follows its enabled state, so a disabled sender
                    // stays grey however the phone text changes.
                    if (sendSmsView.isEnabled()) {
                        sendSmsView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_common_button_r20_bg));
                    }else {
                        sendSmsView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_common_button_r20_bg5));
                    }
                    // This covers a code typed before the phone: the code watcher ignored it while
                    // phoneReady was false, so typing the first phone digit turns login on here.
                    if (smsInput.getText().toString().length() > 0) {
                        smsReady = true;
                        loginButton.setBackground(getContext().getResources().getDrawable(R.drawable.shape_common_button_r20_bg));
                    }
                }
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
        sendSmsView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String phoneNumberStr = phoneInput.getText().toString();
                // The number must be non-empty and pass isMobileExact, and each failure shows its
                // own toast; focus moves to the code field only when a listener received the
                // number.
                if (TextUtils.isEmpty(phoneNumberStr)) {
                    ToastUtils.toast(R.string.wz_login_entry_phone_number);
                    return;
                }

                if (!RegexUtils.isMobileExact(phoneNumberStr)) {
                    ToastUtils.toast(R.string.wz_login_entry_right_phone_number);
                    return;
                }
                if (sendSmsListener != null) {
                    sendSmsListener.onSendSms(v, phoneNumberStr);
                    smsInput.requestFocus();
                }
            }
        });

        smsInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Code edits count only once the phone field is non-empty; for example, typing
                // "1234" with an empty phone leaves smsReady false.
                if (phoneReady) {
                    if (s.length() < 1) {
                        loginButton.setBackground(getContext().getResources().getDrawable(R.drawable.shape_common_button_r20_bg5));
                        smsReady = false;
                    } else {
                        loginButton.setBackground(getContext().getResources().getDrawable(R.drawable.shape_common_button_r20_bg));
                        smsReady = true;
                    }
                }
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The watchers track only emptiness, so the number's format and the code are
                // checked again here before the listener gets them.
                if (!smsReady) {
                    return;
                }
                String phoneNumberStr = phoneInput.getText().toString();
                if (TextUtils.isEmpty(phoneNumberStr)) {
                    ToastUtils.toast(R.string.wz_login_entry_phone_number);
                    return;
                }
                if (!RegexUtils.isMobileExact(phoneNumberStr)) {
                    ToastUtils.toast(R.string.wz_login_entry_right_phone_number);
                    return;
                }
                String smsCodeStr = smsInput.getText().toString();
                if (TextUtils.isEmpty(smsCodeStr)) {
                    ToastUtils.toast(R.string.wz_login_entry_sms_code);
                    return;
                }
                if (phoneLoginListener != null) {
                    phoneLoginListener.onLogin(v, phoneNumberStr, smsCodeStr);
                }
            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes, and the keyboard is hidden, before the caller's back listener
                // runs.
                LoginPhoneFloatDialog.this.dismiss();
                if (backClickListener != null) {
                    backClickListener.onClick(v);
                }
            }
        });
        agreementLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(ContentConfig.mBaseFinalBean.getSimpleWebUrlConstants().getService_protocol_url());
            }
        });
        privacyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user URL gets a query of name set to the app name and an empty company
                // value.
                openUrl(ContentConfig.mBaseFinalBean.getSimpleWebUrlConstants().getUser_protocol_url()+"?name="+ AppUtils.getAppName() +"&company=");
            }
        });
    }

    /**
     * Starts WebViewActivity with the URL in the "url" extra and a new-task flag; any Throwable,
     * such as a cleared activity reference, is caught and ignored, so the click just does nothing.
     */
    public final void openUrl(String url) {
        try {
            Intent intent = new Intent(activityRef.get(), WebViewActivity.class);
            intent.putExtra("url", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityRef.get().startActivity(intent);
        } catch (Throwable ex) {
        }
    }

    /**
     * Called only with a non-empty number that passed isMobileExact.
     */
    public interface SendSmsListener {
        void onSendSms(View view, String phoneNumberStr);
    }

    /**
     * Called only when smsReady is true, the number passed isMobileExact and the code is
     * non-empty.
     */
    public interface PhoneLoginListener {
        void onLogin(View v, String phoneNumberStr, String smsCodeStr);
    }

    /**
     * canShowAd and shouldShowIntervals both return true with no condition; what that turns on is
     * decided in AdDialog.
     */
    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

}
