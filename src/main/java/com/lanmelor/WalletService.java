package com.lanmelor;

/** Written from its callers. */

public class WalletService {
    public static com.lanmelor.WalletService INSTANCE;
}
