/*
 * Holds a font's family name, style name, asset path and line height, all fixed at construction,
 * plus a Typeface that callers attach later and read back.
 */
package com.lanmelor;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FontInfo {

  public final String familyName;
  public final String styleName;
  public final String assetPath;
  public final float lineHeight;
  /**
   * The constructor does not set this, so getTypeface returns null until setTypeface is called.
   */
  public Typeface typeface;

  public FontInfo(String str, String str2, String str3, float f) {
    this.familyName = str;
    this.styleName = str2;
    this.assetPath = str3;
    this.lineHeight = f;
  }

  public String getStyleName() {
    return this.styleName;
  }

  public Typeface getTypeface() {
    return this.typeface;
  }

  public String getFamilyName() {
    return this.familyName;
  }

  public void setTypeface(Typeface typeface) {
    this.typeface = typeface;
  }

  public String getAssetPath() {
    return this.assetPath;
  }
}
