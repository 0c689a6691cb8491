/*
 * Fills a spinner from the string array resource whose id is index, with one layout for the
 * selected item and another for drop-down rows. The array is copied into an ArrayList so items can
 * be added or removed.
 */
package com.lanmelor;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.ui.R;

import java.util.ArrayList;
import java.util.Arrays;

public class RankSpinnerAdapter extends ArrayAdapter<String> {
    public RankSpinnerAdapter(@NonNull Context context, int index) {
        super(context, R.layout.layout_rank_spinner_item, new ArrayList<>(Arrays.asList(ResUtils.getStringArray(index))));
        setDropDownViewResource(R.layout.layout_rank_spinner_drop_item);
    }
}
