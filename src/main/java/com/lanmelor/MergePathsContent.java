package com.lanmelor;

import android.annotation.TargetApi;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Combines the paths of the contents collected by absorbContents into one path, using the operation
 * set by config.mode.
 */
@TargetApi(19) public class MergePathsContent implements PathProvider2, PathModifier {
  public final Path tempPath = new Path();
  public final Path operandPath = new Path();
  public final Path resultPath = new Path();

  public final List<PathProvider2> children = new ArrayList<>();
  public final MergePaths2 config;
  public final String name;

  public MergePathsContent(MergePaths2 config) {
    this.name = config.name;
    this.config = config;
  }

  /**
   * Child 0 is the first operand and the other children, joined together, are the second. This
   * needs at least one child, because get(0) throws on an empty list. Group paths are transformed
   * in place. When the group has no transform, the group matrix is reset to identity first.
   */
  @TargetApi(19) public final void applyOp(Path.Op op) {
    operandPath.reset();
    tempPath.reset();

    for (int i = children.size() - 1; i >= 1; i--) {
      PathProvider2 content = children.get(i);
      if (content instanceof ContentGroup3) {
        ContentGroup3 contentGroup = (ContentGroup3) content;
        List<PathProvider2> paths = contentGroup.getPathContents();
        for (int j = paths.size() - 1; j >= 0; j--) {
          Path path = paths.get(j).getPath();
          if (contentGroup.transform != null) {
            path.transform(contentGroup.transform.getMatrix());
          } else {
            contentGroup.matrix.reset();
            path.transform(contentGroup.matrix);
          }

          operandPath.addPath(path);
        }
      } else {
        operandPath.addPath(content.getPath());
      }
    }

    PathProvider2 content = children.get(0);
    if (content instanceof ContentGroup3) {
      ContentGroup3 contentGroup = (ContentGroup3) content;

      List<PathProvider2> paths = contentGroup.getPathContents();

      for (int i = 0; i < paths.size(); i++) {
        Path path = paths.get(i).getPath();
        if (contentGroup.transform != null) {
          path.transform(contentGroup.transform.getMatrix());
        } else {
          contentGroup.matrix.reset();
          path.transform(contentGroup.matrix);
        }

        tempPath.addPath(path);
      }
    } else {
      tempPath.set(children.get(0).getPath());
    }
    // With REVERSE_DIFFERENCE, the result is the union of the other children minus child 0.
    this.resultPath.op(tempPath, operandPath, op);
  }

  /**
   * Returns the same reused Path each time. It is reset first, so results never build up across
   * calls. When the node is hidden, the path is empty.
   */
  @Override public Path getPath() {
    resultPath.reset();
    if (config.hidden) {
      return resultPath;
    }

    switch (config.mode) {
      case Merge:
        for (int i = 0; i < children.size(); i++) {
          resultPath.addPath(children.get(i).getPath());
        }
        break;
      case Add:
        applyOp(Path.Op.UNION);
        break;
      case Subtract:
        applyOp(Path.Op.REVERSE_DIFFERENCE);
        break;
      case Intersect:
        applyOp(Path.Op.INTERSECT);
        break;
      case ExcludeIntersections:
        applyOp(Path.Op.XOR);
        break;
    }
    return resultPath;
  }

  @Override public String getName() {
    return name;
  }

  @Override public void link(List<NamedNode> nodes, List<NamedNode> targets) {
    for (int i = 0; i < children.size(); i++) {
      children.get(i).link(nodes, targets);
    }
  }

  /**
   * Walks back to this node. Every earlier PathProvider2 is then moved out of the list and into
   * children, nearest first. Nodes that are not paths stay where they are.
   */
  @Override public void absorbContents(ListIterator<NamedNode> iterator) {
    // Rewind to this content's own position.
    while (iterator.hasPrevious() && iterator.previous() != this) {
      // Do nothing.
    }

    while (iterator.hasPrevious()) {
      NamedNode content = iterator.previous();
      if (content instanceof PathProvider2) {
        children.add((PathProvider2) content);
        iterator.remove();
      }
    }
  }
}
