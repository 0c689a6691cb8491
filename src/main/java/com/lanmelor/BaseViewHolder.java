package com.lanmelor;

public class BaseViewHolder {
}
