package com.lanmelor;

public class ConsoleAppender {
}
