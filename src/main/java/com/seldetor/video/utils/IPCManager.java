package com.seldetor.video.utils;

import com.seldetor.video.entity.IPCEntity;
import com.symetia.ibase.entity.RedEVIPCEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entities are keyed by original channel, while lookups can also match by current channel.
 */
public class IPCManager {
	private final static String TAG = "IPCManager";
	private static ConcurrentHashMap<Integer, IPCEntity> manager = new ConcurrentHashMap<Integer, IPCEntity>();

	private final static boolean DEBUG = true;
	
	public static List<RedEVIPCEntity> staticRemoteDeviceInfoList = new ArrayList<RedEVIPCEntity>();  

	/**
	 * add IPC instance, keyed by its original channel
	 */
	public static void addIPC(IPCEntity entity){
		// A second entity with the same original channel replaces the first one.
		manager.put(entity.getOriginalChannel(), entity);
	}
	
	
	/**
	 * remove the IPC IPCEntity instance
	 * @param entity;
	 */
	public static void remove(IPCEntity entity){
		manager.remove(entity.getOriginalChannel());
	}
	
	/**
	 * query the IPCEntity instance by current channel, falling back to the original channel key;
	 * @param channel channel to look up
	 * @return  IPCEntity
	 */
	public static IPCEntity queryIPCByChannel(int channel){
		// The current channel is searched first, so an entity moved onto this channel wins over
		// the one whose original key equals it. The scan is linear in the number of entities.
		for (Map.Entry<Integer, IPCEntity> entry : manager.entrySet()) {
			if (entry.getValue().getCurrentChannel() == channel) {
				return entry.getValue();
			}
		}
		// Returns null if nothing matches.
		return manager.get(channel);
	}
	
	public static Collection<IPCEntity> queryAll(){
		// This is a live view of the map, so later adds and removes are visible through it.
		return manager.values();
	}
	
	public static int size(){
		return manager.size();
	}
	
	public static void removeAll(){
		manager.clear();
	}
	
}
