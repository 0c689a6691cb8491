package org.geometerplus.android.fbreader;

/**
 * Stand-in for the text engine's inner part of its reader activity that the engine's own pieces
 * take (LegalNoticeFetchTask): it holds the reader it belongs to.
 */
public class FBReader$a {
    public final FBReader this$0;

    public FBReader$a(FBReader reader) {
        this$0 = reader;
    }
}
