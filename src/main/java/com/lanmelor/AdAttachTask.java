/*
 * Puts the holder's banner view into the reader's RelativeLayout container and shows it. If the
 * banner is already the container's only child, run just makes the container visible. Otherwise it
 * empties the container, takes the banner off any earlier parent, sends the holder's pageId to the
 * bridge and adds the banner so it fills the container. It then sends BannerAdManager2 event 0 or
 * 3, chosen by whether the holder says the banner is showing, and posts the holder's refreshTask
 * on the banner view.
 */
package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import org.geometerplus.android.fbreader.FBReader;

public class AdAttachTask implements Runnable{

    public final BannerControllerBase adHolder;
    public final FBReader reader;

    public AdAttachTask(BannerControllerBase holder, FBReader reader) {
        this.adHolder = holder;
        this.reader = reader;
    }

    @Override
    public void run() {
        RelativeLayout rly = reader.ptU4JǇptU4JьǇ();
        // Both the container and the banner must exist; otherwise nothing happens, not even the
        // guide call.
        if(rly!=null && this.adHolder.bannerView!=null){
	       
            DanmuGuideManager.getInstance().postOpenGuide(false);
            // This early return also skips the bridge call, the manager events and the refresh
            // post.
            if(rly.getChildCount() == 1 && rly.getChildAt(0) == this.adHolder.bannerView){
                rly.setVisibility(View.VISIBLE);
                
                return;
            }
            rly.removeAllViews();
            ReaderLog.debugWithTag("adinside","adRoot.removeAllViews(); ");
            // A view can have only one parent, so addView would throw if the banner were still
            // attached elsewhere; an AdapterView parent is left alone because its removeView
            // throws.
            if(this.adHolder.bannerView.getParent()!=null && !AdapterView.class.isInstance(this.adHolder.bannerView.getParent())){
            	((ViewGroup)this.adHolder.bannerView.getParent()).removeView(this.adHolder.bannerView);
                ReaderLog.debugWithTag("adinside","adRoot.removeView(mAdView) = "+this.adHolder.bannerView);
            }
            ReaderUtility.callBridge("setCurPageId", this.adHolder.pageId);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            rly.addView(this.adHolder.bannerView, params);
            ReaderLog.debugWithTag("adinside","adRoot.addView(); ");
            rly.setVisibility(View.VISIBLE);
            if(this.adHolder.isBannerShowing()){
        		// Event 0 is sent only when no refresh is already pending.
        		if(!BannerAdManager2.getInstance().isRefreshPending()){
                	BannerAdManager2.getInstance().handleEvent(0);
                }
        	}else{
        		BannerAdManager2.getInstance().handleEvent(3);
        	}
            
            if(this.adHolder.refreshTask!=null){
                // A zero delay still queues the task on the view's message queue rather than
                // running it here.
                this.adHolder.bannerView.postDelayed(this.adHolder.refreshTask, 0);
            }
        }
    }
}
