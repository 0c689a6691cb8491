/*
 * Parses an ASN.1 sequence of context-tagged elements into four fields, each read through
 * Asn1Parser: tag 0 sets mode, 1 issuer, 2 subject and 3 level. An untagged element, a tag number
 * outside 0 to 3, or an input that is not a sequence raises CertificateParsingException. parse
 * wraps the constructor and returns null when every field still holds its default, so an empty
 * sequence yields null instead of an object. toString joins the four values with separators
 * produced by the shared codec.
 */
package com.lanmelor;

import java.security.cert.CertificateParsingException;
import java.util.Iterator;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

public final class CertTagFields {
    /**
     * The defaults of 2 for mode and level are the values parse compares against to decide that
     * nothing was set.
     */
    public int mode = 2;
    public String issuer;
    public String subject;
    public int level = 2;

    public CertTagFields(ASN1Primitive aSN1Primitive) throws CertificateParsingException {
        if (aSN1Primitive instanceof ASN1Sequence) {
            Iterator it = ((ASN1Sequence) aSN1Primitive).iterator();
            while (it.hasNext()) {
                ASN1Encodable aSN1Encodable = (ASN1Encodable) it.next();
                if (aSN1Encodable instanceof ASN1TaggedObject) {
                    ASN1TaggedObject aSN1TaggedObject = (ASN1TaggedObject) aSN1Encodable;
                    int tagNo = aSN1TaggedObject.getTagNo();
                    // Each tagged element is unwrapped to its inner primitive before it is read as
                    // a string or an int.
                    ASN1Primitive asn1Encodable = aSN1TaggedObject.getBaseObject().toASN1Primitive();
                    if (tagNo != 0) {
                        if (tagNo == 1) {
                            this.issuer = Asn1Parser.readString(asn1Encodable);
                        } else if (tagNo == 2) {
                            this.subject = Asn1Parser.readString(asn1Encodable);
                        } else if (tagNo != 3) {
                            throw new CertificateParsingException(ByteStringUtil.combineToString(new byte[0], new byte[0]) + tagNo);
                        } else {
                            this.level = Asn1Parser.readInt(asn1Encodable);
                        }
                    } else {
                        this.mode = Asn1Parser.readInt(asn1Encodable);
                    }
                } else {
                    throw new CertificateParsingException(ByteStringUtil.combineToString(new byte[0], new byte[0]) + aSN1Encodable.getClass().getName());
                }
            }
            return;
        }
        throw new CertificateParsingException(ByteStringUtil.combineToString(new byte[0], new byte[0]) + aSN1Primitive.getClass().getName());
    }

    public static CertTagFields parse(ASN1Primitive aSN1Primitive) throws CertificateParsingException {
        CertTagFields fields = new CertTagFields(aSN1Primitive);
        // A sequence whose only entries explicitly set mode 2 and level 2 also returns null,
        // because explicit defaults cannot be told apart from absent ones.
        if (fields.mode == 2 && fields.issuer == null && fields.subject == null && fields.level == 2) {
            return null;
        }
        return fields;
    }

    public static String format(int value) {
        return String.valueOf(value);
    }

    @Override // java.lang.Object
    public final String toString() {
        byte[] bytes = new byte[0];
        StringDecoder codec = ByteStringUtil.codec;
        return codec.decode(bytes, new byte[0]) + format(this.mode) + codec.decode(new byte[0], new byte[0]) + this.issuer + codec.decode(new byte[0], new byte[0]) + this.subject + codec.decode(new byte[0], new byte[0]) + format(this.level);
    }
}
