package com.lanmelor;

public class BannerControllerBase {
}
