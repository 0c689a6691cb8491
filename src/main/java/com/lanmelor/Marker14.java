package com.lanmelor;

/**
 * Empty interface declaring no methods; implementing it adds no behaviour.
 */
public interface Marker14 {
}
