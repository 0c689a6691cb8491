package com.lanmelor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The comment task reads the server's comment answers. */
@RunWith(RobolectricTestRunner.class)
// the sandbox of the other novel API tests: NetworkTask reads the API's host once, when it loads
@Config(instrumentedPackages = "wzserver")
public class NovelCommentTaskTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app; // as App.onCreate sets it
    }

    /** A praise answer hands back the praised comment's id. */
    @Test
    public void praiseAnswerCarriesTheCommentId() {
        NovelCommentTask task = new NovelCommentTask(4242L, 1);
        task.commentId = "7";

        ItemList answer = task.parseBody("{\"errno\":0,\"data\":{\"novel\":{\"comment\":{\"status\":0,"
                + "\"dataset\":[{\"commentid\":\"7\"}]}}}}");

        assertEquals("7", answer.items.get(0).commentId);
    }
}
