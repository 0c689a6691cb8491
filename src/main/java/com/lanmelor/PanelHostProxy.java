package com.lanmelor;

public class PanelHostProxy {
}
