/*
 * Sends tracking data over a Bridge, either as id 164101 with an error code at key 0 and a message
 * at key 1, or as id 164102 with a list of TrackInfo at key 0. The result of each call is
 * discarded.
 */
package com.bytedance.sdk.openadsdk.stat.send;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.model.view.TrackInfo;
import com.lanmelor.ValueSetBuilder;

import java.util.List;

/**
 * 通过桥发送错误码或结果列表
 */
public class TrackSender {

  private final Bridge bridge;

  public TrackSender(Bridge bridge) {
    // A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE, so sends never check for null.
    this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
  }

  public void sendTrackError(int code, String message) {
    ValueSetBuilder values = ValueSetBuilder.create(2);
    values.putInt(0, code);
    values.putString(1, message);
    this.bridge.call(164101, values.build(), Void.class);
  }

  public void sendTracks(List<TrackInfo> trackList) {
    ValueSetBuilder values = ValueSetBuilder.create(1);
    // The list goes as one object under key 0, so even an empty list yields a call.
    values.putObject(0, trackList);
    this.bridge.call(164102, values.build(), Void.class);
  }
}
