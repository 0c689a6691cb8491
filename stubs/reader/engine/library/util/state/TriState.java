package reader.engine.library.util.state;

/** Written from its callers. */

public enum TriState {
    B3_UNDEFINED, B3_FALSE, B3_TRUE;
}
