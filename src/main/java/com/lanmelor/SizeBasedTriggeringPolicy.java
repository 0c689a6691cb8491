/*
 * Signals a rollover once the current file reaches the maximum size, which defaults to 10 MiB
 * (10,485,760 bytes); the event is not consulted.
 */
package com.lanmelor;

import java.io.File;

public class SizeBasedTriggeringPolicy<E> extends StartableComponent<E> {

	public static final long DEFAULT_MAX_FILE_SIZE = 10 * 1024 * 1024; // 10 MBs
	public static final String SIZE_FORMAT_URL = "http://logback.qos.ch/codes.html#sbtp_size_format";

	public FileSize maxFileSize = new FileSize(DEFAULT_MAX_FILE_SIZE);

	public void setMaxFileSize(FileSize aMaxFileSize) {
		this.maxFileSize = aMaxFileSize;
	}

	public FileSize getMaxFileSize() {
		return maxFileSize;
	}

	@Override
    public boolean matches(File currentFile, E aEvent) {
		// Uses >=, so a file of exactly the limit already triggers.
		return currentFile.length() >= maxFileSize.getBytes();
	}
}
