package org.geometerplus.android.fbreader.preferences;

/**
 * Stand-in for the text engine's reader preference page (outside code that no registry serves),
 * which the reader's "more settings" action opens (com.baidu.searchbox.reader.action.SHOW_PREFERENCE):
 * it offers the page-turn modes and hands the one tapped to the reader (ReaderManager.setScrollMode:
 * 0 none, 1 slide, 2 simulated page curl, 3 vertical scroll); the current mode is checked.
 */
public class PreferenceActivity extends android.app.Activity {
    /** The page-turn modes by their ReaderManager code. */
    public static final int[] MODE_LABELS = {
            com.example.novelaarmerge.R.string.bdreader_page_turn_none,
            com.example.novelaarmerge.R.string.bdreader_page_turn_slide,
            com.example.novelaarmerge.R.string.bdreader_page_turn_simulate,
            com.example.novelaarmerge.R.string.bdreader_page_turn_scroll};

    public android.widget.RadioGroup modes;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final app.ad.model2.ReaderManager manager = app.ad.model2.ReaderManager.getInstance(this);
        modes = new android.widget.RadioGroup(this);
        for (int mode = 0; mode < MODE_LABELS.length; mode++) {
            android.widget.RadioButton button = new android.widget.RadioButton(this);
            button.setId(android.view.View.generateViewId());
            button.setText(MODE_LABELS[mode]);
            button.setChecked(mode == manager.getScrollMode());
            final int code = mode;
            button.setOnClickListener(v -> manager.setScrollMode(code));
            modes.addView(button);
        }
        setContentView(modes);
    }
}
