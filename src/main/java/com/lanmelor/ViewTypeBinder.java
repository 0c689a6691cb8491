package com.lanmelor;

import android.view.View;

// Marker interface parameterized by a view type.
public interface ViewTypeBinder<TViewHolder extends View> {
}
