/*
 * Plain holder that pairs a TaskEntity with a P2resultEntity; the setters only store references,
 * with no checks.
 */
package com.prirotor.mdvr.direct.entity;

import com.symetia.ibase.entity.P2resultEntity;

public class TaskProgressEntity {
    /**
     * Package-private, so classes in this package can read or write both fields without the
     * accessors.
     */
    TaskEntity mEntity;
    P2resultEntity mP2resultEntity;

    public TaskEntity getEntity() {
        return mEntity;
    }

    public void setEntity(TaskEntity taskEntity) {
        mEntity = taskEntity;
    }

    public P2resultEntity getP2resultEntity() {
        return mP2resultEntity;
    }

    public void setP2resultEntity(P2resultEntity p2resultEntity) {
        mP2resultEntity = p2resultEntity;
    }
}
