package com.lanmelor;

public interface ExtraMarker {
}
