/*
 * Exposes a board's column and row counts and its list of empty cells.
 */
package com.cymero.fir.screen;

import java.util.List;

public interface Board
{
	List getEmptyCells();

	int getColumns();

	int getRows();
}
