package com.lanmelor;

public class AlternateAuthPage {
}
