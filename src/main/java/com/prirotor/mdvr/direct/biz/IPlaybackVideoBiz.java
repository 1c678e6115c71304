package com.prirotor.mdvr.direct.biz;

import com.ixnovia.avstream.AudioTrackInterface;
import com.ixnovia.net.MultiplaybackInterface;
import com.garritix.timeline.ExportDataType;
import com.garritix.video.view.biz.IBaseBiz;

import java.util.Map;

/**
 * Playback, backup and calendar queries for recorded video. Implementations track play and pause
 * state themselves, so control calls made before play() are ignored or return -1.
 */
public interface IPlaybackVideoBiz extends IBaseBiz {

	/**
	 * Description：回看播放<br>
	 * 
	 * @param multiplaybackInterface
	 *            回看视频数据回调接口
	 * @param audioTrackInterface
	 *            回看音频数据回调接口
	 * @param channel
	 *            通道号
	 * @param streamType
	 *            码流类型： MAIN_STREAM 主码流 ，SECONDARY_STREAM 子码流
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 * @param sampleRateInHz
	 *            播放采样率 sampleRateInHz_8 8000 ,sampleRateInHz_44 44100
	 * @param storage
	 *            存储类型
	 */
	public void play(MultiplaybackInterface multiplaybackInterface,
			AudioTrackInterface audioTrackInterface, int channel,
			int streamType, String startTime, String endTime,
			int sampleRateInHz, int storage);
	
	/**
	 * Description：回看播放<br>
	 * 
	 * @param multiplaybackInterface
	 *            回看视频数据回调接口
	 * @param audioTrackInterface
	 *            回看音频数据回调接口
	 * @param channel
	 *            通道号
	 * @param streamType
	 *            码流类型： MAIN_STREAM 主码流 ，SECONDARY_STREAM 子码流
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 * @param sampleRateInHz
	 *            播放采样率 sampleRateInHz_8 8000 ,sampleRateInHz_44 44100
	 */
	public void play(MultiplaybackInterface multiplaybackInterface,
			AudioTrackInterface audioTrackInterface, int channel,
			int streamType, String startTime, String endTime, int sampleRateInHz);

	/**
	 * Description:停止实时播放。
	 */
	public void stop();

	/**
	 * Description:快退。
	 */
	public void fastReverse();

	/**
	 * Description:快放。
	 */
	public void fastForward();

	/**
	 * Description:慢放。
	 */
	public void slowPlay();

	/**
	 * Description：单帧。
	 */
	public void framePlay();

	/**
	 * 拖动播放。<br>
	 * 
	 * @see com.ixnovia.net.DvrNet#MultiPlay(int,int,String,int)
	 * 
	 * @param time
	 *            "2015-6-5 09:00:03"
	 * @return 0:seek 成功 其他:seek 失败（未在播放时返回-1）
	 */
	public int seek(String time);

	/**
	 * 暂停播放。<br>
	 * 
	 * @param isPause
	 *            true:暂停 false：取消暂停
	 */
	public void pause(boolean isPause);

	/**
	 * Description:打开声音。
	 */
	public void openVoice();

	/**
	 * 写入音频数据。
	 * 
	 * @param audio
	 *            需要写入的音频数据
	 * @param size
	 *            写入的音频数据size
	 */
	public void writeVoiceData(byte[] audio, int size);

	/**
	 * Description:关闭声音。
	 */
	public void closeVoice();

	/**
	 * Description：下载录像文件。
	 * 
	 * @param channelBit
	 *            下载的通道比特 如下载 2，4 则传入“2，4”
	 * @param streamType
	 *            码流 MAIN_STREAM 主码流 ，SECONDARY_STREAM 子码流
	 * @param startTime
	 *            开始时间 2015-6-5 00:00:00
	 * @param endTime
	 *            结束时间 2015-6-5 23:00:00
	 * @param taskId
	 *            任务Id 范围[0 - 3]，此为返回值
	 * @param dataType
	 *            文件类型
	 * @param storageType
	 * STORAGE_SD回看录像主控 STORAGE_CP4 回看CP4
	 * @return 0:设置成功 小于0:设置失败
	 */
	public int backup(int channelBit, int streamType, String startTime,
			String endTime, int[] taskId, ExportDataType dataType, int storageType);
	
	/**
	 * Description：下载录像文件。
	 * 
	 * @param channelBit
	 *            下载的通道比特 如下载 2，4 则传入“2，4”
	 * @param streamType
	 *            码流 MAIN_STREAM 主码流 ，SECONDARY_STREAM 子码流
	 * @param startTime
	 *            开始时间 2015-6-5 00:00:00
	 * @param endTime
	 *            结束时间 2015-6-5 23:00:00
	 * @param taskId
	 *            任务Id 范围[0 - 3]，此为返回值
	 * @param dataType
	 *            文件类型
	 * @return 0:设置成功 小于0:设置失败
	 */
	public int backup(int channelBit, int streamType, String startTime,
			String endTime, int[] taskId, ExportDataType dataType);


	/**
	 * 取消下载录像文件
	 * 
	 * @param taskId
	 *            任务ID
	 * @return 0:请求成功 小于0:请求失败
	 */
	public int cancelBackup(int taskId);

	/**
	 * Description：解锁。
	 * 
	 * @param channelBit
	 *            通道比特 如需解锁 2，4 则传入“2，4”
	 * @param streamType
	 *            码流 MAIN_STREAM 主码流 ，SECONDARY_STREAM 子码流
	 * @param startTime
	 *            开始时间 2015-6-5 00:00:00
	 * @param endTime
	 *            结束时间 2015-6-5 23:00:00
	 * @return 0:设置成功 -1:设置失败
	 */
	public int unlock(int channelBit, int streamType, String startTime,
			String endTime);

	/**
	 * Description：是否正在播放声音。
	 * 
	 * @return true:是 false:否
	 */
	public boolean isPlayVoice();

	/**
	 * 获取当前的播放速度
	 * 
	 * @return 1:正常 2/4/8/16:快放 -2/-4/-8/-16:慢放
	 */
	public int getPlaySpeed();

	/**
	 * Description：是否正在暂停视频。
	 * 
	 * @return true:是 false:否
	 */
	public boolean isPauseVideo();

	/**
	 * Description：导出一组该信息快照(GPS,车速，etc)对应时间点附近的录像文件。
	 * 
	 * @param taskId
	 *            任务 ID（范围[0-3],此为返回值）
	 * @param beginTime
	 *            快照信息的开始时间：如:2016-02-01 00:00:00
	 * @param endTime
	 *            快照信息的结束时间：如:2016-02-01 00:00:00
	 * @return 0:请求成功 -1:请求失败
	 */
	public int exportBlackBoxFile(int[] taskId, String beginTime, String endTime);

	/**
	 * Description：月份查找录像回放 视频文件索引。
	 * 
	 * @param year
	 *            年份 1900
	 * @param month
	 *            月份 1 - 12
	 * @param channel
	 *            通道号  channelBit 无效
	 * @param streamType
	 *            码流 MAIN_STREAM 主码流 ， SECONDARY_STREAM 子码流
	 * @param storage
	 *            STORAGE_SD 回看录像主机 STORAGE_CP4 CP4 
	 * @return Map<Integer,int[]> key:天 1-30/31 value:数据数组 int[]
	 *         可获取当天通道状态video 和图像抓拍image
	 */
	public Map<Integer, int[]> queryByMonth(int year, int month, int channel,
			int streamType,  int storage);
	
	/**
	 * Description：月份查找录像回放 视频文件索引。
	 * 
	 * @param year
	 *            年份 1900
	 * @param month
	 *            月份 1 - 12
	 * @param channel
	 *            通道号  channelBit 无效
	 * @param streamType
	 *            码流 MAIN_STREAM 主码流 ， SECONDARY_STREAM 子码流
	 * @return Map<Integer,int[]> key:天 1-30/31 value:数据数组 int[]
	 *         可获取当天通道状态video 和图像抓拍image
	 */
	public Map<Integer, int[]> queryByMonth(int year, int month, int channel,
			int streamType);
	
	/**
	 * 获取查询密码
	 * @return 密码
	 */
	public String getDevicePlayBackPwd();
}
