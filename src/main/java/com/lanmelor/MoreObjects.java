package com.lanmelor;

import com.google.common.base.Optional;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

/**
 * Common util methods that are related to Java objects
 *
 */
@PlatformCompatible
@NonnullByDefault
public final class MoreObjects {

  /**
   * Returns first when it is non-null; otherwise returns second, which must then be non-null.
   */
  public static <T> T firstNonNull(@CheckForNull T first, @CheckForNull T second) {
    if (first != null) {
      return first;
    }

    // Throws NullPointerException with this message only when both arguments are null.
    return Objects.requireNonNull(second, "Both parameters are null");
  }

  /**
   * Builds strings like ClassName{x=1, y} from entries kept in insertion order in a singly linked
   * list. Omit flags are applied only when toString runs, not when values are added.
   */
  public static final class ToStringHelper {

    /**
     * The holder class for a name-value pair.
     */
    public static class ValueHolder {
      @CheckForNull
      public String name;
      @CheckForNull
      public Object value;
      @CheckForNull
      public ValueHolder next;
    }
    /**
     * The head of the ValueHolder list. The first node is a placeholder and is never printed.
     */
    public final ValueHolder head = new ValueHolder();
    /**
     * The last node of the singly linked list; equals head while the list is empty.
     */
    public ValueHolder tail = head;

    public boolean omitNullValues = false;

    public boolean omitEmptyValues = false;

    public final String className;

    /**
     * Empty means a zero-length char sequence, an empty collection or map, an absent Optional, or
     * a zero-length array. Any other type is never empty. value must be non-null, because the
     * array check calls getClass(); toString only calls this after its own null check.
     */
    public static boolean isEmpty(Object value) {
      boolean result = false;  // Assume object is not empty as default
      if (value instanceof CharSequence) {
        result = ((CharSequence) value).length() == 0;
      } else if (value instanceof Collection<?>) {
        result = ((Collection<?>) value).isEmpty();
      } else if (value instanceof Map<?, ?>) {
        result = ((Map<?, ?>) value).isEmpty();
      } else if (value instanceof Optional<?>) {
        result = !((Optional<?>) value).isPresent();
      } else if (value.getClass().isArray()) {
        result = Array.getLength(value) == 0;
      }
      return result;
    }

    /**
     * Adds an unnamed ordinary holder. A null value is kept and later printed as "null" unless
     * omitNullValues is set.
     */
    @ReturnsSelf // Guaranteed to return the same instance!!!
    public final ToStringHelper appendNullableValue(@CheckForNull Object value) {
      appendHolder().value = value;
      return this;
    }

    /**
     * Links the new holder after tail and advances tail, so tail always stays the last node.
     * toString never skips these holders, whatever the omit flags say.
     */
    public final UnconditionalValueHolder appendUnconditionalHolder() {
      UnconditionalValueHolder valueHolder = new UnconditionalValueHolder();
      tail.next = valueHolder;
      tail = valueHolder;
      return valueHolder;
    }

    @ReturnsSelf // Guaranteed to return the same instance!!!
    public final ToStringHelper addUnconditionalValue(Object value) {
      appendUnconditionalHolder().value = value;
      return this;
    }

    /**
     * Links the same way as appendUnconditionalHolder, but with an ordinary holder that toString
     * may skip for a null or empty value.
     */
    public final ValueHolder appendHolder() {
      ValueHolder valueHolder = new ValueHolder();
      tail.next = valueHolder;
      tail = valueHolder;
      return valueHolder;
    }

    @ReturnsSelf // Guaranteed to return the same instance!!!
    public final ToStringHelper appendUnconditionalNamedValue(String name, Object value) {
      UnconditionalValueHolder valueHolder = appendUnconditionalHolder();
      valueHolder.value = value;
      // The holder is linked and its value set before the name is checked. If the check throws, an
      // unnamed entry stays in the list.
      valueHolder.name = Preconditions.checkNotNull(name);
      return this;
    }

    /**
     * Returns a string in the format specified by {@link MoreObjects#toStringHelper(Object)}.
     *
     * After calling this method, you can keep adding more properties to later call toString()
     * again and get a more complete representation of the same object; but properties cannot be
     * removed, so this only allows limited reuse of the helper instance. The helper allows
     * duplicate properties (multiple name/value pairs with the same name).
     */
    @Override
    public String toString() {
      // The flags are read once, so a single rendering uses one setting throughout. Because they
      // are read only here, setting them before or after add calls gives the same result.
      boolean omitNullValuesSnapshot = omitNullValues;
      boolean omitEmptyValuesSnapshot = omitEmptyValues;
      String nextSeparator = "";
      // 32 is only the initial capacity; the builder grows as needed.
      StringBuilder builder = new StringBuilder(32).append(className).append('{');
      // Starts at head.next because head is a placeholder with no name or value.
      for (ValueHolder valueHolder = head.next;
          valueHolder != null;
          valueHolder = valueHolder.next) {
        Object value = valueHolder.value;
        // Unconditional holders fall through and print even when their value is null. Ordinary
        // holders are skipped when null and omitNullValues is set. When non-null, they are skipped
        // only if omitEmptyValues is set and isEmpty holds, so isEmpty never receives null.
        if (valueHolder instanceof UnconditionalValueHolder) {
          // Unconditional values should always be added
        } else if (value == null
            ? omitNullValuesSnapshot
            : omitEmptyValuesSnapshot && isEmpty(value)) {
          continue; // Skip null or empty value
        }

        // The separator is empty before the first printed entry and ", " after it, so skipped
        // entries leave no stray commas.
        builder.append(nextSeparator);
        nextSeparator = ", ";

        // Unnamed values print bare, without "name=".
        if (valueHolder.name != null) {
          builder.append(valueHolder.name).append('=');
        }
        // Wrapping the array in a one-element Object[] lets deepToString format primitive and
        // nested arrays alike; the outer brackets are then cut off. Example: int[]{1, 2} gives
        // "[[1, 2]]", which is appended as "[1, 2]".
        if (value != null && value.getClass().isArray()) {
          Object[] objectArray = {value};
          String arrayString = Arrays.deepToString(objectArray);
          builder.append(arrayString, 1, arrayString.length() - 1);
        } else {
          // StringBuilder.append(Object) writes "null" for a null value.
          builder.append(value);
        }
      }
      return builder.append('}').toString();
    }

    @ReturnsSelf // Guaranteed to return the same instance!!!
    public final ToStringHelper appendNamedValue(String name, @CheckForNull Object value) {
      ValueHolder valueHolder = appendHolder();
      valueHolder.value = value;
      valueHolder.name = Preconditions.checkNotNull(name);
      return this;
    }

    public ToStringHelper(String className) {
      this.className = Preconditions.checkNotNull(className);
    }

    /**
     * Adds an unnamed value to the formatted output. If {@code value} is {@code null}, the string
     * {@code null} is used, unless {@link #omitNullValues()} is called, in which case this value
     * will not be added.
     */
    @ReturnsSelf
    public ToStringHelper addNullableValue(@CheckForNull Object value) {
      return appendNullableValue(value);
    }

    /**
     * Adds a name/value pair to the formatted output in {@code name=value} format. If {@code value}
     * is {@code null}, the string {@code null} is used, unless {@link #omitNullValues()} is called,
     * in which case this name/value pair will not be added.
     */
    @ReturnsSelf
    public ToStringHelper addNamedNullableValue(String name, @CheckForNull Object value) {
      return appendNamedValue(name, value);
    }

    /**
     * Adds a name/value pair to the formatted output in {@code name=value} format.
     */
    @ReturnsSelf
    public ToStringHelper addNamedChar(String name, char value) {
      // Primitives are stored as strings in unconditional holders, so neither omit flag ever drops
      // them. The same holds for the other addNamed and add primitive methods.
      return appendUnconditionalNamedValue(name, String.valueOf(value));
    }

    /**
     * Adds a name/value pair to the formatted output in {@code name=value} format.
     */
    @ReturnsSelf
    public ToStringHelper addNamedInt(String name, int value) {
      return appendUnconditionalNamedValue(name, String.valueOf(value));
    }

    /**
     * Adds a name/value pair to the formatted output in {@code name=value} format.
     */
    @ReturnsSelf
    public ToStringHelper addNamedLong(String name, long value) {
      return appendUnconditionalNamedValue(name, String.valueOf(value));
    }

    /**
     * Adds a name/value pair to the formatted output in {@code name=value} format.
     */
    @ReturnsSelf
    public ToStringHelper addNamedFloat(String name, float value) {
      return appendUnconditionalNamedValue(name, String.valueOf(value));
    }

    /**
     * Adds a name/value pair to the formatted output in {@code name=value} format.
     */
    @ReturnsSelf
    public ToStringHelper addNamedDouble(String name, double value) {
      return appendUnconditionalNamedValue(name, String.valueOf(value));
    }

    /**
     * Adds a name/value pair to the formatted output in {@code name=value} format.
     */
    @ReturnsSelf
    public ToStringHelper addNamedBoolean(String name, boolean value) {
      return appendUnconditionalNamedValue(name, String.valueOf(value));
    }

    /**
     * Adds an unnamed value to the formatted output.
     *
     * <p>It is strongly encouraged to use {@link #addNamedNullableValue(String, Object)} instead
     * and give value a readable name.
     */
    @ReturnsSelf
    public ToStringHelper addChar(char value) {
      // Stored as an unconditional unnamed value, so it is always printed.
      return addUnconditionalValue(String.valueOf(value));
    }

    /**
     * Adds an unnamed value to the formatted output.
     *
     * <p>It is strongly encouraged to use {@link #addNamedNullableValue(String, Object)} instead
     * and give value a readable name.
     */
    @ReturnsSelf
    public ToStringHelper addInt(int value) {
      return addUnconditionalValue(String.valueOf(value));
    }

    /**
     * Adds an unnamed value to the formatted output.
     *
     * <p>It is strongly encouraged to use {@link #addNamedNullableValue(String, Object)} instead
     * and give value a readable name.
     */
    @ReturnsSelf
    public ToStringHelper addLong(long value) {
      return addUnconditionalValue(String.valueOf(value));
    }

    /**
     * Adds an unnamed value to the formatted output.
     *
     * <p>It is strongly encouraged to use {@link #addNamedNullableValue(String, Object)} instead
     * and give value a readable name.
     */
    @ReturnsSelf
    public ToStringHelper addFloat(float value) {
      return addUnconditionalValue(String.valueOf(value));
    }

    /**
     * Adds an unnamed value to the formatted output.
     *
     * <p>It is strongly encouraged to use {@link #addNamedNullableValue(String, Object)} instead
     * and give value a readable name.
     */
    @ReturnsSelf
    public ToStringHelper addDouble(double value) {
      return addUnconditionalValue(String.valueOf(value));
    }

    /**
     * Adds an unnamed value to the formatted output.
     *
     * <p>It is strongly encouraged to use {@link #addNamedNullableValue(String, Object)} instead
     * and give value a readable name.
     */
    @ReturnsSelf
    public ToStringHelper addBoolean(boolean value) {
      return addUnconditionalValue(String.valueOf(value));
    }

    /**
     * Configures the {@link ToStringHelper} so {@link #toString()} will ignore properties with
     * null values. The order of calling this method, relative to the {@code add()}/{@code
     * addNamed()} methods, is not significant.
     */
    @ReturnsSelf // Guaranteed to return the same instance!!!
    public ToStringHelper omitNullValues() {
      omitNullValues = true;
      return this;
    }

    /**
     * A holder whose value is always printed, regardless of the omit settings.
     */
    public static final class UnconditionalValueHolder extends ValueHolder {}
  }

  /**
   * Creates an instance of {@link ToStringHelper}.
   *
   * <p>This is helpful for implementing {@link Object#toString()}. Specification by example:
   *
   * <pre>{@code
   * // Returns "ClassName{}"
   * toStringHelper(this).toString();
   *
   * // Returns "ClassName{x=1}"
   * toStringHelper(this)
   *     .addNamedInt("x", 1)
   *     .toString();
   *
   * // Returns "MyObject{x=1}"
   * toStringHelper("MyObject")
   *     .addNamedInt("x", 1)
   *     .toString();
   *
   * // Returns "ClassName{x=1, y=foo}"
   * toStringHelper(this)
   *     .addNamedInt("x", 1)
   *     .addNamedNullableValue("y", "foo")
   *     .toString();
   *
   * // Returns "ClassName{x=1}"
   * toStringHelper(this)
   *     .omitNullValues()
   *     .addNamedInt("x", 1)
   *     .addNamedNullableValue("y", null)
   *     .toString();
   * }</pre>
   *
   */
    public static ToStringHelper toStringHelper(Object self) {
        // getSimpleName drops the package and any enclosing class name, so a nested Outer.Inner
        // prints as Inner.
        return new ToStringHelper(self.getClass().getSimpleName());
    }

  /**
   * Creates an instance of {@link ToStringHelper} in the same manner as {@link
   * #toStringHelper(Object)}, but using the name of {@code clazz} instead of using an instance's
   * {@link Object#getClass()}.
   *
   */
    public static ToStringHelper toStringHelper(Class<?> clazz) {
        return new ToStringHelper(clazz.getSimpleName());
    }

    /**
     * Creates an instance of {@link ToStringHelper} in the same manner as {@link
     * #toStringHelper(Object)}, but using {@code className} instead of using an instance's {@link
     * Object#getClass()}.
     *
     */
    public static ToStringHelper toStringHelper(String className) {
        return new ToStringHelper(className);
    }
}
