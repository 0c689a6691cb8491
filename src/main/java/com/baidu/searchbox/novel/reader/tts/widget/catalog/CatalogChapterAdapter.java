/*
 * Adapts a chapter list for the text-to-speech catalog ListView. Row positions map to chapter
 * indexes directly, or in reverse when ascending is false, and getItem, getView and bindView all
 * work on that chapter index. bindView sets the truncated title and a badge chosen from chapter
 * type, version and the two badge flags. It also sets a ChapterClickListener2 carrying the chapter
 * index and shows the playing animation on the chapter equal to selectedPosition. The setters only
 * store values, and rows reflect them when they are next bound.
 */
package com.baidu.searchbox.novel.reader.tts.widget.catalog;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.AdSlotInfo;
import com.lanmelor.ChapterClickListener2;
import com.lanmelor.ConfigManager4;
import com.lanmelor.NovelUtils4;
import com.lanmelor.Tag3;
import com.lanmelor.ThemeUtils2;

import java.util.List;

/**
 * 目录页章节listview 控制类
 */
public class CatalogChapterAdapter extends BaseAdapter {

	public Context context;//上下文
	public List<AdSlotInfo> chapters;//章节对象

	/**
	 * Holds a chapter index, not a displayed row, because bindView compares it with the index
	 * after any reversal.
	 */
	public int selectedPosition = 0;//当前选择章节
	
	public boolean ascending = true;//正序，倒序
	public boolean showFeeText = false;//是否显示vip
	public boolean showFreeBadge = false;
	
	public LayoutInflater inflater;
	public Tag3 listener;//点击章节时的回调

	public CatalogChapterAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	//章节对象
	public void setChapters(List<AdSlotInfo> chapters)
	{
		this.chapters = chapters;
	}
	
	public void setAscending(boolean ascending)
	{
		this.ascending = ascending;
	}
	
	public void setSelectedPosition(int selectedPosition)
	{
		this.selectedPosition = selectedPosition;
	}

	@Override
	public int getCount() {

		return this.chapters != null ? this.chapters.size() : 0;

	}

	@Override
	public Object getItem(int position) {

		if (chapters == null){
			return null;
		}

		int index = position;
		if (!ascending)
		{
			// With 10 chapters in descending order, row 0 maps to index 9 and row 9 maps to index
			// 0.
			index = chapters.size() - position - 1;
		}

		return chapters.get(index);

	}

	@Override
	public long getItemId(int position) {

		// Returns the displayed row, not the chapter index.
		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only a newly inflated row gets a new holder; a recycled row keeps the holder already in
		// its tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.novel_tts_chapter_list_item, parent, false);

			ViewHolder holder = new ViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.chapter_name);
			holder.freeText = (TextView) convertView.findViewById(R.id.chapter_free);
			holder.voiceAnim = (CatalogItemLottieView) convertView.findViewById(R.id.image_voice_anim);
			convertView.setTag(holder);

		}
		
		int realPosition = position;
		if (!ascending)
		{
			// chapters is not null-checked here. getCount returns 0 when it is null, so no rows
			// are requested then.
			realPosition = chapters.size() - position - 1;
		}

		this.bindView(realPosition, convertView);

		return convertView;

	}
	
	/**
	 * @param showFeeText 是否显示vip
	 */
	public void setShowFeeText(boolean showFeeText)
	{
		this.showFeeText = showFeeText;
	}

	public void setShowFreeBadge(boolean showFreeBadge) {
		this.showFreeBadge = showFreeBadge;
	}

	public void setListener(Tag3 listener) {
		this.listener = listener;
	}

	public static Tag3 getListener(CatalogChapterAdapter adapter) {
		return adapter.listener;
	}

	public final void bindView(int position, View view) {

		ViewHolder holder = (ViewHolder)view.getTag();

		AdSlotInfo chapter = chapters.get(position);
		// 标题超过19个字符时截断并加省略号
		String title = chapter.title;
		if (TextUtils.isEmpty(title)) {
			title = "";
		} else if (title.length() > 19) {
			// A 25-character title keeps its first 19 characters, trimmed, plus "..."; a title of
			// exactly 19 characters stays whole.
			title = title.substring(0, 19).trim() + "...";
		}
		holder.nameText.setText(title);
		
		Resources resources = context.getResources();
		int titleColorNormal = NovelUtils4.getColorById(R.color.GC5);
		int titleColorUnable = NovelUtils4.getColorById(R.color.GC1);
		int freeTextColorUnable = NovelUtils4.getColorById(R.color.NC1);

		//按章节标志设置样式
		int color = titleColorNormal;
		// These types always show the badge, and color keeps titleColorNormal.
		if(chapter.type == 2 || chapter.type == 3){//已下架、无资源
			holder.nameText.setTextColor(titleColorNormal);
			holder.freeText.setTextColor(titleColorNormal);
			holder.freeText.setText("已下架");
			holder.freeText.setVisibility(View.VISIBLE);
		}else{
			color = titleColorUnable;
			holder.nameText.setTextColor(titleColorUnable);
			holder.freeText.setTextColor(freeTextColorUnable);
			if(showFreeBadge && "1".equals(chapter.version)){
				holder.freeText.setText(context.getString(R.string.novel_chapter_free));
				holder.freeText.setVisibility(View.VISIBLE);
			}else{
				holder.freeText.setVisibility(View.GONE);
			}
			// showFeeText overrides the free-badge result. With showFreeBadge false and version
			// "2", the badge is still shown, with the limit-free text.
			if(showFeeText){//是否显示免费|vip
				holder.freeText.setVisibility(View.VISIBLE);
				if("1".equals(chapter.version)){
					holder.freeText.setText(context.getString(R.string.novel_chapter_free));
				}else{
					holder.freeText.setText(context.getString(R.string.novel_chapter_limit_free));
				}
			}

		}
		// The listener gets the chapter index, so a reversed list still reports the right chapter.
		view.setOnClickListener(new ChapterClickListener2(this, position));
		//当前播放的章节
		if (position == selectedPosition){
			//配置管理 当前是否开启了声音
			holder.voiceAnim.setVisibility(View.VISIBLE);
			// With voice disabled, even the selected chapter's animation is hidden and reset.
			if (ConfigManager4.getInstance().isVoiceEnabled()) {
				holder.voiceAnim.playAnimation(ThemeUtils2.isNightMode() ? 1 : 0);
			} else {
				holder.voiceAnim.setVisibility(View.GONE);
				holder.voiceAnim.applyTheme(ThemeUtils2.isNightMode() ? 1 : 0);
			}
			// The selected chapter's title takes the NC1 color, replacing the color chosen by
			// type.
			color = freeTextColorUnable;
		} else {
			holder.voiceAnim.setVisibility(View.GONE);
			holder.voiceAnim.applyTheme(ThemeUtils2.isNightMode() ? 1 : 0);
		}
		// This call decides the title color; the earlier setTextColor calls on nameText are
		// overwritten.
		holder.nameText.setTextColor(color);
		// The background selector is set again on every bind.
		view.setBackground(resources.getDrawable(R.drawable.novel_tts_chapter_list_item_selector));

	}
	
	/**
	 * 章节列表项缓存
	 */
	public static class ViewHolder {

		public TextView nameText;
		public TextView freeText;
		public CatalogItemLottieView voiceAnim;

	}
}
