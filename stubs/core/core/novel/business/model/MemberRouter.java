package core.core.novel.business.model;

/** Written from its callers. */

public class MemberRouter {
}
