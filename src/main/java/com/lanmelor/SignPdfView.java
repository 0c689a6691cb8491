package com.lanmelor;

public interface SignPdfView {
}
