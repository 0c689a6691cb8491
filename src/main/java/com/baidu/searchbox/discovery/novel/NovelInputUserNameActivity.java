package com.baidu.searchbox.discovery.novel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.novelaarmerge.R;
import com.lanmelor.NovelUtility;

/**
 * Written from its callers: the host's page that asks for a comment user name (extras "gid",
 * "key_from"). The name entered is stored (NovelUtility.saveUserName); coming from the reader's
 * comment item (key_from 1) it then opens the book's comment page.
 */
public class NovelInputUserNameActivity extends Activity {
    public EditText nameView;
    public Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.novel_input_user_name_activity);
        nameView = (EditText) findViewById(R.id.username);
        confirmButton = (Button) findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameView.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                NovelUtility.saveUserName(NovelInputUserNameActivity.this, name);
                if (getIntent().getIntExtra("key_from", 0) == 1) {
                    Intent intent = new Intent(NovelInputUserNameActivity.this, DiscoveryNovelCommentActivity.class);
                    intent.putExtra("gid", getIntent().getLongExtra("gid", 0L));
                    startActivity(intent);
                }
                finish();
            }
        });
    }
}
