/*
 * Immutable, serializable GenericArrayType that stores its component type in canonical form.
 * Equality goes through TypeResolver.typesEqual, so it can match other GenericArrayType
 * implementations.
 */
package reflect.types;

import com.lanmelor.TypeResolver;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
  public final Type componentType;

  public GenericArrayTypeImpl(Type componentType) {
    this.componentType = TypeResolver.canonicalize(componentType);
  }

  @Override
  public Type getGenericComponentType() {
    return componentType;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof GenericArrayType
        && TypeResolver.typesEqual(this, (GenericArrayType) obj);
  }

  @Override
  public int hashCode() {
    // Uses only the component type, the sole state this class holds.
    return componentType.hashCode();
  }

  @Override
  public String toString() {
    return TypeResolver.typeToString(componentType) + "[]";
  }
}
