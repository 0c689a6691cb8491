package com.lanmelor;

public class LoadingHandle {
}
