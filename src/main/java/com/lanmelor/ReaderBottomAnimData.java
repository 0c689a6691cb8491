/*
 * Holds five strings read from JSON keys through @JsonField: two icons, day and night text colors,
 * and a jump URL. It has value semantics: equals compares all five fields null-safely, and
 * hashCode folds them in the same order, so equal instances hash alike. The fields are public and
 * mutable, so changing one alters both equality and hash.
 */
package com.lanmelor;

import java.util.Objects;

public final class ReaderBottomAnimData {

    @JsonField("icon")
    public String icon;
    @JsonField("iconGray")
    public String iconGray;
    @JsonField("textColor")
    public String textColor;
    @JsonField("textColorNight")
    public String textColorNight;
    @JsonField("jumpUrl")
    public String jumpUrl;

    /**
     * Arguments map in order to icon, iconGray, textColor, textColorNight and jumpUrl, with no
     * validation; nulls are accepted.
     */
    public ReaderBottomAnimData(String str, String str2, String str3, String str4, String str5) {
        this.icon = str;
        this.iconGray = str2;
        this.textColor = str3;
        this.textColorNight = str4;
        this.jumpUrl = str5;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getTextColorNight() {
        return this.textColorNight;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also returns false for a null argument.
        if (!(obj instanceof ReaderBottomAnimData)) {
            return false;
        }
        ReaderBottomAnimData readerBottomAnimData = (ReaderBottomAnimData) obj;
        return Objects.equals(this.icon, readerBottomAnimData.icon) && Objects.equals(this.iconGray, readerBottomAnimData.iconGray) && Objects.equals(this.textColor, readerBottomAnimData.textColor) && Objects.equals(this.textColorNight, readerBottomAnimData.textColorNight) && Objects.equals(this.jumpUrl, readerBottomAnimData.jumpUrl);
    }

    public final String getIconGray() {
        return this.iconGray;
    }

    /**
     * A 31-multiplier fold in which a null field contributes 0; e.g. with only jumpUrl set to "a"
     * (hash 97), every earlier product is 0 and the result is 97.
     */
    public int hashCode() {
        String str = this.icon;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.iconGray;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.textColor;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.textColorNight;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.jumpUrl;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return hashCode4 + i;
    }

    public String toString() {
        // Lists all five fields in declaration order, and null fields print as "null".
        return "ReaderBottomAnimData(icon=" + this.icon + ", iconGray=" + this.iconGray + ", textColor=" + this.textColor + ", textColorNight=" + this.textColorNight + ", jumpUrl=" + this.jumpUrl + ")";
    }

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    public final String getTextColor() {
        return this.textColor;
    }
}
