package com.lanmelor;

public class AssetInjectRunnable {
}
