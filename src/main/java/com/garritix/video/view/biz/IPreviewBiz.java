/*
 * Declares the live-preview operations for one channel: playback state, stream switching, audio
 * output, image settings and snapshot capture, all built on the shared MyDvrNet instances from
 * IBaseBiz.
 */
package com.garritix.video.view.biz;

import com.ixnovia.avstream.AudioTrackInterface;
import com.ixnovia.avstream.RealPlayInterface;
import com.garritix.video.view.StreamType;

/**
 *  预览类业务接口
 */
public interface IPreviewBiz extends IBaseBiz {
	//状态设置类
	public void setCallInterface(RealPlayInterface myCallInterface, AudioTrackInterface audioTrackInterface);
	public void setPlay(boolean isPlay);
	public void setMute(boolean isMute);
	public void switchStream(StreamType type);
	
	//预览类
	public void playVideo();
	public void stopVideo();
	public void pause();
	//VOICE
	public void openVoice();
	public void closeVoice();
	public void writeVoiceData(byte[] audioData, int length);
	public void resetSampleRate(int sampleRateInHz);
	
	//图像调整类
	public void setLight(int light); 
	/**
	 * PreviewBizImpl implements these image getters as returning 0 and the matching setters as
	 * no-ops.
	 */
	public int getLight();
	   
	public void setColority(int colority);
	public int getColotiry();
	    
	public void setSaturation(int contrast);
	public int getSaturation();	  
	    
	public void setContrast(int contrast);
	public int getContrast();
	
	//拍照类
	public int getCaptureSnapshot(String fileFullPath);
	
	public int setAliveVolume();
}
