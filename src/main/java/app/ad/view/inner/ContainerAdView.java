/*
 * Ad view that inflates a layout holding two RelativeLayout containers. When its timer is started
 * or stopped, it passes each container to StatsReporter2.showContainer or hideContainer. No image,
 * click handling or delayed task is set up, so the inherited handler and hideTask stay unused.
 */
package app.ad.view.inner;

import android.annotation.SuppressLint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;
import com.lanmelor.StatsReporter2;

@SuppressLint("ViewConstructor")
public class ContainerAdView extends TimedAdView {

    public RelativeLayout firstContainer;
    public RelativeLayout secondContainer;

    public ContainerAdView(boolean isCompact) {
        // Takes no Context: the view is always built with AppEnvironment's context and null
        // attributes.
        super(AppEnvironment.getContext(), null, isCompact);
    }

    @Override
    public void applyAttributes(AttributeSet attrs) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_inner_compose;
    }

    @Override
    public void setupCallbacks() {
    }

    @Override
    public void loadImage() {
    }

    @Override
    public void setClickListeners() {
    }

    @Override
    public void bindViews() {
        firstContainer = findViewById(R.id.ad_view_container_1);
        secondContainer = findViewById(R.id.ad_view_container_2);
    }

    @Override
    public void startTimer() {
        // The null checks cover a layout that lacks one of the container ids, in which case
        // findViewById in bindViews returned null.
        if (null != firstContainer) {
            StatsReporter2.showContainer(firstContainer);
        }
        if (null != secondContainer) {
            StatsReporter2.showContainer(secondContainer);
        }
    }

    @Override
    public void stopTimer() {
        if (null != firstContainer) {
            StatsReporter2.hideContainer(firstContainer);
        }
        if (null != secondContainer) {
            StatsReporter2.hideContainer(secondContainer);
        }
    }
}
