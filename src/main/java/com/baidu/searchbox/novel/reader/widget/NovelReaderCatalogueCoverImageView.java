/*
 * Shows a book cover image in the reader catalogue, with a stroke color taken from resources.
 * setImageUrl keeps the URL and loads it through updateTheme, so a theme update reloads the same
 * URL.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.baidu.searchbox.discovery.novel.view.NovelTemplateImageCover;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.NovelUtils4;

public class NovelReaderCatalogueCoverImageView extends BaseNovelCustomView {

    public NovelTemplateImageCover coverImage;
    public String imageUrl;

    public NovelReaderCatalogueCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void initViews() {
        coverImage = (NovelTemplateImageCover) findViewById(R.id.sdv_image_view);
        coverImage.setStrokeColor(NovelUtils4.getColorById(R.color.GC59));
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_reader_catalogue_cover_image;
    }

    public void setImageUrl(String url) {
        imageUrl = url;
        updateTheme();
    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

    @Override
    public void onRegisterEvents() {

    }

    @Override
    public void updateTheme() {
        // A null or empty URL, or a cover view not yet found, leaves the current image as it is.
        if (coverImage != null && !TextUtils.isEmpty(imageUrl)) {
            coverImage.setImageURI(imageUrl);
        }
    }

}
