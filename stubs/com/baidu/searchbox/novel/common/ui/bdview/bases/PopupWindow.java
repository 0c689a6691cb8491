package com.baidu.searchbox.novel.common.ui.bdview.bases;

/**
 * Stand-in for the UI library's popup window (outside code no registry serves): hands on to
 * android.widget.PopupWindow. The library's members are called under their scrambled names; each
 * one here forwards to the framework member of the same role.
 */
public class PopupWindow extends android.widget.PopupWindow {
    public PopupWindow(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PopupWindow(android.view.View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /** setClippingEnabled */
    public void tiapRėtiapRೞė(boolean arg0) {
        setClippingEnabled(arg0);
    }

    /** setIsLaidOutInScreen */
    public void RDyN0ĪRDyN0ࠝĪ(boolean arg0) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            setIsLaidOutInScreen(arg0);
        }
    }

    /** setFocusable */
    public void PfFYjĢPfFYjИĢ(boolean arg0) {
        setFocusable(arg0);
    }

    /** setOutsideTouchable */
    public void apIObıapIObݛı(boolean arg0) {
        setOutsideTouchable(arg0);
    }

    /** setTouchable */
    public void l2jF0Ĵl2jF0ຝĴ(boolean arg0) {
        setTouchable(arg0);
    }

    /** setBackgroundDrawable */
    public void PMOieYĊPMOieY̗Ċ(android.graphics.drawable.Drawable arg0) {
        setBackgroundDrawable(arg0);
    }

    /** setWidth */
    public void v10O0İv10O0ࠧİ(int arg0) {
        setWidth(arg0);
    }

    /** setHeight */
    public void s5lwnĦs5lwnཽĦ(int arg0) {
        setHeight(arg0);
    }

    /** setContentView */
    public void LNDLHČLNDLH҅Č(android.view.View arg0) {
        setContentView(arg0);
    }

    /** getContentView */
    public android.view.View cEwzĥcEwzࣸĥ() {
        return getContentView();
    }

    /** setAnimationStyle */
    public void PJkMGğPJkMGݛğ(int arg0) {
        setAnimationStyle(arg0);
    }

    /** showAtLocation */
    public void M2gtođM2gtoঢđ(android.view.View arg0, int arg1, int arg2, int arg3) {
        showAtLocation(arg0, arg1, arg2, arg3);
    }

    /** showAsDropDown */
    public void DfhPAġDfhPAԝġ(android.view.View arg0, int arg1, int arg2) {
        showAsDropDown(arg0, arg1, arg2);
    }

    /** update(x, y, width, height) */
    public void NgFxIaćNgFxIaટć(int arg0, int arg1, int arg2, int arg3) {
        update(arg0, arg1, arg2, arg3);
    }

    /** The window's own horizontal offset: none. */
    public int ECjLEīECjLE݆ī() {
        return 0;
    }

    /** The window's own vertical offset: none. */
    public int YsMzIĳYsMzIюĳ() {
        return 0;
    }

    /** isShowing */
    public boolean GynwYľGynwYشľ() {
        return isShowing();
    }

    /** The dismissal subclasses override (under its scrambled name); dismiss() goes through it. */
    public void JNTrKYĞJNTrKYࣩĞ() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        JNTrKYĞJNTrKYࣩĞ();
    }

}
