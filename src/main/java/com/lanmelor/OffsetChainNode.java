package com.lanmelor;

public class OffsetChainNode {
}
