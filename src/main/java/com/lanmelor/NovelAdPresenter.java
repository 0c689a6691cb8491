package com.lanmelor;

public class NovelAdPresenter {
}
