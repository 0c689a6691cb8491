package com.lanmelor;

public class FlagSetterTask implements Runnable {
    public final LogUtil3 logUtil;

    /**
     * Constructs the flag setter task.
     *
     * @param logUtil the log util
     */
    public FlagSetterTask(LogUtil3 logUtil) {
        this.logUtil = logUtil;
    }

    @Override
    public void run() {
        // Only ever sets the flag to true; this task never clears it.
        logUtil.setFlag(true);
    }
}
