package com.lanmelor;

public interface MultiFissionMyMoneyView {
}
