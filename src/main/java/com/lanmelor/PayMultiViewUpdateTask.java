/*
 * Runnable that binds a BuyInfo to the PayMultiView registered under the owner's book id and
 * refreshes that view. It then shows the item's pay text only when the pay count is nonzero.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

import app.message.BuyInfo;

public class PayMultiViewUpdateTask implements Runnable {
    
	public PayMultiViewUpdateTask(HostFragment owner, BuyInfo item) {
		this.owner = owner;
		this.item = item;
	}

	public final BuyInfo item;
	public final HostFragment owner;
	
	@Override
	public void run() {
		// A null item, or no view registered for the book id, makes run do nothing.
		if (item != null && PayMultiView.findPayView(owner.payData.bookId) != null) {
			PayMultiView.bindItem(owner.payData.bookId, item);
			PayMultiView.refresh(owner.payData.bookId);
			if (PayMultiView.getPayCount(owner.payData.bookId) != 0) {
				PayMultiView.showPayText(owner.payData.bookId, item.needPayText);
			}
		}
	}
	
}
