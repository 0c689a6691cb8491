package wzserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Part of the server stand-in: the files its records point at, made from the seed when asked for.
 * /files/NAME is an image of the seed's "files" section (a plain PNG of its colour and size);
 * /apk/ID.apk is the package of the look-around app with that id (LookAroundApi): an APK holding
 * only a binary manifest with the app's package name and version, enough for a package manager to
 * read it.
 */
public final class SeedFiles {

    private SeedFiles() {
    }

    public static void register(HttpServer server) {
        server.createContext("/files/", ex -> {
            try {
                String name = ex.getRequestURI().getPath().substring("/files/".length());
                JsonObject files = Seed.section("files").getAsJsonObject();
                if (!files.has(name)) {
                    Wire.send(ex, 404, "text/plain; charset=utf-8", ("not found: " + name).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JsonObject f = files.getAsJsonObject(name);
                Wire.send(ex, 200, "image/png", png(Color.decode(f.get("color").getAsString()),
                        f.get("width").getAsInt(), f.get("height").getAsInt()));
            } finally {
                ex.close();
            }
        });
        server.createContext("/apk/", ex -> {
            try {
                String name = ex.getRequestURI().getPath().substring("/apk/".length());
                JsonObject app = name.matches("\\d{1,9}\\.apk")
                        ? LookAroundApi.app(Integer.parseInt(name.substring(0, name.length() - 4))) : null;
                if (app == null) {
                    Wire.send(ex, 404, "text/plain; charset=utf-8", ("not found: " + name).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Wire.send(ex, 200, "application/vnd.android.package-archive", apk(app.get("packageName").getAsString(),
                        app.get("appVersionCode").getAsInt(), app.get("appVersionName").getAsString()));
            } finally {
                ex.close();
            }
        });
    }

    static byte[] png(Color color, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A zip with AndroidManifest.xml: &lt;manifest package versionCode versionName/&gt;. */
    static byte[] apk(String packageName, int versionCode, String versionName) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(binaryManifest(packageName, versionCode, versionName));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    // Android's binary XML: a string pool, the attribute names' resource ids, then the element
    // events; little-endian chunks, each with its type, header size and total size.
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /** android:versionCode and android:versionName, whose names lead the string pool. */
    private static final int[] ATTR_IDS = {0x0101021b, 0x0101021c};
    private static final int NONE = -1;
    private static final int TYPE_STRING = 0x03;
    private static final int TYPE_INT_DEC = 0x10;

    private static byte[] binaryManifest(String packageName, int versionCode, String versionName) {
        String[] strings = {"versionCode", "versionName", "android", ANDROID_NS, "manifest", "package", versionName, packageName};
        List<ByteBuffer> chunks = new ArrayList<>();
        chunks.add(stringPool(strings));
        ByteBuffer map = chunk(0x0180, 8, 8 + 4 * ATTR_IDS.length);
        for (int id : ATTR_IDS) {
            map.putInt(id);
        }
        chunks.add(map);
        chunks.add(node(0x0100, 2, 3));
        ByteBuffer start = chunk(0x0102, 16, 36 + 20 * 3);
        start.putInt(1).putInt(NONE).putInt(NONE).putInt(4);
        start.putShort((short) 20).putShort((short) 20).putShort((short) 3).putShort((short) 0).putShort((short) 0).putShort((short) 0);
        attribute(start, 3, 0, NONE, TYPE_INT_DEC, versionCode);
        attribute(start, 3, 1, 6, TYPE_STRING, 6);
        attribute(start, NONE, 5, 7, TYPE_STRING, 7);
        chunks.add(start);
        chunks.add(node(0x0103, NONE, 4));
        chunks.add(node(0x0101, 2, 3));
        int size = 8;
        for (ByteBuffer c : chunks) {
            size += c.capacity();
        }
        ByteBuffer xml = chunk(0x0003, 8, size);
        for (ByteBuffer c : chunks) {
            xml.put(c.array());
        }
        return xml.array();
    }

    private static ByteBuffer chunk(int type, int headerSize, int size) {
        ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        return b.putShort((short) type).putShort((short) headerSize).putInt(size);
    }

    /** A namespace start/end (first, second: prefix, uri) or an element end (namespace, name). */
    private static ByteBuffer node(int type, int first, int second) {
        return chunk(type, 16, 24).putInt(1).putInt(NONE).putInt(first).putInt(second);
    }

    private static void attribute(ByteBuffer b, int ns, int name, int raw, int dataType, int data) {
        b.putInt(ns).putInt(name).putInt(raw).putShort((short) 8).put((byte) 0).put((byte) dataType).putInt(data);
    }

    /** UTF-16 strings: each its length, its chars and a 0; the pool padded to 4 bytes. */
    private static ByteBuffer stringPool(String[] strings) {
        int data = 0;
        for (String s : strings) {
            data += 2 + 2 * s.length() + 2;
        }
        data = (data + 3) & ~3;
        int start = 28 + 4 * strings.length;
        ByteBuffer b = chunk(0x0001, 28, start + data);
        b.putInt(strings.length).putInt(0).putInt(0).putInt(start).putInt(0);
        int offset = 0;
        for (String s : strings) {
            b.putInt(offset);
            offset += 2 + 2 * s.length() + 2;
        }
        for (String s : strings) {
            b.putShort((short) s.length());
            for (char c : s.toCharArray()) {
                b.putChar(c);
            }
            b.putShort((short) 0);
        }
        return b;
    }
}
