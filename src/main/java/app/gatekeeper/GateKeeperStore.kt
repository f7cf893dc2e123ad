/*
 * Holds GateKeeper lists per app id in concurrent in-memory maps. Setting a list replaces the
 * app's whole entry. Getting returns a fresh list, or null for an app that was never set.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

internal class GateKeeperStore {
    // Maps appId to a map of GateKeeper name to GateKeeper.
    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        gateKeepersByApp[appId]?.let {
            val result = ArrayList<GateKeeper>(it.size)
            for (entry in it) result.add(entry.value)
            return result
        }
        return null
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeeperMap = ConcurrentHashMap<String, GateKeeper>()
        for (gateKeeper in gateKeeperList) {
            gateKeeperMap[gateKeeper.name] = gateKeeper
        }
        // The map is filled first and then put in as a whole, so readers get the old set or the
        // complete new one. Among duplicate names, the last one wins.
        gateKeepersByApp[appId] = gateKeeperMap
    }
}
