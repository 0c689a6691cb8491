package com.lanmelor;

/** The statistics SDK's answer envelope, as HttpResponseUtils reads it. */
public class ApiResponse {
    public boolean hasError;
    public String code;
    public String message;
    public String data;
}
