package com.baidu.searchbox.discovery.novel.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the novel SDK's floating guide screen (outside code). It shows the guide type it
 * was started with ("guide_type") and a close control that finishes it; the reader's exit offer
 * ("add_to_shelf_dlg") also shows the book's name and an add control.
 */
public class NovelFloatGuideActivity extends Activity {

    public static final String TAG = "NovelFloatGuideActivity";

    /**
     * Told when a guide screen finishes (a), pauses (b) and resumes (c).
     */
    public interface a {
        void a(Activity activity);

        void b(Activity activity);

        void c(Activity activity);
    }

    /**
     * Told when a guide screen finishes, pauses and resumes.
     */
    public interface LifecycleCallback {
        void onActivityFinish(Activity activity);

        void onActivityPause(Activity activity);

        void onActivityResume(Activity activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setText("Guide " + getIntent().getStringExtra("guide_type"));
        root.addView(text);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        // The reader's exit offer: the book it names, a control that puts it on the shelf (the
        // host's NovelFloatGuideClickListener) and a close that declines it (the host's answer false).
        java.io.Serializable extra = getIntent().getSerializableExtra("bookinfo");
        if ("add_to_shelf_dlg".equals(getIntent().getStringExtra("guide_type")) && extra instanceof app.ad.model2.BookInfo) {
            app.ad.model2.BookInfo info = (app.ad.model2.BookInfo) extra;
            app.novel.download.BookInfo book = info instanceof app.novel.download.BookInfo
                    ? (app.novel.download.BookInfo) info : new app.novel.download.BookInfo(info);
            boolean inited = getIntent().getBooleanExtra("is_book_inited", false);
            TextView name = new TextView(this);
            name.setText(info.novelName);
            root.addView(name);
            Button add = new Button(this);
            add.setText("Add to shelf");
            add.setOnClickListener(new com.lanmelor.NovelFloatGuideClickListener(this, book, inited));
            root.addView(add);
            close.setOnClickListener(v -> com.lanmelor.NovelFollowManager.handleGuideClick(this, false, book, inited));
        }
        root.addView(close);
        setContentView(root);
    }
}
