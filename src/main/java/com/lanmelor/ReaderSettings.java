package com.lanmelor;

/** Written from its callers. */

public class ReaderSettings extends com.lanmelor.RequestParams {
    public ReaderSettings() {
        super(null);
    }

    public com.lanmelor.ReaderSettings.DirectionOption directionOption;
    public com.lanmelor.ReaderSettings.RightToLeftOption rightToLeftOption;
    public Object offline;
    public Object showAudio;
    public Object includeTextPos;
    public Object minVersion;
    public Object useTtsBgmusic;
    public Object readMode;
    public Object textLength;
    public Object itemCount;
    public int getTextStyleIndex() {
        return 0;
    }

    public static int bookType;
    public static com.lanmelor.ReaderSettings fromContext(android.content.Context arg0) {
        return null;
    }

    public int getScrollMode() {
        return 0;
    }

    public boolean hasVolumeKeyPaging() {
        return false;
    }

    public boolean isFullScreenFlipEnabled() {
        return false;
    }

    public boolean isAutoDayNightEnabled() {
        return false;
    }

    public static boolean scrollEnabled;
    public static boolean scrollPaused;
    public static class DirectionOption {
        public String getValue() {
            return null;
        }

    }

    public static class RightToLeftOption {
        public Object isEnabled() {
            return null;
        }

    }

}
