/*
 * Queues analytics events in a stored JSON array and uploads them in batches of at most
 * maxBatchSize, with the uploading flag allowing one upload at a time. addEvent appends to the
 * stored array and calls uploadEvents once the array holds minUploadCount entries. Events that
 * arrive during an upload wait in pendingEvents in memory. uploadEvents sends the first batch on
 * the IO executor and keeps the overflow in pendingEvents; on success the stored array is replaced
 * by pendingEvents, and if any remain, loadAndUpload rereads and sends them after two seconds. The
 * flag is a plain field written from both the caller's thread and the IO thread.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.hz.stat.bean.EventStat;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventStatUploader {

    /**
     * With a value of 1, every event added while idle starts an upload at once.
     */
    public int minUploadCount = 1;

    /**
     * For example, 120 stored events send 50 now and keep 70 in pendingEvents for later rounds.
     */
    public int maxBatchSize = 50;

    /**
     * This is the MmkvStore key whose value is the JSON array text of events waiting to be sent.
     */
    public String eventListKey = "eventList";

    public List<EventStat> pendingEvents = new ArrayList<>();

    public static EventStatUploader instance;

    public boolean uploading;


    public static EventStatUploader getInstance() {
        // The instance is both created and read under the class lock, so every caller gets the
        // same uploader.
        synchronized (EventStatUploader.class) {

            if (instance == null) {

                synchronized (EventStatUploader.class) {

                    instance = new EventStatUploader();
                }
            }
            return instance;
        }
    }

    public void loadAndUpload() {
        // Returns at once while another upload is in flight; the backlog is picked up later by the
        // success path.
        if(uploading){
            return;
        }
        uploading = true;
        String eventListData = MmkvStore.getDefaultInstance().getDecryptedString(eventListKey, "");
        try {
            // An empty stored list clears the flag, so the next addEvent can start an upload.
            if (TextUtils.isEmpty(eventListData)) {
                uploading = false;
                HzLogger.debug2("EventStat", "eventListData is empty");
                return;
            }
            
            JSONArray jsonArray = new JSONArray(eventListData);

            HzLogger.debug2("EventStat", "jsonarray:" + jsonArray.toString());
            uploadEvents(jsonArray);
        } catch (JSONException e) {
            // Unparsable stored text clears the flag and leaves the stored value untouched.
            e.printStackTrace();
            HzLogger.error2("EventStat", "parse eventlist error");
            uploading = false;
        }
    }

    public void addEvent(EventStat eventStat) {
        long currentTimeMillis = System.currentTimeMillis();
        // During an upload the event is copied with a string timestamp and kept only in memory,
        // not in storage.
        if(uploading){
            EventStat eventStat1 = new EventStat();
            eventStat1.eventTime = currentTimeMillis + "";
            eventStat1.eventKey=eventStat.eventKey;
            eventStat1.eventParam=eventStat.eventParam;
            pendingEvents.add(eventStat1);
            return;
        }
        // The flag is raised before the stored array is read and rewritten, so overlapping
        // addEvent calls queue in memory instead.
        uploading = true;
        JSONArray jsonArray=null;
        String rawEventListData = MmkvStore.getDefaultInstance().getDecryptedString(eventListKey, "");
        try {
            JSONObject eventJson = new JSONObject();
            eventJson.put("eventKey", eventStat.eventKey);
            eventJson.put("eventParam", eventStat.eventParam);
            eventJson.put("eventTime", currentTimeMillis);
            
            if (rawEventListData != null && !rawEventListData.isEmpty()) {
                jsonArray = new JSONArray(rawEventListData);
                jsonArray.put(eventJson);
                HzLogger.debug2("EventStat", "jsonarray:" + jsonArray.toString());
            } else {
                jsonArray = new JSONArray();
                jsonArray.put(eventJson);
                HzLogger.debug2("EventStat", "jsonarray:" + jsonArray.toString());
            }
            
            // The whole array, including the new event, is persisted before any upload is
            // attempted.
            MmkvStore.getDefaultInstance().putString(eventListKey, jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            HzLogger.appendLogLine("error", "parse eventlist error");
            HzLogger.error2("EventStat", "parse eventlist error");
            uploading = false;
            return;
        }
        HzLogger.error2("EventStatSize","jsonArray.length()："+jsonArray.length());
        HzLogger.appendLogLine("提交池大小","jsonArray.length()："+jsonArray.length());
        if (jsonArray.length() >= minUploadCount) {
            uploadEvents(jsonArray);
        } else {
            uploading = false;
        }
    }

    public final void uploadEvents(JSONArray jsonArray) {
        // The flag is set here as well because loadAndUpload and addEvent both reach this method.
        uploading = true;
        HzLogger.debug2("EventStat", " eventlist upload");
        List<EventStat> eventStatList = JsonParser2.parseList(jsonArray, EventStat.class);
        String eventStatListJson="";
        try {
            // Batches larger than maxBatchSize are split: the first 50 are serialized to send and
            // the rest become pendingEvents.
            if(eventStatList.size()>maxBatchSize){
                List<EventStat> subList = eventStatList.subList(0, maxBatchSize);
                List<EventStat> subList1 = eventStatList.subList(maxBatchSize, eventStatList.size());

                HzLogger.error2("EventStatSize",subList.size()+"");
                HzLogger.error2("EventStatSize",subList1.size()+"");
                eventStatListJson = JsonParserConfig.toJSONString(subList);
                pendingEvents = subList1;
            }else{
                eventStatListJson = jsonArray.toString();
            }

        }catch (Exception e){
            // A serialization failure leaves the JSON as "", so the check below skips the request
            // and clears the flag.
            e.printStackTrace();
        }
        HzLogger.debug2("EventStat", eventStatListJson);
        HzLogger.debug2("EventStat", JsonParserConfig.toJSONString(new ArrayList<>(pendingEvents)));
        // Empty or "[]" payloads are never sent.
        if(!TextUtils.isEmpty(eventStatListJson) && !"[]".equals(eventStatListJson)){
            String finalEventStatListJson = eventStatListJson;
            AppExecutors.getInstance().executeIo(new Task2() {
                // Stores the held-back events as the new backlog and uploads them after a short pause.
                private void onUploadSuccess(String s) throws Throwable {
                    HzLogger.debug2("EventStat", " response, success: " + s);
                    HzLogger.error2("EventStatSize","success"+ pendingEvents.size());
                    HzLogger.appendLogLine("提交成功",s);
                    uploading = false;

                    // Only the held-back events are written back, so the batch just sent drops out
                    // of storage. Trace with 120 events: 70 are stored, and two seconds later
                    // loadAndUpload sends 50 and keeps 20, until nothing is left.
                    MmkvStore.getDefaultInstance().putString(eventListKey, JsonParserConfig.toJSONString(new ArrayList<>(pendingEvents)));
                    if(!pendingEvents.isEmpty()){
                        pendingEvents.clear();
                        // The pause runs on the IO thread that delivered the response.
                        Thread.sleep(2000L);
                        loadAndUpload();
                    }
                }

                @Override
                public void work(Object... params) {
                    AdRequester adRequester = new EventStatRequest(finalEventStatListJson);

                    try {

                        // The lambda forwards the response text to onUploadSuccess, which clears
                        // the flag and persists the remaining backlog.
                        adRequester.request("YOUR_APP_KEY", response -> onUploadSuccess(response));
                    } catch (Throwable throwable) {
                        HzLogger.appendLogLine("提交异常",throwable.getMessage());
                        // Only a socket timeout overwrites the stored list with pendingEvents;
                        // other failures leave the stored array as it was.
                        if(throwable.getClass().equals(SocketTimeoutException.class)){
                            HzLogger.debug2("EventStatSize","timeout"+ pendingEvents.size());
                            MmkvStore.getDefaultInstance().putString(eventListKey, JsonParserConfig.toJSONString(new ArrayList<>(pendingEvents)));
                            pendingEvents.clear();
                        }
                        HzLogger.debug2("EventStat", "[aderror] ad error response, success: " + throwable);
                        throwable.printStackTrace();
                        uploading = false;
                    }
                }
            });
        }else {
            uploading = false;
        }
    }
}
