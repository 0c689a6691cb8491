package com.lanmelor;

public class DeleteOlderTipsTask {
}
