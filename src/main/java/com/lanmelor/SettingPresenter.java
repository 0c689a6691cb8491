package com.lanmelor;

public class SettingPresenter {
}
