/*
 * Declares a listener of HFRecord values that also gives its query, SQL, table, page count and
 * ORDER BY, GROUP BY and WHERE clauses, and loads rows for a visible window.
 */
package fr.pcsoft.wdjava.ui.paging.loader;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.listener.Listener;
import fr.pcsoft.wdjava.database.hf.HFRecord;
import fr.pcsoft.wdjava.database.hf.HFQuery;

/**
 * ListenerSource.
 */
public interface DatabaseControlListener extends Listener<HFRecord> {

	public HFQuery getQuery();

	public String getSql();

	/**
	 * The window is given as the index of the first visible item and the count of visible items.
	 */
	public int load(HFQuery control, String column, int firstVisibleIndex,
			int visibleItemCount);
	
	public void setColumns(String col0, String[] viewCols, String columns,
			boolean forceReset);
	
	public boolean accept(WDObjet object, boolean checkColumn);
	
	public void setLoading(int loading, boolean srv);
	
	public boolean isColumn(String column);
	public boolean hasColumn(String column);
	public boolean isField(String column);
	
	public String getTable();
	public int getPageCount();
	public String getOrderBy();
	public String getGroupBy();
	public String getWhere();
}
