/*
 * Serializable WildcardType holding exactly one upper bound and at most one lower bound, both
 * canonicalized through TypeResolver. A lower bound forces the upper bound to be Object, as in the
 * ? super form. Otherwise only the upper bound is kept and the lower bound is null.
 */
package reflect.types;

import com.lanmelor.BlurUtils;
import com.lanmelor.StringUtils3;
import com.lanmelor.TypeResolver;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType, Serializable {
  public final Type lowerBound;
  public final Type upperBound;

  public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
    // Only zero or one lower bound and exactly one upper bound pass these checks.
    BlurUtils.checkArgument(lowerBounds.length <= 1);
    BlurUtils.checkArgument(upperBounds.length == 1);
    if (lowerBounds.length == 1) {
      BlurUtils.checkNotNull(lowerBounds[0]);
      TypeResolver.checkNotPrimitive(lowerBounds[0]);
      BlurUtils.checkArgument(upperBounds[0] == Object.class);
      this.lowerBound = TypeResolver.canonicalize(lowerBounds[0]);
      this.upperBound = Object.class;
    } else {
      BlurUtils.checkNotNull(upperBounds[0]);
      TypeResolver.checkNotPrimitive(upperBounds[0]);
      this.lowerBound = null;
      this.upperBound = TypeResolver.canonicalize(upperBounds[0]);
    }
  }

  @Override
  public Type[] getUpperBounds() {
    return new Type[] { upperBound };
  }

  @Override
  public Type[] getLowerBounds() {
    return (lowerBound != null) ? new Type[] { lowerBound } : TypeResolver.EMPTY_TYPES;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof WildcardType && TypeResolver.typesEqual(this, (WildcardType) other);
  }

  @Override
  public int hashCode() {
    // Starts at 1 with no lower bound, or 31 plus its hash, then XORs in 31 plus the upper bound's
    // hash; for ? that is 1 ^ (31 + Object.class.hashCode()).
    int result = (lowerBound != null) ? 31 + lowerBound.hashCode() : 1;
    result ^= 31 + upperBound.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // The lower-bound case is tested first because such wildcards always carry Object as upper
    // bound and would otherwise print as ?.
    if (lowerBound != null) {
      return StringUtils3.newStringBuilder("? super ").append(TypeResolver.typeToString(lowerBound)).toString();
    } else if (upperBound == Object.class) {
      return "?";
    } else {
      return StringUtils3.newStringBuilder("? extends ").append(TypeResolver.typeToString(upperBound)).toString();
    }
  }
}
