/*
 * Stand-in for the Kuaishou content SDK (no registry serves it): the short-video feed page. Its
 * fragment is a vertical feed of plain pages, one a screen: videos (material type 1) with the
 * network's own draw ad (material type 2) every third page. When it is created the feed reports a
 * load start and a finished load of its items and enters the first; a swipe to the next page
 * completes and leaves the page shown and enters and plays the next.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
    /** The feed's items, and the one on screen (-1 before the first is entered). */
    private final List<ContentItem> items = new ArrayList<>();
    private int shown = -1;

    KsContentPage(KsScene scene) {
        this.scene = scene;
        int videos = 0;
        int ads = 0;
        for (int i = 0; i < 6; i++) {
            ContentItem item = new ContentItem();
            item.position = i;
            item.materialType = i % 3 == 2 ? 2 : 1;
            item.id = item.materialType == 2 ? "Draw ad " + ++ads : "Video " + ++videos;
            item.videoDuration = 15000;
            items.add(item);
        }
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
            listener.onLoadFinish(this, items.size());
        }
        show(0);
    }

    /** The page at position comes on screen: the one shown before ends and is left. */
    void show(int position) {
        if (position == shown || position < 0 || position >= items.size()) {
            return;
        }
        if (shown >= 0) {
            ContentItem left = items.get(shown);
            if (videoListener != null) {
                videoListener.onVideoPlayCompleted(left);
            }
            if (pageListener != null) {
                pageListener.onPagePause(left);
                pageListener.onPageLeave(left);
            }
        }
        shown = position;
        ContentItem item = items.get(position);
        if (pageListener != null) {
            pageListener.onPageEnter(item);
            pageListener.onPageResume(item);
        }
        if (videoListener != null) {
            videoListener.onVideoPlayStart(item);
        }
    }

    /** The feed: one plain page a screen, the page on screen reported as the feed is swiped. */
    public static class FeedFragment extends Fragment {
        KsContentPage page;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            RecyclerView feed = new RecyclerView(inflater.getContext());
            feed.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            feed.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    TextView text = new TextView(parent.getContext());
                    text.setGravity(Gravity.CENTER);
                    text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    return new RecyclerView.ViewHolder(text) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(page.items.get(position).id);
                }

                @Override
                public int getItemCount() {
                    return page == null ? 0 : page.items.size();
                }
            });
            feed.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    if (page != null && view.getHeight() > 0) {
                        page.show(Math.round(view.computeVerticalScrollOffset() / (float) view.getHeight()));
                    }
                }
            });
            return feed;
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
