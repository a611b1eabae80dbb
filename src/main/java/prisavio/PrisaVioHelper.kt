package prisavio

import android.animation.ValueAnimator
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri

import androidx.appcompat.widget.d_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.q1_2
import androidx.work.impl.WorkDatabase

import animation.AnimationCallback
import animation.AnimationUpdate
import animation.UpdateListenerAdapter

import bitmap.BitmapRecycler
import bitmap.ByteArrayPool
import bitmap.LinkedEntry
import bitmap.PoolableKey

import cache.DigestFactory
import cache.DigestHolder

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Query
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

import converter.BodyConverter
import dbutil.BindingUtils
import decode.BufferedStream
import decode.DecodeCallbacks
import http.BodyReader
import http.HttpBody
import app.image2.ImageUtils
import keys.CacheKeyType
import keys.HeaderReader
import app.result.ResultLiveData
import app.model.Member
import app.model.PelraRioBill
import app.model.MemberService
import pools.ObjectPools
import recycle.ObjectPool
import registry.RegistryEntry

import repository.CollectingCallback
import app.gym.callbacks.CompleteListener
import app.gym.callbacks.ErrorForwarder
import app.gym.callbacks.KindAdapter
import app.gym.callbacks.ListSnapshotLambda
import app.gym.callbacks.MemberPhotoListener
import app.gym.callbacks.PlanQueryHandler
import app.gym.callbacks.SetValueLambda
import app.gym.callbacks.SnapshotHandler
import app.gym.callbacks.SuccessListener
import app.util.ErrorReporter
import workoutplan.GymAppManager

import room.EntityInserter
import room.RoomDb
import room.RoomStatement

import token.WorkToken
import util.ExceptionCapturingStream
import util.HexChars
import util.MemoryCache
import work.TaskRunner

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Arrays

/**
 * One holder class whose kind decides what primary and secondary hold. Each method casts them to
 * the types its matching constructor stored, so calling it on an instance built for another kind
 * throws ClassCastException.
 */
class PrisaVioHelper : DecodeCallbacks, BodyConverter<Any?, Any?> {
    @JvmField
    var kind: Int = 0

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor() : this(12, null)

    /**
     * Kind 6 pairs a circular list head with a key-to-entry map for the LRU methods. Kind 7 pairs
     * a 1000-entry cache with a pool of 10 digest holders. The default branch stores a plain lock
     * object and an insertion-ordered map, which the WorkId token methods use.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            6 -> {
                // Sentinel head of the circular entry list.
                primary = LinkedEntry(null)
                secondary = HashMap<Any?, Any?>()
            }
            7 -> {
                primary = MemoryCache<CacheKeyType, String>(1000L)
                secondary = ObjectPools.synchronizedPool(10, DigestFactory(this, 1))
            }
            9 -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            10 -> primary = ValueAnimator.ofFloat(0.0f, 1.0f)
            13 -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
            }
            else -> {
                primary = Any()
                secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    constructor(start: Int, end: Int) {
        kind = 1
        primary = intArrayOf(start, end)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    constructor(start: Int, center: Int, end: Int) {
        kind = 1
        primary = intArrayOf(start, center, end)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Sets only kind, leaving primary and secondary null.
     */
    constructor(kind: Int, ignored: Any?) {
        this.kind = kind
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(context: Context, taskRunner: TaskRunner?) {
        kind = 11
        primary = context
        secondary = taskRunner
    }

    constructor(database: WorkDatabase) {
        kind = 0
        primary = database
        secondary = PreferenceAdapter(this, database, 1)
    }

    /**
     * The count comes from values, so positions must hold at least as many elements or this throws
     * IndexOutOfBoundsException.
     */
    constructor(values: ArrayList<Int>, positions: ArrayList<Float>) {
        kind = 1
        val count = values.size
        primary = IntArray(count)
        secondary = FloatArray(count)
        for (i in 0 until count) {
            (primary as IntArray)[i] = values[i]
            (secondary as FloatArray)[i] = positions[i]
        }
    }

    constructor(isFadeOut: Boolean) {
        kind = 10
        primary = if (isFadeOut) {
            ValueAnimator.ofFloat(1.0f, 0.0f)
        } else {
            ValueAnimator.ofFloat(0.0f, 1.0f)
        }
    }

    /**
     * Both lists grow together so an index in one matches the same index in the other; this needs
     * the two-ArrayList layout of kind 13.
     */
    fun addPair(x: String?, k: Int?) {
        (primary as ArrayList<String?>).add(x)
        (secondary as ArrayList<Int?>).add(k)
    }

    /**
     * An index at or past the array end is ignored. Example: index 2, count 3 moves old slot 2 to
     * slot 5, sets slots 2..4 to -1 and moves an item at 4 to 7. The last insertedCount slots drop
     * off the end.
     */
    fun insertGap(index: Int, insertedCount: Int) {
        val array = primary as IntArray?
        if (array != null && index < array.size) {
            val newCount = index + insertedCount
            ensureCapacity(newCount)
            val grown = primary as IntArray
            System.arraycopy(grown, index, grown, newCount, grown.size - index - insertedCount)
            Arrays.fill(primary as IntArray, index, newCount, -1)
            val items = secondary as MutableList<q1_2>?
            if (items != null) {
                for (i in items.size - 1 downTo 0) {
                    val item = (secondary as MutableList<q1_2>)[i]
                    val position = item.c
                    if (position >= index) {
                        item.c = position + insertedCount
                    }
                }
            }
        }
    }

    /**
     * Items inside the removed range are deleted and later ones move down. Example: index 2, count
     * 3 drops items at 2..4, moves an item at 6 to 3 and sets the last 3 slots to -1.
     */
    fun removeGap(index: Int, removedCount: Int) {
        val array = primary as IntArray?
        if (array != null && index < array.size) {
            val endIndex = index + removedCount
            ensureCapacity(endIndex)
            val grown = primary as IntArray
            System.arraycopy(grown, endIndex, grown, index, grown.size - index - removedCount)
            val cleared = primary as IntArray
            Arrays.fill(cleared, cleared.size - removedCount, cleared.size, -1)
            val items = secondary as MutableList<q1_2>?
            if (items != null) {
                // Walking backwards keeps the not yet visited indices valid after removeAt.
                for (i in items.size - 1 downTo 0) {
                    val item = (secondary as MutableList<q1_2>)[i]
                    val position = item.c
                    if (position >= index) {
                        if (position < endIndex) {
                            (secondary as MutableList<q1_2>).removeAt(i)
                        } else {
                            item.c = position - removedCount
                        }
                    }
                }
            }
        }
    }

    /**
     * An existing entry keeps its place in the order, and the passed key is released because the
     * stored key stays in use. A new entry goes in as the least recent, since pollLeastRecent
     * walks prev from the head.
     */
    fun addToLru(key: PoolableKey, value: Any?) {
        val entries = secondary as MutableMap<PoolableKey, LinkedEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            // Unlink, then insert just before the head.
            val prev = entry.prev
            prev.next = entry.next
            entry.next.prev = prev
            val head = primary as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            entries[key] = entry
        } else {
            key.release()
        }
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values!!.add(value)
    }

    /**
     * Matches are collected first and removed afterwards, because removing while iterating the map
     * would throw ConcurrentModificationException. Locks primary, the same lock the other token
     * methods take.
     */
    fun removeByWorkSpecId(workSpecId: String): List<WorkToken> {
        synchronized(primary!!) {
            val tokens = secondary as MutableMap<WorkId, WorkToken>
            val toDelete = LinkedHashMap<WorkId, WorkToken>()
            for ((key, value) in tokens) {
                if (key.workSpecId == workSpecId) {
                    toDelete[key] = value
                }
            }
            for (key in toDelete.keys) {
                (secondary as MutableMap<WorkId, WorkToken>).remove(key)
            }
            return toDelete.values.toList()
        }
    }

    /**
     * Walks from the least recent entry towards the head. Entries that yield no value are
     * unlinked, dropped from the map and their key released. Returns null after a full circle.
     */
    fun pollLeastRecent(): Any? {
        var current = primary as LinkedEntry
        while (true) {
            current = current.prev
            if (current == primary as LinkedEntry) return null

            val values = current.values
            val size = values?.size ?: 0
            val result: Any? = if (size > 0) {
                // The value added last comes out first.
                current.values!!.removeAt(size - 1)
            } else {
                null
            }
            if (result != null) return result

            // Remove this entry if we can't find any more values
            val prev = current.prev
            prev.next = current.next
            current.next.prev = prev

            val key = current.key
            (secondary as MutableMap<Any?, LinkedEntry>).remove(key)
            (key as PoolableKey).release()
        }
    }

    /**
     * With a path, uploads the image first and lets the completion listener save the member;
     * member must then be non-null. Without a path the member is saved directly. The result is
     * filled later through an observer bound to primary, which must be a Context that is also a
     * LifecycleOwner.
     */
    fun uploadFile(path: Uri?, member: Member?): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        if (path != null) {
            val repository = GymAppManager.getSharedClient()!!
            val uploadResult = MutableLiveData<Boolean>()
            val task = ImageUtils.uploadImage(path, ImageUtils.generateFileName(2, member!!.memberId))
            // Without an upload task the upload counts as failed.
            if (task?.addOnCompleteListener(MemberPhotoListener(uploadResult, member, repository)) == null) {
                uploadResult.setValue(false)
            }
            val owner = primary as Context as LifecycleOwner
            val forwarder = SetValueLambda(result, 3)
            uploadResult.observe(owner, KindAdapter(forwarder, 1))
            return result
        }
        val repository = GymAppManager.getSharedClient()!!
        val saveResult = MutableLiveData<Boolean>()
        repository.saveMember(member, saveResult)
        val owner = primary as Context as LifecycleOwner
        val forwarder = SetValueLambda(result, 4)
        saveResult.observe(owner, KindAdapter(forwarder, 1))
        return result
    }

    /**
     * Takes the stream's own lock so the limit matches the buffer size seen at that moment.
     */
    override fun lockMarkLimit() {
        val stream = primary as BufferedStream
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    /**
     * Each byte becomes two hex digits, high nibble first. Example: byte -85 becomes 171, so
     * DIGITS[10] then DIGITS[11]. The holder goes back to the pool even if hashing throws.
     */
    fun computeHexDigest(key: CacheKeyType): String {
        val pool = secondary as ObjectPool<DigestHolder>
        val acquired = pool.acquire()
        Checks.notNull(acquired)
        val holder = acquired as DigestHolder
        try {
            key.update(holder.digest)
            val bytes = holder.digest.digest()
            // The hex buffer is shared, so it is filled under its lock.
            val chars = HexChars.BUFFER
            return synchronized(chars) {
                for (i in bytes.indices) {
                    val value = bytes[i].toInt() and 0xff
                    val offset = i * 2
                    chars[offset] = HexChars.DIGITS[value ushr 4]
                    chars[offset + 1] = HexChars.DIGITS[value and 0xf]
                }
                // The String copies the whole shared buffer, so the buffer length must be exactly
                // twice the digest length.
                String(chars)
            }
        } finally {
            pool.release(holder)
        }
    }

    /**
     * The reader is cached on the body, so later reads reuse the same decoder. A missing media
     * type or charset means UTF-8.
     */
    @Throws(IOException::class)
    override fun convert(value: Any?): Any? {
        val body = value as HttpBody
        val gson = primary as Gson
        var reader = body.cachedReader
        if (reader == null) {
            val source = body.source()
            val mediaType = body.mediaType()
            var charset: Charset = StandardCharsets.UTF_8
            if (mediaType != null) {
                try {
                    val charsetName = mediaType.charsetName
                    if (charsetName != null) {
                        charset = Charset.forName(charsetName)
                    }
                } catch (e: IllegalArgumentException) {
                    // Unsupported charset names fall back to UTF-8.
                }
            }
            reader = BodyReader(source, charset)
            body.cachedReader = reader
        }
        val jsonReader: JsonReader = gson.newJsonReader(reader)
        try {
            val result = (secondary as TypeAdapter<*>).read(jsonReader)
            // Data left after the first JSON value fails the whole conversion.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            // The body is closed on success and on failure.
            body.close()
        }
    }

    /**
     * A first call creates max(position, 10) + 1 slots: position 3 gives 11, position 40 gives 41.
     * Later growth doubles the length until position fits: 11 slots and position 30 go to 22, then
     * 44.
     */
    fun ensureCapacity(position: Int) {
        val current = primary as IntArray?
        if (current == null) {
            val created = IntArray(Math.max(position, 10) + 1)
            primary = created
            Arrays.fill(created, -1)
        } else if (position >= current.size) {
            var length = current.size
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            primary = grown
            System.arraycopy(current, 0, grown, 0, current.size)
            // New slots are marked as unset.
            Arrays.fill(grown, current.size, grown.size, -1)
        }
    }

    /**
     * An unknown key gets a new empty entry, so it is registered even though the result is null. A
     * found entry releases the passed key. The entry then moves to the most recent end.
     */
    fun popFromLru(key: PoolableKey): Any? {
        val entries = secondary as MutableMap<PoolableKey, LinkedEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            entries[key] = entry
        } else {
            key.release()
        }

        // Remove the entry from the list.
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev

        // And add it as the most recent entry.
        val head = primary as LinkedEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry

        val values = entry.values
        val size = values?.size ?: 0
        return if (size > 0) {
            entry.values!!.removeAt(size - 1)
        } else {
            null
        }
    }

    /**
     * When the stream captured an exception, the decoded bitmap goes back to the pool before
     * rethrowing, so it is not lost.
     */
    @Throws(IOException::class)
    override fun deliverBitmap(bitmap: Bitmap?, pool: BitmapRecycler) {
        val exception = (secondary as ExceptionCapturingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    /**
     * Buckets are searched in the order getOrCreateList recorded them. Each resource class appears
     * once, at its first match.
     */
    @Synchronized
    fun findAssignable(type: Class<*>, resultType: Class<*>): ArrayList<Class<*>> {
        val entries = ArrayList<Class<*>>()
        for (name in (primary as List<String?>)) {
            val list = (secondary as Map<String?, List<RegistryEntry<*, *>>>)[name] ?: continue
            for (entry in list) {
                if (entry.dataClass.isAssignableFrom(type) && resultType.isAssignableFrom(entry.resourceClass) &&
                    !entries.contains(entry.resourceClass)
                ) {
                    entries.add(entry.resourceClass)
                }
            }
        }
        return entries
    }

    /**
     * Kind 6 lists entries from most to least recent with their value counts, for example
     * "GroupedLinkedMap( {a:2}, {b:0} )". The trailing ", " is trimmed.
     */
    override fun toString(): String {
        when (kind) {
            6 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = primary as LinkedEntry
                var current = head.next
                var hasEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    builder.append(current.values?.size ?: 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * endTransaction runs in finally. If insert throws, setTransactionSuccessful is never reached
     * and the insert is rolled back.
     */
    fun runInTransaction(preference: Preference) {
        (primary as RoomDb).assertNotSuspendingTransaction()
        (primary as RoomDb).beginTransaction()
        try {
            (secondary as EntityInserter<Preference>).insert(preference)
            (primary as RoomDb).setTransactionSuccessful()
        } finally {
            (primary as RoomDb).endTransaction()
        }
    }

    /**
     * Removes the item at exactly index. It then takes the first item at or after index in list
     * order, removes it, and clears slots from index through its position. Example: index 4, next
     * item at 7 sets slots 4..7 to -1 and returns 8. With no such item it clears to the end and
     * returns the array size. Returns -1 when there is no array or the index is out of range.
     */
    fun removeFromIndex(index: Int): Int {
        val array = primary as IntArray? ?: return -1
        if (index >= array.size) return -1
        var nextPosition = -1
        val items = secondary as MutableList<q1_2>?
        if (items != null) {
            var exactItem: q1_2? = null
            for (i in items.size - 1 downTo 0) {
                val item = items[i]
                if (item.c == index) {
                    exactItem = item
                    break
                }
            }
            if (exactItem != null) {
                items.remove(exactItem)
            }
            var found = -1
            for (i in 0 until items.size) {
                if (items[i].c >= index) {
                    found = i
                    break
                }
            }
            if (found != -1) {
                val item = items[found]
                items.removeAt(found)
                nextPosition = item.c
            }
        }
        if (nextPosition == -1) {
            val cleared = primary as IntArray
            Arrays.fill(cleared, index, cleared.size, -1)
            return (primary as IntArray).size
        }
        val endIndex = Math.min(nextPosition + 1, (primary as IntArray).size)
        Arrays.fill(primary as IntArray, index, endIndex, -1)
        return endIndex
    }

    fun addUpdateListener(listener: AnimationUpdate) {
        (primary as ValueAnimator).addUpdateListener(UpdateListenerAdapter(listener))
    }

    fun removeToken(id: WorkId): WorkToken? {
        synchronized(primary!!) {
            return (secondary as MutableMap<WorkId, WorkToken>).remove(id)
        }
    }

    fun getOrCreateEntry(id: WorkId): WorkToken {
        synchronized(primary!!) {
            return (secondary as MutableMap<WorkId, WorkToken>).getOrPut(id) {
                WorkToken(id)
            }
        }
    }

    /**
     * Adds a listener only when a callback is set. Every call adds another one to the same
     * animator.
     */
    fun createAnimator(): ValueAnimator {
        if (secondary as AnimationCallback? != null) {
            (primary as ValueAnimator).addListener(d_2(this, 2))
        }
        return primary as ValueAnimator
    }

    /**
     * Keeps the array length and marks every slot unset.
     */
    fun clearAll() {
        val array = primary as IntArray?
        if (array != null) {
            Arrays.fill(array, -1)
        }
        secondary = null
    }

    fun containsToken(id: WorkId): Boolean {
        synchronized(primary!!) {
            return (secondary as MutableMap<WorkId, WorkToken>).containsKey(id)
        }
    }

    /**
     * Returns null when no row matches or the stored value is null. The cursor is closed and the
     * statement released even if reading throws.
     */
    fun getLongPreference(key: String?): Long? {
        val statement = RoomStatement.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        statement.bindString(1, key)
        (primary as RoomDb).assertNotSuspendingTransaction()
        val cursor: Cursor = BindingUtils.query(primary as RoomDb, statement)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Records each bucket once, in first-use order. The returned list is the stored one, so
     * changes to it show in findAssignable.
     */
    @Synchronized
    fun getOrCreateList(bucket: String?): MutableList<RegistryEntry<*, *>> {
        if (!(primary as MutableList<String?>).contains(bucket)) {
            (primary as MutableList<String?>).add(bucket)
        }
        var list = (secondary as MutableMap<String?, MutableList<RegistryEntry<*, *>>>)[bucket]
        if (list == null) {
            list = ArrayList()
            (secondary as MutableMap<String?, MutableList<RegistryEntry<*, *>>>)[bucket] = list
        }
        return list
    }

    /**
     * The stream is reset even when reading throws, so the next reader starts from the same mark.
     */
    @Throws(IOException::class)
    fun readHeader(reader: HeaderReader): Int {
        try {
            return reader.read(primary as InputStream, secondary as ByteArrayPool)
        } finally {
            (primary as InputStream).reset()
        }
    }

    /**
     * The digest is computed outside the cache lock, so two threads may compute the same key. Both
     * then store equal strings.
     */
    fun getCachedDigest(key: CacheKeyType): String {
        val cache = primary as MemoryCache<CacheKeyType, String>
        var result: String? = synchronized(cache) {
            cache.get(key)
        }
        if (result == null) {
            result = computeHexDigest(key)
        }
        synchronized(cache) {
            cache.put(key, result)
            return result
        }
    }

    companion object {
        /**
         * The result is filled when the delete finishes. A missing repository throws
         * NullPointerException.
         */
        @JvmStatic
        fun deletePelraRio(member: Member?, pelraRioPlan: PelraRioBill): MutableLiveData<Boolean> {
            val repository = GymAppManager.getSharedClient()!!
            val result = MutableLiveData<Boolean>()
            repository.firestoreDb.collection("member-packages").document(pelraRioPlan.pelraRioId).delete()
                .addOnCompleteListener(MemberPhotoListener(repository, member, result))
            return result
        }

        @JvmStatic
        fun deleteMemberService(member: Member?, memberServicePlan: MemberService): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                val memberServiceId = memberServicePlan.memberServiceId
                result = ResultLiveData<Any?>()
                repository.firestoreDb.collection("member-services").document(memberServiceId).delete()
                    .addOnCompleteListener(CompleteListener(result, 0))
            } else {
                result = null
            }
            return result!!
        }

        @JvmStatic
        fun deleteMessageTemplate(id: String): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                result = ResultLiveData<Any?>()
                val reference: DocumentReference = repository.firestore.collection("gymowners")
                    .document(repository.velbeVanId).collection("messageTemplates")
                    .document(id)
                val task = reference.delete()
                val callback = PlanQueryHandler(result, 13)
                ErrorReporter.trackTask(result, 5, task.addOnSuccessListener(SuccessListener(callback, 3)))
            } else {
                result = null
            }
            return result!!
        }

        @JvmStatic
        fun getDietPlans(): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                val list = ArrayList<Any?>()
                result = ResultLiveData<Any?>()
                val task = repository.firestore.collection("gymowners").document(repository.velbeVanId)
                    .collection("DietPlan").get()
                val callback = ListSnapshotLambda(list, result, 0)
                ErrorReporter.trackTask(result, 29, task.addOnSuccessListener(SuccessListener(callback, 0)))
            } else {
                result = null
            }
            return result!!
        }

        /**
         * Failures reach the result through a failure listener instead of TaskHelper.
         */
        @JvmStatic
        fun getWorkoutExercises(id: String): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()!!
            val list = ArrayList<Any?>()
            val result = ResultLiveData<Any?>()
            val task = repository.firestore.collection("gymowners").document(repository.velbeVanId)
                .collection("workout").document(id)
                .collection("exercise").get()
            val callback = ListSnapshotLambda(list, result, 1)
            task.addOnSuccessListener(SuccessListener(callback, 2)).addOnFailureListener(ErrorForwarder(result, 0))
            return result
        }

        @JvmStatic
        fun getDietMeals(id: String): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                val list = ArrayList<Any?>()
                result = ResultLiveData<Any?>()
                val task = repository.firestore.collection("gymowners").document(repository.velbeVanId)
                    .collection("DietPlan").document(id)
                    .collection("meals").get()
                val callback = ListSnapshotLambda(list, result, 2)
                ErrorReporter.trackTask(result, 16, task.addOnSuccessListener(SuccessListener(callback, 14)))
            } else {
                result = null
            }
            return result!!
        }

        @JvmStatic
        fun getZenvoLin(memberId: String): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                result = ResultLiveData<Any?>()
                val task = repository.firestoreDb.collection("member-packages")
                    .whereEqualTo("memberId", memberId).get()
                val callback = PlanQueryHandler(result, 18)
                ErrorReporter.trackTask(result, 27, task.addOnSuccessListener(SuccessListener(callback, 27)))
            } else {
                result = null
            }
            return result!!
        }

        @JvmStatic
        fun getMemberServices(memberId: String): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                result = ResultLiveData<Any?>()
                val task = repository.firestore.collection("member-services")
                    .whereEqualTo("memberId", memberId).get()
                val callback = PlanQueryHandler(result, 21)
                ErrorReporter.trackTask(result, 12, task.addOnSuccessListener(SuccessListener(callback, 10)))
            } else {
                result = null
            }
            return result!!
        }

        /**
         * Only this gym owner's members, newest createdAt first.
         */
        @JvmStatic
        fun getMembers(): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                result = ResultLiveData<Any?>()
                val task = repository.firestore.collection("members").whereEqualTo("gymownerid", repository.velbeVanId)
                    .orderBy("createdAt", Query.Direction.DESCENDING).get()
                val callback = SnapshotHandler(repository, result, 4)
                ErrorReporter.trackTask(result, 28, task.addOnSuccessListener(SuccessListener(callback, 29)))
            } else {
                result = null
            }
            return result!!
        }

        @JvmStatic
        fun getServices(): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()!!
            val result = ResultLiveData<Any?>()
            val task = repository.firestore.collection("services").whereEqualTo("gymownerid", repository.velbeVanId).get()
            val callback = SnapshotHandler(repository, result, 2)
            ErrorReporter.trackTask(result, 8, task.addOnSuccessListener(SuccessListener(callback, 6)))
            return result
        }

        @JvmStatic
        fun getMessageTemplates(): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                val list = ArrayList<Any?>()
                result = ResultLiveData<Any?>()
                val task = repository.firestore.collection("gymowners").document(repository.velbeVanId)
                    .collection("messageTemplates").get()
                val callback = CollectingCallback(7, list, result)
                ErrorReporter.trackTask(result, 6, task.addOnSuccessListener(SuccessListener(callback, 4)))
            } else {
                result = null
            }
            return result!!
        }

        /**
         * Unlike the other getters, returns null when there is no repository.
         */
        @JvmStatic
        fun getWorkouts(): ResultLiveData<Any?>? {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                val list = ArrayList<Any?>()
                result = ResultLiveData<Any?>()
                val task = repository.firestore.collection("gymowners").document(repository.velbeVanId)
                    .collection("workout").get()
                val callback = ListSnapshotLambda(list, result, 3)
                ErrorReporter.trackTask(result, 15, task.addOnSuccessListener(SuccessListener(callback, 13)))
            } else {
                result = null
            }
            return result
        }

        @JvmStatic
        fun getAppDatabase(): ResultLiveData<*> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<*>?
            if (repository != null) {
                result = repository.getAppDatabase()
            } else {
                result = null
            }
            return result!!
        }
    }
}
