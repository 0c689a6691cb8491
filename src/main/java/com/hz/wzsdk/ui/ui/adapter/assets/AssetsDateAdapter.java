package com.hz.wzsdk.ui.ui.adapter.assets;

public class AssetsDateAdapter {
}
