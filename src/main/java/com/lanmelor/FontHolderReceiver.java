package com.lanmelor;

public interface FontHolderReceiver {
}
