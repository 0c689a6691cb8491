/*
 * Collects static helpers for the novel reader: a streaming JSON reader for animation transforms
 * and keyframes, bookshelf grouping that joins stored group entries with the user's books, stat
 * reporting that builds JSON events and hands them to a shared encoder and its listener, ad view
 * building with ad style mapping, and assorted window, text and color utilities. The keyframe
 * readers feed one another: parseLayer and parsePosition call the typed parse methods, which all
 * go through parseKeyframeValues and finish by linking frames in setEndFrames. Mutable shared
 * state lives in static fields: click timestamps for the two debounce checks, and service
 * singletons created lazily by synchronized getters. Each helper that sends a stat ends with the
 * same encode-then-notify step, so an event is dropped when no listener is set.
 */
package com.lanmelor;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfCreateGroupActivity;
import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupActivity;
import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupEditActivity;
import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupSelectActivity;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerSignView;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerTitleView;
import com.baidu.searchbox.novel.common.ui.bdview.customs.view.BadgeView;
import com.airbnb.lottie.LottieAnimationView;
import com.baidu.searchbox.novel.common.ui.bdview.novelmenu.BaseMenuView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;
import com.example.novelaarmerge.R;

import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;
import app.ad.view.inner.AdInnerSmallView;
import app.ad.view.inner.AdInnerThreeDownloadView;
import app.ad.view.inner.AdInnerThreeView;
import novel.lib.core.ad.view.inner.widget.BaseAdInnerView;
import app.ad.view.inner.ContainerAdView;
import app.ad.view.inner.DetailAdView;
import app.ad.view.inner.DownloadAdView;
import novel.lib.core.download.state.action.DownloadAction;
import app.ad.model.AdResponse;
import base.base.reader.setting.ReaderConfig;
import app.ad.model2.ReaderManager;
import app.receiver.JsBroadcastReceiver;
import support.local.broadcast.content.LocalBroadcast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the class serves as a namespace of helpers rather than a type to
 * extend or create.
 */
public abstract class StatsReporter2 {

    // Singleton instances
    public static volatile AdSessionProvider sAdSessionProvider;
    public static volatile BrowserBridge sBrowserBridge;
    public static volatile ItemActionHandler sItemActionHandler;

    public static String sCachedName;

    /**
     * Time in milliseconds of the last call isRapidRepeat let through; calls it rejects as repeats
     * leave this value as it is.
     */
    public static long lastClickTime;
    /**
     * Same role for isDoubleClick, kept apart from lastClickTime so the two checks never reset
     * each other's window.
     */
    public static long lastDoubleClickTime;

    public static Context appContext;

    /**
     * Reads an animation layer's transform into a ChainPolicy. Known keys fill their slots and
     * every other key is skipped whole, so unknown properties never break the stream. When it
     * returns, anchor, scale and opacity always hold a value, while position, rotation and the
     * start and end opacities stay null if their keys were absent.
     */
    public static ChainPolicy parseLayer(JsonReader reader, Composition3 composition) throws IOException {
        FloatKeyframeAnimation3 rotation = null;
        FloatKeyframeAnimation3 endOpacity = null;
        ScaleKeyframesValue scale = null;
        AnimatablePointValue2<PointF, PointF> position = null;
        FloatKeyframeAnimation3 startOpacity = null;
        IntKeyframesValue opacity = null;

        // The transform may come as its own object or with the reader already inside one; the flag
        // records which, so endObject at the end runs only when this method opened the object.
        boolean isObject = reader.peek() == JsonToken.BEGIN_OBJECT;
        if (isObject) {
            reader.beginObject();
        }

        PathKeyframesValue anchor = null;

        while (reader.hasNext()) {
            String token = reader.nextName();
            switch (token) {
                case "a":
                    // Anchor point
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "k":
                                anchor = parsePointKeyframes(reader, composition);
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case "p":
                    position = parsePosition(reader, composition);
                    break;
                case "s":
                    scale = new ScaleKeyframesValue(parseKeyframeValues(reader, composition, 1f, PointJsonReader.INSTANCE));
                    break;
                // rz and r write the same rotation slot, so if both appear the one later in the
                // JSON wins.
                case "rz":
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // falls through: a 3D rotation is read as a plain rotation
                case "r":
                    rotation = parseFloatKeyframes(reader, composition, /* isDp */ false);
                    break;
                case "o":
                    opacity = parseOpacity(reader, composition);
                    break;
                case "so":
                    startOpacity = parseFloatKeyframes(reader, composition, /* isDp */ false);
                    break;
                case "eo":
                    endOpacity = parseFloatKeyframes(reader, composition, /* isDp */ false);
                    break;
                default:
                    reader.skipValue();
            }
        }

        if (isObject) {
            reader.endObject();
        }

        // A missing anchor is logged and replaced by an empty value; scale falls back to a factor
        // of 1 by 1 and opacity to an empty value, so callers need not null-check these three.
        if (anchor == null) {
            Log.w("LOTTIE", "Layer has no transform property. You may be using an unsupported "
                    + "layer type such as a camera.");
            anchor = new PathKeyframesValue();
        }
        if (scale == null) {
            scale = new ScaleKeyframesValue(new Dimension2F(1f, 1f));
        }
        if (opacity == null) {
            opacity = new IntKeyframesValue();
        }
        return new ChainPolicy(anchor, position, scale, rotation, opacity, startOpacity, endOpacity);
    }

    /**
     * Gradient stops are read with a parser sized to the given number of color points, and no
     * scale is applied to them.
     */
    public static GradientColorValue parseGradientColor(JsonReader reader, Composition3 composition, int points)
            throws IOException {
        return new GradientColorValue(parseKeyframeValues(reader, composition, 1.0F, new GradientStopsParser(points)));
    }

    /**
     * Path points take the default scale from FloatParserFactory, the same one parsePosition uses
     * for its x and y values.
     */
    public static PathPointValue parsePathPoint(JsonReader reader, Composition3 composition) throws IOException {
        return new PathPointValue(parseKeyframeValues(reader, composition, FloatParserFactory.getDefaultScale(), PointValueParser.INSTANCE));
    }

    /**
     * Opacity values are read as integers with a scale of 1, so they keep the numbers written in
     * the JSON.
     */
    public static IntKeyframesValue parseOpacity(JsonReader reader, Composition3 composition) throws IOException {
        return new IntKeyframesValue(parseKeyframeValues(reader, composition, 1.0F, IntValueParser.INSTANCE));
    }

    public static ShapeKeyframesValue parseShape(JsonReader reader, Composition3 composition) throws IOException {
        return new ShapeKeyframesValue(parseKeyframeValues(reader, composition, FloatParserFactory.getDefaultScale(),
                ShapeDataParser2.instance));
    }

    public static ColorKeyframesValue parseColor(JsonReader reader, Composition3 composition) throws IOException {
        return new ColorKeyframesValue(parseKeyframeValues(reader, composition, 1.0F, ColorParser2.INSTANCE));
    }

    /**
     * isDp picks the multiplier: the default scale for positional values, 1 for unitless ones;
     * parseLayer passes false for rotation and both opacities.
     */
    public static FloatKeyframeAnimation3 parseFloatKeyframes(JsonReader reader, Composition3 composition, boolean isDp)
            throws IOException {
        return new FloatKeyframeAnimation3(parseKeyframeValues(reader, composition,
                isDp ? FloatParserFactory.getDefaultScale() : 1.0F, FloatParser.INSTANCE));
    }

    /**
     * Reads an animated or static point value. A JSON array is taken as a list of keyframes and
     * each becomes a PathKeyframeEntry; any other token is read as one fixed point wrapped in a
     * single keyframe.
     */
    public static PathKeyframesValue parsePointKeyframes(JsonReader reader, Composition3 composition) throws IOException {
        List keyframes = new ArrayList<>();
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                boolean isObject = reader.peek() == JsonToken.BEGIN_OBJECT;
                // An element that starts an object is an animated keyframe; the flag tells
                // KeyframeReader which form to expect.
                Keyframe2<PointF> keyframe = KeyframeReader.parse(reader, composition, FloatParserFactory.getDefaultScale(),
                        PointValueParser.INSTANCE, isObject);
                // Each keyframe is bound to the composition, and end frames are linked only after
                // the whole array is read, since each one needs the start frame of the one after
                // it.
                keyframes.add(new PathKeyframeEntry(composition, keyframe));
            }
            reader.endArray();
            setEndFrames(keyframes);
        } else {
            // A lone point has no timing, so it is read directly with the default scale and no
            // frame linking is needed.
            keyframes.add(new Keyframe2<>(parsePoint(reader, FloatParserFactory.getDefaultScale())));
        }
        return new PathKeyframesValue(keyframes);
    }

    /**
     * Reads a position either as one combined point value under k or as separate x and y number
     * values. A string in x or y is an expression: it is skipped and a single warning is added
     * after the object closes.
     */
    public static AnimatablePointValue2<PointF, PointF> parsePosition(JsonReader reader, Composition3 composition)
            throws IOException {
        reader.beginObject();
        PathKeyframesValue pathValue = null;
        boolean hasExpressions = false;
        FloatKeyframeAnimation3 xValue = null;
        FloatKeyframeAnimation3 yValue = null;
        // The loop runs until the end token rather than on hasNext, and the object is then closed
        // here, so the reader is left just after the position object.
        while (reader.peek() != JsonToken.END_OBJECT) {
            switch (reader.nextName()) {
                case "k":
                    pathValue = parsePointKeyframes(reader, composition);
                    break;
                case "x":
                    if (reader.peek() == JsonToken.STRING) {
                        reader.skipValue();
                        hasExpressions = true;
                    } else {
                        xValue = parseFloatKeyframes(reader, composition, true);
                    }
                    break;
                case "y":
                    if (reader.peek() == JsonToken.STRING) {
                        reader.skipValue();
                        hasExpressions = true;
                    } else {
                        yValue = parseFloatKeyframes(reader, composition, true);
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (hasExpressions) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        // A combined k value takes precedence over anything read from x or y; without it the split
        // value is built from whatever x and y gave, so an axis given only as an expression, or
        // not given, stays null.
        if (pathValue != null) {
            return pathValue;
        }
        return new SplitPointValue(xValue, yValue);
    }

    /**
     * Reads one point in any of three layouts and multiplies both coordinates by scale; for
     * example [10, 20] with scale 2 gives (20, 40). Any other starting token throws
     * IllegalArgumentException naming that token.
     */
    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        switch (reader.peek()) {
            // Here the caller has already opened the enclosing array, so this reads the first two
            // numbers, skips any further ones, and leaves the closing bracket to the caller.
            case NUMBER: {
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return new PointF(x * scale, y * scale);
            }
            // The point is its own array: extra numbers after x and y are skipped and the array is
            // closed here.
            case BEGIN_ARRAY: {
                reader.beginArray();
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                while (reader.peek() != JsonToken.END_ARRAY) {
                    reader.skipValue();
                }
                reader.endArray();
                return new PointF(x * scale, y * scale);
            }
            // An object form reads x and y by name in any order; a missing coordinate stays 0 and
            // other keys are skipped.
            case BEGIN_OBJECT: {
                reader.beginObject();
                float x = 0.0F;
                float y = 0.0F;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals("y")) {
                        y = valueFromObject(reader);
                    } else if (name.equals("x")) {
                        x = valueFromObject(reader);
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                return new PointF(x * scale, y * scale);
            }
            default:
                throw new IllegalArgumentException(StringUtils3.builder("Unknown point starts with ")
                        .append(reader.peek()).toString());
        }
    }

    /**
     * Reads an array of point arrays, such as [[1,2],[3,4]], into a list with each point scaled.
     * It opens each inner array itself so parsePoint meets a number first; the loop stops at the
     * first element that is not an array.
     */
    public static List<PointF> parsePoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        while (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    /**
     * Accepts a plain number or an array whose first number is used and the rest skipped; for
     * example [5, 9] gives 5. Any other token throws IllegalArgumentException.
     */
    public static float valueFromObject(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            case BEGIN_ARRAY: {
                reader.beginArray();
                float value = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            }
            default:
                throw new IllegalArgumentException(StringUtils3.concat("Unknown value for token of type ", token));
        }
    }

    /**
     * Reads a color array of components from 0 to 1 and scales each to 0 to 255, cutting off the
     * fraction; 0.5 gives 127 because 127.5 is truncated. A fourth or later component is skipped
     * and the result is always fully opaque.
     */
    public static int jsonToColor(JsonReader reader) throws IOException {
        reader.beginArray();
        int red = (int) (reader.nextDouble() * 255.0);
        int green = (int) (reader.nextDouble() * 255.0);
        int blue = (int) (reader.nextDouble() * 255.0);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, red, green, blue);
    }

    /**
     * Reads the keyframes stored under k in a property object, using valueParser for each value
     * and scale for numeric ones. A string in place of the object is an expression: a warning is
     * added and the empty list is returned without consuming the string.
     */
    public static <T> List<Keyframe2<T>> parseKeyframeValues(JsonReader reader, Composition3 composition,
            float scale, JsonValueParser<T> valueParser) throws IOException {
        List keyframes = new ArrayList<>();
        if (reader.peek() == JsonToken.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Only k holds keyframes; every other key in the property object is skipped whole.
            if (!name.equals("k")) {
                reader.skipValue();
                continue;
            }
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                // An array starting with a number is one static multi-number value, for example a
                // two-number point, not a list of keyframes, so a single non-animated keyframe is
                // read from inside the array before it is closed.
                if (reader.peek() == JsonToken.NUMBER) {
                    keyframes.add(KeyframeReader.parse(reader, composition, scale, valueParser, false));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(KeyframeReader.parse(reader, composition, scale, valueParser, true));
                    }
                }
                reader.endArray();
                continue;
            }
            // A k that is not an array, such as a lone number, is one static keyframe.
            keyframes.add(KeyframeReader.parse(reader, composition, scale, valueParser, false));
        }
        reader.endObject();
        // Frames are linked once all keyframes are in the list, since each one takes its end frame
        // from the next.
        setEndFrames(keyframes);
        return keyframes;
    }

    /**
     * Sets each keyframe's end frame to the start frame of the one after it; with start frames 0,
     * 10 and 20 the first two get end frames 10 and 20, and the last keeps its own.
     */
    public static void setEndFrames(List<? extends Keyframe2<?>> keyframes) {
        int size = keyframes.size();
        int last = size - 1;
        for (int i = 0; i < last; i++) {
            Keyframe2<?> keyframe = keyframes.get(i);
            keyframe.endFrame = keyframes.get(i + 1).startFrame;
        }
        // A final keyframe with no start value carries nothing to show; its start frame has
        // already been copied into the previous keyframe's end frame, so it is removed.
        if (keyframes.get(last).startValue == null) {
            try {
                keyframes.remove(last);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When the content's name matches the key path at this depth, a copy of the partial path
     * extended by that name and resolved to the content is added to the accumulator; otherwise
     * nothing is added.
     */
    public static void resolveKeyPath(AnimKeyPath keyPath, int depth, List<AnimKeyPath> accumulator,
            AnimKeyPath currentPartialKeyPath, KeyPathContent content) {
        if (keyPath.matches(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start the
     * screen; the from value is passed through as an extra alongside the create-group flag.
     */
    public static void startCreateGroupActivity(Context context, int from) {
        Intent shelfIntent = new Intent(context, NovelShelfCreateGroupActivity.class);
        shelfIntent.putExtra("is_create_group", true);
        shelfIntent.putExtra("from", from);
        shelfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(shelfIntent);
    }

    public static PointF addPoints(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    /**
     * Returns a uniformly chosen element, or null for a null or empty list; a new Random is made
     * per call, and any failure during the pick is logged and also gives null.
     */
    public static <T> T randomElement(List<T> list) {
        T result = null;
        if (list != null && !list.isEmpty()) {
            try {
                result = list.get(new Random().nextInt(list.size()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Duplicate strings collapse into one entry, and a null array gives an empty set rather than
     * null.
     */
    public static Set<String> toStringSet(String[] array) {
        HashSet<String> set = new HashSet<>();
        if (array != null) {
            Collections.addAll(set, array);
        }
        return set;
    }

    /**
     * Returns true when called again within interval milliseconds of the last call that returned
     * false. Only false results store the time, so a burst is measured from its first call: with
     * interval 500 and calls at 1000, 1300 and 1600, they return false, true, false. A clock that
     * moves backwards gives a non-positive delta and counts as a fresh call.
     */
    public static boolean isDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        long delta = now - lastDoubleClickTime;
        boolean result = (delta > 0 && delta < interval);
        if (!result) {
            lastDoubleClickTime = now;
        }
        return result;
    }

    /**
     * Runs a task after delay milliseconds. Depending on the flag that FilterConstants.init sets
     * up, it goes either to a shared scheduled pool, where name and priority play no part, or to
     * the elastic executor under a name prefixed with elastic_.
     */
    public static void executeTask(Runnable task, String name, int priority, long delay) {
        if (task == null) {
            Log.w("ExecutorUtilsExt", "received a null task ");
            return;
        }
        // Priorities from 0 to 3 are accepted; anything else is logged and replaced by 3 before
        // the task is handed on.
        boolean isValid = priority == 0 || priority == 1 || priority == 2 || priority == 3;

        if (!isValid) {
            Log.w("ExecutorUtilsExt", "illegal priority " + priority);
            priority = 3;
        }

        FilterConstants.init();
        if (FilterConstants.enabled.get()) {
            ThreadPoolHolder.getInstance().scheduledPool.schedule(task, delay, TimeUnit.MILLISECONDS);
        } else {
            String elasticName = buildTaskName(name, "elastic_");
            ElasticExecutor.getInstance().execute(task, elasticName, priority, delay);
        }
    }

    /**
     * Joins the prefix and the name; an empty or null name becomes default. A result longer than
     * 256 characters is cut to its first 255, so a 300-character name ends up at 255, while
     * exactly 256 is kept as is.
     */
    public static String buildTaskName(String name, String prefix) {
        if (TextUtils.isEmpty(name)) {
            Log.w("ExecutorUtilsExt", "received an empty task name ");
            name = "default";
        }
        String full = StringUtils3.joinNames(prefix, name);
        if (full.length() > 256) {
            full = full.substring(0, 255);
        }
        return full;
    }

    /**
     * With a non-empty cuid, the stored lastCopiedUid in the shelfgroup preferences is cleared,
     * written asynchronously by apply, and a sync task merges the anonymous shelf into the current
     * user's; without one, the last shelf is copied to the anonymous side. Both tasks are
     * submitted with priority 1.
     */
    public static void onLoginCopyShelf() {
        if (!TextUtils.isEmpty(NovelUtility.getCuidOrEmpty())) {
            SharedPreferences prefs = AppEnvironment.getContext().getSharedPreferences("shelfgroup", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("lastCopiedUid", "");
            editor.apply();
            NovelShelfUtils.submitTask(new UserSyncTask(), "mergeAnoToCurWhenLogin", 1);
        } else {
            NovelShelfUtils.submitTask(new AnonymousShelfCopyTask(), "copyLastToAniWhenLogout", 1);
        }
    }

    /**
     * Fixed 500 ms version of isDoubleClick, with its own timestamp: calls at 0 and 300 ms return
     * false then true, and one at 600 ms returns false again because the stored time is still 0.
     */
    public static boolean isRapidRepeat() {
        long now = System.currentTimeMillis();
        long delta = now - lastClickTime;

        boolean result = (delta > 0 && delta < 500);
        if (!result) {
            lastClickTime = now;
        }
        return result;
    }

    /**
     * Synchronized lazy creation; the field is volatile and public, so a value assigned to it
     * before the first call is the one returned instead of the default plugin.
     */
    public static synchronized ItemActionHandler getOrCreateService() {
        if (sItemActionHandler == null) {
            sItemActionHandler = new ToolbarPlugin();
        }
        return sItemActionHandler;
    }

    public static synchronized BrowserBridge getBrowserBridge() {
        if (sBrowserBridge == null) {
            sBrowserBridge = new DefaultBrowserBridge();
        }
        return sBrowserBridge;
    }

    /**
     * Fills a group that has no books: the title comes from the stored entry, the book names are
     * cleared and the description is the shared empty-group text. It changes the passed group and
     * returns the same object.
     */
    public static ShelfGroup setEmptyGroupInfo(ShelfGroup group, ShelfEntry shelfEntry) {
        Resources res = AppEnvironment.getContext().getResources();
        String emptyDesc = res.getString(R.string.novel_shelf_group_empty_desc);
        group.title = shelfEntry.title;
        group.bookNames = "";
        group.description = emptyDesc;
        return group;
    }

    /**
     * True only when the caller flags the user and the download config exists with showEntry equal
     * to 1.
     */
    public static boolean isVipUser(boolean isVip) {
        boolean result = false;
        if (isVip) {
            DownloadConfig config = DefaultsHolder.companion.config;
            if (config != null && config.showEntry == 1) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Builds a popup from positional fields: the icon URL argument goes into content, and the
     * popup's iconUrl takes imageUrl when non-empty, otherwise fallbackName, which is always also
     * the target.
     */
    public static Popup buildAdParamsNoUri(String key, String name, String iconUrl, String imageUrl,
                                           String fallbackName, String adSource, String label) {
        PopupConfig config = new PopupConfig();
        config.key = key;
        config.name = name;
        config.content = iconUrl;
        config.iconUrl = !TextUtils.isEmpty(imageUrl) ? imageUrl : fallbackName;
        config.target = fallbackName;
        config.buttonText = adSource;
        config.tag = label;
        return new Popup(config);
    }

    /**
     * Finds a page name in a slog JSON string by trying, in order, the top-level page, the page
     * inside a nested slog string, and the top-level fromaction. For example
     * {"slog":"{\"page\":\"detail\"}"} gives detail. Empty input, no match or any parse error
     * returns defaultValue.
     */
    public static String parsePageFromSlog(String slog, String defaultValue) {
        if (TextUtils.isEmpty(slog)) {
            return defaultValue;
        }
        try {
            JSONObject outer = new JSONObject(slog);
            String page = outer.optString("page", "");
            if (TextUtils.isEmpty(page)) {
                String slogInner = outer.optString("slog", "");
                if (!TextUtils.isEmpty(slogInner)) {
                    JSONObject inner = new JSONObject(slogInner);
                    page = inner.optString("page", "");
                }
            }
            if (TextUtils.isEmpty(page)) {
                page = outer.optString("fromaction", "");
            }
            if (TextUtils.isEmpty(page)) {
                return defaultValue;
            }
            return page;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Builds the common stat JSON and sends it under eventType. A null argument leaves its key
     * out, because JSONObject.put with null removes the mapping. A JSONException is logged and the
     * object built so far is still sent.
     */
    public static void sendStatEvent(String eventType, String type, String page, String source, String from,
                                     String sValue, HashMap<String, String> extMap) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("source", source);
            obj.put("type", type);
            obj.put("page", page);
            obj.put("from", from);
            obj.put("value", sValue);

            // The extra map is copied into a nested ext object only when non-empty; a failed
            // conversion is logged and ext is omitted.
            if (extMap != null && extMap.size() > 0) {
                JSONObject ex = null;
                if (extMap.size() > 0) {
                    try {
                        ex = new JSONObject(extMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (ex != null) {
                    obj.put("ext", ex);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is always encoded, but delivered only if the manager has a listener.
        EventEncoder mgr = NovelShelfUtils.getManagerInstance();
        String encoded = mgr.encode(obj.toString());
        if (mgr.getEventListener() != null) {
            mgr.getEventListener().onEvent(eventType, encoded);
        }
    }

    /**
     * Sends an ad stat as event 819 with from set to novel. For example reportEncourageClick(1000,
     * g1, c5, x) sends source unback, type click, page encouragead, value pay, and ext with
     * jilitype payjili, chaptestatus 1, bookid taken from the session id, chapterid c5 and adtype
     * g1. A null adType leaves adtype out.
     */
    public static void reportAdEvent(String source, String type, String adType, String value, String jiliType,
                                     int chapterStatus, String chapterId, String page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("jilitype", jiliType);
        map.put("chaptestatus", String.valueOf(chapterStatus));
        map.put("bookid", String.valueOf(NovelUtility.getSessionId()));
        map.put("chapterid", chapterId);
        if (adType != null) {
            map.put("adtype", adType);
        }
        sendStatEvent("819", type, page, source, "novel", value, map);
    }

    /**
     * Source is empty and type is show; the remaining arguments pass on in order as
     * reportAdEvent's adType, value, jiliType, chapter status, chapter id and page.
     */
    public static void sendAdShowEvent(String gid, String type, String sValue, int status,
                                       String chapterId, String jiliType) {
        reportAdEvent("", "show", gid, type, sValue, status, chapterId, jiliType);
    }

    /**
     * Splits books into ungrouped books and groups for the shelf list. Stored entries for the
     * device cuid map each book id to a group name; a book is looked up by gid and then by altGid,
     * and books whose lookup fails keep groupState 0 and go straight into the list. Null input
     * returns null; any exception is logged and the list built so far is returned.
     */
    public static List<ShelfItemData> buildShelfGroups(List<BookShelfItemInfo> books) {
        if (books == null) {
            return null;
        }
        List<ShelfItemData> list = new ArrayList<>();
        HashMap<String, ShelfGroup> groupMap = new HashMap<>();
        try {
            String uid = NovelUtility.getDeviceCuid();
            List<ShelfEntry> entries = ShelfDao.getInstance().queryEntries(uid);
            HashMap<String, String> keywordMap = buildKeywordToNameMap(entries);
            for (BookShelfItemInfo book : books) {
                // gid is turned into a string so it can match the string keys split from the
                // stored book id lists.
                String gName = keywordMap.get(book.gid + "");
                if (TextUtils.isEmpty(gName) && !TextUtils.isEmpty(book.altGid)) {
                    gName = keywordMap.get(book.altGid);
                }
                if (TextUtils.isEmpty(gName)) {
                    // not in any group
                    book.groupState = 0;
                    list.add(book);
                } else {
                    ShelfGroup item;
                    if (groupMap.containsKey(gName)) {
                        item = groupMap.get(gName);
                    } else {
                        // Groups are created on first sight and reused through groupMap, so all
                        // books of one group end up in one ShelfGroup.
                        item = new ShelfGroup(gName);
                    }
                    // book in group
                    book.groupState = 1;
                    if (item.books == null) {
                        item.books = new ArrayList<>();
                    }
                    item.books.add(book);
                    groupMap.put(gName, item);
                }
            }

            // fill not empty group
            for (String key : groupMap.keySet()) {
                // Each group is completed from its stored entry; a group whose entry can no longer
                // be found comes back null and is left out.
                ShelfGroup item = fillGroupItem(key, groupMap.get(key));
                if (item != null) {
                    list.add(item);
                }
            }
            // Entries listing no book ids never appear in the keyword map, so they are added here
            // as empty groups to keep them visible on the shelf.
            List<ShelfEntry> emptyItems = filterItemsWithoutTags(entries);
            if (emptyItems.size() != 0) {
                for (ShelfEntry item : emptyItems) {
                    ShelfGroup shelfGroupItem = fillGroupItem(item.groupId, null);
                    if (shelfGroupItem != null) {
                        list.add(shelfGroupItem);
                    }
                }
            }

            // Books and groups are ordered together by the shelf manager's comparator.
            Collections.sort(list, (Comparator) NovelShelfManager.getInstance().mShelfComparator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Completes a group from its stored entry, found by key: title, id from the entry's name,
     * cover and subtitle. A missing entry gives null. A group with books is sorted, takes its read
     * time and title from the first book, and gets a list of names, a count description and up to
     * four cover URLs; exceptions are logged and the group is returned as far as it got.
     */
    public static ShelfGroup fillGroupItem(String key, ShelfGroup item) {
        try {
            if (item == null) {
                item = new ShelfGroup(key);
            }
            item.groupState = 1;
            ShelfEntry entry = ShelfDao.getInstance().queryById(key);
            if (entry == null) {
                return null;
            }
            item.title = entry.title;
            item.id = entry.name;
            String coverUrl = entry.coverUrl;
            String subTitle = entry.subTitle;
            item.coverUrl = coverUrl;
            item.subTitle = subTitle;
            List<BookShelfItemInfo> subItems = item.books;
            // Without books the group gets the empty-group text; with books the first book after
            // sorting supplies the read time and replaces the entry title.
            if (subItems == null || subItems.isEmpty()) {
                item = setEmptyGroupInfo(item, entry);
            } else {
                Collections.sort(subItems, (Comparator) NovelShelfManager.getInstance().mShelfComparator);
                BookShelfItemInfo info = subItems.get(0);

                if (info != null) {
                    item.readTime = info.readTime;
                    item.title = info.title;
                }
                Resources res = AppEnvironment.getContext().getResources();
                String bookNumFormat = res.getString(R.string.novel_desc_book_num);
                item.bookNames = buildBookNamesText(subItems);
                item.description = String.format(bookNumFormat, subItems.size());
                // Always four slots: with two books the array is [cover1, cover2, null, null], and
                // a book with no cover image leaves its slot null.
                String[] urls = new String[4];
                for (int i = 0; i < subItems.size() && i < urls.length; i++) {
                    BookShelfItemInfo itemInfo = subItems.get(i);
                    if (itemInfo != null && !TextUtils.isEmpty(itemInfo.coverImage)) {
                        urls[i] = itemInfo.coverImage;
                    } else {
                        urls[i] = null;
                    }
                }
                item.coverUrls = urls;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return item;
    }

    /**
     * Keeps entries whose bookIds is empty or null; these are the groups holding no books. The
     * list itself must not be null.
     */
    public static List<ShelfEntry> filterItemsWithoutTags(List<ShelfEntry> allItems) {
        List<ShelfEntry> result = new ArrayList<>();
        if (allItems.size() != 0) {
            for (ShelfEntry item : allItems) {
                if (TextUtils.isEmpty(item.bookIds)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Lists up to the first ten titles, each wrapped in the left and right name marks; for twelve
     * books the text is the lead-in plus ten marked titles. The lead-in is added only if the first
     * book is not null, and null books are skipped.
     */
    public static String buildBookNamesText(List<BookShelfItemInfo> books) {
        StringBuilder list = new StringBuilder();
        final Context context = AppEnvironment.getContext();
        final Resources res = context.getResources();
        final String sLeft = res.getString(R.string.novel_left_book_name_mark);
        final String sRight = res.getString(R.string.novel_right_book_name_mark);
        final String wholeStr = res.getString(R.string.novel_desc_book_name);

        int endIndex = Math.min(books.size(), 10);
        for (int i = 0; i < endIndex; i++) {
            BookShelfItemInfo book = books.get(i);
            if (book != null) {
                if (i == 0) {
                    list.append(wholeStr);
                }
                list.append(sLeft).append(book.title).append(sRight);
            }
        }
        return list.toString();
    }

    /**
     * Maps every book id in each entry's semicolon-separated list to the entry's group; for
     * example a group g with ids 1;2;2 gives {1: g, 2: g}. Entries missing a group id or ids are
     * skipped, a later entry overwrites an earlier one for the same id, and a null list gives
     * null.
     */
    public static HashMap<String, String> buildKeywordToNameMap(List<ShelfEntry> groupEntryList) {
        if (groupEntryList == null) {
            return null;
        }
        HashMap<String, String> keywordToNameMap = new HashMap<String, String>();
        for (ShelfEntry item : groupEntryList) {
            String gName = item.groupId;
            String keywords = item.bookIds;
            if (TextUtils.isEmpty(gName) || TextUtils.isEmpty(keywords)) {
                continue;
            }
            Set<String> keywordSet = StatsReporter2.toStringSet(keywords.split(";"));
            for (String kw : keywordSet) {
                keywordToNameMap.put(kw, gName);
            }
        }
        return keywordToNameMap;
    }

    /**
     * Merges the anonymous user's book-to-group map into the logged-in user's: on conflict the
     * user's group wins and anonymous entries fill only the gaps. Without a cuid, or when the
     * user's map is empty, the anonymous map is returned as is and may be null.
     */
    public static HashMap<String, String> mergeGroupKeywordMaps() {
        List<ShelfEntry> anonymousEntries = ShelfDao.getInstance().queryEntries("anonymous");
        String uid = NovelUtility.getCuidOrEmpty();
        List<ShelfEntry> userEntries = !TextUtils.isEmpty(uid) ? ShelfDao.getInstance().queryEntries(uid) : null;
        HashMap<String, String> anonymousMap = buildKeywordToNameMap(anonymousEntries);
        HashMap<String, String> userMap = buildKeywordToNameMap(userEntries);
        if (userMap != null && userMap.size() != 0) {
            if (anonymousMap != null && !anonymousMap.isEmpty()) {
                for (String key : anonymousMap.keySet()) {
                    if (!userMap.containsKey(key)) {
                        userMap.put(key, anonymousMap.get(key));
                    }
                }
            }
            return userMap;
        }
        return anonymousMap;
    }

    /**
     * Lists a display name for each id in the set's iteration order, falling back to the id's
     * digits when no name is known; a null or empty set gives null.
     */
    public static List<String> bookIdsToStrings(Set<Long> bookIds) {
        if (bookIds == null || bookIds.size() <= 0) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (Long bid : bookIds) {
            String name = NovelShelfManager.getBookNameById(bid);
            if (TextUtils.isEmpty(name)) {
                list.add(String.valueOf(bid));
            } else {
                list.add(name);
            }
        }
        return list;
    }

    /**
     * Sends data as the data extra of a local broadcast for action and returns true once it is
     * handed over, whether or not any receiver is listening. A null context or an empty action
     * sends nothing and returns false.
     */
    public static boolean sendBroadcastData(Context context, String action, String data) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(action)) {
            return false;
        }
        if (DebugConfig.DEBUG) {
            Log.d("dataChannelTag", StringUtils3.concatBuilder("Sender sendBroadcast ## action:", action, " data:")
                    .append(String.valueOf(data)).toString());
        }
        Intent intent = new Intent(action);
        intent.putExtra("data", data);
        LocalBroadcast.getInstance(context).sendBroadcast(intent);
        return true;
    }

    /**
     * Records the receiver in the registry and registers it with the local broadcast manager for
     * its own action only.
     */
    public static void registerWebReceiver(JsBroadcastReceiver receiver) {
        Application app = AppGlobals.getApplication();
        JsReceiverRegistry.INSTANCE.addReceiver(receiver);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(receiver.action);
        LocalBroadcast.getInstance(app).registerReceiver(receiver, intentFilter);
        if (DebugConfig.DEBUG) {
            Log.d("dataChannelTag",
                    StringUtils3.builder("Registry registerWebReceiver ## ").append(receiver.toString()).toString());
        }
    }

    /**
     * A duplicate matches on action, host, JS function name and page, compared null-safely, and on
     * the very same callback instance. A null receiver counts as present whenever the list is
     * non-empty. An empty or missing list always gives false. The check holds the registry lock.
     */
    public static boolean isSameItemInList(JsBroadcastReceiver receiver) {
        boolean isExist = false;
        synchronized (JsReceiverRegistry.INSTANCE) {
            List<JsBroadcastReceiver> list = JsReceiverRegistry.INSTANCE.getReceivers();

            if (list != null && list.size() > 0) {
                if (receiver == null) {
                    return true;
                }
                for (JsBroadcastReceiver receiverInList : list) {
                    if (receiverInList instanceof JsBroadcastReceiver) {
                        JsBroadcastReceiver registeredReceiver = receiverInList;
                        if (TextUtils.equals(registeredReceiver.action, receiver.action)
                                && TextUtils.equals(registeredReceiver.host, receiver.host)
                                && TextUtils.equals(registeredReceiver.jsFunctionName,
                                receiver.jsFunctionName)
                                && TextUtils.equals(registeredReceiver.page, receiver.page)
                                && registeredReceiver.callback == receiver.callback) {
                            isExist = true;
                            break;
                        }
                    }
                }
            }
        }
        return isExist;
    }

    public static void noopCallback(int index, int errCode) {
    }

    public static void ignoreEmpty(int x, String testMethodNames) {
        TextUtils.isEmpty(testMethodNames);
    }

    /**
     * Sends a show stat as event 753 with the argument value used as source, an empty value field
     * and the session id as gid in a nested ext object.
     */
    public static void reportShowEvent(String page, String value) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("source", value);
            obj.put("type", "show");
            obj.put("page", page);
            obj.put("from", "novel");
            obj.put("value", "");

            JSONObject ext = new JSONObject();
            ext.put("gid", String.valueOf(NovelUtility.getSessionId()));
            obj.put("ext", ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventEncoder mgr = NovelShelfUtils.getManagerInstance();
        String encoded = mgr.encode(obj.toString());
        if (mgr.getEventListener() != null) {
            mgr.getEventListener().onEvent("753", encoded);
        }
    }

    /**
     * Same payload as reportShowEvent with type click, sent under the same event id 753.
     */
    public static void reportClickSimple(String page, String value) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("source", value);
            obj.put("type", "click");
            obj.put("page", page);
            obj.put("from", "novel");
            obj.put("value", "");

            JSONObject ext = new JSONObject();
            ext.put("gid", String.valueOf(NovelUtility.getSessionId()));
            obj.put("ext", ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventEncoder mgr = NovelShelfUtils.getManagerInstance();
        String encoded = mgr.encode(obj.toString());
        if (mgr.getEventListener() != null) {
            mgr.getEventListener().onEvent("753", encoded);
        }
    }

    /**
     * Maps a pay source to an ad click stat: 1000 sends value pay with jiliType payjili and status
     * 1, 2000 sends value ad with adjili and status 0, both on page encouragead with the type
     * argument as chapter id; 3000 sends the chapter id as value with status -1, an empty chapter
     * id and page qiandao. Any other source sends nothing.
     */
    public static void reportEncourageClick(int paySource, String gid, String type, String chapterId) {
        switch (paySource) {
            case 1000:
                reportAdEvent("unback", "click", gid, "pay", "payjili", 1, type, "encouragead");
                break;
            case 2000:
                reportAdEvent("unback", "click", gid, "ad", "adjili", 0, type, "encouragead");
                break;
            case 3000:
                reportAdEvent("unback", "click", gid, chapterId, "adjili", -1, "", "qiandao");
                break;
        }
    }

    public static void reportClickEvent(Context c, ScreenKind screenKind, StatTarget target, String bookId) {
        if (ReaderManager.getInstance(c).turnDirection == 2 || ReaderManager.getInstance(c).turnDirection == 1) {
            DownloadAction action = DownloadAction.CLICK;
        }
    }

    /** An ad's click as event 819: the ad's type as the page, its extra as the value, params under ext. */
    public static void reportClick(String type, HashMap<String, String> params, String extra, String source) {
        sendStatEvent("819", "click", type, source, "novel", extra, params);
    }

    /** The player's video data for an ad's video; none without a video. */
    public static NullNameProvider toVideoData(app.ad.model.AdResponse.VideoInfo videoInfo) {
        return videoInfo == null ? null : new NullNameProvider();
    }

    public static void reportPopupClose(Context c, ScreenKind screenKind, String bookId, String typing) {
        if (ReaderManager.getInstance(c).turnDirection == 2 || ReaderManager.getInstance(c).turnDirection == 1) {
            DownloadAction action = DownloadAction.CLOSE;
        }
    }

    /**
     * Same mapping as reportEncourageClick, with source back instead of unback.
     */
    public static void reportBackClick(int paySource, String gid, String type, String chapterId) {
        switch (paySource) {
            case 1000:
                reportAdEvent("back", "click", gid, "pay", "payjili", 1, type, "encouragead");
                break;
            case 2000:
                reportAdEvent("back", "click", gid, "ad", "adjili", 0, type, "encouragead");
                break;
            case 3000:
                reportAdEvent("back", "click", gid, chapterId, "adjili", -1, "", "qiandao");
                break;
        }
    }

    /**
     * Like reportEncourageClick, but the source comes from action: check gives adurl and download
     * gives download. An empty or unknown action sends nothing for any pay source.
     */
    public static void reportAdClick(int paySource, String gid, String type, String action, String chapterId) {
        switch (paySource) {
            case 1000:
                if (TextUtils.isEmpty(action))
                    return;
                if ("check".equals(action))
                    reportAdEvent("adurl", "click", gid, "pay", "payjili", 1, type, "encouragead");
                else if ("download".equals(action))
                    reportAdEvent("download", "click", gid, "pay", "payjili", 1, type, "encouragead");
                break;
            case 2000:
                if (TextUtils.isEmpty(action))
                    return;
                if ("check".equals(action))
                    reportAdEvent("adurl", "click", gid, "ad", "adjili", 0, type, "encouragead");
                else if ("download".equals(action))
                    reportAdEvent("download", "click", gid, "ad", "adjili", 0, type, "encouragead");
                break;
            case 3000:
                if (TextUtils.isEmpty(action))
                    return;
                if ("check".equals(action))
                    reportAdEvent("adurl", "click", gid, chapterId, "adjili", -1, "", "qiandao");
                else if ("download".equals(action))
                    reportAdEvent("download", "click", gid, chapterId, "adjili", -1, "", "qiandao");
                break;
        }

    }

    /**
     * Sends a reader stat as event 686 with page reader and the action as value; a chapter status
     * of 0 sends nothing. Unlike the other reporters, ext is stored as a JSON string rather than a
     * nested object, and no source or type field is set.
     */
    public static void reportReaderEvent(String act, int chapterStatus, String gid) {
        if (chapterStatus == 0) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("from", "novel");
            obj.put("page", "reader");
            obj.put("value", act);

            JSONObject ext = new JSONObject();
            ext.put("gid", gid);
            obj.put("ext", ext.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventEncoder mgr = NovelShelfUtils.getManagerInstance();
        String encoded = mgr.encode(obj.toString());
        if (mgr.getEventListener() != null) {
            mgr.getEventListener().onEvent("686", encoded);
        }
    }

    /**
     * The message starts with the no-network text followed by the cause's toString, and the cause
     * is kept so its stack trace stays reachable.
     */
    public static IOException noNetworkException(Exception e) {
        String message = StringUtils3.builder(" no network connected\n").append(e.toString()).toString();
        return new IOException(message, e);
    }

    /**
     * An empty URL returns without touching the view; otherwise the parsed URI and resId go to the
     * ad cache manager, and any exception is logged rather than thrown.
     */
    public static void loadImage(NovelContainerImageView imageView, final String url, int resId) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Uri data = Uri.parse(url);
            AdCacheManager.getInstance().loadImage(data, imageView, resId);
        } catch (Exception e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Detaches a view so it can be added to another parent; nothing happens when it has no parent
     * or the parent is not a ViewGroup.
     */
    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    public static void setBackgroundStyle(View view, boolean isNight) {
        if (view != null) {
            int resId = isNight ? R.drawable.novel_half_screen_background_night
                    : R.drawable.novel_half_screen_background;
            view.setBackgroundResource(resId);
        }
    }

    /**
     * Every badge made here gets the same view id, so two badges in one hierarchy cannot be told
     * apart by findViewById.
     */
    public static BadgeView createBadgeView(Context context, BadgeView.Type type, int marginLeft, int marginTop,
                                            int marginRight, int marginBottom) {
        BadgeView badgeView = new BadgeView(context, null, android.R.attr.textViewStyle);
        badgeView.setId(R.id.badge_view);
        badgeView.setType(type);
        badgeView.setBadgeMargin(marginLeft, marginTop, marginRight, marginBottom);
        return badgeView;
    }

    /**
     * Tints a drawable with the cover layer color using SRC_ATOP, optionally fading that color.
     * Nothing happens when context or drawable is null.
     */
    public static void applyCoverLayerColor(Context context, Drawable drawable, int alpha) {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
        if (context != null && drawable != null) {
            int color = getCoverLayerColor();
            // An alpha from 0 to 254 scales the color's own alpha: with a color alpha of 200 and
            // alpha 128 the result is 200 * 128 / 255, which is 100 after integer division.
            // Negative values and 255 or more keep the color unchanged.
            if (alpha >= 0 && alpha < 255) {
                color = Color.argb(Color.alpha(color) * alpha / 255, Color.red(color), Color.green(color),
                        Color.blue(color));
            }
            // Animation drawables are tinted through value callbacks on every key path (**): an
            // empty callback is registered first, then the color filter callback for the same
            // property; other drawables take the filter directly.
            if (drawable instanceof AnimDrawable) {
                AnimDrawable animDrawable = (AnimDrawable) drawable;
                AnimKeyPath keyPath = new AnimKeyPath("**");
                ColorFilter property = PropertyKeys.COLOR_FILTER;
                animDrawable.addValueCallback(keyPath, property, new EmptyValueCallback());
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, mode);
                animDrawable.addValueCallback(new AnimKeyPath("**"), property, new ColorFilterCallback(colorFilter));
            } else {
                drawable.setColorFilter(color, mode);
            }
        }
    }

    public static int getCoverLayerColor() {
        return ColorResolver.getColorById(R.color.ui_cover_layer_color);
    }

    /**
     * Builds the ad view for the given data; null data gives null. A non-empty layoutType selects
     * the two-slot container, otherwise one styled view is built from the primary config.
     */
    public static View buildAdView(boolean isFull, boolean isLarge, AdData2 adData) {
        View adView = null;
        if (adData == null) {
            return null;
        }
        if (!TextUtils.isEmpty(adData.layoutType)) {
            AdConfig6 config = adData.primaryConfig;
            // Each slot's view is given the other slot's id, so the primary view carries the
            // secondary slot id and the secondary view the primary one. A view that fails to
            // build, or a missing container, leaves that slot empty.
            String targetName = adData.secondaryConfig != null ? adData.secondaryConfig.slotId : null;
            View view1 = buildStyledAdView(isFull, isLarge, adData, config, targetName);
            String targetName2 = adData.primaryConfig != null ? adData.primaryConfig.slotId : null;
            View view2 = buildStyledAdView(isFull, isLarge, adData, adData.secondaryConfig, targetName2);

            ContainerAdView contentView = new ContainerAdView(isFull);
            RelativeLayout containerFirstView = contentView.firstContainer;
            if (containerFirstView != null && view1 != null) {
                containerFirstView.addView(view1);
            }
            RelativeLayout containerSecondView = contentView.secondContainer;
            if (containerSecondView != null && view2 != null) {
                containerSecondView.addView(view2);
            }
            adView = contentView;
        } else {
            adView = buildStyledAdView(isFull, isLarge, adData, adData.primaryConfig, null);
        }
        return adView;
    }

    /**
     * Builds a popup from positional fields: gid becomes the key, key the name and name the
     * content, iconUrl takes rightStr when non-empty otherwise leftStr, leftStr is also the
     * target, type the button text, and sValue the extra.
     */
    public static Popup createPopup(String gid, String key,
                                    String name, String rightStr, String leftStr,
                                    String type, Uri uri, String sValue) {
        PopupConfig params = new PopupConfig();
        params.key = gid;
        params.name = key;
        params.content = name;
        params.iconUrl = TextUtils.isEmpty(rightStr) ? leftStr : rightStr;
        params.target = leftStr;
        params.buttonText = type;
        params.uri = uri;
        params.extra = sValue;
        return new Popup(params);
    }

    /**
     * Chooses an ad view class from the slot's style and fills it with the slot's sign text, title
     * and first three images. A missing config, slot or style gives null, and so does any style
     * without a case here, such as smallDownload.
     */
    public static View buildStyledAdView(boolean isFull, boolean isLarge, AdData2 adData,
                                         AdConfig6 config, String otherId) {
        if (config == null || config.adSlot == null || TextUtils.isEmpty(config.adSlot.style)) {
            return null;
        }
        AppUpdateInfo adSlot = config.adSlot;
        String style = adSlot.style;
        String adSourceName = adSlot.name;
        String titleLabel = adSlot.title;
        List<String> imageList = adSlot.images;
        String appName = adSlot.appInfo != null ? adSlot.appInfo.appName : null;
        String downloadUrl = adSlot.downloadUrl;
        String apkName = adSlot.apkName;
        // Missing images stay null, so a slot with one image fills only the first image URL of the
        // three-image views.
        String icon1 = imageList != null && imageList.size() >= 1 ? imageList.get(0) : null;
        String icon2 = imageList != null && imageList.size() >= 2 ? imageList.get(1) : null;
        String icon3 = imageList != null && imageList.size() >= 3 ? imageList.get(2) : null;

        novel.sdk.business.download.app.info.bean.AppInfo2 item = adSlot.appInfo;
        String mainTxt = null;
        switch (style) {
            case "threeDownload": {
                AppUpdateInfo.AdAction operate = adSlot.operate;
                if (operate != null) {
                    AppUpdateInfo.AdAction.ActionDesc desc = operate.desc;
                    if (desc != null) {
                        mainTxt = desc.text;
                    }
                }
                AdInnerThreeDownloadView downloadView = new AdInnerThreeDownloadView(isFull);
                // The download parameters are positional: the source name becomes the popup key,
                // the app name its name and the apk name its content; because no image URL is
                // passed, the download URL fills both icon URL and target. The slot id becomes the
                // button text and the operate description text the tag.
                downloadView.setDownloadMode(buildAdParamsNoUri(adSourceName, appName, apkName, null, downloadUrl,
                        config.slotId, mainTxt))
                        .setSignText(adSourceName).setTitle(titleLabel).setImageUrl1(icon1).setImageUrl2(icon2)
                        .setImageUrl3(icon3).setListener(new AdViewListener(isFull, isLarge, adData, config, otherId));
                // The validator gets the app info and slot id, and the download helper built on it
                // is attached to the view.
                AdValidator validator = new AdValidator(item, config.slotId);
                downloadView.setNovelAdInnerDownloadHelper(new DownloadHelper(validator));
                return downloadView;
            }
            case "largeDownload": {
                AppUpdateInfo.AdAction operate = adSlot.operate;
                if (operate != null) {
                    AppUpdateInfo.AdAction.ActionDesc desc = operate.desc;
                    if (desc != null) {
                        mainTxt = desc.text;
                    }
                }
                DownloadAdView view = new DownloadAdView(isFull);
                view.setDownloadMode(buildAdParamsNoUri(adSourceName, appName, apkName, null, downloadUrl,
                        config.slotId, mainTxt))
                        .setSignText(adSourceName).setTitle(titleLabel).setImageUrl(icon1)
                        .setListener(new AdViewListener(isFull, isLarge, adData, config, otherId));
                AdValidator validator = new AdValidator(item, config.slotId);
                view.setNovelAdInnerDownloadHelper(new DownloadHelper(validator));
                return view;
            }
            case "large":
                return new DetailAdView(isFull).setSignText(adSourceName).setTitle(titleLabel).setImageUrl(icon1)
                        .setListener(new AdViewListener(isFull, isLarge, adData, config, otherId));
            // The small view is assembled field by field instead of through chained setters: its
            // sign and title views are filled when present, and its image is loaded with a flag
            // that is the opposite of isCompact.
            case "small": {
                AdInnerSmallView smallView = new AdInnerSmallView(isFull);
                NovelAdInnerSignView signView = smallView.signView;
                if (signView != null) {
                    signView.setSignText(adSourceName).setPresenter(new SignViewAdapter(smallView));
                }
                NovelAdInnerTitleView titleView = smallView.titleView;
                if (titleView != null) {
                    titleView.setTitle(titleLabel);
                }
                smallView.imageUrl = icon1;
                NovelContainerImageView imageView = smallView.imageView;
                if (imageView != null) {
                    ImageLoader2.loadImage(imageView, icon1, !smallView.isCompact);
                }
                smallView.listener = new AdViewListener(isFull, isLarge, adData, config, otherId);
                return smallView;
            }
            case "three":
                return new AdInnerThreeView(isFull).setSignText(adSourceName).setTitle(titleLabel).setImageUrl1(icon1)
                        .setImageUrl2(icon2).setImageUrl3(icon3)
                        .setListener(new AdViewListener(isFull, isLarge, adData, config, otherId));
            default:
                return null;
        }
    }

    public static VideoAdInfo buildAdTask(AdResponse.VideoInfo videoInfo) {
        VideoAdInfo result = new VideoAdInfo();
        if (TextUtils.isEmpty(videoInfo.url)) {
            return null;
        }
        DummyAdItem adItem = new DummyAdItem();
        TextUtils.isEmpty(videoInfo.duration);
        new ArrayList<>().add(adItem);
        return result;
    }

    public static void handleVideoAdInfo(VideoAdInfo videoAdInfo) {
        if (videoAdInfo != null) {
            throw null;
        }
    }

    public static VideoAdInfo buildLargeVideoAd(FeedCard ad, String inviteCode) {
        if (ad == null) {
            return null;
        }
        VideoAdInfo fullScreenVideoInfo = new VideoAdInfo();
        if (ad.videoInfo != null) {
            new ArrayList<>(1).add(new DummyAdItem());
            NovelAdHelper.getAdSession();
            if ("largeVideoDownloadVertical".equals(ad.style)) {
                new ArrayList<>();
                if (TextUtils.isEmpty(null)) {
                    String screenName = ScreenKind.NOVELDETAIL.value;
                }
                throw null;
            }
        }
        return fullScreenVideoInfo;
    }

    public static VideoAdInfo buildDownloadVideoAd(FeedCard ad, String inviteCode) {
        if (ad == null) {
            return null;
        }
        VideoAdInfo downloadVideoInfo = new VideoAdInfo();
        if (ad.videoInfo != null) {
            new ArrayList<>(1).add(new DummyAdItem());
            if ("largeVideoDownload".equals(ad.style)) {
                new ArrayList<>();
                if (TextUtils.isEmpty(null)) {
                    String screenName = ScreenKind.NOVELDETAIL.value;
                }
                throw null;
            }
        }
        return downloadVideoInfo;
    }

    /**
     * The four video styles all map to dibarvideo; any other style gets the stat type from
     * mapStyleToStatType, and an empty style gives null.
     */
    public static String mapVideoStyle(String style) {
        if (TextUtils.isEmpty(style)) {
            return null;
        }
        switch (style) {
            case "largeVideo":
            case "largeVideoVertical":
            case "largeVideoDownload":
            case "largeVideoDownloadVertical":
                return "dibarvideo";
            default:
                return mapStyleToStatType(style);
        }
    }

    /**
     * Maps a server ad type name to a view style; jiliType 2 picks the vertical video variants, so
     * ad_video_download with 2 gives largeVideoDownloadVertical. Unknown or empty names give null.
     */
    public static String mapAdTypeToStyle(String adtypeName, int jiliType) {
        if (TextUtils.isEmpty(adtypeName)) {
            return null;
        }
        switch (adtypeName) {
            case "ad_big_image":
                return "large";
            case "ad_small_image":
                return "small";
            case "ad_three_image":
                return "three";
            case "ad_video_check":
                return jiliType == 2 ? "largeVideoVertical" : "largeVideo";
            case "ad_big_image_download":
                return "largeDownload";
            case "ad_small_image_download":
                return "smallDownload";
            case "ad_video_download":
                return jiliType == 2 ? "largeVideoDownloadVertical" : "largeVideoDownload";
            case "ad_three_image_download":
                return "threeDownload";
            default:
                return null;
        }
    }

    /**
     * Groups server ad type names into stat categories. For each name mapAdTypeToStyle knows, this
     * gives the same result as passing its style through mapStyleToStatType; ad_small_image gives
     * common on both paths.
     */
    public static String getAdStyleType(String style) {
        if (TextUtils.isEmpty(style)) {
            return null;
        }

        if ("ad_small_image".equals(style) || "ad_big_image".equals(style) || "ad_three_image".equals(style)) {
            return "common";
        } else if ("ad_small_image_download".equals(style) || "ad_big_image_download".equals(style) || "ad_three_image_download".equals(style)) {
            return "commondownload";
        } else if ("ad_video_check".equals(style)) {
            return "video";
        } else if ("ad_video_download".equals(style)) {
            return "videodownload";
        }
        return null;
    }

    /**
     * Groups view styles into the same four stat categories: common, commondownload, video and
     * videodownload; unknown or empty styles give null.
     */
    public static String mapStyleToStatType(String style) {
        if (TextUtils.isEmpty(style)) {
            return null;
        }

        if ("small".equals(style) || "large".equals(style) || "three".equals(style)) {
            return "common";
        } else if ("smallDownload".equals(style) || "largeDownload".equals(style) || "threeDownload".equals(style)) {
            return "commondownload";
        } else if ("largeVideo".equals(style) || "largeVideoVertical".equals(style)) {
            return "video";
        } else if ("largeVideoDownload".equals(style) || "largeVideoDownloadVertical".equals(style)) {
            return "videodownload";
        }
        return null;
    }

    /**
     * Maps the pay source codes used by the click reporters to stat id strings; 4000 and 6000
     * share one id and any other code gives an empty string.
     */
    public static String mapStatusCode(int code) {
        if (code == 1000) {
            return "913";
        }
        if (code == 2000) {
            return "1086";
        }
        if (code == 3000) {
            return "1313";
        }
        if (code == 4000 || code == 6000) {
            return "1429";
        }
        return "";
    }

    /**
     * Picks one of three fixed size strings: the full-screen case depends on ultraHigh and the
     * other case ignores it.
     */
    public static String pickImageSize(boolean forFull, boolean ultraHigh) {
        return forFull ? (ultraHigh ? "1399" : "720") : "1227";
    }

    /**
     * Reads a field declared on the object's own runtime class; fields inherited from superclasses
     * are not found. Lookup and access exceptions reach the caller, and a null object gives null.
     */
    public static Object getPrivateField(Object object, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        if (object == null) {
            return null;
        }
        Field field = object.getClass().getDeclaredField(fieldName);
        if (field != null) {
            field.setAccessible(true);
            return field.get(object);
        }
        return null;
    }

    public static String getPlaceholderString() {
        new AdFeatureConfig();
        return null;
    }

    public static boolean isPlayerSupported(NovelBaseVideoPlayer player) {
        return false;
    }

    public static String passthroughPlaceholder(String result) {
        new AdFeatureConfig();
        return result;
    }

    public static boolean isFeatureDisabled() {
        new AdFeatureConfig();
        return false;
    }

    /**
     * Uses hidden Activity methods through reflection: it fetches the activity's current
     * ActivityOptions, finds the nested listener interface by name, wraps the callback in a
     * dynamic proxy backed by CallbackInvocationHandler, and calls the two-argument
     * convertToTranslucent. Nothing is reported from here on success; the proxy's handler receives
     * the listener calls.
     */
    public static void setActivityTranslucentCompat(Activity activity, ResultCallback2 resultCallback2) {
        try {
            Method getActivityOptionsMethod = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptionsMethod.setAccessible(true);
            Object options = getActivityOptionsMethod.invoke(activity);

            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // If several nested classes match, the last one wins; if none does, the null interface
            // makes proxy creation throw and the catch reports false.
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            InvocationHandler invocationHandler = new CallbackInvocationHandler(resultCallback2);
            Object object = Proxy.newProxyInstance(Activity.class.getClassLoader(),
                    new Class[]{translucentConversionListenerClazz}, invocationHandler);

            Method convertToTranslucentMethod = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucentMethod.setAccessible(true);
            convertToTranslucentMethod.invoke(activity, object, options);

        } catch (Throwable throwable) {
            // Any failure reports false; the callback is cast to SlidingPanelCallback here, so it
            // must be of that type.
            if (resultCallback2 != null) {
                ((SlidingPanelCallback) resultCallback2).setActivityTranslucent(false);
            }
        }
    }

    /**
     * Variant using the one-argument convertToTranslucent with a null listener, so success is
     * reported as true right after the call instead of through a listener. Failures report false,
     * with the same SlidingPanelCallback cast.
     */
    public static void setActivityTranslucent(Activity activity, ResultCallback2 resultCallback2) {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucentMethod = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz);
            convertToTranslucentMethod.setAccessible(true);
            convertToTranslucentMethod.invoke(activity, new Object[]{null});
            if (resultCallback2 != null) {
                ((SlidingPanelCallback) resultCallback2).setActivityTranslucent(true);
            }
        } catch (Throwable throwable) {
            if (resultCallback2 != null) {
                ((SlidingPanelCallback) resultCallback2).setActivityTranslucent(false);
            }
        }
    }

    /**
     * Acts only on a container holding exactly one child that is an ad view, the layout the ad
     * containers use; anything else is left alone.
     */
    public static void resumeAdView(ViewGroup viewGroup) {
        if (viewGroup != null && viewGroup.getChildCount() == 1) {
            View childView = viewGroup.getChildAt(0);
            if (childView != null && childView instanceof BaseAdInnerView) {
                ((BaseAdInnerView) childView).resume();
            }
        }
    }

    /**
     * Same single-child check as resumeAdView, releasing the ad view instead of resuming it.
     */
    public static void releaseAdView(ViewGroup viewGroup) {
        if (viewGroup != null && viewGroup.getChildCount() == 1) {
            View childView = viewGroup.getChildAt(0);
            if (childView != null && childView instanceof BaseAdInnerView) {
                ((BaseAdInnerView) childView).release();
            }
        }
    }

    @Deprecated
    public static void formatHtml(Context context, DownloadAction type, ScreenKind screenKind, String from) {
        if (ReaderManager.getInstance(context).turnDirection != 2) {
            int turnDirection = ReaderManager.getInstance(context).turnDirection;
        }
    }

    /**
     * Synchronized lazy creation; a value assigned to the public volatile field beforehand is
     * returned instead of the default session.
     */
    public static synchronized AdSessionProvider getAdSession() {
        if (sAdSessionProvider == null) {
            sAdSessionProvider = new DefaultAdSession();
        }
        return sAdSessionProvider;
    }

    /**
     * Sends a popup stat whose event id, from and page depend on level. Level 1 uses event 753 and
     * the raw book id as value; levels 2 and 3 keep event 1053 and read bookId as JSON whose slog
     * string gives the page through parsePageFromSlog; any other level sends with an empty event
     * id, page and from.
     */
    public static void sendNovelStat(String type, String value, int level, String bookId) {
        JSONObject obj = new JSONObject();
        String ubcId = "1053";
        String from = "";
        String page = "";
        try {
            if (level == 1) {
                ubcId = "753";
                from = "novel";
                page = "reader_popup";
                if (!TextUtils.isEmpty(bookId))
                    obj.put("value", bookId);
            } else if (level == 2) {
                // For example a bookId of {"slog":"{\"page\":\"detail\"}"} at level 2 sends value
                // detail; without a page it falls back to novel_encode.
                from = "novel_encode";
                page = "addshelfpop";
                if (!TextUtils.isEmpty(bookId)) {
                    JSONObject jsonObj = new JSONObject(bookId);
                    String slog = jsonObj.optString("slog", "");
                    obj.put("value", parsePageFromSlog(slog, "novel_encode"));
                }
            } else if (level == 3) {
                from = "novel_hijack";
                page = "closechangdupop";
                if (!TextUtils.isEmpty(bookId)) {
                    JSONObject jsonObj = new JSONObject(bookId);
                    String slog = jsonObj.optString("slog", "");
                    obj.put("value", parsePageFromSlog(slog, "novel_hijack"));
                }
            } else {
                ubcId = "";
                page = "";
            }
        } catch (Exception e) {
            LogUtil.debug("NovelNewStat");
        }
        try {
            obj.put("from", from);
            obj.put("page", page);
            obj.put("source", value);
            obj.put("type", type);
            // Only show events get an ext source: the tracker's from-source when it is one of the
            // six listed values, otherwise other. The ext object is stored as a string.
            if (TextUtils.equals(type, "show")) {
                JSONObject ext = new JSONObject();
                String key = "source";
                String value2 = "other";
                String statFrom = EventTracker.getFromSource();
                if (!TextUtils.isEmpty(statFrom) &&
                        (TextUtils.equals(statFrom, "aladin") || TextUtils.equals(statFrom, "feedtabnovel")
                                || TextUtils.equals(statFrom, "kaiping") || TextUtils.equals(statFrom, "push")
                                || TextUtils.equals(statFrom, "novelhijack") || TextUtils.equals(statFrom, "shelf"))) {
                    value2 = statFrom;
                }
                ext.put(key, value2);
                obj.put("ext", ext.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventEncoder mgr = NovelShelfUtils.getManagerInstance();
        String encoded = mgr.encode(obj.toString());
        if (mgr.getEventListener() != null) {
            mgr.getEventListener().onEvent(ubcId, encoded);
        }
    }

    /**
     * Formats an elapsed time in milliseconds as a count plus a unit string, cutting off
     * fractions: 90 minutes, 5,400,000 ms, gives 1 with the hour unit. Months count as 30 days and
     * years as 360 days.
     */
    public static String formatUpdateTime(Context context, long updateTime) {
        DecimalFormat df = new DecimalFormat("#");
        int resId;
        // A non-positive time shows the no-update text, or an empty string when there is no
        // context to look it up.
        if (updateTime <= 0L) {
            if (context == null) {
                return "";
            }
            resId = R.string.novel_no_updatetime;
        } else if (updateTime >= 60000L) {
            // Buckets run from minutes up to under ten 360-day years; anything older than that
            // falls through to the n-days text below.
            if (updateTime >= 60000L && updateTime < 3600000L) {
                return df.format(updateTime / 60000L) + context.getString(R.string.novel_update_minute);
            }
            if (updateTime >= 3600000L && updateTime < 86400000L) {
                return df.format(updateTime / 3600000L) + context.getString(R.string.novel_update_hour);
            }
            if (updateTime >= 86400000L && updateTime < 2592000000L) {
                return df.format(updateTime / 86400000L) + context.getString(R.string.novel_update_day);
            }
            if (updateTime >= 2592000000L && updateTime < 31104000000L) {
                return df.format(updateTime / 2592000000L) + context.getString(R.string.novel_update_month);
            }
            if (updateTime >= 31104000000L && updateTime < 311040000000L) {
                return df.format(updateTime / 31104000000L) + context.getString(R.string.novel_update_year);
            }
            resId = R.string.novel_update_n_days;
        } else {
            // Under one minute always shows the now text.
            resId = R.string.novel_update_now;
        }
        return context.getString(resId);
    }

    /**
     * Turns a timestamp string in seconds into a relative label: under 1, 5, 10 or 30 minutes, or
     * 1 or 2 hours ago, then today, yesterday, and otherwise a yyyy-MM-dd HH:mm date in the
     * default locale. A null context or time, or a value that parses to 0 or less, gives an empty
     * string.
     */
    public static String formatCommentTime(Context context, String time) {
        if (context != null && time != null) {
            long seconds = NovelUtility.parseLongSafe(time);
            if (seconds <= 0L) {
                return "";
            }
            long millis = seconds * 1000L;
            // A timestamp in the future gives a negative elapsed time and lands in the first
            // bucket; 45 minutes ago is 2,700,000 ms and lands in the one-hour bucket.
            long elapsed = System.currentTimeMillis() - millis;
            Resources res = context.getResources();
            if (elapsed < 60000L) {
                return res.getString(R.string.novel_comment_time_one_minute);
            }
            if (elapsed < 300000L) {
                return res.getString(R.string.novel_comment_time_five_minutes);
            }
            if (elapsed < 600000L) {
                return res.getString(R.string.novel_comment_time_ten_minutes);
            }
            if (elapsed < 1800000L) {
                return res.getString(R.string.novel_comment_time_thirty_minutes);
            }
            if (elapsed < 3600000L) {
                return res.getString(R.string.novel_comment_time_one_hour);
            }
            if (elapsed < 7200000L) {
                return res.getString(R.string.novel_comment_time_two_hours);
            }
            if (DateUtils.isToday(millis)) {
                return res.getString(R.string.novel_comment_time_today);
            }
            // Adding a day to the time and checking whether that is today detects yesterday.
            if (DateUtils.isToday(86400000L + millis)) {
                return res.getString(R.string.novel_comment_time_yesterday);
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            return format.format(calendar.getTime());
        }
        return "";
    }

    /**
     * Shortens a count with the unit strings, cutting off fractions: 123456 gives 12 with the
     * ten-thousand unit, 25,000,000 gives 2 with the ten-million unit and 350,000,000 gives 3 with
     * the hundred-million unit. Negative values count as 0.
     */
    public static String formatCount(Context context, String num) {
        String count = "0"; //result count
        if (context == null && num == null) {
            return count;
        }
        long countNum = NovelUtility.parseLongSafe(num);
        countNum = countNum <= 0 ? 0 : countNum;
        String unit;
        // Values under 10000 are shown in full even without a context; larger ones need a context
        // for their unit string, and without one the result stays 0.
        if (countNum < 10000L) {
            count = String.valueOf(countNum);
        } else if (countNum < 10000000L && context != null) {
            unit = context.getResources().getString(R.string.novel_num_unit_ten_thousand);
            count = (countNum / 10000L) + unit;
        } else if (countNum < 100000000L && context != null) {
            unit = context.getResources().getString(R.string.novel_num_unit_ten_million);
            count = (countNum / 10000000L) + unit;
        } else if (context != null) {
            unit = context.getResources().getString(R.string.novel_num_unit_hundred_million);
            count = (countNum / 100000000L) + unit;
        }
        return count;
    }

    /**
     * Downloads always report novel; otherwise the reader config's secondary mode picks
     * novel_hijack, and its absence or a false flag picks novel_encode.
     */
    public static String getFromSource(boolean isDownload) {
        String local_name;
        if (isDownload) {
            local_name = "novel";
        } else {
            ReaderConfig data = AdConfigStore.instance.readerConfig;
            if (data != null && data.secondaryMode) {
                local_name = "novel_hijack";
            } else {
                local_name = "novel_encode";
            }
        }
        return local_name;
    }

    /**
     * Returns true when the configured threshold is missing or not positive, or when it is at
     * least the fixed value in the code; only a positive threshold below that value gives false.
     */
    public static boolean checkVersionCode(Context context) {
        JSONObject jsonObj = JsonUtils.createJsonObject();
        int threshold = jsonObj.optInt("versionCode", 0);
        if (threshold <= 0) {
            return true;
        } else if (threshold >= 101195264) {
            return true;
        }
        return false;
    }

    /**
     * Detects a display notch by trying vendor-specific probes in turn, then the platform cutout
     * API; the first probe that answers yes returns true.
     */
    public static boolean hasNotch(Activity activity) {
        boolean ret = false;
        int notch = 0;
        // On one manufacturer's devices a system property, read through reflection on the hidden
        // SystemProperties class, decides; a value of 1 skips every other check and yields true.
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            try {
                ClassLoader cl = activity.getClassLoader();
                Class SystemProperties = cl.loadClass("android.os.SystemProperties");
                Method get = SystemProperties.getMethod("getInt", String.class, int.class);
                notch = (Integer) get.invoke(SystemProperties, "ro.miui.notch", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each reflective probe that cannot find its class or method throws, is logged, and counts
        // as no notch, so the next probe still runs.
        if (notch != 1) {
            // huawei
            boolean hasNotch = false;
            try {
                ClassLoader cl = activity.getClassLoader();
                Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
                hasNotch = (Boolean) get.invoke(HwNotchSizeUtil);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (hasNotch) {
                return true;
            }

            // oppo
            boolean hasNotchAtOppo = activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
            if (hasNotchAtOppo) {
                return true;
            }
            boolean hasNotchAtVivo = false;
            try {
                ClassLoader cl = activity.getClassLoader();
                Class idClass = cl.loadClass("android.util.FtFeature");
                Method get = idClass.getMethod("isFeatureSupport", int.class);
                hasNotchAtVivo = (Boolean) get.invoke(idClass, 0x00000020);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (hasNotchAtVivo) {
                return true;
            }
            // One specific device model is treated as notched by name.
            if ("V1938CT".equalsIgnoreCase(Build.MODEL)) {
                return true;
            }
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // On API 28 and later the window is switched to fullscreen with short-edge cutout
                // layout before the insets are read, so calling this changes the activity's window
                // as a side effect. Root insets are null before the view is attached, which gives
                // false.
                if (decorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(layoutParams);
                    WindowInsets insets = decorView.getRootWindowInsets();
                    if (insets != null) {
                        DisplayCutout cutout = insets.getDisplayCutout();
                        if (cutout != null) {
                            return true;
                        }
                    }
                }
            }
        } else {
            ret = true;
        }
        return ret;
    }

    /**
     * Makes the root container transparent and then applies the day or night half-screen
     * background drawable; a null activity or a layout without the root container is left
     * unchanged.
     */
    @SuppressLint("PrivateResource")
    public static void setupHalfScreenBackground(Activity activity, boolean isNight) {
        if (activity == null) {
            return;
        }
        View containerView = activity.findViewById(R.id.root_container);
        if (containerView != null) {
            containerView.setBackgroundColor(ColorResolver.getColorById(R.color.novel_transparent));
            setBackgroundStyle(containerView, isNight);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context.
     */
    public static void startSelectActivity(Context context) {
        Intent groupIntent = new Intent(context, NovelShelfGroupSelectActivity.class);
        groupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(groupIntent);
    }

    /**
     * The from extra is 0 when editing and 1 when creating. With needResult the screen is started
     * for request code 101, which only an activity context can do; any other context then starts
     * nothing.
     */
    public static void startGroupEditActivity(Context context, boolean isEdit, boolean needResult, String gid, String name) {
        Intent groupIntent = new Intent(context, NovelShelfGroupEditActivity.class);
        groupIntent.putExtra("from", isEdit ? 0 : 1);
        groupIntent.putExtra("group_id", gid);
        groupIntent.putExtra("group_name", name);
        if (needResult) {
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                activity.startActivityForResult(groupIntent, 101);
            }
        } else {
            groupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(groupIntent);
        }
    }

    /**
     * The list position and top offset go along as extras so the opened group screen can restore
     * the scroll state it was started from.
     */
    public static void startGroupActivity(Context context, String id, String name, boolean isFromEdit, int first,
                                          int top) {
        Intent groupIntent = new Intent(context, NovelShelfGroupActivity.class);
        groupIntent.putExtra("group_id", id);
        groupIntent.putExtra("group_name", name);
        groupIntent.putExtra("from_group_edit", isFromEdit);
        groupIntent.putExtra("list_current_position", first);
        groupIntent.putExtra("list_current_top", top);
        groupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(groupIntent);
    }

    /**
     * Turns the activity window into a bottom sheet: padding removed, full width, and anchored to
     * the bottom. Any exception while changing the window is logged and the window keeps whatever
     * was already applied.
     */
    public static void setupDialogWindow(Activity activity) {
        if (activity != null) {
            try {
                Window window = activity.getWindow();
                if (window != null) {
                    View view = window.getDecorView();
                    view.setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams wmLayoutParams = window.getAttributes();
                    wmLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    // The height is the screen height minus a fixed dimension, which leaves that
                    // much of the screen above the sheet.
                    wmLayoutParams.height = DimenResolver.getScreenHeight()
                            - activity.getResources().getDimensionPixelSize(R.dimen.novel_dimens_147dp);
                    wmLayoutParams.gravity = android.view.Gravity.BOTTOM;
                    window.setAttributes(wmLayoutParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The scheme of the default host follows isHttpsEnabled; a value stored under SEARCH_BOX_HOST
     * replaces the whole default.
     */
    public static String getSearchBoxHost() {
        String defaultHost = "http://mbd.baidu.com";
        if (isHttpsEnabled()) {
            defaultHost = "https://mbd.baidu.com";
        }
        return StringLookup.lookupOrDefault("SEARCH_BOX_HOST", defaultHost);
    }

    /**
     * HTTPS is on by default and when no preferences are available. A temporary HTTP switch turns
     * it off while its timestamp is less than six days away, and an override entry, when present,
     * has the last word.
     */
    public static boolean isHttpsEnabled() {
        SharedPreferences sp = SearchSettings.getInstance().mSp;
        boolean isOpenHttps = sp == null ? true : sp.getBoolean("key_box_use_https", true);
        if (isOpenHttps) {
            SearchPrefs prefs = SearchSettings.getInstance();
            SharedPreferences tmpSp = prefs.mSp;
            // The temporary switch is stored as an int; any non-zero value turns it on.
            boolean tmpUseHttp = (tmpSp == null ? 0 : tmpSp.getInt("key_tmp_use_http", 0)) != 0;
            if (tmpUseHttp) {
                SharedPreferences tsSp = prefs.mSp;
                long lastTs = tsSp != null ? tsSp.getLong("key_last_tmp_http_ts", 0L) : 0L;
                // Math.abs treats a timestamp in the future as recent too, so a clock moved
                // backwards still keeps HTTP on for the window.
                boolean isOverThreshold = true;
                // temporary http stays active for six days
                if (Math.abs(System.currentTimeMillis() - lastTs) < 518400000L) {
                    isOverThreshold = false;
                }
                if (!isOverThreshold) {
                    isOpenHttps = false;
                }
            }
        }

        // The override key is read exactly as spelled here, and Boolean.parseBoolean makes any
        // value other than true, in any case, turn HTTPS off.
        HashMap<String, String> p = StringLookup.overrides;
        if (p != null) {
            String https = p.get("SERACHBOX_USE_HTTPS");
            if (https != null) {
                isOpenHttps = Boolean.parseBoolean(https);
            }
        }
        return isOpenHttps;
    }

    /**
     * Falls back to 1 when the preferences are unavailable or hold no value.
     */
    public static int getTextSizeSetting() {
        SharedPreferences sp = SearchSettings.getInstance().mSp;
        return sp != null ? sp.getInt("key_text_size", 1) : 1;
    }

    /**
     * Landscape menus animate for 240 ms, portrait ones for 200 ms.
     */
    public static long getMenuAnimDuration(BaseMenuView menuView) {
        return menuView.isLandscape() ? 240L : 200L;
    }

    /**
     * Arguments land in sendStatEvent's slots in order: type is the event id, source the type
     * field, page the page and from the source field, while from is always novel, the value empty
     * and there is no ext.
     */
    public static void sendSimpleEvent(String type, String source, String page, String from) {
        String sValue = "";
        sendStatEvent(type, source, page, from, "novel", sValue, null);
    }

    /**
     * Plays with speed 1 and repeat count -1, which Lottie treats as repeating forever, with no
     * listener.
     */
    public static void playLottieAnimation(LottieAnimationView lottieAnimationView, String lottieJson,
                                           String lottieImages, int errorRes) {
        setupLottieView(lottieAnimationView, lottieJson, lottieImages, 1.0f, -1, errorRes, null);
    }

    /**
     * Sets the animation, repeat count, speed and images folder, then starts playback. Any
     * exception shows the error image instead; an OutOfMemoryError first requests garbage
     * collection, then shows the same image.
     */
    public static void setupLottieView(LottieAnimationView view, String lottieJson,
                                       String lottieImages, float speed, int repeatCount, int errRes,
                                       Animator.AnimatorListener listener) {
        try {
            view.setAnimation(lottieJson);
            view.setRepeatCount(repeatCount);
            view.setSpeed(speed);
            view.setImageAssetsFolder(lottieImages);

            if (listener != null) {
                view.addAnimatorListener(listener);
            }
            view.playAnimation();
        } catch (Exception e) {
            view.setImageResource(errRes);
        } catch (OutOfMemoryError e) {
            System.gc();
            view.setImageResource(errRes);
        }
    }

    /**
     * The can-show flag is read from the NOVEL_SP_AD preferences under the legal or illegal key; a
     * missing flag or missing preferences give null straight away.
     */
    public static BannerDownloadAdConfig getBannerDownloadAdConfig(boolean isLegal) {
        boolean canShow = false;
        SharedPreferences preferences;
        if (isLegal) {
            preferences = SharedPrefs.getNamed("NOVEL_SP_AD").preferences;
            if (preferences != null) {
                canShow = preferences.getBoolean("key_legal_banner_append_download_ad_can_show", false);
            }
        } else {
            preferences = SharedPrefs.getNamed("NOVEL_SP_AD").preferences;
            if (preferences != null) {
                canShow = preferences.getBoolean("key_illegal_banner_append_download_ad_can_show", false);
            }
        }
        if (!canShow) {
            return null;
        }
        SharedPreferences numPreferences;
        if (isLegal) {
            numPreferences = SharedPrefs.getNamed("NOVEL_SP_AD").preferences;
            if (numPreferences != null) {
                numPreferences.getInt("key_legal_banner_append_download_ad_max_num", -1);
            }
        } else {
            numPreferences = SharedPrefs.getNamed("NOVEL_SP_AD").preferences;
            if (numPreferences != null) {
                numPreferences.getInt("key_illegal_banner_append_download_ad_max_num", -1);
            }
        }
        SharedPreferences daysPreferences;
        if (isLegal) {
            daysPreferences = SharedPrefs.getNamed("NOVEL_SP_AD").preferences;
            if (daysPreferences != null) {
                daysPreferences.getInt("key_legal_banner_append_download_ad_max_days", -1);
            }
        } else {
            daysPreferences = SharedPrefs.getNamed("NOVEL_SP_AD").preferences;
            if (daysPreferences != null) {
                daysPreferences.getInt("key_illegal_banner_append_download_ad_max_days", -1);
            }
        }
        System.currentTimeMillis();
        return null;
    }

    /**
     * Uses the stub drawable resource, falling back to a solid color drawable when loading it
     * throws; a null context gives null.
     */
    public static Drawable getImageStub(Context context) {
        if (context != null) {
            Drawable drawable;
            try {
                drawable = context.getResources().getDrawable(R.drawable.novel_img_stub);
            } catch (Exception e) {
                drawable = new ColorPlaceholderDrawable(16119285);
            }
            return drawable;
        }
        return null;
    }

    /**
     * Splits on a literal pipe and returns the first part only when there are exactly two: a|b
     * gives a, while a, a|b|c and a| give null, the last because split drops trailing empty
     * strings.
     */
    public static String getFirstSegment(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] parts = value.split("\\|");
        if (parts != null && parts.length == 2) {
            return parts[0];
        }
        return null;
    }

    /**
     * Multiplies by 100 and rounds to a whole number with DecimalFormat's default half-even
     * rounding: 0.256 gives 26 and 0.125 gives 12.
     */
    public static String formatPercent(double value) {
        return new DecimalFormat("#").format(value * 100.0);
    }

    /**
     * Delegates to StringUtils3.interpolate with the arguments in the order that helper takes.
     */
    public static float lerp(float start, float end, float fraction) {
        return StringUtils3.interpolate(end, start, fraction, start);
    }

    /**
     * Floor modulus on the truncated integer parts, so the result takes the divisor's sign: for x
     * = -7 and y = 3 the quotient -2 becomes -3 because the signs differ and the remainder is not
     * 0, giving -7 - 3 * -3 = 2. A y that truncates to 0 throws ArithmeticException.
     */
    public static int floorMod(float x, float y) {
        int dividend = (int) x;
        int divisor = (int) y;
        int quotient = dividend / divisor;
        boolean sameSign = (dividend ^ divisor) >= 0;
        int remainder = dividend % divisor;
        return dividend - divisor * (!sameSign && remainder != 0 ? quotient - 1 : quotient);
    }

    /**
     * sRGB transfer function decoding a 0 to 1 channel to linear light: 0.5 gives about 0.214,
     * while values up to 0.04045 use the straight division.
     */
    public static float srgbToLinear(float value) {
        return value <= 0.04045F ? value / 12.92F : (float) Math.pow((value + 0.055F) / 1.055F, 2.4000000953674316);
    }

    /**
     * Inverse of srgbToLinear: 0.214 gives back about 0.5, while values up to 0.0031308 use the
     * straight multiply.
     */
    public static float linearToSrgb(float value) {
        return value <= 0.0031308F ? value * 12.92F
                : (float) (Math.pow(value, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
    }

    // Blends two ARGB colors in linear color space
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // Channels are taken out of the packed ARGB ints by shift and mask and scaled to 0 to 1;
        // for example a red byte of 128 becomes 0.502 before linearisation. Alpha is interpolated
        // as is, without the transfer function.
        float startA = (startColor >> 24 & 0xff) / 255.0F;
        float startR = srgbToLinear((startColor >> 16 & 0xff) / 255.0F);
        float startG = srgbToLinear((startColor >> 8 & 0xff) / 255.0F);
        float startB = srgbToLinear((startColor & 0xff) / 255.0F);
        float endR = srgbToLinear((endColor >> 16 & 0xff) / 255.0F);
        float endG = srgbToLinear((endColor >> 8 & 0xff) / 255.0F);
        float endB = srgbToLinear((endColor & 0xff) / 255.0F);
        float alpha = StringUtils3.interpolate((endColor >> 24 & 0xff) / 255.0F, startA, fraction, startA);
        float red = StringUtils3.interpolate(endR, startR, fraction, startR);
        float green = StringUtils3.interpolate(endG, startG, fraction, startG);
        float blue = StringUtils3.interpolate(endB, startB, fraction, startB);
        float redValue = linearToSrgb(red) * 255.0F;
        float greenValue = linearToSrgb(green) * 255.0F;
        float blueValue = linearToSrgb(blue) * 255.0F;
        // Results are rounded back to bytes and packed as alpha << 24, red << 16, green << 8 and
        // blue; fractions outside 0 to 1 can give values past a byte and spill into the next
        // channel.
        int alphaBits = Math.round(alpha * 255.0F) << 24;
        int rgbBits = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
        return Math.round(blueValue) | rgbBits;
    }

    /**
     * Parses without side tables, so the free deadline and book type are stored through the shelf
     * manager and shared preferences.
     */
    public static ShelfBookInfo parseBookInfoFromJson(JSONObject obj) {
        return parseBookInfo(obj, null, null);
    }

    /**
     * Builds a shelf book from server JSON. When the sparse arrays are given, the free deadline
     * and book type go into them; when they are null, into the shelf manager and shared
     * preferences. Null input gives null, and an exception is logged while the info built so far
     * is returned.
     */
    public static ShelfBookInfo parseBookInfo(JSONObject obj, LongSparseArray<Long> freeBookTime, LongSparseArray<String> bookTypeInfo) {
        ShelfBookInfo info = null;
        if (obj == null) {
            return info;
        }
        try {
            long gid = ReaderUtility.parseLongOrDefault(obj.optString("gid"));
            String bookName = obj.optString("lastchaptitle");
            long times = obj.optLong("lastupdate");
            String tips = obj.optString("coverImage");
            String bookType = obj.optString("downloadInfo");
            String state = obj.optString("status");
            String total = obj.optString("chapter_count");
            String mChapterId = obj.optString("last_chapter_index");
            String name = obj.has("name") ? obj.optString("name") : null;
            int intValue = obj.has("type") ? obj.optInt("type", -1) : -1;

            // The deadline arrives in seconds and is stored in milliseconds; a missing or zero
            // value becomes -1.
            long freeTime = obj.optLong("temp_free_deadline") * 1000;
            freeTime = (freeTime == 0) ? -1 : freeTime;
            if (freeBookTime == null) {
                NovelShelfManager.getInstance().putDeadline(gid, freeTime);
            } else {
                freeBookTime.put(gid, freeTime);
            }

            info = new ShelfBookInfo(gid, bookName, times, tips);

            if (!TextUtils.isEmpty(name))
                info.name = name;
            if (obj.has("is_free")) {
                info.isFree = obj.optBoolean("is_free") ? "1" : "0";
            }
            // Type 1 or 2 sets the content type first, but content_type, when present, overrides
            // it; when absent the value from type is kept.
            if (intValue == 1 || intValue == 2)
                info.contentType = intValue;

            if (!TextUtils.isEmpty(bookType))
                info.downloadInfo = bookType;

            int contentType = obj.optInt("content_type", info.contentType);
            info.contentType = contentType;

            String remark = NovelUtils.buildStatusJson("", state, total, mChapterId);
            info.remark = remark;
            if (bookTypeInfo == null) {
                NovelSharedPrefHelper.putBookType(info.bookId + "", obj.optString("book_type"));
            } else {
                bookTypeInfo.put(gid, obj.optString("book_type"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Copies extra-info fields into one of the detail popup's buttons chosen by bookType; any
     * other bookType changes nothing. Each field is copied only when its key is present, so absent
     * keys keep the button's existing values.
     */
    public static void parseJsonField(String bookType, BookDetailPopupInfo bookData, JSONObject extInfo_json) {
        switch (bookType) {
            // Type 1 updates the primary button only when it already exists; coverImage goes into
            // recursiveDir and gid into freeSpace.
            case "1":
                if (bookData.primaryButton != null) {
                    MetadataRecord info = (MetadataRecord) bookData.primaryButton;
                    if (extInfo_json.has("btn_content")) {
                        info.btnContent = extInfo_json.optString("btn_content");
                    }
                    if (extInfo_json.has("tip_content")) {
                        info.showTip = "1".equals(extInfo_json.optString("tip_content"));
                    }

                    if (extInfo_json.has("extInfo")) {
                        JSONObject extInfo_json2 = extInfo_json.optJSONObject("extInfo");
                        if (extInfo_json2 != null) {
                            if (extInfo_json2.has("bookName")) {
                                info.bookName = extInfo_json2.optString("bookName");
                            }
                            if (extInfo_json2.has("author")) {
                                info.author = extInfo_json2.optString("author");
                            }
                            if (extInfo_json2.has("coverImage")) {
                                info.recursiveDir = extInfo_json2.optString("coverImage");
                            }
                            if (extInfo_json2.has("isInShelf")) {
                                info.isInShelf = extInfo_json2.optInt("isInShelf") == 1;
                            }
                            if (extInfo_json2.has("lastChapterName")) {
                                info.lastChapterName = extInfo_json2.optString("lastChapterName");
                            }
                            if (extInfo_json2.has("gid")) {
                                info.freeSpace = extInfo_json2.optString("gid");
                            }
                            if (extInfo_json2.has("cardData")) {
                                extInfo_json2.optString("cardData");
                            }
                            if (extInfo_json2.has("removeToast")) {
                                extInfo_json2.optBoolean("removeToast");
                            }
                        }
                    }
                }
                break;
            case "2":
                // Type 2 acts only on a non-empty btn_content and creates the secondary button
                // when missing; rule_doc goes into closeTarget and clicktype into dirPath.
                String btnContent = extInfo_json.optString("btn_content");
                if (!TextUtils.isEmpty(btnContent)) {
                    MetadataRecord info = (MetadataRecord) bookData.secondaryButton;
                    if (info == null) {
                        info = new MetadataRecord();
                        bookData.secondaryButton = info;
                    }
                    if (extInfo_json.has("btn_content")) {
                        info.btnContent = extInfo_json.optString("btn_content");
                    }
                    if (extInfo_json.has("rule_doc")) {
                        info.closeTarget = extInfo_json.optString("rule_doc");
                    }
                    if (extInfo_json.has("clicktype")) {
                        info.dirPath = extInfo_json.optString("clicktype");
                    }
                }
                break;
            case "3":
                // Type 3 updates an existing tertiary button with the type 1 fields plus scheme
                // into copyTarget and the chapter fields, such as isLastChapter into ready and
                // free into sizeBytes.
                if (bookData.tertiaryButton != null) {
                    MetadataRecord info = (MetadataRecord) bookData.tertiaryButton;
                    if (extInfo_json.has("btn_content")) {
                        info.btnContent = extInfo_json.optString("btn_content");
                    }
                    if (extInfo_json.has("tip_content")) {
                        info.showTip = "1".equals(extInfo_json.optString("tip_content"));
                    }
                    if (extInfo_json.has("scheme")) {
                        info.copyTarget = extInfo_json.optString("scheme");
                    }
                    if (extInfo_json.has("extInfo")) {
                        JSONObject extInfo_json2 = extInfo_json.optJSONObject("extInfo");
                        if (extInfo_json2 != null) {
                            if (extInfo_json2.has("bookName")) {
                                info.bookName = extInfo_json2.optString("bookName");
                            }
                            if (extInfo_json2.has("author")) {
                                info.author = extInfo_json2.optString("author");
                            }
                            if (extInfo_json2.has("coverImage")) {
                                info.recursiveDir = extInfo_json2.optString("coverImage");
                            }
                            if (extInfo_json2.has("lastChapterName")) {
                                info.lastChapterName = extInfo_json2.optString("lastChapterName");
                            }
                            if (extInfo_json2.has("gid")) {
                                info.freeSpace = extInfo_json2.optString("gid");
                            }
                            if (extInfo_json2.has("cardData")) {
                                extInfo_json2.optString("cardData");
                            }
                            if (extInfo_json2.has("removeToast")) {
                                extInfo_json2.optBoolean("removeToast");
                            }

                            if (extInfo_json2.has("cid")) {
                                info.cid = extInfo_json2.optString("cid");
                            }
                            if (extInfo_json2.has("isLastChapter")) {
                                info.ready = extInfo_json2.optInt("isLastChapter") == 1;
                            }
                            if (extInfo_json2.has("chapter")) {
                                info.baseName = extInfo_json2.optString("chapter");
                            }
                            if (extInfo_json2.has("free")) {
                                info.sizeBytes = extInfo_json2.optInt("free");
                            }
                            if (extInfo_json2.has("from")) {
                                info.parentPath = extInfo_json2.optString("from");
                            }
                            if (extInfo_json2.has("query")) {
                                info.dirsPath = extInfo_json2.optString("query");
                            }
                            if (extInfo_json2.has("slog")) {
                                info.slog = extInfo_json2.optString("slog");
                            }
                            // The button's slog, new or left from before, is parsed for
                            // fromaction, which is written onto the popup data itself; a malformed
                            // slog is logged and leaves fromAction unchanged.
                            try {
                                if (!TextUtils.isEmpty(info.slog)) {
                                    JSONObject slogJson = new JSONObject(info.slog);
                                    bookData.fromAction = slogJson.optString("fromaction");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    public static boolean isPluginInstalled(android.content.Context arg0) {
        return false;
    }

    public static void refreshState() {
    }

    public static void reportSlogPage(String arg0, int arg1, String arg2) {
    }

    public static void getBduss() {
    }

    public static void refreshBduss() {
    }

    public static void reportClaimState() {
    }

    public static void reportCpidEvent(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
    }

    public static void reportNoAdEvent(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
    }

    public static void reportTask() {
    }

    public static void init() {
    }

    public static void showCreateGroupDialog(android.content.Context arg0, int arg1) {
    }

    public static void checkLoginState() {
    }

    public static String sFeedBoyGirlTopStatName;
    public static void ensureInitialized() {
    }

    public static String getAccountOrDefault(java.lang.Object arg0) {
        return null;
    }

    public static String getAccountOrDefault(String arg0) {
        return null;
    }

    public static Object getUbcSource(boolean arg0) {
        return null;
    }

    /**
     * Same codes as mapStatusCode, returned as Object.
     */
    public static Object getAdTypeValue(int arg0) {
        return mapStatusCode(arg0);
    }

    public static void reportLoginClick() {
    }

    public static Object buildUrl(String arg0) {
        return null;
    }

    public static com.lanmelor.BannerConfig getBannerConfig(boolean arg0) {
        return null;
    }

    public static void reportStat(String arg0, String arg1) {
    }

    public static Object reportStat(String arg0, java.lang.Object arg1) {
        return null;
    }

    public static void syncDelayedEvents() {
    }

    /** The stat key of an ad style, as mapVideoStyle gives it. */
    public static String resolveStyleKey(String arg0) {
        return mapVideoStyle(arg0);
    }

    /** A number, or the first number of an array (the rest skipped). */
    public static float parseFloatValue(android.util.JsonReader arg0) throws IOException {
        if (arg0.peek() == JsonToken.BEGIN_ARRAY) {
            arg0.beginArray();
            float value = (float) arg0.nextDouble();
            while (arg0.hasNext()) {
                arg0.skipValue();
            }
            arg0.endArray();
            return value;
        }
        return (float) arg0.nextDouble();
    }

    public static void report(Object arg0, boolean arg1, boolean arg2, Object arg3, Object arg4) {
    }

    public static Object cachedName;
    public static void report(String arg0, String arg1, String arg2, String arg3) {
    }

    public static Object reportWithValue(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, java.lang.Object arg6) {
        return null;
    }

    public static void loadAnimation(com.baidu.searchbox.discovery.novel.view.BdReaderVoicelLottieView arg0, String arg1, String arg2, int arg3) {
    }

    /** Loads a lottie file from the assets, with its images folder, into the view. */
    public static void loadAnimation(com.airbnb.lottie.LottieAnimationView view, String animation, String imagesFolder, int arg3) {
        view.setImageAssetsFolder(imagesFolder);
        view.setAnimation(animation);
    }

    public static void sendNovelOpenStat(String arg0, int arg1, String arg2) {
    }

    public static void resetDoubleClick() {
    }

    public static void resetSession() {
    }

    public static Object getStyleType(String arg0) {
        return null;
    }

    public static void showContainer(android.widget.RelativeLayout arg0) {
    }

    public static void hideContainer(android.widget.RelativeLayout arg0) {
    }

    public static void resetAdCache() {
    }

    public static String toBookKey(String arg0) {
        return null;
    }

    public static void reportEvent(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, java.util.HashMap<String,String> arg6) {
    }

    public static void recordPageStart() {
    }

    public static android.view.View createAdItemView(boolean arg0, boolean arg1, com.lanmelor.AdData2 arg2) {
        return null;
    }

    public static android.view.View createAdView(boolean arg0, boolean arg1, com.lanmelor.AdData2 arg2) {
        return null;
    }
}
