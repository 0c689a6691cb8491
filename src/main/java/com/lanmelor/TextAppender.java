package com.lanmelor;

public interface TextAppender {
    void appendTo(String str, StringBuffer sb, char ch, int i);
}
