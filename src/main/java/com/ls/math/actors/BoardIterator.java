/*
 * Walks a Board's cells row by row, left to right, reading the live cells array.
 */
package com.ls.math.actors;

import java.util.Iterator;

class BoardIterator implements Iterator {
  final Board board;

  int row;
  int col;

  BoardIterator(Board board) {
    this.board = board;
    row = 0;
    col = 0;
  }

  public Object next() {
    return this.nextCell();
  }

  public boolean hasNext() {
    return this.row < this.board.cells.length;
  }

  public void remove() {
  }

  public TriColorSwitch nextCell() {
    // Returns the current cell, then advances col. At the end of a row it wraps to the next row,
    // which is what lets hasNext stop after the last row.
    TriColorSwitch cell = this.board.cells[this.row][this.col++];
    if(this.col >= this.board.cells[this.row].length) {
      ++this.row;
      this.col = 0;
    }

    return cell;
  }
}
