/*
 * Shows a recommendation panel with four book slots in the voice player, kept hidden until its
 * data arrives. initViews collects the slots into bookItems in layout order, hides the panel and
 * colors it. initData creates a DataLoader with this view as its ListCallback and starts it. The
 * loader answers through onItemsLoaded, which fills titles and covers by index, and through
 * onComplete, which reveals the panel. Clicks on the change text and on each slot go back to the
 * same DataLoader, and a slot click carries its index. applyTheme and bindListeners walk bookItems
 * without a null check, so initViews must run first.
 */
package com.baidu.searchbox.novel.reader.tts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;
import com.lanmelor.DataLoader;
import com.lanmelor.ListCallback;
import com.lanmelor.NovelUtils4;
import app.base.core.recommend.feed.data.model.RecommendItem;

import java.util.ArrayList;
import java.util.List;

public class VoicePlayerAdView extends BaseNovelCustomView implements ListCallback {

    public RelativeLayout rootLayout;

    /**
     * Set in initData. Both click handlers cast it back to DataLoader and ignore clicks while it
     * is null.
     */
    public AdPresenter presenter;

    /**
     * Holds one holder for each slot that exists, in the order bound. A holder's list index is
     * both the position sent to onItemClick and the index of the loaded item it shows.
     */
    public List<BookItemHolder> bookItems;
    public TextView guessLikeText;


    public TextView changeTextView;

    public ImageView changeIcon;

    public VoicePlayerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_voice_player_ad_container_layout;
    }

    @Override
    public void initViews() {
        // Created before the slots are bound, because bindBookItem drops a slot when this list is
        // null.
        bookItems = new ArrayList<>();
        rootLayout = findViewById(R.id.novel_voice_ad_rl_root);
        guessLikeText = findViewById(R.id.novel_voice_ad_tv_guess_like);

        LinearLayout changeLayout = findViewById(R.id.novel_voice_ad_ll_change);
        changeTextView = findViewById(R.id.novel_voice_ad_tv_change);
        changeIcon = findViewById(R.id.novel_voice_ad_iv_change);


        RelativeLayout bookInfo1 = findViewById(R.id.novel_voice_ad_rl_bookinfo1);
        RelativeLayout bookInfo2 = findViewById(R.id.novel_voice_ad_rl_bookinfo2);
        RelativeLayout bookInfo3 = findViewById(R.id.novel_voice_ad_rl_bookinfo3);
        RelativeLayout bookInfo4 = findViewById(R.id.novel_voice_ad_rl_bookinfo4);

        // This call order fixes the slot indexes 0 to 3.
        bindBookItem(bookInfo1);
        bindBookItem(bookInfo2);
        bindBookItem(bookInfo3);
        bindBookItem(bookInfo4);

        // The panel stays GONE until onComplete, so default covers are not shown before data
        // loads.
        hideAd();

        applyTheme();
    }

    public void hideAd(){
        if (rootLayout != null){
            rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null layout adds no holder, which shifts later slots down: if bookinfo2 were missing,
     * bookinfo3 would become index 1.
     */
    public final void bindBookItem(RelativeLayout itemLayout){
        if (itemLayout != null){
            NovelContainerImageView bookImage = itemLayout.findViewById(R.id.novel_voice_ad_sdv_book_image);
            if (bookImage != null){
                // The default cover is set as the background, so it stays behind the image URI set
                // later in onItemsLoaded.
                bookImage.setBackgroundDrawable(NovelUtils4.getDrawableById(R.drawable.novel_shelf_default_cover));
            }

            TextView bookName = itemLayout.findViewById(R.id.novel_voice_ad_tv_book_name);
            if (bookItems != null){
                bookItems.add(new BookItemHolder(itemLayout, bookImage, bookName));
            }
        }
    }

    public final void applyTheme(){
        if (rootLayout != null){
            rootLayout.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_voice_ad_container_bg));
        }
        if (guessLikeText != null){
            guessLikeText.setTextColor(NovelUtils4.getColorById(R.color.NC70));
        }
        if (changeTextView != null){
            changeTextView.setTextColor(NovelUtils4.getColorById(R.color.NC198));
        }
        if (changeIcon != null){
            changeIcon.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_ad_change_icon));
        }
        for (BookItemHolder bookItemHolder : bookItems){
            TextView bookNameTextView = bookItemHolder.bookName;
            if (bookNameTextView != null){
                bookNameTextView.setTextColor(NovelUtils4.getColorById(R.color.NC70));
            }
        }

    }

    @Override
    public void initData() {
        // Passing this as the ListCallback routes the loader's results to onItemsLoaded and
        // onComplete.
        DataLoader loader = new DataLoader(this);
        presenter = loader;
        loader.init();
    }

    @Override
    public void bindListeners() {
        if (changeTextView != null){
            changeTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null){
                        ((DataLoader) presenter).onChangeClick();
                    }
                }
            });
        }

        for (int i=0; i<bookItems.size(); i++){
            RelativeLayout itemLayout = bookItems.get(i).itemLayout;
            if (itemLayout != null){
                // Each listener captures i, the slot's index in bookItems.
                itemLayout.setOnClickListener(new ItemClickListener(i));
            }
        }

    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

    @Override
    public void updateTheme() {
        applyTheme();
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void onItemsLoaded(List<RecommendItem> items) {
        if (items != null && bookItems != null){
            // Bounded by both lists: six items fill the four slots and the rest are dropped, while
            // two items fill slots 0 and 1 and leave slots 2 and 3 unchanged.
            for (int i=0; i<items.size() && i<bookItems.size(); i++){
                RecommendItem item = items.get(i);
                BookItemHolder bookItemHolder = bookItems.get(i);
                if (item != null && bookItemHolder != null){
                    TextView bookNameTextView = bookItemHolder.bookName;
                    if (bookNameTextView != null){
                        bookNameTextView.setText(item.title);
                    }

                    NovelContainerImageView bookImage = bookItemHolder.bookImage;
                    if (bookImage != null){
                        bookImage.setImageURI(item.imageUrl);
                    }
                }
            }
        }

    }

    /**
     * The only place that makes the panel visible.
     */
    @Override
    public void onComplete() {
        if (rootLayout != null){
            rootLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Forwards a slot click to the DataLoader, using the index fixed when the listener was bound.
     */
    public class ItemClickListener implements OnClickListener{
        public int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (presenter != null){
                ((DataLoader) presenter).onItemClick(position);
            }
        }
    }

    /**
     * Any field may be null, since bindBookItem stores the findViewById results as found. Readers
     * check each field before use.
     */
    public class BookItemHolder{

        public RelativeLayout itemLayout;

        public NovelContainerImageView bookImage;

        public TextView bookName;

        public BookItemHolder(RelativeLayout itemLayout, NovelContainerImageView bookImage, TextView bookName) {
            this.itemLayout = itemLayout;
            this.bookImage = bookImage;
            this.bookName = bookName;
        }
    }

    /**
     * 一些数据拉取，点击行为，都通过这里
     */
    public interface AdPresenter{

    }
}
