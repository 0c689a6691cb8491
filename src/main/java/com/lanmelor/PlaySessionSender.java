/*
 * Periodic asynchronous task named "sender". Each run first logs a play_session event, then
 * fetches a JSON response and parses ads from it. It then posts each ad's payload, together with
 * earlier pending items, under three gates: congestion control, a per-window rate cap and random
 * sampling. Items are sorted into success and failed lists that are handed back to the ad parser.
 * DowngradeTracker fields and the config's window counters carry state between runs, and the
 * tracker's level is also persisted to preferences.
 */
package com.lanmelor;

import android.os.Bundle;

import com.apm.applog.AppLog;
import com.bytedance.apm.common.utility.NetworkUtils;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

public class PlaySessionSender extends BaseTask {

    /**
     * A single fixed entry of 10 seconds.
     */
    public static final long[] INTERVALS = {10000L};

    public DowngradeTracker downgradeTracker;

    public PlaySessionSender(AppContext app) {
        super(app);
        // The "sender_" prefix namespaces the preference keys this tracker writes, such as
        // downgrade_time and downgrade_index.
        this.downgradeTracker = new DowngradeTracker("sender_", app.config);
    }

    @Override
    public String getName() {
        return "sender";
    }

    @Override
    public long getSendInterval() {
        // The send interval is the same window length that the per-window rate cap below uses.
        return app.config.getWindowMs();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public long[] getIntervals() {
        return INTERVALS;
    }

    @Override
    public boolean execute() {
        long timestamp = System.currentTimeMillis();
        if (app.sessionTracker != null) {
            // A null bundle means nothing is logged. The play_session event is sent before the
            // pending check, so it goes out even when the run returns false.
            Bundle bundle = app.sessionTracker.buildBundle(timestamp, 50000L);
            if (bundle != null) {
                AppLog.getInstance(app.dataStore.getContext()).onEventV3("play_session", bundle);
                AppLog.getInstance(app.dataStore.getContext()).flush();
            }
        }
        AdParser parser = app.getAdParser();
        DataStore dataStore = app.dataStore;
        // With nothing pending, the run stops before any network request and reports false.
        if (dataStore.pendingCount() == 0) {
            return false;
        }
        if (app.sessionTracker != null && app.sessionTracker.isReady()) {
            String network = NetworkUtils.PMOieYĊPMOieY̗Ċ(NetworkUtils.LNDLHČLNDLH҅Č(dataStore.context));
            dataStore.recordEvent("access", network);
        }
        JSONObject response = JsonUtils.requestJson(dataStore.getBaseUrl());
        // A missing response is logged and the run reports false; nothing is parsed or dispatched.
        if (response == null) {
            AppLog2.logException(null);
            return false;
        }
        HeaderCallback callback = AppLog.getHeaderCustomCallback();
        if (callback != null) {
            callback.onHeaderReady(response);
        }
        ArrayList<AdItem> parsedAds = parser.parseAds(response);
        AdParser adParser = app.getAdParser();
        ArrayList<AdItem> successList = new ArrayList<>();
        ArrayList<AdItem> failedList = new ArrayList<>();
        // Action stays 0 only when congestion control blocks this run. In that case every freshly
        // parsed ad is reported failed without being sent.
        int action = 0;
        if (downgradeTracker.isCongestionControlEnabled()) {
            long now = System.currentTimeMillis();
            long lastCheck = downgradeTracker.lastCheckMs;
            long[][] levels = DowngradeTracker.DOWNGRADE_LEVELS;
            int index = downgradeTracker.downgradeIndex;
            // Column 0 of a level is the interval length and column 2 is the number of runs
            // allowed in it. For example, with 60000 and 3, the first run after 60 s resets
            // retryCount to 1, the next two raise it to 2 and 3, and later runs are blocked until
            // 60 s pass again.
            if (now - lastCheck >= levels[index][0]) {
                downgradeTracker.retryCount = 1;
                downgradeTracker.lastCheckMs = now;
                action = 1;
            } else if (downgradeTracker.retryCount < levels[index][2]) {
                downgradeTracker.retryCount++;
                action = 1;
            }
        } else {
            action = 1;
        }

        String[] idPostUrls;

        int resultCode;

        if (action == 0) {
             // The pending list is not taken on this path, so pending items stay with the parser.
             failedList.addAll(parsedAds);
             adParser.dispatch(successList, failedList, parsedAds);
        } else {
            SenderConfig config = app.config;
            DataStore store = app.dataStore;
            ArrayList<AdItem> combinedList = new ArrayList<>();

            if (!parsedAds.isEmpty()) combinedList.addAll(parsedAds);
            ArrayList<AdItem> pendingList = adParser.takePending();
            if (!pendingList.isEmpty()) combinedList.addAll(pendingList);

            if (combinedList.size() > 0) {
                idPostUrls = UrlBuilder.buildUrls(app, store.getBaseUrl(), false);
                boolean allowWithoutLaunch = config.allowWithoutLaunch;
                for (AdItem item : combinedList) {
                    boolean drop = false;
                    // Items with no payload skip every gate and count as successes without any
                    // request.
                    if (item.payload != null && item.payload.length > 0) {
                        if (config.sampleRate > 0) {
                            long windowMs = config.getWindowMs();
                            long now = System.currentTimeMillis();
                            long start = config.lastWindowStart;

                            // Once maxPerWindow items have counted inside the current window,
                            // further items are dropped.
                            if (now < start + windowMs) {
                                if (config.windowCount >= config.maxPerWindow) {
                                    drop = true;
                                } else {
                                    config.windowCount++;
                                }
                            } else {
                                // The window start is moved forward by whole windows. For example,
                                // start 1000, window 10000 and now 35000 give 34000/10000*10000 =
                                // 30000, so the new start is 31000 and the count restarts at 1.
                                long alignedStart = (now - start) / windowMs * windowMs;
                                config.lastWindowStart = alignedStart + start;
                                config.windowCount = 1;
                            }
                        }
                        // sampleRate is out of 10000; items are kept unless sampled out
                        if (!drop && config.sampleRate > 0 && config.sampleRate < 10000
                                && new Random().nextInt(10000) >= config.sampleRate) {
                            // For example, a sampleRate of 2500 keeps an item only when nextInt
                            // returns 0–2499, about a quarter of the time.
                            drop = true; // sampled out
                        }

                        if (drop) {
                            // Only items from this response are reported failed; dropped pending
                            // items are put in neither list.
                            if (parsedAds.contains(item)) {
                                failedList.add(item);
                            }
                            continue;
                        }

                        if (!item.hasLaunchPack() && !allowWithoutLaunch) {
                            String msg = "no launch pack.";
                            AppLog2.log(msg, null);
                            // Without a launch pack and without permission to send without one,
                            // the item is treated as sent (200), so it ends up in the success
                            // list.
                            resultCode = 200;
                        } else {
                            resultCode = RequestSender.send(idPostUrls, item.payload, config);
                        }

                        // On throttling, congestion control moves one level down the table. The
                        // new index and time are saved so they outlast this run.
                        if (RequestSender.isThrottled(resultCode)) {
                             // handle throttle
                             if (downgradeTracker.isCongestionControlEnabled()) {
                                 if (downgradeTracker.downgradeIndex < DowngradeTracker.DOWNGRADE_LEVELS.length -1) {
                                     long cur = System.currentTimeMillis();
                                     downgradeTracker.downgradeIndex++;
                                     downgradeTracker.retryCount = 1;
                                     downgradeTracker.downgradeIndexStored = 0;
                                     downgradeTracker.lastCheckMs = cur;
                                     downgradeTracker.lastDowngradeMs = cur;
                                     downgradeTracker.prefsHolder.prefs.edit()
                                            .putLong(StringUtils2.appendTwo(new StringBuilder(), downgradeTracker.prefix, "downgrade_time"), cur)
                                            .putInt(StringUtils2.appendTwo(new StringBuilder(), downgradeTracker.prefix, "downgrade_index"), downgradeTracker.downgradeIndex)
                                            .apply();
                                 } else {
                                     // At the last level the index cannot rise, so only the
                                     // success counter is reset.
                                     downgradeTracker.downgradeIndexStored = 0;
                                 }
                             }
                             if (parsedAds.contains(item)) {
                                 item.resultCode = resultCode;
                                 failedList.add(item);
                             }
                             // break stops this run: items after the throttled one are neither
                             // sent nor reported.
                             break;
                        }

                        // Unlike dropped items, any non-200 result is reported failed, pending
                        // items included.
                        if (resultCode != 200) {
                             item.resultCode = resultCode;
                             failedList.add(item);
                        } else {
                             if (downgradeTracker.isCongestionControlEnabled()) {
                                 long cur = System.currentTimeMillis();
                                 // Successes are counted up to column 1 of the current level, but
                                 // only within 30 minutes (1800000 ms) of the last level change.
                                 // After that many successes, or once that time has passed, the
                                 // next success steps back up one level and persists the change.
                                 if (downgradeTracker.downgradeIndexStored < DowngradeTracker.DOWNGRADE_LEVELS[downgradeTracker.downgradeIndex][1] && (cur - downgradeTracker.lastDowngradeMs) <= 1800000) {
                                     downgradeTracker.downgradeIndexStored++;
                                 } else if (downgradeTracker.downgradeIndex > 0) {
                                     cur = System.currentTimeMillis();
                                     downgradeTracker.downgradeIndex--;
                                     downgradeTracker.retryCount = 1;
                                     downgradeTracker.downgradeIndexStored = 1;
                                     downgradeTracker.lastCheckMs = cur;
                                     downgradeTracker.lastDowngradeMs = cur;
                                     downgradeTracker.prefsHolder.prefs.edit()
                                            .putLong(StringUtils2.appendTwo(new StringBuilder(), downgradeTracker.prefix, "downgrade_time"), cur)
                                            .putInt(StringUtils2.appendTwo(new StringBuilder(), downgradeTracker.prefix, "downgrade_index"), downgradeTracker.downgradeIndex)
                                            .apply();
                                 }
                             }
                             successList.add(item);
                        }
                    } else {
                         successList.add(item);
                    }
                }
                // The flag is set whenever any item failed in this run.
                app.hasPendingResults = failedList.size() > 0;
                if (successList.size() > 0 || failedList.size() > 0) {
                    adParser.dispatch(successList, failedList, parsedAds);
                }
                String msg = "sender " + successList.size() + " " + combinedList.size();
                AppLog2.log(msg, null);
                return true;
            }
        }
        // Reached when congestion control blocked the run or nothing was combined; both still
        // count as a run that executed.
        return true;
    }
}
