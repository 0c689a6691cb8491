package com.hz.lib.xutil.resources;

import com.hz.lib.xutil.XUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class ResourceUtils {

    /** The text of an asset file, or "" when it is missing. */
    public static String getFileFromAssets(String name) {
        try (InputStream in = XUtil.getContext().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
