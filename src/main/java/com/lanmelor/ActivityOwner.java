package com.lanmelor;

public interface ActivityOwner {
}
