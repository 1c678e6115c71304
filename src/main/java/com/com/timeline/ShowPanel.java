/*
 * Two panel kinds with int codes; NotifyManager passes NOTIFIACTION when requesting a blackbox
 * export.
 */
package com.com.timeline;

public enum ShowPanel {
	POPUP(0),NOTIFIACTION(1);
	
	private int type = 0;
	
	 ShowPanel(int type) {
		this.type = type;
	}
	}
