package com.lanmelor;

/**
 * One run of an ApiRequest2 (execute and enqueue make one per call); an ErrorNotifyTask is made
 * for it to hand a failure to the caller's callback.
 */
public class ResponseDispatcher {
}
