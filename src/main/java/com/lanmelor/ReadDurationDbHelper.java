/*
 * Keeps per-account reading time for each book as a JSON array string in the book's downloadUrl
 * field, read and saved through BookDatabase2. updateReadDurationInDb adds new time to one book's
 * matching entry, or appends an entry when none matches. updateReadDurationWhenUploadSucceed folds
 * new_duration into history_duration for every downloading and finished book. uploadReadSum starts
 * an upload task chain, and the static wrappers reach these through the getInstance singleton.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//实现阅读时长的数据库操作功能，把阅读时长数据保存在本地
public class ReadDurationDbHelper {
	private static final String TAG = "ReadFlowDBHelper";
	/**
	 * Created lazily by getInstance and set back to null by releaseInstance.
	 */
	public static volatile ReadDurationDbHelper instance;
	/**
	 * Compared with each entry's account key; resetUser sets it to null.
	 */
	public String accountId;

	// 清除当前账号id
	public final void resetUser()
	{
		new TtsInfoUtils();
		new TtsInfoUtils();

		accountId = null;
	}

	/**
	 * 这个方法用来保存书籍的阅读时长
	 * @param gid  书籍的id号
	 * @param newReadDuration  增加的时间的阅读时长
	 */
	public void  updateReadDurationInDb(long newReadDuration, long gid)
	{
		LogUtil.info(TAG,"enter updateReadDurationInDb:ready to update new_duration and history_duration in db"+newReadDuration);
		// A negative gid leaves the database untouched.
		if(gid<0)
			return;
		// This clears accountId, so the match below hits entries that have no account key.
		resetUser();
		OnlineBookInfo bookInfo=BookDatabase2.getInstance().readOnlineBookInfo(gid);//根据gid得到该本书的信息
		if(bookInfo==null)
		{
			LogUtil.info(TAG, "updateReadDurationInDb:book not in db!!!:gid="+gid);
			// A book not yet stored gets a fresh record holding only its gid, saved at the end.
			bookInfo=new OnlineBookInfo();
			bookInfo.gid=gid;
		}
		String autoByOrder=bookInfo.downloadUrl; //autoByOrder=[{"account": account_id_x,"history_duration":x,"new_duration":y,"write_to_db_time":t}]
		boolean finded=false;

		try
		{
			// Every existing entry is copied into this new array in its original order, changed or
			// not.
			JSONArray mJSONArray=new JSONArray(); //新建一个空的JSONArray
			if(!TextUtils.isEmpty(autoByOrder))
			{
				JSONArray savedArray=new JSONArray(autoByOrder);
				for(int i=0;i<savedArray.length();i++)//循环查找json数组中是否有存在当前账号
				{
					JSONObject object=savedArray.getJSONObject(i);
					// An absent account key reads as null, which TextUtils.equals treats as equal
					// to a null accountId.
					String account=object.optString("account", null);

					SimpleDateFormat mdf1= new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
					if(TextUtils.equals(accountId, account))
					{
						finded=true;
						LogUtil.info(TAG,"updateReadDurationInDb:user in db !uid:uid="+accountId);

						boolean isthisweek = true;
						long add=0;

						if(object.has("new_duration"))
							add=object.getLong("new_duration");//读取new_duration的数值
						if(object.has("new_duration") && object.has("write_to_db_time"))//判断是否含有写入数据库的时间
						{
							String writeTime = object.getString("write_to_db_time");
							try {
								Date dt = mdf1.parse(writeTime);
								// isthisweek stays true only if day type is not 7 and dt is before
								// the Monday calendar, or day type is 7 and dt is before the
								// Sunday calendar.
								if(NovelUtils3.getDayType(dt)==7 || !dt.before(NovelUtils3.getMondayCalendar().getTime()))

								{
									isthisweek = false;
								}
								if(NovelUtils3.getDayType(dt)==7 &&dt.before(NovelUtils3.getSundayCalendar().getTime()))
								{
									isthisweek =true;
								}
								// Example: history 100, new 30, adding 20 gives history 130 and
								// new 20 when this holds, else history 100 and new 50.
								if(isthisweek)//把new_duration累加到history_duration，并把new_duration清零
								{
									if (object.has("history_duration")) {
										add += object.getLong("history_duration");      //累计history_duration的数值
										object.put("history_duration", add);

									} else
									{
										object.put("history_duration", add);
									}
									add = 0;
								}

							} catch (Exception e) {
								// A parse failure leaves history untouched, and the new time is
								// still added below.
								Log.e(TAG, "time parse error" + e.getMessage());
							}

						}

						add=add+newReadDuration;

						object.put("new_duration", add);
						if(!object.has("history_duration"))
							object.put("history_duration", 0);
						object.put("write_to_db_time", NovelUtils3.getCurrentTimeString());
						// The sum of history and new time, which must pass 60 before the flow
						// manager is reset.
						add=object.getLong("history_duration")+add;// history_duration加上新的new_duration

						// This needs a non-empty accountId as well as the total.
						if(!TextUtils.isEmpty(accountId)&&add>60)
						{
							ReadFlowManager.getInstance().resetUser();
						}
					}
					mJSONArray.put(object);//修改过的jsonObject再次添加进array    [ {},{},{}]
				}

			}
			// A new entry starts with zero history and the whole added time as new_duration.
			if(!finded)//当前账号不在列表中，新增一条记录
			{
				LogUtil.info(TAG,"updateReadDurationInDb:user not in db，newly add:uid="+accountId);
				JSONObject object1 = new JSONObject();
				object1.put("account", accountId);
				object1.put("history_duration", 0);
				// JSONObject.put with a null value removes the key, so a null accountId leaves
				// this entry with no account key.
				object1.put("new_duration",  newReadDuration);
				object1.put("write_to_db_time",NovelUtils3.getCurrentTimeString());
				mJSONArray.put(object1);
			}
			// If parsing throws, autoByOrder keeps the original string, which is then saved
			// unchanged.
			autoByOrder=mJSONArray.toString();
		}catch(Exception e)
		{
			e.printStackTrace();
		}

		bookInfo.gid=gid;
		bookInfo.downloadUrl=autoByOrder;
		LogUtil.info(TAG,"updateReadDurationInDb:update bookinfo in db,gid=："+bookInfo.gid+"autobuy="+bookInfo.downloadUrl);
		// Saves asynchronously, so the change may not yet be stored when this method returns.
		BookDatabase2.getInstance().saveDownloadAsync(bookInfo);
	}

	/**
	 *  这个方法用来统计所有下载书籍总的阅读时长,包括下载完成和正在下载的书籍
	 * 上传之后刷新本地总的阅读时长 将本地总的时长history_duration+newduration     并new_duration赋值为0
	 */
	public void updateReadDurationWhenUploadSucceed()
	{
		List<OnlineBookInfo> downingList=BookDatabase2.getInstance().getAllDownloads2();
		// The finished books are appended to the list returned for downloads, and both groups are
		// processed in one pass.
		downingList.addAll(BookDatabase2.getInstance().getFinishedDownloads());
		for(int i=0;i < downingList.size();i++)
		{
			OnlineBookInfo info=downingList.get(i);
			// A null record ends the whole pass, so later books are not processed.
			if(info==null)
				return;
			String autoByOrder=info.downloadUrl;

			try
			{
				JSONArray mJSONArray=new JSONArray();  //创建一个Array
				if(TextUtils.isEmpty(autoByOrder))
					mJSONArray=new JSONArray();
				else
				{
					JSONArray savedArray=new JSONArray(autoByOrder);
					long number=0, lastNumberD = 0;
					int size=savedArray.length();
					for(int k=0;k<size;k++)
					{
						JSONObject object=savedArray.getJSONObject(k); //字符串： {"account": account_id_x,"history_duration":x,"new_duration":y} 转换为json{}

						String account=object.optString("account", null);
						if(accountId==null)
						{
							resetUser();
						}
						if(TextUtils.equals(accountId, account))
						{
							if(object.has("history_duration"))
								lastNumberD=object.getLong("history_duration");
							if(object.has("new_duration"))
								number=object.getLong("new_duration");
							// Example: history 100 and new 30 become history 130 and new 0.
							object.put("history_duration", number+lastNumberD);//history_duration=new_duration+history_duration
							object.put("new_duration", 0);//将new_duration清0
						}
						mJSONArray.put(object);
					}
				}
				// Empty stored text is saved back as an empty array.
				autoByOrder=mJSONArray.toString();
			}catch(JSONException e)
			{
				e.printStackTrace();
			}
			// On a JSONException the text read from the record is written back as it was.
			info.downloadUrl=autoByOrder;
			LogUtil.info(TAG,"updateReadDurationInDbWhenUploadSucceed:update bookinfo in db after upload successfully,gid=："+info.gid+"autobuy="+info.downloadUrl);

			BookDatabase2.getInstance().saveAsync(info);
		}
		return;
	}

	public ReadDurationDbHelper() {
		AppEnvironment.getContext();
	}

	/**
	 * The whole body runs under the class lock, so each call locks; only the first call creates
	 * the instance.
	 */
	public static ReadDurationDbHelper getInstance() {
		synchronized (ReadDurationDbHelper.class) {
			if (instance == null) {
				synchronized (ReadDurationDbHelper.class) {
					if (instance == null) {
						instance = new ReadDurationDbHelper();
					}
				}
			}
			return instance;
		}
	}

	/**
	 * After this the next getInstance call builds a new helper.
	 */
	public void releaseInstance() {
		if (instance != null) {
			instance = null;
		}
	}

	/**
	 * Queues the uploader and then the upload callback, in that order, in one named task chain,
	 * and starts it.
	 */
	public synchronized void uploadReadSum(final boolean cacheInDb,
										   final int batchSize) {
		new TaskBuilder("upload_read_sum_in_db").addTask(false,
				new ReadDurationUploader(this))
				.addTask(
						false,
						new ReadSumUploadCallback(ReadDurationDbHelper.this,cacheInDb,
								batchSize)).start();
	}

    public static void updateFlowState(boolean arg0, int arg1) {
    }

    /**
     * arg0 is the added duration and arg1 the book gid, the same order as updateReadDurationInDb.
     */
    public static void saveReadDuration(long arg0, long arg1) {
        getInstance().updateReadDurationInDb(arg0, arg1);
    }

    public static void uploadDuration(boolean arg0, int arg1) {
        getInstance().uploadReadSum(arg0, arg1);
    }

    public static void flush() {
    }
}
