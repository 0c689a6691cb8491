package com.lanmelor;

public interface ProviderState {
}
