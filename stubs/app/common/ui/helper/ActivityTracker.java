package app.common.ui.helper;

/** Stand-in for the host app's activity tracker, outside code that no registry serves: only the members its callers use. */

public class ActivityTracker {
    public static void onReaderClosed() {
    }

    /** The newest activity the app's tracker (ActivityTracker2) holds, or null. */
    public static android.app.Activity getTopActivity() {
        com.lanmelor.ActivityTracker2 tracker = instance != null ? instance : com.lanmelor.ActivityTracker2.instance;
        return tracker == null ? null : tracker.getTopActivity();
    }

    public static void forwardUrl(android.content.Context arg0, String arg1) {
    }

    public static android.content.Context getTopContext() {
        return null;
    }

    public static void closeQuietly(java.io.RandomAccessFile arg0) {
    }

    public static void closeQuietly(java.io.FileInputStream arg0) {
    }

    /** Keeps the app's tracker under both names the callers read (instance, currentTracker). */
    public static void install(com.lanmelor.ActivityTracker2 arg0) {
        instance = arg0;
        currentTracker = arg0;
    }

    public static void onEditConfirmed() {
    }

    public static com.baidu.searchbox.ui.BdActionBar getActionBar(com.lanmelor.ToolbarPresenter arg0) {
        return null;
    }

    public static void setToolbarStyle(com.lanmelor.ToolbarPresenter arg0, boolean arg1) {
    }

    /** Runs a page task off the main thread. */
    public static void runTask(Runnable task) {
        android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
    }

    public static android.view.View findView(com.lanmelor.ToolbarPresenter arg0, android.view.View arg1) {
        return null;
    }

    public static void refreshActionBar(com.lanmelor.ToolbarPresenter arg0) {
    }

    public static void closeQuietly(java.io.InputStream arg0) {
    }

    public static void closeQuietly(java.io.BufferedReader arg0) {
    }

    public static android.app.Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static void getInstance() {
    }

    public static void setSoftInputState(android.content.Context arg0, boolean arg1) {
    }

    /** Sets the action bar's title template (the status bar colour is the host's). */
    public static void setActionBarTemplate(com.baidu.searchbox.ui.BdActionBar actionBar, int statusBarColor,
            com.baidu.searchbox.ui.BdActionBar.a template) {
        if (actionBar != null) {
            actionBar.setTemplate(template);
        }
    }

    public static com.lanmelor.ActivityTracker2 activityStack;
    /** Finishes every activity ActivityTracker2 tracks. */
    public static void finishAll() {
        for (java.lang.ref.WeakReference<android.app.Activity> ref
                : new java.util.ArrayList<>(com.lanmelor.ActivityTracker2.getInstance().activityRefs)) {
            android.app.Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static int beforeCreate(app.novel.reader.ReaderActivity arg0) {
        return 0;
    }

    public static void afterCreate(app.novel.reader.ReaderActivity arg0, int arg1) {
    }

    public static String addParam(String arg0, String arg1, String arg2) {
        return core.core.net.core.ActivityTracker.appendParam(arg0, arg1, arg2);
    }

    /** A handler on the main looper. */
    public static android.os.Handler getMainHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }

    public static void initTitleBar(com.lanmelor.ToolbarPresenter arg0) {
    }

    public static void applyIntentExtras(com.lanmelor.ToolbarPresenter arg0, android.content.Intent arg1) {
    }

    public static Object getTitleBar(com.lanmelor.ToolbarPresenter arg0) {
        return null;
    }

    public static com.lanmelor.ActivityTracker2 instance;
    public static Object encode(String arg0) {
        return null;
    }

    public static android.os.Handler getHandler() {
        return null;
    }

    public static void openDeepLink(android.content.Context arg0, String arg1) {
    }

    public static void trackBannerShow() {
    }

    public static void startWithUrl(android.content.Context arg0, String arg1) {
    }

    /** Runs the task now on the main thread, or posts it there from another thread. */
    public static void runOnMain(Runnable arg0) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            arg0.run();
        } else {
            getMainHandler().post(arg0);
        }
    }

    /**
     * The host's current context (the process's application, there before any provider attaches);
     * ServerProvider builds its authority from its package name.
     */
    public static android.content.Context currentActivity = currentApplication();

    private static android.content.Context currentApplication() {
        try {
            return (android.content.Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The host's IPC service handlers for "_get_service_handler": none are registered here. */
    public static android.os.Bundle getHandlerBundle() {
        return new android.os.Bundle();
    }

    /** Posts the runnable to the main thread. */
    public static void post(Runnable runnable) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
    }

    /** The host's services by reference, as registered (the UBC service by UBCIPCManager). */
    public static final java.util.Map<Object, Object> services = new java.util.HashMap<>();

    /** Service lookup of the host: null for a service nobody registered. */
    public static Object getService(Object reference) {
        return services.get(reference);
    }

    public static com.lanmelor.ActivityTracker2 currentTracker;
    public static class CurrentActivity {
    }

    public static class MainHandler {
        public static boolean postDelayed(Runnable arg0, long arg1) {
            return false;
        }

    }


    /**
     * Opens the url (a web address or an app scheme) with whatever handles it; the app's own novel
     * links go to its scheme handler (NovelUtility.invokeScheme).
     */
    public static void openUrl(android.content.Context context, String url) {
        if (context == null || android.text.TextUtils.isEmpty(url) || com.lanmelor.NovelUtility.invokeScheme(context, url)) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard of the window with the given token.
     */
    public static void hideSoftInput(android.content.Context context, android.os.IBinder windowToken) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /** The JSON object in text; an empty one where the text is empty or not a JSON object. */
    public static org.json.JSONObject parseJson(String text) {
        if (text != null && !text.isEmpty()) {
            try {
                return new org.json.JSONObject(text);
            } catch (org.json.JSONException e) {
                // not an object: empty below
            }
        }
        return new org.json.JSONObject();
    }
}
