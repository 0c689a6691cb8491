/*
 * Recovers row metadata for the left or right column of a bounding box and counts cells per row.
 * decodeGrid reads each cell's value mod 30 under a three-row cycle, shifted by two on the right
 * side, and builds a Grid from the first value of each kind. It then drops disagreeing cells
 * through filterCells. decodeValues runs countPatternsWithinBounds to clear rows past the height
 * between the column's top and bottom indices, then tallies the remaining cells by row.
 * pruneAndCount is a stricter rescan that also discards cells breaking row order.
 */
package com.lanmelor;

import com.google.zxing.FormatException;

public final class Rss14Decoder extends CellGrid {

  /**
   * This flag picks which edge of the bounds is scanned and whether rows get the two-step cycle
   * shift.
   */
  public final boolean left;

  public Rss14Decoder(BoundingBox pair, boolean left) {
    super(pair);
    this.left = left;
  }

  public Grid decodeGrid() {
    Cell[] cells = getCells();
    IntList checkSums = new IntList();
    IntList gsumds = new IntList();
    IntList yCounts = new IntList();
    IntList finds = new IntList();
    for (Cell elm : cells) {
      if (elm != null) {
        elm.normalize();
        // For example, value 47 on row 4 gives 17: on the left, row 4 is class 1 and adds 5 to
        // finds and 2 to yCounts, while on the right it becomes 6, class 0, and adds 52 to gsumds.
        int value = elm.getValue() % 30;
        int row = elm.getRow();
        if (!left) {
          // the right column's row cycle is shifted by two
          row += 2;
        }
        switch (row % 3) {
          case 0:
            gsumds.add(value * 3 + 1);
            break;
          case 1:
            finds.add(value / 3);
            yCounts.add(value % 3);
            break;
          case 2:
            checkSums.add(value + 1);
            break;
        }
      }
    }
    // Only the first value of each kind feeds the Grid. A decode needs at least one of each, a
    // checksum of at least 1, and a summed first pair between 3 and 90.
    boolean verify = checkSums.toArray().length != 0 && gsumds.toArray().length != 0 && yCounts.toArray().length != 0 && finds.toArray().length != 0;
    verify = verify && checkSums.toArray()[0] >= 1 && gsumds.toArray()[0] + yCounts.toArray()[0] >= 3;
    verify = verify && gsumds.toArray()[0] + yCounts.toArray()[0] <= 90;
    if (verify) {
      Grid grid = new Grid(checkSums.toArray()[0], gsumds.toArray()[0], yCounts.toArray()[0], finds.toArray()[0]);
      // Cells disagreeing with the chosen values are nulled before the grid is returned.
      filterCells(cells, grid);
      return grid;
    }
    return null;
  }


  public int pruneAndCount(Grid grid) {
    Cell[] cells = getCells();
    resetPatterns();
    filterCells(cells, grid);
    boolean leftChar = left;
    BoundingBox pair = getBounds();
    PixelPoint from;
    PixelPoint to;
    if (leftChar) {
      from = pair.getTopLeft();
      to = pair.getBottomLeft();
    } else {
      from = pair.getTopRight();
      to = pair.getBottomRight();
    }
    // Scan limits come from the edge points' y coordinates. The returned count is the index span
    // per grid row rounded half up, so a span of 30 over height 4 gives 7.5, returned as 8.
    int minj = indexOf((int) from.getY());
    int maxj = indexOf((int) to.getY());
    float lastStep = (float) (maxj - minj) / grid.getHeight();

    int lastRow = -1;
    int sameRowOccur = 0;
    int maxDuplicateOccur = 1;
    for (int j = minj; j < maxj; j++) {
      if (cells[j] != null) {
        Cell gridCell = cells[j];
        int deltY = gridCell.getRow() - lastRow;
        if (deltY == 0) {
          sameRowOccur++;
        } else if (deltY == 1) {
          maxDuplicateOccur = Math.max(maxDuplicateOccur, sameRowOccur);
          sameRowOccur = 1;
          lastRow = gridCell.getRow();
        } else if (deltY < 0 || gridCell.getRow() >= grid.getHeight() || deltY > j) { //删除当前cell
          cells[j] = null;
        } else {//跳过了若干行, 按 maxDuplicateOccur-2 放大跨度
          if (maxDuplicateOccur > 2) {
            // Gaps are widened by the largest same-row run minus two, so with a run of 4, a
            // three-row jump must find the previous six slots empty.
            deltY *= maxDuplicateOccur - 2;
          }
          // Requiring deltY below j keeps j - k at 1 or more, so the lookback stays inside the
          // array.
          boolean removeThis = deltY >= j;
          for (int k = 1; k <= deltY && !removeThis; k++) {//检查前 deltY 个位置是否已有 cell
            if (cells[j - k] != null) {
              removeThis = true;
            }
          }
          if (removeThis) {
            cells[j] = null;
          } else {
            sameRowOccur = 1;
            lastRow = gridCell.getRow();
          }
        }
      }
    }
    return (int) (lastStep + 0.5);

  }

  public final void filterCells(Cell[] cells, Grid grid) {
    for (int i = 0; i < cells.length; i++) {
      Cell gridCell = cells[i];
      if (cells[i] != null) {
        boolean leftChar = left;
        int value = gridCell.getValue() % 30;
        int row = gridCell.getRow();
        // Rows above the height are dropped before checking, and the rest must match the Grid
        // field tied to their row class.
        if (row > grid.getHeight()) {
          cells[i] = null;
          continue;
        }
        if (!leftChar) {
          // the right column's row cycle is shifted by two
          row += 2;
        }
        switch (row % 3) {
          case 0:
            if (value * 3 + 1 != grid.getFourth()) {
              cells[i] = null;
            }
            break;
          case 1:
            if (value / 3 != grid.getSecond() || value % 3 != grid.getThird()) {
              cells[i] = null;
            }
            break;
          case 2:
            if (value + 1 != grid.getFirst()) {
              cells[i] = null;
            }
            break;
        }
      }
    }
  }

  public int countPatternsWithinBounds(Grid grid) {
    boolean leftChar = left;
    BoundingBox pair = getBounds();
    PixelPoint from;
    PixelPoint to;
    if (leftChar) {
      from = pair.getTopLeft();
      to = pair.getBottomLeft();
    } else {
      from = pair.getTopRight();
      to = pair.getBottomRight();
    }
    int minj = indexOf((int) from.getY());
    int maxj = indexOf((int) to.getY());
    float lastStep = (float) (maxj - minj) / grid.getHeight();


    Cell[] cells = getCells();
    int lastRow = -1;
    int sameRowOccur = 0;
    int maxDuplicateOccur = 1;
    // Unlike pruneAndCount, this scan normalizes each cell in range and drops only rows at or past
    // the height, keeping any forward jump.
    for (int j = minj; j < maxj; j++) {
      if (cells[j] != null) {
        Cell gridCell = cells[j];
        gridCell.normalize();
        int deltY = gridCell.getRow() - lastRow;
        if (deltY == 0) {
          sameRowOccur++;
        } else if (deltY == 1) {
          maxDuplicateOccur = Math.max(maxDuplicateOccur, sameRowOccur);
          sameRowOccur = 1;
          lastRow = gridCell.getRow();
        } else if (gridCell.getRow() >= grid.getHeight()) {//删除当前cell
          cells[j] = null;
        } else {
          sameRowOccur = 1;
          lastRow = gridCell.getRow();
        }
      }
    }
    return (int) (lastStep + 0.5);
  }

  public void resetPatterns() {
    Cell[] cells = getCells();
    for (Cell elm : cells) {
      if (elm != null) {
        elm.normalize();
      }
    }
  }

  public int[] decodeValues() throws FormatException {
    Grid grid = decodeGrid();
    if (grid == null) {
      return null;
    }
    // This call is made for its pruning, and the step count it returns is not used here.
    countPatternsWithinBounds(grid);
    int height = grid.getHeight();
    int[] dc = new int[height];
    Cell[] cells = getCells();
    for (Cell elm : cells) {
      if (elm != null) {
        int row = elm.getRow();
        // Any surviving cell with a row at or past the height fails the decode, including cells
        // outside the scanned index range.
        if (row >= height) {
          throw FormatException.getFormatInstance();
        }
        dc[row]++;
      }
    }
    return dc;
  }

  public boolean isLeft() {
    return left;
  }

  @Override
  public String toString() {
    return "IsLeft: " + left + '\n' + super.toString();
  }

}
