// Stands in for the app's backend: its data (the seed comics and chapters) and its state in
// memory (users, readers' shelves and history, comments, coupons ...), and the JSON views of them
// in the shapes the app's beans read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    static final long DAY = 24L * 3600 * 1000;
    static final long TOKEN_LIFE = 7 * DAY;

    final String base;
    final JsonObject seed;
    final Map<Integer, Comic> comics = new LinkedHashMap<>();
    final Map<Integer, Chapter> chapters = new HashMap<>();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Reader> readers = new HashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> forgotSigns = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<String[]> feedback = new ArrayList<>();
    final Map<String, Integer> stats = new HashMap<>();
    int nextId = 1;

    Store(String base) {
        this.base = base;
        seed = JsonParser.parseReader(new InputStreamReader(
                ComicServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("comics")) {
            Comic c = new Comic(e.getAsJsonObject());
            comics.put(c.id, c);
            for (Chapter ch : c.chapters) chapters.put(ch.id, ch);
        }
    }

    // ---- 种子里的漫画与章节 ----

    static final class Comic {
        final int id, cate, day, ifend;
        final String title, author, tag, info;
        final boolean young;
        final long look, love, fav, createtime;
        final List<Chapter> chapters = new ArrayList<>();
        int views, urges, shares;

        Comic(JsonObject o) {
            id = o.get("id").getAsInt();
            title = o.get("title").getAsString();
            author = o.get("author").getAsString();
            tag = o.get("tag").getAsString();
            info = o.get("info").getAsString();
            cate = o.get("cateid").getAsInt();
            day = o.get("day").getAsInt();
            ifend = o.get("ifend").getAsInt();
            young = o.get("young").getAsInt() == 1;
            look = o.get("look").getAsLong();
            love = o.get("love").getAsLong();
            fav = o.get("fav").getAsLong();
            createtime = o.get("createtime").getAsLong();
            int paidFrom = o.get("paid_from").getAsInt();
            Set<Integer> limitfree = new HashSet<>();
            if (o.has("limitfree")) for (JsonElement e : o.getAsJsonArray("limitfree")) limitfree.add(e.getAsInt());
            JsonArray names = o.getAsJsonArray("chapters");
            for (int i = 1; i <= names.size(); i++) {
                chapters.add(new Chapter(this, i, names.get(i - 1).getAsString(),
                        paidFrom > 0 && i >= paidFrom, limitfree.contains(i)));
            }
        }

        Chapter last() {
            return chapters.get(chapters.size() - 1);
        }

        boolean paid() {
            return chapters.stream().anyMatch(ch -> ch.vip);
        }
    }

    static final class Chapter {
        final Comic comic;
        final int id, sort, pages;
        final String name;
        final boolean vip, limitfree;
        final long createtime;

        Chapter(Comic comic, int sort, String name, boolean vip, boolean limitfree) {
            this.comic = comic;
            this.sort = sort;
            this.id = comic.id * 100 + sort;
            this.name = name;
            this.vip = vip;
            this.limitfree = limitfree;
            this.pages = 3 + sort % 2;
            this.createtime = comic.createtime + (sort - 1) * 7 * DAY;
        }

        String title() {
            return "第" + sort + "话";
        }

        Chapter near(int step) {
            int i = sort - 1 + step;
            return i >= 0 && i < comic.chapters.size() ? comic.chapters.get(i) : null;
        }
    }

    // ---- 状态 ----

    static final class User {
        int id, goldcoin;
        String phone, password, nick, icon, sex = "", signature = "", token, refresh, partner;
        long expires, regtime, vipEnd, noadUntil;
        boolean cancelled;
        String addrName, addrPhone, address;
        String review;
        final List<Coupon> coupons = new ArrayList<>();
        final Set<LocalDate> signs = new HashSet<>();
        final Map<LocalDate, Integer> draws = new HashMap<>();
        final Map<String, LocalDate> rewarded = new HashMap<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final List<Map<String, Object>> vipRecords = new ArrayList<>();
        final List<Map<String, Object>> prizes = new ArrayList<>();
    }

    /** What a reader keeps: a logged-in user ("u" + id) or a device ("d" + imei). */
    static final class Reader {
        final Set<Integer> bookcase = new LinkedHashSet<>();
        final LinkedHashMap<Integer, Integer> history = new LinkedHashMap<>();
        final Map<Integer, Long> seen = new HashMap<>();
        final Set<Integer> lovedComics = new HashSet<>(), lovedChapters = new HashSet<>(), unlocked = new HashSet<>();
        final Map<Integer, LocalDate> urged = new HashMap<>();
        final Set<Integer> autopay = new LinkedHashSet<>();
        final Map<String, Integer> exchanges = new HashMap<>();
        /** 个性化推荐开关 (my/personalized 的 up): "1" 开, "0" 关 */
        String personalized = "1";
        String youngPassword;
        LocalDate popupDay;
    }

    static final class Comment {
        int id, did, did2, rid, uid, replies;
        String content;
        long ctime;
        final Set<Integer> likes = new HashSet<>();
    }

    static final class Coupon {
        int id, status, comicid, chapterid;
        String from;
        long createtime, end, usetime;
    }

    static final class Sms {
        final String code;
        final long time;

        Sms(String code, long time) {
            this.code = code;
            this.time = time;
        }
    }

    User user(int uid) {
        User u = users.get(uid);
        if (u == null) throw new IllegalArgumentException("no user " + uid);
        return u;
    }

    Reader reader(String owner) {
        return readers.computeIfAbsent(owner, k -> new Reader());
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    void login(User u) {
        u.token = token();
        u.refresh = token();
        u.expires = System.currentTimeMillis() + TOKEN_LIFE;
    }

    void setVip(User u, boolean vip) {
        u.vipEnd = vip ? System.currentTimeMillis() + 30 * DAY : 0;
        if (vip) {
            u.vipRecords.add(map("id", u.vipRecords.size() + 1, "name", "30天会员", "price", 0, "status", 1,
                    "posttime", System.currentTimeMillis(), "userid", (long) u.id,
                    "starttime", date(System.currentTimeMillis()), "endtime", date(u.vipEnd)));
        }
    }

    static boolean isVip(User u) {
        return u != null && u.vipEnd > System.currentTimeMillis();
    }

    void addCoupons(User u, int n, String from) {
        long now = System.currentTimeMillis();
        for (int i = 0; i < n; i++) {
            Coupon c = new Coupon();
            c.id = nextId++;
            c.from = from;
            c.createtime = now;
            c.end = now + seed.get("coupon_days").getAsInt() * DAY;
            u.coupons.add(c);
        }
    }

    static long couponsLeft(User u) {
        long now = System.currentTimeMillis();
        return u.coupons.stream().filter(c -> c.status == 0 && c.end > now).count();
    }

    /** Uses the coupon that ends first; false when none is left. */
    static boolean useCoupon(User u, Chapter ch) {
        long now = System.currentTimeMillis();
        Coupon c = u.coupons.stream().filter(x -> x.status == 0 && x.end > now)
                .min(Comparator.comparingLong(x -> x.end)).orElse(null);
        if (c == null) return false;
        c.status = 1;
        c.usetime = now;
        c.comicid = ch.comic.id;
        c.chapterid = ch.id;
        return true;
    }

    void message(User u, int type, int comicid, String content) {
        u.messages.add(0, map("id", nextId++, "type", type, "comicid", comicid, "content", content,
                "createtime", System.currentTimeMillis(), "status", 0, "userid", u.id,
                "pic", img(comicid > 0 ? "img/cover/" + comicid + ".png" : "img/icon/system.png")));
    }

    /** The day's reward for an action, once a day, when the seed's switch for it is on. */
    Map<String, Object> reward(User u, String action) {
        int n = seed.getAsJsonObject("rewards").has(action) ? seed.getAsJsonObject("rewards").get(action).getAsInt() : 0;
        boolean give = u != null && n > 0 && seed.getAsJsonObject("act").get(action).getAsInt() == 1
                && !LocalDate.now().equals(u.rewarded.get(action));
        if (give) {
            u.rewarded.put(action, LocalDate.now());
            addCoupons(u, n, "活动奖励");
        }
        return map("coupon", give ? 1 : 0, "coupon_putnum", (long) (give ? n : 0),
                "coupon_num", u == null ? 0L : couponsLeft(u));
    }

    boolean readable(Chapter ch, Reader r, User u) {
        return !ch.vip || ch.limitfree || r.unlocked.contains(ch.id) || isVip(u);
    }

    // ---- 视图：应用的 bean 读取的 JSON 结构 ----

    String img(String path) {
        return base + path;
    }

    static String date(long ms) {
        return java.time.Instant.ofEpochMilli(ms).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
                .format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    long loves(Comic c) {
        return c.love + readers.values().stream().filter(r -> r.lovedComics.contains(c.id)).count();
    }

    long favs(Comic c) {
        return c.fav + readers.values().stream().filter(r -> r.bookcase.contains(c.id)).count();
    }

    long commentCount(int did, int did2) {
        return comments.values().stream().filter(x -> x.did == did && x.rid == 0 && (did2 == 0 || x.did2 == did2)).count();
    }

    /** BookListModel (also AutoComicListEntity): a comic as the reader sees it. */
    Map<String, Object> comic(Comic c, Reader r) {
        Chapter last = c.last();
        Integer read = r == null ? null : r.history.get(c.id);
        Chapter lastRead = read == null ? null : chapters.get(read);
        boolean urged = r != null && LocalDate.now().equals(r.urged.get(c.id));
        return map("id", (long) c.id, "title", c.title, "author", c.author, "info", c.info, "tag", c.tag,
                "pic", img("img/cover/" + c.id + ".png"), "bigpic", img("img/big/" + c.id + ".png"),
                "cateid", String.valueOf(c.cate), "vip", c.paid() ? 1 : 0, "ifend", c.ifend, "status", 1,
                "look", (int) Math.min(Integer.MAX_VALUE, c.look + c.views), "num_look", c.look + c.views,
                "num_love", loves(c), "num_fav", favs(c), "num_comment", commentCount(c.id, 0),
                "urge_num", (long) c.urges, "ifurge", urged ? 1 : 0,
                "if_love", r != null && r.lovedComics.contains(c.id) ? 1 : 0,
                "if_fav", r != null && r.bookcase.contains(c.id) ? 1 : 0,
                "inBookcase", r != null && r.bookcase.contains(c.id) ? 1 : 0,
                "if_update", r != null && r.seen.containsKey(c.id) && r.seen.get(c.id) < last.createtime ? 1 : 0,
                "firstchapterid", c.chapters.get(0).id, "chapterid", last.id, "lastchapter", last.name,
                "lastNumChapter", String.valueOf(last.sort), "createtime", c.createtime, "updatetime", last.createtime,
                "userid", 0, "url", "",
                "lastReadChapter", lastRead == null ? null
                        : map("id", (long) lastRead.id, "name", lastRead.title() + " " + lastRead.name, "chapter", lastRead.sort));
    }

    /** ChapterListModel: a chapter in a list. */
    Map<String, Object> chapter(Chapter ch, Reader r, User u) {
        boolean inCase = r.bookcase.contains(ch.comic.id);
        long loves = readers.values().stream().filter(x -> x.lovedChapters.contains(ch.id)).count();
        return map("id", (long) ch.id, "comicid", ch.comic.id, "chapter", String.valueOf(ch.sort), "name", ch.name,
                "sort", ch.sort, "status", 1, "createtime", ch.createtime, "updatetime", ch.createtime,
                "cover", img("img/page/" + ch.id + "_1.png"), "vip", ch.vip ? 1 : 0, "limitfree", ch.limitfree ? 1 : 0,
                "if_buy", readable(ch, r, u) ? 1 : 0, "if_fav", inCase ? 1 : 0,
                "if_love", r.lovedChapters.contains(ch.id) ? 1 : 0, "reading", Integer.valueOf(ch.id).equals(r.history.get(ch.comic.id)) ? 1 : 0,
                "num_fav", favs(ch.comic), "num_love", loves, "num_comment", commentCount(ch.comic.id, ch.id));
    }

    /** DBChapters / PreviewComicChapterEntity: a chapter with its pages (none while it is locked). */
    Map<String, Object> chapterPages(Chapter ch, Reader r, User u) {
        Map<String, Object> m = chapter(ch, r, u);
        Chapter prev = ch.near(-1), next = ch.near(1);
        int idLast = prev == null ? 0 : prev.id, idNext = next == null ? 0 : next.id;
        List<Map<String, Object>> pics = new ArrayList<>();
        if (readable(ch, r, u)) {
            for (int i = 1; i <= ch.pages; i++) {
                pics.add(map("url", img("img/page/" + ch.id + "_" + i + ".png"), "width", 720, "height", 1040,
                        "comicid", ch.comic.id, "chapterid", ch.id, "index_num", i, "max_num", ch.pages,
                        "name", ch.name, "chapter", ch.title(), "id_last", idLast, "id_next", idNext));
            }
        }
        m.put("piclist", pics);
        m.put("chapters_path", pics);
        m.put("chapters", ch.comic.chapters.size());
        m.put("num", ch.pages);
        m.put("id_last", idLast);
        m.put("id_next", idNext);
        m.put("ifvipuser", isVip(u) ? 1 : 0);
        boolean noAd = isVip(u) || (u != null && u.noadUntil > System.currentTimeMillis());
        m.put("ifshowad", noAd ? 0 : 1);
        m.put("noadtime", u == null ? 0 : (int) Math.max(0, (u.noadUntil - System.currentTimeMillis()) / 1000));
        m.put("if_close_auto", r.autopay.contains(ch.comic.id) ? 0 : 1);
        m.put("coupon", 0);
        m.put("coupon_num", u == null ? 0L : couponsLeft(u));
        m.put("coupon_putnum", 0L);
        return m;
    }

    /** LoginEntity. */
    Map<String, Object> loginInfo(User u) {
        long now = System.currentTimeMillis();
        return map("uid", String.valueOf(u.id), "accessToken", u.token, "refreshToken", u.refresh,
                "expiresIn", (u.expires - now) / 1000, "timestamp_login", now / 1000, "timestamp_expires", u.expires / 1000,
                "nick", u.nick, "icon", u.icon, "sex", u.sex, "signature", u.signature,
                "phone", u.phone == null ? "" : u.phone, "phoneNum", u.phone == null ? "" : u.phone,
                "ifBindPhone", u.phone == null ? 0 : 1, "level", isVip(u) ? 2 : 1, "status", 1,
                "vipendday", isVip(u) ? date(u.vipEnd) : "");
    }

    /** UserInfoEntity. */
    Map<String, Object> userInfo(User u) {
        return map("userid", u.id, "nick", u.nick, "icon", u.icon, "sex", u.sex, "signature", u.signature,
                "phone", u.phone == null ? "" : u.phone, "coupon_num", couponsLeft(u), "goldcoin", u.goldcoin,
                "diamond", 0, "ifsign", u.signs.contains(LocalDate.now()) ? 1 : 0, "ifvipuser", isVip(u) ? 1 : 0,
                "vipendday", isVip(u) ? date(u.vipEnd) : "", "level", isVip(u) ? 2 : 1, "status", 1,
                "regtime", u.regtime, "lastmodified", u.regtime, "usertype", u.partner == null ? "phone" : u.partner.split(":")[0],
                "bgpic", img("img/banner/user_bg.png"), "age", "", "astro", "", "starid", 0);
    }

    /** CommentListEntity. */
    Map<String, Object> comment(Comment c, int viewer) {
        User u = users.get(c.uid);
        return map("id", c.id, "did", c.did, "did2", c.did2, "rid", c.rid, "rrid", 0, "uid", c.uid,
                "content", c.content, "ctime", c.ctime, "lastmodified", c.ctime, "status", 1,
                "uname", u == null ? "" : u.nick, "uhead", u == null ? "" : u.icon, "ulevel", isVip(u) ? 2 : 1,
                "like_count", c.likes.size(), "reply_count", c.replies, "has_like", c.likes.contains(viewer) ? 1 : 0);
    }

    /** CouponListEntity. */
    static Map<String, Object> coupon(Coupon c, int uid) {
        int status = c.status == 0 && c.end <= System.currentTimeMillis() ? 2 : c.status;
        return map("id", c.id, "from", c.from, "starttime", date(c.createtime), "endtime", date(c.end),
                "createtime", c.createtime, "updatetime", c.usetime > 0 ? c.usetime : c.createtime, "status", status,
                "usetime", c.usetime, "userid", uid, "comicid", c.comicid, "chapterid", c.chapterid);
    }
}
