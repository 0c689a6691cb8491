package com.lanmelor;

public interface ListenerComponent {
}
