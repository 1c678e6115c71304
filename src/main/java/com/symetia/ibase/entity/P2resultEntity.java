/*
 * Holds a query reply whose keys match the uppercase field names DI, PN and RES, read through
 * lowercase-named getters and setters.
 */
package com.symetia.ibase.entity;

import java.io.Serializable;
import java.util.Arrays;

/**
 * securiy查询后的返回值实体类
 */
public class P2resultEntity implements Serializable{
	/*
	 {"DI":[0,0,1,0],"PN":4,"RES":[1,1,0,0]}
	* 
	*/
	
	// 定义 String 类型常量
    public static final String INTENT_P2 =  "intentP2";
	
	/**
	 * The setters store the caller's arrays and the getters return them as they are, so later
	 * changes to such an array show here.
	 */
	private int[] DI;
	private int PN;
	private int[] RES;
	
	
	public int[] getDi() {
		return DI;
	}


	public void setDi(int[] di) {
		this.DI = di;
	}


	public int getPn() {
		return PN;
	}


	public void setPn(int pn) {
		this.PN = pn;
	}


	public int[] getRes() {
		return RES;
	}


	public void setRes(int[] res) {
		this.RES = res;
	}


	@Override
	public String toString() {
		return "P2resultEntity [di=" + Arrays.toString(DI) + ", pn=" + PN + ", res=" + Arrays.toString(RES) + "]";
	}


	
	
}
