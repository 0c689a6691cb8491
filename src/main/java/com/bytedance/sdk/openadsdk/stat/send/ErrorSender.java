/*
 * Reports errors over a Bridge in one of two ways. A single error goes as id 172101 with the code
 * at key 0 and the message at key 1; a batch goes as id 172102 with a list of ErrorInfo at key 0.
 */
package com.bytedance.sdk.openadsdk.stat.send;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.model.view.ErrorInfo;
import com.lanmelor.ValueSetBuilder;

import java.util.List;

/**
 * 通过桥发送错误码或结果列表
 */
public class ErrorSender {

  private final Bridge bridge;

  public ErrorSender(Bridge bridge) {
    // A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE, so reports never check for null.
    this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
  }

  public void reportError(int code, String errMsg) {
    ValueSetBuilder values = ValueSetBuilder.create(2);
    values.putInt(0, code);
    values.putString(1, errMsg);
    this.bridge.call(172101, values.build(), Void.class);
  }

  public void reportErrors(List<ErrorInfo> errorInfos) {
    ValueSetBuilder values = ValueSetBuilder.create(1);
    // The whole list is put as one object under key 0 rather than one key per entry, so an empty
    // list still sends id 172102.
    values.putObject(0, errorInfos);
    this.bridge.call(172102, values.build(), Void.class);
  }
}
