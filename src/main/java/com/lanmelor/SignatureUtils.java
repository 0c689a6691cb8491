/*
 * Computes SHA-1 fingerprints of an installed package's signing certificates and formats them as
 * colon-separated uppercase hex. On API 28 and above the signers come from signingInfo: the
 * current APK signers when there are several, otherwise the signing-certificate history. Older
 * releases use the legacy signatures field. getSignatureHex fingerprints the first signer and
 * getAllSignatures every signer. getSignatureWithPackage and getMcodes append ";" plus the package
 * name. Package-not-found, certificate and null-pointer failures are logged, leaving an empty
 * string or null.
 */
package com.lanmelor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;

public class SignatureUtils {


    /**
     * Returns the default locale's language code, such as "en"; it is unrelated to the signature
     * helpers.
     */
    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Returns the 20-byte digest, or null if the "SHA1" algorithm is unavailable.
     */
    public static byte[] sha1(byte[] ba) {
        Logger.log("Cert BBB ba：" + ba.toString());
        byte[] res = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            Logger.log("Cert BBB md：" + md.toString());
            res = md.digest(ba);
        } catch (NoSuchAlgorithmException e) {
            Logger.log("Cert BBB catch：" + e.toString());
        }
        return res;
    }

    public static String[] getAllSignatures(Context context, String packageName) {

        String[] certHexs = null;

        try {
            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Multiple signers select getApkContentsSigners; a single signer uses
                // getSigningCertificateHistory, which can list rotated certificates.
                signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.hasMultipleSigners() ? context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners() : context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getSigningCertificateHistory();
            } else {
                signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            }
            if (signatures != null && signatures.length > 0) {
                certHexs = new String[signatures.length];
                for (int i = 0; i < signatures.length; i++) {
                    // Each signature's bytes are parsed as an X.509 certificate so its DER
                    // encoding can be hashed.
                    CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                    X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signatures[i].toByteArray()));
                    certHexs[i] = getCertificateFingerprint(cert);
                    Logger.log("cer DDD aaa：" + certHexs[i]);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("cer DDD NameNotFoundException：" + e.toString());
        } catch (CertificateException e) {
            Logger.log("cer DDD CertificateException：" + e.toString());
        } catch (NullPointerException e) {
            Logger.log("cer DDD CertificateException：" + e.toString());
        }
        // A colon follows every odd index except the last character. For "A1B2C3", colons go after
        // indexes 1 and 3, giving "A1:B2:C3"; a 40-digit fingerprint becomes 20 pairs joined by 19
        // colons.
        if (certHexs != null && certHexs.length > 0) {
            String[] certHexs1 = new String[certHexs.length];
            for (int i = 0; i < certHexs.length; i++) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int j = 0; j < certHexs[i].length(); j++) {
                    stringBuffer.append(certHexs[i].charAt(j));
                    if (j > 0 && j % 2 == 1 && j < certHexs[i].length() - 1) {
                        stringBuffer.append(":");
                    }
                }

                certHexs1[i] = stringBuffer.toString();
                Logger.log("cer DDD aw：" + stringBuffer.toString());
            }
            return certHexs1;
        }
        // Reached only when no signatures were found or the lookup failed, so the result is null.
        return certHexs;

    }


    /**
     * Produces "<fingerprint>;<package>"; if the lookup failed, the fingerprint part is empty and
     * the result starts with ";".
     */
    public static String getSignatureWithPackage(Context context) {
        String packageName = context.getPackageName();
        String hexSignatures = getSignatureHex(context, packageName);
        String result = hexSignatures + ";" + packageName;
        return result;
    }

    /**
     * Returns one "<fingerprint>;<package>" entry per signer, or null when no signers were found.
     */
    public static String[] getMcodes(Context context) {
        String packageName = context.getPackageName();
        String[] hexSignatures = getAllSignatures(context, packageName);
        String[] result = null;
        if (hexSignatures != null && hexSignatures.length > 0) {
            result = new String[hexSignatures.length];
            for (int i = 0; i < result.length; i++) {
                result[i] = hexSignatures[i] + ";" + packageName;
                if (Logger.DEBUG) {
                    Logger.log("mcode" + result[i]);
                }
            }
        }
        return result;
    }

    public static String getSignatureHex(Context context, String packageName) {
        String certWords = "";
        try {
            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.hasMultipleSigners() ? context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners() : context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getSigningCertificateHistory();
            } else {
                signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            }

            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            // Only the first signer is used, even when several are present.
            X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signatures[0].toByteArray()));
            certWords = getCertificateFingerprint(cert);
            Logger.log("cer CCC aaa：" + certWords);

        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("cer CCC NameNotFoundException：" + e.toString());
        } catch (CertificateException e) {
            Logger.log("cer CCC CertificateException：" + e.toString());
        } catch (NullPointerException e) {
            Logger.log("cer CCC NullPointerException：" + e.toString());
        }

        StringBuffer stringBuffer = new StringBuffer();
        // certWords becomes null when fingerprinting failed; the loop is then skipped and an empty
        // string is returned.
        if (certWords != null) {
            for (int i = 0; i < certWords.length(); i++) {
                stringBuffer.append(certWords.charAt(i));
                if (i > 0 && i % 2 == 1 && i < certWords.length() - 1) {
                    stringBuffer.append(":");
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first. Masking with 0xf0 before the
     * shift stops negative bytes from sign-extending: (byte)0xAF & 0xf0 gives 0xA0, and shifting
     * right by 4 gives 10, which maps to 'A'.
     */
    public static class HexEncoder {
        public static String toHex(byte[] array) {
            char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
            StringBuilder sb = new StringBuilder(array.length * 2);
            for (int i = 0; i < array.length; i++) {
                sb.append(digits[(array[i] & 0xf0) >> 4]);
                sb.append(digits[(array[i] & 0x0f)]);
            }
            return sb.toString();
        }
    }

    /**
     * Hashes the certificate's DER encoding and returns 40 hex characters with no separators, or
     * null if the encoding cannot be read.
     */
    public static String getCertificateFingerprint(X509Certificate cert) {
        Logger.log("Cert AAA cert：" + cert.toString());
        byte[] array;
        try {
            array = sha1(cert.getEncoded());
            Logger.log("Cert AAA res：" + array.toString());
            return HexEncoder.toHex(array);
        } catch (CertificateEncodingException e) {
            Logger.log("Cert AAA catch：" + e.toString());
        }
        Logger.log("Cert AAA catch return：null");
        return null;
    }
}
