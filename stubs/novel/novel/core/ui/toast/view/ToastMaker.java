package novel.novel.core.ui.toast.view;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the reader SDK's toast builder: hands on to android.widget.Toast. */
public final class ToastMaker {
    private final Toast toast;

    private ToastMaker(Toast toast) {
        this.toast = toast;
    }

    public static ToastMaker makeTextToast(Context context, CharSequence text) {
        return new ToastMaker(Toast.makeText(context, text, Toast.LENGTH_SHORT));
    }

    public static ToastMaker makeResToast(Context context, int resId) {
        return new ToastMaker(Toast.makeText(context, resId, Toast.LENGTH_SHORT));
    }

    /** Shows the toast; {@code longDuration} picks the long display time. */
    public void show(boolean longDuration) {
        toast.setDuration(longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }
}
