package d_2.dq;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class CENTER {
    public static int ordinal() {
        return 0;
    }

}
