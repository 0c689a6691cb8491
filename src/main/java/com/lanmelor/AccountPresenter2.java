package com.lanmelor;

public class AccountPresenter2 {
}
