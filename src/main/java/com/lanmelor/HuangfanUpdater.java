package com.lanmelor;

public class HuangfanUpdater {
}
