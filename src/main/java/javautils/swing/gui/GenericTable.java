/*
 * Provides a read-only, single-selection JTable with chainable styling setters, per-row colors and
 * selection navigation. setColumns installs the model, and updateContent then replaces its rows.
 * setRowColors turns the odd/even colors from rowBg and rowFg, plus optional per-row overrides,
 * into two lists indexed by row, which prepareRenderer reads while painting. So color setters and
 * content changes show only after the next setRowColors. The next/previous row and page methods
 * move the single selection and wrap around only when rotation is on.
 */
package javautils.swing.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javautils.swing.FontLoader;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class GenericTable extends JTable {
	private static final long serialVersionUID = 1L;
	/**
	 * These stay null until rowBg or rowFg sets them, and are read only when setRowColors rebuilds
	 * the lists.
	 */
	private Color oddRowBgColor, evenRowBgColor;
	private Color oddRowFgColor, evenRowFgColor;
	/**
	 * When true, moving past the last row selects the first row, and moving before the first row
	 * selects the last.
	 */
	private boolean rotateSelection;

	/**
	 * These hold one entry per model row, at the row's index; prepareRenderer falls back to null
	 * for rows beyond their size.
	 */
	private final List<Color> rowBgColors;
	private final List<Color> rowFgColors;

	public GenericTable() {
		super();
		setFocusable(false);
		setDoubleBuffered(true);
		setShowVerticalLines(false);
		setRowSelectionAllowed(true);
		setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getTableHeader().setReorderingAllowed(false);
		getTableHeader().setResizingAllowed(false);
		setOpaque(true);
		// With no sorter, view row indexes equal model row indexes, which the color lists and the
		// getModel().getValueAt lookups rely on.
		setRowSorter(null);
		setAutoCreateRowSorter(false);
		this.rotateSelection = false;
		this.oddRowBgColor = null;
		this.evenRowBgColor = null;
		this.oddRowFgColor = null;
		this.evenRowFgColor = null;
		this.rowBgColors = new LinkedList<>();
		this.rowFgColors = new LinkedList<>();
	}

	public GenericTable setColumns(int count) {
		// All column names are null, so the header falls back to AbstractTableModel's default
		// letter names A, B, C and so on.
		return setColumns(new String[count]);
	}

	public GenericTable setColumns(String[] columnNames) {
		// The new model starts with zero rows. The color lists are not cleared, so old colors
		// apply to new rows until setRowColors runs.
		setModel(new DefaultTableModel(columnNames, 0) {
			private static final long serialVersionUID = 1L;
  

			// Refusing every edit means the content changes only through updateContent or
			// clearAll.
			@Override
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				return false;
			}
		});
		return this;
	}

	public GenericTable selectionBg(Color color) {
		setSelectionBackground(color);
		return this;
	}

	public GenericTable selectionFg(Color color) {
		setSelectionForeground(color);
		return this;
	}

	public GenericTable tableBg(Color color) {
		setBackground(color);
		return this;
	}

	public GenericTable tableFg(Color color) {
		setForeground(color);
		return this;
	}

	public GenericTable rowBg(Color oddRowColor, Color evenRowColor) {
		this.oddRowBgColor = oddRowColor;
		this.evenRowBgColor = evenRowColor;
		return this;
	}

	public GenericTable rowFg(Color oddRowColor, Color evenRowColor) {
		this.oddRowFgColor = oddRowColor;
		this.evenRowFgColor = evenRowColor;
		return this;
	}

	public GenericTable resizeMode(int mode) {
		setAutoResizeMode(mode);
		return this;
	}

	public GenericTable rowHeight(int height) {
		setRowHeight(height);
		return this;
	}

	public GenericTable selectionMode(int mode) {
		setSelectionMode(mode);
		return this;
	}

	public GenericTable rotateSelection(boolean rotate) {
		this.rotateSelection = rotate;
		return this;
	}

	public GenericTable tableFont(Font font) {
		setFont(font);
		return this;
	}

	public GenericTable tableFont(String fontName, int size) {
		setFont(FontLoader.getFont(fontName, size, Font.PLAIN));
		return this;
	}

	public GenericTable tableFont(String fontName, int size, int style) {
		setFont(FontLoader.getFont(fontName, size, style));
		return this;
	}

	public GenericTable headerFont(Font font) {
		getTableHeader().setFont(font);
		return this;
	}

	public GenericTable headerFont(String fontName, int size) {
		getTableHeader().setFont(FontLoader.getFont(fontName, size, Font.PLAIN));
		return this;
	}

	public GenericTable headerFont(String fontName, int size, int style) {
		getTableHeader().setFont(FontLoader.getFont(fontName, size, style));
		return this;
	}

	public GenericTable headerBg(Color color) {
		getTableHeader().setBackground(color);
		return this;
	}

	public GenericTable headerFg(Color color) {
		getTableHeader().setForeground(color);
		return this;
	}

	public GenericTable headerHAlign(int align) {
		// The header's default renderer must be a DefaultTableCellRenderer for this cast. The
		// alignment applies to every column without a header renderer of its own.
		DefaultTableCellRenderer renderer = (DefaultTableCellRenderer) getTableHeader().getDefaultRenderer();
		renderer.setHorizontalAlignment(align);
		return this;
	}

	public GenericTable headerVAlign(int align) {
		DefaultTableCellRenderer renderer = (DefaultTableCellRenderer) getTableHeader().getDefaultRenderer();
		renderer.setVerticalAlignment(align);
		return this;
	}

	public void updateContent(List<List<String>> items) {
		// Clearing first means a null or empty list leaves the table empty.
		clearAll();
		if (items == null || items.isEmpty())
			return;

		DefaultTableModel tableModel = (DefaultTableModel) getModel();

		for (List<String> row : items) {
			// Rows are checked one at a time. For a 3-column table where the second row has 2
			// values, the first row stays added and the exception is thrown.
			if (row.size() != tableModel.getColumnCount()) {
				throw new IllegalArgumentException("Number of columns in row doesn't correspond to number of columns in table.");
			}
			tableModel.addRow(row.toArray());
		}
	}

	public void updateContent(List<List<String>> items, boolean refreshColors) {
		updateContent(items);
		// Passing nulls rebuilds the colors from the odd/even settings alone, so earlier per-row
		// overrides are dropped.
		if (refreshColors) {
			setRowColors(null, null);
		}
	}

	public void updateContent(List<List<String>> items,
			Map<Integer, Color> rowFgColors, Map<Integer, Color> rowBgColors) {
		updateContent(items);
		setRowColors(rowFgColors, rowBgColors);
	}

	/**
	 * Works in two passes: first the alternating base colors, then overrides keyed by row index;
	 * keys outside 0 to rowCount-1 are ignored. Row 0 counts as even. For example, 4 rows with
	 * even white, odd gray and bg map {1: red} give white, red, white, gray.
	 */
	public void setRowColors(Map<Integer, Color> rowFgColors, Map<Integer, Color> rowBgColors) {
	    DefaultTableModel tableModel = (DefaultTableModel) getModel();
		this.rowBgColors.clear();
		this.rowFgColors.clear();
		for (int row = 0; row < tableModel.getRowCount(); row++) {
			this.rowBgColors.add(row % 2 == 0 ? evenRowBgColor : oddRowBgColor);
			this.rowFgColors.add(row % 2 == 0 ? evenRowFgColor : oddRowFgColor);
	    }

		for (int i = 0; i < tableModel.getRowCount(); i++) {
		    if (rowFgColors != null && rowFgColors.containsKey(i))
		    	this.rowFgColors.set(i, rowFgColors.get(i));
		    if (rowBgColors != null && rowBgColors.containsKey(i))
		    	this.rowBgColors.set(i, rowBgColors.get(i));
		}
	}
	
    private int getRowsOnPage() {
    	// This requires a parent, usually a scroll pane viewport, and the result is truncated. A
    	// 400px-high parent with 16px rows gives 25.
    	return (int) (getParent().getSize().getHeight() / getRowHeight());
    }
    
    /**
     * Sets the same flag as rotateSelection(boolean), but without chaining.
     */
    public void setSelectionRotation(boolean enabled) {
    	this.rotateSelection = enabled;
    }
	
    /**
     * Not at the last row, the selection jumps a page ahead and is clamped to the last row. For
     * example, 100 rows, selected row 90 and a page of 25 give 115, clamped to 99. At the last row
     * it wraps to 0 or stays. With no selection (-1) it lands on row page-1.
     */
    public void nextPage() {
    	int activeRow = getSelectedRow() + getRowsOnPage();
    	final int lastRow = getRowCount() - 1;
    	if (getSelectedRow() < lastRow) {
    		activeRow = activeRow < lastRow ? activeRow : getRowCount()-1;
    	} else {
    		activeRow = this.rotateSelection ? 0 : getRowCount()-1;
    	}
    	selectRow(activeRow);
    }
 
    public void nextRow() {
    	int activeRow = getSelectedRow();
    	// With no selection, -1 becomes 0, so the first row is selected.
    	activeRow++;
    	if (getRowCount() <= activeRow) {
    		activeRow = this.rotateSelection ? 0 : getRowCount()-1;
    	}
    	selectRow(activeRow);
    }

    public void previousRow() {
    	int activeRow = getSelectedRow();
    	// With no selection, -1 becomes -2, which is treated like stepping back from row 0.
    	activeRow--;
    	if (activeRow < 0)
			activeRow = this.rotateSelection ? getRowCount() - 1 : 0; 
    	selectRow(activeRow);
    }

    public void previousPage() {
    	// Selected row 10 with a page of 25 gives -15, which is clamped to 0. At row 0, or with no
    	// selection, it wraps to the last row only when rotation is on.
    	int activeRow = getSelectedRow() - getRowsOnPage();
    	if (getSelectedRow() > 0) {
    		activeRow = activeRow > 0 ? activeRow : 0;
    	} else {
    		activeRow = this.rotateSelection ? getRowCount()-1 : 0; 
    	}
    	selectRow(activeRow);
    }
	
	public void clearAll() {
		DefaultTableModel tableModel = (DefaultTableModel) getModel();
		// This removes the rows but not the color lists, whose stale entries apply to rows added
		// later.
		tableModel.setRowCount(0);
	}

	public boolean isRowSelected() {
		if (getSelectedRow() != -1)
			return true;
		return false;
	}

	public void selectRow(int rowIndex) {
		// Out-of-range indexes, including -1 on an empty table from the navigation methods, are
		// ignored silently.
		if (rowIndex >= getRowCount() || rowIndex < 0)
			return;
	
		setRowSelectionInterval(rowIndex, rowIndex);
		// changeSelection also scrolls the row into view when the table autoscrolls.
		changeSelection(rowIndex, 0, false, false);
	}

	/**
	 * index is a model column and is not range-checked. When no row is selected, an empty string
	 * is returned.
	 */
	public String getCellFromSelectedRow(int index) {
		int selectedRowIndex = getSelectedRow();
		if (selectedRowIndex == -1)
			return "";

		return (String)getModel().getValueAt(selectedRowIndex, index);
	}

	/**
	 * The arguments come in column, row order, the reverse of getValueAt. Any out-of-range index
	 * gives an empty string.
	 */
	public String getCellValue(int column, int row) {
		if (row >= getRowCount() || row < 0)
			return "";
		if (column < 0 || column >= getColumnCount())
			return "";
		return (String)getModel().getValueAt(row, column);
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
		Component returnComp = super.prepareRenderer(renderer, row, column);
		// The selected row keeps JTable's selection colors; every other row gets its stored
		// colors.
		if (row == this.getSelectedRow()) {
			return returnComp;
		}
		returnComp.setBackground(this.rowBgColors.size() > row ? this.rowBgColors.get(row) : null);
		returnComp.setForeground(this.rowFgColors.size() > row ? this.rowFgColors.get(row) : null);
		return returnComp;
	}
}
