/*
 * Shows an anti-fraud tips strip whose layout is one of nine, chosen by the ftv_type attribute
 * with 1 as the default. Tapping anywhere on it opens a single reused FraudTipsDialog and records
 * the pop_user_letter stat; an optional iv_close icon hides the strip instead.
 */
package com.hz.wzsdk.core.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.dialog.FraudTipsDialog;

/**
 * 防诈骗
 */
public class FraudTipsView extends LinearLayout {

  public ImageView closeButton;
  public FraudTipsDialog dialog;

  public FraudTipsView(Context context) {
    this(context, null);
  }

  public FraudTipsView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FraudTipsView);
    // A type outside 1 to 9 inflates no layout, so the view is empty and has no close icon.
    int type = typedArray.getInt(R.styleable.FraudTipsView_ftv_type, 1);
    typedArray.recycle();

    switch (type) {
      case 1:
        LayoutInflater.from(context).inflate(R.layout.layout_tips_fraud, this);
        break;
      case 2:
        LayoutInflater.from(context).inflate(R.layout.layout_tips_fraud2, this);
        break;
      case 3:
        LayoutInflater.from(context).inflate(R.layout.layout_tips_fraud3, this);
        break;
      case 4:
        LayoutInflater.from(context).inflate(R.layout.layout_tips_fraud4, this);
        break;
      case 5:
        LayoutInflater.from(context).inflate(R.layout.layout_tips_fraud5, this);
        break;
      case 6:
        LayoutInflater.from(context).inflate(R.layout.layout_tips_fraud6, this);
        break;
      case 7:
        LayoutInflater.from(context).inflate(R.layout.layout_tips_fraud7, this);
        break;
      case 8:
        LayoutInflater.from(context).inflate(R.layout.layout_tips_fraud8, this);
        break;
      case 9:
        LayoutInflater.from(context).inflate(R.layout.layout_tips_fraud9, this);
        break;
    }

    initViews(type);
  }

  public final void initViews(int type) {
    // Looked up after inflation; it is null when the chosen layout has no iv_close.
    closeButton = findViewById(R.id.iv_close);

    setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick(v)) {
          return;
        }
        showDialog();

        // The stat is sent after every accepted tap, even when the dialog was already showing.
        DelayPutStatHelper helper = DelayPutStatHelper.getInstance();
        DelayPutStatHelper.DelayPutStatMnum popUserLetter = DelayPutStatHelper.DelayPutStatMnum.pop_user_letter;
        helper.putStat(popUserLetter.key, popUserLetter.loc, true);
      }
    });

    if (closeButton != null) {
      closeButton.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          // The icon handles its own click, so hiding does not also open the dialog; nothing in
          // this class shows the strip again.
          setVisibility(GONE);
        }
      });
    }
  }

  public final void showDialog() {

    // The dialog is created on first use and reused after that; the cast requires an Activity
    // context.
    if (null == dialog) {
      dialog = new FraudTipsDialog((Activity)getContext());
    }
    // Skips show while the dialog is already on screen, so repeated taps don't stack dialogs.
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }
}
