package com.lanmelor;

/**
 * The reader's barrage (bullet comment) state for the page shown: whether the page takes barrage
 * and whether the barrage layer is visible. The page overlay painter sets both on every draw.
 */
public class BarrageSettings {
    private static BarrageSettings instance;

    public boolean barragePageActive;
    public boolean barrageVisible;

    public static synchronized BarrageSettings getInstance() {
        if (instance == null) {
            instance = new BarrageSettings();
        }
        return instance;
    }

    public void setBarragePageActive(boolean active) {
        this.barragePageActive = active;
    }

    public void setBarrageVisible(boolean visible) {
        this.barrageVisible = visible;
    }
}
