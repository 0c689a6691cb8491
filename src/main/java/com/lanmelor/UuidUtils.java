/*
 * Builds UUID strings with the dashes removed, 32 hex characters long, either name-based from the
 * data's bytes in the default charset or random.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.UUID;

public class UuidUtils {
    public static String nameUuid(String data) throws Throwable {
        // Null or empty data is rejected with NullPointerException.
        if (TextUtils.isEmpty(data)) {
            throw new NullPointerException("DATA MUST NOT EMPTY");
        }

        return UUID.nameUUIDFromBytes(data.getBytes()).toString().replaceAll("-", "");
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
