/*
 * Computes Reed-Solomon check symbols in place: encode treats all but the last ecBytes entries as
 * data and overwrites those last ecBytes with the remainder of the shifted data divided by a
 * generator polynomial. getGenerator builds generators lazily and caches them in a list indexed by
 * degree.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {

    public final GaloisField field;

    public final List<Polynomial> generators;

    public ReedSolomonEncoder(GaloisField field) {
        this.field = field;
        this.generators = new ArrayList<>();
        this.generators.add(new Polynomial(field, new int[]{1}));
    }

    public final Polynomial getGenerator(int degree) {
        if (degree >= this.generators.size()) {
            Polynomial lastGenerator = generators.get(generators.size() - 1);
            for (int d = generators.size(); d <= degree; d++) {
                GaloisField galoisField = field;
                // Multiplies the previous generator by the two-coefficient polynomial {1,
                // field.exp(d - 1 + generatorBase)}, so degree d reuses the cached degree d - 1.
                lastGenerator = lastGenerator.multiply(new Polynomial(galoisField, new int[]{1, galoisField.exp((d - 1) + galoisField.getGeneratorBase())}));
                generators.add(lastGenerator);
            }
        }
        return generators.get(degree);
    }

    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }

        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }

        Polynomial generator = getGenerator(ecBytes);

        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        Polynomial info = new Polynomial(field, infoCoefficients);
        // Leaves ecBytes zero low-order slots for the check symbols.
        info = info.multiplyByMonomial(ecBytes, 1);

        Polynomial remainder = info.divide(generator)[1];

        int[] coefficients = remainder.getCoefficients();
        // A remainder with leading zeros is shorter than ecBytes; for ecBytes 10 and 8
        // coefficients, two zeros go first so the symbols stay right-aligned at the array's end.
        int numZeroCoefficients = ecBytes - coefficients.length;

        for (int i = 0; i < numZeroCoefficients; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
    }
}
