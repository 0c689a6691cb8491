package com.lanmelor;

/** Written from its callers. */

public class BeanProductResult {
    public Object products;
    public Object cashback;
    public Object presentText;
    public Object rechargeBeans;
    public Object coupons;
    public Object chargeText;
    public Object shortOfBeans;
    public Object shortbeansText;
    public Object ext;
    public Object guestMode;
    public Object isLogin;
}
