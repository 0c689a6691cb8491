/*
 * Abstract scene that caches values computed by subclasses. measure calls computeResult only when
 * its input is not equal to the previous input. The token, history, media-login, flag, not-bound
 * and retry-count getters call load while needLoad is true. load fills all six fields from the
 * subclass hooks in one pass, so later getters return the stored values.
 */
package com.lanmelor;

public abstract class BaseItem2 extends Scene {

    public String token;

    public Margins lastInput;

    public boolean hasHistory;

    public boolean notBound;

    public boolean flag;

    public boolean mediaLogin;

    public int retryCount;

    /**
     * Starts true so the first getter triggers load; nothing in this class sets it back to true.
     */
    public boolean needLoad = true;

    public int cachedResult;

    public BaseItem2(Scene parent, ParseToken token) {
        // A null token falls back to the parent's parseToken, which requires a non-null parent.
        super(parent, token == null ? parent.parseToken : token);
    }

    // Recomputes only when the input differs from the last one
    @Override
    public final int measure(Margins input) {
        if (!input.equals(this.lastInput)) {
            lastInput = input;
            cachedResult = this.computeResult(input);
        }
        return cachedResult;
    }

    public abstract int computeResult(Margins input);

    public abstract String fetchToken();

    @Override
    public final String getToken() {
        if (needLoad) {
            load();
        }
        return token;
    }

    public abstract boolean computeHasHistory();

    public abstract boolean computeNotBound();

    @Override
    public final boolean isHasHistory() {
        if (needLoad) {
            load();
        }
        return hasHistory;
    }

    public abstract boolean loadFlag();

    @Override
    public final boolean getFlag() {
        if (needLoad) {
            load();
        }
        return flag;
    }

    public abstract boolean loadMediaLogin();

    @Override
    public final boolean isMediaLogin() {
        if (needLoad) {
            load();
        }
        return mediaLogin;
    }

    @Override
    public final boolean isNotBound() {
        if (needLoad) {
            load();
        }
        return notBound;
    }

    public abstract int computeRetryCount();

    @Override
    public final int getRetryCount() {
        if (needLoad) {
            load();
        }
        return retryCount;
    }

    public final void load() {
        token = fetchToken();
        hasHistory = computeHasHistory();
        mediaLogin = loadMediaLogin();
        flag = loadFlag();
        notBound = computeNotBound();
        retryCount = computeRetryCount();
        // Cleared only after all six hooks return, so a hook that throws leaves needLoad true and
        // the next getter runs load again.
        needLoad = false;
    }
}
