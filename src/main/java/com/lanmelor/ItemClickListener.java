/*
 * Callback for single, double and long clicks on an item, reporting its position and, in some
 * variants, its view.
 */
package com.lanmelor;

import android.view.View;

/**
 * 点击事件监听
 */
public interface ItemClickListener {
	void onClick(View view, int position);

	void onClick(int position);

	void onDoubleClick(View view, int position);

	void onDoubleClick(int position);
	
	void onLongClick(View view, int position);
}
