package app.belsazo.collector;

/**
 * The device id that the vendor id services gave (null until one answered).
 */
final class OaidTask extends HandlerRouter.Handler {
    public OaidTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        return DeviceIdManager.getInstance(ContextHolder.getInstance().getContext()).getDeviceId();
    }
}
