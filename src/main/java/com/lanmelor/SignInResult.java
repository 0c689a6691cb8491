package com.lanmelor;

public interface SignInResult {
}
