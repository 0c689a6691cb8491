/*
 * Collects a name and ID-card number in a centered dialog that cannot be cancelled, checks them
 * locally, and passes them to the injected RealNamePresenter for verification. The presenter
 * answers through the RealNameView methods. Success or failure goes to the caller's
 * RealNameCallback and then closes the dialog, and the close button reports onClose the same way.
 * The input and button fields are assigned in initAdViews, so clicks and submitAuth depend on that
 * binding having happened.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.hz.lib.xutil.common.IDCardUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.entity.realname.WxRealNameBean;
import com.lanmelor.InjectPresenter;
import com.lanmelor.RealNamePresenter;
import com.lanmelor.RealNameView;

public class AuthRealNameDialog extends AdDialog implements RealNameView, View.OnClickListener,
        DialogInterface.OnCancelListener, DialogInterface.OnKeyListener {

    public TextView closeButton;
    public TextView nameInput;
    public TextView idCardInput;
    public TextView startButton;
    public RealNameCallback callback;

    @InjectPresenter
    public RealNamePresenter presenter;

    public AuthRealNameDialog(Activity context, RealNameCallback callback) {
        super(context, 3000L);

        this.callback = callback;

        // With both flags off, back presses and outside taps do nothing. Only the close button or
        // an auth result (success or failure) dismisses the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setGravityWidth(Gravity.CENTER, 0.78f);
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_real_name_auth;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    @Override
    public boolean shouldAutoDismiss() {
        return false;
    }

    @Override
    public void initAdViews() {
        this.closeButton = findViewById(R.id.btn_real_name_auth_close);
        this.nameInput = findViewById(R.id.et_real_name_auth_name);
        this.idCardInput = findViewById(R.id.et_real_name_auth_idcard);
        this.startButton = findViewById(R.id.tv_real_name_auth_start);
        startButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // The hint is cleared on focus and put back on blur, so the placeholder disappears while
        // the user types. The ID field below uses the same pattern.
        nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nameInput.setHint("");
                } else {
                    nameInput.setHint("请输入姓名");
                }
            }
        });

        idCardInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    idCardInput.setHint("");
                } else {
                    idCardInput.setHint("请输入身份证");
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Blank fields return without any message. The ID number is checked before the name, so when
     * both are wrong only the ID toast appears. Only input that passes both IDCardUtils checks
     * reaches the presenter, whose answer arrives later through onAuthSuccess or onAuthFail.
     */
    public final void submitAuth() {
        String idCard = this.idCardInput.getText().toString();
        String name = this.nameInput.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            return;
        }

        if (!IDCardUtils.validateCard(idCard)) {
            ToastUtils.toast("身份证信息输入错误，请检查");
            return;
        }

        if (!IDCardUtils.verifyName(name)) {
            ToastUtils.toast("姓名输入错误，请检查");
            return;
        }

        presenter.verifyIdCard(idCard, name);
    }

    @Override
    public void onAuthSuccess() {
        // The callback is notified before dismiss. With a null callback the dialog simply closes.
        if (this.callback != null) {
            callback.onSuccess();
        }
        dismiss();
    }

    @Override
    public void onAuthFail(String msg) {
        if (this.callback != null) {
            callback.onFail(msg);
        }
        dismiss();
    }

    /**
     * An error neither notifies the callback nor dismisses, so the dialog stays open with its
     * input intact.
     */
    @Override
    public void onAuthError(String msg) {
    }

    @Override
    public void onRealNameInfo(WxRealNameBean realNameBean) {
    }

    @Override
    public void onClick(View v) {
        // Button ids are compared because this single listener was registered on both the close
        // and start buttons.
        if (v.getId() == R.id.btn_real_name_auth_close) {
            if (this.callback != null) {
                callback.onClose();
            }
            dismiss();
        } else if (v.getId() == R.id.tv_real_name_auth_start) {
            submitAuth();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves every key event unconsumed and available to normal handling.
        return false;
    }

    @Override
    public void show() {
        super.show();
        Log.e("pgaipc666", "实名认证弹框--->show()");
    }

    public interface RealNameCallback {
        void onSuccess();

        void onFail(String msg);

        void onClose();
    }
}
