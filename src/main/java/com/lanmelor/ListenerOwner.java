package com.lanmelor;

public interface ListenerOwner {
}
