package com.lanmelor;

public interface ItemSource2 {
}
