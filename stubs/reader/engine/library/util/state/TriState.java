package reader.engine.library.util.state;

/** Written from its callers. */

public enum TriState {
    B3_UNDEFINED, B3_TRUE;
    public static reader.engine.library.util.state.TriState B3_FALSE;
}
