package com.lanmelor;

public interface Presenter {
}
