/*
 * Wraps a RecyclerView list adapter so that ad placeholder rows are spliced into the data every N
 * items and shown as native feed ads. Data entering through addAll or replaceAll passes through
 * insertAd, which adds beans flagged as ads. getItemViewType then sends those rows, and null
 * items, to an ad container holder, while ordinary rows go through the superclass convert and
 * click wiring. The click setters wrap the caller's listeners so placeholder rows never reach
 * them, and destroyAd asks QuickManager to tear down the info flow started during binding.
 */
package com.hz.wzsdk.core.ui.adapter.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.AdAdapterBean;
import com.lanmelor.ConfigManager3;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class AdRVAdapter<T extends AdAdapterBean> extends RVAdapter<T> {
    
    private final int mLayoutAdContainer = R.layout.layout_ad_native_container;
    public RVAdapter.OnItemChildClickListener<T> mOnTempItemChildClickListener;
    public RVAdapter.OnItemClickListener<T> mOnTempItemClickListener;
    public RVAdapter.OnItemLongClickListener<T> mOnTempItemLongClickListener;
    /**
     * A positive value overrides the configured list interval in insertAd; the default -1 leaves
     * the configured interval in force.
     */
    public int itemIntervalNum = -1;
    /**
     * Ad location sent with each ad request; it starts from the configured list-ad location and
     * can be replaced through setAdLocation.
     */
    public String adLocation;
    /**
     * Held weakly so the adapter does not keep the activity alive; get() may return null once the
     * activity has been collected, and that value is passed on as is.
     */
    public WeakReference<Activity> adActivity;
    
    public AdRVAdapter(Activity activity) {
        this(activity, 0);
    }
    
    public AdRVAdapter(Activity activity, int itemLayoutId) {
        super(itemLayoutId);
        adLocation = ContentConfig.mBaseFinalBean.getHzAdLocation().getListad();
        adActivity = new WeakReference<>(activity);
    }
    
    // Creates an ad placeholder of the concrete item type declared on the generic superclass
    private T getEmptyAdBean() {
        T obj = null;
        try {
            // Reads the type argument from the class one level up, so the runtime class must
            // extend AdRVAdapter directly with a concrete bean class; otherwise the cast to
            // ParameterizedType throws, and that exception is not caught here.
            Type type = getClass().getGenericSuperclass();
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type[] parameters = parameterizedType.getActualTypeArguments();
            Class<T> entityClass = (Class<T>) parameters[0];
            // Needs an accessible no-argument constructor; if instantiation fails the method
            // returns null, which getItemViewType still treats as an ad row.
            obj = entityClass.newInstance();
            obj.setHasAd(true);
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return obj;
    }
    
    // Inserts an ad placeholder before every insertNum-th item
    private List<T> insertAd(List<T> data) {
        int insertNum = ConfigManager3.getInstance().getListAdInterval();
        if (itemIntervalNum > 0) {
            insertNum = itemIntervalNum;
        }
        
        // An interval of zero returns the caller's list unchanged, so no ads are inserted.
        if (insertNum == 0) return data;
        
        List<T> resData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // With insertNum 3 and seven items, placeholders go before indexes 3 and 6, giving i0
            // i1 i2 AD i3 i4 i5 AD i6; no ad is placed first or after the last item.
            if (i != 0 && i % insertNum == 0) {
                T adBean = getEmptyAdBean();
                resData.add(adBean);
            }
            T t = data.get(i);
            resData.add(t);
        }
        return resData;
    }
    
    @Override
    public void addAll(List<T> data) {
        List<T> resList = insertAd(data);
        super.addAll(resList);
    }
    
    @Override
    public int getItemViewType(int position) {
        // Null entries also count as ad rows, so a failed placeholder creation still gets the ad
        // layout.
        T t = mData.get(position);
        if (t == null || t.isHasAd()) {
            return ViewType.TYPE_AD;
        } else {
            return ViewType.TYPE_ITEM;
        }
    }
    
    @Override
    public void replaceAll(List<T> data) {
        List<T> resList = insertAd(data);
        super.replaceAll(resList);
    }
    
    @Override
    public void setOnItemChildClickListener(int childId, RVAdapter.OnItemChildClickListener<T> onItemChildClickListener) {
        // Kept in the field only; the wrapper below calls the parameter directly.
        mOnTempItemChildClickListener = onItemChildClickListener;
        super.setOnItemChildClickListener(childId, new RVAdapter.OnItemChildClickListener<T>() {
            @Override
            public void onItemChildClick(View view, T t, int position) {
                // Because T extends AdAdapterBean, this check fails only for a null item, which is
                // forwarded to the listener unfiltered; rows flagged as ads are swallowed.
                if (t instanceof AdAdapterBean) {
                    if (!t.isHasAd()) {
                        onItemChildClickListener.onItemChildClick(view, t, position);
                    }
                } else {
                    onItemChildClickListener.onItemChildClick(view, t, position);
                }
            }
        });
    }
    
    @Override
    public void setOnItemClickListener(RVAdapter.OnItemClickListener<T> mOnItemClickListener) {
        mOnTempItemClickListener = mOnItemClickListener;
        super.setOnItemClickListener(new RVAdapter.OnItemClickListener<T>() {
            @Override
            public void onItemClick(View view, T t, int position) {
                if (t instanceof AdAdapterBean) {
                    if (!t.isHasAd()) {
                        mOnTempItemClickListener.onItemClick(view, t, position);
                    }
                } else {
                    mOnTempItemClickListener.onItemClick(view, t, position);
                }
            }
        });
    }
    
    @Override
    public void setOnItemLongClickListener(RVAdapter.OnItemLongClickListener<T> mOnItemLongClickListener) {
        mOnTempItemLongClickListener = mOnItemLongClickListener;
        super.setOnItemLongClickListener(new RVAdapter.OnItemLongClickListener<T>() {
            @Override
            public void onItemLongClick(View view, T t, int position) {
                if (t instanceof AdAdapterBean) {
                    if (!t.isHasAd()) {
                        mOnTempItemLongClickListener.onItemLongClick(view, t, position);
                    }
                } else {
                    mOnTempItemLongClickListener.onItemLongClick(view, t, position);
                }
            }
        });
    }
    
    /** Binds an ad row before its ad is requested; a subclass that decorates ad rows overrides it. */
    public void convertAd(ViewHolder holder, T t, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            
            // A container that already holds one child already has an ad, so rebinding that holder
            // returns without requesting another.
            if (adViewHolder.mAdContainer.getChildCount() == 1) {
                return;
            }
            
            adViewHolder.mAdContainer.setVisibility(View.GONE);
            T itemBean = getData(position);
            convertAd(holder, itemBean, position);
            // Requests the feed ad into the container using the feed ID from AdConfig and the
            // current adLocation.
            QuickManager.INSTANCE.showRealTimeInfoFlow(adActivity.get(),
                    adViewHolder.mAdContainer, AdConfig.mAdConfigBean.getFeedSelfID(), adLocation, Integer.MAX_VALUE, null, 1.0F, null);
        } else {
            T itemBean = getData(position);
            convert(holder, itemBean, position);
            // Click wiring is applied only to normal rows, so ad containers get no item listeners
            // from the superclass.
            initItemClickListener(holder, position);
        }
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // Refreshes mContext from the parent on every creation so that convert and subclasses use
        // the current context.
        this.mContext = context;
        if (viewType == ViewType.TYPE_AD) {
            View view = LayoutInflater.from(context).inflate(mLayoutAdContainer, viewGroup, false);
            return new AdViewHolder(view);
        }
        
        if (viewType == ViewType.TYPE_ITEM) {
            // A layout id of 0, the default from the one-argument constructor, means the subclass
            // supplies the item view through getItemView.
            if (mItemLayoutId == 0) {
                return getViewHolder(viewGroup, getItemView());
            } else {
                return getViewHolder(viewGroup, mItemLayoutId);
            }
        }
        
        // Reached only for a view type other than the two in ViewType, which getItemViewType never
        // returns.
        return null;
    }
    
    public void destroyAd() {
        QuickManager.INSTANCE.destroyRealTimeInfoFlow();
    }
    
    public void setAdLocation(String adLocation) {
        this.adLocation = adLocation;
    }
    
    public void setItemIntervalNum(int itemIntervalNum) {
        this.itemIntervalNum = itemIntervalNum;
    }
    
    public interface ViewType {
        int TYPE_ITEM = 0;
        int TYPE_AD = 1;
    }
    
    public static class AdViewHolder extends ViewHolder {
        private LinearLayout mAdContainer;
        
        public AdViewHolder(View itemView) {
            super(itemView);
            // The root of the ad container layout must be a LinearLayout, or this cast throws.
            mAdContainer = (LinearLayout) itemView;
        }
    }
}
