package app.belsazo.collector;

/**
 * Re-reads the battery state.
 */
final class BatteryRefresher extends HandlerRouter.Handler {
    public BatteryRefresher() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        BatteryMonitor.getInstance(ContextHolder.getInstance().getContext()).refresh();
        return null;
    }
}
