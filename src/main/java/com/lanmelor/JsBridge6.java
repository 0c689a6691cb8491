package com.lanmelor;

public interface JsBridge6 {
}
