/*
 * Adapter that sends each SeekBar change callback to the matching handle method on the
 * BrightMenuView it was built with, passing the arguments through unchanged, so the menu view
 * holds all the seek bar logic.
 */
package com.lanmelor;

import android.widget.SeekBar;

import com.baidu.searchbox.reader.view.BrightMenuView;

public class BrightSeekBarListener implements SeekBar.OnSeekBarChangeListener {  
    public final BrightMenuView menuView;  
  
    public BrightSeekBarListener(BrightMenuView view) {  
        this.menuView = view;  
    }  
  
    @Override  
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {  
        this.menuView.handleProgressChanged(seekBar, progress, fromUser);  
    }  
  
    @Override  
    public void onStartTrackingTouch(SeekBar seekBar) {  
        this.menuView.handleStartTrackingTouch(seekBar);  
    }  
  
    @Override  
    public void onStopTrackingTouch(SeekBar seekBar) {  
        this.menuView.handleStopTrackingTouch(seekBar);  
    }  
}
