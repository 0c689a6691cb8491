package app.belsazo.collector;

/**
 * Drops the cached device id, so the next request asks the id services again.
 */
final class IdCacheResetTask extends HandlerRouter.Handler {
    public IdCacheResetTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        DeviceIdManager.instance = null;
        return null;
    }
}
