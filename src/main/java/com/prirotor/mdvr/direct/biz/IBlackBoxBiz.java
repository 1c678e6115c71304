package com.prirotor.mdvr.direct.biz;

import com.garritix.video.view.biz.IBaseBiz;

/**
 * 黑匣子业务逻辑接口定义类。
 * 
 */
public interface IBlackBoxBiz extends IBaseBiz {

	/**
	 * Description：下载指定时间段的黑匣子数据。
	 * 
	 * @param startTime
	 *            "2016-02-01 00:00:00"
	 * @param endTime
	 *            "2016-02-01 00:00:00"
	 * @return 0 : 获取成功 1 : 请求数据失败
	 */
	public int downloadBlackBoxData(String startTime, String endTime);

	/**
	 * Description：停止下载黑匣子数据。
	 */
	public void stopDownloadBlackBoxData();

}
