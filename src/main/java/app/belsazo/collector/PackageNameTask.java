package app.belsazo.collector;

/**
 * The app's package name.
 */
final class PackageNameTask extends HandlerRouter.Handler {
    public PackageNameTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        return ContextHolder.getInstance().getContext().getPackageName();
    }
}
