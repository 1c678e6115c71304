/*
 * Keeps a process-wide registry of IPCEntity objects keyed by their original channel, held in a
 * static ConcurrentHashMap so any class can add, look up or clear entries without an instance.
 */
package com.garritix.video.view;

import com.garritix.video.view.entity.IPCEntity;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public class IPCManager {
    private static final boolean DEBUG = true;

    private final static String TAG = "IPCManager";

    /**
     * Adding an entity whose channel is already present replaces the old one; queryAll returns a
     * live view of the map's values.
     */
    private static ConcurrentHashMap<Integer, IPCEntity> manager = new ConcurrentHashMap<>();

    public static void addIPC(IPCEntity ipc) {
        manager.put(ipc.getOriginalChannel(), ipc);
    }

    public static void remove(IPCEntity ipc) {
        manager.remove(ipc.getOriginalChannel());
    }

    public static IPCEntity queryIPCByChannel(int channel) {
        return manager.get(channel);
    }

    public static Collection<IPCEntity> queryAll() {
        return manager.values();
    }

    public static int size() {
        return manager.size();
    }

    public static void removeAll() {
        manager.clear();
    }
}
