package com.lanmelor;

public interface AccountBindView {
}
