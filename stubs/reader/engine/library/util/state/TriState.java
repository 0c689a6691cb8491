package reader.engine.library.util.state;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum TriState {
    B3_FALSE, B3_TRUE, B3_UNDEFINED;
}
