/*
 * Holds one video channel's recording settings as plain ints. Quality starts at 1 and every other
 * field starts at 0, and the class also maps a resolution code to its display name.
 */
package com.symetia.ibase.entity;

/**
 * 获取通道信息
 */
public class ChannelInfo {
	private int curChannel;
	private int recordLen;
	private int bitRate;
	private int fps;
	/**
	 * Quality starts at 1 rather than 0, so a new object reports quality 1 until it is set.
	 */
	private int quality =1;
	private int resolution;
	private int md;
	private int type;
	private int prot;
	
	public int getCurChannel() {
		return curChannel;
	}
	
	
	public void setCurChannel(int curChannel) {
		this.curChannel = curChannel;
	}
	
	
	public int getRecordLen() {
		return recordLen;
	}
	
	
	public void setRecordLen(int recordLen) {
		this.recordLen = recordLen;
	}



	public int getBitRate() {
		return bitRate;
	}

	public void setBitRate(int bitRate) {
		this.bitRate = bitRate;
	}

	public int getFps() {
		return fps;
	}

	public void setFps(int fps) {
		this.fps = fps;
	}

	public int getQuality() {
		return quality;
	}


	public void setQuality(int quality) {
		this.quality = quality;
	}

	public int getResolution() {
		return resolution;
	}



	/**
	 * Any int is stored unchecked, and getResolutionString later labels values outside 0 to 18 as
	 * "1080P".
	 */
	public void setResolution(int resolution) {
		this.resolution = resolution;
	}



	public int getMd() {
		return md;
	}



	public void setMd(int md) {
		this.md = md;
	}



	public int getType() {
		return type;
	}



	public void setType(int type) {
		this.type = type;
	}



	public int getProt() {
		return prot;
	}



	public void setProt(int prot) {
		this.prot = prot;
	}



	/**
	 * A switch gives each code from 0 to 18 its own name, and any other code, negative or above
	 * 18, falls to the default. The method reads its argument, not the resolution field, so
	 * callers pass getResolution() to label this channel. For example, 6 gives "720P", 18 gives
	 * "4M" and 19 gives "1080P".
	 */
	public String getResolutionString(int resolution) {
	    String res = "";
	    switch (resolution)
	    {
	    case 0:
	        {
	            res = "CIF";
	            break;
	        }
	    case 1:
	        {
	            res = "HD1";
	            break;
	        }
	    case 2:
	        {
	            res = "D1";
	            break;
	        }
	    case 3:
	        {
	            res = "QCIF";
	            break;
	        }
	    case 4:
	        {
	            res = "QVGA";
	            break;
	        }
	    case 5:
	        {
	            res = "VGA";
	            break;
	        }
	    case 6:
	        {
	            res = "720P";
	            break;
	        }
	    case 7:
	        {
	            res = "1080P";
	            break;
	        }
	    case 8:
	        {
	            res = "3MP";
	            break;
	        }
	    case 9:
	        {
	            res = "5MP";
	            break;
	        }
	    case 10:
	        {
	            res = "WQCIF";
	            break;
	        }
	    case 11:
	        {
	            res = "WCIF";
	            break;
	        }
	    case 12:
	        {
	            res = "WHD1";
	            break;
	        }
	    case 13:
	        {
	            res = "WD1";
	            break;
	        }
	    case 14:
        {
            res = "960P";
            break;
        }
	    case 15:
        {
            res = "Q1080P";
            break;
        }
	    case 16:
        {
            res = "SVGA";
            break;
        }
	    case 17:
        {
            res = "XGA";
            break;
        }
	    case 18:
        {
            res = "4M";
            break;
        }
	    // Unknown codes share the label of code 7, so the returned string alone cannot tell 1080P
	    // from an unrecognized code.
	    default:
	        {
	            res = "1080P";
	            break;
	        }
	    }
	    return res;
	}

}
