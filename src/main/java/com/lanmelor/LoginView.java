package com.lanmelor;

/**
 * The screen a presenter reports to; its methods are what its presenter calls.
 */
public interface LoginView {
    void getSmsCodeSuccess();
}
