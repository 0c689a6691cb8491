package com.lanmelor;

public class RefreshOwner {
}
