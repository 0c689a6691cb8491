package com.lanmelor;

public class BannerShowTask {
}
