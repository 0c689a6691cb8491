/*
 * Walks reflective Type objects, dispatching each by kind to a visit method that subclasses
 * override, and records every type it visits in a set. Because each type is added before its
 * visit, a visit method that calls collect again for nested types stops at types already seen, so
 * cycles end.
 */
package com.lanmelor;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Set;

import com.google.common.collect.Sets;

@NonNullDefault3
public abstract class TypeCollector
{
  /**
   * Grows across collect calls; an entry is removed only when its visit throws.
   */
  public final Set<Type> types = Sets.newHashSet();

  public final void collect(Type... typesToVisit)
  {
    int i = typesToVisit.length;
    for (int j = 0; j < i; j++) {
      Type type = typesToVisit[j];
      // Nulls are skipped. add returns false for a type already present, so each type is visited
      // at most once.
      if ((type == null) || (!types.add(type))) {
        continue;
      }
      try
      {
        if ((type instanceof TypeVariable)) {
          visitTypeVariable((TypeVariable)type);
        } else if ((type instanceof WildcardType)) {
          visitWildcardType((WildcardType)type);
        } else if ((type instanceof ParameterizedType)) {
          visitParameterizedType((ParameterizedType)type);
        } else if ((type instanceof Class)) {
          visitClass((Class)type);
        } else if ((type instanceof GenericArrayType)) {
          visitGenericArrayType((GenericArrayType)type);
        } else {
          // Any other Type implementation is rejected.
          throw new AssertionError("Unknown type: " + type);
        }
      } catch (Throwable e) {
        // A failed visit leaves the type unvisited
        this.types.remove(type);
        // Rethrown unchanged after the removal, so the caller sees the original failure.
        throw e;
      }
    }
  }

  /**
   * The default does nothing; subclasses override the kinds they care about.
   */
  public void visitClass(Class<?> clazz) {}

  public void visitGenericArrayType(GenericArrayType arrayType) {}

  public void visitParameterizedType(ParameterizedType parameterizedType) {}

  public void visitTypeVariable(TypeVariable<?> typeVariable) {}

  public void visitWildcardType(WildcardType wildcardType) {}
}
