package com.lanmelor;

public class WxMinMedia {
}
