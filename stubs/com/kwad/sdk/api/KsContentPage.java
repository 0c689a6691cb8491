/*
 * Stand-in for the Kuaishou content SDK (no registry serves it): the short-video feed page. Its
 * fragment is an empty page; when it is created the feed reports a load start and a finished load
 * of zero items, and no item is ever entered or played.
 */
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class KsContentPage {

    public static class ContentItem {
        public String id;
        public int position;
        public int materialType;
        public long videoDuration;

        @Override
        public String toString() {
            return "ContentItem{id=" + id + ", position=" + position + ", materialType=" + materialType + "}";
        }
    }

    public interface OnPageLoadListener {
        void onLoadError(KsContentPage contentPage, String tips);

        void onLoadFinish(KsContentPage contentPage, int count);

        void onLoadStart(KsContentPage contentPage, int offset);
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    private final KsScene scene;
    private final List<OnPageLoadListener> loadListeners = new ArrayList<>();
    private PageListener pageListener;
    private VideoListener videoListener;
    private FeedFragment fragment;

    KsContentPage(KsScene scene) {
        this.scene = scene;
    }

    public void addPageLoadListener(OnPageLoadListener listener) {
        if (listener != null) {
            loadListeners.add(listener);
        }
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new FeedFragment();
            fragment.page = this;
        }
        return fragment;
    }

    void onFeedShown() {
        for (OnPageLoadListener listener : new ArrayList<>(loadListeners)) {
            listener.onLoadStart(this, 0);
            listener.onLoadFinish(this, 0);
        }
    }

    /** The empty feed page. */
    public static class FeedFragment extends Fragment {
        KsContentPage page;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TextView empty = new TextView(inflater.getContext());
            empty.setGravity(Gravity.CENTER);
            empty.setText("No videos");
            return empty;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (page != null) {
                page.onFeedShown();
            }
        }
    }
}
