/*
 * Empty class whose only role is to supply an instance of EmptyMarker6.
 */
package com.lanmelor;

public class PlaceholderImpl implements EmptyMarker6 {
}
