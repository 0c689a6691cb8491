package com.lanmelor;

public interface RefreshOwner {
}
