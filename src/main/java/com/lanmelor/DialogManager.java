/*
 * Gives one shared entry point for building dialogs. Each create method forwards its arguments
 * unchanged to the current DialogFactory and returns that factory's dialog. The factory starts as
 * a DialogFactory2 and can be replaced through setFactory, which returns the manager so calls can
 * be chained. getInstance creates the single manager lazily, using double-checked locking on the
 * class object.
 */
package com.lanmelor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

public class DialogManager implements DialogFactory
{
	/**
	 * Receives every create call. setFactory reassigns this field, so dialogs built after a swap
	 * come from the new factory for every caller of getInstance.
	 */
	public DialogFactory factory = new DialogFactory2();
	//单例实现
	public volatile static DialogManager instance = null;


	/**
	 * 获取DialogManager实例。
	 * 
	 * @return DialogManager的实例
	 */
	public static DialogManager getInstance()
	{
		// This first check runs without the lock, so once the instance exists, later calls never
		// synchronize.
		if (instance == null)
		{
			synchronized (DialogManager.class)
			{
				// The second check inside the lock stops two threads that both saw null from each
				// building a manager. The volatile field lets other threads see the finished
				// object.
				if (instance == null)
				{
					instance = new DialogManager();
				}
			}
		}
		return instance;
	}

	/**
	 * The manager is shared, so replacing the factory changes how dialogs are built everywhere in
	 * the app, not only for the caller.
	 */
	public DialogManager setFactory(@NonNull DialogFactory factory)
	{
		this.factory = factory;
		return this;
	}

	@Override
	public Dialog createSimpleIconDialog(Context ctx, String title, int resID, DialogInterface.OnClickListener listener)
	{
		// Here the title comes before the resource id and the listener, unlike createIconDialog,
		// where the icon id follows the context.
		return factory.createSimpleIconDialog(ctx, title, resID, listener);
	}

	@Override
	public Dialog createDualButtonDialog(Context ctx, String title, String message,
	                                     String ok, DialogInterface.OnClickListener okListener,
	                                     String cancel, DialogInterface.OnClickListener cancelListener)
	{
		return factory.createDualButtonDialog(ctx, title, message, ok, okListener, cancel, cancelListener);
	}

	@Override
	public Dialog createConfirmDialog(Context ctx, String title, String message,
	                                  DialogInterface.OnClickListener okListener,
	                                  String cancel, DialogInterface.OnClickListener cancelListener)
	{
		return factory.createConfirmDialog(ctx, title, message, okListener, cancel, cancelListener);
	}

	@Override
	public Dialog createItemDialog(Context ctx, String title, int itemsID, int checkedItem,
	                               DialogInterface.OnClickListener itemsOnClickListener,
	                               String okBtnText, String cancelBtnText)
	{
		return factory.createItemDialog(ctx, title, itemsID, checkedItem, itemsOnClickListener, okBtnText, cancelBtnText);
	}

	@Override
	public Dialog createIconDialog(Context ctx, int iconRes, String title, String message, String ok, DialogInterface.OnClickListener listener)
	{
		// In this method the button label ok comes before its listener.
		return factory.createIconDialog(ctx, iconRes, title, message, ok, listener);
	}

	@Override
	public Dialog createSingleButtonDialog(Context ctx, String title, String message, DialogInterface.OnClickListener okListener, String ok)
	{
		// Here the order is the reverse of createIconDialog: okListener comes before the ok label.
		// This order must be kept when calling this method.
		return factory.createSingleButtonDialog(ctx, title, message, okListener, ok);
	}

	@Override
	public Dialog createMessageDialog(Context ctx, String title, String message, String buttonName)
	{
		return factory.createMessageDialog(ctx, title, message, buttonName);
	}

	@Override
	public Dialog createSingleChoiceDialog(Context ctx,
	                                       String title,
	                                       String[] items,
	                                       int checkedItem,
	                                       DialogInterface.OnClickListener listener
			, String okStr, String cancelStr)
	{
		// The items come from a string array, while createItemDialog takes an int id for its
		// items. Both methods pass checkedItem straight to the factory.
		return factory.createSingleChoiceDialog(ctx, title, items, checkedItem, listener, okStr, cancelStr);
	}

	@Override
	public Dialog createListDialog(Context ctx, String title, String[] items, DialogInterface.OnClickListener listener)
	{
		return factory.createListDialog(ctx, title, items, listener);
	}

	@Override
	public Dialog createCustomDialog(Context ctx, int iconResID, String title, String content,
	                                 DialogContent customDialog, DialogCancelListener2 cancelListener,
	                                 String positiveText, DialogInterface.OnClickListener positiveOnClickListener,
	                                 String native_Text, DialogInterface.OnClickListener negativeOnClickListener)
	{
		// Button labels and their listeners are passed in pairs, positive before negative, along
		// with the custom content and cancel listener.
		return factory.createCustomDialog(ctx, iconResID, title, content, customDialog, cancelListener,
				positiveText, positiveOnClickListener, native_Text, negativeOnClickListener);
	}
}
