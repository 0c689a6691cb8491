/*
 * Static helpers for a reader screen: searching and re-parenting views, showing and hiding the
 * soft keyboard, converting between hex text and bytes, building storage paths, formatting times,
 * debouncing clicks, and sending broadcasts and stats events. The methods do not call each other,
 * except that hexToBytes decodes each character through hexDigit. The only state they share is the
 * three static fields: the last accepted click time, a text color found in a view tree, and a date
 * formatter created on first use.
 */
package com.lanmelor;

import android.content.Context;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class AppUtils2 implements AdCallbackBase {
    /**
     * Time in milliseconds of the last click that isFastClick accepted; it starts at 0, so the
     * first call is never reported as fast.
     */
    public static long lastClickTime = 0L;
    /**
     * Stays null until findSampleTextColor finds a matching TextView, then holds that view's
     * default text color.
     */
    public static Integer sampleTextColor = null;
    /**
     * Created on the first formatTime call with the locale of that moment, and reused after that;
     * formatTime's synchronized modifier guards both the creation and format.
     */
    public static SimpleDateFormat dateFormat;

    static {
        // Loading this class assigns the reader provider. The first use of any helper here
        // therefore installs a ReaderProviderImpl on ReaderUtility.
        ReaderUtility.paramProvider = new ReaderProviderImpl();
    }

    public static void ignoreView(View view) {
    }

    public static void ignoreCallback(ReaderCallback callback) {
    }

    /**
     * Character.digit with radix 16 accepts 0-9, a-f and A-F and returns -1 for anything else; for
     * example 'b' gives 11. The index is used only in the exception message.
     */
    public static int hexDigit(char ch, int i) {
        int digit = Character.digit(ch, 16);
        if (digit != -1) {
            return digit;
        }
        throw new RuntimeException("Illegal hexadecimal character " + ch + " at index " + i);
    }

    public static String getOfflineDataPath() {
        try {
            // Any exception while reading the external storage directory falls back to the fixed
            // relative name below.
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/baidu/searchbox/Books" + File.separator + "offlinedata";
        } catch (Exception e) {
            e.printStackTrace();
            return "BaiduBox";
        }
    }

    // Searches the view tree for the sample text view and remembers its default text color
    public static boolean findSampleTextColor(ViewGroup viewGroup) {
        // Searches depth first and stops at the first TextView whose text exactly equals the
        // marker, so later matches are never seen. A true result from a nested group is returned
        // straight up through every level.
        if (viewGroup == null) {
            return false;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if ("SOME_SAMPLE_TEXT".equals(textView.getText().toString())) {
                    sampleTextColor = Integer.valueOf(textView.getTextColors().getDefaultColor());
                    return true;
                }
            } else if (childAt instanceof ViewGroup) {
                if (findSampleTextColor((ViewGroup) childAt)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Decodes a hex character array; returns null on odd length or illegal characters
    public static byte[] hexToBytes(char[] chars) {
        int length = chars.length;
        // An odd count cannot form whole bytes. Debug builds throw here, and other builds return
        // null.
        if ((length & 1) != 0) {
            if (AppEnvironment.isDebug) {
                throw new RuntimeException("Odd number of characters.");
            }
            return null;
        }
        byte[] bytes = new byte[(length >> 1)];
        int i = 0;
        int byteIndex = 0;
        while (i < length) {
            try {
                // The high nibble is shifted left by 4 and combined with the low one, for example
                // "1f" gives 1<<4 | 15 = 31. Because length is even, i + 1 is always in range.
                int value = (hexDigit(chars[i], i) << 4) | hexDigit(chars[i + 1], i + 1);
                i += 2;
                bytes[byteIndex] = (byte) (value & 255);
                byteIndex++;
            } catch (RuntimeException e) {
                // hexDigit's exception for an illegal character ends up here. Both branches return
                // null, and debug builds also print the stack trace instead of throwing.
                if (!AppEnvironment.isDebug) {
                    return null;
                }
                e.printStackTrace();
                return null;
            }
        }
        return bytes;
    }

    public static JSONObject newJsonObject() {
        return new JSONObject();
    }

    /**
     * Returns null for a null context. Otherwise it returns a clone of the context's inflater, so
     * views it inflates pick up the night or light style, while the original inflater is
     * unchanged.
     */
    public static LayoutInflater getThemedInflater(Context context, boolean night) {
        if (context == null) {
            return null;
        }
        int theme = night ? com.example.novelaarmerge.R.style.bdreader_fast_scroll_thumb_night
                : com.example.novelaarmerge.R.style.bdreader_fast_scroll_thumb_light;
        return LayoutInflater.from(context).cloneInContext(new ContextThemeWrapper(context, theme));
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // Null or empty input gives null, not an empty string.
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 stops negative bytes from sign-extending, so (byte) -1 becomes
            // "ff". Single digits get a leading zero, so 10 becomes "0a". The output is lowercase.
            String hexString = Integer.toHexString(bytes[i] & 255);
            if (hexString.length() < 2) {
                sb.append(0);
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    public static void reparentView(ViewGroup viewGroup, View view) {
        // Android's addView throws if the child still has a parent, so the view is detached from
        // its current ViewGroup first.
        ViewParent parent = view.getParent();
        if (parent != null && (parent instanceof ViewGroup)) {
            ((ViewGroup) parent).removeView(view);
        }
        viewGroup.addView(view);
    }

    /**
     * The view is removed before the insert, so if it already sits in viewGroup at an earlier
     * position, the indices after it shift down by one before index i is applied.
     */
    public static void reparentViewAt(ViewGroup viewGroup, View view, int i) {
        ViewParent parent = view.getParent();
        if (parent != null && (parent instanceof ViewGroup)) {
            ((ViewGroup) parent).removeView(view);
        }
        viewGroup.addView(view, i);
    }

    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        // Uses the view's own context and window token; "input_method" is the key for the input
        // method service.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean showSoftInput(Context context, View view) {
        if (view == null) {
            return false;
        }
        // Returns whether the input method manager accepted the request, and false for a null view
        // or when no manager is available.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
        if (inputMethodManager != null) {
            return inputMethodManager.showSoftInput(view, 0);
        }
        return false;
    }

    public static synchronized String formatTime(long time) {
        // A time of 0 is treated as unset and gives an empty string. Other values print month,
        // day, hour and minute with no year, for example "03-07 14:05".
        if (0 == time) {
            return "";
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        }
        return dateFormat.format(new Date(time));
    }

    public static String getDownloadsPath() {
        return StringUtils3.concat(new StringBuilder().append(AppEnvironment.getStorageDir()), File.separator, "downloads");
    }

    public static String getBasePath(String str) {
        // A null name is replaced with an empty one, so the result is the storage directory
        // followed by a trailing separator.
        if (str == null) {
            str = "";
        }
        return StringUtils3.concat(new StringBuilder().append(AppEnvironment.getStorageDir()), File.separator, str);
    }

    public static String getBaiduBoxDownloadsPath() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            String str = File.separator;
            return sb.toString() + str + "BaiduBox" + str + "downloads";
        } catch (Exception e) {
            e.printStackTrace();
            return "BaiduBox";
        }
    }

    // True when called again within the given interval since the last recorded call
    public static boolean isFastClick(long interval) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - lastClickTime;
        // Any gap of at least interval, or one of zero or less (same millisecond or a clock moved
        // back), is accepted and recorded. Fast calls do not move lastClickTime: with interval 500
        // and an accepted click at 1000, a call at 1300 is fast, and a call at 1600 is accepted
        // again.
        if (0 >= elapsed || elapsed >= interval) {
            lastClickTime = currentTimeMillis;
            return false;
        }
        return true;
    }

    public static String getExternalStoragePath(String str) {
        String empty = "";
        if (str == null) {
            str = "";
        }
        String path;
        // Without the storage permission the path stays null and the method returns an empty
        // string.
        if (NovelFileUtils.isStorageGranted()) {
            path = Environment.getExternalStorageDirectory().getPath();
        } else {
            path = null;
        }
        if (path != null) {
            return StringUtils3.concat(StringUtils3.builderOf(path), File.separator, str);
        }
        return empty;
    }

    public static String getExternalDownloadsPath() {
        // Points into the app's own external files area under "downloads", not into shared
        // storage.
        return AppEnvironment.getContext().getExternalFilesDir("downloads").getPath();
    }

    /** Sends the app-local broadcast action with the JSON text as its "data" extra. */
    public static void sendBroadcast(Context context, String action, String data) {
        android.content.Intent intent = new android.content.Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("data", data);
        context.sendBroadcast(intent);
    }

    public static void reportEvent(Context context, String key, String value) {
        // Forwards the key and value to NovelStats unchanged.
        NovelStats.onEvent(context, key, value);
    }
}
