/*
 * Holds three integer settings, OPM, IAT and VSA, for an IPC mode, and can be copied and
 * serialized.
 */
package com.prirotor.mdvr.direct.maintenance;

import java.io.Serializable;

/**
 * IPC模式相关信息实体类
 */
public class IPCModeBean implements Cloneable, Serializable
{
    private int OPM;
    private int IAT;
    private int VSA;

    public int getIAT()
    {
        return IAT;
    }

    public void setIAT(int IAT)
    {
        this.IAT = IAT;
    }

    public int getOPM()
    {
        return OPM;
    }

    public void setOPM(int OPM)
    {
        this.OPM = OPM;
    }

    public int getVSA()
    {
        return VSA;
    }

    public void setVSA(int VSA)
    {
        this.VSA = VSA;
    }

    /**
     * Builds a new instance and copies the three ints instead of calling super.clone, so the
     * declared CloneNotSupportedException is never thrown.
     */
    @Override
    public IPCModeBean clone() throws CloneNotSupportedException {
        IPCModeBean ipcModeBean = new IPCModeBean();
        ipcModeBean.setOPM(OPM);
        ipcModeBean.setIAT(IAT);
        ipcModeBean.setVSA(VSA);
        return ipcModeBean;
    }
}
