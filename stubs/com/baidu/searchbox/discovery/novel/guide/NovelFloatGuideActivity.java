package com.baidu.searchbox.discovery.novel.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the novel SDK's floating guide screen (outside code). It shows the guide type it
 * was started with ("guide_type") and a close control that finishes it.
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
        root.addView(close);
        setContentView(root);
    }
}
