package com.lanmelor;

public interface MultiFissionInfoView {
}
