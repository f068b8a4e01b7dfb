package com.symantec.itools.javax.swing.models;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

// Stand-in for Symantec's applet runtime class of this name, which no registry serves: a table
// model whose rows are comma-separated strings, with only the members that Dieta calls.
public class StringTableModel extends AbstractTableModel
{
	String[] columnHeaders = new String[0];
	List<String[]> rows = new ArrayList<>();

	public void setColumnHeaders(String headers)
	{
		columnHeaders = headers.split(",", -1);
		fireTableStructureChanged();
	}

	public void setItems(String[] items)
	{
		rows.clear();
		for (String item : items)
			rows.add(item.split(",", -1));
		fireTableDataChanged();
	}

	public void addRow(String row)
	{
		rows.add(row.split(",", -1));
		fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
	}

	public void removeRow(int row)
	{
		if (row < 0 || row >= rows.size())
			return;
		rows.remove(row);
		fireTableRowsDeleted(row, row);
	}

	public Object getElementAt(int row, int column)
	{
		return getValueAt(row, column);
	}

	public Object getValueAt(int row, int column)
	{
		String[] cells = rows.get(row);
		return column < cells.length ? cells[column] : "";
	}

	public int getRowCount()
	{
		return rows.size();
	}

	public int getColumnCount()
	{
		return columnHeaders.length;
	}

	public String getColumnName(int column)
	{
		return columnHeaders[column];
	}
}
