/*
 * Exposes a name and a FontProvider through getPage.
 */
package com.lanmelor;

public interface PageSource2 {

    String getName();

    FontProvider getPage();
}
