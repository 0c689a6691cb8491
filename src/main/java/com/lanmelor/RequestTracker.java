/*
 * Base for a tracker that collects request tasks and offers per-request hooks: URL and name
 * rewriting (identity by default), connection and send callbacks, response handling, and readiness
 * and retry checks. The pending set is created lazily. The first addRequest after creation, or
 * after cancelAll or failAll, calls scheduleRequests, while later additions only join the set.
 * Every method that touches the set is synchronized on the tracker.
 */
package com.lanmelor;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.LinkedHashSet;

import org.apache.http.HttpRequest;

public abstract class RequestTracker {
   /**
    * Null means no batch is active; insertion order is kept, and a task added twice is stored
    * once.
    */
   public LinkedHashSet<RequestTask<?, ?>> pendingRequests;

   public String transformUrl(final String url) {
      return url;
   }

   public String transformName(final String name) {
      return name;
   }

   public abstract boolean shouldRetry();

   public void onConnected(RequestTask<?,?> task,
                           HttpURLConnection connection) {
   }

   public void onRequestSent(RequestTask<?,?> task,
                             HttpRequest request) {
   }

   public abstract boolean handleResponse(RequestTask<?,?> task,
                                          HttpResponse2 response);

   public abstract boolean isReady(RequestTask<?, ?> task);

   public void onIdle() {
   }

   public abstract void scheduleRequests();

   public synchronized void addRequest(RequestTask<?,?> task) {
      if (pendingRequests == null) {
         pendingRequests = new LinkedHashSet<>();
         pendingRequests.add(task);
         scheduleRequests();
      } else {
         pendingRequests.add(task);
      }
   }

   public synchronized void cancelAll(Context c) {
      if (pendingRequests != null) {
         for (RequestTask<?,?> t : pendingRequests) {
            t.cancel(c);
         }
         // Dropping the set means the next addRequest starts a new batch and schedules again.
         pendingRequests = null;
      }
   }

   /**
    * Fail all pending requests.
    * @param c unused
    * @param errorCode error code to pass to {@link RequestTask#onError(int, String)}
    * @param errorMessage error message to pass to {@link RequestTask#onError(int, String)}
    */
   public synchronized void failAll(Context c, int errorCode, String errorMessage) {
      if (pendingRequests != null) {
         for (RequestTask<?,?> t : pendingRequests) {
            t.onError(errorCode, errorMessage);
         }
         // As in cancelAll, each task is notified once and the batch is discarded.
         pendingRequests = null;
      }
   }
}
