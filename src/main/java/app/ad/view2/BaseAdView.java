/*
 * Abstract RelativeLayout ad view whose constructor runs a fixed setup sequence through hooks, and
 * which acts as the click listener for its own children. Subclasses supply the layout id and the
 * binding, wiring, image and click steps. The attach and detach overrides call
 * NovelUtils4.syncView, and attach re-registers an AttachListener, only when needsAttachListener
 * returns true.
 */
package app.ad.view2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanmelor.AttachListener;
import com.lanmelor.LogUtil;
import com.lanmelor.NovelUtils4;
import com.lanmelor.ThemeUtils2;

public abstract class BaseAdView extends RelativeLayout implements View.OnClickListener {

    public boolean isCompact;
    public Context appContext;

    public BaseAdView(Context context, AttributeSet attrs, boolean isCompact) {
        super(context, attrs);
        // isCompact is set before any hook runs, so overrides can read it. appContext is assigned
        // after applyAttributes, so it is still null inside that hook.
        this.isCompact = isCompact;
        applyAttributes(attrs);
        appContext = context;
        // A layout id of 0 skips inflation.
        if (getLayoutId() != 0) {
            LayoutInflater.from(appContext).inflate(getLayoutId(), this, true);
        }
        // These hooks run inside the superclass constructor, before subclass field initializers.
        // An initializer on a field they set would overwrite that field.
        bindViews();
        setupCallbacks();
        if (shouldLoadImage()) {
            loadImage();
        }
        setClickListeners();
        if (needsAttachListener()) {
            setupAttachListener();
        }

    }

    public abstract void applyAttributes(AttributeSet attrs);

    public abstract void setupCallbacks();

    public abstract void loadImage();

    public abstract void bindViews();

    public abstract int getLayoutId();

    public boolean needsAttachListener() {
        return false;
    }

    public boolean isNightMode() {
        return ThemeUtils2.isNightMode();
    }

    public boolean shouldLoadImage() {
        return true;
    }


    //region 绑定事件
    public abstract void setClickListeners();

    @Override
    public void onClick(View v) {
    }

    //endregion 绑定事件

    public final void setupAttachListener() {
        NovelUtils4.setAttachListener(this, new AttachListener(this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (needsAttachListener()) {
            try {
                NovelUtils4.syncView(this);
            } catch (Exception e) {
                LogUtil.error(e.toString());
            }
            setupAttachListener();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (needsAttachListener()) {
            NovelUtils4.syncView(this);
        }
        super.onDetachedFromWindow();
    }
}
