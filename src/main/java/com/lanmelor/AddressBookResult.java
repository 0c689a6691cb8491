/*
 * Holds the fields of a parsed address-book barcode result and renders them as one display string.
 * Both constructors tag the result as ParsedResultType.ADDRESSBOOK through the base constructor.
 * The short constructor fills only names, phones, emails and addresses and leaves every other
 * field null. Fields are public and final, and each getter returns the stored array itself, so a
 * caller that edits a returned array changes this object. getDisplayResult reads the fields in a
 * fixed order and hands each one to the base class's append helpers.
 */
package com.lanmelor;

import com.google.zxing.client.result.ParsedResultType;

public final class AddressBookResult extends ParsedResultBase {
    public final String[] names;
    public final String[] addresses;
    public final String[] addressTypes;
    public final String birthday;
    public final String[] emailTypes;
    public final String[] emails;
    public final String[] geo;
    public final String note;
    public final String[] nicknames;
    public final String org;
    public final String[] phoneNumbers;
    public final String[] phoneTypes;
    public final String pronunciation;
    public final String sortKey;
    public final String title;
    public final String[] urls;

    @Override
    public String getDisplayResult() {
        // The initial capacity of 100 is only a sizing hint; the builder grows past it when the
        // text is longer.
        StringBuilder result = new StringBuilder(100);
        // The order of these appends fixes the order of the display text: names, nicknames,
        // pronunciation, title, org, addresses, phones, emails, sort key, URLs, birthday, geo,
        // note. The type arrays (phoneTypes, emailTypes, addressTypes) are never appended.
        ParsedResultBase.appendValues(this.names, result);
        ParsedResultBase.appendValues(this.nicknames, result);
        ParsedResultBase.appendValue(this.pronunciation, result);
        ParsedResultBase.appendValue(this.title, result);
        ParsedResultBase.appendValue(this.org, result);
        ParsedResultBase.appendValues(this.addresses, result);
        ParsedResultBase.appendValues(this.phoneNumbers, result);
        ParsedResultBase.appendValues(this.emails, result);
        ParsedResultBase.appendValue(this.sortKey, result);
        ParsedResultBase.appendValues(this.urls, result);
        ParsedResultBase.appendValue(this.birthday, result);
        ParsedResultBase.appendValues(this.geo, result);
        ParsedResultBase.appendValue(this.note, result);
        return result.toString();
    }

    public AddressBookResult(String[] names, String[] phoneNumbers, String[] phoneTypes, String[] emails, String[] emailTypes, String[] addresses, String[] addressTypes) {
        // Passes null for nicknames, pronunciation, sort key, note, org, birthday, title, URLs and
        // geo. Argument positions must follow the long constructor, which interleaves arrays and
        // strings.
        this(names, (String[]) null, (String) null, phoneNumbers, phoneTypes, emails, emailTypes, (String) null, (String) null, addresses, addressTypes, (String) null, (String) null, (String) null, (String[]) null, (String[]) null);
    }

    public AddressBookResult(String[] names, String[] nicknames, String pronunciation, String[] phoneNumbers, String[] phoneTypes, String[] emails, String[] emailTypes, String sortKey, String note, String[] addresses, String[] addressTypes, String org, String birthday, String title, String[] urls, String[] geo) {
        super(ParsedResultType.ADDRESSBOOK);
        // Arrays are stored by reference without copying, no argument is checked for null, and
        // paired arrays such as phoneNumbers and phoneTypes are not checked for equal length.
        this.names = names;
        this.nicknames = nicknames;
        this.pronunciation = pronunciation;
        this.phoneNumbers = phoneNumbers;
        this.phoneTypes = phoneTypes;
        this.emails = emails;
        this.emailTypes = emailTypes;
        this.sortKey = sortKey;
        this.note = note;
        this.addresses = addresses;
        this.addressTypes = addressTypes;
        this.org = org;
        this.birthday = birthday;
        this.title = title;
        this.urls = urls;
        this.geo = geo;
    }

    public String[] getNames() {
        return this.names;
    }

    public String[] getNicknames() {
        return this.nicknames;
    }

    public String[] getPhoneNumbers() {
        return this.phoneNumbers;
    }

    public String[] getPhoneTypes() {
        return this.phoneTypes;
    }

    public String[] getEmails() {
        return this.emails;
    }

    public String[] getEmailTypes() {
        return this.emailTypes;
    }

    public String[] getAddresses() {
        return this.addresses;
    }

    public String[] getAddressTypes() {
        return this.addressTypes;
    }

    public String getTitle() {
        return this.title;
    }

    public String getOrg() {
        return this.org;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String[] getUrls() {
        return this.urls;
    }

    public String getPronunciation() {
        return this.pronunciation;
    }

    public String getNote() {
        return this.note;
    }

    public String[] getGeo() {
        return this.geo;
    }

    public String getSortKey() {
        return this.sortKey;
    }
}
