/*
 * Returns the stack trace of ErrorHolder's last error as Arrays.toString text, such as
 * "[a.B.c(B.java:1)]", or an empty string when no error is held.
 */
package app.belsazo.collector;

import java.util.Arrays;

final class StackTraceTask extends HandlerRouter.Handler {
    public StackTraceTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        final Throwable throwable = ErrorHolder.getInstance().getLastError();
        if (throwable != null ) {
            final StackTraceElement[] elements = throwable.getStackTrace();
            return Arrays.toString(elements);
        }
        return "";
    }
}
