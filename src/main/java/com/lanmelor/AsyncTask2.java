package com.lanmelor;

public class AsyncTask2 {
}
