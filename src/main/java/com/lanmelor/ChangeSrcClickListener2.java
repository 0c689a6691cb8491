/*
 * Forwards each click to whatever listener ChangeSrcMenuView.getClickListener returns for the held
 * menu view, and does nothing when that lookup yields null.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.view.ChangeSrcMenuView;

public class ChangeSrcClickListener2 implements View.OnClickListener {
        public final ChangeSrcMenuView menuView;

        public ChangeSrcClickListener2(ChangeSrcMenuView view) {
            menuView = view;
        }

        @Override
        public void onClick(View view) {
            if (ChangeSrcMenuView.getClickListener(menuView) != null) {
                ChangeSrcMenuView.getClickListener(menuView).onClick(view);
            }
        }
    }
