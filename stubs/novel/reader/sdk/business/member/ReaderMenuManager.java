package novel.reader.sdk.business.member;

/** Written from its callers. */

public class ReaderMenuManager {
    public static ReaderMenuManager getInstance(android.content.Context arg0) {
        return null;
    }

    public static void showOfflineGuide(String arg0) {
    }

}
