/*
 * Asks the user to bind WeChat through one button that forwards to a caller-set BindCallback. It
 * shows no ad and ignores cancel, outside touches and the back key, so closing it is left to the
 * caller. The click handler reads the callback field on each tap, so setBindCallback may run
 * before or after the listeners are attached.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.core.R;

/**
 * 绑定微信赚钱弹窗
 *
 */
public class WxBindMoneyDialog extends AdDialog {

	public BindCallback bindCallback;

	public WxBindMoneyDialog(Activity activity, float amount) {
		super(activity, 3000, false);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		setGravityWidth(Gravity.CENTER, 0.85f);

		setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// The check uses only the key code, so both the press and the release of back are
				// consumed.
				if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					//Back键的监听拦截
					return true;//不向下传递事件
				} else {
					//其他键不拦截
					return false;
				}
			}
		});
	}

	@Override
	public boolean canShowAd() {
		return false;
	}

	@Override
	public boolean shouldShowIntervals() {
		return false;
	}

	@Override
	public int getCustomViewLayoutId() {
		return R.layout.dialog_wx_bind_money;
	}

	@Override
	public void initAdViews() {

	}

	@Override
	public boolean canDismissOnBack() {
		return false;
	}

	@Override
	public void initListeners() {

		findViewById(R.id.tv_bind_wx).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Fast repeat taps are dropped, and a tap with no callback set does nothing.
				if (ClickUtils.isFastDoubleClick(view)) {
					return;
				}
				if (bindCallback != null) {
					bindCallback.onClick();
				}
			}
		});
	}


	public interface BindCallback {
		void onClick();
	}

	public void setBindCallback(BindCallback callback) {
		this.bindCallback = callback;
	}

}
