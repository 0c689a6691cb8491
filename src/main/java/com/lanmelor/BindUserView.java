package com.lanmelor;

public interface BindUserView {
}
