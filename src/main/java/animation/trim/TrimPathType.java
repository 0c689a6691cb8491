/*
 * Maps the integers 1 and 2 to the two trim path modes; fromInt throws IllegalArgumentException
 * for any other value.
 */
package animation.trim;

import com.lanmelor.StringUtils3;

public enum  TrimPathType {
  Simultaneously,
  Individually;

  public static TrimPathType fromInt(int value) {
    switch (value) {
      case 1:
        return Simultaneously;
      case 2:
        return Individually;
      default:
        throw new IllegalArgumentException(StringUtils3.concat("Unknown trim path type ", value));
    }
  }
}
