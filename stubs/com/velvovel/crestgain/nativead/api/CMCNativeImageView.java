package com.velvovel.crestgain.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class CMCNativeImageView extends ImageView {
    private String url;

    public CMCNativeImageView(Context context) {
        super(context);
    }

    public CMCNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Remembers the url; the stand-in fetches no image. */
    public void setImage(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return url;
    }
}
