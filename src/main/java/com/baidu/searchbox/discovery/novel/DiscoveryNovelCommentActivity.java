package com.baidu.searchbox.discovery.novel;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;
import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshListView;
import com.example.novelaarmerge.R;
import com.lanmelor.Callback6;
import com.lanmelor.CommentLoadCallback;
import com.lanmelor.HasMoreDataRunnable;
import com.lanmelor.ItemList;
import com.lanmelor.NovelCommentTask;
import com.lanmelor.NovelUtility;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.message.CommentItem;
import app.novel.sdk.ui.widget.toast.ToastHelper;

/**
 * Written from its callers: a book's comment page (extras "gid", and "fromaction" from the last
 * page). It lists the book's comments page by page through NovelCommentTask and CommentLoadCallback,
 * shows them through NovelCommentAdapter, praises a comment and posts a new one under the stored
 * user name.
 */
public class DiscoveryNovelCommentActivity extends Activity {
    /** The comments a page asks for; CommentLoadCallback takes a shorter page as the last. */
    private static final int PAGE_SIZE = 20;
    private static final int SUBTYPE_LIST = 0;
    private static final int SUBTYPE_PRAISE = 1;
    private static final int SUBTYPE_POST = 4;

    public long gid;
    public String fromAction;
    public PullToRefreshListView listView;
    public EditText inputView;
    public Button sendButton;
    public NovelCommentAdapter adapter;

    public final List<CommentItem> comments = new ArrayList<CommentItem>();
    public final Set<String> loadedIds = new HashSet<String>();
    public final Set<String> praisedIds = new HashSet<String>();
    public int maxId;
    public int currentPage = 1;
    public boolean hasMore = true;

    /** Newest first: by numeric comment id, falling back to the id text. */
    public final Comparator<CommentItem> commentComparator = new Comparator<CommentItem>() {
        @Override
        public int compare(CommentItem a, CommentItem b) {
            long x = NovelUtility.parseLongSafe(a.commentId);
            long y = NovelUtility.parseLongSafe(b.commentId);
            return x != y ? Long.compare(y, x) : String.valueOf(b.commentId).compareTo(String.valueOf(a.commentId));
        }
    };

    /** 0: a page was merged, show the list; 2: the first page failed, nothing to show. */
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                adapter.setComments(new ArrayList<CommentItem>(comments));
                adapter.notifyDataSetChanged();
            } else if (msg.what == 2) {
                ToastHelper.makeToast(DiscoveryNovelCommentActivity.this, R.string.novel_net_error).setCancelable(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discovery_novel_comment_activity);
        gid = getIntent().getLongExtra("gid", 0L);
        fromAction = getIntent().getStringExtra("fromaction");
        listView = (PullToRefreshListView) findViewById(R.id.comment_list);
        inputView = (EditText) findViewById(R.id.comment_content);
        sendButton = (Button) findViewById(R.id.comment_button_write_comment);

        adapter = new NovelCommentAdapter(this);
        adapter.setPraisedIds(praisedIds);
        adapter.setCurrentUsername(NovelUtility.getSavedUserName(this));
        adapter.setPraiseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                praise((String) view.getTag(R.id.novel_comment_id));
            }
        });
        ListView list = listView.getRefreshableView();
        list.setAdapter(adapter);
        listView.setPullLoadEnabled(true);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reload();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (hasMore) {
                    loadPage(currentPage);
                } else {
                    refreshView.onPullUpRefreshComplete();
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
        loadPage(currentPage);
    }

    /** Asks for one page of the book's comments; CommentLoadCallback merges it. */
    public void loadPage(int page) {
        NovelCommentTask task = new NovelCommentTask(gid, SUBTYPE_LIST);
        task.count = PAGE_SIZE;
        task.pageNum = page;
        task.fromAction = fromAction;
        task.callback = new CommentLoadCallback(this);
        if (!task.loadAsync()) {
            task.callback.onFailure();
        }
    }

    /** Drops the pages shown and loads the first one again. */
    public void reload() {
        comments.clear();
        loadedIds.clear();
        currentPage = 1;
        loadPage(currentPage);
    }

    /** Posts the typed comment under the stored user name, then loads the first page again. */
    public void post() {
        final String content = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        NovelCommentTask task = new NovelCommentTask(gid, SUBTYPE_POST);
        task.uname = NovelUtility.getSavedUserName(this);
        task.content = content;
        task.callback = new Callback6<ItemList>() {
            @Override
            public void onSuccess(Object result) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        inputView.setText("");
                        reload();
                    }
                });
            }

            @Override
            public void onFailure() {
                uiHandler.sendEmptyMessage(2);
            }
        };
        if (!task.loadAsync()) {
            task.callback.onFailure();
        }
    }

    /** Praises a comment; the adapter greys it from now on. */
    public void praise(String commentId) {
        if (TextUtils.isEmpty(commentId)) {
            return;
        }
        praisedIds.add(commentId);
        for (CommentItem item : comments) {
            if (commentId.equals(item.commentId)) {
                item.praiseCount++;
            }
        }
        adapter.notifyDataSetChanged();
        NovelCommentTask task = new NovelCommentTask(gid, SUBTYPE_PRAISE);
        task.commentId = commentId;
        task.loadAsync();
    }

    public static Set<String> getLoadedIds(DiscoveryNovelCommentActivity activity) {
        return activity.loadedIds;
    }

    public static int getMaxId(DiscoveryNovelCommentActivity activity) {
        return activity.maxId;
    }

    public static void setMaxId(DiscoveryNovelCommentActivity activity, int maxId) {
        activity.maxId = maxId;
    }

    public static List<CommentItem> getComments(DiscoveryNovelCommentActivity activity) {
        return activity.comments;
    }

    public static void setTotal(DiscoveryNovelCommentActivity activity, int total) {
    }

    public static void notifyDataChanged(final DiscoveryNovelCommentActivity activity) {
        activity.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                activity.adapter.notifyDataSetChanged();
            }
        });
    }

    public static void increasePage(DiscoveryNovelCommentActivity activity) {
        activity.currentPage++;
    }

    public static int getCurrentPage(DiscoveryNovelCommentActivity activity) {
        return activity.currentPage;
    }

    /** Whether a pull up may load another page after page. */
    public static void setLoading(DiscoveryNovelCommentActivity activity, int page, boolean hasMore) {
        activity.hasMore = hasMore;
    }

    /** Tells the list's footer whether more pages follow page. */
    public static void setNoMore(DiscoveryNovelCommentActivity activity, int page, boolean hasMore) {
        activity.uiHandler.post(new HasMoreDataRunnable(activity, activity.listView, hasMore));
    }

    /** Ends the list's pull up and pull down once page has answered. */
    public static void updateFooter(final DiscoveryNovelCommentActivity activity, int page) {
        activity.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                activity.listView.onPullDownRefreshComplete();
                activity.listView.onPullUpRefreshComplete();
            }
        });
    }

    public static Comparator<CommentItem> getCommentComparator(DiscoveryNovelCommentActivity activity) {
        return activity.commentComparator;
    }

    public static Handler getUiHandler(DiscoveryNovelCommentActivity activity) {
        return activity.uiHandler;
    }
}
