package com.lanmelor;

public class QrCodeEncoder {
}
