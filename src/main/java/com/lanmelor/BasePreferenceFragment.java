/*
 * Shows a PreferenceScreen hierarchy in a ListView and keeps the current screen in an
 * InflaterCallback created in onCreate. Preferences come from an XML resource or from activities
 * that match an Intent. Both paths inflate into the existing screen, bind the manager and call
 * setPreferenceScreen, which queues a list refresh on RefreshHandler once the list is shown.
 * getListView resolves android.R.id.list lazily, installs the key listener and posts
 * listUpdateTask; onDestroyView undoes both. The manager holds the fragment only between onStart
 * and onStop, and setChecked repaints when resumed.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.searchbox.story.widget.setting.Preference;
import com.baidu.searchbox.story.widget.setting.PreferenceGroup;
import com.baidu.searchbox.story.widget.setting.PreferenceScreen;

import java.util.HashSet;
import java.util.List;

import app.core.ui.base.HostActivity;

/**
 * 基础Preference Fragment实现
 * 提供PreferenceScreen/Category/Preference层次结构的展示和交互能力
 */
public abstract class BasePreferenceFragment extends BaseFragment2 implements ScreenLifecycleListener, Toggleable {

    /**
     * Bundle key under which onSaveInstanceState stores the screen's hierarchy state.
     */
    public static final String PREFERENCES_BUNDLE_KEY = "nebula:preferences";

    /**
     * The what code of the list refresh message. setPreferenceScreen keeps at most one queued, and
     * onDestroyView removes it.
     */
    public static final int MSG_UPDATE_LIST = 0x01;

    public static final int PREFERENCE_REQUEST_ID = 100;

    /**
     * Fragment的根视图
     */
    public View rootView;

    /**
     * 是否正在显示ListView
     */
    public boolean listShown;

    /**
     * 包含Preference层次结构的ListView
     */
    public ListView listView;

    /**
     * Screen数据变化时通知更新List
     */
    public boolean screenChanged;

    /**
     * Preference资源管理器
     */
    public InflaterCallback preferenceManager;

    /**
     * Posted when getListView first resolves the list and removed in onDestroyView, so a pending
     * run is dropped along with the view.
     */
    public final Runnable listUpdateTask = new FocusRunnable(this);

    public View.OnKeyListener keyListener = new PreferenceKeyListener(this);

    @SuppressLint("HandlerLeak")
    public Handler handler = new RefreshHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The manager is built from the activity, so it must be created after super.onCreate.
        // addPreferencesFromIntent and addPreferencesFromResource throw until it exists.
        preferenceManager = new InflaterCallback(getActivity(), PREFERENCE_REQUEST_ID);
        preferenceManager.attach(this);

        // register the current BasePreferenceFragment as observer
        ReaderHelper2.registerObserver(this, this);
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        // Logs only when verbose logging is enabled for the FragmentManager tag. The result is
        // forwarded to the manager whatever the request code.
        if (android.util.Log.isLoggable("FragmentManager", android.util.Log.VERBOSE)) {
            android.util.Log.v("FragmentManager", "Fragment " + this + " received the following in "
                    + "onActivityResult(): requestCode: " + requestCode + " resultCode: " + resultCode
                    + " data: " + data);
        }
        preferenceManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // save the tree state
        final PreferenceScreen preferenceScreen = getPreferenceScreen();
        // When no screen is set, nothing is saved and PREFERENCES_BUNDLE_KEY stays absent.
        if (preferenceScreen != null) {
            Bundle container = new Bundle();
            preferenceScreen.saveHierarchyState(container);
            outState.putBundle(PREFERENCES_BUNDLE_KEY, container);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so the manager refers to the fragment only while it is started.
        preferenceManager.fragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.example.novelaarmerge.R.layout.bdreader_setting_preference_list_fragment,
                container, false);
        // rootView has just been assigned, so the background is painted now instead of being
        // skipped.
        updateListBackground();
        return rootView;
    }

    @Override
    public void onStop() {

        super.onStop();
        preferenceManager.onStop();
        preferenceManager.fragment = null;
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache makes getListView look the list up again in a new view. The removals
        // stop queued refreshes and listUpdateTask from running against the destroyed view.
        listView = null;
        handler.removeCallbacks(listUpdateTask);
        handler.removeMessages(MSG_UPDATE_LIST);
        super.onDestroyView();
    }

    /**
     * Binds the preference screen to the list view.
     */
    public final void bindScreenToList() {
        // getListView throws before the fragment's view exists, so binding needs a created view
        // whenever a screen is set.
        final PreferenceScreen screen = getPreferenceScreen();
        if (screen != null) {
            final ListView listView = getListView();
            screen.setupListView(listView);
        }
    }

    public static ListView getListViewOf(BasePreferenceFragment fragment) {
        return fragment.listView;
    }

    public static void bindScreenToListOf(BasePreferenceFragment fragment) {
        final PreferenceScreen screen = fragment.getPreferenceScreen();
        if (screen != null) {
            final ListView listView = fragment.getListView();
            screen.setupListView(listView);
        }
    }

    /**
     * Each step is skipped when its object is null: the background needs rootView, and the row
     * refresh needs a screen, whose adapter is told its data changed so its rows are redrawn.
     */
    public final void updateListBackground() {
        if (rootView != null) {
            rootView.setBackgroundColor(NovelUtils4.getColorById(
                    com.example.novelaarmerge.R.color.preference_list_fragment_bg));
        }
        final PreferenceScreen screen = getPreferenceScreen();
        if (null != screen){
            screen.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Returns the {@link ListView} which contains the fragment's preference
     * representation in the hierarchy.
     *
     * @return The ListView.
     */
    public ListView getListView() {
        // The result is cached after the first lookup. Before the view exists this throws
        // IllegalStateException. A missing android.R.id.list also fails the instanceof test and
        // throws RuntimeException, as does a view with that id that is not a ListView.
        if (listView == null) {
            View root = getView();
            if (root == null) {
                throw new IllegalStateException("Content view not yet created");
            }

            View pref = root.findViewById(android.R.id.list);
            if (!(pref instanceof ListView)) {
                throw new RuntimeException("Content has view with id attribute 'android.R.id.list'"
                        + " that is not a ListView class");
            }
            listView = (ListView) pref;

            if (listView == null) {
                throw new RuntimeException("Your content must have a ListView whose id attribute is "
                        + "'android.R.id.list'");
            }

            // critical for focus
            listView.setOnKeyListener(keyListener);

            // Posted rather than run, so listUpdateTask executes on the handler's looper after
            // this call returns.
            handler.post(listUpdateTask);
        }
        return listView;
    }

    /**
     * Returns the {@link InflaterCallback} provided by this fragment.
     *
     * @return The {@link InflaterCallback}.
     */
    public InflaterCallback getPreferenceManager() {
        return preferenceManager;
    }

    /**
     * Gets the root of the preference hierarchy that this fragment is showing.
     *
     * @return The {@link PreferenceScreen} that is the root of the preference hierarchy.
     */
    public PreferenceScreen getPreferenceScreen() {
        return preferenceManager.screen;
    }

    /**
     * Sets the root of the preference hierarchy that this fragment is showing.
     *
     * @param preferenceScreen The root {@link PreferenceScreen} of the preference hierarchy.
     */
    public void setPreferenceScreen(PreferenceScreen preferenceScreen) {
        // Only a different reference counts as a change. Passing the current screen again does
        // nothing, and passing null clears the screen without queuing any refresh.
        boolean changed = preferenceScreen != preferenceManager.screen;
        if (changed) {
            preferenceManager.screen = preferenceScreen;
        }
        if (changed && preferenceScreen != null) {
            screenChanged = true;
            if (listShown) {
                // Trigger post notification if list is already shown, otherwise
                // wait till list becomes visible.
                if (!handler.hasMessages(MSG_UPDATE_LIST)) {
                    // Sent only when none is already queued, so several quick changes produce one
                    // refresh.
                    handler.obtainMessage(MSG_UPDATE_LIST).sendToTarget();
                }
            }
        }
    }

    /**
     * Adds preferences from activities that match the given {@link Intent}.
     *
     * @param intent The {@link Intent} to query activities.
     */
    public void addPreferencesFromIntent(Intent intent) {
        InflaterCallback inflater = preferenceManager;
        if (inflater == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }

        PreferenceScreen prefRoot = getPreferenceScreen();

        final PackageManager pm = inflater.context.getPackageManager();
        final List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);

        final HashSet<String> inflatedRes = new HashSet<String>();

        // Walks the matching activities from last to first. Each inflation merges into prefRoot,
        // so every file adds to the tree built so far.
        for (int i = activities.size() - 1; i >= 0; i--) {
            final ResolveInfo info = activities.get(i);
            final ActivityInfo ai = info.activityInfo;
            if (ai.metaData == null || !ai.metaData.containsKey("android.preference"))
                continue;

            // The key is the package name plus the resource id. If two activities of one package
            // name the same XML, for example resource 42 in package p giving "p:42" twice, it is
            // inflated only once.
            String resId = ai.packageName + ":" + ai.metaData.getInt("android.preference");
            if (inflatedRes.contains(resId))
                continue;
            inflatedRes.add(resId);

            Context context;
            try {
                // The other package's resources need that package's own context. A package that
                // cannot be found is skipped, but its key stays in inflatedRes.
                context = inflater.context.createPackageContext(ai.packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }

            PreferenceInflater infl = new PreferenceInflater(context, inflater);

            XmlResourceParser parser = ai.loadXmlMetaData(context.getPackageManager(), "android.preference");
            prefRoot = (PreferenceScreen) infl.inflate(parser, prefRoot, true);
            parser.close();
        }

        // When nothing was inflated and no screen existed, prefRoot stays null and
        // setPreferenceScreen(null) changes nothing.
        if (prefRoot != null)
            prefRoot.bindManager(inflater);
        setPreferenceScreen(prefRoot);
    }

    public void addPreferencesFromResource(int prefResId) {
        InflaterCallback preferenceManager = this.preferenceManager;
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        android.app.Activity activity = getActivity();
        PreferenceScreen prefRoot = getPreferenceScreen();

        // The manager is marked as updating while inflation runs, and the mark is cleared before
        // the new root is published.
        preferenceManager.setUpdating(true);

        PreferenceInflater inflater = new PreferenceInflater(activity, preferenceManager);
        XmlResourceParser parser = inflater.context.getResources().getXml(prefResId);
        PreferenceScreen root;
        try {
            // Inflates with the current screen as the root. The parser is closed even if inflation
            // throws.
            root = (PreferenceScreen) inflater.inflate(parser, prefRoot, true);
        } finally {
            parser.close();
        }
        root.bindManager(preferenceManager);

        preferenceManager.setUpdating(false);
        setPreferenceScreen(root);
    }

    /**
     * Finds a {@link Preference} based on its key.
     *
     * @param key The key of the preference to retrieve.
     * @return The {@link Preference} with the key, or null.
     * @see PreferenceGroup#findPreference(CharSequence)
     */
    public Preference findPreference(CharSequence key) {
        // Returns null instead of throwing when called before onCreate or before any screen is
        // set.
        InflaterCallback preferenceManager = this.preferenceManager;
        if (preferenceManager == null) {
            return null;
        }
        PreferenceGroup screen = preferenceManager.screen;
        return screen != null ? screen.findPreference(key) : null;
    }

    @Override
    public void setChecked(boolean dayMode) {
        // Ignored unless the fragment is resumed. A view created later still gets its background
        // from onCreateView.
        if (isResumed()) {
            updateListBackground();
        }
    }
}
