package novel.pay.preview;

/** Written from its callers. */

public enum PayType {
    HALFBUY, MUTIBUY, DISCOUNT;
}
