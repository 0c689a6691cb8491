/*
 * Serializable ParameterizedType whose owner, raw type and arguments are canonicalized through
 * TypeResolver when constructed. The constructor validates each argument and keeps a private copy
 * of the array. equals goes through TypeResolver.typesEqual so it can match other implementations.
 */
package reflect.types;

import com.lanmelor.BlurUtils;
import com.lanmelor.TypeResolver;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
  public final Type ownerType;
  public final Type rawType;
  public final Type[] typeArguments;

  public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
    if (rawType instanceof Class) {
      Class<?> rawTypeAsClass = (Class<?>) rawType;
      // A class needs no owner if it is static or has no enclosing class; a non-static nested
      // class such as Outer.Inner must be given one.
      boolean isTopLevelClass =
          Modifier.isStatic(rawTypeAsClass.getModifiers())
              || rawTypeAsClass.getEnclosingClass() == null;
      BlurUtils.checkArgument(ownerType != null || isTopLevelClass);
    }
    this.ownerType =
        (ownerType == null) ? null : TypeResolver.canonicalize(ownerType);
    this.rawType = TypeResolver.canonicalize(rawType);
    // Copying the varargs array keeps later changes by the caller from reaching this instance; the
    // loop then validates and canonicalizes the copy in place.
    this.typeArguments = typeArguments.clone();
    for (int t = 0, length = this.typeArguments.length; t < length; t++) {
      BlurUtils.checkNotNull(this.typeArguments[t]);
      TypeResolver.checkNotPrimitive(this.typeArguments[t]);
      this.typeArguments[t] = TypeResolver.canonicalize(this.typeArguments[t]);
    }
  }

  @Override
  public Type[] getActualTypeArguments() {
    // Returns a fresh copy so callers cannot alter the stored arguments.
    return typeArguments.clone();
  }

  @Override
  public Type getOwnerType() {
    return ownerType;
  }

  @Override
  public Type getRawType() {
    return rawType;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ParameterizedType
      && TypeResolver.typesEqual(this, (ParameterizedType) other);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(typeArguments)
      ^ rawType.hashCode()
      ^ TypeResolver.hashCodeOf(ownerType);
  }

  /**
   * Returns a string representation for this type such as {@code
   * Map<String, Integer>}.
   */
  @Override
  public String toString() {
    int length = typeArguments.length;
    if (length == 0) {
      return TypeResolver.typeToString(rawType);
    }
    // Capacity allows about 30 characters per type, e.g. two arguments give (1 + 2) * 30 = 90.
    StringBuilder stringBuilder = new StringBuilder((1 + length) * 30);
    stringBuilder.append(TypeResolver.typeToString(rawType)).append("<")
      .append(TypeResolver.typeToString(typeArguments[0]));
    for (int t = 1; t < length; t++) {
      stringBuilder.append(", ").append(TypeResolver.typeToString(typeArguments[t]));
    }
    return stringBuilder.append(">").toString();
  }
}
