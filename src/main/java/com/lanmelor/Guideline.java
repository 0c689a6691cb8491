package com.lanmelor;

/**
 * A guideline of the constraint layout: a widget that anchors may also link to by its centre.
 */
public class Guideline extends Element2 {
}
