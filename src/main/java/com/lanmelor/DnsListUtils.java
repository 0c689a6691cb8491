package com.lanmelor;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the domains of a risk rule to their addresses.
 */
public final class DnsListUtils {
    private DnsListUtils() {
    }

    /** Each domain with the addresses it resolves to, as "domain:ip,ip"; unresolved ones are left out. */
    public static ArrayList<String> toArrayList(List<String> domains) {
        ArrayList<String> result = new ArrayList<>();
        for (String domain : domains) {
            try {
                StringBuilder line = new StringBuilder(domain).append(':');
                InetAddress[] addresses = InetAddress.getAllByName(domain);
                for (int i = 0; i < addresses.length; i++) {
                    line.append(i == 0 ? "" : ",").append(addresses[i].getHostAddress());
                }
                result.add(line.toString());
                RiskCounter.increment(domain);
            } catch (Exception ignored) {
            }
        }
        return result;
    }
}
