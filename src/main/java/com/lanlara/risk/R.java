package com.lanlara.risk;

public final class R {
    public static final class string {
        public static final int risk_base_url = 2131887762;
        public static final int risk_base_urls = 2131887763;
        public static final int sdk_version_name = 2131887766;
        private string() {
        }
    }
    public static final class raw {
        public static final int status = 2131820562;
        private raw() {
        }
    }
}
