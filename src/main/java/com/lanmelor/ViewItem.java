/*
 * Contract for a displayable item that exposes its view, model, view type, position, id and
 * selection state, plus applyBitmap and applyDrawable, which return a boolean.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import ui.item.model.ItemModel;

/**
 * 封装了一个用来显示的视图Item。
 */

public interface ViewItem {

    int getViewType();

    int getPosition();

    View getView();

    ItemModel getModel();

    boolean applyBitmap(Bitmap bitmap);

    boolean applyDrawable(Drawable drawable);

    int getId();

    boolean isSelected();

}
