/*
 * Bundles a label and a type code with fixed color and dimension resource IDs, which the
 * constructor fills in by calling applyStyle.
 */
package com.lanmelor;

import android.content.Context;
import android.widget.TextView;

public class ChapterSortHolder {
  public CharSequence text;
  public int type;

  public int colorGray;
  public int colorAccent;
  public int colorDark;
  public int dimenSize;

  public TextView textView;

  public ChapterSortHolder(int action, CharSequence text, Context context) {
    this.text = text;
    type = action;
    applyStyle();
  }

  /**
   * Stores resource IDs, not resolved color values or pixel sizes, so they still need resolving
   * through Resources before use.
   */
  public final void applyStyle() {
    colorGray = com.example.novelaarmerge.R.color.ff999999;
    colorAccent = com.example.novelaarmerge.R.color.ee6420;
    colorDark = com.example.novelaarmerge.R.color.ff666666;
    dimenSize = com.example.novelaarmerge.R.dimen.dimen_20dp;
  }

}
