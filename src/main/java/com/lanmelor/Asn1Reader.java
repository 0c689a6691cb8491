package com.lanmelor;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateParsingException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;

/**
 * Reads plain values out of ASN.1 elements.
 */
public class Asn1Reader {

    /**
     * An OCTET STRING read as UTF-8 text.
     */
    public static String parseString(ASN1Encodable encodable) throws CertificateParsingException {
        if (!(encodable instanceof ASN1OctetString)) {
            throw new CertificateParsingException("Expected octet string, found " + encodable.getClass().getName());
        }
        return new String(((ASN1OctetString) encodable).getOctets(), StandardCharsets.UTF_8);
    }

    /**
     * An INTEGER that must fit in a long.
     */
    public static long parseLong(ASN1Encodable encodable) throws CertificateParsingException {
        if (!(encodable instanceof ASN1Integer)) {
            throw new CertificateParsingException("Expected integer, found " + encodable.getClass().getName());
        }
        BigInteger value = ((ASN1Integer) encodable).getValue();
        if (value.bitLength() > 63) {
            throw new CertificateParsingException("Integer too large for a long: " + value);
        }
        return value.longValue();
    }
}
