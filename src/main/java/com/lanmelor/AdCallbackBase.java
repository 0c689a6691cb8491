/*
 * Declares an empty callback interface whose only supertype is EmptyMarker2.
 */
package com.lanmelor;

public interface AdCallbackBase extends EmptyMarker2 {


}
