package com.lanmelor;

public interface GroupOwner {
}
