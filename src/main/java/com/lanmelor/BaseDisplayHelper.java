package com.lanmelor;

public class BaseDisplayHelper {
}
