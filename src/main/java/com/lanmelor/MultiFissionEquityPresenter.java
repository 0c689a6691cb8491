package com.lanmelor;

public class MultiFissionEquityPresenter {
}
