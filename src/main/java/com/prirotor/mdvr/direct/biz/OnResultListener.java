package com.prirotor.mdvr.direct.biz;

/**
 * 页面接口，进行页面的一些检测操作
 */
public interface OnResultListener {
	/**
	 * 初始化加载页面，进行页面一些功能的操作
	 */
	public void load();

	/**
	 * 检测页面检测是否检测成功
	 * 
	 * @param item检测数据项
	 * @param isResult检测结果
	 */
	public void onGetResultListener(String item, boolean isResult);

	/**
	 * 全部检测结果回调
	 * 
	 * @param item检测数据项
	 */
	public void onSubmitListener(String item);

	/**
	 * 结束页面检测，释放资源
	 */
	public void unLoad();
}
