/*
 * Static helpers that set up a reader toolbar and change which of its items are shown, driven by
 * intent extras. setupToolbar must run first: it builds the toolbar and stores it in the host's
 * LayoutWatcher tag, which every other method reads through getToolbarView. applyToolbarIcons and
 * applyVisibility then adjust the items and the toolbar's visibility from the "toolbaricons" and
 * "showtoolbar" extras. The watcher also carries an isAttached flag, set by applyToolbarIcons and
 * read by refreshBadge, and a global layout listener stored by setLayoutListener.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.menu.ToolbarView;
import app.core.ui.toolbar.ids.ToolIdMap;

public abstract class ReaderToolbarHelper {

    // Maps tool id strings from the intent to toolbar item ids
    public static HashMap<String,Integer> toolIdMap = new ToolIdMap();

    /**
     * A missing extra, an empty string, unparseable JSON or an empty id array all fall back to
     * resetToolbarItems. A null intent changes nothing.
     */
    public static final void applyToolbarIcons(ReaderHost readerActivity, Intent intent){
        if (intent == null){
            return;
        }
        if (intent.hasExtra("toolbaricons")) {
            String params2 = intent.getStringExtra("toolbaricons");
            try {
                if (!TextUtils.isEmpty(params2)) {
                    JSONObject jsonObj = new JSONObject(params2);
                    JSONArray toolIds = jsonObj.optJSONArray("tids");
                    if (toolIds == null) {
                        // This fallback key is read only when "tids" is absent.
                        toolIds = jsonObj.optJSONArray("toolids");
                        try {
                            JSONArray arr3 = new JSONArray();
                            if (toolIds != null && toolIds.length() > 1 && toolIds.length() < 4) {
                                if ("1".equals(toolIds.optString(0))) {
                                    arr3.put(0, "4");
                                    for (byte j = 0, max2 = (byte) toolIds.length(); j < max2; j++) {
                                        arr3.put(toolIds.opt(j));
                                    }
                                }
                            }
                        }catch (Exception e2){
                            e2.printStackTrace();
                        }
                    }
                    if (toolIds != null && toolIds.length() > 0) {
                        // More than four ids only hides the default items and shows none.
                        if (toolIds.length() > 4) {
                            resetToolbarItems(readerActivity);
                        } else {
                            ArrayList<String> candidateIds = new ArrayList<String>();
                            java.lang.String temp = null;
                            for (int i = 0; i < toolIds.length(); i++) {
                                temp = toolIds.getString(i);
                                // Every id must be a key of toolIdMap. One unknown id empties the
                                // list, and the toolbar is then left as it was, without even a
                                // reset.
                                if (toolIdMap.get(temp) == (Integer) null) {
                                    candidateIds.clear();
                                    break;
                                }
                                candidateIds.add(temp);
                            }

                            if (candidateIds.size() > 0) {
                                if (getToolbarView(readerActivity) != null) {
                                    // The default items are hidden first, so among them only the
                                    // listed ones end up visible. For example, with two known ids,
                                    // the six items cleared by resetToolbarItems are hidden, and
                                    // then the two mapped items are shown.
                                    resetToolbarItems(readerActivity);
                                    java.lang.String integer14 = null;
                                    java.lang.Integer integer64 = null;
                                    for (int i = 0; i < toolIds.length(); i++) {
                                        integer14 = candidateIds.get(i);
                                        integer64 = toolIdMap.get(integer14);
                                        // The item mapped to 18 is hidden instead of shown. The
                                        // watcher's isAttached flag is also set, so refreshBadge
                                        // will later show the item for id "8".
                                        if (integer64 == 18) {
                                            getToolbarView(readerActivity).setItemVisible(integer64, false);
                                            if (readerActivity.getHostTag() == null) {
                                                                                    readerActivity.setHostTag(new LayoutWatcher());
                                                }
                                            if (readerActivity.getHostTag() != null) {
                                                (readerActivity.getHostTag().isAttached) = true;
                                            }
                                        } else {
                                            getToolbarView(readerActivity).setItemVisible(integer64, true);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        resetToolbarItems(readerActivity);
                    }
                } else {
                    resetToolbarItems(readerActivity);
                }
            } catch (JSONException e3) {
                e3.printStackTrace();
                resetToolbarItems(readerActivity);
            }


        } else {
            resetToolbarItems(readerActivity);
        }
    }

    /**
     * The host must be a ToolbarPresenter. Without its page's item list, a single item 1 is used. The
     * toolbar is only stored in the watcher, not attached to any view here.
     */
    public static final void setupToolbar(ReaderHost readerActivity){
        Context context = readerActivity.getContext();
        ToolbarPresenter activity = (ToolbarPresenter) readerActivity;
        List<ViewItem2> items;
        if (activity.host != null && activity.host.getAdList() != null) {
            items = activity.host.getAdList();
        } else {
            items = new ArrayList<ViewItem2>();
            items.add(new ViewItem2(1));
        }

        ToolbarView readerToolbar = new ToolbarView(
                context,
                items,
                ToolbarView.Style.NORMAL);

        readerToolbar.setItemClickListener(new ToolbarItemClickListener(readerActivity));

        // The watcher is created on first use and holds the state shared by all these helpers.
        if (readerActivity.getHostTag() == null) {
                                                    readerActivity.setHostTag(new LayoutWatcher());
        }
        if (readerActivity.getHostTag() != null) {
            (readerActivity.getHostTag().layoutHolder) = readerToolbar;
        }
    }

    public static final void refreshBadge(ReaderHost readerActivity){
        // This acts only after applyToolbarIcons has set isAttached. It then shows the item mapped
        // from "8", if the map has that key and a toolbar exists.
        if (readerActivity.getHostTag() != null ? (readerActivity.getHostTag().isAttached) : false) {
            Integer id4 = toolIdMap.get("8");
            if (id4 != (Integer) null) {
                if (getToolbarView(readerActivity) != null) {
                    getToolbarView(readerActivity).setItemVisible(id4, true);
                } else {
                    getToolbarView(readerActivity);
                }
            }
        }
    }

    public static final ToolbarView getToolbarView(ReaderHost readerActivity) {
        // Returns null when no watcher exists yet, or when setupToolbar has not stored a toolbar.
        return readerActivity.getHostTag() != null ? readerActivity.getHostTag().layoutHolder
                : (ToolbarView) null;
    }

    /**
     * Hides six fixed item ids. The toolbar is used without a null check, so setupToolbar must
     * have stored one before any path reaches this method.
     */
    public static final void resetToolbarItems(ReaderHost readerActivity) {
        ToolbarView toolbarView = getToolbarView(readerActivity);
        toolbarView.setItemVisible(8, false);
        toolbarView.setItemVisible(9, false);
        toolbarView.setItemVisible(7, false);
        toolbarView.setItemVisible(10, false);
        toolbarView.setItemVisible(13, false);
        toolbarView.setItemVisible(23, false);

        getToolbarView(readerActivity);
    }

    public static final void applyVisibility(ReaderHost readerActivity, Intent intent){
       if (intent==null){
            return;
       }
        // Without the extra, the toolbar is shown; with it, only the exact value "1" shows it. An
        // extra that is present but null becomes the string "null" and hides the toolbar.
        String useBar = "1";
        if (intent.hasExtra("showtoolbar")) {
            useBar = String.valueOf(intent.getStringExtra("showtoolbar"));
        }
        if ("1".equals(useBar)) {
            if (getToolbarView(readerActivity) != null) {
                getToolbarView(readerActivity).setVisibility(View.VISIBLE);
                return;
            }
        } else {
            if (getToolbarView(readerActivity) != null) {
                getToolbarView(readerActivity).setVisibility(View.GONE);
                return;
            }
        }
        // This is reached only when no toolbar is stored, and nothing changes.
        getToolbarView(readerActivity);
    }

    public static final void setLayoutListener(ReaderHost readerActivity, ViewTreeObserver.OnGlobalLayoutListener listener){
        // The watcher is created if needed, so a listener can be stored before setupToolbar runs;
        // setupToolbar then reuses that watcher.
        if (readerActivity.getHostTag()==null){readerActivity.setHostTag(new LayoutWatcher());}

        if (readerActivity.getHostTag()!=null){
            (readerActivity.getHostTag().globalLayoutListener) = listener;
        }

    }

    public static final ViewTreeObserver.OnGlobalLayoutListener getLayoutListener(ReaderHost readerActivity){
        // Returns null when no watcher exists.
        return readerActivity.getHostTag()!=null ? readerActivity.getHostTag().globalLayoutListener : null;
    }
    public static void applyToolbarExtras(com.lanmelor.ToolbarPresenter arg0, android.content.Intent arg1) {
    }
}
