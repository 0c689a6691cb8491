package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

/** Written from its caller (AppEnvironment.registerDefaults): keeps the registrations made at start. */
public class Registrar {

    private static final List<Object> registrations = new ArrayList<>();

    public static synchronized void register(Object registration) {
        if (registration != null && !registrations.contains(registration)) {
            registrations.add(registration);
        }
    }
}
