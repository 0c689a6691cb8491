package com.lanmelor;

public class InterstitialAd2 {
}
