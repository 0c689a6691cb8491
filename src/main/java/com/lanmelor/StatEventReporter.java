/*
 * Sends custom game statistics events in the background and gives some events a duration taken
 * from an earlier stored event. getInstance creates one shared reporter lazily. report checks the
 * event and passes it, with its callback, to AppExecutors, where BackgroundWork unpacks them as
 * params[0] and params[1]. The details set keeps timeType 0 events for later events with the same
 * eventTag.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.hz.sdk.core.json.JSet;
import com.hz.stat.bean.CustomEventDetailsInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class StatEventReporter {
    public static StatEventReporter instance;
    public final Set<CustomEventDetailsInfo> details = new HashSet<>();

    
    public static StatEventReporter getInstance() {
        StatEventReporter reporter;
        // Creation and read both happen under the class lock, so concurrent first calls get the
        // same instance.
        synchronized (StatEventReporter.class) {
            if (instance == null) {
                synchronized (StatEventReporter.class) {
                    instance = new StatEventReporter();
                }
            }
            reporter = instance;
        }
        return reporter;
    }

    
    public synchronized void report(final CustomEventDetailsInfo customEventDetailsInfo, final ResponseCallback2 responseCallback) {
        if (customEventDetailsInfo != null) {
            // Null events, or ones with an empty eventKey, are dropped without calling the
            // callback.
            if (!TextUtils.isEmpty(customEventDetailsInfo.eventKey)) {
                AppExecutors.getInstance().executeTask(new BackgroundWork(customEventDetailsInfo,responseCallback) {
                    @Override
                    public void work(final Object... params) {
                        synchronized (this) {
                            final CustomEventDetailsInfo eventDetailsInfo = (CustomEventDetailsInfo) params[0];
                            final ResponseCallback2 responseCallback = (ResponseCallback2) params[1];

                            // Events with timeType 0 are remembered in details and still sent on
                            // their own.
                            if (eventDetailsInfo.timeType == 0) {
                                getDetails(StatEventReporter.this).add(eventDetailsInfo);
                            }

                            // Any other timeType takes its duration from a stored event with the
                            // same eventTag: a stored timeStamp of 1000 and this timeStamp of 4500
                            // give a duration of 3500. With several matches the last one iterated
                            // wins, and HashSet iteration order is unspecified.
                            if (eventDetailsInfo.timeType != 0) {
                                Iterator it = getDetails(StatEventReporter.this).iterator();
                                while (it.hasNext()) {
                                    CustomEventDetailsInfo details = (CustomEventDetailsInfo) it.next();
                                    if (TextUtils.equals(details.eventTag, eventDetailsInfo.eventTag)) {
                                        eventDetailsInfo.duration = eventDetailsInfo.timeStamp - details.timeStamp;
                                    }
                                }
                            }

                            JSet<CustomEventDetailsInfo> jSet = new JSet<>();
                            jSet.add(eventDetailsInfo);
                            try {
                                // Each event goes out alone in a one-element JSet. Success reaches
                                // the callback through onSuccess, while any exception thrown along
                                // the request path reaches onFail with its message.
                                new GameEventStatRequest(jSet).request("YOUR_STAT_APP_KEY", new SuccessCallback() {
                                    @Override
                                    public void onSuccess(String str) {
                                        HzLogger.infoDefault("[stat] game event details request success, response: " + str);
                                        if (responseCallback != null) {
                                            responseCallback.onSuccess(str);
                                        }
                                    }

                                });
                            } catch (Throwable th) {
                                HzLogger.errorThrowableDefault("[stat] game event details request fail", th);
                                if (responseCallback != null) {
                                    responseCallback.onFail(th.getMessage());
                                }
                            }
                        }
                    }

                });
            }
        }
    }

    /**
     * Static accessor the anonymous task uses to reach the reporter's details set.
     */
    public static Set getDetails(StatEventReporter statEventReporter) {
        return statEventReporter.details;
    }
}
