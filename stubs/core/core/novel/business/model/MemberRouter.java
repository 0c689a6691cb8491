package core.core.novel.business.model;

/**
 * Stand-in for outside code that no registry serves: the membership page router. Membership is a
 * billing service, so there is no member page to open here: open() does nothing.
 */

public class MemberRouter {
    public final android.content.Context context;

    public MemberRouter(android.content.Context context) {
        this.context = context;
    }

    public static MemberRouter with(android.content.Context context) {
        return new MemberRouter(context);
    }

    /** Opens the member page for the given source; the stand-in has none. */
    public void open(String source) {
    }
}
