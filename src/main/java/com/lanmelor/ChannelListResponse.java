/*
 * Fills a channel's header fields and its item list from a JSON object, setting the inherited
 * success flag to match the boolean returned.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelListResponse extends BaseResponse{
	public String name;
	public String type;
	public String totalNum;
	public String followNum;
	public String listCommand;
	public String infoCommand;
	
	public List<ChannelItem> items = new ArrayList<ChannelItem>();
	
	public boolean parseFromJson(JSONObject jobj){
		if(jobj == null){
			success = false;
			return false;
		}
		try {
			name = jobj.optString("name");
			type = jobj.optString("type", "0");
			totalNum = jobj.optString("totalnum");
			followNum = jobj.optString("follownum");
			listCommand = jobj.optString("listcommand");
			infoCommand = jobj.optString("infocommand");
			// Counts with any non-digit character, such as "-3" or "12a", become "0"; an empty
			// count stays empty.
			if(!TextUtils.isEmpty(totalNum) && !TextUtils.isDigitsOnly(totalNum)){
				totalNum = "0";
			}
			if(!TextUtils.isEmpty(followNum) && !TextUtils.isDigitsOnly(followNum)){
				followNum = "0";
			}
			// A missing or non-array "list" throws here, which ends in success = false while the
			// header fields already set stay set.
			JSONArray jlist = jobj.getJSONArray("list");
			for(int i=0; i<jlist.length(); ++i){
				JSONObject jo = jlist.getJSONObject(i);
				ChannelItem info = new ChannelItem();
				if(info.parseFromJson(jo)){
					info.type = type;
					// Each parsed item takes the channel type and goes to the front, so items end
					// up in reverse JSON order.
					items.add(0, info);
				}
			}
			success = true;
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		success = false;
		return false;
	}
	
}
