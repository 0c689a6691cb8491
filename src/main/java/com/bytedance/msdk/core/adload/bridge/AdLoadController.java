/*
 * Starts an ad load by sending a sequence of coded calls to an inherited network bridge,
 * adnCaller, and reports results back through the BaseAdLoader notify methods. startLoad either
 * runs dispatchLoad at once or posts it through ThreadHelper, depending on needsThreadSwitch.
 * dispatchLoad first reports location, then uses the inherited adInfo's load mode and load type to
 * pick one of three call sequences. Some of the requests carry a new BridgeHandler, which the
 * network calls back with result codes; it turns those codes into notifyAdLoaded or notifyAdFailed
 * on this loader.
 */
package com.bytedance.msdk.core.adload.bridge;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.ad.AdItem;
import com.bytedance.msdk.api.location.LocationInfo;
import com.bytedance.msdk.common.thread.ThreadHelper;
import com.bytedance.msdk.core.AdSdkCore;
import com.bytedance.msdk.core.adload.adn.custom.BaseAdLoader;
import com.bytedance.msdk.core.adload.adn.custom.bridge.result.BridgeResult;
import com.lanmelor.ValueSetBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoadController extends BaseAdLoader {
    @Override
    public void startLoad(Context context) {
        if (needsThreadSwitch()) {
            // Copied into a final local so the anonymous Runnable can capture it.
            final Context finalContext = context;
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    // Goes through the static helper, which simply forwards to the private
                    // dispatchLoad on this instance.
                    dispatchOnThread(AdLoadController.this, finalContext);
                }
            });
        } else {
            dispatchLoad(context);
        }
    }

    /**
     * Callback object passed to the network under key 10004; the network reports outcomes by
     * calling call with a result code.
     */
    public static class BridgeHandler implements Bridge {
        private BaseAdLoader adapter;
        // Only the first success or failure result is forwarded to the adapter
        private volatile boolean handled = false;
        /**
         * Set on code 60000 in deferred mode and read later on code 60017, so it is shared state
         * between two separate callbacks.
         */
        private AdCallbackBridge loader;

        public BridgeHandler(BaseAdLoader adapter) {
            this.adapter = adapter;
        }

        @Override
        public ValueSet values() {
            // Exposes no values; callers get null.
            return null;
        }

        @Override
        public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
            if (i == 60008) {
                if (!handled) {
                    handled = true;
                    // A null payload still sets handled, so a later 60001 on this handler is
                    // ignored.
                    Bridge bridge = valueSet.objectValue(50005, Bridge.class);
                    if (adapter != null) {
                        if (bridge != null) {
                            // The single returned bridge is wrapped as one AdItem in a one-element
                            // list.
                            BridgeListener listener = new BridgeListener(adapter, bridge);
                            List<AdItem> adLoaders = new ArrayList<>(1);
                            adLoaders.add(listener);
                            adapter.notifyAdLoaded(adLoaders);
                        } else {
                            adapter.notifyAdFailed(-999, "adn return data is null");
                        }
                    }
                }
            } else if (i == 60001) {
                if (!handled) {
                    handled = true;
                    if (adapter != null) {
                        // Error code and message come from the bridge under key 50006, read
                        // through BridgeResult.
                        Bridge bridge = valueSet.objectValue(50006, Bridge.class);
                        BridgeResult result = new BridgeResult(bridge);
                        adapter.notifyAdFailed(result.getErrorCode(), result.getErrorMessage());
                    }
                }
            } else if (i == 60000) {
                // This branch does not check or set handled, so each 60000 call is acted on.
                Bridge bridge = valueSet.objectValue(50005, Bridge.class);

                if (bridge != null) {
                    // Deferred delivery: the ad is handed over later on 60017
                    if (adapter.isDeferredDelivery()) {
                        // The wrapper is started now but is not reported as loaded until code
                        // 60017 arrives.
                        loader = new AdCallbackBridge(adapter, bridge);
                        loader.start();
                    } else {
                        if (adapter != null) {
                            BridgeCallback callback = new BridgeCallback(adapter, bridge);
                            List<AdItem> adLoaders = new ArrayList<>(1);
                            adLoaders.add(callback);
                            adapter.notifyAdLoaded(adLoaders);
                        }
                    }
                } else {
                    if (adapter != null) {
                        adapter.notifyAdFailed(-999, "adn return data is null");
                    }
                }
            } else if (i == 60017) {

                // If 60017 arrives without an earlier deferred 60000 on this handler, loader is
                // still null and the load fails with -999.
                if (adapter != null) {
                    if (loader != null) {
                        List<AdItem> adLoaders = new ArrayList<>(1);
                        adLoaders.add(loader);
                        adapter.notifyAdLoaded(adLoaders);
                    } else {
                        adapter.notifyAdFailed(-999, "adn return data is null");
                    }
                }
            }
            return null;
        }
    }

    /**
     * Example: load mode 4 with load type 1 runs dispatchBranch, and load type 2 runs
     * loadAllWithContext; any other type, or any mode other than 4, runs initAndRequest.
     */
    private void dispatchLoad(Context context) {
        reportLocation();

        // Comes after reportLocation, so location is reported even when adInfo is null and nothing
        // is loaded.
        if (adInfo == null) {
            return;
        }

        if (adInfo.getLoadMode() == 4) {
            int loadType = adInfo.getLoadType();

            if (loadType == 1) {
                dispatchBranch(context);

            } else if (loadType == 2) {
                loadAllWithContext(context);

            } else {
                initAndRequest(context);
            }
        } else {
            initAndRequest(context);
        }
    }

    private void loadAllWithContext(Context context) {
        if (adInfo == null) {
            return;
        }
        // Context and the slot's extra info are sent before requestStartCall, which is the only
        // call in this sequence that registers a BridgeHandler.
        reportContext(context);
        requestConfigInfo();
        requestSdkInfo();
        requestStartCall();
    }

    /**
     * Sends context, then code 40067, then the handler-carrying request 40002, in that order.
     */
    private void initAndRequest(Context context) {
        reportInitContext(context);
        requestClose();
        requestAdData();
    }

    private void dispatchBranch(Context context) {
        if (adInfo == null) {
            return;
        }

        // Sends duration, device context and three extra-info calls before requestRewardAd, which
        // is the call that registers the handler.
        reportDuration();
        reportDeviceInfo(context);
        requestConfigInfo();
        requestSdkInfo();
        requestAdInfo();
        requestRewardAd();
    }

    private void requestClose() {
        if (adnCaller == null) {
            return;
        }

        ValueSetBuilder caller = ValueSetBuilder.create();
        // Only key 50022 with value 0 is sent; the call's result is discarded.
        caller.putInt(50022, 0);
        adnCaller.call(40067, caller.build(),
                null);
    }

    private void requestAdData() {
        if (adnCaller == null || adInfo == null) {
            return;
        }

        ValueSetBuilder caller = ValueSetBuilder.create();
        // A fresh handler is created per request, so each request has its own handled flag and
        // loader.
        caller.putObject(10004, new BridgeHandler(this));
        adnCaller.call(40002, caller.build(),
                null);
    }

    private void requestStartCall() {
        if (adnCaller == null || adSlot == null) {
            return;
        }

        ValueSetBuilder caller = ValueSetBuilder.create();
        caller.putObject(10004, new BridgeHandler(this));
        // Same payload as requestRewardAd apart from the call code, 40037 here and 40068 there.
        caller.putInt(10013, 1);
        adnCaller.call(40037, caller.build(),
                null);
    }

    private void requestRewardAd() {
        if (adnCaller == null || adSlot == null) {
            return;
        }

        ValueSetBuilder caller = ValueSetBuilder.create();
        caller.putObject(10004, new BridgeHandler(this));
        caller.putInt(10013, 1);
        adnCaller.call(40068, caller.build(),
                null);
    }

    private void reportDuration() {
        if (adnCaller == null) {
            return;
        }

        ValueSetBuilder caller = ValueSetBuilder.create();
        // The cast narrows the slot's duration to int before it is sent under 50014.
        caller.putInt(50014, (int) adSlot.getDuration());
        adnCaller.call(40031, caller.build(),
                null);

    }

    private void requestConfigInfo() {
        if (adnCaller == null) {
            return;
        }

        ValueSetBuilder caller = ValueSetBuilder.create();
        // requestConfigInfo, requestSdkInfo and requestAdInfo send the same extra-info object
        // under 50010 and differ only in call code.
        caller.putObject(50010, adSlot.getExtraInfo());
        adnCaller.call(40019, caller.build(),
                null);
    }

    private void requestSdkInfo() {
        if (adnCaller == null) {
            return;
        }

        ValueSetBuilder caller = ValueSetBuilder.create();
        caller.putObject(50010, adSlot.getExtraInfo());
        adnCaller.call(40020, caller.build(),
                null);
    }

    private void requestAdInfo() {
        if (adnCaller == null) {
            return;
        }

        ValueSetBuilder caller = ValueSetBuilder.create();
        caller.putObject(50010, adSlot.getExtraInfo());
        adnCaller.call(40018, caller.build(),
                null);
    }

    private void reportLocation() {
        Map<String, String> locationInfo = new HashMap<>();
        // Entries are added only when the provider returns a location; loc_time is whole seconds,
        // e.g. 12345678 ms becomes 12345.
        LocationInfo info = AdSdkCore.getInstance().getLocationProvider().getLocation();
        if (info != null) {
            locationInfo.put("lng", String.valueOf(info.getLongitude()));
            locationInfo.put("lat", String.valueOf(info.getLatitude()));
            locationInfo.put("loc_time", String.valueOf(System.currentTimeMillis() / 1000));
        }
        // With no location the map stays empty and nothing is sent; adnCaller is checked only
        // after the map is built.
        if (locationInfo.size() > 0) {
            ValueSetBuilder caller = ValueSetBuilder.create();
            caller.putObject(50010, locationInfo);
            if (adnCaller != null) {
                adnCaller.call(40025, caller.build(), null);
            }
        }
    }

    private void reportContext(Context context) {
        if (adnCaller == null) {
            return;
        }

        ValueSetBuilder caller = ValueSetBuilder.create();
        // reportContext and reportDeviceInfo send identical slot id, context and extra data,
        // differing only in call code, 40036 versus 40030.
        caller.putString(50000, adInfo.getSlotId());
        caller.putObject(10000, context);
        caller.putString(50002, getExtraData());
        adnCaller.call(40036, caller.build(),
                null);

    }

    private void reportDeviceInfo(Context context) {
        if (adnCaller == null) {
            return;
        }

        ValueSetBuilder caller = ValueSetBuilder.create();
        caller.putString(50000, adInfo.getSlotId());
        caller.putObject(10000, context);
        caller.putString(50002, getExtraData());
        adnCaller.call(40030, caller.build(),
                null);
    }


    private void reportInitContext(Context context) {
        if (adnCaller == null) {
            return;
        }

        ValueSetBuilder caller = ValueSetBuilder.create();
        // Unlike the other two context reports, no extra data is sent here.
        caller.putString(50000, adInfo.getSlotId());
        caller.putObject(10000, context);
        adnCaller.call(40066, caller.build(),
                null);
    }

    /**
     * Static entry used by the Runnable posted in startLoad, because it cannot call the private
     * method directly on its enclosing instance.
     */
    public static void dispatchOnThread(AdLoadController controller, Context context) {
        controller.dispatchLoad(context);
    }
}
