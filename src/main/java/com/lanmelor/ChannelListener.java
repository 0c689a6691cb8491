package com.lanmelor;

/**
 * Told the outcome of the channel-type lookup (ChannelFetcher).
 */
public interface ChannelListener {

    /** type: the channel's chRemark, or -1 when the answer could not be read. */
    void onChannelSuccess(int type);

    void onChannelFail(String msg);
}
