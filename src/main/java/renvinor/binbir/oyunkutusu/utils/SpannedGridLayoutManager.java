/*
 * Each layout pass runs placeTiles, which records every position's cell rectangle and the row
 * count, then clamps scrollOffset and calls fill, which turns cells into pixels and attaches only
 * the tiles in view. Scrolling moves scrollOffset and calls fill again without placing tiles anew.
 * cells, rows and scrollOffset are shared by these steps, so placeTiles must run before fill or
 * maxScroll read them.
 */
package renvinor.binbir.oyunkutusu.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays tiles out on a grid of equal columns across the RecyclerView, each cell as high as its
 * width times the aspect ratio. Each tile takes the first free cell, in reading order, where its
 * span fits; the grid scrolls vertically when it is taller than the view.
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    public interface GridSpanLookup {
        SpanInfo getSpanInfo(int position);
    }

    public static class SpanInfo {
        public final int columnSpan;
        public final int rowSpan;

        public SpanInfo(int columnSpan, int rowSpan) {
            this.columnSpan = columnSpan;
            this.rowSpan = rowSpan;
        }
    }

    private final GridSpanLookup spanLookup;
    private final int columns;
    private final float cellAspectRatio;
    // The cells that each position covers, in columns and rows.
    private final List<Rect> cells = new ArrayList<>();
    private int rows;
    /**
     * Pixels scrolled down from the top, kept between 0 and maxScroll.
     */
    private int scrollOffset;

    /**
     * columns must be above zero, since cellWidth divides by it; a ratio of 1 gives square cells.
     */
    public SpannedGridLayoutManager(GridSpanLookup spanLookup, int columns, float cellAspectRatio) {
        this.spanLookup = spanLookup;
        this.columns = columns;
        this.cellAspectRatio = cellAspectRatio;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        placeTiles(state.getItemCount());
        // A smaller item count can shrink rows, so an offset kept from before may pass the new
        // end.
        scrollOffset = Math.min(scrollOffset, maxScroll());
        fill(recycler);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps dy to the room left: with offset 100 and maxScroll 300, dy 500 becomes 200 and dy
        // -250 becomes -100; the distance actually moved is returned.
        int scrolled = Math.max(-scrollOffset, Math.min(dy, maxScroll() - scrollOffset));
        scrollOffset += scrolled;
        fill(recycler);
        return scrolled;
    }

    private void placeTiles(int itemCount) {
        cells.clear();
        List<boolean[]> taken = new ArrayList<>();
        for (int position = 0; position < itemCount; position++) {
            SpanInfo span = spanLookup.getSpanInfo(position);
            // Spans wider than the grid are cut to its width, else no cell would fit and the
            // search below would not end.
            int columnSpan = Math.min(span.columnSpan, columns);
            int cell = 0;
            // Cells are numbered in reading order. With 4 columns and a 2 by 2 tile at cell 0, a 1
            // by 1 tile fails cells 0 and 1 and lands on cell 2, row 0, column 2. The search ends
            // because rows beyond taken count as free.
            while (!fits(taken, cell / columns, cell % columns, columnSpan, span.rowSpan)) {
                cell++;
            }
            Rect tile = new Rect(cell % columns, cell / columns, cell % columns + columnSpan, cell / columns + span.rowSpan);
            while (taken.size() < tile.bottom) {
                taken.add(new boolean[columns]);
            }
            for (int row = tile.top; row < tile.bottom; row++) {
                for (int column = tile.left; column < tile.right; column++) {
                    taken.get(row)[column] = true;
                }
            }
            cells.add(tile);
        }
        rows = taken.size();
    }

    /**
     * Rows not yet in taken are unclaimed, so only the right edge can reject a cell there.
     */
    private boolean fits(List<boolean[]> taken, int row, int column, int columnSpan, int rowSpan) {
        if (column + columnSpan > columns) {
            return false;
        }
        for (int r = row; r < row + rowSpan && r < taken.size(); r++) {
            for (int c = column; c < column + columnSpan; c++) {
                if (taken.get(r)[c]) {
                    return false;
                }
            }
        }
        return true;
    }

    private int cellWidth() {
        // Integer division leaves width mod columns pixels unused on the right, e.g. 1081 over 4
        // gives 270.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
    }

    private int cellHeight() {
        return Math.round(cellWidth() * cellAspectRatio);
    }

    private int maxScroll() {
        // Example: 6 rows of 270 px in a 1000 px view with no padding give 620; content shorter
        // than the view gives 0, so it cannot scroll.
        return Math.max(0, getPaddingTop() + rows * cellHeight() + getPaddingBottom() - getHeight());
    }

    /** Attaches the tiles that show at the current scroll offset, and recycles the rest. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int cellWidth = cellWidth();
        int cellHeight = cellHeight();
        for (int position = 0; position < cells.size(); position++) {
            Rect tile = cells.get(position);
            int left = getPaddingLeft() + tile.left * cellWidth;
            int top = getPaddingTop() + tile.top * cellHeight - scrollOffset;
            int width = tile.width() * cellWidth;
            int height = tile.height() * cellHeight;
            // Tiles wholly above or below the view, even ones only touching its edge, are not
            // attached.
            if (top + height <= 0 || top >= getHeight()) {
                continue;
            }
            View view = recycler.getViewForPosition(position);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            layoutDecorated(view, left, top, left + width, top + height);
        }
        // Scrap left over holds tiles now out of view; the list is copied because recycling a view
        // removes it from the scrap list.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeDetachedView(holder.itemView);
            recycler.recycleView(holder.itemView);
        }
    }
}
