// Stand-in for Cloud Firestore (not served, no server): an in-memory document store shared by getInstance(), with
// set (and merge), update, get, snapshot listeners that fire on registration and on every change, and the
// FieldValues the app writes. Values are kept as Firestore returns them: whole numbers as Long, lists as
// ArrayList, maps and objects (read through their getters) as HashMap.
@file:Suppress("UNCHECKED_CAST")

package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.Timestamp
import java.lang.reflect.Modifier

class FirebaseFirestore private constructor() {
    private val documents = HashMap<String, HashMap<String, Any?>>()
    private val listeners = HashMap<String, MutableList<EventListener<in DocumentSnapshot>>>()

    /**
     * Paths are not checked here; Firestore throws IllegalArgumentException when a collection path
     * has an even number of segments or a document path an odd number.
     */
    fun collection(collectionPath: String) = CollectionReference(this, collectionPath.trim('/'))
    fun document(documentPath: String) = DocumentReference(this, documentPath.trim('/'))

    internal fun snapshot(path: String) = synchronized(this) { DocumentSnapshot(documents[path]?.let { copy(it) as Map<String, Any?> }) }

    internal fun write(path: String, change: (HashMap<String, Any?>?) -> HashMap<String, Any?>?): Task<Void> {
        synchronized(this) {
            val next = change(documents[path]?.let { copy(it) as HashMap<String, Any?> })
                ?: return Tasks.forException(FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND))
            documents[path] = next
            listeners[path]?.toList()?.forEach { deliver(path, it) }
        }
        return Tasks.forResult(null)
    }

    internal fun listen(path: String, listener: EventListener<in DocumentSnapshot>): ListenerRegistration {
        synchronized(this) { listeners.getOrPut(path) { ArrayList() }.add(listener) }
        deliver(path, listener)
        return ListenerRegistration { synchronized(this) { listeners[path]?.remove(listener) } }
    }

    // Like Firestore, listeners hear about changes on the main thread, after the write returned.
    private fun deliver(path: String, listener: EventListener<in DocumentSnapshot>) {
        val snapshot = snapshot(path)
        Handler(Looper.getMainLooper()).post {
            if (synchronized(this) { listeners[path]?.contains(listener) == true }) listener.onEvent(snapshot, null)
        }
    }

    companion object {
        private val shared by lazy { FirebaseFirestore() }
        @JvmStatic fun getInstance(): FirebaseFirestore = shared

        // Turns a written value into its stored form; FieldValues are resolved against the old value.
        internal fun encode(value: Any?, old: Any?): Any? = when (value) {
            // A server timestamp becomes the device's current time at once here; Firestore's local
            // snapshots show null for it by default until the server has set it.
            null, is Boolean, is String, is Timestamp, is Long, is Double -> value
            is Int, is Short, is Byte -> (value as Number).toLong()
            is Float -> value.toDouble()
            is FieldValue.ServerTimestamp -> Timestamp.now()
            is FieldValue.ArrayUnion -> ArrayList((old as? List<*>) ?: emptyList<Any?>()).also { list ->
                value.elements.map { encode(it, null) }.forEach { if (it !in list) list.add(it) }
            }
            is Map<*, *> -> HashMap<String, Any?>().also { map ->
                value.forEach { (k, v) -> map[k.toString()] = encode(v, (old as? Map<*, *>)?.get(k.toString())) }
            }
            is Collection<*> -> value.mapTo(ArrayList()) { encode(it, null) }
            else -> encode(beanToMap(value), old)
        }

        private fun beanToMap(bean: Any): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            for (m in bean.javaClass.methods) {
                if (Modifier.isStatic(m.modifiers) || m.parameterTypes.isNotEmpty() || m.declaringClass == Any::class.java) continue
                val prefix = listOf("get", "is").firstOrNull { m.name.length > it.length && m.name.startsWith(it) && m.name[it.length].isUpperCase() } ?: continue
                if (prefix == "is" && m.returnType != Boolean::class.javaPrimitiveType) continue
                map[m.name.substring(prefix.length).replaceFirstChar { it.lowercase() }] = m.invoke(bean)
            }
            return map
        }

        private fun copy(value: Any?): Any? = when (value) {
            is Map<*, *> -> value.entries.associateTo(HashMap<String, Any?>()) { (k, v) -> k.toString() to copy(v) }
            is List<*> -> value.mapTo(ArrayList()) { copy(it) }
            else -> value
        }
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    fun document(documentPath: String) = DocumentReference(firestore, "$path/${documentPath.trim('/')}")
}

/**
 * update stores each key as written; Firestore reads a dotted key in update as a path into nested
 * maps.
 */
class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(firestore.snapshot(path))

    fun set(data: Any): Task<Void> = firestore.write(path) { FirebaseFirestore.encode(data, null) as HashMap<String, Any?> }

    fun set(data: Any, options: SetOptions): Task<Void> = firestore.write(path) { old ->
        val fields = FirebaseFirestore.encode(data, old) as HashMap<String, Any?>
        if (options.isMerge) merge(old ?: HashMap(), fields) else fields
    }

    // Fails with NOT_FOUND when the document does not exist, as Firestore does.
    fun update(data: Map<String, Any?>): Task<Void> = firestore.write(path) { old ->
        old?.apply { data.forEach { (k, v) -> this[k] = FirebaseFirestore.encode(v, this[k]) } }
    }

    fun addSnapshotListener(listener: EventListener<in DocumentSnapshot>) = firestore.listen(path, listener)

    // Metadata never changes in memory, so both modes deliver the same events.
    fun addSnapshotListener(metadataChanges: MetadataChanges, listener: EventListener<in DocumentSnapshot>) =
        firestore.listen(path, listener)

    private fun merge(into: HashMap<String, Any?>, fields: Map<String, Any?>): HashMap<String, Any?> {
        fields.forEach { (k, v) ->
            val old = into[k]
            into[k] = if (old is HashMap<*, *> && v is Map<*, *>) merge(old as HashMap<String, Any?>, v as Map<String, Any?>) else v
        }
        return into
    }
}

class DocumentSnapshot internal constructor(val data: Map<String, Any?>?) {
    fun exists() = data != null
    /**
     * A dotted field is looked up as one literal key here; Firestore reads it as a path into
     * nested maps.
     */
    fun get(field: String): Any? = data?.get(field)
    fun getString(field: String) = get(field) as String?
    fun getLong(field: String) = (get(field) as Number?)?.toLong()
}

open class FieldValue private constructor() {
    internal object ServerTimestamp : FieldValue()
    internal class ArrayUnion(val elements: List<Any?>) : FieldValue()

    companion object {
        @JvmStatic fun serverTimestamp(): FieldValue = ServerTimestamp
        @JvmStatic fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnion(elements.toList())
    }
}

class SetOptions private constructor(internal val isMerge: Boolean) {
    companion object {
        @JvmStatic fun merge() = SetOptions(true)
    }
}

enum class MetadataChanges { EXCLUDE }

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code { NOT_FOUND }
}
