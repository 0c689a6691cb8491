/*
 * Holds one chapter's text, its source and CDN address, and the many display strings and counters
 * for a locked or paid chapter, all set and read through plain accessors. Two static parsers turn
 * JSON text into the nested FreeTrial and BuyInfo holders. They return null instead of throwing
 * when the text is empty or not a JSON object. Two static fields, savedBookStatus and
 * savedCashbackButtonDoc, are shared by every instance, and each save call overwrites them.
 * toString gives a short debug line that cuts the content down to its first 20 characters.
 */
package app.message;

import android.text.TextUtils;

import com.lanmelor.JsonField;
import com.lanmelor.OfflineConfig;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChapterInfo {
	public int index;
	@JsonField("title")
	public String title;
	@JsonField("content")
	public String content;
	public String source;
	public boolean showEva;
	public int evaCompleteTimes;
	@JsonField("is_cdn")
	public boolean isCdn = false;
	@JsonField("content_url")
	public String contentUrl = "";
	@JsonField("preview_content_url")
	public String previewContentUrl;
	public int affordable;
	public int costBeans;
	public int reward;
	public String tipText;
	public String detailText;
	public String dateText;
	public String buttonText;
	public String note;
	public String lockText;
	public String buttonIcon;
	public String subText;
	public String autoBuyText;
	public String bottomData;
	@JsonField("text_link")
	public TextLink textLink;
	/**
	 * Starts at -1, while evaCompleteTimes and the other int counters start at 0, so a fresh value
	 * of -1 shows setEvaShowTimes has not been called.
	 */
	public int evaShowTimes = -1;
	@JsonField("book_status")
	public int bookStatus = 0;
	@JsonField("status")
	public int status = 100;
	public String costLabel;
	public String bannerText;
	public String cashbackButtonDoc;
	public String cashbackDoc;
	public String rewardText;
	/**
	 * Null while no pay info is attached; isNeedPayInfo tests only this null check.
	 */
	public OfflineConfig needPayInfo;
	// Content-response fields, set by the chapter request (NovelChapterTask).
	public String adSourceType;
	public String encrypt;
	public int freq;
	public String adFreqType;
	public int adFreq;
	public int expireTime;
	public int showAutobuySetting;
	public int autobuy;
	public String range;
	public String buyInfo;
	public String sevenDaysFreeInfo;
	public boolean sevenDaysFree;
	public String intervalDoc;
	public String intervalBtnDoc;
	public int publicStatus;
	public String permissionSource;
	public String cid;
	public int intervalTime;
	public int fontLevel;
	public String monthlyTitle;
	public String monthlyDesc;
	public String monthlyBtnTxt;

	/** Pay-info page, book id, pay type, free-chapter limit and ad page of a chapter the server
	 *  locks; this version's content answer (NovelChapterTask) fills none of them. */
	public String payInfoUrl;
	public String gid;
	public int payType;
	public int limit;
	public String adUrl;
	public long cachedTime;

	/**
	 * True as soon as any OfflineConfig has been set, whatever its contents; setNeedPayInfo(null)
	 * turns it false again.
	 */
	public boolean isNeedPayInfo() {
		return needPayInfo != null;
	}

	public String getPayInfoUrl() {
		return payInfoUrl;
	}

	public String getGid() {
		return gid;
	}

	public int getPayType() {
		return payType;
	}

	public int getLimit() {
		return limit;
	}

	public String getAdUrl() {
		return adUrl;
	}

	public long getCachedTime() {
		return cachedTime;
	}

	public ChapterInfo() {
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Sets only the three given fields; every other field keeps its declared default, such as
	 * status 100, evaShowTimes -1 and contentUrl "".
	 */
	public ChapterInfo(String title, String content, String source) {
		super();
		this.title = title;
		this.content = content;
		this.source = source;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getSource() {
		return source;
	}

	public boolean isShowEva() {
		return showEva;
	}

	public String getBannerText() {
		return bannerText;
	}

	public void setBannerText(String bannerText) {
		this.bannerText = bannerText;
	}

	public String getButtonIcon() {
		return buttonIcon;
	}
	public void setLockText(String lockText) {
		this.lockText = lockText;
	}
	public void setButtonIcon(String buttonIcon) {
		this.buttonIcon = buttonIcon;
	}
	public String getSubText() {
		return subText;
	}

    public void setNeedPayInfo(OfflineConfig needPayInfo) {
        this.needPayInfo = needPayInfo;
    }
	public void setSubText(int subText) {
	}
	public String getNote() {
		return note;
	}

	public void setPlaceholder(String placeholder) {
	}

	public String getTipText() {
		return tipText;
	}

	public void setTipText(String tipText) {
		this.tipText = tipText;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public OfflineConfig getNeedPayInfo() {
		return needPayInfo;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	public boolean isCdn() {
		return isCdn;
	}

	public void setContentUrl(String url) {
		contentUrl = url;
	}

	public String getContentUrl() {
		return contentUrl;
	}

	public void setIsCdn(boolean isCdn) {
		this.isCdn = isCdn;
	}

	/** Set once the page's text has been asked of the CDN. */
	public boolean requested;

	/**
	 * Only ever sets the flag to true; nothing in this class clears it, so it stays set for the
	 * life of the instance.
	 */
	public void markRequested() {
		requested = true;
	}

	public int getCostBeans() {
		return costBeans;
	}

	public void setCostBeans(int costBeans) {
		this.costBeans = costBeans;
	}

	public void setButtonIcon(int id) {
	}

	public int getAffordable() {
		return affordable;
	}

	public void setAffordable(int affordable) {
		this.affordable = affordable;
	}

	public int getReward() {
		return reward;
	}

	public void setReward(int reward) {
		this.reward = reward;
	}

	public String getDateText() {
		return dateText;
	}

	public void setDateText(String dateText) {
		this.dateText = dateText;
	}


	public String getDetailText() {
		return detailText;
	}

	public void setDetailText(String detailText) {
		this.detailText = detailText;
	}

	public String getButtonText() {
		return buttonText;
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	public String getBottomData() {
		return bottomData;
	}

	public void setBottomData(String bottomData) {
		this.bottomData = bottomData;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getEvaShowTimes() {
		return evaShowTimes;
	}

	public void setEvaShowTimes(int showTimes) {
		this.evaShowTimes = showTimes;
	}

	public int getEvaCompleteTimes() {
		return evaCompleteTimes;
	}

	public void setEvaCompleteTimes(int evaCompleteTimes) {
		this.evaCompleteTimes = evaCompleteTimes;
	}

	public void setShowEva(boolean showEva) {
		this.showEva = showEva;
	}

	/** The book status and cash-back button text of the last chapter whose settings were saved. */
	public static int savedBookStatus;
	public static String savedCashbackButtonDoc;

	/**
	 * Static, so a call through any chapter replaces the value every reader sees; it does not
	 * touch the instance field bookStatus, which only setBookStatus changes.
	 */
	public static void saveBookStatus(int bookStatus) {
		savedBookStatus = bookStatus;
	}

	/**
	 * Static as well, kept apart from the instance field cashbackButtonDoc that
	 * setCashbackButtonDoc writes.
	 */
	public static void saveCashbackButtonDoc(String cashbackButtonDoc) {
		savedCashbackButtonDoc = cashbackButtonDoc;
	}

	public int getBookStatus() {
		return bookStatus;
	}

	public void setBookStatus(int bookStatus) {
		this.bookStatus = bookStatus;
	}

	/** A hijacked page's chapter: its url stands as its id, with the urls of its neighbours. */
	public String chapterId;
	public String nextUrl;
	public String prevUrl;

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public void setNextUrl(String nextUrl) {
		this.nextUrl = nextUrl;
	}

	public void setPrevUrl(String prevUrl) {
		this.prevUrl = prevUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPreviewContentUrl() {
		return previewContentUrl;
	}

	public void setPreviewContentUrl(String previewContentUrl) {
		this.previewContentUrl = previewContentUrl;
	}

	public TextLink getTextLink() {
		return textLink;
	}

	/**
	 * The link shown with a chapter: its Android target, its label, and separate day and night
	 * pictures.
	 */
	public static class TextLink {
		@JsonField("android_url")
		public String androidUrl;
		@JsonField("text")
		public String text;
		@JsonField("pic")
		public String pic;
		@JsonField("pic_night")
		public String picNight;
	}

	public void setTextLink(TextLink textLink) {
		this.textLink = textLink;
	}

	public String getAutoBuyText() {
		return autoBuyText;
	}

	public void setAutoBuyText(String autoBuyText) {
		this.autoBuyText = autoBuyText;
	}

	/**
	 * Filled only by parseFreeTrial. Keys missing from the JSON leave isFree7Days false and the
	 * strings empty.
	 */
	public static final class FreeTrial {
		public boolean isFree7Days;
		public String title;
		public String imgUrl;
		public String desc;
		public String buttonDoc;
	}

	/**
	 * Built by parseBuyInfo, which copies evaShowTimes, evaCompleteTimes and reward in as raw
	 * strings, while ChapterInfo keeps its own fields of those names as ints. parseBuyInfo sets
	 * neither id nor payCount, so both stay 0 here.
	 */
	public static final class BuyInfo {
		/** The bean product the charge offer buys; 0 while none is offered. */
		public int id;
		public Account account;
		public ChapterDetail discount;
		public int needPayBeans;
		public int affordable;
		public int costBeans;
		public String bookSaleAct;
		public String buyType;
		public String needPayText;
		public String bottomData;
		public String autoBuyText;
		public String evaShowTimes;
		public String evaCompleteTimes;
		public String reward;
		public String cashbackIconDoc;
		/** How many chapters one purchase buys. */
		public int payCount;
	}

	/**
	 * details maps each entry's "position" to its "val". It stays null when the account JSON has
	 * no details or an empty array.
	 */
	public static class Account {
		public String title;
		public HashMap<String, String> details;
		public String hint;
	}

	/**
	 * Serializable, like SaveAll, so both can travel inside a serialized payload; each holds only
	 * strings.
	 */
	public static class SumUp implements java.io.Serializable {
		public String val;
		public String desc;
	}

	public static class SaveAll implements java.io.Serializable {
		public String desc;
	}

	public String getCostLabel() {
		return costLabel;
	}

	public void setCostLabel(String costLabel) {
		this.costLabel = costLabel;
	}

	public String getLockText() {
		return lockText;
	}

	public void setCashbackDoc(String cashbackDoc) {
		this.cashbackDoc = cashbackDoc;
	}

	public String getCashbackDoc() {
		return cashbackDoc;
	}

	public void setCashbackButtonDoc(String cashbackButtonDoc) {
		this.cashbackButtonDoc = cashbackButtonDoc;
	}

	public String getCashbackButtonDoc() {
		return cashbackButtonDoc;
	}

	public void setRewardText(String rewardText) {
		this.rewardText = rewardText;
	}

	/**
	 * Returns null for null or empty text and for text that is not a JSON object, printing the
	 * stack trace in that case. Otherwise each field is read with an opt call, so missing keys do
	 * no harm. For example {"title":"x"} gives isFree7Days false, title "x" and the other strings
	 * "".
	 */
	public static FreeTrial parseFreeTrial(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		} else {
			try {
				JSONObject obj = new JSONObject(json);
				FreeTrial freeTrial = new FreeTrial();
				freeTrial.isFree7Days = obj.optBoolean("is_7days_free");
				freeTrial.title = obj.optString("title");
				freeTrial.imgUrl = obj.optString("img_url");
				freeTrial.desc = obj.optString("desc");
				freeTrial.buttonDoc = obj.optString("button_doc");
				return freeTrial;
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}
	}

	/**
	 * Parses the top-level object, then the optional nested "account" and "discount" objects. An
	 * error in the top-level object, or in either of those two nested objects, reaches the outer
	 * catch, so the whole call returns null. The inner lists and objects (details, sum-up,
	 * saveall) have their own catches: if one of them is bad, only that field is left null and the
	 * rest of the BuyInfo is still returned.
	 */
	public static BuyInfo parseBuyInfo(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		} else {
			try {
				JSONObject obj = new JSONObject(json);
				BuyInfo buyInfo = new BuyInfo();
				buyInfo.buyType = obj.optString("buy_type");
				// 该收多少书豆
				buyInfo.costBeans = obj.optInt("cost_beans");
				buyInfo.needPayBeans = obj.optInt("need_pay_beans");
				// 是否足够支付
				buyInfo.affordable = obj.optInt("affordable");
				// 不足多少书豆
				int shortForBeans = obj.optInt("short_of_beans");
				int inAdBeans = obj.optInt("in_ad");
				// 是否继续阅读广告
				int stillReadInAd = obj.optInt("still_read_in_ad");
				// 是否包月
				int isInMonthly = obj.optInt("in_monthly");
				String monthlyCommand = obj.optString("monthly_command");
				// 自动购买信息
				buyInfo.autoBuyText = obj.optString("autobuy_text");
				String icon = obj.optString("icon");
				String buttonIcon = obj.optString("button_icon");
				// 是否显示评价
				int showEva = obj.optInt("show_eva");
				buyInfo.evaShowTimes = obj.optString("eva_show_times");
				// 评论完成多少次
				buyInfo.evaCompleteTimes = obj.optString("eva_complete_times");
				buyInfo.reward = obj.optString("reward");
				String cashback_icon = obj.optString("cashback_icon");
				// 现金返现按钮的文案
				String cashback_button_doc = obj.optString("cashback_button_doc");
				buyInfo.cashbackIconDoc = obj.optString("cashback_icon_doc");
				buyInfo.bookSaleAct = obj.optString("book_sale_act");
				// bottom 数据
				buyInfo.bottomData = obj.optString("bottom_data");
				buyInfo.needPayText = obj.optString("need_pay_text");
				String activity = obj.optString("activity");
				if (!TextUtils.isEmpty(activity)) {
					try {
						JSONObject jsonObject = new JSONObject(activity);
						String type = jsonObject.optString("type");
						String text = jsonObject.optString("text");
						String bannerDay = jsonObject.optString("banner_day");
						String bannerNight = jsonObject.optString("banner_night");
						String command = jsonObject.optString("command");
						String id = jsonObject.optString("id");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// optString on a nested object yields its JSON text, which is parsed again here.
				// Because this parse has no inner catch, a malformed account drops the whole
				// result.
				String accountJson = obj.optString("account");
				if (!TextUtils.isEmpty(accountJson)) {
					JSONObject accountObject = new JSONObject(accountJson);
					Account account = new Account();
					account.title = accountObject.optString("title");
					String details = accountObject.optString("details");
					if (!TextUtils.isEmpty(details)) {
						try {
							JSONArray detailsArray = new JSONArray(details);
							// An empty array leaves details null rather than an empty map. The map
							// is assigned only after the loop finishes. So if any element is not
							// an object, getJSONObject throws and the inner catch leaves details
							// null, even when earlier entries were read.
							if (detailsArray.length() > 0) {
								HashMap<String, String> map = new HashMap<>();
								for (int i = 0; i < detailsArray.length(); i++) {
									JSONObject detailJson = detailsArray.getJSONObject(i);
									if (detailJson != null) {
										// A missing position becomes the key "". Repeated keys
										// keep the last value, so
										// [{"position":"a","val":"1"},{"position":"a","val":"2"}]
										// yields {"a":"2"}.
										String key = detailJson.optString("position");
										String value = detailJson.optString("val");
										map.put(key, value);
									}
								}
								account.details = map;
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					account.hint = accountObject.optString("hint");
					buyInfo.account = account;
				}
				// As with account, a malformed discount object is not caught here, and the method
				// returns null.
				String discount = obj.optString("discount");
				if (!TextUtils.isEmpty(discount)) {
					JSONObject discountObj = new JSONObject(discount);
					ChapterDetail chapterDetail = new ChapterDetail();
					chapterDetail.title = discountObj.optString("title");
					String details = discountObj.optString("details");
					if (!TextUtils.isEmpty(details)) {
						try {
							JSONArray detailsArray = new JSONArray(details);
							if (detailsArray.length() > 0) {
								// One row per array entry with nine columns in a fixed order:
								// desc, val, doc1, doc2, tag colour, tag text, tag image, night
								// tag colour, night tag image. Two entries give a 2 by 9 array.
								// Readers must index columns in this same order.
								String[][] detail = new String[detailsArray.length()][9];
								for (int i = 0; i < detailsArray.length(); i++) {
									JSONObject detailJson = detailsArray.getJSONObject(i);
									if (detailJson != null) {
										String desc = detailJson.optString("desc");
										String val = detailJson.optString("val");
										String doc1 = detailJson.optString("doc1");
										String doc2 = detailJson.optString("doc2");
										String tagColor = detailJson.optString("tag_font_color");
										String tagText = detailJson.optString("tag_text");
										String tagImage = detailJson.optString("tag_image");
										String tagColorNight = detailJson.optString("tag_font_color_night");
										String tagImageNight = detailJson.optString("tag_image_night");
										detail[i][0] = desc;
										detail[i][1] = val;
										detail[i][2] = doc1;
										detail[i][3] = doc2;
										detail[i][4] = tagColor;
										detail[i][5] = tagText;
										detail[i][6] = tagImage;
										detail[i][7] = tagColorNight;
										detail[i][8] = tagImageNight;
									}
								}
								// Assigned only after every entry is read; a non-object entry
								// throws first, and the inner catch leaves details null.
								chapterDetail.details = detail;
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// The key uses a hyphen, "sum-up", unlike the other keys. It and "saveall" are
					// parsed separately, so one failing leaves the other in place.
					String sumUp = discountObj.optString("sum-up");
					if (!TextUtils.isEmpty(sumUp)) {
						try {
							JSONObject sumUpObj = new JSONObject(sumUp);
							SumUp sumUpInfo = new SumUp();
							sumUpInfo.desc = sumUpObj.optString("desc");
							sumUpInfo.val = sumUpObj.optString("val");
							chapterDetail.sumUp = sumUpInfo;
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					String save = discountObj.optString("saveall");
					if (!TextUtils.isEmpty(save)) {
						try {
							JSONObject saveObj = new JSONObject(save);
							SaveAll saveAll = new SaveAll();
							saveAll.desc = saveObj.optString("desc");
							chapterDetail.saveAll = saveAll;
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// Attached only after the title, details, sum-up and saveall steps, so a
					// BuyInfo either has the full discount or none.
					buyInfo.discount = chapterDetail;
				}
				return buyInfo;
			} catch (JSONException e) {
				// Any exception that reaches here discards the fields already read, and the caller
				// gets null, not a partial BuyInfo.
				e.printStackTrace();
			}
			return null;
		}
	}

	public void setAdSourceType(String adSourceType) {
		this.adSourceType = adSourceType;
	}

	public void setEncrypt(String encrypt) {
		this.encrypt = encrypt;
	}

	public void setFreq(int freq) {
		this.freq = freq;
	}

	public void setAdFreqType(String adFreqType) {
		this.adFreqType = adFreqType;
	}

	public void setAdFreq(int adFreq) {
		this.adFreq = adFreq;
	}

	public void setExpireTime(int expireTime) {
		this.expireTime = expireTime;
	}

	public void setShowAutobuySetting(int showAutobuySetting) {
		this.showAutobuySetting = showAutobuySetting;
	}

	public void setAutobuy(int autobuy) {
		this.autobuy = autobuy;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public void setBuyInfo(String buyInfo) {
		this.buyInfo = buyInfo;
	}

	public void setSevenDaysFreeInfo(String sevenDaysFreeInfo) {
		this.sevenDaysFreeInfo = sevenDaysFreeInfo;
	}

	public void setSevenDaysFree(boolean sevenDaysFree) {
		this.sevenDaysFree = sevenDaysFree;
	}

	public void setIntervalDoc(String intervalDoc) {
		this.intervalDoc = intervalDoc;
	}

	public void setIntervalBtnDoc(String intervalBtnDoc) {
		this.intervalBtnDoc = intervalBtnDoc;
	}

	public void setPublicStatus(int publicStatus) {
		this.publicStatus = publicStatus;
	}

	public void setIntervalTime(int intervalTime) {
		this.intervalTime = intervalTime;
	}

	public void setFontLevel(int fontLevel) {
		this.fontLevel = fontLevel;
	}

	public void setMonthlyTitle(String monthlyTitle) {
		this.monthlyTitle = monthlyTitle;
	}

	public void setMonthlyDesc(String monthlyDesc) {
		this.monthlyDesc = monthlyDesc;
	}

	public void setMonthlyBtnTxt(String monthlyBtnTxt) {
		this.monthlyBtnTxt = monthlyBtnTxt;
	}

	public void setPermissionSource(String permissionSource) {
		this.permissionSource = permissionSource;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	@Override
	public String toString() {
		String value;
		// Null content prints as "null". Longer content is cut to 20 characters, so a 50-character
		// chapter shows only its first 20, which keeps log lines short.
		if (content == null) {
			value = "null";
		} else {
			value = content.length() > 20 ? content.substring(0, 20) : content;
		}
		return "ChapterInfo:[Title=" + title + ", Content=" + value + ", Source=" + source + ", isCDN=" + isCdn
				+ ", CDNUrl=" + contentUrl + "]";
	}
}
