package com.zalvifen.wzoltr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app under Robolectric the way a user does: launches the manifest's launcher
 * activity, brings up every activity the app starts, runs steps (tap, type, back, wait, grant,
 * deny, start, view, broadcast, query, setting) and reports the screen: foreground activity, open
 * dialogs, visible texts, the address each shown web view has loaded, and a PNG. Shared by the
 * start command (StartApp) and the start tests.
 */
final class AppDriver {
    /** Thrown in place of System.exit, which would end the test JVM. */
    static final class AppExit extends SecurityException {
        final int status;

        AppExit(int status) {
            super("System.exit(" + status + ")");
            this.status = status;
        }
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Activities that another one covers (paused and stopped). */
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();
    @SuppressWarnings("removal")
    private SecurityManager previousSecurityManager;
    boolean exited;
    int exitStatus = -1;
    private Toast lastToast;
    /** What a finger could not reach on the steps so far: "KEY: why" (not shown, under a dialog, 0 px, off the screen, covered). */
    final List<String> unreached = new ArrayList<>();

    /**
     * Makes System.exit throw AppExit instead of ending the JVM (Java 17; later JDKs need
     * -Djava.security.manager=allow).
     */
    @SuppressWarnings("removal")
    void trapExit() {
        previousSecurityManager = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new AppExit(status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }
        });
    }

    @SuppressWarnings("removal")
    void releaseExit() {
        System.setSecurityManager(previousSecurityManager);
    }

    /**
     * Calls a static method of the server stand-in (stubs/wzserver) by name: the tests compile
     * against the build's classes, which need not hold the server yet.
     */
    static Object server(String cls, String method) {
        try {
            Class<?> c = Class.forName("wzserver." + cls);
            if ("start".equals(method)) {
                return c.getMethod("start", int.class).invoke(null, c.getField("PORT").getInt(null));
            }
            return c.getMethod(method).invoke(null);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("server stand-in: " + method + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("server stand-in not in the build: wzserver." + cls + "." + method, e);
        }
    }

    /** Starts the server stand-in on the port the settings point the app at. */
    static void startServer() {
        server("WzServer", "start");
    }

    static void stopServer() {
        server("WzServer", "stop");
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity's class as the manifest declares it. */
    static String launcherClass() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        return found.get(0).activityInfo.name;
    }

    void launch() {
        // a phone's shared storage is mounted (downloads go there)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a phone's player answers a call in the wrong state with its error callback, as a device's
        // does (Robolectric's default runs it anyway and fails on the missing media)
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // The main process's name, as the package manager gives it on a device (Robolectric leaves
        // it null; MainProcessName gives the reader's process lookup the same name).
        app().getApplicationInfo().processName = app().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app(), launcherClass()));
        open(main);
        settle(300);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            cn = intent.resolveActivity(app().getPackageManager());
        }
        if (cn == null) {
            System.out.println("  (no activity for " + intent + ")");
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
            ActivityController<? extends Activity> below = top();
            if (below != null) {
                below.pause();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            c.setup();
            if (below != null) {
                below.stop();
                stopped.add(below);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("activity class not in the build: " + cn.getClassName(), e);
        }
    }

    /** Closes every activity, as leaving the app does; the process (statics, prefs) stays. */
    void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) {
                c.get().finish();
            }
            close(c);
        }
        settle(100);
    }

    private void close(ActivityController<? extends Activity> c) {
        if (!c.get().isDestroyed()) {
            if (stopped.remove(c)) {
                c.destroy();
            } else {
                c.pause().stop().destroy();
            }
        }
        stack.remove(c);
    }

    private ActivityController<? extends Activity> top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return stack.get(i);
            }
        }
        return null;
    }

    Activity current() {
        ActivityController<? extends Activity> c = top();
        return c == null ? null : c.get();
    }

    /**
     * Runs the main looper for about ms of real time (background threads work meanwhile; the
     * fake clock moves on with it), starting every activity the app asks for and closing the
     * ones that finish.
     */
    void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            try {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                pump();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Settles until the foreground activity's class name ends with name, or ms pass. */
    boolean waitFor(String name, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            settle(100);
            Activity a = current();
            if (a != null && a.getClass().getName().endsWith(name)) {
                return true;
            }
        }
        return false;
    }

    private void pump() {
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            // a permission request is answered by the grant / deny steps
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                open(next);
            }
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing()) {
                close(c);
            }
        }
        // the activity that comes back to the front is started and resumed again
        ActivityController<? extends Activity> front = top();
        if (front != null && stopped.remove(front)) {
            front.restart().resume();
        }
    }

    /** The shown dialogs of the foreground activity (and those not tied to any activity). */
    List<Dialog> dialogs() {
        List<Dialog> open = new ArrayList<>();
        Activity top = current();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Activity owner = activityOf(d.getContext());
            if (d.isShowing() && (owner == null || owner == top)) {
                open.add(d);
            }
        }
        return open;
    }

    private static Activity activityOf(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Runs one step; see StartApp for the syntax. Returns false when the app has ended. */
    boolean step(String step) {
        String s = step.trim();
        String cmd = s.contains(":") ? s.substring(0, s.indexOf(':')) : s;
        String arg = s.contains(":") ? s.substring(s.indexOf(':') + 1) : "";
        try {
            switch (cmd) {
                case "tap": {
                    View v = find(arg, false);
                    if (v == null) {
                        miss("nothing to tap", arg, false);
                        break;
                    }
                    checkReach(arg, v);
                    View target = v;
                    while (!target.isClickable() && target.getParent() instanceof View
                            && !(target.getParent() instanceof android.widget.AdapterView)) {
                        target = (View) target.getParent();
                    }
                    if (!target.isClickable() && target.getParent() instanceof android.widget.AdapterView) {
                        // a list row: the tap reaches the list's item click, as a finger's does
                        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                        int position = list.getPositionForView(target);
                        list.performItemClick(target, position, list.getItemIdAtPosition(position));
                        break;
                    }
                    (target.isClickable() ? target : v).performClick();
                    break;
                }
                case "scroll": {
                    // a swipe up by one screen: the view KEY's first parent that scrolls down, or
                    // without KEY the first shown view that does (the lite reader's page list)
                    View v = arg.isEmpty() ? scrollable(current() != null ? current().getWindow().getDecorView() : null, 1) : find(arg, false);
                    while (v != null && !v.canScrollVertically(1) && v.getParent() instanceof View) {
                        v = (View) v.getParent();
                    }
                    if (v == null || !v.canScrollVertically(1)) {
                        System.out.println("  (nothing to scroll: " + arg + ")");
                    } else {
                        v.scrollBy(0, v.getHeight());
                    }
                    break;
                }
                case "scrollback": {
                    // a swipe down by one screen, back toward the top: the first shown view that scrolls up
                    View v = scrollable(current() != null ? current().getWindow().getDecorView() : null, -1);
                    if (v == null) {
                        System.out.println("  (nothing to scroll back)");
                    } else {
                        v.scrollBy(0, -v.getHeight());
                    }
                    break;
                }
                case "longtap": {
                    // a long press, as on a shelf book's row: the view or the first parent that takes one
                    View v = find(arg, false);
                    if (v == null) {
                        miss("nothing to long-press", arg, false);
                        break;
                    }
                    checkReach(arg, v);
                    while (!v.isLongClickable() && v.getParent() instanceof View) {
                        v = (View) v.getParent();
                    }
                    if (!v.performLongClick()) {
                        System.out.println("  (nothing to long-press: " + arg + ")");
                    }
                    break;
                }
                case "type": {
                    int eq = arg.indexOf('=');
                    View v = find(arg.substring(0, eq), true);
                    if (v instanceof EditText) {
                        checkReach(arg.substring(0, eq), v);
                        // {sms} stands for the last SMS code the server stand-in sent
                        ((EditText) v).setText(arg.substring(eq + 1).replace("{sms}", String.valueOf(server("WzApi", "lastSmsCode"))));
                    } else {
                        miss("no field", arg.substring(0, eq), true);
                    }
                    break;
                }
                case "back": {
                    List<Dialog> open = dialogs();
                    if (!open.isEmpty()) {
                        open.get(open.size() - 1).onBackPressed();
                    } else if (current() != null) {
                        current().onBackPressed();
                    }
                    break;
                }
                case "wait":
                    settle(Long.parseLong(arg.trim()));
                    break;
                case "grant":
                case "deny":
                    answerPermissions("grant".equals(cmd));
                    break;
                case "start": {
                    Intent i = withExtras(new Intent(), arg);
                    i.setComponent(new ComponentName(app(), i.getAction()));
                    i.setAction(null);
                    startActivity(i);
                    break;
                }
                case "view":
                    // as a tapped link does: the activity whose filter takes the data
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(arg.trim())));
                    break;
                case "broadcast": {
                    Intent b = withExtras(new Intent(), arg).setPackage(app().getPackageName());
                    app().sendBroadcast(b);
                    if (b.getData() != null) {
                        // Robolectric hands the manifest's receivers only what their actions match,
                        // with no data: the receivers whose whole filter takes it get it by name
                        for (ResolveInfo r : app().getPackageManager().queryBroadcastReceivers(b, 0)) {
                            app().sendBroadcast(new Intent(b).setClassName(app(), r.activityInfo.name));
                        }
                    }
                    break;
                }
                case "setting": {
                    // a device setting the user changes, e.g. development_settings_enabled=1
                    int eq = arg.indexOf('=');
                    Settings.Global.putString(app().getContentResolver(), arg.substring(0, eq).trim(), arg.substring(eq + 1).trim());
                    break;
                }
                case "query": {
                    try (Cursor c = app().getContentResolver().query(Uri.parse(arg.trim()), null, null, null, null)) {
                        System.out.println("  rows: " + (c == null ? "(none)" : DatabaseUtils.dumpCursorToString(c)));
                    }
                    break;
                }
                default:
                    System.out.println("  (unknown step: " + s + ")");
            }
            settle(500);
        } catch (AppExit e) {
            exited = true;
            exitStatus = e.status;
        } catch (RuntimeException e) {
            AppExit exit = exitCause(e);
            if (exit != null) {
                exited = true;
                exitStatus = exit.status;
            } else {
                System.out.println("  error: " + e);
                e.printStackTrace(System.out);
            }
        }
        return !exited;
    }

    private static AppExit exitCause(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof AppExit) {
                return (AppExit) t;
            }
        }
        return null;
    }

    private void startActivity(Intent i) {
        if (current() != null) {
            current().startActivity(i);
        } else {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app().startActivity(i);
        }
    }

    /**
     * "NAME@DATA?key=value&amp;key:long=4242": NAME goes into the action (the caller moves it where
     * it belongs), DATA (optional, up to the '?') into the data URI, the pairs into extras: a string,
     * or of the type named after the key (int, long, boolean).
     */
    private static Intent withExtras(Intent intent, String arg) {
        String a = arg.trim();
        int q = a.indexOf('?');
        String name = q < 0 ? a : a.substring(0, q);
        int at = name.indexOf('@');
        intent.setAction(at < 0 ? name : name.substring(0, at));
        if (at >= 0) {
            intent.setData(Uri.parse(name.substring(at + 1)));
        }
        if (q >= 0) {
            for (String pair : a.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    putExtra(intent, pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return intent;
    }

    private static void putExtra(Intent intent, String key, String value) {
        int colon = key.indexOf(':');
        String type = colon < 0 ? "string" : key.substring(colon + 1);
        String k = colon < 0 ? key : key.substring(0, colon);
        switch (type) {
            case "int":
                intent.putExtra(k, Integer.parseInt(value));
                break;
            case "long":
                intent.putExtra(k, Long.parseLong(value));
                break;
            case "boolean":
                intent.putExtra(k, Boolean.parseBoolean(value));
                break;
            case "string":
                intent.putExtra(k, value);
                break;
            default:
                throw new IllegalArgumentException("extra type " + type + " (string, int, long, boolean)");
        }
    }

    /** Answers the foreground activity's last permission request. */
    private void answerPermissions(boolean grant) {
        Activity a = current();
        if (a == null) {
            return;
        }
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        if (req == null) {
            System.out.println("  (no permission request)");
            return;
        }
        int[] results = new int[req.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(app()).grantPermissions(req.requestedPermissions);
        } else {
            shadowOf(app()).denyPermissions(req.requestedPermissions);
        }
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
    }

    /**
     * A shown view whose id name, text or hint is key, in the windows a finger reaches: dialogs
     * first, top one first; under a touch-modal dialog, only that dialog and the popups above it.
     */
    View find(String key, boolean field) {
        return find(roots(true), key, field);
    }

    /** Says why key is out of reach: a touch-modal dialog lies over it, or nothing shown has it. */
    private void miss(String what, String key, boolean field) {
        Dialog modal = modalDialog();
        if (modal != null && find(roots(false), key, field) != null) {
            System.out.println("  (under dialog " + modal.getClass().getName() + ")");
            unreached.add(key.trim() + ": under dialog " + modal.getClass().getName());
        } else {
            System.out.println("  (" + what + ": " + key + ")");
            unreached.add(key.trim() + ": " + what);
        }
    }

    /**
     * Checks that a finger reaches v, as a tap at its middle would: it has a size, its middle is
     * on the screen (inside every parent that clips it), and no other view there takes the touch
     * first. A miss is printed and kept in unreached.
     */
    private void checkReach(String key, View v) {
        String why = whyUnreached(v);
        if (why != null) {
            System.out.println("  (unreached: " + key.trim() + " " + why + ")");
            unreached.add(key.trim() + ": " + why);
        }
    }

    static String whyUnreached(View v) {
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            return "is 0 px (" + v.getWidth() + "x" + v.getHeight() + ")";
        }
        View root = v.getRootView();
        int[] window = new int[2];
        root.getLocationOnScreen(window);
        Rect screen = new Rect(0, 0, app().getResources().getDisplayMetrics().widthPixels,
                app().getResources().getDisplayMetrics().heightPixels);
        screen.offset(-window[0], -window[1]);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int x = at[0] + v.getWidth() / 2;
        int y = at[1] + v.getHeight() / 2;
        Rect shown = new Rect();
        if (!v.getGlobalVisibleRect(shown) || !shown.intersect(screen) || !shown.contains(x, y)) {
            return "is off the screen (middle " + x + "," + y + ", shown " + shown.toShortString() + ")";
        }
        View taker = touched(root, x, y);
        if (taker == null || taker == v || isAncestor(taker, v) || isAncestor(v, taker)) {
            return null;
        }
        return "is covered by " + describe(taker);
    }

    private static boolean isAncestor(View parent, View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == parent) {
                return true;
            }
        }
        return false;
    }

    /** The view that takes a touch at x,y (in v's coordinates): the topmost child first, as dispatch does. */
    private static View touched(View v, float x, float y) {
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            List<View> order = new ArrayList<>();
            for (int i = 0; i < g.getChildCount(); i++) {
                order.add(g.getChildAt(i));
            }
            // the higher Z first, then the later child, as ViewGroup's touch dispatch orders them
            order.sort((a, b) -> Float.compare(b.getZ(), a.getZ()) != 0 ? Float.compare(b.getZ(), a.getZ())
                    : Integer.compare(g.indexOfChild(b), g.indexOfChild(a)));
            for (View child : order) {
                View t = touched(child, x + g.getScrollX() - child.getLeft() - child.getTranslationX(),
                        y + g.getScrollY() - child.getTop() - child.getTranslationY());
                if (t != null) {
                    return t;
                }
            }
        }
        return takesTouch(v) ? v : null;
    }

    /**
     * Whether v's own touch handling keeps a touch: a clickable view, a touch listener, a list, a
     * scroller, a pager, or the app's own view that handles touches itself (e.g. a guide overlay).
     */
    private static boolean takesTouch(View v) {
        if (v.isClickable() || v.isLongClickable() || v instanceof android.widget.AbsListView) {
            return true;
        }
        try {
            String handler = v.getClass().getMethod("onTouchEvent", android.view.MotionEvent.class).getDeclaringClass().getName();
            if (!handler.startsWith("android.") && !handler.startsWith("androidx.") && !handler.startsWith("com.google.android.")) {
                return true;
            }
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
        Object info = ReflectionHelpers.getField(v, "mListenerInfo");
        if (info != null && ReflectionHelpers.getField(info, "mOnTouchListener") != null) {
            return true;
        }
        if (v instanceof android.widget.ScrollView || v instanceof android.widget.HorizontalScrollView
                || v instanceof androidx.core.widget.NestedScrollView) {
            return ((ViewGroup) v).getChildCount() > 0;
        }
        if (v instanceof androidx.viewpager.widget.ViewPager) {
            androidx.viewpager.widget.PagerAdapter a = ((androidx.viewpager.widget.ViewPager) v).getAdapter();
            return a != null && a.getCount() > 0;
        }
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            return v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1);
        }
        return false;
    }

    private static String describe(View v) {
        String id = idName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + (id == null ? "" : " " + id) + text;
    }

    private View find(List<View> roots, String key, boolean field) {
        String k = key.trim();
        for (boolean exact : new boolean[]{true, false}) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = find(roots.get(i), k, exact, field);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private View find(View v, String key, boolean exact, boolean field) {
        if (!v.isShown() || offPage(v)) {
            return null;
        }
        if (!field || v instanceof EditText) {
            if (exact && key.equals(idName(v))) {
                return v;
            }
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                String text = String.valueOf(t.getText()).trim();
                String hint = t.getHint() == null ? "" : t.getHint().toString().trim();
                if (!text.isEmpty() && (exact ? text.equals(key) : text.contains(key))) {
                    return v;
                }
                if (field && !hint.isEmpty() && (exact ? hint.equals(key) : hint.contains(key))) {
                    return v;
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key, exact, field);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** A page of a view pager other than its current one: it lies beside the screen, out of a tap's reach. */
    private static boolean offPage(View v) {
        if (!(v.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            return false;
        }
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) v.getParent();
        return pager.getWidth() > 0 && Math.round((float) v.getLeft() / pager.getWidth()) != pager.getCurrentItem();
    }

    /** The first shown view in the tree that can scroll down (direction 1) or up (-1). */
    private static View scrollable(View v, int direction) {
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v.canScrollVertically(direction)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View s = scrollable(((ViewGroup) v).getChildAt(i), direction);
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    /** The shown windows' views, bottom first; with reach, none below the top touch-modal dialog. */
    private List<View> roots(boolean reach) {
        List<View> roots = new ArrayList<>();
        Activity a = current();
        if (a != null) {
            roots.add(a.getWindow().getDecorView());
        }
        for (Dialog d : dialogs()) {
            if (d.getWindow() != null) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        roots.addAll(popups());
        Dialog modal = reach ? modalDialog() : null;
        if (modal != null) {
            List<View> windows = windows();
            View top = modal.getWindow().getDecorView();
            roots.removeIf(r -> r != top && windows.indexOf(r) <= windows.indexOf(top));
        }
        return roots;
    }

    /** The top shown dialog whose window is touch-modal (takes every touch, in it or not), or null. */
    private Dialog modalDialog() {
        List<View> windows = windows();
        Dialog top = null;
        for (Dialog d : dialogs()) {
            if (d.getWindow() != null
                    && (d.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0
                    && (top == null || windows.indexOf(d.getWindow().getDecorView()) >= windows.indexOf(top.getWindow().getDecorView()))) {
                top = d;
            }
        }
        return top;
    }

    /** Every window's view the window manager holds, in the order they were added (bottom first). */
    private static List<View> windows() {
        ShadowWindowManagerImpl wm = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    /** The shown popup windows (no dialogs: the window manager holds their views), oldest first. */
    static List<View> popups() {
        List<View> out = new ArrayList<>();
        for (View v : windows()) {
            if (v.getClass().getName().startsWith("android.widget.PopupWindow") && v.isShown()) {
                out.add(v);
            }
        }
        return out;
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Visible texts in a view tree, as "[id] text". */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = String.valueOf(t.getText()).trim();
            if (text.isEmpty() && v instanceof EditText && t.getHint() != null) {
                text = "(" + t.getHint() + ")";
            }
            if (!text.isEmpty()) {
                String id = idName(v);
                out.add((id == null ? "" : "[" + id + "] ") + text.replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The shown web views in a view tree. */
    static List<WebView> webViews(View v) {
        List<WebView> out = new ArrayList<>();
        if (v.isShown() && v instanceof WebView) {
            out.add((WebView) v);
        } else if (v.isShown() && v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(webViews(g.getChildAt(i)));
            }
        }
        return out;
    }

    /** The address each shown web view has loaded (Robolectric draws no page). */
    private static void printPages(View root, String indent) {
        for (WebView w : webViews(root)) {
            ShadowWebView web = shadowOf(w);
            String url = web.getLastLoadedUrl();
            if (url == null && web.getLastLoadDataWithBaseURL() != null) {
                url = "(data, base " + web.getLastLoadDataWithBaseURL().baseUrl + ")";
            }
            System.out.println(indent + "web page: " + (url == null ? "(none loaded)" : url));
        }
    }

    /**
     * Prints each shown view of a window: class, id, place and size in px, its text, and what
     * keeps it from being seen: 0 px, off the screen, or text in the colour behind it.
     */
    static void printViews(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        StringBuilder line = new StringBuilder(indent).append(describe(v).replace('\n', ' '))
                .append(" @").append(at[0]).append(',').append(at[1]).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight());
        Rect shown = new Rect();
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            line.append(" [0 px]");
        } else if (!v.getGlobalVisibleRect(shown)) {
            line.append(" [off the screen]");
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0
                && contrast(((TextView) v).getCurrentTextColor(), colourBehind(v)) < 1.5) {
            line.append(" [text in its background colour]");
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printViews(((ViewGroup) v).getChildAt(i), indent + " ");
            }
        }
    }

    /**
     * The colour drawn behind v's text: the middle of its own background or of the nearest parent's
     * (a colour, a shape's fill, a one-colour picture); white when none has one.
     */
    private static int colourBehind(View v) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            Drawable d = ((View) p).getBackground() == null ? null : ((View) p).getBackground().getCurrent();
            if (d instanceof ColorDrawable) {
                return ((ColorDrawable) d).getColor();
            }
            if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) {
                return ((GradientDrawable) d).getColor().getDefaultColor();
            }
            if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
                Bitmap b = ((BitmapDrawable) d).getBitmap();
                return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            }
        }
        return Color.WHITE;
    }

    /** The contrast ratio of two colours' luminance, 1 (the same) to 21 (black on white). */
    private static double contrast(int a, int b) {
        double la = Color.luminance(a);
        double lb = Color.luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    /** Prints the screen and writes its PNG (when png is not null). */
    void report(String title, File png) {
        System.out.println("== " + title);
        if (exited) {
            System.out.println("  app ended: System.exit(" + exitStatus + ")");
            return;
        }
        Activity a = current();
        System.out.println("  activity: " + (a == null ? "(none)" : a.getClass().getName()));
        boolean views = System.getProperty("views") != null;
        if (a != null) {
            System.out.println("  texts: " + String.join(" | ", texts(a.getWindow().getDecorView())));
            printPages(a.getWindow().getDecorView(), "  ");
            if (views) {
                printViews(a.getWindow().getDecorView(), "   ");
            }
        }
        for (Dialog d : dialogs()) {
            System.out.println("  dialog: " + d.getClass().getName());
            if (d.getWindow() != null) {
                System.out.println("    texts: " + String.join(" | ", texts(d.getWindow().getDecorView())));
                printPages(d.getWindow().getDecorView(), "    ");
                if (views) {
                    printViews(d.getWindow().getDecorView(), "     ");
                }
            }
        }
        for (View p : popups()) {
            System.out.println("  popup texts: " + String.join(" | ", texts(p)));
            if (views) {
                printViews(p, "     ");
            }
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (png != null && a != null) {
            try {
                shoot(a, png);
                System.out.println("  png: " + png.getPath());
            } catch (IOException | RuntimeException e) {
                System.out.println("  (no png: " + e + ")");
            }
        }
    }

    private void shoot(Activity a, File png) throws IOException {
        View decor = a.getWindow().getDecorView();
        if (decor.getWidth() == 0) {
            layout(decor, app().getResources().getDisplayMetrics().widthPixels,
                    app().getResources().getDisplayMetrics().heightPixels, false);
        }
        int w = decor.getWidth();
        int h = decor.getHeight();
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        decor.draw(c);
        for (Dialog d : dialogs()) {
            if (d.getWindow() == null) {
                continue;
            }
            View v = d.getWindow().getDecorView();
            if (v.getWidth() == 0) {
                layout(v, w * 9 / 10, h, true);
            }
            c.drawColor(0x66000000);
            int save = c.save();
            c.translate((w - v.getWidth()) / 2f, (h - v.getHeight()) / 2f);
            v.draw(c);
            c.restoreToCount(save);
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    private static void layout(View v, int w, int h, boolean wrapHeight) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, wrapHeight ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
}
