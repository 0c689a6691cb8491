package com.lanmelor;

public interface GraphOwner {
}
