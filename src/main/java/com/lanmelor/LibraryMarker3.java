/*
 * Empty interface whose use is limited to the same library by annotation.
 */
package com.lanmelor;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker3 {
}
