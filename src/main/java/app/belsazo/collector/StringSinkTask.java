package app.belsazo.collector;

/**
 * Takes a string from the native side and keeps nothing.
 */
final class StringSinkTask extends HandlerRouter.Handler {
    public StringSinkTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        return null;
    }
}
