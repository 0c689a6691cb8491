/*
 * A command that turns the reader one page forward or back. Without exactly two Integer arguments,
 * execute sends a page event through the presenter, choosing the layout from the right-to-left
 * option and passing the animation speed value. With two Integer coordinates, it asks the
 * presenter's delegate to add a page at that point. isEnabled lets the command through during
 * voice playback only if tapEnabled is set, and otherwise only in the tap-based touch modes.
 */
package com.lanmelor;

import app.reader.presenter.ReaderPresenter;
import app.reader.reader.app.reader.TouchMode;
import app.core.model.view.page.PageDirection;
import app.core.model.view.page.PageLayout;

public class FocusNavigationCommand extends ConditionalAction {
	// true 时翻到下一页
	public final boolean forward;

	// 语音播放时是否可用
	public final boolean tapEnabled;

	public FocusNavigationCommand(ReaderPresenter presenter, boolean forward) {
		super(presenter);

		this.forward = forward;
		// This constructor leaves tapEnabled false, so the command is disabled while voice is
		// playing.
		this.tapEnabled = false;
	}

	public FocusNavigationCommand(ReaderPresenter presenter, boolean forward, boolean tap) {
		super(presenter);

		this.forward = forward;
		this.tapEnabled = tap;
	}

	@Override
	public void execute(Object... args) {
		ReaderPresenter presenter = target;
		PageTurnSettings pageState = presenter.cacheStore;

		// The arguments must be exactly two Integers, for example (120, 480); any other count or
		// type falls back to a page turn without coordinates.
		if (args.length != 2 || !(args[0] instanceof Integer && args[1] instanceof Integer)) {
			presenter.forwardEvent(forward ? PageDirection.next : PageDirection.previous,
					(pageState.rightToLeftOption.getValue()) ? PageLayout.rightToLeft : PageLayout.up, pageState.animationSpeedOption.getValue());
		}
		else {
			int x = (Integer)args[0];
			int y = (Integer)args[1];
			ReaderPresenter actualPresenter = target;
			PageDirection direction = (forward) ? PageDirection.next : PageDirection.previous;
			PageLayout layout = (pageState.rightToLeftOption.getValue()) ? PageLayout.rightToLeft : PageLayout.up;
			// The value comes from the animation speed option and is passed as the last argument
			// to addPage.
			int pageIndex = pageState.animationSpeedOption.getValue();
			ReaderDelegate skipView = actualPresenter.getDelegate();
			// With no delegate the tap is dropped silently.
			if (skipView != null) {
				skipView.addPage(direction, x, y, layout, pageIndex);
			}
		}
	}

	@Override
	public boolean isEnabled() {
		ReaderPresenter presenter = target;
		if (presenter.isVoicePlaying()) {
			return tapEnabled;
		}

		TouchMode tapMode = presenter.cacheStore.touchModeOption.getValue();
		// The byFlick-only mode and any other mode return false.
		return tapMode == TouchMode.byTap || tapMode == TouchMode.byTapAndFlick;
	}
}
