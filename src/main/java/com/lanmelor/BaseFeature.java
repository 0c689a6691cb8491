package com.lanmelor;

/**
 * Base of the reader's feature classes; a feature adds its behaviour by extending it.
 */
public class BaseFeature {
}
