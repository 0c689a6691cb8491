package com.lanmelor;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateParsingException;

import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Enumerated;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1String;

/**
 * Reads plain Java values out of ASN.1 elements of certificate extensions. A value of the
 * wrong type throws CertificateParsingException.
 */
public class Asn1Parser {

    public static byte[] parseOctetString(ASN1Encodable encodable) throws CertificateParsingException {
        if (!(encodable instanceof ASN1OctetString)) {
            throw new CertificateParsingException("Expected octet string, found " + encodable.getClass().getName());
        }
        return ((ASN1OctetString) encodable).getOctets();
    }

    public static boolean parseBoolean(ASN1Encodable encodable) throws CertificateParsingException {
        if (!(encodable instanceof ASN1Boolean)) {
            throw new CertificateParsingException("Expected boolean, found " + encodable.getClass().getName());
        }
        return ((ASN1Boolean) encodable).isTrue();
    }

    /**
     * An INTEGER or ENUMERATED that must fit in an int.
     */
    public static int parseInt(ASN1Encodable encodable) throws CertificateParsingException {
        BigInteger value;
        if (encodable instanceof ASN1Integer) {
            value = ((ASN1Integer) encodable).getValue();
        } else if (encodable instanceof ASN1Enumerated) {
            value = ((ASN1Enumerated) encodable).getValue();
        } else {
            throw new CertificateParsingException("Expected integer, found " + encodable.getClass().getName());
        }
        if (value.bitLength() > 31) {
            throw new CertificateParsingException("Integer too large for an int: " + value);
        }
        return value.intValue();
    }

    public static int readInt(ASN1Encodable encodable) throws CertificateParsingException {
        return parseInt(encodable);
    }

    /**
     * An OCTET STRING read as UTF-8, or any ASN.1 string type.
     */
    public static String readString(ASN1Encodable encodable) throws CertificateParsingException {
        if (encodable instanceof ASN1OctetString) {
            return new String(((ASN1OctetString) encodable).getOctets(), StandardCharsets.UTF_8);
        }
        return toText(encodable);
    }

    public static String toText(ASN1Encodable encodable) throws CertificateParsingException {
        if (!(encodable instanceof ASN1String)) {
            throw new CertificateParsingException("Expected string, found " + encodable.getClass().getName());
        }
        return ((ASN1String) encodable).getString();
    }

    public static byte[] toBytes(ASN1Encodable encodable) throws CertificateParsingException {
        return parseOctetString(encodable);
    }

    /**
     * The bytes are an OCTET STRING (as an extension value comes) holding a DER SEQUENCE.
     */
    public static ASN1Sequence parseSequence(byte[] bytes) throws CertificateParsingException {
        try {
            ASN1Primitive outer = ASN1Primitive.fromByteArray(bytes);
            byte[] inner = outer instanceof ASN1OctetString ? ((ASN1OctetString) outer).getOctets() : bytes;
            ASN1Primitive value = new ASN1InputStream(inner).readObject();
            if (!(value instanceof ASN1Sequence)) {
                throw new CertificateParsingException("Expected sequence, found " + value.getClass().getName());
            }
            return (ASN1Sequence) value;
        } catch (IOException e) {
            throw new CertificateParsingException(e);
        }
    }
}
