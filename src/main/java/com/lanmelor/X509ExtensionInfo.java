/*
 * Parses one certificate extension into fields. getExtensionSequence pulls the extension's bytes
 * from the certificate and parses them as an ASN.1 sequence, and the constructor stores each
 * tagged element in a field chosen by its tag number. Tag 0 fills primaryName as text, tag 5
 * builds a GeneralNameBlock and tag 6 keeps raw bytes. toString prints the three fields after the
 * superclass text.
 */
package com.lanmelor;

import com.google.common.io.BaseEncoding;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

public final class X509ExtensionInfo extends ExtensionBase {
    public String primaryName;
    public GeneralNameBlock secondaryInfo;
    public byte[] dataBytes;
    @Override
    public final String toString() {
        // dataBytes print as base16 hex, or as null when no tag 6 element was present.
        return super.toString()
            + ByteStringUtil.codec.decode(new byte[0], new byte[0]) + X509ExtensionInfo.class.getSimpleName() + ByteStringUtil.codec.decode(new byte[0], new byte[0])
            + primaryName + ByteStringUtil.codec.decode(new byte[0], new byte[0])
            + secondaryInfo + ByteStringUtil.codec.decode(new byte[0], new byte[0])
            + (dataBytes != null ? BaseEncoding.base16().encode(dataBytes) : null);
    }

    /**
     * Every element must be a tagged object; an untagged element or a tag other than 0, 5 or 6
     * throws CertificateParsingException, so the caller gets no object. A repeated tag overwrites
     * the earlier value, and a missing tag leaves its field null.
     */
    public X509ExtensionInfo(X509Certificate certificate) throws CertificateParsingException {
        super(certificate);
        for (ASN1Encodable encodable : getExtensionSequence(certificate)) {
            ASN1TaggedObject namedObject = null;
            if (encodable instanceof ASN1TaggedObject) {
                namedObject = (ASN1TaggedObject)encodable;
            } else {
                throw new CertificateParsingException(ByteStringUtil.combineToString(new byte[0], new byte[0])
                    + encodable.getClass().getName());
            }
            int tagNo = namedObject.getTagNo();
            // The tagged object's content is turned into its primitive form before the field's
            // parser sees it.
            ASN1Primitive rawObject = namedObject.getBaseObject().toASN1Primitive();
            switch (tagNo) {
                case 0:
                    primaryName = Asn1Parser.toText(rawObject);
                    break;
                case 5:
                    secondaryInfo = new GeneralNameBlock(rawObject);
                    break;
                case 6:
                    dataBytes = Asn1Parser.toBytes(rawObject);
                    break;
                default:
                    throw new CertificateParsingException(ByteStringUtil.combineToString(new byte[0], new byte[0])
                        + tagNo);
            }
        }
    }

    public static ASN1Sequence getExtensionSequence(X509Certificate certificate) throws CertificateParsingException {
        // getExtensionValue returns the extension's encoded value, or null when the certificate
        // lacks that extension. Both null and empty throw instead of producing an empty sequence.
        byte[] rawExtensionValue = certificate.getExtensionValue(ByteStringUtil.codec.decode(new byte[0],new byte[0]));
        if (rawExtensionValue == null || rawExtensionValue.length == 0) {
            throw new CertificateParsingException(ByteStringUtil.codec.decode(new byte[0], new byte[0]));
        }
        return Asn1Parser.parseSequence(rawExtensionValue);
    }
}
