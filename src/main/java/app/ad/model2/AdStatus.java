package app.ad.model2;

/**
 * Whether a chapter can be read: normal, waiting for login, or waiting for payment. Callers
 * branch on the ordinal, so the order is fixed: 0 normal, 1 not logged in, 2 not paid.
 */
public enum AdStatus {
    STATUS_NORMAL,
    STATUS_NOT_LOGIN,
    STATUS_NOT_PAY
}
