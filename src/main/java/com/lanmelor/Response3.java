package com.lanmelor;

public interface Response3 {
}
