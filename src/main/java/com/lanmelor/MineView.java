package com.lanmelor;

public interface MineView {
}
