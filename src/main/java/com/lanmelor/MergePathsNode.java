package com.lanmelor;

import java.util.List;

/** Written from its callers: the drawing node of a merge-paths shape; it is named after its model. */

public class MergePathsNode implements com.lanmelor.NamedNode {
    public final MergePaths2 model;

    public MergePathsNode(com.lanmelor.MergePaths2 model) {
        this.model = model;
    }

    @Override
    public void link(List<NamedNode> before, List<NamedNode> after) {
    }

    @Override
    public String getName() {
        return model.name;
    }

}
