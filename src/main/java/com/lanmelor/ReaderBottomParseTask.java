/*
 * Parses a JSON array of reader-bottom items into ItemInfo entries in the manager's item list and
 * then asks the manager to refresh. The work runs under a lock on the BottomAdManager class and
 * checks a shared static running flag. The flag is set once parsing starts and is not cleared
 * here, so later runs return at once while it stays set.
 */
package com.lanmelor;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReaderBottomParseTask implements Runnable {
    public final JSONArray items;
    public final BottomAdManager manager;

    public ReaderBottomParseTask(BottomAdManager bottomAdManager, JSONArray jSONArray) {
        this.manager = bottomAdManager;
        this.items = jSONArray;
    }

    @Override
    public void run() {
        synchronized (BottomAdManager.class) {
            if (BottomAdManager.running.get()) {
                return;
            }
            // The list is cleared before the enabled check, so a disabled reader bottom leaves the
            // manager with no items.
            BottomAdManager.getItemList(this.manager).clear();
            if(!NovelCoreReaderManagerCallbackImpl.readerBottomEnabled){
                return;
            }
            BottomAdManager.running.set(true);
            // A null or empty array still leaves the running flag set, but adds nothing and
            // triggers no notification.
            if (this.items != null) {
                if (this.items.length() != 0) {
                    for (int i = 0; i < this.items.length(); i++) {
                        try {
                            JSONObject optJSONObject = this.items.getJSONObject(i);
                            if (optJSONObject != null) {
                                LogUtil.info("NovelCommonActUtils", "bookfree, readerBottom =  " + optJSONObject.toString());
                                ItemInfo itemInfo = new ItemInfo(this.manager, null);
                                long optLong = optJSONObject.optLong("timer");
                                itemInfo.taskId = optJSONObject.optString("taskId");
                                // a missing timer falls back to one second
                                if (optLong == 0) {
                                    optLong = 1000;
                                }
                                // The timer is a delay in milliseconds from now: a timer of 5000
                                // read at time T expires at T+5000, and a missing one expires at
                                // T+1000.
                                itemInfo.expireTime = optLong + System.currentTimeMillis();
                                itemInfo.icon = optJSONObject.optString("icon");
                                optJSONObject.optString("iconGray");
                                itemInfo.text = optJSONObject.optString("text");
                                itemInfo.color = optJSONObject.optString("color");
                                itemInfo.colorNight = optJSONObject.optString("colorNight");
                                BottomAdManager.getItemList(this.manager).add(itemInfo);
                                LogUtil.info("NovelCommonActUtils", "readerBottom data.size =  " + BottomAdManager.getItemList(this.manager).size());
                            }
                        } catch (JSONException e) {
                            // A bad element is logged and skipped, and the rest of the array is
                            // still parsed.
                            e.printStackTrace();
                        }
                    }
                    // Listeners are notified only when at least one item was added.
                    if (BottomAdManager.getItemList(this.manager).size() > 0) {
                        this.manager.notifyDataChanged();
                        return;
                    }
                    return;
                }
            }
        }
    }
}
