package com.hz.wzsdk.ui.ui.fragments;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.hz.wzsdk.common.fragmentation.SupportActivity;
import com.hz.wzsdk.ui.R;
import com.lanmelor.SupportFragmentHost;

/** Stands in for the main fragment's tab container: hosts the page that {@link #page()} makes. */
public abstract class TabHostActivity extends SupportActivity {

    protected abstract SupportFragmentHost page();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.content_view);
        setContentView(content);
        loadRootFragment(R.id.content_view, page());
    }
}
