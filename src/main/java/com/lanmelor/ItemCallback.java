/*
 * Library-internal callback contract that registers per-property value holders and is told when an
 * item at an index in a node list changes.
 */
package com.lanmelor;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ItemCallback {

    <T> void addValueCallback(T property, @Nullable ValueHolder<T> callback);

    void onItemChanged(Node cursor, int index, List<Node> data, Node mNodeList);
}
