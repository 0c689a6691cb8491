package com.lanmelor;

public class ShortVideoPresenter {
}
