package com.lanmelor;

public interface ItemInfo3 {
}
