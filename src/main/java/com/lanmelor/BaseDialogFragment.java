package com.lanmelor;

public class BaseDialogFragment {
}
