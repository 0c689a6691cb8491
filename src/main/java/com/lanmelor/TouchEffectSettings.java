package com.lanmelor;

/**
 * Gives read access to four float values: stretch, shine, ripple and rub-in.
 */
public interface TouchEffectSettings {
    float getStretch();

    float getShine();

    float getRipple();

    float getRubIn();
}
