/*
 * Splits the text after an smtp: prefix at its first two colons into address, subject and body,
 * and returns null for any other text.
 */
package com.lanmelor;

/**
 * Parses an "smtp:" URI of the form
 *
 * {@code smtp:[ email-address ][ ":" subject ][ ":" body ]}
 */
public final class SmtpUriParser extends QueryStringParser {
    @Override
    public EmailAddressResult tryParse(DecodedResult result) {
        String rawText = QueryStringParser.stripBom(result);
        // Only the all-lowercase and all-uppercase prefixes match, so "Smtp:" returns null.
        if (!rawText.startsWith("smtp:") && !rawText.startsWith("SMTP:")) {
            return null;
        }
        String emailAddress = rawText.substring(5);
        String subject = null;
        String body = null;
        int colon = emailAddress.indexOf(':');
        if (colon >= 0) {
            subject = emailAddress.substring(colon + 1);
            emailAddress = emailAddress.substring(0, colon);
            colon = subject.indexOf(':');
            if (colon >= 0) {
                body = subject.substring(colon + 1);
                subject = subject.substring(0, colon);
            }
        }
        return new EmailAddressResult(
                new String[]{emailAddress},
                null,
                null,
                subject,
                body);
    }
}
