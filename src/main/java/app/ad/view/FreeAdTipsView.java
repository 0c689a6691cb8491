/*
 * Builds a tip banner that shows an image loaded from a URL, with an optional close button. The
 * constructor stores its arguments, inflates the layout into itself, looks up both child views and
 * then attaches click handlers that receive this view. Those handlers can reach the stored
 * SdkReleaser through getListener.
 */
package app.ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;
import com.lanmelor.TipsImageClickListener;
import com.lanmelor.OwnerClickListener;
import com.lanmelor.SdkReleaser;

@SuppressLint("ViewConstructor")
public class FreeAdTipsView extends RelativeLayout {
    public SdkReleaser listener;
    public String imageUrl;
    public boolean showClose;
    public NovelContainerImageView imageView;
    public ImageView closeView;


    public FreeAdTipsView(Context context, String imageUrl, boolean showClose,
                          SdkReleaser listener) {
        super(context);
        this.imageUrl = imageUrl;
        this.showClose = showClose;
        this.listener = listener;
        // A zero layout id leaves the view empty with no handlers; imageView and closeView exist
        // only after inflation, so initViews must run before the listeners are attached.
        if (getLayoutId() == 0) {
            return;
        }
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initViews();
        imageView.setOnClickListener(new TipsImageClickListener(this));
        closeView.setOnClickListener(new OwnerClickListener(this));
    }

    public static SdkReleaser getListener(FreeAdTipsView view) {
        return view.listener;
    }

    public final void initViews() {
        imageView = (NovelContainerImageView) findViewById(R.id.sdv_image_view);
        closeView = (ImageView) findViewById(R.id.iv_close);
        closeView.setVisibility(showClose ? VISIBLE : GONE);
        // With an empty URL no image is requested and the image view keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setImageURI(imageUrl);
        }
    }

    public final int getLayoutId() {
        return R.layout.novel_layout_buy_free_ad_auth_tips;
    }
}
