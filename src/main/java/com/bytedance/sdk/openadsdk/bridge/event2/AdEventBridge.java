/*
 * Packs each ad event into a value set and sends it to a bridge under a fixed integer code.
 * fetchInfo is the one method that reads a result back, asking the bridge for a JSONObject. The
 * bridge is fixed at construction, so every method of one instance calls the same target.
 */
package com.bytedance.sdk.openadsdk.bridge.event2;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.lanmelor.ValueSetBuilder;

import org.json.JSONObject;

// Forwards ad events to the wrapped bridge, falling back to a default bridge when none is given.
public class AdEventBridge {

    private final Bridge bridge;

    public AdEventBridge(Bridge bridge) {
        this.bridge = (bridge == null) ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public void sendEvent(JSONObject eventObject) {
        // Click (144101), event (144103) and show (144104) all send the same one-slot layout with
        // the JSON in slot 0, so only the call code tells them apart.
        ValueSetBuilder valueSet = ValueSetBuilder.create(1);
        valueSet.putObject(0, eventObject);
        bridge.call(144103, valueSet.build(), Void.class);
    }

    public void sendClick(JSONObject mTempMap) {
        ValueSetBuilder valueSet = ValueSetBuilder.create(1);
        valueSet.putObject(0, mTempMap);
        bridge.call(144101, valueSet.build(), Void.class);
    }

    public void sendShow(JSONObject showMap) {
        ValueSetBuilder valueSet = ValueSetBuilder.create(1);
        valueSet.putObject(0, showMap);
        bridge.call(144104, valueSet.build(), Void.class);
    }

    public void release() {
        // release and fetchInfo both send an empty value set; the codes 144105 and 144102 are all
        // that separate them.
        ValueSetBuilder valueSet = ValueSetBuilder.create(0);
        bridge.call(144105, valueSet.build(), Void.class);
    }

    public JSONObject fetchInfo() {
        ValueSetBuilder valueSet = ValueSetBuilder.create(0);
        return bridge.call(144102, valueSet.build(), JSONObject.class);
    }
}
