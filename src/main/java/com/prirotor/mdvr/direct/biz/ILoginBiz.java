package com.prirotor.mdvr.direct.biz;

import com.garritix.video.view.biz.IBaseBiz;

import java.util.Map;

/**
 * 登录业务逻辑接口定义类。login
 */

public interface ILoginBiz extends IBaseBiz {

	/**
	 * Description：登录mdvr
	 * 
	 * @param ip登录ip地址
	 * @param port登录端口
	 * @param user用户名
	 * @param pwd密码
	 * @return Map<String,Object>: "errorcode" : 0:成功 大于0客户端错误码，小于0服务端错误码 "sessionId" :会话ID
	 *         "isAdmin" : 是否为管理员 "channelNumber" :通道个数 通过 Map 键获取相应的值。
	 */
	public Map<String, Object> login(String ip, int port, String user,
			String pwd);

	/**
	 * Description：注销mdvr。
	 */
	public void logout();
	
	/**
	 * 注销P2
	 */
	public void logoutP2();


	/**Description：获取devstatusInfo
	 * 
	 * @return String devstatusInfo
	 */
	public String getDeviceStateInfo();
}
