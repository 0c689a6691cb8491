/*
 * Adds two decimal strings exactly with BigDecimal; for example, "0.1" and "0.2" give "0.3".
 */
package com.lanmelor;

import java.math.BigDecimal;

public class DecimalAdder {
    public static String addDecimals(String decimal1, String decimal2) {
        BigDecimal big1 = new BigDecimal(decimal1);
        BigDecimal big2 = new BigDecimal(decimal2);
        return big1.add(big2).toString();
    }
}
