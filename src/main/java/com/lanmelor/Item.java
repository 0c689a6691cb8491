package com.lanmelor;

/**
 * An entry of a simple list or of an ItemChain (a head entry with its entries); what is shown for
 * it is up to the adapter that lists it.
 */
public class Item {
}
