package com.lanmelor;

/**
 * Static helpers shared across the app.
 */
public final class BlurUtils {
    private BlurUtils() {
    }

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Blends two ARGB colours channel by channel; fraction 0 gives start, 1 gives end.
     */
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        int a = (int) (((startColor >> 24) & 0xff) + fraction * (((endColor >> 24) & 0xff) - ((startColor >> 24) & 0xff)));
        int r = (int) (((startColor >> 16) & 0xff) + fraction * (((endColor >> 16) & 0xff) - ((startColor >> 16) & 0xff)));
        int g = (int) (((startColor >> 8) & 0xff) + fraction * (((endColor >> 8) & 0xff) - ((startColor >> 8) & 0xff)));
        int b = (int) ((startColor & 0xff) + fraction * ((endColor & 0xff) - (startColor & 0xff)));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * The story download a login-gated download list left pending starts (and the reader's add to
     * shelf): its book becomes the one book downloading and goes on the shelf as a download record
     * of the given type (1, or 2 for a saveContent other than "1"), as addToShelf adds one.
     */
    public static void recordDownload(app.ad.model2.BookInfo info, int saveType) {
        ad.ad.download.core.model.ad.state.DownloadState.currentGid = info.gid;
        OnlineBookInfo book = new OnlineBookInfo();
        // the broadcast's book names its gid; a reader book its bookId (as toBookInfo reads it)
        book.id = NovelUtility.parseLongSafe(android.text.TextUtils.isEmpty(info.gid) ? info.bookId : info.gid);
        book.type = saveType;
        book.novelName = (String) info.fileName; // the broadcast's "filename": the book's name, as the shelf sends it
        app.novel.bookshelf.NovelBookShelfManager.getInstance(AppEnvironment.getContext()).addDownload(book, true);
    }

    /**
     * The book detail page's add to shelf: the book goes on the shelf as a record of the given
     * type (2 for a book the detail page opened with an extra other than "1", else 1); its name
     * holds the detail's gid, as NovelShelfAddListener2 fills it.
     */
    public static void addToShelf(app.ad.model2.BookInfo book, int type) {
        OnlineBookInfo info = new OnlineBookInfo();
        info.id = NovelUtility.parseLongSafe(book.name);
        info.type = type;
        app.novel.bookshelf.NovelBookShelfManager.getInstance(AppEnvironment.getContext()).addDownload(info, true);
    }

    /** A shelf record's id as the shelf sync sends it: SyncShelfTask puts it in gids. */
    public static String getNameForId(long id) {
        return String.valueOf(id);
    }

    /** Preload state by book gid; 1 once the download list opened from the reader settings preloaded it. */
    public static final java.util.HashMap<String, Integer> preloadStates = new java.util.HashMap<>();

    /** The last comments reply per chapter id (see CommentsListRequest). */
    public static java.util.HashMap<String, CommentsResult> commentsResults;

    /** Set by the reader once the chapter-turn count reaches the interaction config's interval. */
    public static boolean blurEnabled;

    /** The interaction config in force; null until one is loaded. */
    public static BlurConfig blurConfig;

    /** Whether the TTS page shows its blurred cover background (set when a TTS record opens). */
    public static boolean blurBackground;

    /** The TTS page's view listener; cleared when the page's view detaches. */
    public static Object listener;

    public static void setBlur(boolean blur) {
        blurBackground = blur;
    }

    /** A book id is valid when it reads as a positive number. */
    public static boolean isValidBookId(Object bookId) {
        if (bookId == null) {
            return false;
        }
        try {
            return Long.parseLong(String.valueOf(bookId)) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isBlurEnabled() {
        return blurEnabled;
    }

    public static BlurConfig getBlurConfig() {
        return blurConfig;
    }

    /** Drops the cached comments replies. */
    public static void clearBlurCache() {
        if (commentsResults != null) {
            commentsResults.clear();
        }
    }

    public static void clearCache() {
        clearBlurCache();
    }

    public static boolean isPreloaded(app.ad.model2.BookInfo info) {
        return info != null && Integer.valueOf(1).equals(preloadStates.get(info.gid));
    }

    public static void setPreloadState(app.ad.model2.BookInfo info, int state) {
        if (info != null) {
            preloadStates.put(info.gid, state);
        }
    }

    /**
     * Blurs the bitmap with three box-blur passes of the given radius in each direction (close to
     * a gaussian). With canReuseInBitmap a mutable input is blurred in place, else a copy is.
     */
    public static android.graphics.Bitmap blur(android.graphics.Bitmap source, int radius, boolean canReuseInBitmap) {
        android.graphics.Bitmap bitmap = canReuseInBitmap && source.isMutable()
                ? source : source.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        if (radius < 1 || bitmap == null) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, w, h, radius, true);
            boxBlur(temp, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One box-blur pass along rows (horizontal) or columns, edges clamped. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * w : line;
            long a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = in[base + Math.min(Math.max(k, 0), len - 1) * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (int) (a / window) << 24 | (int) (r / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int add = in[base + Math.min(i + radius + 1, len - 1) * step];
                int drop = in[base + Math.max(i - radius, 0) * step];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                b += (add & 0xff) - (drop & 0xff);
            }
        }
    }
}
