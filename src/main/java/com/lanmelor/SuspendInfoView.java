package com.lanmelor;

public interface SuspendInfoView {
}
