package com.lanmelor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragments a FragmentManager holds, in the order they were added.
 */
public class FragmentListAccessor {

    public static List<Fragment> getFragments(FragmentManager fragmentManager) {
        return fragmentManager == null ? new ArrayList<Fragment>() : new ArrayList<>(fragmentManager.getFragments());
    }
}
