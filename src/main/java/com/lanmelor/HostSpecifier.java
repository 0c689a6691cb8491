package com.lanmelor;

import com.google.common.net.HostAndPort;
import com.google.common.net.InetAddresses;
import com.google.common.net.InternetDomainName;

import java.net.InetAddress;
import java.text.ParseException;

import javax.annotation.CheckForNull;

/**
 * A syntactically valid host specifier: either a normalized numeric IP address or a domain name
 * with a recognized public suffix. No DNS lookups are performed; "parsing" refers only to the
 * syntax of the input string.
 */
@GwtCompatible
@ElementTypesAreNonnullByDefault
@Immutable
public final class HostSpecifier {

    public final String canonicalForm;

    public HostSpecifier(String canonicalForm) {
        this.canonicalForm = canonicalForm;
    }

    /**
     * Returns a {@code HostSpecifier} representing an IP address or a domain name.
     *
     * @throws ParseException if {@code specifier} is malformed
     */
    @Unchecked
    public static HostSpecifier parse(String specifier) throws ParseException {
        try {
            return fromString(specifier);
        } catch (IllegalArgumentException e) {
            ParseException parseException =
                    new ParseException("Invalid host specifier: " + specifier, 0);
            // The original IllegalArgumentException stays reachable as the cause. The error offset
            // is always 0.
            parseException.initCause(e);
            throw parseException;
        }
    }

    /**
     * Returns a {@code HostSpecifier} representing an IP address or a domain name.
     *
     * @param specifier an IP address or a domain name, without a port
     * @throws IllegalArgumentException if {@code specifier} is malformed
     */
    public static HostSpecifier fromString(String specifier) {
        HostAndPort parsedHost = HostAndPort.fromString(specifier);
        // A port in the input is rejected with IllegalArgumentException. HostAndPort also strips
        // brackets, so "[::1]" reaches the IP check as "::1".
        Preconditions.checkArgument(!parsedHost.hasPort());
        String host = parsedHost.getHost();

        // Try the host as an IP address first; otherwise treat it as a domain name.
        InetAddress address = null;
        // IP parsing is tried first, and its failure is swallowed. Only then is the text treated
        // as a domain name, which must pass the suffix check or throw.
        try {
            address = InetAddresses.forString(host);
        } catch (IllegalArgumentException ignored) {
        }
        if (address != null) {
            // The canonical form is re-rendered from the parsed address, so equality compares that
            // rendering rather than the caller's spelling.
            return new HostSpecifier(InetAddresses.toAddrString(address));
        }

        InternetDomainName domain = InternetDomainName.from(host);
        if (!domain.hasPublicSuffix()) {
            throw new IllegalArgumentException(
                    "Domain name does not have a recognized public suffix: " + host);
        }
        return new HostSpecifier(domain.toString());
    }

    /**
     * Determines whether {@code specifier} is accepted by {@link #fromString} rather than making it
     * throw {@link IllegalArgumentException}.
     */
    public static boolean isValid(String specifier) {
        try {
            // Runs the full parse and discards the result. Only IllegalArgumentException maps to
            // false; anything else propagates.
            fromString(specifier);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Two specifiers are equal when their canonical forms are equal. */
    @Override
    public boolean equals(@CheckForNull Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof HostSpecifier) {
            HostSpecifier that = (HostSpecifier) obj;
            // Case-sensitive string comparison, so both sides rely on fromString having normalized
            // them.
            return this.canonicalForm.equals(that.canonicalForm);
        }
        return false;
    }

    /** Returns a hash built on the canonicalForm field. */
    @Override
    public int hashCode() {
        return canonicalForm.hashCode();
    }

    /** Returns the canonical form of this host specifier. */
    @Override
    public String toString() {
        return canonicalForm;
    }
}
