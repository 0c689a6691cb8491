package com.lanmelor;

public class PrivateNovelTask {
}
