package com.lanmelor;

public interface LoginView {
}
