package com.lanmelor;

public interface FontHolderReceiver {
    void receive(FontHolder holder);
}
