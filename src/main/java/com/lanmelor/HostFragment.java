package com.lanmelor;

/** Written from its callers. */

public class HostFragment extends androidx.fragment.app.Fragment {
    public com.lanmelor.HostFragment.PayData payData;
    public androidx.fragment.app.Fragment fragment;
    public static class PayData {
        public Object bookId;
    }

}
