/*
 * Drives a two-column GenericTable of three rows through selection, paging and rendering.
 */
package javautils.swing.gui;

import java.awt.Color;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JScrollPane;

import org.junit.Assert;
import org.junit.Test;

public class GenericTableTest {

	@Test
	public void selectionMovesWrapsOnlyWhenRotatingAndRowsKeepTheirColours() {
		GenericTable table = new GenericTable().setColumns(new String[] { "name", "score" }).rowBg(Color.GRAY, Color.WHITE);
		List<List<String>> rows = Arrays.asList(Arrays.asList("Ann", "10"), Arrays.asList("Bob", "5"), Arrays.asList("Cyd", "1"));
		table.updateContent(rows, null, Collections.singletonMap(2, Color.RED));

		// The first two moves select rows 0 and 1. Without rotation the selection stops at row 2;
		// with rotation, Next wraps to 0 and Previous goes back to 2.
		table.nextRow();
		table.nextRow();
		Assert.assertEquals("Bob", table.getCellFromSelectedRow(0));
		table.nextRow();
		table.nextRow();
		Assert.assertEquals(2, table.getSelectedRow());
		table.rotateSelection(true).nextRow();
		Assert.assertEquals(0, table.getSelectedRow());
		table.previousRow();
		Assert.assertEquals(2, table.getSelectedRow());
		Assert.assertEquals("5", table.getCellValue(1, 1));
		Assert.assertEquals("", table.getCellValue(2, 1));

		// a page is the rows that fit the parent: two here
		new JScrollPane(table).getViewport().setSize(100, 2 * table.getRowHeight());
		table.previousPage();
		Assert.assertEquals(0, table.getSelectedRow());
		table.nextPage();
		Assert.assertEquals(2, table.getSelectedRow());

		// rowBg gives WHITE to row 0 and GRAY to row 1; row 2 shows its RED from updateContent
		// once it is no longer the selected row.
		Assert.assertEquals(Color.WHITE, table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0).getBackground());
		Assert.assertEquals(Color.GRAY, table.prepareRenderer(table.getCellRenderer(1, 0), 1, 0).getBackground());
		table.selectRow(1);
		Assert.assertEquals(Color.RED, table.prepareRenderer(table.getCellRenderer(2, 0), 2, 0).getBackground());

		try {
			// A row of one cell in a two-column table is rejected with IllegalArgumentException.
			table.updateContent(Collections.singletonList(Collections.singletonList("Dan")));
			Assert.fail();
		} catch (IllegalArgumentException e) {
		}
	}
}
