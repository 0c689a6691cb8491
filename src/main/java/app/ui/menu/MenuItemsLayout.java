package app.ui.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.novelaarmerge.R;
import com.lanmelor.ViewEventHandler;
import com.lanmelor.ViewItem2;

import java.util.Iterator;
import java.util.List;

/**
 * Shows a list of ViewItem2 entries as child views in a toolbar-height row and reports clicks on
 * them. setItems replaces all children. It builds a view through createItemView for any item
 * without one and detaches each view from its previous parent before adding it. Clickable items
 * send clicks to onClick, which maps the view back to its item and passes both to the
 * ViewEventHandler. Both lookups scan the list in order and return the first match.
 */
public class MenuItemsLayout extends LinearLayout implements View.OnClickListener {
    public List<ViewItem2> items;
    public ViewEventHandler itemClickListener;

    public void setItems(List<ViewItem2> items) {
        this.removeAllViews();
        this.items = items;
        // A null or empty list leaves the layout empty, but items still holds that reference.
        if (items != null && items.size() > 0) {
            for (ViewItem2 item : this.items) {
                if (item.view == null) {
                    item.view = this.createItemView(item.position);
                }

                // A view still attached to another parent would make addView throw
                // IllegalStateException, so it is detached first.
                if (item.view.getParent() instanceof ViewGroup) {
                    ((ViewGroup)item.view.getParent()).removeView(item.view);
                }

                this.addView(item.view);
                if (item.clickable) {
                    item.view.setOnClickListener(this);
                }
            }

        }
    }

    /**
     * Returns the view of the first item whose position equals itemId, or null. items must be
     * non-null, since the iterator is taken without a check.
     */
    public View findViewByItemId(int itemId) {
        Iterator iterator = this.items.iterator();

        ViewItem2 item;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            item = (ViewItem2)iterator.next();
        } while(item.position != itemId);

        return item.view;
    }

    public MenuItemsLayout(Context context, List<ViewItem2> items) {
        super(context);
        // -1 is MATCH_PARENT for the width, and the height is the toolbar dimension.
        this.setLayoutParams(new ViewGroup.LayoutParams(-1, this.getResources().getDimensionPixelOffset(R.dimen.common_tool_bar_height)));
        this.setPadding(0, 0, 0, 0);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setItems(items);
    }

    /**
     * The base version returns an empty View; a subclass can override it to build a view for each
     * position.
     */
    public View createItemView(int position) {
        return new View(this.getContext());
    }

    public ViewItem2 findItemByView(View view) {
        Iterator iterator = this.items.iterator();

        ViewItem2 item;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            item = (ViewItem2)iterator.next();
        } while(item.view != view);

        return item;
    }

    /**
     * If the clicked view is no longer in items, the handler receives null as the item.
     */
    public void onClick(View view) {
        if (this.itemClickListener != null) {
            ViewItem2 item = this.findItemByView(view);
            this.itemClickListener.onTouch(view, item);
        }

    }

    public void setItemClickListener(ViewEventHandler listener) {
        this.itemClickListener = listener;
    }
}
