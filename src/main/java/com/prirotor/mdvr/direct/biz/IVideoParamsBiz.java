package com.prirotor.mdvr.direct.biz;

import com.garritix.video.view.biz.IBaseBiz;

import java.util.Map;

/**
 * 视频参数设置的业务逻辑接口定义类。
 * 
 */
public interface IVideoParamsBiz extends IBaseBiz {

	/**
	 * Map keys used by getParams. Callers must look values up with these exact strings.
	 */
	public static final String CHANNEL = "channel";
	public static final String LUMINANCE = "luminance";// 亮度
	public static final String CONTRAST = "contrast";// 对比度
	public static final String SATURATION = "saturation";// 饱和度
	public static final String CHROMA = "chroma";// 色度
	public static final String ACUTACE = "acutance";// 锐度
	/**
	 * Key for the status of the query stored in the same map.
	 */
	public static final String RESULT = "result";

	/**
	 * Description：获取视频参数。<br>
	 * 
	 * @param channel
	 *            通道号
	 * @return	Map{@link IVideoParamsBiz#getParams(int)}
	 */
	public Map<String, Integer> getParams(int channel);

	/**
	 * Description：设置视频参数。<br>
	 * 
	 *@param channel
	 *            通道号
	 * @param luminance
	 *            设置的亮度值 默认129
	 * @param contrast
	 *            设置的对比度值 默认64
	 * @param saturation
	 *            设置饱和度值 默认64
	 * @param chroma
	 *            设置色度值 默认64
	 * @param acutance
	 *            设置锐度值 默认230
	 * @return 0:设置成功 -1:设置失败
	 */
	public int setParams(int channel, int luminance, int contrast,
			int saturation, int chroma, int acutance);

}
