package com.lanmelor;

public interface PanelHost {
}
