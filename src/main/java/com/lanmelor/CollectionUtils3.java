/*
 * Treats a null collection the same as an empty one.
 */
package com.lanmelor;

import java.util.Collection;

public class CollectionUtils3
{
  public static <T> boolean isNullOrEmpty( Collection<T> c )
  {
    return c == null || c.isEmpty();
  }
}
