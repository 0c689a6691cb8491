package novel.reader.sdk.business.member;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ReaderMenuManager {
    public static ReaderMenuManager getInstance(android.content.Context arg0) {
        return null;
    }

    public static void showOfflineGuide(String arg0) {
    }

}
