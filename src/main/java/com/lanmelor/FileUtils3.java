package com.lanmelor;

public class FileUtils3 {
}
