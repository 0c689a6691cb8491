package com.lanmelor;

public interface DirectFlowSnapshot {
}
