package com.lanmelor;

public interface FileItem {
}
