package com.lanmelor;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileMatcher2Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void markedSegmentMatchesFileNamesInTheFolder() throws Exception {
        File root = tmp.getRoot();
        File log1 = tmp.newFile("app-2024-01.log");
        File log2 = tmp.newFile("app-2024-02.log");
        tmp.newFile("notes.txt");
        FileMatcher2 matcher = new FileMatcher2(new JavaFileAccessor());
        List<String> found = matcher.findMatchingPaths(root.getAbsolutePath() + "/" + FileMatcher2.wrapSegments("app-\\d{4}-\\d{2}\\.log"));
        Collections.sort(found);
        assertEquals(2, found.size());
        assertEquals(log1.getAbsolutePath(), found.get(0));
        assertEquals(log2.getAbsolutePath(), found.get(1));
    }

    @Test
    public void onlyDirectoriesAreDescendedBeforeTheLastSegment() throws Exception {
        File root = tmp.getRoot();
        tmp.newFolder("2024-01");
        File inside = tmp.newFile("2024-01/app.log");
        tmp.newFile("2024-02");
        FileMatcher2 matcher = new FileMatcher2(new JavaFileAccessor());
        List<String> found = matcher.findMatchingPaths(root.getAbsolutePath() + "/"
                + FileMatcher2.wrapSegments("\\d{4}-\\d{2}") + "/" + FileMatcher2.wrapSegments("app\\.log"));
        assertEquals(Collections.singletonList(inside.getAbsolutePath()), found);
    }
}
