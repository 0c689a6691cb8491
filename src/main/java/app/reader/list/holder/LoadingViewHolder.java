/*
 * Holder for the loading rows at the top and bottom of the list. bindData resolves its three child
 * views through the base class cache, reads the dark-theme flag, and maps the page state to one of
 * four display routines: light or night, each for loading or for error. Every routine sets the
 * visibility of both icons, so a holder rebound from loading to error, or back, shows only one of
 * them.
 */
package app.reader.list.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.ReaderUtility;

import reader.model.PageItem;

public class LoadingViewHolder extends BaseViewHolder<PageItem> {
    public ImageView loadingIcon;
    public TextView messageView;
    public ImageView errorIcon;

    /**
     * Read again from ReaderUtility on every bind, so a theme change appears at the next bind.
     */
    public boolean nightMode = false;
    /**
     * Kept from the parent at construction; used to load the rotation animation.
     */
    public Context context;

    public LoadingViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.bdreader_loading_up_layout, parent, false));
        context = parent.getContext();
    }

    @Override
    public void bindData(PageItem dataSource, int adapterPosition) {
        // The fields are set again on each bind, but after the first bind the lookups come from
        // the cache.
        loadingIcon = (ImageView) findCachedView(R.id.bdreader_loading_icon);
        messageView = (TextView) findCachedView(R.id.bdreader_loading_message);
        errorIcon = (ImageView) findCachedView(R.id.bdreader_loading_error_icon);

        // Must be set before the switch, which picks the night or light routine from it.
        nightMode = ReaderUtility.isDefaultDark();

        // The loading states show loading, the error states show the error. The top one of each
        // pair passes true.
        switch (dataSource.state) {
            case LOADING_TOP:
                if (nightMode) {
                    showNightLoading(true);
                } else {
                    showLightLoading(true);
                }
                break;
            case LOADING_BOTTOM:
                if (nightMode) {
                    showNightLoading(false);
                } else {
                    showLightLoading(false);
                }
                break;
            case LOADING_TOP_ERROR:
                if (nightMode) {
                    showNightError(true);
                } else {
                    showLightError(true);
                }
                break;
            case LOADING_BOTTOM_ERROR:
                if (nightMode) {
                    showNightError(false);
                } else {
                    showLightError(false);
                }
                break;
            // Any other state leaves the views as the previous bind set them.
            default:
                break;
        }
    }

    public final void showLightError(boolean back2Top) {
        loadingIcon.setVisibility(View.GONE);
        errorIcon.setVisibility(View.VISIBLE);
        errorIcon.setImageDrawable(resources.getDrawable(R.drawable.bdreader_loadingx_light));
        // back2Top true, for the top error row, shows novel_loading_error_down; false shows
        // novel_loading_error_up.
        messageView.setText(resources.getString(back2Top ? R.string.novel_loading_error_down : R.string.novel_loading_error_up));
        messageView.setTextColor(resources.getColor(R.color.FF1F1F1F));
    }

    public final void showNightError(boolean back2Top) {
        loadingIcon.setVisibility(View.GONE);
        errorIcon.setVisibility(View.VISIBLE);
        errorIcon.setImageDrawable(resources.getDrawable(R.drawable.bdreader_loadingx_night));
        // Same texts as the light version; only the icon and the white text colour differ.
        messageView.setText(resources.getString(back2Top ? R.string.novel_loading_error_down : R.string.novel_loading_error_up));
        messageView.setTextColor(resources.getColor(R.color.ffffff));
    }

    public final void showLightLoading(boolean back2Top) {
        loadingIcon.setVisibility(View.VISIBLE);
        loadingIcon.setImageDrawable(resources.getDrawable(R.drawable.bdreader_loading_light));
        // A new animation is loaded on each call and replaces the one set on the icon before.
        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.bdreader_animation_lite_reader_loading_progress);
        loadingIcon.setAnimation(rotate);
        errorIcon.setVisibility(View.GONE);
        messageView.setText(resources.getString(R.string.bdreader_image_loading));
        messageView.setTextColor(resources.getColor(R.color.FF1F1F1F));
    }

    public final void showNightLoading(boolean back2Top) {
        loadingIcon.setVisibility(View.VISIBLE);
        loadingIcon.setImageDrawable(resources.getDrawable(R.drawable.bdreader_loading_night));
        // Same steps as the light version, with the night icon and white text.
        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.bdreader_animation_lite_reader_loading_progress);
        loadingIcon.setAnimation(rotate);
        errorIcon.setVisibility(View.GONE);
        messageView.setText(resources.getString(R.string.bdreader_image_loading));
        messageView.setTextColor(resources.getColor(R.color.ffffff));
    }

}
