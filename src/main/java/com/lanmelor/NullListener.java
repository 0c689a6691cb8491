/*
 * Empty class whose only role is implementing EmptyMarker2.
 */
package com.lanmelor;

public class NullListener implements EmptyMarker2 {
}
