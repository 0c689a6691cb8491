/*
 * Holds one entry read from an ASN.1 sequence of a key id (octet string), a critical flag
 * (boolean), an integer key type and an optional data octet string. The parsing constructor checks
 * the shape and reads fields by position through Asn1Parser; the second constructor takes the
 * values directly. toString builds a readable line, with byte fields shown as base16 and a label
 * chosen by the key type.
 */
package com.lanmelor;

import com.google.common.io.BaseEncoding;

import java.security.cert.CertificateParsingException;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

public final class CertificateEntry {
	public final int keyType;
	public final byte[] keyId;
	public final boolean critical;
	public final byte[] data;

	public CertificateEntry(ASN1Primitive entry) throws CertificateParsingException {
		// Any primitive that is not a sequence is rejected, and the exception message ends with
		// the actual class name.
		if (!(entry instanceof ASN1Sequence)) {
			throw new CertificateParsingException(
					ByteStringUtil.combineToString(new byte[]{}, new byte[]{}) +
							entry.getClass().getName());
		}

		ASN1Sequence seq = (ASN1Sequence) entry;

		// Fields are read by position: index 0 key id, 1 critical, 2 key type.
		keyId = Asn1Parser.parseOctetString(seq.getObjectAt(0));
		critical = Asn1Parser.parseBoolean(seq.getObjectAt(1));
		keyType = Asn1Parser.parseInt(seq.getObjectAt(2));

		// A three-element sequence has no data, so data stays null; any longer sequence takes its
		// data from index 3.
		if (seq.size() == 3) {
			data = null;
		} else {
			data = Asn1Parser.parseOctetString(seq.getObjectAt(3));
		}
	}

	/**
	 * Stores the given arrays as they are, with no checks; data may be null, as after parsing a
	 * three-element sequence.
	 */
	public CertificateEntry(byte[] keyId, boolean critical, int keyType, byte[] data) {
		this.keyId = keyId;
		this.critical = critical;
		this.keyType = keyType;
		this.data = data;
	}

	public final boolean isCritical() {
		return critical;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		StringDecoder sd = ByteStringUtil.codec;
		sb.append(sd.decode(new byte[]{}, new byte[]{}));
		sb.append(BaseEncoding.base16().encode(keyId));
		sb.append(sd.decode(new byte[]{}, new byte[]{})).append(critical);
		sb.append(sd.decode(new byte[]{}, new byte[]{}));
		// Key types 0 to 3 each get their own label; any other value is printed as its number
		// between two label pieces.
		switch (keyType) {
			case 0:
				sb.append(sd.decode(new byte[]{}, new byte[]{}));
				break;
			case 2:
				sb.append(sd.decode(new byte[]{}, new byte[]{}));
				break;
			case 1:
				sb.append(sd.decode(new byte[]{}, new byte[]{}));
				break;
			case 3:
				sb.append(sd.decode(new byte[]{}, new byte[]{}));
				break;
			default:
				sb.append(sd.decode(new byte[]{}, new byte[]{}))
						.append(keyType).append(sd.decode(new byte[]{}, new byte[]{}));
		}
		// The data part is written only when data is non-null.
		if (data != null) {
			sb.append(sd.decode(new byte[]{}, new byte[]{}));
			sb.append(BaseEncoding.base16().encode(data));
		}
		return sb.toString();
	}
}
