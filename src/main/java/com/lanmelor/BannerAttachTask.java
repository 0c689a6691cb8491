package com.lanmelor;

public class BannerAttachTask {
}
