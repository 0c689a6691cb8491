/*
 * Stateless static helpers for the reader, grouped by use. Some read the open book and chapter
 * model through ReaderBridge, AppState.currentPresenter and ZLibrary, and return empty or zero
 * values when any link in that chain is missing. Others cover cache directories, network status,
 * thread pools and threads, and a stream copy that stops early through shouldThrottle. The rest
 * are text, array and color helpers.
 */
package com.lanmelor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderLauncherActivity;
import app.ad.model2.ReaderManager;
import lib.core.util.QueueProcessingType;
import lib.core.util.util.LifoBlockingDeque;
import app.reader.presenter.ReaderPresenter;
import app.reader.book.model.state.ReadType;
import app.core.model.model.view.core.AndroidZLibrary;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.json.JSONObject;

public abstract class ChapterUtils {

    /**
     * Treats the book as open only when a current BookInfo and a loaded Book both exist and the
     * key built from the Book equals the stored key. A null key on the built info counts as not
     * open.
     */
    public static boolean isCurrentBookOpen() {
        BookInfo currentBookInfo = ReaderBridge.getInstance().bookInfo;

        BookInfo bookInfo = currentBookInfo;
        if (bookInfo == null)
            return false;
        Book book = ReaderBridge.getInstance().getBook();
        if (book == null)
            return false;
        BookInfo temp = book.createBookInfo();
        if (temp.key == null || !temp.key.equals(bookInfo.key)) {
            return false;
        }
        return true;
    }

    /**
     * @return {@code true} if the task is not cancelled, is paused or finished, and less than 75%
     * has been loaded; {@code false} otherwise
     */
    public static boolean shouldThrottle(DownloadTaskInfo2 task, int currentLen, int totalLen) {
        if (task != null) {
            boolean stopped = task.isCancelled() || (!task.isPaused() && !task.isCompleted());
            // The percentage uses integer math, so 300 of 500 bytes gives 60 and throttles, while
            // 400 of 500 gives 80 and does not.
            return !stopped && currentLen * 100 / totalLen < 75;
        }
        return false;
    }

    /**
     * Picks the first usable cache directory in this order: the external
     * Android/data/<package>/cache folder, then the context cache directory, then a
     * /data/data/<package>/cache/ path built by hand.
     */
    public static File getDiskCacheDir(Context context, boolean preferExternal) {
        File appCacheDir = null;
        String externalStorageState;
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        } catch (IncompatibleClassChangeError e) {
            externalStorageState = "";
        }
        // The external folder is tried only when the caller prefers it, the media is mounted and
        // WRITE_EXTERNAL_STORAGE is granted.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState) && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                ) {
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            File externalCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
            if (!externalCacheDir.exists()) {
                if (!externalCacheDir.mkdirs()) {
                    AppLogger.warn("Unable to create external cache directory");
                } else {
                    try {
                        // A .nomedia file keeps the media scanner from indexing cached images;
                        // failing to create it is only logged and the folder is still used.
                        new File(externalCacheDir, ".nomedia").createNewFile();
                    } catch (IOException e) {
                        AppLogger.log(4, null, "Can't create \".nomedia\" file in application external cache directory");
                    }
                    appCacheDir = externalCacheDir;
                }
            } else {
                appCacheDir = externalCacheDir;
            }
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = StringUtils3.newBuilder("/data/data/").append(context.getPackageName()).append("/cache/").toString();
            AppLogger.warn("Can't define system cache directory! '%s' will be used.", cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * Converts a whole-book progress value into progress within one chapter by subtracting the
     * start progress and dividing by the chapter's share of the book. For example, with 10
     * chapters, pos 0.35 and a start progress of 0.30, the share is 0.1 and the result is 0.5.
     */
    public static float computePageOffset(float pos, int readType) {
        ReaderPresenter presenter = (ReaderPresenter) AppState.currentPresenter;
        if (presenter == null)
            return 0;
        ModelManager modelManager = presenter.getBookController().modelManager;
        if (modelManager == null)
            return 0;
        TextModelList list = modelManager.textModelList;
        if (list == null)
            return 0;
        float bgProgress = modelManager.getProgress(readType, ModelManager.buildPositionKey(0, 0, 0));
        float readProgress;
        int chapterTextLength = modelManager.getChapterTextLength(readType);
        float chapterProgress = pos - bgProgress;
        float chapterPercent = 0.0F;
        // Plain offline books weight a chapter by its text length over the total length. Other
        // books give every chapter an equal share.
        if (modelManager.readType == ReadType.PLAIN_OFFLINE) {
            int totalLength = modelManager.totalTextLength;
            if (totalLength > 0) {
                chapterPercent = chapterTextLength / (float)totalLength;
            }
        } else {
            if (list.chapters.size() > 0) {
                chapterPercent = 1f / (float)list.chapters.size();
            }
        }
        // A zero share, from an empty chapter list or a zero total length, yields 0 rather than a
        // division by zero.
        if (chapterPercent > 0) {
            readProgress = chapterProgress / chapterPercent;
        } else {
            readProgress = 0.0F;
        }
        return readProgress;
    }

    /**
     * readType serves as the chapter index here. A "cid" found in the chapter's JSON extraInfo
     * wins. Otherwise the configRecord name is used, and "" covers an out-of-range index, a
     * missing model or no id at all.
     */
    public static String getPageId(int readType) {
        ReaderPresenter presenter = (ReaderPresenter) AppState.currentPresenter;
        if (presenter != null && presenter.getBookController() != null) {
            ModelManager modelManager = presenter.getBookController().modelManager;
            if (modelManager == null)
                return "";
            TextModelList list = modelManager.textModelList;
            if (list != null) {
                if (readType < 0 || readType >= list.chapters.size())
                    return "";
                Chapter chapter = list.getChapter(readType);
                if (chapter == null) {
                    return "";
                }
                String pageId = chapter.extraInfo;
                if (!TextUtils.isEmpty(pageId)) {
                    try {
                        JSONObject object = new JSONObject(pageId);
                        if (!TextUtils.isEmpty(object.optString("cid"))) {
                            pageId = object.optString("cid");
                            return pageId;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ConfigRecord record = chapter.configRecord;
                if (record != null) {
                    pageId = record.name;
                    return pageId;
                }
            }
        }
        return "";
    }

    public static void logEvent(Context context, String category, String label) {
        BookHelper bookHelper = ReaderManager.getInstance(context).readerCallback;
        if (bookHelper != null) {
            bookHelper.record(category, label);
        }
    }

    /**
     * Builds a fixed pool of part threads, because core size equals max size. LIFO mode uses a
     * deque so the newest task runs first, and any other mode uses a FIFO queue. Threads get
     * layerCount as their priority and the "uil-pool-" name prefix.
     */
    public static Executor createTaskExecutor(int part, int layerCount, QueueProcessingType position) {
        boolean att = position == QueueProcessingType.LIFO;
        BlockingQueue<Runnable> taskQueue =
                att ? new LifoBlockingDeque<Runnable>()
                        : new LinkedBlockingQueue<Runnable>();
        return new ThreadPoolExecutor(part, part, 0L, TimeUnit.MILLISECONDS, taskQueue,
                createThreadFactory(layerCount, "uil-pool-"));
    }

    public static float squareRoot(float value) {
        return (float) Math.sqrt(value);
    }

    public static <T> boolean objectsEqual(T readType, T pos) {
        return readType == null ? pos == null : readType.equals(pos);
    }

    public static ThreadFactory createThreadFactory(int priority, String s) {
        return new NamedThreadFactory(priority, s);
    }

    public static String buildErrorMessage(String error) {
        return ResourceKey.of("errorMessage").add(error).build();
    }

    /**
     * For example, ["a", "b", "c"] with "," gives "a,b,c". A null or empty list gives "", and a
     * null item is appended as "null".
     */
    public static String joinStrings(List<String> list, String separator) {
        if (list == null || list.isEmpty()) {
            return "";
        }

        StringBuilder joinedString = new StringBuilder();
        boolean isFirst = true;
        for (String item : list) {
            if (isFirst) {
                isFirst = false;
            } else {
                joinedString.append(separator);
            }
            joinedString.append(item);
        }
        return joinedString.toString();
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectivityManager = null;
        try {
            // Errors while looking up the connectivity service are only printed, and the method
            // then returns null like a missing service.
            connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Copies the stream in chunks of bufferSize and checks shouldThrottle before the first read
     * and after each write. It returns false when throttling stops the copy early and true after
     * reaching end of stream and flushing. The output stream is never closed here.
     */
    public static boolean copyStream(InputStream is, OutputStream os, DownloadTaskInfo2 task, int bufferSize) throws IOException {
        int current = 0;
        int total = is.available();
        // If available() reports nothing, 500 KB stands in as the expected length, so the
        // percentage math still has a divisor.
        if (total <= 0)
            total = 500 * 1024;
        final byte[] bytes = new byte[bufferSize];
        if (ChapterUtils.shouldThrottle(task, current, total)) {
            return false;
        }
        int count;
        while ((count = is.read(bytes, 0, bufferSize)) != -1) {
            os.write(bytes, 0, count);
            current += count;
            if (ChapterUtils.shouldThrottle(task, current, total)) {
                return false;
            }
        }
        os.flush();
        return true;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean containsIgnoreCase(String cs, String searchCharSequence) {
        // The length check rejects a longer search string before any lowercase copies are made.
        // Both arguments must be non-null.
        return cs.length() >= searchCharSequence.length() &&
                cs.toLowerCase().indexOf(searchCharSequence.toLowerCase()) >= 0;
    }

    public static void closeQuietly(Closeable cl) {
        if (cl != null) {
            try {
                cl.close();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Returns a new array of length b holding the first readType elements of pos. The other slots
     * keep their default value. readType must not exceed either length, or arraycopy throws.
     */
    public static char[] resizeCharArray(char[] pos, int readType, int b) {
        char[] arr = new char[b];
        if (readType > 0) {
            System.arraycopy(pos, 0, arr, 0, readType);
        }
        return arr;
    }

    /**
     * Runs ShowMessageTask on the reader activity's UI thread. Nothing happens if no ZLibrary
     * instance or activity is present.
     */
    public static void postToReaderUi(String task) {
        ZLibrary library = ZLibrary.Instance();
        if (library == null)
            return;
        ReaderLauncherActivity activity = ((AndroidZLibrary) library).getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new ShowMessageTask(activity, task));
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        NetworkInfo networkInfo = getNetworkInfo(context.getApplicationContext());
        return networkInfo != null && networkInfo.isAvailable();
    }

    public static String[] resizeStringArray(String[] pos, int readType, int b) {
        String[] arr = new String[b];
        if (readType > 0)
            System.arraycopy(pos, 0, arr, 0, readType);
        return arr;
    }

    /**
     * Averages each ARGB channel over at most the top-left 7×7 pixels. A 100×3 bitmap samples 7×3
     * = 21 pixels. Each channel is summed while still shifted in place, then divided and shifted
     * down to 0–255.
     */
    public static ArgbColor computeAverageColor(Bitmap bitmap) {
        int width = Math.min(bitmap.getWidth(), 7);
        int height = Math.min(bitmap.getHeight(), 7);

        long a = 0, r = 0, g = 0, b = 0, pixel = 0;
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                pixel = bitmap.getPixel(i, j);
                a += pixel & 0xff000000L;
                r += pixel & 0x00ff0000;
                g += pixel & 0x0000ff00;
                b += pixel & 0x000000ff;
            }
        }
        a /= width * height;
        r /= width * height;
        g /= width * height;
        b /= width * height;
        return new ArgbColor(
                (int)((a >> 24) & 0xff),
                (int)((r >> 16) & 0xff),
                (int)((g >> 8) & 0xff),
                (int)(b & 0xff)
        );
    }

    /**
     * Names the thread with the "BDSB_Reader_" prefix and sets the highest priority, but does not
     * start it.
     */
    public static Thread createNamedThread(Runnable target, String name) {
        if (TextUtils.isEmpty(name)) {
            throw new RuntimeException("thread name should not be empty");
        }
        Thread thread = new Thread(target, StringUtils3.concat("BDSB_Reader_", name));
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }

    public static File getCacheDirectory(Context context) {
        return getDiskCacheDir(context, true);
    }

    public static void showToast(Context context, String message) {
        // The message is wrapped through buildErrorMessage, so every toast shown here uses the
        // error-message format.
        Toast.makeText(context, ChapterUtils.buildErrorMessage(message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns 0 when there is no connected network, 1 for Wi-Fi and 2 for any other connected
     * type.
     */
    public static int getNetworkTypeCode(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context.getApplicationContext());
        if (networkInfo == null || !networkInfo.isConnected()) {
            return 0;
        }
        int type = networkInfo.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        return 2;
    }

    public static int toArgbInt(ArgbColor readType) {
        return Color.argb(readType.alpha, readType.red, readType.green, readType.blue);
    }

    /**
     * Uses the landscape limit only when the reader orientation option is "landscape". Otherwise,
     * including when no ZLibrary exists, it uses the portrait limit. For example, "Hi there" with
     * limit 3 is cut to "Hi ", trimmed and returned as "Hi…".
     */
    public static String truncateText(String text, int limitPortrait, int limitLandscape) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int limit = 0;
        ZLibrary instance = ZLibrary.Instance();
        String orientation = null;
        if (instance != null) {
            orientation = instance.getOrientationOption().getValue();
        }
        if ("landscape".equals(orientation)) {
            limit = limitLandscape;
        } else {
            limit = limitPortrait;
        }
        if (text.length() > limit) {
            text = text.substring(0, limit);
            return text.trim() + "\u2026";
        }
        return text;
    }

    /**
     * Searches findIn from offset up to offset + maxIndex for the pattern, starting fromPosition
     * chars past offset. It returns the match index relative to offset, or -1. For example, in
     * "abcabd" with offset 0 and maxIndex 6, "abd" fails at 0 on 'c' and matches at 3.
     */
    public static int indexOfPattern(char[] findIn, int offset, int maxIndex, CaseFoldedText pattern, int fromPosition) {
        int pos = Math.max(0, fromPosition);
        char[] fragment = pattern.foldedChars;
        int length = fragment.length;
        // maximum is the last start position that still leaves room for the whole pattern, so the
        // inner loops never read past the range.
        int maximum = offset + maxIndex - length;

        // In ignore-case mode each char may equal either the foldedChars entry or the upperChars
        // entry at the same index.
        if (pattern.ignoreCase) {
            final char[] fragmentLowerCase = pattern.upperChars;
            final char firstChar = fragment[0];
            final char firstCharLowerCase = fragmentLowerCase[0];
            for (pos += offset; pos <= maximum; ++pos) {
                if (findIn[pos] != firstChar && findIn[pos] != firstCharLowerCase) {
                    continue;
                }
                int index = 1;
                int pos1 = pos + 1;
                for (; index < length; ++index, ++pos1) {
                    if (fragment[index] != findIn[pos1] &&
                            fragmentLowerCase[index] != findIn[pos1]) {
                        break;
                    }
                }
                if (index >= length) {
                    return pos - offset;
                }
            }
        } else {
            final char firstChar = fragment[0];
            for (pos += offset; pos <= maximum; ++pos) {
                if (findIn[pos] != firstChar) {
                    continue;
                }
                int index = 1;
                int pos1 = pos + 1;
                for (; index < length && fragment[index] == findIn[pos1]; ++index, ++pos1) {
                }
                if (index >= length) {
                    return pos - offset;
                }
            }
        }

        return -1;
    }
}
