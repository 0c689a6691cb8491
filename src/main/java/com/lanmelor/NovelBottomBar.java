package com.lanmelor;

/** Written from its callers. */

public class NovelBottomBar {
    public static NovelBottomBar getInstance() {
        return AdCampaignManager.getInstance();
    }

    public static boolean canShowBanner(String arg0, String arg1) {
        return false;
    }

    public void scheduleTask(String arg0) {
    }

    public static Object tempDisplayMode;
    public static Object defaultBottomStr;
    public static com.lanmelor.NovelBottomBar.ViewHolder getViewHolder(com.lanmelor.NovelBottomBar arg0) {
        return null;
    }

    public static class ViewHolder {
        public static void setLoomingColor(int arg0) {
        }

        public static void setTextColor(int arg0) {
        }

    }

}
