/*
 * Manages a device's bookshelf groups, which are ShelfEntry rows in ShelfDao keyed by the device
 * id from NovelUtility. A group's book membership lives in its tags string as semicolon-joined
 * book keys. The add and remove methods rebuild that string and write it back. regroupItems
 * combines them by first stripping books from their current groups and then appending them to the
 * target. Callers reach the single shared instance through getInstance.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 书架管理器
 */
public class ShelfManager {

	public Context context = AppEnvironment.getContext();
	public static volatile ShelfManager instance;
	/**
	 * Used by getShelfItems to order groups.
	 */
	public Comparator<ShelfEntry> comparator = new ShelfSortComparator(this);;
	
	public static int getShelfCount(){
		// Counts only the current device's entries, and returns 0 when the DAO gives null.
		int count = 0;
		String  deviceCuid = NovelUtility.getDeviceCuid();
		List<ShelfEntry> items = ShelfDao.getInstance().queryEntries(deviceCuid);
		if(items != null){	
			count= items.size();
		}
		
		return count;
	}
	/**
	 *  添加一个项目，先搜索，没有在添加
	 *  false  已存在,或不合法名字
	 *  true   添加成功
	 */
	public synchronized boolean addItem(String name,String desc){
		boolean exit = false;
		String  deviceCuid = NovelUtility.getDeviceCuid();
		// Duplicates are detected by name within the device. The name is looked up before the
		// empty check, so an empty name still reaches the DAO.
		if(ShelfDao.getInstance().queryEntry(deviceCuid, name) != null){
			exit = true;
		}
		
		if(exit || TextUtils.isEmpty(name)){
			return false;
		}
		
		ShelfEntry entry = new ShelfEntry();
		// Each new group gets a fresh key from generateKey, which is distinct from its name.
		entry.key = generateKey(NovelUtility.getDeviceCuid());
		entry.userId = NovelUtility.getDeviceCuid();
		entry.name = name;
		entry.desc = desc;
		entry.createTime = System.currentTimeMillis();
		entry.updateTime = entry.createTime;
		ShelfDao.getInstance().insert(entry, null);
		return true;
	}
	
	/**
	 * 添加一个评定了key值的图书
	 */
	public synchronized boolean addItemWithTags(String itemNameKey,String desc, List<String> bookKeys){
		boolean exit = false;
		String  deviceCuid = NovelUtility.getDeviceCuid();
		if(ShelfDao.getInstance().queryEntry(deviceCuid, itemNameKey) != null){
			exit = true;
		}
		
		if(exit || TextUtils.isEmpty(itemNameKey)){
			return false;
		}
		
		ShelfEntry entry = new ShelfEntry();
		entry.key = generateKey(NovelUtility.getDeviceCuid());
		entry.userId = NovelUtility.getDeviceCuid();
		entry.name = itemNameKey;
		entry.desc = desc;
		entry.createTime = System.currentTimeMillis();
		entry.updateTime = entry.createTime;
		
		if(bookKeys != null){
			StringBuilder sb = new StringBuilder();
			// A separator is added only when something is already written and the next key is
			// non-empty. So ["a","","b"] gives "a;b", and ["","a"] gives "a".
			for(int i=0; i<bookKeys.size(); i++){
				if (sb.length() != 0 && !TextUtils.isEmpty(bookKeys.get(i)))
					sb.append(";");//分号
				sb.append(bookKeys.get(i));
			}
			
			entry.tags = sb.toString();
		}
		ShelfDao.getInstance().insert(entry, null);
		return true;
	}
	
	public void ensureRecommendGroup(){
		Context context = AppEnvironment.getContext();
		String  name  = context.getResources().getString(com.example.novelaarmerge.R.string.novel_shelf_group_recom_name);
		String  desc = context.getResources().getString(com.example.novelaarmerge.R.string.novel_shelf_group_recom_desc);
		String  deviceCuid = NovelUtility.getDeviceCuid();
		boolean exit = false;
		// addItem repeats this name check, so calling it directly would give the same result.
		if(ShelfDao.getInstance().queryEntry(deviceCuid, name) != null){
			exit = true;
		}
		
		if(!exit){
			addItem(name,desc);
		}
	}
	
	/**
	 *  更新项目信息
	 */
	public boolean updateItemInfo(String itemIdKey,String newItemName,String newDesc){
		boolean exit = false;
		String  deviceCuid = NovelUtility.getDeviceCuid();
		ShelfEntry item = ShelfDao.getInstance().queryEntry(deviceCuid, newItemName);
		// A rename fails only when a different entry already has the new name; keeping the same
		// name on the same key passes.
		if(item != null && !TextUtils.equals(itemIdKey, item.key)){
			exit = true;
		}
		
		if(exit){
			return false;
		}
		
		ShelfEntry shelfEntry = ShelfDao.getInstance().queryById(itemIdKey);
		if (shelfEntry == null)  return false;
		
		// The update also reassigns ownership to the current device id.
		shelfEntry.userId = deviceCuid;
		shelfEntry.name = newItemName;
		shelfEntry.desc = newDesc;
		shelfEntry.updateTime = System.currentTimeMillis();
		ShelfDao.getInstance().update(shelfEntry,null);
		
		return true;
	}
	
	/**
	 * 移除分组中指定的tag，代表将从收藏分组中移除这些收藏书籍
	 */
	public synchronized boolean removeTags(String itemIdKey, List<String> bookIds){
		String  deviceCuid = NovelUtility.getDeviceCuid();
		
		try {
			ShelfEntry itemEntry = ShelfDao.getInstance().queryById(itemIdKey);
			if(itemEntry == null){
				return false;
			}
			
			String originTags = itemEntry.tags;
			if(TextUtils.isEmpty(originTags)){
				return false;
			}
			
			Set<String> newSet = new LinkedHashSet<String>();
			// Duplicate stored keys collapse into one while the first-seen order is kept.
			Set<String> originSet = StatsReporter2.toStringSet(originTags.split(";"));
			for(String s : originSet){
				if(bookIds.contains(s)){
					continue;
				}
				newSet.add(s);
			}
			
			StringBuilder sb = new StringBuilder();
			Iterator<String> it = newSet.iterator();
			while(it.hasNext()){
				String s = it.next();
				if (sb.length() != 0 && !TextUtils.isEmpty(s))
					sb.append(";");//分号
				sb.append(s);
				
			}
			itemEntry.tags = sb.toString();
			itemEntry.userId = deviceCuid;
			ShelfDao.getInstance().update(itemEntry);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return true;
	}
	
	/**
	 * 添加一个项目中的标签
	 */
	public synchronized boolean addItemTags(String key,List<String> newBookKeys){
		if(TextUtils.isEmpty(key) || newBookKeys == null || newBookKeys.size() == 0) return false;
		
		
		ShelfEntry item = ShelfDao.getInstance().queryById(key);
		String originTags = item.tags;

		if(originTags != null){
		    // Keys already present are removed from the caller's list, so that list must be
		    // mutable. The test matches whole stored tags.
		    Set<String> originTagSet = StatsReporter2.toStringSet(originTags.split(";"));
		    Iterator<String> tagIterator = newBookKeys.iterator();
		    while(tagIterator.hasNext()){
			if(originTagSet.contains(tagIterator.next())){
				tagIterator.remove();
			}
		    }
		}
        
		String  deviceCuid = NovelUtility.getDeviceCuid();
		StringBuilder sb = new StringBuilder();
		// This uses the same joining rule as addItemWithTags, applied only to the keys that were
		// not already stored.
		for (int i = 0; i < newBookKeys.size(); i++) {
			if (sb.length() != 0 && !TextUtils.isEmpty(newBookKeys.get(i)))
				sb.append(";");//分号
			sb.append(newBookKeys.get(i));
		}
		
		try {
			String newTags = null;
			if(TextUtils.isEmpty(originTags)){
				newTags = sb.toString();
			}else{
				// When every new key was already present, sb is empty and the result is the old
				// tags plus a trailing ";". split(";") drops that trailing empty string on later
				// reads.
				newTags = originTags+";"+sb.toString();
			}

			item.tags = newTags;
			item.userId = deviceCuid;
			ShelfDao.getInstance().update(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return true;
	}
	
	/**
	 * 获取所有项目
	 */
	public List<ShelfEntry> getShelfItems(){
		
		String deviceCuid = NovelUtility.getDeviceCuid();
		List<ShelfEntry> items = ShelfDao.getInstance().queryEntries(deviceCuid);
		// Returns null instead of an empty list. The list from the DAO is sorted in place.
		if(items == null || items.size() == 0){
			return null;
		}
		
		Collections.sort(items, comparator);
		return items;
	}
	
	
	/**
	 * 根据ItemKey获取整个Group下的书籍
	 */
	public List<BookShelfItemInfo> getGroupItems(String ItemKey){
		ShelfEntry item = ShelfDao.getInstance().queryById(ItemKey);
		// Returns null for an unknown group or a group with no tags, but can return an empty list
		// when no tag resolves to a book.
		if(item == null) return null;
		
		List<BookShelfItemInfo> items = new ArrayList<BookShelfItemInfo>();
		String originTags = item.tags;
		if(TextUtils.isEmpty(originTags)) return null;
		
		Map<String, String> bookTypeMap = NovelSharedPrefHelper.loadStringMap("novel_book_type_map");
		//原始tags在此处做处理，
		Set<String> originSet = StatsReporter2.toStringSet(originTags.split(";"));
		Map<String, LocalBook> localMap = SearchBoxDownloadDao.getInstance().queryLocalBooks();	//读取本地书籍
		Map<Long,OnlineBookInfo> netBookMap = SearchBoxDownloadDao.getInstance().queryBooksById();//读取网络书籍
		
		for(String tag : originSet){
			if(TextUtils.isEmpty(tag)) continue;
			
			// Each tag is tried first as an online book id. Only when no online book matches is it
			// looked up verbatim among local books, and tags that match neither are skipped.
			OnlineBookInfo bookInfo = netBookMap.get(NovelUtility.parseBookId(tag));
			BookShelfItemInfo itemInfo = null;
			if(bookInfo != null){
				itemInfo = NovelShelfManager.getInstance().createBookItem(bookInfo,bookTypeMap);
			}else{
				LocalBook localBook = localMap.get(tag);
				if (localBook == null) continue;
				itemInfo = NovelShelfManager.getInstance().createLocalItem(localBook);
			}
			items.add(itemInfo);
		}

		// Books are ordered by NovelShelfManager's comparator through a raw cast, not by this
		// class's group comparator.
		Collections.sort(items, (Comparator) NovelShelfManager.getInstance().mShelfComparator);
		return items;
	}
	
	public void loadItems(String groupKey,NovelShelfGroupPresenter presenter){
		String deviceCuid = NovelUtility.getDeviceCuid();
		// Loading is handed to ShelfDao together with the presenter.
		ShelfDao.getInstance().loadItems(deviceCuid,groupKey, presenter);
	}
	
	/**
	 * 添加推荐的分组的值
	 */
	public void addRecommendBooks(List<String> tags){
		Context context = AppEnvironment.getContext();
		String  name  = context.getResources().getString(com.example.novelaarmerge.R.string.novel_shelf_group_recom_name);
		String  deviceCuid = NovelUtility.getDeviceCuid(); 
		ShelfEntry recomEntry = ShelfDao.getInstance().queryEntry(deviceCuid, name);
		if(recomEntry != null && tags != null && tags.size()  > 0){
			// The group is updated only if the recommended group already exists. addItemTags may
			// remove entries from the caller's tags list.
			addItemTags(recomEntry.key, tags);
		}
	}
	
	public static String generateKey(String deviceCuid) {
		StringBuilder sb = StringUtils3.start(deviceCuid);

		// The key is the MD5 hex of the device id followed by the current milliseconds, so the
		// time makes keys for the same device differ.
		return NovelUtils3.md5Hex(sb.append(System.currentTimeMillis()).toString().getBytes(), false);
	}
	
	
	/**
	 * The instance field is volatile, so the inner null check reads the latest assignment. The
	 * method is also synchronized, so only one thread enters at a time anyway.
	 */
	public static synchronized ShelfManager getInstance(){
		if(instance == null){
			synchronized (ShelfManager.class) {
				if(instance == null){
					instance = new ShelfManager();
				}
			}
		}
		
		return instance;
	}
	
	
	/**
	 * 批量重新组合
	 */
	public void regroupItems(String groupKey,List<String> bookKeys){
		//1.bookKeys不能空，且大小需要大于0
		if(bookKeys == null || bookKeys.size() == 0) return;
		
		List<ShelfEntry> shelfItems = getShelfItems();
		// Each shelf book key maps to a value that is used below as the id of the group to remove
		// it from.
		HashMap<String,String> bookMap = StatsReporter2.buildKeywordToNameMap(shelfItems);
		if(bookMap == null || bookMap.size() == 0){
			//说明书架都是空的
			if(!TextUtils.isEmpty(groupKey)){
				// With nothing to remove from, the books are only appended to the target group.
				addItemTags(groupKey, bookKeys);
			}
			
			return;
		}
		
		//2.1按名字保存对应的keys
		HashMap<String,List<String>> keysMap = new HashMap<String,List<String>>();
		for(String key : bookKeys){
			String name = bookMap.get(key);
			if(TextUtils.isEmpty(name))continue;
			// Book keys that share an owning group are batched, so removeTags runs once per group.
			List<String> keys = keysMap.get(name);
			if(keys == null){
				keys = new ArrayList<String>();
			}
			keys.add(key);
			keysMap.put(name, keys);
		}
		for(String name : keysMap.keySet()){
			List<String> keys = keysMap.get(name);
			if(keys != null){
				removeTags(name, keys);
			}
			
		}
		
		// An empty groupKey leaves the books removed and unassigned.
		if(!TextUtils.isEmpty(groupKey)){
			addItemTags(groupKey, bookKeys);
		}
		
	}
	
	/**
	 * 标签分类，
	 * @param groupKey
	 * @param bookKey
	 */
	public void addItemToGroup(String groupKey,String bookKey){
	    if(TextUtils.isEmpty(bookKey))return;
	    // A mutable ArrayList is required because addItemTags may remove already-present keys from
	    // it.
	    List<String> bookKeys = new ArrayList<String>();
	    bookKeys.add(bookKey);
	    regroupItems(groupKey, bookKeys);
	}
	
    public static void prepare() {
    }

    public static void addBooks(java.util.List<String> arg0) {
    }

    public static void refresh() {
    }
}
