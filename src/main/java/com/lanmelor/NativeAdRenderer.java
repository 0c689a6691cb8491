package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hz.ad.sdk.R;
import com.velvovel.crestgain.nativead.api.CMCNativeImageView;
import com.velvovel.crestgain.nativead.api.CMCNativePrepareExInfo;
import com.velvovel.crestgain.core.api.ICMCThirdPartyMaterial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds a self-render ad's material into its view: the full-screen draw ad (layout full_ad_item)
 * or the feed item (layout native_ad_item), which share the view ids.
 */
public class NativeAdRenderer {

    /**
     * Fills title, description, icon, main image and button from the material and hands them to
     * the prepare info; the views that show something become the click views. A null material
     * leaves the view empty.
     */
    public static void bindAdMaterial(Context context, ICMCThirdPartyMaterial material, View view,
                                      CMCNativePrepareExInfo prepareInfo) {
        if (material == null || view == null) {
            return;
        }
        List<View> clickViews = new ArrayList<>();
        TextView title = view.findViewById(R.id.full_ad_title);
        bindText(title, material.getTitle(), clickViews);
        prepareInfo.setTitleView(title);
        TextView desc = view.findViewById(R.id.full_ad_desc);
        bindText(desc, material.getDescriptionText(), clickViews);
        prepareInfo.setDescView(desc);
        TextView cta = view.findViewById(R.id.full_ad_cta);
        if (!TextUtils.isEmpty(material.getCallToActionText())) {
            cta.setText(material.getCallToActionText());
        }
        clickViews.add(cta);
        prepareInfo.setCtaView(cta);
        CMCNativeImageView icon = view.findViewById(R.id.full_ad_icon);
        bindImage(icon, material.getIconImageUrl(), clickViews);
        prepareInfo.setIconView(icon);
        CMCNativeImageView mainImage = view.findViewById(R.id.full_ad_main_image);
        bindImage(mainImage, material.getMainImageUrl(), clickViews);
        prepareInfo.setMainImageView(mainImage);
        prepareInfo.setParentView(view);
        prepareInfo.setClickViewList(clickViews);
    }

    /** What the feed item shows, handed to the caller once it is bound. */
    public interface RenderCallback {
        void onRender(Map<String, Object> result);
    }

    /**
     * Binds the material into a feed item (see bindAdMaterial), then tells the callback the shown
     * title, description and the item's position in the feed.
     */
    public static void render(Context context, ICMCThirdPartyMaterial material, View content,
                              CMCNativePrepareExInfo prepareInfo, int index, RenderCallback callback) {
        bindAdMaterial(context, material, content, prepareInfo);
        if (material == null || callback == null) {
            return;
        }
        Map<String, Object> result = new HashMap<>();
        result.put("title", material.getTitle());
        result.put("desc", material.getDescriptionText());
        result.put("index", index);
        callback.onRender(result);
    }

    private static void bindText(TextView textView, String text, List<View> clickViews) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
            clickViews.add(textView);
        }
    }

    private static void bindImage(CMCNativeImageView imageView, String url, List<View> clickViews) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setImage(url);
            imageView.setVisibility(View.VISIBLE);
            clickViews.add(imageView);
        }
    }
}
