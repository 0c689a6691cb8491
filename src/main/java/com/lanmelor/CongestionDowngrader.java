/*
 * Keeps a congestion back-off level, downgradeIndex, as a row of DOWNGRADE_TABLE. downgrade raises
 * the level by one and upgrade lowers it, and each change saves the index and time in prefs under
 * the given prefix. The constructor restores the saved level only when it was written less than
 * three hours ago, and otherwise removes both keys. Both calls do nothing while congestion control
 * is disabled.
 */
package com.lanmelor;

public class CongestionDowngrader {

    /**
     * 第二列为恢复上一级前当前级别可累计的次数
     */
    public final static long[][] DOWNGRADE_TABLE = {
            {60 * 1000, 0, 10},
            {2 * 60 * 1000, 5, 1},
            {4 * 60 * 1000, 5, 1},
            {8 * 60 * 1000, 4, 1},
            {16 * 60 * 1000, 2, 1}};
    public int downgradeIndex;
    public int levelFailCount;
    public long downgradeTime;
    public long lastChangeTime;
    public String prefKey;
    public int dirty;
    public AppConfig2 appConfig;

    public CongestionDowngrader(String prefix, AppConfig2 appConfig) {
        this.appConfig = appConfig;
        prefKey = prefix;
        downgradeIndex = 0;
        long lastDowngrade = appConfig.prefs.getLong(prefKey + "downgrade_time", 0);
        // 3*60*60*1000:3小时
        if (System.currentTimeMillis() - lastDowngrade < 3 * 60 * 60 * 1000) {
            downgradeIndex = appConfig.prefs.getInt(prefKey + "downgrade_index", 0);
        } else {
            appConfig.prefs.edit()
                    .remove(prefKey + "downgrade_time")
                    .remove(prefKey + "downgrade_index")
                    .apply();
        }
    }

    public final boolean isEnabled() {
        return appConfig.congestion.isCongestionControlEnable();
    }

    public void downgrade() {
        if (!isEnabled()) return;
        // At the last row, index 4, the level cannot rise further, so only the fail count is
        // reset.
        if (downgradeIndex < DOWNGRADE_TABLE.length - 1) {
            long now = System.currentTimeMillis();
            downgradeIndex++;
            dirty = 1;
            levelFailCount = 0;
            downgradeTime = now;
            lastChangeTime = now;
            appConfig.prefs.edit()
                    .putLong(prefKey + "downgrade_time", now)
                    .putInt(prefKey + "downgrade_index", downgradeIndex)
                    .apply();
        } else {
            levelFailCount = 0;
        }
    }

    public void upgrade() {
        if (!isEnabled()) return;
        long now = System.currentTimeMillis();
        // At index 1 the second column is 5, so within 30 minutes of the last change the first
        // five calls only raise levelFailCount from 0 to 5 and the sixth call lowers the level;
        // once more than 30 minutes have passed, the level drops on the first call.
        if (levelFailCount < DOWNGRADE_TABLE[downgradeIndex][1]) {
            if ((now - lastChangeTime) <= 30 * 60 * 1000) {
                levelFailCount++;
                return;
            }
        }
        // At index 0 there is no lower level, so the call changes nothing.
        if (downgradeIndex > 0) {
            now = System.currentTimeMillis();
            downgradeIndex--;
            dirty = 1;
            // The count restarts at 1 rather than 0, so the new level needs one fewer counted call
            // before it steps back again.
            levelFailCount = 1;
            downgradeTime = now;
            lastChangeTime = now;
            appConfig.prefs.edit()
                    .putLong(prefKey + "downgrade_time", now)
                    .putInt(prefKey + "downgrade_index", downgradeIndex)
                    .apply();
        }
    }
}
