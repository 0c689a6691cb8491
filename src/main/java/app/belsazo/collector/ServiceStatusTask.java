package app.belsazo.collector;

/**
 * Whether the system service named by the string is available.
 */
final class ServiceStatusTask extends HandlerRouter.Handler {
    public ServiceStatusTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        return version != null && ContextHolder.getInstance().getContext().getSystemService(version) != null;
    }
}
