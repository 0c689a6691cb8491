package com.lanmelor;

public class SenderConnection {
}
