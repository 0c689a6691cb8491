/*
 * Runs a reader page's action bar and toolbar for a LightBrowserContainer host, which supplies the
 * activity, the intent and page closing. The static helpers ActivityTracker and
 * ReaderToolbarHelper are called with this presenter to find and style the BdActionBar and
 * ToolbarView. setupToolbar styles the action bar from pageType and styleFlag, releases the ad
 * info and applies icons and extras from the host intent. toolItems round-trips through
 * toolsToJson and restoreTools, and restoreTools then schedules per-tool work. After release() the
 * host and ad info are null, so host-backed getters return null and isActive turns false.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.searchbox.ui.BdActionBar;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.ui.menu.ToolbarView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.ui.helper.ActivityTracker;

public class ToolbarPresenter implements CompositeListener, ReaderHost {

    /**
     * Ad info that setupToolbar releases and release() drops.
     */
    public HandButtonLinearLayoutAdInfo adInfo;

    /**
     * Consulted only when pageType is empty or fails StreamUtils.digitsPattern; "1" turns the
     * style flag on.
     */
    public String styleFlag = "0";

    /**
     * A string matching StreamUtils.digitsPattern is parsed to an int that picks the style and is
     * also passed to the action bar.
     */
    public String pageType = "";
    /**
     * Tool states in list order; toolsToJson writes them out and restoreTools replaces them.
     */
    public ArrayList<ActionInfo> toolItems = new ArrayList<>();

    /**
     * Null after release(), and every method here that reaches through it checks for null first.
     */
    public LightBrowserContainer host;
    /** The toolbar's watcher ReaderToolbarHelper keeps for this presenter. */
    public LayoutWatcher hostTag;
    public Object payload;
    public Object model;

    public ToolbarView getToolbar() {
        return ReaderToolbarHelper.getToolbarView(this);
    }

    public BdActionBar getActionBar() {
        return ActivityTracker.getActionBar(this);
    }

    public ToolbarPresenter(LightBrowserContainer icomposite, HandButtonLinearLayoutAdInfo adInfo) {
        host = icomposite;
        this.adInfo = adInfo;
    }

    @Override
    public Object setModel(Object iModel) {
        this.model = iModel;
        return iModel;
    }

    @Override
    public Object getModel() {
        return this.model;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Reaches the activity through the container's own host field, and returns null once released.
     */
    public final Activity getActivity() {
        if (host != null) {
            return host.host.getActivity();
        }
        return null;
    }

    public final Intent getHostIntent() {
        if (host != null) {
            return host.host.getIntent();
        }
        return null;
    }

    public final void closePage() {
        if (host != null) {
            host.closePage();
        }
    }

    /** The action bar's navigation (back) control closes the page. */
    public void onNavigationClick() {
        closePage();
    }

    @Override
    public Object setPayload(Object obj) {
        this.payload = obj;
        return obj;
    }

    @Override
    public Object getPayload() {
        return this.payload;
    }

    public void bindToolbar() {
        ReaderToolbarHelper.refreshBadge(this);
    }

    public View getContentView() {
        return null;
    }

    /**
     * The steps run in order: the style is first reset to off and the right menu is wired. Then
     * pageType or styleFlag picks the final style. Only after that are icons and extras applied
     * from the host intent.
     */
    public void setupToolbar() {
        ActivityTracker.setToolbarStyle(this, false);
        ActivityTracker.getActionBar(this).setTitle(null);
        ActivityTracker.getActionBar(this).setRightMenuVisibility(0);
        ActivityTracker.getActionBar(this).setRightMenuClickListner(new RightMenuClickListener(this));
        if (TextUtils.isEmpty(this.pageType)) {
            ActivityTracker.setToolbarStyle(this, "1".equals(this.styleFlag));
        } else if (Pattern.matches(StreamUtils.digitsPattern, this.pageType)) {
            try {
                // A digit string too long for an int throws NumberFormatException, which is caught
                // and leaves the style set at the top of the method.
                int parsedType = Integer.parseInt(this.pageType);
                ActivityTracker.setToolbarStyle(this, NovelUtils3.hasFlag(parsedType, 1));
                // The parsed number is also handed to the action bar.
                ActivityTracker.getActionBar(this).PMOieYĊPMOieY̗Ċ(parsedType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ActivityTracker.setToolbarStyle(this, "1".equals(this.styleFlag));
        }
        HandButtonLinearLayoutAdInfo info = this.adInfo;
        if (info != null) {
            info.release();
        }
        // Both calls read from the host intent, which is null once release() has run.
        ReaderToolbarHelper.applyToolbarIcons(this, getHostIntent());
        ReaderToolbarHelper.applyToolbarExtras(this, getHostIntent());
    }

    public boolean onMenuKey(int i, KeyEvent keyEvent) {
        // 82 is the menu key code
        if (i == 82) {
            return ActivityTracker.getActionBar(this).wouaoząwouaozౖą();
        }
        // Any other key code is not consumed.
        return false;
    }

    public void onDetach() {
    }

    /**
     * Produces {"toolids": [...]} with one entry per tool in list order. A null tool becomes a
     * null entry, and an entry's data object is empty when its tool has no data.
     */
    public String toolsToJson() {
        JSONObject jsonObject;
        JSONArray jSONArray = new JSONArray();
        ArrayList<ActionInfo> arrayList = this.toolItems;
        if (arrayList != null) {
            for (ActionInfo actionInfo : arrayList) {
                if (actionInfo == null) {
                    jsonObject = null;
                } else {
                    jsonObject = new JSONObject();
                    try {
                        jsonObject.put("id", actionInfo.id);
                        jsonObject.put("visible", actionInfo.visible);
                        jsonObject.put("enable", actionInfo.enable);
                        jsonObject.put("eventName", actionInfo.eventName);
                        jsonObject.put("animate", actionInfo.animate);
                        JSONObject jSONObject = new JSONObject();
                        ToolTopicData data = actionInfo.data;
                        if (data != null) {
                            jSONObject.put("num", data.num);
                            jSONObject.put("topic_id", actionInfo.data.topicId);
                            jSONObject.put("parent_id", actionInfo.data.parentId);
                            jSONObject.put("content", actionInfo.data.content);
                            jSONObject.put("content_color", actionInfo.data.contentColor);
                            jSONObject.put("image_url", actionInfo.data.imageUrl);
                            jSONObject.put("comment_conf", actionInfo.data.commentConf);
                            jSONObject.put("source", actionInfo.data.source);
                        }
                        jsonObject.put("data", jSONObject);
                    } catch (JSONException e) {
                        // The partly filled entry is still appended below.
                        e.printStackTrace();
                    }
                }
                jSONArray.put(jsonObject);
            }
        }
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put("toolids", jSONArray);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return jSONObject2.toString();
    }

    /**
     * A null or empty string returns before anything changes. Otherwise the list is cleared first,
     * so malformed JSON leaves it empty or holding only the tools parsed before the error.
     */
    public void restoreTools(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ArrayList<ActionInfo> arrayList = this.toolItems;
        if (arrayList != null) {
            arrayList.clear();
        }
        try {
            JSONArray optJSONArray = new JSONObject(str).optJSONArray("toolids");
            if (optJSONArray != null && optJSONArray.length() > 0) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // getJSONObject throws on a non-object element, which stops parsing for the
                    // rest of the array.
                    JSONObject jSONObject = optJSONArray.getJSONObject(i);
                    if (jSONObject != null) {
                        this.toolItems.add(ActionInfo.parse(jSONObject));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ArrayList<ActionInfo> arrayList2 = this.toolItems;
        // Follow-up work runs only when restored tools remain and the toolbar view exists.
        if (arrayList2 != null && !arrayList2.isEmpty() && ReaderToolbarHelper.getToolbarView(this) != null) {
            for (int i2 = 0; i2 < this.toolItems.size(); i2++) {
                ActionInfo actionInfo = this.toolItems.get(i2);
                if (actionInfo != null && actionInfo.data != null) {
                    // Ids missing from toolIdMap map to -1 and are skipped, as are all ids other
                    // than 7 and 10. A tool mapping to 10 posts a ToolPostTask on the toolbar
                    // view, and one mapping to 7 runs a ResultDispatchTask with its num.
                    int intValue = ReaderToolbarHelper.toolIdMap.get(actionInfo.id) != null ? ReaderToolbarHelper.toolIdMap.get(actionInfo.id).intValue() : -1;
                    if (intValue != 7) {
                        if (intValue == 10) {
                            ReaderToolbarHelper.getToolbarView(this).post(new ToolPostTask(this, actionInfo));
                        }
                    } else {
                        ActivityTracker.runTask(new ResultDispatchTask(this, actionInfo.data.num, actionInfo));
                    }
                }
            }
        }
    }

    public void release() {
        // Unhooks the helper's global layout listener from the toolbar's view tree before the host
        // is dropped.
        if (ReaderToolbarHelper.getToolbarView(this) != null && ReaderToolbarHelper.getToolbarView(this).getViewTreeObserver() != null) {
            ReaderToolbarHelper.getToolbarView(this).getViewTreeObserver().removeOnGlobalLayoutListener(ReaderToolbarHelper.getLayoutListener(this));
        } else if (ReaderToolbarHelper.getToolbarView(this) != null) {
            ReaderToolbarHelper.getToolbarView(this).getViewTreeObserver();
        }
        // From here on getActivity and getHostIntent return null, closePage does nothing and
        // isActive is false.
        host = null;
        this.adInfo = null;
    }

    public View findView(View view2) {
        return ActivityTracker.findView(this, view2);
    }

    /**
     * Needs an existing toolbar view, since getToolbarView's result is used without a null check.
     */
    public void refresh(boolean z) {
        ActivityTracker.refreshActionBar(this);
        ReaderToolbarHelper.getToolbarView(this).refresh();
    }
    @Override
    public android.content.Intent getIntent() {
        return getHostIntent();
    }

    public String switches;
    public String showTitleBar;
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public LayoutWatcher getHostTag() {
        return hostTag;
    }

    @Override
    public void setHostTag(LayoutWatcher tag) {
        hostTag = tag;
    }

    /** Active until release() drops the host. */
    @Override
    public boolean isActive() {
        return host != null;
    }

    @Override
    public void finish() {
        closePage();
    }
}
