/*
 * Marker-implementing holder whose constructor takes a video view and keeps nothing.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView;

public class AdVideoViewHolder implements EncodingMarker {

    public AdVideoViewHolder(NovelAdVideoView view) {
    }
}
