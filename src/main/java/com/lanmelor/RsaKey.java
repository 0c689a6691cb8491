/*
 * Exposes an RSA key as two BigInteger values through getFirst and getSecond.
 */
package com.lanmelor;

import java.math.BigInteger;

public interface RsaKey {
   BigInteger getFirst();

   BigInteger getSecond();
}
