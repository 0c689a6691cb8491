package d_2.dq;

/** Written from its callers. */

public class CENTER {
    public static int ordinal() {
        return 0;
    }

}
