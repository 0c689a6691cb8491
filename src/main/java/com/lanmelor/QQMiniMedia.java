package com.lanmelor;

public class QQMiniMedia {
}
