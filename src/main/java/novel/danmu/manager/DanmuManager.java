package novel.danmu.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.ApiRequest;
import com.lanmelor.Callback6;
import com.lanmelor.ColorResolver;
import com.lanmelor.HttpResponse4;
import com.lanmelor.KeyValuePair;
import com.lanmelor.NetworkTask;
import com.lanmelor.SignInInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's danmu: the layer shown over the page (createView, which the host hands the reader
 * as its GET_NOVEL_DANMU_SHOW_VIEW) and the danmu of the page shown (loadDanmu, for the chapter
 * cid and the page's text range si..ei), each a line of text on a row of the layer.
 */
public class DanmuManager {

    public static DanmuManager instance;

    /** Rows of the layer a danmu may take. */
    public static final int ROWS = 4;

    public final Context context;
    /** The layer over the page; made on the first createView. */
    public FrameLayout danmuView;
    /** Bumped whenever the danmu shown are cleared for a new page; older answers are dropped. */
    private int generation;

    public DanmuManager(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates the shared manager; the context is only used on first creation.
     */
    public static DanmuManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DanmuManager.class) {
                if (instance == null) {
                    instance = new DanmuManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Clearing the shared instance makes the next getInstance call build a fresh manager; the
     * danmu shown go with it.
     */
    public void release() {
        clear();
        instance = null;
    }

    /** Takes the danmu shown off the layer. */
    public void clear() {
        if (danmuView != null) {
            danmuView.removeAllViews();
        }
    }

    public View createView() {
        if (danmuView == null) {
            danmuView = new FrameLayout(context);
        }
        return danmuView;
    }

    /**
     * Shows the danmu of the chapter's text range start..end, as the novel API's "danmu" answers
     * them; with clear the danmu shown before go first.
     */
    public void loadDanmu(boolean clear, final String cid, final int start, final int end) {
        if (clear) {
            clear();
            generation++;
        }
        final int requestGeneration = generation;
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        DanmuListRequest request = new DanmuListRequest(cid, start, end);
        request.callback = new Callback6<List<JSONObject>>() {
            @Override
            public void onSuccess(Object result) {
                final List<JSONObject> danmu = (List<JSONObject>) result;
                if (danmu != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (requestGeneration == generation) {
                            DanmuManager.this.show(danmu);
                        }
                    });
                }
            }
        };
        request.loadAsync();
    }

    /**
     * Puts each danmu's text on the layer's next row (the first after the ones shown), so that the
     * danmu of a page don't cover each other; the reader's own ones on their own background.
     */
    public void show(List<JSONObject> danmu) {
        FrameLayout layer = (FrameLayout) createView();
        int rowHeight = context.getResources().getDimensionPixelSize(R.dimen.novel_dimens_24dp);
        for (JSONObject item : danmu) {
            TextView text = new TextView(context);
            text.setText(item.optString("text"));
            text.setTextColor(ColorResolver.getColorById(R.color.NC1));
            if ("1".equals(item.optString("self"))) {
                text.setBackground(ColorResolver.getDrawableById(R.drawable.novel_danmu_style_self_bg));
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = layer.getChildCount() % ROWS * rowHeight;
            layer.addView(text, params);
        }
    }

    /** The novel API's "danmu" request: a chapter's danmu within a text range (cid, si, ei). */
    public static class DanmuListRequest extends NetworkTask<List<JSONObject>> implements ApiRequest<List<JSONObject>> {
        public final String cid;
        public final int start;
        public final int end;

        public DanmuListRequest(String cid, int start, int end) {
            super("danmu", 0);
            this.cid = cid;
            this.start = start;
            this.end = end;
        }

        @Override
        public List<KeyValuePair<?>> buildParams() {
            List<KeyValuePair<?>> params = new ArrayList<KeyValuePair<?>>(1);
            JSONObject data = new JSONObject();
            try {
                data.put("cid", cid);
                data.put("si", start);
                data.put("ei", end);
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.add(new KeyValuePair<String>("data", data.toString()));
            return params;
        }

        @Override
        public ApiRequest<List<JSONObject>> createParser() {
            return this;
        }

        /** The answer's dataset: one object (text, self) per danmu. */
        @Override
        public List<JSONObject> parseResponse(HttpResponse4 response, SignInInfo info) {
            return info == null || info.dataList == null ? new ArrayList<JSONObject>() : info.dataList;
        }
    }
}
