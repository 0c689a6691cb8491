package com.lanmelor;

public class FullScreenAd {
}
