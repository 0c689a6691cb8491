package com.lanmelor;

public class WzApi2 {
}
