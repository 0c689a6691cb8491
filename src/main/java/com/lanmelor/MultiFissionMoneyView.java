package com.lanmelor;

public interface MultiFissionMoneyView {
}
