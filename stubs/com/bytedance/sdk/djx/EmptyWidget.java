/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): the feed and player page: an empty page, with the back control when not hidden. */
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

class EmptyWidget implements IDJXWidget {
    private final PageFragment fragment = new PageFragment();
    private int currentIndex;

    EmptyWidget(View.OnClickListener backListener) {
        fragment.backListener = backListener;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        currentIndex = index;
    }

    @Override
    public void destroy() {
        fragment.backListener = null;
    }

    public static class PageFragment extends Fragment {
        View.OnClickListener backListener;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            TextView empty = new TextView(inflater.getContext());
            empty.setGravity(Gravity.CENTER);
            empty.setText("No dramas");
            root.addView(empty, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            if (backListener != null) {
                TextView back = new TextView(inflater.getContext());
                back.setText("Back");
                back.setPadding(24, 24, 24, 24);
                back.setOnClickListener(backListener);
                root.addView(back, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
            }
            return root;
        }
    }
}
