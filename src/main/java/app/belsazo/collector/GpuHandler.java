package app.belsazo.collector;

/**
 * The GPU driver, as the system property ro.hardware.egl names it.
 */
final class GpuHandler extends HandlerRouter.Handler {
    public GpuHandler() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        return ReflectReader.systemProperty("ro.hardware.egl");
    }
}
