package com.lanmelor;

public class BannerAd {
}
