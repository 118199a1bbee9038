// Stand-in for Catnip's layout helper: rows of equal cells, each row centred on x=0 and the rows on y=0.
package com.torrifen.create.client.catnip.layout;

public class LayoutHelper {
	private final int count, rows, perRow, width, height, spacing;
	private int index;

	private LayoutHelper(int count, int rows, int width, int height, int spacing) {
		this.count = count;
		this.rows = rows;
		this.perRow = (count + rows - 1) / rows;
		this.width = width;
		this.height = height;
		this.spacing = spacing;
	}

	public static LayoutHelper centeredHorizontal(int count, int rows, int width, int height, int spacing) {
		return new LayoutHelper(count, rows, width, height, spacing);
	}

	public int getX() {
		int row = index / perRow;
		int inRow = Math.min(perRow, count - row * perRow);
		return -(inRow * width + (inRow - 1) * spacing) / 2 + index % perRow * (width + spacing);
	}

	public int getY() {
		return -(rows * height + (rows - 1) * spacing) / 2 + index / perRow * (height + spacing);
	}

	public void next() {
		index++;
	}
}
