/*
 * Factory that returns a new GroupViewHolder for the given parent on each call; its constructor
 * keeps no reference to the logger it receives.
 */
package com.lanmelor;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class ViewHolderFactory {
    public ViewHolderFactory(@NonNull LogUtil3 logUtil) {

    }
    @NonNull
    public BaseViewHolder createViewHolder(@NonNull ViewGroup viewGroup) {
        return new GroupViewHolder(viewGroup);
    }
}
