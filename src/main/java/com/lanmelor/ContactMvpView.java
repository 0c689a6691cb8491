package com.lanmelor;

public interface ContactMvpView {
}
