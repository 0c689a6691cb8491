package com.baidu.searchbox.story;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The reader's sign-in screen, a stand-in for the account service: it names where the request
 * came from ("LOGIN_SOURCE") and offers only Close, so the user stays signed out.
 */
public class ReaderLoginActivity extends Activity {
    public TextView sourceView;
    public Button closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        sourceView = new TextView(this);
        String source = getIntent().getStringExtra("LOGIN_SOURCE");
        sourceView.setText(source == null ? "Sign in" : "Sign in (" + source + ")");
        root.addView(sourceView);
        closeButton = new Button(this);
        closeButton.setText("Close");
        closeButton.setOnClickListener(v -> finish());
        root.addView(closeButton);
        setContentView(root);
    }
}
