package com.lanmelor;

public interface ItemSinkOps {
}
