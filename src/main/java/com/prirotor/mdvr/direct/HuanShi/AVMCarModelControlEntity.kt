/*
 * Holds the parameters of a "setBlindControl" command in one mutable object. Each fluent method
 * overwrites type, dir and value and returns the same instance, so a call can be chained straight
 * into serialization. Reusing one instance keeps whatever fields the last call left.
 */
package com.prirotor.mdvr.direct.HuanShi

class AVMCarModelControlEntity {
    val func : String = "setBlindControl"
    var type : Int = OperationType.Scale.value
    var dir  : Int = Direction.Front.value
    /**
     * By default the object describes a front scale step in the Plus direction.
     */
    var value : Int = Value.Plus.value

    fun scale(direction: Direction,value: Value) : AVMCarModelControlEntity{
        this.type = OperationType.Scale.value
        this.dir = direction.value
        this.value = value.value
        return this
    }

    fun move(direction: Direction) : AVMCarModelControlEntity{
        this.type = OperationType.MovePosition.value
        this.dir = direction.value
        // Move and rotate always send a value of 1, and the direction alone carries the intent.
        this.value = 1
        return this
    }

    fun rotate(directionRotate: DirectionRotate) : AVMCarModelControlEntity{
        this.type = OperationType.Rotation.value
        this.dir = directionRotate.value
        this.value = 1
        return this
    }

    fun save() : AVMCarModelControlEntity{
        // Save and cancel leave dir as the last call set it and differ only in value, which is 1
        // for save and 0 for cancel.
        this.type = OperationType.SaveOrCancel.value
        this.value = 1
        return this
    }

    fun cancel(): AVMCarModelControlEntity{
        this.type = OperationType.SaveOrCancel.value
        this.value = 0
        return this
    }
}
