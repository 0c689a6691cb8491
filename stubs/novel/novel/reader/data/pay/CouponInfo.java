package novel.novel.reader.data.pay;

import java.io.Serializable;

/**
 * Stand-in for the reader's pay-data coupon model: a coupon that applies to a purchase option or
 * quote. The pay views only test whether one is present (to show the coupon hint).
 */
public class CouponInfo implements Serializable {
}
