package com.lanmelor;

public interface AnimatedDrawable {
    void onItemSelected(int position);
}
