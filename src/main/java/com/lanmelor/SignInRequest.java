package com.lanmelor;

public class SignInRequest {
}
