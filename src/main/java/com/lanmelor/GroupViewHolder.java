package com.lanmelor;

public class GroupViewHolder {
}
