package com.lanmelor;

public class LookAroundPresenter {
}
