package com.lanmelor;

/** Written from its callers. */

public interface ApiRequest<T> {
    default String getAction(boolean arg0) {
        return null;
    }

    default T parseResponse(com.lanmelor.HttpResponse4 arg0, com.lanmelor.SignInInfo arg1) {
        return null;
    }

}
