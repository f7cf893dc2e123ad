/*
 * A named boolean switch, stored per app by GateKeeperStore.
 */
package app.gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
