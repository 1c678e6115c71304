package com.prirotor.mdvr.direct.c6d_entity;

import java.io.Serializable;

/**
 * One item of the C6D module self-test list: its name and whether it is to be tested; stored in
 * the preferences as a serialised list.
 */
public class TestItemInfo implements Serializable {

    /**
     * The version is fixed so that lists already serialised in the preferences still read back
     * after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String testName;
    private boolean test;

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }
}
