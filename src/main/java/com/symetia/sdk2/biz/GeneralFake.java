package com.symetia.sdk2.biz;

/**
 * "fake" 渠道下使用的 GeneralImpl（BuildConfigHelper.FLAVOR 为 "fake" 时由 GeneralImpl.getInstance 返回）
 */
public class GeneralFake extends GeneralImpl
{
    /**
     * Null until the first getInstance call and never cleared afterwards.
     */
    private static GeneralFake mGeneralFake;

    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private GeneralFake(int type)
    {
        super(type);
    }

    public static GeneralFake getInstance()
    {
        // With no type given, LOGIN_TYPE_MDVR is used.
        return getInstance(LOGIN_TYPE_MDVR);
    }

    /**
     * Like GeneralImpl.getInstance(int), the first type given fixes the login type of the one
     * instance.
     */
    public static GeneralFake getInstance(int type)
    {
        if (mGeneralFake == null)
            mGeneralFake = new GeneralFake(type);
        return mGeneralFake;
    }
}
