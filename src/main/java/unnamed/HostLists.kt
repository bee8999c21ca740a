/*
 * Keeps three host lists in MMKV as newline-joined strings and mirrors each one in a mutable list.
 * HostListKey turns a stored string into hosts and back, and each list has separate read and write
 * objects that share one key. HostLists loads all three lists when it is constructed. addHost
 * re-reads storage, appends, writes back, and then refills the given mirror, so the mirror ends
 * equal to what was stored.
 */
package unnamed

import com.tencent.mmkv.MMKV

/** One of the three host lists, stored in MMKV under [key] (one host a line). */
open class HostListKey(@JvmField val key: String) {
    /**
     * A missing key reads as an empty string, which gives an empty list. Blank lines are dropped,
     * so "a\n\nb" gives [a, b].
     */
    fun read(store: MMKV): List<String> = store.getString(key, "").orEmpty().lines().filter { it.isNotBlank() }

    fun write(store: MMKV, hosts: List<String>) {
        // An empty list is stored as an empty string, which reads back as an empty list.
        store.putString(key, hosts.joinToString("\n"))
    }
}

object FirstListRead : HostListKey("HOST_LIST_1")
object FirstListWrite : HostListKey("HOST_LIST_1")
object SecondListRead : HostListKey("HOST_LIST_2")
object SecondListWrite : HostListKey("HOST_LIST_2")
object ThirdListRead : HostListKey("HOST_LIST_3")
object ThirdListWrite : HostListKey("HOST_LIST_3")

/** The user's three host lists, kept in [store] and mirrored in memory. */
class HostLists(private val store: MMKV) {
    @JvmField val firstList: MutableList<String> = ArrayList(FirstListRead.read(store))
    @JvmField val secondList: MutableList<String> = ArrayList(SecondListRead.read(store))
    @JvmField val thirdList: MutableList<String> = ArrayList(ThirdListRead.read(store))

    /** Adds [host] (trimmed) to the stored list and to [list]; a blank or known host is not added twice. */
    fun addHost(host: String, list: MutableList<String>, read: HostListKey, write: HostListKey) {
        val hosts = read.read(store).toMutableList()
        val name = host.trim()
        // The host is trimmed before the check, so " a " matches a stored "a" and is not added.
        if (name.isNotEmpty() && name !in hosts) hosts.add(name)
        // The list is written even when nothing was added, which also removes any blank lines from
        // storage.
        write.write(store, hosts)
        list.clear()
        list.addAll(hosts)
    }
}

/** Adds a host to the first list (TaskRunnable kind 15). */
class FirstListHandler(@JvmField val holder: Lazy<*>)

/** Adds a host to the second list (TaskRunnable kind 13). */
class SecondListHandler(@JvmField val holder: Lazy<*>)

/** Adds a host to the third list (TaskRunnable kind 16). */
class ThirdListHandler(@JvmField val holder: Lazy<*>)

/** Hands a submitted host to the screen model (TaskRunnable kind 14). */
class HostSubmitHandler(@JvmField val holder: Lazy<*>)
