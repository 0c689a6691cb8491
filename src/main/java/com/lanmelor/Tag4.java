/*
 * Empty interface that declares no methods.
 */
package com.lanmelor;

public interface Tag4 {
}
