/*
 * Builds JSON command requests for the device's map, path, task, layer, positioning and mode
 * operations, and sends each through the inherited custom-command channel. Every public method
 * fills a parameter map with the superclass's mDeviceHandle plus its own fields. It wraps that map
 * in an outer map holding the fixed module name "DEVAD" and an operation name, serializes the
 * result with the shared Gson instance and returns whatever sendCustomN9M returns. Single-argument
 * sends go through the override at the end of the class, which fixes a 60 second timeout, while
 * assembleCustomN9M, ctrlMap and operateRawMapData pass their own timeout to the two-argument
 * send. The class is a lazily created singleton with a private constructor.
 */
package com.symetia.netdevice;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.symetia.common.STResponseData;
import com.symetia.netdevice.entity.LayerInfo;
import com.symetia.netdevice.entity.Position;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 驾驶AI
 */
public class STlsad extends STNetDevice{
    /**
     * Holds the single instance, which is created on the first getInstance call and never cleared
     * in this class.
     */
    private static STlsad instance;

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two objects;
     * every later call returns the same instance, and with it the same inherited device handle.
     */
    public static synchronized STlsad getInstance() {
        if (null == instance) {
            instance = new STlsad();
        }
        return instance;
    }

    /**
     * One Gson shared by every request builder: HashMap values become JSON objects, List values
     * become JSON arrays, and boxed int and double values become JSON numbers.
     */
    private final Gson gson = new Gson();

    /**
     * Private so that instances can only come from getInstance.
     */
    private STlsad(){}

    //新的私有协议组包发送自定义命令行为方便逻辑编写通过以下函数完成
    public STResponseData assembleCustomN9M(HashMap<String,Object> parameter, String operation) {
        // Uses 10 as the wait, in the same unit as the 60 used by the one-argument send override
        // below.
        return assembleCustomN9M(parameter, operation, 10);
    }

    //新的私有协议组包发送自定义命令行为方便逻辑编写通过以下函数完成
    public STResponseData assembleCustomN9M(HashMap<String,Object> parameter, String operation, int timeo) {
        // Writes the handle into the caller's own map, so the map passed in is changed and any
        // HDEV entry it already held is overwritten; a null map throws NullPointerException here
        // before anything is sent.
        parameter.put("HDEV", mDeviceHandle);

        // Outer envelope shared by every request in this class: PARAMETER holds the operation's
        // fields, MODULE is always "DEVAD" and OPERATION names the command.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", operation);

        // Calls the two-argument send directly, so the timeout given here is used instead of the
        // 60 applied by the one-argument override.
        return sendCustomN9M(gson.toJson(map),timeo);
    }

    /**
     * 创建地图,使用该接口需要开启驾驶AI业务
     * @param mapName 地图名称
     * */
    public STResponseData buildMap(String mapName) {
        HashMap<String,Object> map = new HashMap<>();
        HashMap<String,Object> parameter = new HashMap<>();

        // The handle comes from the superclass and is read at call time, so the request carries
        // whatever handle the device object holds at that moment.
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPNAME", mapName);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPPINGBUILD");

        // The one-argument send resolves to this class's override, so this request, like every
        // other single-argument call below, waits with the fixed 60 timeout.
        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 地图操作
     * @param mapId 地图ID，地图名称是不可以重复的，在获取地图列表中能得到地图列表
     * @param operate 操作命令：0:创建|1:开始|2:暂停|3:继续|4:确认|5:取消|6:删除|7:重置
     * @param timeo 等待时间，-1表示不等待
     */
    public STResponseData ctrlMap(String mapId, int operate, int timeo) {
        HashMap<String,Object> map = new HashMap<>();
        HashMap<String,Object> parameter = new HashMap<>();

        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        // The operate code is passed through with no range check; the values listed in the Javadoc
        // are only documentation.
        parameter.put("OPERATE", operate);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPPINGCTRL");

        // Passes the caller's timeout to the two-argument send unchanged, so a value of -1 reaches
        // the device layer as it stands and is never replaced by 60.
        return sendCustomN9M(gson.toJson(map),timeo);
    }

    /**
     * 修改地图名称
     * @param mapId 地图ID，地图名称是不可以重复的，在获取地图列表中能得到地图列表
     * @param newName 新地图名称
     * */
    public STResponseData mapRename(String mapId, String newName) {
        HashMap<String,Object> map = new HashMap<>();
        HashMap<String,Object> parameter = new HashMap<>();

        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        // The new name travels under MAPRENAME beside MAPID; this method does not check whether
        // the name is unique.
        parameter.put("MAPRENAME", newName);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPPINGRENAME");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 获取建图索引列表
     * */
    public STResponseData getMapList() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPLISTQUERY");

        // Only the handle is sent, so the reply is the full list for this device.
        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 地图数据同步
     * @param mapId 地图ID
     * @param dir 同步方向
     * */
    public STResponseData syncMapData(String mapId, int dir) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        // The direction is sent as OPERADIR with no check on its range; syncMapData and
        // operateRawMapData use the same two keys but different operation names.
        parameter.put("OPERADIR", dir);
        parameter.put("MAPID", mapId);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPINGDATALOADING");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 查询当前激活的地图, 前端根据地图ID到本地查询对应的地图名称.
     * */
    public STResponseData getActMap() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "GETACTMAP");

        // The reply carries only the map ID, so a caller needing the name has to look it up
        // locally.
        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 设置激活地图
     * @param mapId 激活地图ID
     * */
    public STResponseData setActMap(String mapId) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "SETACTMAP");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 创建新的路径
     * @param mapId 地图ID
     * @param pathName 路线名称, 路线名称是不可以重复的
     * @param pathType 路线类型 2:数据路线（编辑用） 3: 巡航路线
     * @param navigationPathId 路线类型3时用于定位起始点的导航路径的id，为空时不发送
     * */
    public STResponseData buildMapPath(String mapId, String pathName, int pathType, String navigationPathId) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        parameter.put("PATHNAME", pathName);
        parameter.put("PATHTYPE", pathType);
        // TextUtils.isEmpty is true for both null and "", so in either case the NVIGATIONID key is
        // left out of the request rather than sent with an empty value.
        if(!TextUtils.isEmpty(navigationPathId))
            parameter.put("NVIGATIONID", navigationPathId);

        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPPATHBUILD");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 操作建图路径
     * @param mapId 地图ID
     * @param pathId 路线ID
     * @param operate 操作命令：11:开始记录路线 12:暂停路线记录 13继续记录路线 14取消记录路线 15完成路线记录 23回放路径 24 停止回放路径
     * */
    public STResponseData ctrlMapPath(String mapId, String pathId, int operate) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        parameter.put("PATHID", pathId);
        // Path control sends the operate code unchecked, just as ctrlMap does, but it goes through
        // the fixed 60 timeout instead of taking a caller value.
        parameter.put("OPERATE", operate);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPPATHCTRL");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 修改路径名称
     * @param mapId 地图ID
     * @param pathId 路线ID，在查询地图路线列表中能得到地图路线ID
     * @param newName 新路线名称
     * */
    public STResponseData mapPathRename(String mapId, String pathId, String newName) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        parameter.put("PATHID", pathId);
        // The rename value uses the key PATHRENAME, parallel to MAPRENAME and TASKRENAME in the
        // other rename methods.
        parameter.put("PATHRENAME", newName);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPPATHRENAME");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 查询建图路径
     * @param mapId 地图ID
     * */
    public STResponseData getPathList(String mapId) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPPATHLISTQUERY");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 创建Task（任务），Task包含多条路线，名称不可重复
     * @param mapId 地图ID
     * @param taskName 任务名
     * */
    public STResponseData addMapTask(String mapId, String taskName) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        // Only the map ID and name are sent; the returned task ID is what addTaskPath and the
        // other task methods need later.
        parameter.put("TASKNAME", taskName);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPTASKADD");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 将路径添加到Task中
     * @param mapId 地图ID
     * @param taskId Task（任务）的id
     * @param pathId 路线序列
     * */
    public STResponseData addTaskPath(String mapId, String taskId, List<String> pathId) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        parameter.put("TASKID", taskId);
        // The whole list is stored under PATHID and Gson writes it as a JSON array of strings, for
        // example two IDs "p1" and "p2" become ["p1","p2"]; an empty list is sent as [].
        parameter.put("PATHID", pathId);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPTASKADDPATH");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 将路径从Task中移除
     * @param mapId 地图ID
     * @param taskId Task（任务）的id
     * @param pathId 路线序列
     * */
    public STResponseData removeTaskPath(String mapId, String taskId, List<String> pathId) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        parameter.put("TASKID", taskId);
        // Same key and array shape as addTaskPath; only the operation name differs, so the device
        // tells adding and removing apart by OPERATION alone.
        parameter.put("PATHID", pathId);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPTASKMOVEPATH");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 删除任务
     * @param mapId 地图ID
     * @param taskId Task（任务）的id
     * */
    public STResponseData deleteMapTask(String mapId, String taskId) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        parameter.put("TASKID", taskId);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPTASKDELETE");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 修改任务名称
     * @param mapId 地图ID
     * @param taskId Task（任务）的id
     * @param curName 新的任务名
     * */
    public STResponseData mapTaskRename(String mapId, String taskId, String curName) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        parameter.put("TASKID", taskId);
        parameter.put("TASKRENAME", curName);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPTASKRENAME");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 查询地图任务列表
     * @param mapId 地图ID
     * */
    public STResponseData getTaskList(String mapId) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPTASKQUERY");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 控制任务
     * @param cmd 任务状态，0：开始执行任务，1：继续执行任务， 2：停止执行任务
     * */
    public STResponseData ctrlTask(int cmd) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        // No map or task ID is sent, so the command applies to the device's current task; cmd goes
        // through unchecked.
        parameter.put("CMD", cmd);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "TASKCTRL");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 查询任务信息
     */
    public STResponseData queryTaskInfo() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "QUERYTASKINFO");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 请求当前历史路径
     *
     */
    public STResponseData queryTaskHistoryPath() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV",mDeviceHandle);
        map.put("PARAMETER",parameter);
        map.put("MODULE","DEVAD");
        // Parameterless query like queryTaskInfo, distinguished only by its operation name.
        map.put("OPERATION","REQTRAJ");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 查看暂离任务
     * */
    public STResponseData getPausedTask() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV",mDeviceHandle);
        map.put("PARAMETER",parameter);
        map.put("MODULE","DEVAD");
        map.put("OPERATION","GETPAUSEDTASK");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 删除暂离任务
     * */
    public STResponseData delPausedTask() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV",mDeviceHandle);
        map.put("PARAMETER",parameter);
        map.put("MODULE","DEVAD");
        map.put("OPERATION","DELPAUSEDTASK");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 创建图层
     * @param mapId 地图ID
     * */
    public STResponseData addMapLayer(String mapId, LayerInfo layerInfo) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        // Nested layer description sent under LAYERINFO; only the keys that fit the layer and area
        // type are added, so adding a new type means adding its branch both here and in
        // updateMapLayer.
        HashMap<String, Object> LAYERINFO = new HashMap<>();
        LAYERINFO.put("LAYERTYPE", layerInfo.layerType);//图层类型
        // Only layer type 4, the traffic-rule type, carries RULE; for every other type the rule
        // field is ignored.
        if(LAYERTYPE_TRAFFIC_RULES == layerInfo.layerType) {
            LAYERINFO.put("RULE", layerInfo.rule);
        }
        // Station data is added only for type 0; a layer of any other type never sends a station
        // name or station type.
        if(layerInfo.layerType == LAYERTYPE_STATION) {
            LAYERINFO.put("STATIONNAME", layerInfo.stationName); //站点名称
            LAYERINFO.put("STATIONTYPE", layerInfo.stationType);//1:装货 , 2:卸货
        }
        // AREATYPE is always sent, but RADIUS is added only when the area type is 0, the circle
        // value; other area shapes are described only by their points.
        LAYERINFO.put("AREATYPE", layerInfo.areaType);
        if(layerInfo.areaType == AREATYPE_CIRCLE) {
            LAYERINFO.put("RADIUS", layerInfo.radius);
        }
        // Each Position becomes one object with X and Y keys, in list order, so positions
        // (100,200) and (300,400) give two point objects in that order. A null positionList throws
        // NullPointerException in the for-each loop, and an empty one sends an empty POINT array.
        List<HashMap<String, Object>> listObj = new ArrayList<>();
        for (Position position:layerInfo.positionList ) {
            HashMap<String, Object> positionInfo = new HashMap<>();
            positionInfo.put("X", position.positionX);
            positionInfo.put("Y", position.positionY);
            listObj.add(positionInfo);
        }
        LAYERINFO.put("POINT", listObj);

        // The handle and map ID sit beside LAYERINFO at the PARAMETER level, not inside the layer
        // description.
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        parameter.put("LAYERINFO", LAYERINFO);

        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPLAYERADD");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 删除图层
     * @param mapId 地图ID
     * @param layerId 图层ID
     * */
    public STResponseData deleteMapLayer(String mapId, String layerId) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        parameter.put("LAYERID", layerId);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPLAYERDELETE");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 修改图层
     * @param mapId 地图ID
     * @see #addMapLayer 参数构建样例
     * */
    public STResponseData updateMapLayer(String mapId, LayerInfo layerInfo) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        HashMap<String, Object> LAYERINFO = new HashMap<>();
        LAYERINFO.put("LAYERTYPE", layerInfo.layerType);//图层类型
        // Unlike addMapLayer, the layer ID goes inside LAYERINFO to name the layer being changed;
        // apart from this key and the operation name, the layout is the same as in addMapLayer.
        LAYERINFO.put("LAYERID", layerInfo.layerId);
        if(LAYERTYPE_TRAFFIC_RULES == layerInfo.layerType) {
            LAYERINFO.put("RULE", layerInfo.rule);
        }
        if(layerInfo.layerType == LAYERTYPE_STATION) {
            LAYERINFO.put("STATIONNAME", layerInfo.stationName); //站点名称
            LAYERINFO.put("STATIONTYPE", layerInfo.stationType);//1:装货 , 2:卸货
        }
        LAYERINFO.put("AREATYPE", layerInfo.areaType);
        if(layerInfo.areaType == AREATYPE_CIRCLE) {
            LAYERINFO.put("RADIUS", layerInfo.radius);
        }
        List<HashMap<String, Object>> listObj = new ArrayList<>();
        // Point handling is identical to addMapLayer, including the exception on a null
        // positionList and the empty array on an empty one.
        for (Position position:layerInfo.positionList ) {
            HashMap<String, Object> positionInfo = new HashMap<>();
            positionInfo.put("X", position.positionX);
            positionInfo.put("Y", position.positionY);
            listObj.add(positionInfo);
        }
        LAYERINFO.put("POINT", listObj);

        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        parameter.put("LAYERINFO", LAYERINFO);

        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        // The change is sent as a full description built the same way as a new layer, so fields
        // left out of layerInfo are not carried over from the existing layer by this method.
        map.put("OPERATION", "MAPLAYERREVIEW");//修改图层

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 查询地图图层
     * @param mapId 地图ID
     * @param layerType -1:查询所有图层 1:禁行区，2:道路，3；虚拟绑轨，4：交通法规
     * */
    public STResponseData getLayerList(String mapId, int layerType) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();

        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        // The layer type is sent as TYPE without checks; the Javadoc gives -1 for all layers.
        parameter.put("TYPE", layerType);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPLAYERQUERY");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 辅助定位 给定一个X, Y坐标点（单位mm），完成车辆定位(设备执行)
     * @param mapId 地图ID
     * @param x 轴坐标点X
     * @param y 轴坐标点Y
     * @param theta 朝向，高精度坐标只需要坐标系X,Y，默认可取0
     *
     * */
    public STResponseData assistedPosition(String mapId, int x, int y, double theta) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("MAPID", mapId);
        // x and y are ints, so the JSON carries whole numbers for them, while theta is a double
        // and is written as a decimal, for example 0.0 when the default 0 is passed.
        parameter.put("X", x);
        parameter.put("Y", y);
        parameter.put("THETA", theta);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "SPECLOC");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 驾驶AI状态操作
     * @param targetState 状态操作命令：1：退出RTLS模式，2：进入RTLS模式，3：进入RTLS建图模式
     *
     * */
    public STResponseData switchAdState(int targetState) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        // The caller's state value is sent under the key TARGETMODE, and no check is made against
        // the three documented codes.
        parameter.put("TARGETMODE", targetState);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "ADSTATESWITCH");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 请求设备位置信息
     * */
    public STResponseData requestLocation() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "REQLOC");

        return sendCustomN9M(gson.toJson(map));
    }

    /**
     * 地图数据处理，即将地图原始数据mapRDAK反补为前端显示的地图数据mapRDMK
     * @param mapId 地图ID
     * @param dir 操作命令：0补齐 1解析
     * @param timeo 等待时间，-1不等待
     */
    public STResponseData operateRawMapData(String mapId, int dir, int timeo) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        // Same OPERADIR and MAPID keys as syncMapData, but with the raw-data operation name and a
        // caller-chosen timeout.
        parameter.put("OPERADIR", dir);
        parameter.put("MAPID", mapId);
        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "MAPRAWDATAOPERATE");

        // Like ctrlMap, this skips the 60 override and waits with the timeout given by the caller.
        return sendCustomN9M(gson.toJson(map),timeo);
    }

    /**
     * 客户端建图时，客户端主动上报用户客户端信息，便于设备那端识别后进行些处理
     * @param clientPlatformType 平台类型：1：windows ，2：linux，3：android，4:ios, 5:web
     *
     * */
    public STResponseData updateClientInfo(int clientPlatformType) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("HDEV", mDeviceHandle);
        parameter.put("PLATTYPE", clientPlatformType);
        // STATUS is fixed at 1 on every call; this method offers no way to send any other status.
        parameter.put("STATUS", 1);

        map.put("PARAMETER", parameter);
        map.put("MODULE", "DEVAD");
        map.put("OPERATION", "UPDATECLIENTINFO");

        return sendCustomN9M(gson.toJson(map));
    }

    // 统一按60秒超时发送
    @Override
    public STResponseData sendCustomN9M(String content) {
        // Encodes to UTF-8 bytes and decodes straight back, which for well-formed text gives a
        // string equal to content, so the JSON passes on unchanged; a null content throws here.
        String utf8Content = new String(content.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
        // Every single-argument send in this class lands here and uses a timeout of 60 whatever
        // the command; any other wait needs a direct two-argument call, as assembleCustomN9M,
        // ctrlMap and operateRawMapData make.
        return super.sendCustomN9M(utf8Content,60);
    }

    /**
     * These constants are declared after the methods but are static, so the layer builders above
     * can read them; station type and circle area type share the value 0, but they are compared
     * against different fields, layerType and areaType.
     */
    private static final int LAYERTYPE_STATION = 0;//站点
    private static final int LAYERTYPE_TRAFFIC_RULES = 4;//交通法规

    private static final int AREATYPE_CIRCLE = 0;//圆形区域
}
