package com.hz.wzsdk.core.entity.nodes;

public class NodesInfo {
}
