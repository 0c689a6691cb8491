package com.lanmelor;

public interface MineInfoView {
}
