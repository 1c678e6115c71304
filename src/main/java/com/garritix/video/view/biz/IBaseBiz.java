/*
 * Shares two MyDvrNet instances, created once, with every implementing class.
 */
package com.garritix.video.view.biz;

import com.garritix.video.view.MyDvrNet;

public interface IBaseBiz {
	//接口中的常量默认就是 static final
	public MyDvrNet mDvrNet = MyDvrNet.newSingletonInstance();
	public MyDvrNet mP2DvrNet = MyDvrNet.newP2SingletonInstance();

}
