/*
 * Ad queue that fetches ads from a URL and hands them out one at a time.
 */
package com.lanmelor;

public class UrlTaskQueue extends AdQueue {


    public String url = "";


    @Override
    public void loadAds(final AdQueueListener listener) {
        // The request is built with url as it is at call time, which starts as "" until a caller
        // sets it. The callback ties the response back to this queue and the listener.
        NetworkTask request = new PiratedBarAdRequest(this.url);
        request.callback = new AdQueueCallback(this, listener, false);
        request.loadAsync();
    }

    public void dispatchNext(final AdQueueListener listener) {
        try {
            // With no ads queued, a load is started and the method returns without notifying the
            // listener.
            boolean hasAds = this.ads != null && this.ads.size() != 0;
            if (!hasAds) {
                //请求更多海报
                this.loadAds(listener);
            }
            boolean proceed = hasAds;
            if (!proceed) {
                return;
            }
            if (this.ads != null && this.ads.size() > 0) {
                if (this.ads.get(0) != null && listener != null) {
                    //返回海报广告出去
                    listener.onAdReady(this.ads.remove(0));
                } else if (this.ads.get(0) == null) {
                    //嵌套一次,加载更多
                    this.ads.remove(0);
                    // A null head entry is dropped and dispatch retries. If that empties the list,
                    // the retry starts a new load. A non-null head with a null listener is left in
                    // place.
                    this.dispatchNext(listener);
                }
            } else {
                if (listener != null) {
                    listener.onEmpty();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
