package com.lanmelor;

import com.google.zxing.client.result.ParsedResultType;

/**
 * Parsed e-mail: recipients (to, cc, bcc), subject and body; any of them may be null.
 */
public final class EmailAddressResult extends ParsedResultBase {

    public final String[] tos;
    public final String[] ccs;
    public final String[] bccs;
    public final String subject;
    public final String body;

    public EmailAddressResult(String[] tos,
                              String[] ccs,
                              String[] bccs,
                              String subject,
                              String body) {
        super(ParsedResultType.EMAIL_ADDRESS);
        this.tos = tos;
        this.ccs = ccs;
        this.bccs = bccs;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public String getDisplayResult() {
        StringBuilder result = new StringBuilder(30);
        appendValues(tos, result);
        appendValues(ccs, result);
        appendValues(bccs, result);
        appendValue(subject, result);
        appendValue(body, result);
        return result.toString();
    }
}
