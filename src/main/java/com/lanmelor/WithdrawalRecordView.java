package com.lanmelor;

public interface WithdrawalRecordView {
}
