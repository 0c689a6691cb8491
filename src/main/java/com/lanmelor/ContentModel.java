package com.lanmelor;

public interface ContentModel {
}
