package com.lanmelor;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Produces HMAC-SHA1 signatures from either the configured key or the built-in one.
 */
public class RequestSigner {
    public String appKey;
    public byte[] cachedKey = null;
    public String hmacKey;
    public boolean useHmac;

    public RequestSigner(String appKey, String hmac, boolean useHmac) {
        this.appKey = appKey;
        this.hmacKey = hmac;
        this.useHmac = useHmac;
    }

    public final byte[] getKey() {
        // Decoded once on first use and cached for later calls.
        if (this.cachedKey == null) {
            // placeholder for the encoded built-in signing key
            this.cachedKey = ByteCodec.decode(new byte[32]);
        }
        return this.cachedKey;
    }

    public static String hmacSha1(byte[] key, byte[] value) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, mac.getAlgorithm()));
        // The raw MAC bytes are returned as lower-case hex.
        return HashUtils3.toHex(mac.doFinal(value));
    }

    public String sign(String message) {
        // Both appKey and hmacKey must be set even when the built-in key is used; otherwise logs
        // and returns null.
        if (this.appKey == null || this.hmacKey == null) {
            SignerLogger.error("There is no appkey,please check it!");
            return null;
        } else if (message == null) {
            return null;
        } else {
            // Signs with the configured key when useHmac is set, else with the built-in key
            try {
                // String bytes use the platform default charset, so signer and verifier must agree
                // on it.
                return this.useHmac ? hmacSha1(this.hmacKey.getBytes(), message.getBytes()) : hmacSha1(getKey(), message.getBytes());
            } catch (Exception e) {
                // Any signing failure yields an empty string rather than null.
                return "";
            }
        }
    }
}
