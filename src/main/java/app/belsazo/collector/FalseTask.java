package app.belsazo.collector;

/**
 * Answers false.
 */
final class FalseTask extends HandlerRouter.Handler {
    public FalseTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        return Boolean.FALSE;
    }
}
