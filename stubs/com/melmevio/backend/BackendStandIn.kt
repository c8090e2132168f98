// Stand-in for the app's backend (its server functions, which no registry serves): an HTTP server
// on this machine answering the AppApi calls (POST /<call> with a JSON body carrying the user's id
// token) by doing their work on the Firestore and Auth stand-ins' data. A purchase refresh asks the
// store's stand-in whether it sold that plan under that token, and only then makes the user premium.
package com.melmevio.backend

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.melmevio.billing.StoreBillingStandIn
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.time.Instant
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

class BackendStandIn private constructor(private val server: HttpServer, val baseUrl: String) {
    private val db get() = FirebaseFirestore.getInstance()
    private val exports = ConcurrentHashMap<String, ByteArray>()

    fun stop() = server.stop(0)

    private class Failure(message: String) : Exception(message)

    private fun handle(exchange: HttpExchange) {
        val name = exchange.requestURI.path.trim('/')
        val (status, body) = try {
            if (exchange.requestMethod == "GET" && name.startsWith("exports/")) {
                val pdf = exports[name.removePrefix("exports/")] ?: throw Failure("No such export")
                exchange.responseHeaders.add("Content-Type", "application/pdf")
                exchange.sendResponseHeaders(200, pdf.size.toLong())
                exchange.responseBody.use { it.write(pdf) }
                return
            }
            val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
            val uid = FirebaseAuth.getInstance().verifyIdToken(request.string("token")) ?: throw Failure("Invalid id token")
            200 to success(call(name, uid, request))
        } catch (e: Failure) {
            200 to """{"success":"false","error":{"code":400,"message":${JsonPrimitive(e.message)}}}"""
        } catch (e: Exception) {
            500 to """{"success":"false","error":{"code":500,"message":${JsonPrimitive(e.toString())}}}"""
        }
        val bytes = body.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun success(fields: Map<String, Any?>): String =
        JsonObject(mapOf("success" to JsonPrimitive("true")) + fields.mapValues { (_, v) ->
            when (v) {
                is Boolean -> JsonPrimitive(v)
                is Number -> JsonPrimitive(v)
                else -> JsonPrimitive(v?.toString())
            }
        }).toString()

    private fun call(name: String, uid: String, request: JsonObject): Map<String, Any?> = when (name) {
        "addToDeviceGroup" -> deviceGroup(uid).set(mapOf("tokens" to FieldValue.arrayUnion(request.string("deviceToken"))), SetOptions.merge()).done()
        "removeFromDeviceGroup" -> deviceGroup(uid).let { group ->
            val tokens = group.get().result.get("tokens") as? List<*> ?: emptyList<Any>()
            group.set(mapOf("tokens" to tokens - request.string("deviceToken")), SetOptions.merge()).done()
        }
        // Nothing to verify without a store: premium stays as stored.
        "refreshPremium" -> emptyMap()
        "refreshPremiumPurchase" -> request["purchaseData"]!!.jsonObject.let { purchase ->
            val sku = purchase.string("subscriptionId")
            if (!StoreBillingStandIn.verify(purchase.string("purchaseToken"), sku)) throw Failure("The purchase could not be verified")
            // The plan is stored as the app reads it: premium_01.., premium_03.., premium_12..
            user(uid).update(mapOf("premium.isPremium" to true, "premium.subscriptionType" to sku.removePrefix("user_android_"))).done()
        }
        "resetPath" -> resetPath(uid)
        "copyQAs" -> copyQAs(uid, request["version"]!!.jsonPrimitive.long)
        // The stand-in's data needs no migration.
        "housekeeping" -> emptyMap()
        "addUser" -> addUser(uid, request.string("access_code"), request["user_type"]!!.jsonPrimitive.int, request.string("privacyGroupID"))
        "removeUser" -> removeUser(uid, request.string("userID"))
        "resetFriendCode" -> resetFriendCode(uid)
        "resetDynamicLink" -> user(uid).update("premium.friendLink", inviteLink(premium(uid)["friendCode"] as? String ?: throw Failure("No friend code"))).done()
        "resetShareCode" -> user(uid).update("premium.profileShareCode", newCode()).done()
        "removeShareCode" -> user(uid).update("premium.profileShareCode", FieldValue.delete()).done()
        "exportUserData" -> exportUserData(uid, request)
        else -> throw Failure("Unknown call $name")
    }

    private fun JsonObject.string(key: String): String = this[key]?.jsonPrimitive?.content ?: throw Failure("Missing $key")

    private fun com.google.android.gms.tasks.Task<*>.done(): Map<String, Any?> {
        exception?.let { throw it }
        return emptyMap()
    }

    private fun user(uid: String) = db.collection("users").document(uid)

    private fun deviceGroup(uid: String) = db.collection("deviceGroups").document(uid)

    @Suppress("UNCHECKED_CAST")
    private fun premium(uid: String): Map<String, Any?> =
        user(uid).get().result.get("premium") as? Map<String, Any?> ?: emptyMap()

    private fun entries(uid: String) = db.collection("entriesByUsers").document(uid).collection("entries")

    /** The journal starts over: the user's entries are deleted and the meal counts are 0. */
    private fun resetPath(uid: String): Map<String, Any?> {
        val batch = db.batch()
        entries(uid).get().result.documents.forEach { batch.delete(it.reference) }
        batch.update(user(uid), mapOf("meta.onPathMeals" to 0L, "meta.offPathMeals" to 0L))
        return batch.commit().done()
    }

    /** The default questions of this version become the user's own. */
    private fun copyQAs(uid: String, version: Long): Map<String, Any?> {
        val batch = db.batch()
        db.collection("defaultQAs").get().result.documents.forEach { qa ->
            batch.set(user(uid).collection("custom_QAs").document(qa.id), qa.data!!)
        }
        batch.update(user(uid), "meta.QAs_version", version)
        return batch.commit().done()
    }

    // Stored without the dash; the screens group it as XXXX-XXXX and drop the dash before a lookup.
    private fun newCode(): String = UUID.randomUUID().toString().replace("-", "").uppercase().take(8)

    private fun inviteLink(code: String) = "${baseUrl}invite?melmevio.inviteCode=$code"

    /** A new friend code (and its link) replaces the old one, which no longer finds the user. */
    private fun resetFriendCode(uid: String): Map<String, Any?> {
        val code = newCode()
        val meta = user(uid).get().result
        val batch = db.batch()
        (premium(uid)["friendCode"] as? String)?.let { batch.delete(db.collection("accessCodes").document(it)) }
        batch.set(db.collection("accessCodes").document(code), mapOf(
            "code" to code,
            "name" to meta.getString("meta.name"),
            "avatarURL" to meta.getString("meta.avatarURL"),
            "isUserIdIsFriend" to true,
            // 0 a user, 1 a coach, 2 an organisation: a friend code is a user's.
            "type" to 0L,
            "userID" to uid,
        ))
        batch.update(user(uid), mapOf("premium.friendCode" to code, "premium.friendLink" to inviteLink(code)))
        return batch.commit().done()
    }

    /**
     * Connects the user with the owner of the access code: their relation (with its conversation)
     * and each side's connection settings.
     */
    private fun addUser(uid: String, accessCode: String, userType: Int, privacyGroupId: String): Map<String, Any?> {
        val code = db.collection("accessCodes").document(accessCode).get().result
        val friendId = code.getString("userID") ?: throw Failure("No user has this code")
        if (friendId == uid) throw Failure("This is your own code")
        if (relations(uid).any { friendId in (it.get("userIDs") as List<*>) }) throw Failure("Already connected")
        val now = Instant.now().atOffset(ZoneOffset.UTC).toEpochSecond()
        val relation = db.collection("rels").document()
        val conversation = db.collection("conversations").document()
        val people = listOf(uid, friendId).associateWith { user(it).get().result }
        val batch = db.batch()
        batch.set(conversation, mapOf("userIDs" to listOf(uid, friendId), "creationDate" to now))
        batch.set(relation, mapOf(
            "userIDs" to listOf(uid, friendId),
            "conversationID" to conversation.id,
            // The name the relation is ordered by: the friend's, as the one who adds them sees it; each
            // side shows the other member's name.
            "name" to people.getValue(friendId).getString("meta.name"),
            "members" to people.mapValues { (_, doc) -> mapOf("name" to doc.getString("meta.name"), "avatarURL" to doc.getString("meta.avatarURL")) },
            "vars" to people.mapValues { mapOf("lastOpened" to now) },
            // The caller's own type, and the code owner's as the code gives it (a coach code's is 1).
            "userTypes" to mapOf(uid to userType.toLong(), friendId to ((code.get("type") as? Number)?.toLong() ?: 0L)),
            "userVisibilityTypes" to mapOf(uid to 7L, friendId to 7L),
            "privacyGroupByAssignedUser" to privacyGroupId,
            "creationDate" to now,
            // The friends list orders relations by these; a query leaves out relations without them.
            // No message yet: 0 puts the friend under "Start a new chat".
            "lastMessage" to 0L,
            "lowercaseName" to people.getValue(friendId).getString("meta.name").orEmpty().lowercase(),
        ))
        for ((me, other) in listOf(uid to friendId, friendId to uid)) {
            batch.set(db.collection("connections").document(), mapOf(
                "userID" to me,
                "friendID" to other,
                "relationID" to relation.id,
                "notifications" to mapOf("timeline" to true, "chat" to true),
            ))
        }
        batch.commit().done()
        return mapOf("addPremium" to false)
    }

    private fun relations(uid: String): List<DocumentSnapshot> =
        db.collection("rels").whereArrayContains("userIDs", uid).get().result.documents

    /** Ends the connection with that user: their relation and both sides' connection settings. */
    private fun removeUser(uid: String, friendId: String): Map<String, Any?> {
        val batch = db.batch()
        relations(uid).filter { friendId in (it.get("userIDs") as List<*>) }.forEach { relation ->
            batch.delete(relation.reference)
            db.collection("connections").whereEqualTo("relationID", relation.id).get().result.documents
                .forEach { batch.delete(it.reference) }
        }
        return batch.commit().done()
    }

    private fun DocumentSnapshot.others(uid: String) = (get("userIDs") as List<*>).map { it as String } - uid

    /**
     * The server's steps after the users' own writes, as its triggers run them: each listener hears
     * one collection group (on the writer's thread) and hands on the documents it has not seen
     * before, with those whose data changed where [changes] is set.
     */
    private fun onWrite(group: String, changes: Boolean = false, step: (DocumentSnapshot, Boolean) -> Unit) {
        val seen = HashMap<String, Map<String, Any>?>()
        var started = false
        db.collectionGroup(group).addSnapshotListener { snapshot, _ ->
            val written = synchronized(seen) {
                snapshot!!.documents.mapNotNull { doc ->
                    val isNew = !seen.containsKey(doc.reference.path)
                    val before = seen.put(doc.reference.path, doc.data)
                    (doc to isNew).takeIf { started && (isNew || changes && before != doc.data) }
                }.also { started = true }
            }
            // A failing step is the server's, not the writer's.
            written.forEach { (doc, isNew) -> runCatching { step(doc, isNew) }.onFailure { it.printStackTrace() } }
        }
    }

    private fun listen() {
        onWrite("messages") { message, _ -> afterMessage(message) }
        onWrite("entries", changes = true) { entry, isNew -> afterMeal(entry, isNew) }
        onWrite("comments") { comment, _ -> afterComment(comment) }
        onWrite("reactions") { reaction, _ -> afterReaction(reaction) }
        countMeals()
    }

    /**
     * The users' lifetime meal counts (meta.onPathMeals, meta.offPathMeals): their food entries by
     * path type (1 on, 2 off), counted again whenever one is added, changes path or is deleted.
     */
    private fun countMeals() {
        val counted = HashMap<String, Pair<Long, Long>>()
        var started = false
        db.collectionGroup("entries").addSnapshotListener { snapshot, _ ->
            val meals = snapshot!!.documents.filter { (it.get("type") as? Number)?.toLong() == 0L }.groupBy { it.reference.parent.parent!!.id }
            synchronized(counted) {
                for (owner in counted.keys + meals.keys) {
                    val paths = meals[owner].orEmpty().map { (it.get("pathType") as? Number)?.toLong() }
                    val counts = paths.count { it == 1L }.toLong() to paths.count { it == 2L }.toLong()
                    if ((counted.put(owner, counts) ?: (0L to 0L)) == counts || !started) continue
                    // A failing step is the server's, not the writer's.
                    runCatching { user(owner).update(mapOf("meta.onPathMeals" to counts.first, "meta.offPathMeals" to counts.second)).done() }
                        .onFailure { it.printStackTrace() }
                }
                started = true
            }
        }
    }

    /** A message: its relation's last message, and the sender in the others' unread lists. */
    private fun afterMessage(message: DocumentSnapshot) {
        val conversation = message.reference.parent.parent!!.id
        val sender = message.getString("userID") ?: return
        val batch = db.batch()
        db.collection("rels").whereEqualTo("conversationID", conversation).get().result.documents.forEach { relation ->
            batch.update(relation.reference, mapOf("lastMessage" to message.get("date"), "lastMessageData" to message.data))
            relation.others(sender).forEach { batch.update(user(it), "unreadMessages", FieldValue.arrayUnion(sender)) }
        }
        batch.commit().done()
    }

    /**
     * A meal (a food entry, new or changed): the owner's relations show it while it is their latest,
     * and a new one is each friend's notification.
     */
    private fun afterMeal(entry: DocumentSnapshot, isNew: Boolean) {
        if ((entry.get("type") as? Number)?.toLong() != 0L) return
        val owner = entry.reference.parent.parent!!.id
        val date = (entry.get("cUNIXTimestamp") as? Number)?.toLong() ?: return
        val food = (entry.get("foods") as? Map<*, *>)?.values?.map { it as Map<*, *> }?.maxByOrNull { (it["sequence"] as? Number)?.toLong() ?: 0L }
        val meal = mapOf(
            "downloadURL" to (food?.get("downloadURL_1080") ?: food?.get("downloadURL_240")),
            "pathType" to entry.get("pathType"),
            "cSecondsFromGMT" to entry.get("cSecondsFromGMT"),
            "description" to entry.get("description"),
            "userID" to owner,
            "entryID" to entry.id,
        )
        val me = user(owner).get().result
        val batch = db.batch()
        relations(owner).forEach { relation ->
            val shown = relation.get("lastMealData") as? Map<*, *>
            val same = shown?.get("entryID") == entry.id
            if (same || date >= ((relation.get("lastMeal") as? Number)?.toLong() ?: 0L)) {
                batch.update(relation.reference, mapOf("lastMeal" to date, "lastMealData" to (meal + ("reactions" to shown?.get("reactions")?.takeIf { same })).filterValues { it != null }))
            }
            if (isNew) relation.others(owner).forEach { friend ->
                notify(batch, friend, 0L, 0L, owner, me.getString("meta.name"), me.getString("meta.avatarURL"), mapOf("userID" to owner, "entryID" to entry.id, "entryType" to 0L))
            }
        }
        batch.commit().done()
    }

    /** A comment or a reply: the entry's last comment date, the parent's reply count and the meal owner's notification. */
    private fun afterComment(comment: DocumentSnapshot) {
        val entry = comment.reference.parent.parent!!
        val owner = entry.parent.parent!!.id
        val from = comment.getString("userID") ?: return
        val thread = comment.getString("threadID")
        val batch = db.batch()
        if (thread != null && thread != entry.id) batch.update(entry.collection("comments").document(thread), "replyCount", FieldValue.increment(1))
        if (from != owner) batch.update(entry, "lastCommentDate", comment.get("creationDate"))
        notify(batch, owner, 1L, 1L, from, comment.getString("name"), comment.getString("avatarURL"),
            mapOf("userID" to owner, "entryID" to entry.id, "threadID" to thread, "comment" to comment.getString("text")))
        batch.commit().done()
    }

    /** A like on a meal or a comment: the notification of the one whose meal or comment it is. */
    private fun afterReaction(reaction: DocumentSnapshot) {
        val liked = reaction.reference.parent.parent!!
        val comment = liked.takeIf { it.parent.id == "comments" }?.get()?.result
        val entry = if (comment != null) liked.parent.parent!! else liked
        val owner = entry.parent.parent!!.id
        val batch = db.batch()
        notify(batch, comment?.getString("userID") ?: owner, 2L, if (comment != null) 1L else 0L, reaction.getString("userID") ?: return,
            reaction.getString("userName"), reaction.getString("avatarURL"),
            mapOf("userID" to owner, "entryID" to entry.id, "value" to reaction.get("value"), "comment" to comment?.getString("text")))
        batch.commit().done()
    }

    /**
     * A notification for [to] of what [from] did (type 0 a meal added, 1 a comment, 2 a reaction; on
     * an entry, assigned type 0, or a comment, 1); none of the user's own doings.
     */
    private fun notify(batch: com.google.firebase.firestore.WriteBatch, to: String, type: Long, assignedType: Long, from: String, name: String?, avatarUrl: String?, payload: Map<String, Any?>) {
        if (to == from) return
        batch.set(db.collection("notifications").document(), mapOf(
            "assignedID" to to, "assignedType" to assignedType, "date" to Instant.now().epochSecond, "type" to type,
            "name" to name.orEmpty(), "avatarURL" to avatarUrl, "userID" to from, "opened" to false, "payload" to payload.filterValues { it != null },
        ))
    }

    /** A PDF of the user's entries in the range, served from here; none when there are none. */
    private fun exportUserData(uid: String, request: JsonObject): Map<String, Any?> {
        val start = request["startDate"]!!.jsonPrimitive.long
        val end = request["endDate"]!!.jsonPrimitive.long
        fun DocumentSnapshot.time() = (get("cUNIXTimestamp") as? Number)?.toLong() ?: -1L
        val inRange = entries(uid).get().result.documents.filter { it.time() in start..end }
        if (inRange.isEmpty()) return mapOf("noData" to true)
        val id = UUID.randomUUID().toString()
        exports["$id.pdf"] = pdf(
            listOf("Entries from ${Instant.ofEpochSecond(start)} to ${Instant.ofEpochSecond(end)}") +
                inRange.sortedBy { it.time() }.map { "${Instant.ofEpochSecond(it.time())}  ${it.getString("description").orEmpty()}" }
        )
        return mapOf("downloadLink" to "${baseUrl}exports/$id.pdf", "noData" to false)
    }

    /** A one-page PDF of text lines. */
    private fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, line ->
            val escaped = line.map { if (it.code < 128) it else '?' }.joinToString("")
                .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
            "BT /F1 10 Tf 40 ${800 - 14 * i} Td ($escaped) Tj ET"
        }.joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.encodeToByteArray().size} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().encodeToByteArray()
    }

    /** The challenge catalogue that ships with the server: challenges.json beside this file. */
    private fun loadChallenges() {
        val catalogue = Json.parseToJsonElement(BackendStandIn::class.java.getResource("challenges.json")!!.readText()).jsonObject
        val batch = db.batch()
        catalogue.forEach { (id, fields) ->
            batch.set(db.collection("Challenges").document(id), fields.jsonObject.mapValues { (_, v) ->
                v.jsonPrimitive.let { if (it.isString) it.content else it.booleanOrNull ?: it.long }
            })
        }
        batch.commit().done()
    }

    companion object {
        private val listening = java.util.Collections.newSetFromMap(java.util.WeakHashMap<FirebaseFirestore, Boolean>())

        /**
         * Serves the backend at the address baseUrl names (host and port of this machine; port 0
         * takes a free one, which [baseUrl] then names).
         */
        fun start(baseUrl: String): BackendStandIn {
            val uri = URI(baseUrl)
            val server = HttpServer.create(InetSocketAddress(uri.host, uri.port), 0)
            val backend = BackendStandIn(server, "http://${uri.host}:${server.address.port}/")
            backend.loadChallenges()
            // One set of server steps per database, however many servers serve it.
            synchronized(listening) { if (listening.add(backend.db)) backend.listen() }
            server.createContext("/") { backend.handle(it) }
            server.start()
            return backend
        }
    }
}
