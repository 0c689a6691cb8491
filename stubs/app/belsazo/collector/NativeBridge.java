package app.belsazo.collector;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native library behind the collector (it can't be had). It decodes no hidden
 * string (0x1000001 hands back its input), accepts a registered config, hands out session handles
 * and passes every other request code on to the Java handler registered for it.
 */
public final class NativeBridge {
    private static final AtomicLong sessions = new AtomicLong();

    private NativeBridge() {
    }

    public static Object call(int code, int i, long l, String str, Object obj) {
        switch (code) {
            case 0x1000001:
                return obj instanceof byte[] ? new String((byte[]) obj, StandardCharsets.UTF_8) : str;
            case 0x1000003:
                return null;
            case 67108865:
                return Boolean.TRUE;
            case 67108866:
                return sessions.incrementAndGet();
            case 67108867:
                return "";
            case 67108868:
            case 67108869:
                return null;
            default:
                if (HandlerRouter.handlers.get(code) != null) {
                    return HandlerRouter.dispatch(code, i, l, str, obj);
                }
                return null;
        }
    }
}
