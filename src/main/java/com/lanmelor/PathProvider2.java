/*
 * A NamedNode that can also supply an Android graphics Path.
 */
package com.lanmelor;

import android.graphics.Path;

public interface PathProvider2 extends NamedNode {
    Path getPath();
}
