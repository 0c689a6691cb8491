package com.lanmelor;

public class IBaseView {
}
