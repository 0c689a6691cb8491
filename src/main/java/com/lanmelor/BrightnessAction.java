/*
 * Changes screen brightness from a menu action, either to an explicit level or by a fixed offset
 * from the current one, clamped to the library's limits and then passed to the reader.
 */
package com.lanmelor;

import org.geometerplus.android.fbreader.FBReader;

import app.reader.presenter.ReaderPresenter;
import app.core.model.model.view.core.AndroidZLibrary;

public class BrightnessAction extends MenuAction {

    public int brightnessOffset;

    public BrightnessAction(FBReader ref, ReaderPresenter pres, int offset) {
        super(ref, pres);
        this.brightnessOffset = offset;

    }

    @Override
    public void execute(Object... args) {

        // Does nothing when readerRef is null or yields no reader.
        if(readerRef!=null && readerRef.get()!=null) {

            AndroidZLibrary lib = (AndroidZLibrary) ReaderMenuBridge.mInstance;
            int brightness = lib.getBrightnessLevel();
            int level;
            // A single Integer argument is an absolute level, as in execute(40); any other
            // arguments fall back to the current level plus brightnessOffset.
            if (args.length == 1 && args[0] instanceof Integer) {
                level = ((Integer) args[0]).intValue();
            } else {
                level = brightness + brightnessOffset;
            }

            // Clamps into the limits: with a max of 100, a level of 120 becomes 100.
            if (level > lib.brightnessLimits.max) {
                level = lib.brightnessLimits.max;
            } else if (level <= lib.brightnessLimits.min) {
                level = lib.brightnessLimits.min;
            }

            // The clamped level goes first to the library, then to the reader.
            lib.setBrightnessLevel(level);
            readerRef.get().XAEDfǶXAEDfԑǶ(level);
        }

    }

}
