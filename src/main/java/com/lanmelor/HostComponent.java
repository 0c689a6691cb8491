package com.lanmelor;

public interface HostComponent {
}
