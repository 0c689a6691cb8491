/*
 * Builds and shows a popup menu of MenuItemData rows anchored below a view. The constructor takes
 * the context from the anchor, inflates a ShadowLayout holding a LinearLayout container, reads
 * sizes and the text color, then wraps the ShadowLayout in a PopupWindow of fixed width. show()
 * rebuilds the rows from the items field through populateItems, which tags each row as first,
 * middle or last for createItemView, then shows and repositions the popup. The items field must be
 * set before show().
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.bdview.bases.PopupWindow;
import com.baidu.searchbox.novel.common.ui.bdview.customs.view.BadgeView;
import com.baidu.searchbox.novel.shelf.widget.ShadowLayout;
import com.example.novelaarmerge.R;

import java.util.List;

public class RedPointHolder {

    public Context context;
    public Resources resources;
    public ShadowLayout shadowLayout;
    public LinearLayout container;
    public PopupWindow popupWindow;
    public int popupWidth;
    public int itemHeight;
    public int textColor;
    public View anchorView;
    public List<MenuItemData> items;
    public RedPointListener listener;

    /**
     * Builds one row: a vertical LinearLayout holding a TextView, an optional red dot badge and a
     * divider. position is -1 for the first row, 1 for the last and 0 otherwise, picking
     * first-item, last-item or plain pressed/normal backgrounds; when the items field holds
     * exactly one entry, the row gets the whole-menu background with no pressed state instead.
     */
    @SuppressLint("PrivateResource")
    public final LinearLayout createItemView(MenuItemData item, final int position) {
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        // Counts the items field rather than a parameter, so it matches populateItems only when
        // both see the same list, as show() arranges; null or empty gives 0.
        int size = items == null || items.isEmpty() ? 0 : items.size();
        if (size == 1) {
            GradientDrawable background = (GradientDrawable) ColorResolver.getDrawableById(R.drawable.novel_bg_shelf_edit_menu);
            background.setColor(ColorResolver.getColorById(R.color.GC13));
            ll.setBackground(background);
        } else {
            // mutate() gives this selector its own state, so the addState calls below don't change
            // other drawables loaded from the same resource.
            StateListDrawable drawable = (StateListDrawable) ColorResolver.getDrawableById(R.drawable.novel_shelf_edit_menu_item_selector).mutate();
            if (position < 0) { // 第一个
                GradientDrawable pressed = (GradientDrawable) ColorResolver.getDrawableById(R.drawable.novel_bg_shelf_edit_menu_first_item_pressed);
                pressed.setColor(ColorResolver.getColorById(R.color.GC72));
                GradientDrawable normal = (GradientDrawable) ColorResolver.getDrawableById(R.drawable.novel_bg_shelf_edit_menu_first_item);
                normal.setColor(ColorResolver.getColorById(R.color.GC13));
                drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
                // The empty state set matches every state, and a StateListDrawable uses the first
                // match, so it must come after the pressed entry or the pressed look would never
                // show.
                drawable.addState(new int[]{}, normal);
            } else if (position > 0) {
                GradientDrawable pressed = (GradientDrawable) ColorResolver.getDrawableById(R.drawable.novel_bg_shelf_edit_menu_last_item_pressed);
                pressed.setColor(ColorResolver.getColorById(R.color.GC72));
                GradientDrawable normal = (GradientDrawable) ColorResolver.getDrawableById(R.drawable.novel_bg_shelf_edit_menu_last_item);
                normal.setColor(ColorResolver.getColorById(R.color.GC13));
                drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
                drawable.addState(new int[]{}, normal);
            } else {
                drawable.addState(new int[]{android.R.attr.state_pressed}, ColorResolver.getDrawableById(R.color.GC72));
                drawable.addState(new int[]{}, ColorResolver.getDrawableById(R.color.GC13));
            }
            ll.setBackground(drawable);
        }
        //文字尺寸大小
        int textSize = resources.getDimensionPixelSize(R.dimen.novel_dimens_12dp);
        int paddingLeft = resources.getDimensionPixelSize(R.dimen.novel_dimens_6dp);
        int paddingTop = 0;
        int paddingRight = resources.getDimensionPixelSize(R.dimen.novel_dimens_14dp);
        int paddingBottom = 0;
        int drawablePadding = resources.getDimensionPixelSize(R.dimen.novel_dimens_14dp);

        TextView tv = new TextView(context);
        tv.setText(item.title);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setBackgroundColor(ColorResolver.getColorById(R.color.novel_color_transparent));
        tv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        tv.setEnabled(item.enabled);
        if (item.getIcon() != null) {
            Drawable d = item.getIcon();
            if (d != null) {
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its intrinsic size first.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
            tv.setCompoundDrawables(item.getIcon(), null, null, null);
            tv.setCompoundDrawablePadding(drawablePadding);
        }
        tv.setTextColor(textColor);
        ll.setOnClickListener(new RedPointClickListener(this, item));
        LinearLayout.LayoutParams ll_tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                itemHeight);
        int moveRight = context.getResources().getDimensionPixelOffset(R.dimen.novel_dimens_8dp);

        ll_tvParams.leftMargin = moveRight;
        ll.addView(tv,ll_tvParams);
        if (item.hasRedPoint) {
            // The dot appears only while the boolean stored in novel_one_time_flags under
            // shelf_menu_item_red_point_clicked_ plus the item's key is false or absent; once it
            // reads true, the row is built without a badge.
            String key = item.key.toString();
            boolean hasClicked = AppEnvironment.getContext().getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE)
                    .getBoolean("shelf_menu_item_red_point_clicked_" + key, false);
            if (!hasClicked) {
                BadgeView shelfMenuItemRedPointView = AdUtils.createBadgeView(context, BadgeView.Types.DOT, 5, 10, 0, 0);
                shelfMenuItemRedPointView.setId(R.id.novel_menu_item_red_point);
                shelfMenuItemRedPointView.attachAfter(tv);
            }
        }
        // Uses the item's own index, not position, to skip the divider on the last row; with three
        // items indexed 0 to 2, rows 0 and 1 get a 1px line.
        if (item.index != size - 1) {
            View divider = new View(context);
            divider.setBackgroundColor(ColorResolver.getColorById(R.color.GC34));
            ll.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        return ll;
    }

    @SuppressLint("PrivateResource")
    public RedPointHolder(View anchorView) {
        context = anchorView.getContext();
        this.anchorView = anchorView;
        // inflateView needs context and must run before the PopupWindow is built, because the
        // popup is constructed around shadowLayout.
        inflateView();
        resources = context.getResources();
        popupWidth = resources.getDimensionPixelSize(R.dimen.novel_dimens_168dp);
        itemHeight = resources.getDimensionPixelSize(R.dimen.novel_dimens_39dp);
        textColor = ColorResolver.getColorById(R.color.GC1);

        popupWindow = new PopupWindow(shadowLayout, popupWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.l2jF0Ĵl2jF0ຝĴ(true);
        popupWindow.PfFYjĢPfFYjИĢ(true);

        // A view's key listener only fires while it has focus, so the view is made focusable in
        // touch mode before MenuKeyListener is attached.
        popupWindow.cEwzĥcEwzࣸĥ().setFocusableInTouchMode(true);
        popupWindow.PMOieYĊPMOieY̗Ċ(new ColorDrawable(resources.getColor(R.color.novel_transparent)));

        popupWindow.apIObıapIObݛı(true);

        popupWindow.cEwzĥcEwzࣸĥ().setOnKeyListener(new MenuKeyListener(this));
    }


    /**
     * x adds 5dp and a value from the popup to the anchor's screen x; y starts at the anchor's
     * bottom edge, moves up 3.5dp and adds another popup value. With the anchor at (100, 200),
     * height 40, 5dp = 10px, 3.5dp = 7px and both popup values 0, the result is (110, 233).
     */
    public void updatePosition() {
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);

        int marginTop = 0;
        marginTop -= resources.getDimensionPixelSize(R.dimen.novel_dimens_3_5dp);
        int x = anchorLocation[0]
                + resources.getDimensionPixelSize(R.dimen.novel_dimens_5dp) + popupWindow.ECjLEīECjLE݆ī();
        int y = anchorLocation[1] + anchorView.getHeight() + marginTop + popupWindow.YsMzIĳYsMzIюĳ();
        popupWindow.NgFxIaćNgFxIaટć(x, y, -1, -1);
    }

    /**
     * Inflating with a null root leaves shadowLayout without a parent, so it can serve as the
     * popup's content; container receives the rows.
     */
    public final void inflateView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);


        shadowLayout = (ShadowLayout) layoutInflater.inflate(
                R.layout.novel_bookshelf_edit_menu_layout, null, false);

        container = (LinearLayout) shadowLayout.findViewById(R.id.shelf_edit_menu_layout_container);
    }

    /**
     * Rows are rebuilt on every call before the popup is shown at the given offsets; the style and
     * updatePosition run only when the following check on the popup returns true.
     */
    public void show(int offsetX, int offsetY) {
        populateItems(items);
        popupWindow.DfhPAġDfhPAԝġ(anchorView, offsetX, offsetY);

        if (popupWindow.GynwYľGynwYشľ()) {
            popupWindow.PJkMGğPJkMGݛğ(R.style.novel_shelf_popup_menu);
            updatePosition();
        }
    }


    public final void populateItems(List<MenuItemData> items) {
        // Clearing first keeps repeated show() calls from stacking duplicate rows.
        container.removeAllViews();
        GradientDrawable background = (GradientDrawable) ColorResolver.getDrawableById(R.drawable.novel_bg_shelf_edit_menu);
        background.setColor(ColorResolver.getColorById(R.color.GC13));
        container.setBackgroundDrawable(background);
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                // For three items the positions are -1, 0, 1; for one item it is -1, but
                // createItemView then takes its single-item branch.
                int position = i == 0 ? - 1 : (i == items.size() - 1 ? 1 : 0);
                MenuItemData menuItemData = items.get(i);
                container.addView(createItemView(menuItemData, position));
            }
        }
    }
}
