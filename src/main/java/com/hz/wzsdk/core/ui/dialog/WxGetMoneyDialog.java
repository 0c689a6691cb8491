/*
 * Prompts the user to collect money through the view_click view, which forwards taps to a
 * caller-set GetMoneyCallback. Like the bind prompt, it has no ad and cannot be cancelled, touched
 * away or left with the back key. The callback is read on each tap, so setCallback can come at any
 * time before the user clicks.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.core.R;

public class WxGetMoneyDialog extends AdDialog {

	public GetMoneyCallback callback;

	public WxGetMoneyDialog(Activity activity, float amount) {
		super(activity, 3000, false);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		setGravityWidth(Gravity.CENTER, 0.85f);

		setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Only the key code is checked, so both the down and the up events of back are
				// swallowed.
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
		return R.layout.dialog_wx_get_money;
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

		findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Quick repeat taps are ignored, and without a callback a tap has no effect.
				if (ClickUtils.isFastDoubleClick(view)) {
					return;
				}
				if (callback != null) {
					callback.onClick();
				}
			}
		});
	}

	public interface GetMoneyCallback {
		void onClick();
	}

	public void setCallback(GetMoneyCallback callback) {
		this.callback = callback;
	}

}
