/*
 * Returns a new random UUID string of 36 characters with hyphens on each call; the arguments are
 * not used.
 */
package app.belsazo.collector;

import java.util.UUID;

final class UuidTask extends HandlerRouter.Handler {
    public UuidTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        return UUID.randomUUID().toString();
    }
}
