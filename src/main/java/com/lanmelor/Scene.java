package com.lanmelor;

/**
 * Written from its callers: a style of laid-out text, with the style it derives from and the
 * hyperlink (ParseToken) the text lies in.
 */
public abstract class Scene {
    public final Scene parent;
    public final ParseToken parseToken;

    public Scene(Scene parent, ParseToken parseToken) {
        this.parent = parent;
        this.parseToken = parseToken;
    }

    public abstract int measure(Margins input);

    public abstract String getToken();

    public abstract boolean isHasHistory();

    public abstract boolean getFlag();

    public abstract boolean isMediaLogin();

    public abstract boolean isNotBound();

    public abstract int getRetryCount();
}
