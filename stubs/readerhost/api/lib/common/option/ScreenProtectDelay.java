package readerhost.api.lib.common.option;

/** Stand-in for the reader host's screen-protect delay option: the values its callers name. */
public enum ScreenProtectDelay {
    Minute2(2);

    /** The rest-reminder time in minutes. */
    public final int restMinutes;

    ScreenProtectDelay(int restMinutes) {
        this.restMinutes = restMinutes;
    }
}
