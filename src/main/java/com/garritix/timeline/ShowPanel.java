/*
 * Names where an export's progress is shown: in a popup or in the notification bar.
 */
package com.garritix.timeline;

public enum ShowPanel {
	POPUP(0),//弹窗显示
	NOTIFIACTION(1);//通知栏显示
	
	private int type ;
	
	ShowPanel(int type){
		this.type = type;
	}
}
