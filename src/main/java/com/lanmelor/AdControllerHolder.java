package com.lanmelor;

/** The reader's chapter ad controller (a novel.reader.ad.controller.ReaderAdController) while one is set. */
public class AdControllerHolder {
    public static Object controller;
}
