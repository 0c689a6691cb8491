package com.lanmelor;

public interface CompletionSignal {
}
