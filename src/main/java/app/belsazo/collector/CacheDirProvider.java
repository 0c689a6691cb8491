package app.belsazo.collector;

/**
 * The app's cache directory.
 */
final class CacheDirProvider extends HandlerRouter.Handler {
    public CacheDirProvider() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        return ContextHolder.getInstance().getContext().getCacheDir().getAbsolutePath();
    }
}
