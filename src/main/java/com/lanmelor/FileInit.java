package com.lanmelor;

public class FileInit {
}
