package com.lanmelor;

public class SignPdfPresenter {
}
