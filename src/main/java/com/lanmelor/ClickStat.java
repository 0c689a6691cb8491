package com.lanmelor;

/** A click on the reader bottom bar's task entry, reported with the current task's key. */
public class ClickStat {
    public final String action;
    public final String key;

    public ClickStat(String action, String key) {
        this.action = action;
        this.key = key;
    }

    public void report() {
        StatsReporter2.report("835", action, "task_assistant", key == null ? "" : key);
    }
}
