package com.lanmelor;

public class BlacklistManager {
}
