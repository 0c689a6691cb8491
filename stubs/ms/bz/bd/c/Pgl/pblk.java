package ms.bz.bd.c.Pgl;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the MetaSec SDK's native library entry (the library can't be had). It decodes no
 * hidden string: request 0x1000001 hands back its input bytes as text; every other request
 * answers null.
 */
public final class pblk {
    private pblk() {
    }

    public static Object a(int code, int i, long l, String str, Object obj) {
        if (code == 0x1000001) {
            return obj instanceof byte[] ? new String((byte[]) obj, StandardCharsets.UTF_8) : str;
        }
        return null;
    }
}
