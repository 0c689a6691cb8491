package com.lanmelor;

public class ListViewProxy {
}
