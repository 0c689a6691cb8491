package app.belsazo.collector;

/**
 * Reads a static int field named by the string as "class#field"; -1 when it can't.
 */
final class ReflectIntTask extends HandlerRouter.Handler {
    public ReflectIntTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        return ReflectReader.readStatic(version, -1);
    }
}
