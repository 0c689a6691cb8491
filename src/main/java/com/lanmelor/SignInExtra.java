package com.lanmelor;

public class SignInExtra {
}
