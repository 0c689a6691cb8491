package com.lanmelor;

public class DeleteJob {
}
