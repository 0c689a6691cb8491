package com.lanmelor;

import android.view.View;

/** 外部各个View设置事件监听所需要用到的回调声明函数 */
public interface ViewCallbacks {

	// view的点击事件
	public void onViewClicked(View v);

	// view的长按事件
	public void onViewLongClicked(View v);

	// view成为焦点的事件
	public void onViewFocused(View v);
}
