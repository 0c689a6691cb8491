package com.lanmelor;

public class ViewProperty {
}
