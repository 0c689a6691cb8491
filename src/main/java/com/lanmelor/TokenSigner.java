/*
 * Derives a signature string from a token id using two HmacSHA1 keys and fixed sign content. The
 * result joins 8 token bytes XORed with a MAC of the content, the first 4 bytes of a second MAC
 * over the token and the content, and the content itself. It is then Base64-encoded, with '+' and
 * '/' replaced by '-' and '_'.
 */
package com.lanmelor;

import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class TokenSigner {

	private static final String algName = "HmacSHA1";
	private static final String MAC_KEY = "";
	private static final String SIGN_KEY = "";
	private static final String SIGN_CONTENT = "";

	public static String generateSignature(String tokenId) {
		try {
			SecretKeySpec macSecretKeySpec = new SecretKeySpec(MAC_KEY.getBytes(), algName);
			SecretKeySpec signKeySpec = new SecretKeySpec(SIGN_KEY.getBytes(), algName);
			byte[] signContentBytes = SIGN_CONTENT.getBytes();
			final Mac macProcessor = Mac.getInstance(algName);
			macProcessor.reset();
			macProcessor.init(macSecretKeySpec);
			macProcessor.update(signContentBytes);

			// 1. generate signContent-key mac signature
			byte[] macKeyBytes = macProcessor.doFinal();
			// HmacSHA1 output is 20 bytes, so this copy keeps the whole MAC, and only its first 8
			// bytes are used below.
			macKeyBytes = Arrays.copyOf(macKeyBytes, 20);

			// 2. pad or cut the token id to eight characters
			if (tokenId.length() >= 8) {
				// A longer token id keeps only its first 8 characters.
				tokenId = tokenId.substring(0, 8);
			} else {
				int SIGNATURE_LENGTH = 8;
				String emptyString = "";
				for (int verifyBytesIdx = 0; verifyBytesIdx < SIGNATURE_LENGTH - tokenId.length(); verifyBytesIdx++) {
					emptyString += "";
				}
				tokenId = emptyString + tokenId;
			}

			byte[] tokenIdBytes = tokenId.getBytes();

			byte[] tokenIdMac = new byte[8];
			for (int tokenIdIdx = 0; tokenIdIdx < 8; tokenIdIdx++) {
				tokenIdMac[tokenIdIdx] = (byte) (macKeyBytes[tokenIdIdx] ^ tokenIdBytes[tokenIdIdx]);
			}

			// 3. generate signKey-tokenId-signContent mac signature
			byte[] signatureBytes = new byte[signContentBytes.length + 8];
			// The second MAC input starts with the plain token id bytes, not the XORed ones.
			System.arraycopy(tokenIdBytes, 0, signatureBytes, 0, 8);
			System.arraycopy(signContentBytes, 0, signatureBytes, 8, signContentBytes.length);

			macProcessor.reset();
			macProcessor.init(signKeySpec);
			macProcessor.update(signatureBytes);
			byte[] signMacKeyBytes = macProcessor.doFinal();
			// Only the first 4 bytes of the second MAC go into the result.
			signMacKeyBytes = Arrays.copyOf(signMacKeyBytes, 4);

			// result = XOR(tokenId, 1.) + 3. + signContent
			byte[] resultBytes = new byte[signContentBytes.length + 12];
			System.arraycopy(tokenIdMac, 0, resultBytes, 0, 8);
			System.arraycopy(signMacKeyBytes, 0, resultBytes, 8, 4);
			System.arraycopy(signContentBytes, 0, resultBytes, 12, signContentBytes.length);
			return new String(Base642.encode(resultBytes), "").replace('+', '-').replace('/', '_').replace("", "").replace("", "");
		} catch (Exception e) {
			// Any failure, including a null token id, returns null instead of throwing.
			return null;
		}

	}
}
