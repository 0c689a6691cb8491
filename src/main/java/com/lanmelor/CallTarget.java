package com.lanmelor;

public interface CallTarget {

    void dispatch(BaseFragment2 fragment, CompletionSignal signal);
}
