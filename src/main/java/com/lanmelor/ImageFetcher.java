package com.lanmelor;

public interface ImageFetcher {
}
