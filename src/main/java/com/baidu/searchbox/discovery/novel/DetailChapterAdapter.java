/*
 * Builds the rows of a chapter list: getView inflates or reuses a row, maps the list position to a
 * chapter index (reversed when ascending is false), and bindView fills the row's name, label and
 * colors from that ChapterItem. Row clicks go through one shared ItemClickHandler, which forwards
 * to whatever listener is set at click time. The chapter index is stored on the row under
 * R.id.chapter_id for that listener to read. The setters only store values and do not refresh the
 * list.
 */
package com.baidu.searchbox.discovery.novel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.ChapterItem;
import com.lanmelor.ColorResolver;
import com.lanmelor.NovelUtility;

import java.util.ArrayList;
import java.util.List;

/***
 * 章节信息拼接
 *
 */
public class DetailChapterAdapter extends BaseAdapter{

	public Context context;

	public LayoutInflater inflater;

	public OnClickListener clickListener;

	/**
	 * Single listener attached to every bound row; it looks up clickListener on each click, so a
	 * listener set after rows are bound still receives clicks.
	 */
	public final ItemClickHandler itemClickHandler = new ItemClickHandler();

	/**
	 * Index into chapters (not the display position) of the highlighted row; bindView compares it
	 * with the already mapped index, so it stays on the same chapter when the order flips.
	 */
	public int selectedPosition = 0;

	public List<ChapterItem> chapters = new ArrayList<ChapterItem>();

	/**
	 * When false, display position p shows chapters[size - 1 - p]; e.g. with 10 chapters, position
	 * 0 shows index 9.
	 */
	public boolean ascending = true;

	/**
	 * 显示试读章节和免费章节
	 */
	public boolean showFreeText = false;

	public void setShowFreeText(boolean showFreeText) {
		this.showFreeText = showFreeText;
	}
	
	 /**
     * 显示免费章节
     */
    public boolean showFreeMark = false;

    public void setShowFreeMark(boolean showFreeMark) {
        this.showFreeMark = showFreeMark;
    }

	/**
	 * use {@link itemClickHandler} to wrap this listener
	 */
	public void setItemClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public static OnClickListener getItemClickListener(DetailChapterAdapter adapter) {
		return adapter.clickListener;
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	public DetailChapterAdapter(Context context){
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return chapters.size();
	}

	@Override
	public Object getItem(int position) {
		// Mirrors the mapping in getView so the item returned matches the row shown at this
		// position.
		return chapters.get(ascending ? position : (chapters.size() - position - 1));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	/***
	 * 用来保存章节目录的一些组件，提高效率
	 */
	public static class ChapterViewHolder{
		public TextView chapterName;
		public TextView chapterFree;
		public TextView chapterOffline;
	}

	@SuppressLint("PrivateResource")
	public final void bindView(int position, View rowView) {
		ChapterViewHolder holder = (ChapterViewHolder) rowView.getTag();

		ChapterItem chapterItem = chapters.get(position);

		String title = chapterItem.getName();
		// A null or empty name shows as blank; names over 19 characters are cut to 19, trimmed and
		// given "...", so a 25-character name shows as at most 22 characters.
		if (TextUtils.isEmpty(title)) {
			title = "";
		} else if (title.length() > 19) {
			title = title.substring(0, 19).trim();
			title += "...";
		}

		holder.chapterName.setText(title);

		Resources resource = context.getResources();
		int defColor = ColorResolver.getColorById(R.color.GC5); //置灰状态字体颜色
		int primaryColor = ColorResolver.getColorById(R.color.GC1); //正常状态字体颜色
		int selectedColor = ColorResolver.getColorById(R.color.NC1); //点中时字体颜色

		// Status 2 or 3 greys the row and shows a fixed label in the free slot; any other status
		// uses the normal colors.
		if (chapterItem.getStatus() == 2 || chapterItem.getStatus() == 3) {
			holder.chapterName.setTextColor(defColor);
			holder.chapterFree.setTextColor(defColor);
			holder.chapterFree.setText("已下架");
			holder.chapterFree.setVisibility(View.VISIBLE);
		} else {
			holder.chapterName.setTextColor(primaryColor);
			holder.chapterFree.setTextColor(selectedColor);
			if(showFreeMark && chapterItem.isFree()){
			    holder.chapterFree.setText(context.getString(R.string.novel_chapter_free));
			    holder.chapterFree.setVisibility(View.VISIBLE);
			}else{
			    holder.chapterFree.setVisibility(View.GONE);
			}
			// Overrides the showFreeMark result above: the label is always shown, reading free or
			// limit-free.
			if (showFreeText) {
				holder.chapterFree.setVisibility(View.VISIBLE);
				holder.chapterFree.setText(chapterItem.isFree() ? context.getString(R.string.novel_chapter_free) : context.getString(R.string.novel_chapter_limit_free));
			}

		}
		holder.chapterOffline.setText(NovelUtility.isPaidChapter(chapterItem) ? R.string.novel_chapter_offline : R.string.novel_chapter_unoffline);
		// Keyed tag, separate from the holder tag, so the click listener can read which chapter
		// index was tapped.
		rowView.setTag(R.id.chapter_id, position);

		rowView.setOnClickListener(this.itemClickHandler);
		int colorId;
		// Replaces the name color set earlier: the selected chapter gets the highlight color even
		// when its status would grey it.
		if (position == selectedPosition) {
			colorId = selectedColor;
		} else {
			if (chapterItem.getStatus() == 2 || chapterItem.getStatus() == 3) {
				colorId = defColor;
			} else {
				colorId = primaryColor;
			}
		}

		holder.chapterName.setTextColor(colorId);
		holder.chapterOffline.setTextColor(defColor); // 离线颜色永远是置灰颜色

		rowView.setBackground(resource.getDrawable(R.drawable.novel_chapter_list_item_selector));
	}

	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.novel_chapter_list_item, parent, false);
			ChapterViewHolder holder = new ChapterViewHolder();
			holder.chapterName = (TextView) rowView.findViewById(R.id.chapter_name);
			holder.chapterFree = (TextView) rowView.findViewById(R.id.chapter_free);
			holder.chapterOffline = (TextView) rowView.findViewById(R.id.chapter_offline);
			// Hidden once at creation; bindView sets its text and color but not its visibility.
			holder.chapterOffline.setVisibility(View.GONE);
			rowView.setTag(holder);
		}

		final int bindPos = ascending ? position : (chapters.size() - position - 1);
		bindView(bindPos, rowView);

		return rowView;
	}

	public void setAscending(boolean isAscending) {
		this.ascending = isAscending;
	}

    public void setChapters(List<ChapterItem> chapters) {
		this.chapters = chapters;
	}

	/**
	 * handler for the real handler
	 */
    public class ItemClickHandler implements OnClickListener{
		@Override
		public void onClick(View view) {
			// Read on each click rather than captured, so a null listener simply drops the click.
			OnClickListener clickListener = DetailChapterAdapter.getItemClickListener(DetailChapterAdapter.this);
			if (clickListener != null) {
				clickListener.onClick(view);
			}
		}
	}
}
