package com.lanmelor;

/** Written from its callers. */

public class NetworkRequest {
    public NetworkRequest(com.lanmelor.RequestBuilder3 arg0) {
    }

}
