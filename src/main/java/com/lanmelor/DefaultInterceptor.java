package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the scheme router's default interceptors; the app registers none, so the list is empty.
 */
public class DefaultInterceptor implements Supplier2<List<Interceptor>> {
    @Override
    public List<Interceptor> get() {
        return new ArrayList<>();
    }
}
