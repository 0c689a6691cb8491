/*
 * Wraps a single SeekBar, inflated from a layout, in a LinearLayout and styles it for day or night
 * reading. Every constructor runs initViews, which adds the SeekBar and then calls loadDrawables
 * to cache both progress drawables. setTheme later picks one of those cached drawables, so it
 * relies on loadDrawables having run first. getOnSeekBarChangeListener builds a
 * ProgressChangeListener bound to this view.
 */
package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.example.novelaarmerge.R;
import com.lanmelor.ProgressChangeListener;
import com.lanmelor.ReaderUtility;

public class MainMenuSeekBarControlView extends LinearLayout {
    public SeekBar seekBar;

    public MainMenuSeekBarControlView(Context context) {
        super(context);
        initViews();
    }

    public MainMenuSeekBarControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MainMenuSeekBarControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so the root's XML layout params are dropped; seekBarParams
        // supplies match-parent width and wrap-content height instead.
        seekBar = (SeekBar) inflater.inflate(R.layout.bdreader_seekbar_in_control, null, false);
        seekBarParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(seekBar, seekBarParams);
        loadDrawables();
    }

    public final void loadDrawables() {
        dayProgressDrawable = getResources().getDrawable(R.drawable.bdreader_seekbar_progress_selector);
        nightProgressDrawable = getResources().getDrawable(R.drawable.bdreader_seekbar_progress_selector_night);
        // When the reader defaults to dark, the inflated drawables stay in place until setTheme is
        // called.
        if (!ReaderUtility.isDefaultDark()) {
            seekBar.setProgressDrawable(dayProgressDrawable);
            Drawable thumbDrawable = ReaderUtility.getNovelResDrawable("bdreader_seekbar_thumb");
            seekBar.setThumb(thumbDrawable);
        }
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public void setListener(BMenuView.SeekBarListener listener) {

    }

    public BMenuView.SeekBarListener getListener() {
        return null;
    }

    public LinearLayout.LayoutParams seekBarParams;

    public Drawable dayProgressDrawable;
    public Drawable nightProgressDrawable;
    /**
     * Removes and re-adds the SeekBar with the saved params, leaving it as the last child. Any
     * mode other than Day gets the night drawable, and the thumb is reloaded by name on every
     * call.
     */
    public void setTheme(BMenuView.AlphaMode theme) {
        removeView(seekBar);
        addView(seekBar, seekBarParams);
        seekBar.setProgressDrawable(theme == BMenuView.AlphaMode.Day ? dayProgressDrawable : nightProgressDrawable);
        Drawable thumbDrawable = ReaderUtility.getNovelResDrawable("bdreader_seekbar_thumb");
        seekBar.setThumb(thumbDrawable);
    }

    /**
     * Takes a drawable resource id and loads it through this view's resources.
     */
    public void setProgressDrawable(int drawable) {
        seekBar.setProgressDrawable(getResources().getDrawable(drawable));
    }

    /**
     * Returns a new ProgressChangeListener on every call.
     */
    public SeekBar.OnSeekBarChangeListener getOnSeekBarChangeListener() {
        return new ProgressChangeListener(this);
    }
}
