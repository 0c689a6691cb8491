package app.belsazo.collector;

import android.util.SparseArray;

public final class HandlerRouter {
    public static final SparseArray<Handler> handlers = new SparseArray<>();

    public static Object dispatch(int code, int i, long l, String str, Object obj) {
        Handler handler = handlers.get(code);
        if (handler == null) {
            throw new RuntimeException(String.format((String)
                    NativeBridge.call(0x1000001, 0, 0, "", new byte[]{}), code));
        }
        try {
            return handler.handle(code, i, l, str, obj);
        } catch (Throwable th) {
            throw new RuntimeException(th);
        }
    }

    public static void register(int code, Handler handler) {
        Handler existing = handlers.get(code);
        if (existing != null) {
            throw new RuntimeException(String.format((String)
                    NativeBridge.call(0x1000001, 0, 0, "", new byte[]{}), existing.toString()));
        }
        handlers.put(code, handler);
    }

    public static Object callNative(int code) {
        return NativeBridge.call(code, 0, 0, null, null);
    }

    public static Object callNativeWithString(int code, String str) {
        return NativeBridge.call(code, 0, 0, str, null);
    }

    public static Object dispatchRaw(int code, int i, long l, String str, Object obj) {
        return NativeBridge.call(code, i, l, str, obj);
    }

    public static abstract class Handler {

        public Object process(int i, long l, String str, Object obj) throws Throwable {
            return null;
        }

        public Object handle(int code, int i, long l, String str, Object obj) throws Throwable {
            return process(i, l, str, obj);
        }
    }

}
