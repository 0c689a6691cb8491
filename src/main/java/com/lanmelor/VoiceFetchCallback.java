package com.lanmelor;

/**
 * The outcome of fetching a chapter's voice data (VoiceBookRepository.fetchVoice): success, or an
 * int error code.
 */
public interface VoiceFetchCallback {
    void onSuccess();

    void onFailure(int errorCode);
}
