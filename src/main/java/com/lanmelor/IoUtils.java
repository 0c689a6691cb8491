package com.lanmelor;

import com.lanlara.risk.utils.RiskLogUtils;

import java.io.Closeable;

public abstract class IoUtils {
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable t) {
                    byte[] data = {};
                    RiskLogUtils.e(ByteStringUtil.INSTANCE.decode(data, new byte[]{}), t);
                }
            }
        }
    }
}
