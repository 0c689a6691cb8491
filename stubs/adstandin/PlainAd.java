package adstandin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Stand-in helper shared by the ad network stand-ins in stubs/: an ad "loads" at once (posted to
 * the main looper) and shows as a plain view with a close control; show, click and close are
 * reported as the user acts.
 */
public final class PlainAd {

    /** What a plain ad reports as the user acts. */
    public interface Events {
        void onShow();

        void onClick();

        void onClose();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static Application tracked;

    private PlainAd() {
    }

    /**
     * Follows the resumed activity of the app of context, for SDKs whose show call takes no
     * activity.
     */
    public static synchronized void trackActivities(Context context) {
        if (tracked == context.getApplicationContext() || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        tracked = (Application) context.getApplicationContext();
        tracked.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        current = new WeakReference<>(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (current.get() == activity) {
                            current = new WeakReference<>(null);
                        }
                    }
                });
    }

    /** The resumed activity seen since trackActivities, or null. */
    public static Activity currentActivity() {
        return current.get();
    }

    /** Runs r on the main looper after the current message, as a network answer would arrive. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /**
     * An inline ad view: the title (a tap on it is a click) and a close button. onShow is reported
     * once the view is attached to a window.
     */
    public static View inlineView(Context context, String title, final Events events) {
        final FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xF4));
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(Color.rgb(0x22, 0x22, 0x22));
        text.setGravity(Gravity.CENTER);
        text.setPadding(24, 24, 24, 24);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (events != null) {
                    events.onClick();
                }
            }
        });
        root.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup parent = (ViewGroup) root.getParent();
                if (parent != null) {
                    parent.removeView(root);
                }
                if (events != null) {
                    events.onClose();
                }
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && events != null) {
                    shown = true;
                    events.onShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return root;
    }

    /** Shows the inline ad view in container (emptied first). */
    public static View showIn(ViewGroup container, String title, Events events) {
        View view = inlineView(container.getContext(), title, events);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * A full-screen ad: a dialog over the activity; onShow at once, onClick on a tap of the title,
     * onClose when the close button or back dismisses it.
     */
    public static Dialog showFullScreen(Activity activity, String title, final Events events) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.rgb(0x20, 0x24, 0x30));
        TextView text = new TextView(activity);
        text.setText(title);
        text.setTextColor(Color.WHITE);
        text.setTextSize(20);
        text.setGravity(Gravity.CENTER);
        text.setPadding(32, 32, 32, 32);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (events != null) {
                    events.onClick();
                }
            }
        });
        box.addView(text);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        box.addView(close);
        dialog.setContentView(box);
        dialog.setOnDismissListener(d -> {
            if (events != null) {
                events.onClose();
            }
        });
        dialog.show();
        if (events != null) {
            events.onShow();
        }
        return dialog;
    }
}
