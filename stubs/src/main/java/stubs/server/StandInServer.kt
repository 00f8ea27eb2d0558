/*
 * Stands in for the app's server (https://api.app.example), which cannot be reached here. It serves
 * every endpoint the app calls, as the client's Retrofit interfaces and entities describe them,
 * with its state (users, greetings, stamina, message boxes, communities, images) in memory.
 * Uploaded images are served back under /images/. Needs only the JDK and Gson.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID

class StandInServer private constructor(private val http: HttpServer) {
    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    /** A refused request: 401 for an unknown token, 404 for an unknown id, 422 with a message. */
    private class Refused(val status: Int, val code: String, message: String) : Exception(message)

    private class User(val id: Int, val token: String, var nickname: String, var mainPhotoUrl: String, val createdAt: Long) {
        var headerPhotoUrl = ""
        var tweet = ""
        var age = 0
        var gender = 0
        var accessedAt = createdAt
        var idfa = ""
        var idfv = ""
        var pushToken = ""
        var pushGreeting = true
        var pushMessage = true
        var pushNotice = true
        var smsAuthed = false
        var withdrawn = false
        /** Stamina points as of [staminaAt]; below the maximum the next point comes RECOVERY seconds after it. */
        var stamina = STAMINA_MAX
        var staminaAt = createdAt
    }

    private class Greeting(val id: Int, val user: User, val createdAt: Long)
    private class Message(val id: Int, val boxId: Int, val senderId: Int, val text: String, val createdAt: Long)
    private class Box(val id: Int, val users: List<User>) {
        val messages = ArrayList<Message>()
        /** Per user id: the last message id when that user deleted the box; older messages stay hidden. */
        val hiddenUpTo = HashMap<Int, Int>()
        /** Change counter at the last message, the cursor of message_box/list. */
        var seq = 0L
    }
    private class Member(val id: Int, val user: User)
    private class Community(val id: Int, val title: String, val imageUrl: String, val category: Int, val creatorId: Int, val createdAt: Long) {
        /** By user id, in joining order. */
        val members = LinkedHashMap<Int, Member>()
    }

    private val gson = Gson()
    private val users = ArrayList<User>()
    private val greetings = ArrayList<Greeting>()
    private val boxes = ArrayList<Box>()
    private val communities = ArrayList<Community>()
    private val images = ArrayList<ByteArray>()
    private val blocks = ArrayList<Pair<Int, Int>>()
    private val reports = ArrayList<Pair<Int, Int>>()
    private var seq = 0L
    private var lastMessageId = 0
    private var lastMemberId = 0

    fun stop() = http.stop(0)

    /**
     * Answers [path] for [token] as the HTTP API does, in-process; [json] holds the body (for signup its
     * form fields). Lets a test act as another user, e.g. sign up and post a greeting.
     */
    fun call(path: String, token: String = "", json: String = "{}"): String = synchronized(this) {
        gson.toJson(route(path.trim('/').split('/'), token, JsonParser.parseString(json).asJsonObject, emptyMap(), url))
    }

    /** The push token last sent (setting/push/token) by the user with access [token]. */
    fun pushToken(token: String): String = synchronized(this) { users.first { it.token == token }.pushToken }

    private fun handle(ex: HttpExchange) {
        val p = ex.requestURI.path.trim('/').split('/')
        if (ex.requestMethod == "GET" && p[0] == "images") {
            val image = synchronized(this) { images.getOrNull((p.getOrNull(1)?.toIntOrNull() ?: 0) - 1) }
            return respond(ex, if (image == null) 404 else 200, "image/webp", image ?: ByteArray(0))
        }
        val (status, body) = try {
            val bytes = ex.requestBody.readBytes()
            val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
            val files = HashMap<String, ByteArray>()
            val q = when {
                type.startsWith("multipart/") -> multipart(bytes, type.substringAfter("boundary="), files)
                bytes.isEmpty() -> JsonObject()
                else -> JsonParser.parseString(String(bytes, Charsets.UTF_8)).asJsonObject
            }
            val token = ex.requestHeaders.getFirst("X-App-Access-Token") ?: ""
            200 to synchronized(this) { route(p, token, q, files, "http://${ex.requestHeaders.getFirst("Host")}/") }
        } catch (e: Refused) {
            e.status to mapOf("code" to e.code, "message" to e.message)
        } catch (e: Exception) {
            400 to mapOf("code" to "bad_request", "message" to e.toString())
        }
        respond(ex, status, "application/json; charset=UTF-8", gson.toJson(body).toByteArray(Charsets.UTF_8))
    }

    private fun respond(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** Text parts go into the returned object, file parts into [files], both by part name. */
    private fun multipart(body: ByteArray, boundary: String, files: MutableMap<String, ByteArray>): JsonObject {
        val fields = JsonObject()
        for (part in String(body, Charsets.ISO_8859_1).split("--$boundary")) {
            val end = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
            val head = part.substring(0, end)
            val name = Regex("[; ]name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val bytes = part.substring(end + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            if ("filename=" in head) files[name] = bytes else fields.addProperty(name, String(bytes, Charsets.UTF_8))
        }
        return fields
    }

    private fun route(p: List<String>, token: String, q: JsonObject, files: Map<String, ByteArray>, base: String): Any {
        val now = now()
        if (p == listOf("signup")) {
            val user = User(users.size + 1, UUID.randomUUID().toString(), q.str("nickname"), image(files["image"], base), now)
            user.idfa = q.str("idfa")
            user.idfv = q.str("idfv")
            users += user
            return mapOf("access_token" to user.token) + session(user)
        }
        val me = users.find { it.token == token && !it.withdrawn } ?: throw Refused(401, "unauthorized", "unknown access token")
        me.accessedAt = now
        val key = p.joinToString("/") { if (it.toIntOrNull() != null) "#" else it }
        val n = p.firstNotNullOfOrNull { it.toIntOrNull() } ?: 0
        return when {
            key == "login" -> session(me)
            key == "withdraw" -> {
                me.withdrawn = true
                communities.forEach { it.members.remove(me.id) }
                emptyMap<String, Any>()
            }
            key == "setting/push/token" -> emptyMap<String, Any>().also { me.pushToken = q.str("push_token") }
            key == "setting/push/flag" -> {
                me.pushGreeting = q.bool("greeting")
                me.pushMessage = q.bool("message")
                me.pushNotice = q.bool("notice")
                push(me)
            }
            key == "profile/#" -> profile(user(n), me)
            key.startsWith("profile/edit") -> {
                when (p.getOrNull(2)) {
                    "nickname" -> me.nickname = q.str("nickname").takeIf { it.isNotBlank() } ?: throw Refused(422, "nickname", "ニックネームを入力してください")
                    "tweet" -> me.tweet = q.str("tweet")
                    "age" -> me.age = q.int("age")
                    "icon" -> me.mainPhotoUrl = image(files["icon"] ?: throw Refused(422, "image", "画像がありません"), base)
                    "header" -> me.headerPhotoUrl = image(files["icon"] ?: throw Refused(422, "image", "画像がありません"), base)
                    else -> throw Refused(422, "category", "変更できない項目です")
                }
                mapOf("main_photo_url" to me.mainPhotoUrl, "header_photo_url" to me.headerPhotoUrl, "nickname" to me.nickname,
                    "tweet" to me.tweet, "gender" to me.gender, "age" to me.age)
            }
            key == "block/#" -> emptyMap<String, Any>().also { blocks += me.id to user(n).id }
            key == "report/#" -> emptyMap<String, Any>().also { reports += me.id to user(n).id }
            key == "greeting" -> {
                recover(me)
                if (me.stamina == 0) throw Refused(422, "stamina", "スタミナがありません。\\n回復するまでお待ちください。")
                if (me.stamina == STAMINA_MAX) me.staminaAt = now
                me.stamina--
                greetings += Greeting(greetings.size + 1, me, now)
                stamina(me)
            }
            key == "greeting/lists" -> {
                val before = q.str("next_page_token").toIntOrNull() ?: Int.MAX_VALUE
                val rest = greetings.asReversed().filter { it.id < before && !it.user.withdrawn }
                val list = rest.take(PAGE)
                mapOf("greetings" to list.map { greeting(it) },
                    "page" to page(list.lastOrNull()?.id?.toString() ?: q.str("next_page_token"), rest.size > PAGE),
                    "stamina" to stamina(me))
            }
            key == "message_box/#" -> box(myBox(n, me), me)
            key == "message_box/list" -> {
                val since = q.str("next_page_token").toLongOrNull() ?: 0
                val list = boxes.filter { me in it.users && it.seq > since && it.messages.last().id > (it.hiddenUpTo[me.id] ?: 0) }
                mapOf("messages" to list.sortedByDescending { it.seq }.map { box(it, me) }, "page" to page("$seq", false), "stamina" to stamina(me))
            }
            key == "message_box/delete/#" -> emptyMap<String, Any>().also { myBox(n, me).run { hiddenUpTo[me.id] = messages.last().id } }
            key == "message" -> messages(myBox(q.int("message_box_id"), me), me, q.str("next_page_token"))
            key == "message/send" -> {
                val box = if (q.has("message_box_id")) myBox(q.int("message_box_id"), me) else {
                    val to = if (q.has("greeting_id")) greetings.find { it.id == q.int("greeting_id") }?.user ?: throw notFound()
                    else user(q.int("user_id"))
                    if (to == me) throw Refused(422, "self", "自分にはメッセージを送れません")
                    boxes.find { me in it.users && to in it.users } ?: Box(boxes.size + 1, listOf(me, to)).also { boxes += it }
                }
                val text = q.str("message").takeIf { it.isNotBlank() } ?: throw Refused(422, "message", "メッセージを入力してください")
                box.messages += Message(++lastMessageId, box.id, me.id, text, now)
                box.seq = ++seq
                messages(box, me, q.str("next_page_token"))
            }
            key == "community/top" -> mapOf(
                "populars" to communities.sortedByDescending { it.members.size },
                "news" to communities.asReversed(),
                "recommends" to communities.filter { me.id !in it.members }.sortedByDescending { it.members.size }
            ).mapValues { (_, list) -> list.take(TOP).map { community(it, me) } }
            key.startsWith("community/list") -> {
                val list = when (p.getOrNull(2)) {
                    "category" -> communities.filter { it.category == q.int("category") }.asReversed()
                    "user" -> joined(users.getOrNull(q.int("user_id") - 1))
                    "me" -> joined(me)
                    else -> communities.asReversed()
                }
                val from = q.str("next_page_token").toIntOrNull() ?: 0
                val more = list.size > from + PAGE
                mapOf("communities" to list.drop(from).take(PAGE).map { community(it, me) }, "page" to page(if (more) "${from + PAGE}" else "", more))
            }
            key == "community/member/#" -> {
                val community = community(n)
                val list = community.members.values.reversed()
                val from = q.str("next_page_token").toIntOrNull() ?: 0
                val more = list.size > from + PAGE
                mapOf("community" to community(community, me), "users" to list.drop(from).take(PAGE).map { member ->
                    val u = member.user
                    mapOf("id" to member.id, "user_id" to u.id, "nickname" to u.nickname, "main_photo_url" to u.mainPhotoUrl, "tweet" to u.tweet,
                        "age" to u.age, "gender" to u.gender, "accessed_at" to u.accessedAt, "new" to isNew(u))
                }, "page" to page(if (more) "${from + PAGE}" else "", more))
            }
            key == "community/search" -> {
                val word = q.str("word").trim()
                mapOf("communities" to communities.asReversed().filter { it.title.contains(word, ignoreCase = true) }.map { community(it, me) },
                    "page" to page("", false))
            }
            key == "community/create" -> {
                val title = q.str("title").trim().takeIf { it.isNotEmpty() } ?: throw Refused(422, "title", "タイトルを入力してください")
                val community = Community(communities.size + 1, title, image(files["icon"], base), q.int("category"), me.id, now)
                communities += community
                community.members[me.id] = Member(++lastMemberId, me)
                community(community, me)
            }
            key == "community/join/#" -> community(n).let { c -> c.members.getOrPut(me.id) { Member(++lastMemberId, me) }; community(c, me) }
            key == "community/remove/#" -> community(n).let { c -> c.members.remove(me.id); community(c, me) }
            else -> throw notFound()
        }
    }

    private fun notFound() = Refused(404, "not_found", "not found")
    private fun user(id: Int) = users.getOrNull(id - 1)?.takeUnless { it.withdrawn } ?: throw notFound()
    private fun community(id: Int) = communities.getOrNull(id - 1) ?: throw notFound()
    private fun myBox(id: Int, me: User) = boxes.getOrNull(id - 1)?.takeIf { me in it.users } ?: throw notFound()

    /** Stores an upload and gives the URL it is served at; no upload gives "". */
    private fun image(bytes: ByteArray?, base: String): String {
        if (bytes == null) return ""
        images += bytes
        return "${base}images/${images.size}"
    }

    /** Communities [user] belongs to, the latest joined first. */
    private fun joined(user: User?) =
        communities.filter { user != null && user.id in it.members }.sortedByDescending { it.members[user!!.id]!!.id }

    /** A user counts as new for a week after signing up. */
    private fun isNew(user: User) = now() - user.createdAt < NEW_SECONDS

    /** Adds the points recovered since staminaAt. */
    private fun recover(user: User) {
        val points = (now() - user.staminaAt) / RECOVERY
        user.stamina = minOf(STAMINA_MAX.toLong(), user.stamina + points).toInt()
        user.staminaAt = if (user.stamina == STAMINA_MAX) now() else user.staminaAt + points * RECOVERY
    }

    private fun stamina(user: User): Map<String, Any> {
        recover(user)
        val next = if (user.stamina < STAMINA_MAX) user.staminaAt + RECOVERY - now() else 0L
        return mapOf("current" to user.stamina, "max" to STAMINA_MAX, "remaining_current" to next, "remaining_max" to RECOVERY)
    }

    private fun push(user: User) = mapOf("greeting" to user.pushGreeting, "message" to user.pushMessage, "notice" to user.pushNotice)

    private fun session(user: User) = mapOf(
        "mydata" to mapOf("user_id" to user.id, "main_photo_url" to user.mainPhotoUrl, "header_photo_url" to user.headerPhotoUrl,
            "nickname" to user.nickname, "tweet" to user.tweet, "gender" to user.gender, "age" to user.age, "created_at" to user.createdAt,
            "accessed_at" to user.accessedAt, "communities" to joined(user).take(RECENT).map { community(it, user) }),
        "config" to mapOf("push" to push(user), "sms_authed" to user.smsAuthed),
        "stamina" to stamina(user)
    )

    private fun profile(user: User, me: User) = mapOf("id" to user.id, "main_photo_url" to user.mainPhotoUrl,
        "header_photo_url" to user.headerPhotoUrl, "nickname" to user.nickname, "tweet" to user.tweet, "gender" to user.gender,
        "age" to user.age, "accessed_at" to user.accessedAt, "new" to isNew(user),
        "message_box_id" to (boxes.find { me in it.users && user in it.users }?.id ?: 0),
        "communities" to joined(user).take(RECENT).map { community(it, me) })

    private fun greeting(g: Greeting) = mapOf("id" to g.id, "user_id" to g.user.id, "nickname" to g.user.nickname,
        "main_photo_url" to g.user.mainPhotoUrl, "tweet" to g.user.tweet, "age" to g.user.age, "gender" to g.user.gender,
        "created_at" to g.createdAt, "new" to isNew(g.user))

    private fun community(c: Community, me: User) = mapOf("id" to c.id, "title" to c.title, "image_url" to c.imageUrl,
        "category" to c.category, "member_count" to c.members.size, "creator_id" to c.creatorId, "created_at" to c.createdAt,
        "joined" to (me.id in c.members), "review" to false)

    private fun message(m: Message) =
        mapOf("id" to m.id, "message_box_id" to m.boxId, "sender_id" to m.senderId, "category" to 0, "message" to m.text, "created_at" to m.createdAt)

    /** The box as [me] sees it: the other user and the last message. */
    private fun box(b: Box, me: User): Map<String, Any> {
        val other = b.users.first { it != me }
        return mapOf("id" to b.id, "message_box_id" to b.id, "last_message_id" to b.messages.last().id,
            "user" to mapOf("id" to other.id, "main_photo_url" to other.mainPhotoUrl, "nickname" to other.nickname),
            "message" to message(b.messages.last()) - "message_box_id")
    }

    /** The messages after [token] (a message id) that [me] has not deleted, oldest first, and the token after them. */
    private fun messages(b: Box, me: User, token: String): Map<String, Any> {
        val after = maxOf(token.toIntOrNull() ?: 0, b.hiddenUpTo[me.id] ?: 0)
        val list = b.messages.filter { it.id > after }
        return mapOf("message_box_id" to b.id, "messages" to list.map { message(it) }, "page" to page(list.lastOrNull()?.id?.toString() ?: token, false))
    }

    private fun page(token: String, hasNext: Boolean) = mapOf("next_page_token" to token, "has_next_page" to hasNext)

    private fun JsonObject.str(key: String) = get(key)?.asString ?: ""
    private fun JsonObject.int(key: String) = get(key)?.asInt ?: 0
    private fun JsonObject.bool(key: String) = get(key)?.asBoolean ?: false

    companion object {
        const val STAMINA_MAX = 10
        /** Seconds per stamina point. */
        const val RECOVERY = 600L
        const val PAGE = 20
        const val TOP = 10
        /** The client keeps at most six of its recent communities. */
        const val RECENT = 6
        const val NEW_SECONDS = 7 * 24 * 3600L

        private fun now() = System.currentTimeMillis() / 1000

        /** Starts on 127.0.0.1:[port]; 0 picks a free port. */
        @JvmStatic
        fun start(port: Int): StandInServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = StandInServer(http)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        /** Runs on the port given as the first argument (8080 without one) until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            println("Server stand-in at " + start(args.firstOrNull()?.toInt() ?: 8080).url)
        }
    }
}
