/*
 * Maps BigInteger status codes to label and description pairs read from a JSON raw resource. The
 * static initializer first compares a string resource, looked up by name, against an expected
 * value and a prefix, and throws when it differs from the value but matches the prefix. It then
 * loads the table. Any failure there throws RuntimeException, so the class fails to initialize.
 * lookup uses the code's lowercase hex form as the key. All keys and text fragments come from
 * StringDecoder.codec.decode.
 */
package com.lanmelor;

import android.content.res.Resources;

import com.lanlara.risk.utils.RiskSDKUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class RiskStatusEntry {

    public final String label;

    public final String description;

    public RiskStatusEntry(String label, String description) {
        this.label = label;
        this.description = description;
    }

    /**
     * 查询此状态码对应的条目
     * @return 对应条目，不存在时返回null
     */
    public static RiskStatusEntry lookup(BigInteger status) {
        JSONObject jsonObject = null;
        // The key is the status in lowercase hex; for example, 255 becomes "ff".
        String key = status.toString(16).toLowerCase();
        try {
            jsonObject = statusTable.getJSONObject(key);
        } catch (JSONException e) {
            // An unknown status code returns null rather than throwing.
            return null;
        }
        try {
            StringDecoder cipher = StringDecoder.codec;
            return new RiskStatusEntry(jsonObject.getString(cipher.decode(new byte[]{}, new byte[]{})), jsonObject.getString(cipher.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            // An entry that exists but lacks either field yields an entry with empty label and
            // description.
            return new RiskStatusEntry("", "");
        }
    }

    public static final JSONObject statusTable;

    static {
        StringDecoder cipher = StringDecoder.codec;
        String local = cipher.decode(new byte[]{}, new byte[]{});
        String name = cipher.decode(new byte[]{}, new byte[]{});
        // Requires RiskSDKUtils.mContext to hold a live context when this class is first used.
        Resources resources = RiskSDKUtils.mContext.get().getResources();
        // With null type and package, getIdentifier expects a fully qualified resource name; 0
        // means not found, and the check is skipped.
        int index = resources.getIdentifier(name, null, null);
        if (index != 0) {
            String res = resources.getString(index);
            // Throws only when the resource differs from the expected value and also starts with
            // the decoded prefix.
            if (!local.equals(res) && res.toLowerCase(Locale.ROOT).startsWith(cipher.decode(new byte[]{}, new byte[]{}))) {
                throw new RuntimeException(cipher.decode(new byte[]{}, new byte[]{}) + res);
            }
        }
        // try-with-resources closes the raw stream whether loading succeeds or fails.
        try (InputStream inputStream = resources.openRawResource(com.lanlara.risk.R.raw.status)) {
            statusTable = loadStatusTable(inputStream);
        } catch (IOException workErr) {
            // Also covers JSON errors, which loadStatusTable rethrows as IOException.
            throw new RuntimeException(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), workErr);
        }
    }

    public static JSONObject loadStatusTable(final InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(8192);
            byte[] bytes = new byte[8192];
            int x;
            // Reads in 8192-byte chunks until read returns -1, then decodes the bytes with the
            // platform default charset.
            while ((x = inputStream.read(bytes)) != -1) {
                byteArrayOutputStream.write(bytes, 0, x);
            }
            // The table kept is the nested object under the decoded key, not the top-level JSON
            // object.
            return new JSONObject(byteArrayOutputStream.toString())
                    .getJSONObject(StringDecoder.codec.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException jsonErr) {
            throw new IOException(jsonErr);
        }
    }

    @Override
    public final String toString() {
        StringDecoder cipher = StringDecoder.codec;
        // Builds the text from two decoded prefixes placed before the label and the description.
        return cipher.decode(new byte[]{}, new byte[]{}) + label + cipher.decode(new byte[]{}, new byte[]{}) + description;
    }
}
