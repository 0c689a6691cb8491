/*
 * Maps the integer codes 1 and 2 onto the two trim path types.
 */
package novel.animation.trim;

import com.lanmelor.StringUtils3;

public enum TrimPathType {
    SIMULTANEOUSLY,
    INDIVIDUALLY;

    public static TrimPathType fromValue(int value) {
        switch (value) {
            case 1:
                return SIMULTANEOUSLY;
            case 2:
                return INDIVIDUALLY;
            default:
                // Any other code, such as 0 or 3, throws instead of falling back to a default.
                throw new IllegalArgumentException(StringUtils3.concat("Unknown trim path type ", value));
        }
    }
}
