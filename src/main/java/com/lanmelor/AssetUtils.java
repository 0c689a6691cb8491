package com.lanmelor;

public class AssetUtils {
}
