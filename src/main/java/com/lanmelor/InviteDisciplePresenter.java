package com.lanmelor;

public class InviteDisciplePresenter {
}
