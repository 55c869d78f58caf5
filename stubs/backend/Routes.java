// Stands in for the app's backend: what each path does. Paths and parameters are those of
// api/ComicApi (under comic22/), plus the notice bar and the ad SDK's config; replies are
// {"code":"200","msg":..,"data":..} with the data the app's beans read.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import backend.ComicServer.Req;
import backend.Store.Chapter;
import backend.Store.Comic;
import backend.Store.Comment;
import backend.Store.Reader;
import backend.Store.User;

import static backend.Store.map;

/**
 * Answers the app's requests: route handles the notice-bar and ad-SDK config paths directly, looks
 * up every other path under comic22/ in a table that the constructor fills, and wraps what the
 * handler returns as {"code","msg","data"}; it returns null for any path it has neither handled
 * nor registered. Handlers read and change the shared Store, including its users, per-user or
 * per-device readers, comics, chapters, comments and seed JSON, and report errors by throwing
 * Fail, or Reply when the error still carries data; route turns both into replies. auth requires a
 * matching, unexpired token and throws code 401 otherwise, while reads fall back to a reader keyed
 * by the device's imei. Lists are paged from page 1, with a default page size of 20.
 */
final class Routes {

    /** The key the app signs its SMS requests with (LoginPresenterImpl.sendVerifyCode). */
    static final String SMS_KEY = "YOUR_SMS_SIGN_KEY";
    static final long SMS_LIFE = 10 * 60 * 1000;

    private final Store db;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<Integer, Set<String>> usedCodes = new HashMap<>();
    private final Random luck = new Random(7);
    /** 测试定下的下一次抽奖结果 (奖品 id), 0 为按权重抽 */
    int nextPrize;

    /** An error reply: the app shows msg. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    Routes(Store db) {
        this.db = db;
        // 账号
        on("passport/postSMSCode", q -> sendSms(q, false));
        on("passport/getPassword", q -> sendSms(q, true));
        on("passport/reg", this::register);
        on("passport/loginByPassword", this::loginByPassword);
        on("passport/resetPassword", this::resetPassword);
        on("passport/getPassword2", this::forgotSign);
        on("passport/setPassword", this::setPassword);
        on("passport/partnerLogin", this::partnerLogin);
        on("passport/bindPhone", this::bindPhone);
        on("passport/tokenDeal", this::tokenDeal);
        on("passport/kill", this::kill);
        on("passport/iconlist", q -> icons());
        on("passport/updateIconUrl", this::updateIconUrl);
        on("passport/updateIcon", this::uploadIcon);
        on("passport/updateNick", this::updateNick);
        on("passport/updateInfo", this::updateInfo);
        on("passport/youngPasswordSet", this::setYoungPassword);
        on("passport/youngPasswordIsTrue", this::checkYoungPassword);
        on("my/info", q -> db.userInfo(auth(q)));
        on("my/infodown", this::infoDown);
        on("my/personalized", q -> {
            writer(q).personalized = q.get("up");
            return null;
        });
        on("my/vipHistory", q -> page(auth(q).vipRecords, q, "p", "n"));
        // 书架、历史、喜欢、催更
        on("my/bookcase", q -> comics(reversed(writer(q).bookcase), writer(q), q, "p", "n"));
        on("my/bookcaseAdd", q -> bookcase(q, true));
        on("my/bookcaseDel", q -> bookcase(q, false));
        on("my/history", q -> comics(reversed(writer(q).history.keySet()), writer(q), q, "p", "n"));
        on("my/indexHistory", q -> map("name", "最近在看",
                "list", comics(reversed(writer(q).history.keySet()), writer(q), q, "p", "n")));
        on("my/delHistory", this::deleteHistory);
        on("my/upLastRead", this::updateLastRead);
        on("my/upReadComic", q -> {
            writer(q).seen.put(comic(q.num("id", 0)).id, System.currentTimeMillis());
            return null;
        });
        on("my/loveComic", q -> love(q, writer(q).lovedComics, comic(q.num("id", 0)).id, true));
        on("my/unloveComic", q -> love(q, writer(q).lovedComics, comic(q.num("id", 0)).id, false));
        on("my/loveChapter", q -> love(q, writer(q).lovedChapters, chapter(q.num("id", 0)).id, true));
        on("my/unloveChapter", q -> love(q, writer(q).lovedChapters, chapter(q.num("id", 0)).id, false));
        on("urge/put", this::urge);
        // 首页、分类、更新、排行、搜索
        on("index/index", q -> home(q, "tabs", true));
        on("index/tan", q -> {
            Reader r = reader(q);
            if (LocalDate.now().equals(r.popupDay)) return null;
            r.popupDay = LocalDate.now();
            return withImg(db.seed.getAsJsonObject("tan"));
        });
        on("index/exchange", q -> exchange(q, "tabs"));
        on("index/more", q -> comics(ids(pool(tab("tabs", q.get("id")))), reader(q), q, "p", "n"));
        on("index/open", q -> withImg(db.seed.getAsJsonObject("open_ad")));
        on("young/index", q -> home(q, "young_tabs", false));
        on("young/exchange", q -> exchange(q, "young_tabs"));
        on("young/more", q -> comics(ids(pool(tab("young_tabs", q.get("id")))), reader(q), q, "p", "n"));
        on("young/recommend", q -> guessLike(q, true));
        on("category", q -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : db.seed.getAsJsonArray("categories")) {
                JsonObject o = e.getAsJsonObject();
                list.add(map("id", o.get("id").getAsInt(), "name", o.get("title").getAsString(), "title", o.get("title").getAsString()));
            }
            return list;
        });
        on("category/list", q -> categories());
        on("book/list", this::bookList);
        on("day", q -> db.seed.get("days"));
        on("day/list", this::dayList);
        on("top/index", q -> db.seed.get("ranks"));
        on("top/list", this::topList);
        on("so/hot", q -> q.has("ver") ? map("list", comics(ids(sorted(db.comics.values(), 1)).subList(0, 8), null),
                "ad", withImg(db.seed.getAsJsonObject("search_ad"))) : comics(ids(sorted(db.comics.values(), 1)).subList(0, 8), null));
        on("so/comic", this::search);
        on("so/navtips", q -> map("title", sorted(db.comics.values(), 1).get(0).title));
        // 详情、章节、阅读、解锁
        on("book/show", this::bookDetail);
        on("book/listChapter", q -> {
            Comic c = comic(q.num("id", 0));
            Reader r = reader(q);
            return page(c.chapters, q, "p", "n").stream().map(ch -> db.chapter(ch, r, userOpt(q))).collect(Collectors.toList());
        });
        on("book/showChapter", this::showChapter);
        on("book/showChapterPreview", q -> {
            Chapter ch = chapter(q.num("id", 0));
            Map<String, Object> m = db.chapterPages(ch, reader(q), userOpt(q));
            m.put("comic", db.comic(ch.comic, reader(q)));
            m.put("onlinetime", Store.date(ch.createtime));
            return m;
        });
        on("book/video2Chapter", this::videoUnlock);
        on("book/coupon2Chapter", this::couponUnlock);
        on("book/recommend", q -> guessLike(q, false));
        on("book/recommend2", q -> {
            Comic c = comic(q.num("id", 0));
            return map("comic", db.comic(c, null), "name", "看了这部的人还在看", "list", comics(related(c, false), null));
        });
        on("book/down", this::download);
        on("book/contentpiao", q -> {
            Map<String, Object> ad = withImg(db.seed.getAsJsonObject("chapter_ad"));
            ad.put("if_show", 1);
            ad.put("onlinetime", System.currentTimeMillis() - Store.DAY);
            ad.put("offlinetime", System.currentTimeMillis() + 30 * Store.DAY);
            return ad;
        });
        on("shop/buyComicChapter", this::buyChapter);
        on("shop/exchangeComicChapter", this::exchangeChapter);
        on("shop/listAutopay", q -> comics(reversed(reader(q, auth(q)).autopay), reader(q, auth(q)), q, "p", "n"));
        on("shop/cancelAutopay", q -> {
            reader(q, auth(q)).autopay.remove(q.num("id", 0));
            return null;
        });
        on("shop/goodsList", this::goods);
        on("wxpay/Order", this::order);
        // 评论
        on("comment/list", q -> comments(q).stream().map(c -> db.comment(c, viewer(q))).collect(Collectors.toList()));
        on("comment/listHot", q -> hot(q.num("did", 0), 0).stream().limit(3).map(c -> db.comment(c, viewer(q))).collect(Collectors.toList()));
        on("comment/listHotAd", q -> map("list", page(hot(q.num("did", 0), q.num("did2", 0)), q, "pn", "ps").stream()
                .map(c -> db.comment(c, viewer(q))).collect(Collectors.toList()), "ad", withImg(db.seed.getAsJsonObject("chapter_ad"))));
        on("comment/detail", this::commentDetail);
        on("comment/count", q -> db.comic(comic(q.num("did", 0)), null));
        on("comment/create", this::createComment);
        on("comment/love", q -> likeComment(q, true));
        on("comment/unlove", q -> likeComment(q, false));
        // 阅读券、签到、抽奖、地址、消息、反馈、好评
        on("coupon/status", q -> db.seed.get("act"));
        on("coupon/list", q -> {
            User u = auth(q);
            List<Store.Coupon> list = new ArrayList<>(u.coupons);
            Collections.reverse(list);
            return page(list, q, "p", "n").stream().map(c -> Store.coupon(c, u.id)).collect(Collectors.toList());
        });
        on("coupon/get", this::claimCoupon);
        on("coupon/getShare", q -> db.reward(auth(q), "share"));
        on("sign/list", q -> signList(auth(q)));
        on("sign/in", q -> signIn(auth(q)));
        on("lottery/show", this::lottery);
        on("lottery/hand", this::draw);
        on("address/get", q -> {
            User u = auth(q);
            return map("name", u.addrName, "phone", u.addrPhone, "address", u.address);
        });
        on("address/up", this::updateAddress);
        on("message/list", q -> page(auth(q).messages, q, "p", "n"));
        on("other/feedback", this::feedback);
        on("haoping/get", this::review);
        on("haoping/upload", this::uploadReview);
        // 其他
        on("other/update", q -> db.seed.get("version"));
        on("other/update2", q -> db.seed.get("version"));
        on("other/updateShare", q -> {
            if ("1".equals(q.get("type")) && db.comics.containsKey(q.num("id", 0))) db.comics.get(q.num("id", 0)).shares++;
            return count("share");
        });
        on("other/updateDeviceToken", q -> count("deviceToken"));
        on("stat/adShow", q -> count("adShow"));
        on("stat/adClick", q -> count("adClick"));
        on("config/getAdvConfing", q -> db.seed.get("adv_config"));
        on("news/list", q -> page(db.seed.get("news").getAsJsonArray(), q).stream().map(e -> {
            Map<String, Object> m = withImg(e.getAsJsonObject());
            String pic = db.img("img/news/" + m.get("id") + ".png");
            m.put("small_pic", pic);
            m.put("pic_urls", Collections.singletonList(map("small", pic, "big", pic, "width", 300, "height", 300)));
            m.put("status", 1);
            m.put("type", 1);
            return m;
        }).collect(Collectors.toList()));
    }

    private void on(String path, Function<Req, Object> handler) {
        routes.put(path, handler);
    }

    /** The reply to a request, or null for a path the backend doesn't have. */
    Object route(Req q) {
        if (q.path.equals("Index/getNoticeBarInfo")) {
            List<Object> notices = new ArrayList<>();
            for (JsonElement e : db.seed.getAsJsonArray("notices")) notices.add(withImg(e.getAsJsonObject()));
            return map("code", "200", "msg", "成功", "data", notices);
        }
        if (q.path.equals("app/config/sdkAdConf")) {
            return map("errno", 0, "data", db.seed.get("adconfig"));
        }
        Function<Req, Object> handler = q.path.startsWith("comic22/") ? routes.get(q.path.substring(8)) : null;
        if (handler == null) return null;
        try {
            return reply("200", "成功", handler.apply(q));
        } catch (Fail f) {
            return reply(f.code, f.getMessage(), null);
        } catch (Reply r) {
            return reply(r.code, r.getMessage(), r.data);
        }
    }

    /** An error reply that still carries data (e.g. the locked chapter when coupons ran out). */
    static final class Reply extends RuntimeException {
        final String code;
        final Object data;

        Reply(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    private static Map<String, Object> reply(String code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    // ---- 谁在请求 ----

    /** The logged-in user: userid and token must match, else the app gets code 401. */
    private User auth(Req q) {
        User u = db.users.get(q.num("userid", -1));
        if (u == null || u.token == null || !u.token.equals(q.get("token")) || u.expires < System.currentTimeMillis()) {
            throw new Fail("401", "登录已过期，请重新登录");
        }
        return u;
    }

    /**
     * The user named by userid, or null (then the device's imei names the reader). Where the call
     * sends a token it must be the user's: reads fall back to the device, changes get code 401.
     */
    private User userOpt(Req q, boolean change) {
        User u = db.users.get(q.num("userid", -1));
        if (u == null || !q.has("token")) return u;
        if (u.token != null && u.token.equals(q.get("token")) && u.expires > System.currentTimeMillis()) return u;
        if (change && !q.get("token").isEmpty()) throw new Fail("401", "登录已过期，请重新登录");
        return null;
    }

    private User userOpt(Req q) {
        return userOpt(q, false);
    }

    private Reader reader(Req q) {
        return reader(q, userOpt(q));
    }

    /** The reader whose own state a call changes or lists. */
    private Reader writer(Req q) {
        return reader(q, userOpt(q, true));
    }

    private Reader reader(Req q, User u) {
        return db.reader(u != null ? "u" + u.id : "d" + q.get("imei"));
    }

    private int viewer(Req q) {
        User u = db.users.get(q.num("userid", -1));
        return u == null ? 0 : u.id;
    }

    private Comic comic(int id) {
        Comic c = db.comics.get(id);
        if (c == null) throw new Fail("404", "漫画不存在");
        return c;
    }

    private Chapter chapter(int id) {
        Chapter ch = db.chapters.get(id);
        if (ch == null) throw new Fail("404", "章节不存在");
        return ch;
    }

    private Object count(String key) {
        db.stats.merge(key, 1, Integer::sum);
        return null;
    }

    // ---- 列表 ----

    private static <T> List<T> page(List<T> all, Req q, String p, String n) {
        int size = q.num(n, 20) > 0 ? q.num(n, 20) : 20;
        int from = (Math.max(1, q.num(p, 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<JsonElement> page(com.google.gson.JsonArray all, Req q) {
        List<JsonElement> list = new ArrayList<>();
        all.forEach(list::add);
        return page(list, q, "p", "n");
    }

    private static List<Integer> reversed(Iterable<Integer> ids) {
        List<Integer> list = new ArrayList<>();
        for (Integer id : ids) list.add(0, id);
        return list;
    }

    private static List<Integer> ids(List<Comic> comics) {
        return comics.stream().map(c -> c.id).collect(Collectors.toList());
    }

    private List<Map<String, Object>> comics(List<Integer> ids, Reader r) {
        return ids.stream().map(id -> db.comic(db.comics.get(id), r)).collect(Collectors.toList());
    }

    private List<Map<String, Object>> comics(List<Integer> ids, Reader r, Req q, String p, String n) {
        return comics(page(ids, q, p, n), r);
    }

    /** Sorts by popularity (1), latest update (2) or likes (3). */
    private List<Comic> sorted(java.util.Collection<Comic> comics, int sort) {
        Comparator<Comic> by = sort == 2 ? Comparator.comparingLong(c -> c.last().createtime)
                : sort == 3 ? Comparator.comparingLong(db::loves) : Comparator.comparingLong(c -> c.look + c.views);
        List<Comic> list = new ArrayList<>(comics);
        list.sort(by.reversed());
        return list;
    }

    private Map<String, Object> withImg(JsonObject o) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null;
            boolean isImg = v != null && v.startsWith("img/");
            m.put(e.getKey(), isImg ? db.img(v) : e.getValue());
        }
        return m;
    }

    private JsonObject tab(String list, String id) {
        for (JsonElement e : db.seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Fail("404", "栏目不存在");
    }

    private List<Comic> pool(JsonObject tab) {
        boolean young = tab.get("id").getAsInt() > 10;
        List<Comic> all = db.comics.values().stream().filter(c -> (!young || c.young)
                && (!tab.has("cate") || c.cate == tab.get("cate").getAsInt())).collect(Collectors.toList());
        return sorted(all, tab.get("sort").getAsInt());
    }

    /** HomeTabEntity: the tab's window of its pool; each 换一换 moves the window on. */
    private Map<String, Object> homeTab(JsonObject tab, Reader r) {
        List<Comic> pool = pool(tab);
        int size = Math.min(tab.get("size").getAsInt(), pool.size());
        int from = r.exchanges.getOrDefault(tab.get("id").getAsString(), 0) * size;
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < size; i++) ids.add(pool.get((from + i) % pool.size()).id);
        return map("id", tab.get("id").getAsString(), "name", tab.get("name").getAsString(),
                "pictype", tab.get("pictype").getAsString(), "list", comics(ids, r));
    }

    private Object home(Req q, String tabs, boolean banners) {
        Reader r = reader(q);
        List<Object> list = new ArrayList<>();
        for (JsonElement e : db.seed.getAsJsonArray(tabs)) list.add(homeTab(e.getAsJsonObject(), r));
        if (!banners) return map("tab", list);
        List<Object> recommend = new ArrayList<>();
        for (JsonElement e : db.seed.getAsJsonArray("banners")) recommend.add(withImg(e.getAsJsonObject()));
        return map("recommend", recommend, "recommend_heng", withImg(db.seed.getAsJsonObject("recommend_heng")),
                "recommend_piao", withImg(db.seed.getAsJsonObject("recommend_piao")), "tab", list);
    }

    private Object exchange(Req q, String tabs) {
        JsonObject tab = tab(tabs, q.get("id"));
        Reader r = writer(q);
        r.exchanges.merge(q.get("id"), 1, Integer::sum);
        return homeTab(tab, r);
    }

    private Object categories() {
        List<Object> cats = new ArrayList<>();
        cats.add(map("id", 0, "title", "全部"));
        for (JsonElement e : db.seed.getAsJsonArray("categories")) cats.add(e);
        return map("category", cats, "end", db.seed.get("ends"), "free", db.seed.get("frees"), "sort", db.seed.get("sorts"));
    }

    private Object bookList(Req q) {
        int cate = q.num("cateid", 0), end = q.num("end", 0), free = q.num("free", 0);
        List<Comic> list = db.comics.values().stream().filter(c -> (cate == 0 || c.cate == cate)
                && (end == 0 || c.ifend == end - 1) && (free == 0 || c.paid() == (free == 2))).collect(Collectors.toList());
        return comics(ids(sorted(list, q.num("sort", 1))), reader(q), q, "p", "n");
    }

    private Object dayList(Req q) {
        // id: how many days back (0 today), as GengXinFragment numbers its day tabs
        int day = LocalDate.now().minusDays(q.num("id", 0)).getDayOfWeek().getValue();
        List<Comic> list = db.comics.values().stream().filter(c -> c.day == day).collect(Collectors.toList());
        return comics(ids(sorted(list, 2)), reader(q), q, "p", "n");
    }

    private Object topList(Req q) {
        int sort = 1;
        for (JsonElement e : db.seed.getAsJsonArray("ranks")) {
            if (e.getAsJsonObject().get("id").getAsInt() == q.num("id", 1)) sort = e.getAsJsonObject().get("sort").getAsInt();
        }
        return comics(ids(sorted(db.comics.values(), sort)), null, q, "p", "n");
    }

    /** ComicSearchEntity: type 1 titles that match, 2 comics related by author/tag/intro, 3 none (suggestions). */
    private Object search(Req q) {
        String kw = q.get("keyword").toLowerCase();
        List<Comic> byTitle = new ArrayList<>(), related = new ArrayList<>();
        for (Comic c : sorted(db.comics.values(), 1)) {
            if (kw.isEmpty()) continue;
            if (c.title.toLowerCase().contains(kw)) byTitle.add(c);
            else if (c.author.toLowerCase().contains(kw) || c.tag.toLowerCase().contains(kw) || c.info.contains(kw)) related.add(c);
        }
        if (!q.has("ver")) {
            byTitle.addAll(related);
            return comics(ids(byTitle), null, q, "p", "n");
        }
        int type = !byTitle.isEmpty() ? 1 : !related.isEmpty() ? 2 : 3;
        List<Comic> list = type == 1 ? byTitle : type == 2 ? related : sorted(db.comics.values(), 1).subList(0, 6);
        return map("type", type, "name", type == 2 ? "与“" + q.get("keyword") + "”相关的漫画" : type == 3 ? "为你推荐" : "",
                "list", comics(ids(list), null, q, "p", "n"));
    }

    private List<Integer> related(Comic c, boolean young) {
        List<Comic> same = new ArrayList<>(), others = new ArrayList<>();
        for (Comic o : sorted(db.comics.values(), 1)) {
            if (o == c || (young && !o.young)) continue;
            (o.cate == c.cate ? same : others).add(o);
        }
        same.addAll(others);
        return ids(same.subList(0, Math.min(6, same.size())));
    }

    private Object guessLike(Req q, boolean young) {
        return map("name", "猜你喜欢", "list", comics(related(comic(q.num("id", 0)), young), reader(q)));
    }

    // ---- 书架、历史、喜欢 ----

    private Object bookcase(Req q, boolean add) {
        Reader r = writer(q);
        for (int id : q.ids("id")) {
            Comic c = comic(id);
            if (add) {
                r.bookcase.remove(c.id);
                r.bookcase.add(c.id);
                r.seen.putIfAbsent(c.id, System.currentTimeMillis());
            } else {
                r.bookcase.remove(c.id);
            }
        }
        return null;
    }

    private Object deleteHistory(Req q) {
        Reader r = writer(q);
        if (q.get("id").isEmpty()) throw new Fail("400", "请选择要删除的记录");
        for (int id : q.ids("id")) r.history.remove(id);
        return null;
    }

    private Object updateLastRead(Req q) {
        Chapter ch = chapter(q.num("id", 0));
        Reader r = writer(q);
        r.history.remove(ch.comic.id);
        r.history.put(ch.comic.id, ch.id);
        return null;
    }

    private Object love(Req q, Set<Integer> set, int id, boolean love) {
        User u = userOpt(q, true);
        boolean changed = love ? set.add(id) : set.remove(id);
        return love ? db.reward(changed ? u : null, "love") : null;
    }

    private Object urge(Req q) {
        Comic c = comic(q.num("id", 0));
        Reader r = writer(q);
        if (LocalDate.now().equals(r.urged.get(c.id))) throw new Fail("400", "今天已经催更过了，明天再来吧");
        r.urged.put(c.id, LocalDate.now());
        c.urges++;
        return null;
    }

    // ---- 详情、章节、解锁 ----

    private Object bookDetail(Req q) {
        Comic c = comic(q.num("id", 0));
        Reader r = reader(q);
        User u = userOpt(q);
        Map<String, Object> m = db.comic(c, r);
        Integer read = r.history.get(c.id);
        int split = read == null ? c.chapters.size() : db.chapters.get(read).sort - 1;
        List<Object> before = new ArrayList<>(), after = new ArrayList<>();
        for (Chapter ch : c.chapters) (ch.sort <= split ? before : after).add(db.chapter(ch, r, u));
        m.put("chapterlist1", before);
        m.put("chapterlist2", after);
        return m;
    }

    private Object showChapter(Req q) {
        Chapter ch = chapter(q.num("id", 0));
        Reader r = reader(q);
        User u = userOpt(q);
        int price = db.seed.get("chapter_price").getAsInt();
        // 自动购买：书在自动购买列表里且余额够时，打开付费章节即扣费解锁
        if (!db.readable(ch, r, u) && u != null && r.autopay.contains(ch.comic.id) && u.goldcoin >= price) {
            u.goldcoin -= price;
            r.unlocked.add(ch.id);
        }
        ch.comic.views++;
        return db.chapterPages(ch, r, u);
    }

    private Object videoUnlock(Req q) {
        Chapter ch = chapter(q.num("id", 0));
        Reader r = writer(q);
        if (ch.vip) r.unlocked.add(ch.id);
        return db.chapterPages(ch, r, userOpt(q));
    }

    private Object couponUnlock(Req q) {
        Chapter ch = chapter(q.num("id", 0));
        User u = userOpt(q);
        if (u == null) throw new Fail("401", "请先登录");
        Reader r = reader(q, u);
        if (!db.readable(ch, r, u)) {
            if (!Store.useCoupon(u, ch)) throw new Reply("400", "阅读券不足", db.chapterPages(ch, r, u));
            r.unlocked.add(ch.id);
        }
        return db.chapterPages(ch, r, u);
    }

    private Object buyChapter(Req q) {
        User u = auth(q);
        Chapter ch = chapter(q.num("chapterid", 0));
        Reader r = reader(q, u);
        int price = db.seed.get("chapter_price").getAsInt();
        if (!db.readable(ch, r, u)) {
            if (u.goldcoin < price) throw new Fail("400", "余额不足，请先充值");
            u.goldcoin -= price;
            r.unlocked.add(ch.id);
        }
        if ("1".equals(q.get("autopay"))) r.autopay.add(ch.comic.id);
        return null;
    }

    private Object exchangeChapter(Req q) {
        User u = auth(q);
        Chapter ch = chapter(q.num("chapterid", 0));
        Reader r = reader(q, u);
        if (db.readable(ch, r, u)) return null;
        if (!Store.useCoupon(u, ch)) throw new Fail("400", "阅读券不足");
        r.unlocked.add(ch.id);
        return null;
    }

    /** The comic with the chapters that may be downloaded (those the reader can read), with their pages. */
    private Object download(Req q) {
        Comic c = comic(q.num("id", 0));
        Reader r = reader(q);
        User u = userOpt(q);
        Map<String, Object> m = db.comic(c, r);
        m.put("chapters", c.chapters.stream().filter(ch -> db.readable(ch, r, u))
                .map(ch -> db.chapterPages(ch, r, u)).collect(Collectors.toList()));
        return m;
    }

    private Object goods(Req q) {
        List<Object> all = new ArrayList<>();
        for (JsonElement e : db.seed.getAsJsonArray("goods")) {
            if (q.get("type").isEmpty() || e.getAsJsonObject().get("type").getAsString().equals(q.get("type"))) all.add(e);
        }
        if (!q.has("ver")) return map("list", all);
        User u = db.users.get(q.num("userid", -1));
        return map("down", 0, "goods", all, "vip", map("ifvipuser", Store.isVip(u) ? 1 : 0,
                "vipendday", Store.isVip(u) ? Store.date(u.vipEnd) : ""));
    }

    /** 支付的替身：订单建好但永远是未支付状态，不会让用户付费成功。 */
    private Object order(Req q) {
        User u = auth(q);
        for (JsonElement e : db.seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("id").getAsString().equals(q.get("goodsId"))) {
                return map("orderid", "WX" + System.currentTimeMillis() + u.id, "goodsId", g.get("id").getAsInt(),
                        "name", g.get("name").getAsString(), "price", g.get("price_true").getAsInt(),
                        "paytype", q.get("paytype"), "status", 0);
            }
        }
        throw new Fail("404", "商品不存在");
    }

    // ---- 评论 ----

    private List<Comment> comments(Req q) {
        int did = q.num("did", 0), did2 = q.num("did2", 0);
        List<Comment> list = db.comments.values().stream()
                .filter(c -> c.did == did && c.rid == 0 && (did2 == 0 || c.did2 == did2)).collect(Collectors.toList());
        Collections.reverse(list);
        return page(list, q, "pn", "ps");
    }

    private List<Comment> hot(int did, int did2) {
        List<Comment> list = db.comments.values().stream()
                .filter(c -> c.did == did && c.rid == 0 && (did2 == 0 || c.did2 == did2)).collect(Collectors.toList());
        Collections.reverse(list);
        list.sort(Comparator.comparingInt((Comment c) -> c.likes.size()).reversed());
        return list;
    }

    private Object commentDetail(Req q) {
        Comment root = db.comments.get(q.num("rid", 0));
        if (root == null) throw new Fail("404", "评论不存在");
        List<Comment> replies = db.comments.values().stream().filter(c -> c.rid == root.id).collect(Collectors.toList());
        return map("comment", db.comment(root, viewer(q)), "list",
                page(replies, q, "pn", "ps").stream().map(c -> db.comment(c, viewer(q))).collect(Collectors.toList()));
    }

    private Object createComment(Req q) {
        User u = auth(q);
        String content = q.get("content");
        if (content.isEmpty()) throw new Fail("400", "评论内容不能为空");
        if (content.length() > 500) throw new Fail("400", "评论内容不能超过500字");
        Comic c = comic(q.num("did", 0));
        Chapter ch = db.chapters.get(q.num("did2", 0));
        Comment root = db.comments.get(q.num("rid", 0));
        if (q.num("rid", 0) != 0 && root == null) throw new Fail("404", "评论不存在");
        if (root != null && root.rid != 0) root = db.comments.get(root.rid);
        Comment x = new Comment();
        x.id = db.nextId++;
        x.did = c.id;
        x.did2 = ch != null && ch.comic == c ? ch.id : 0;
        x.rid = root == null ? 0 : root.id;
        x.uid = u.id;
        x.content = content;
        x.ctime = System.currentTimeMillis();
        db.comments.put(x.id, x);
        if (root != null) {
            root.replies++;
            User owner = db.users.get(root.uid);
            if (owner != null && owner != u) db.message(owner, 2, c.id, u.nick + " 回复了你的评论：" + content);
        }
        return db.reward(u, "comment");
    }

    private Object likeComment(Req q, boolean like) {
        User u = auth(q);
        Comment c = db.comments.get(q.num("cid", 0));
        if (c == null) throw new Fail("404", "评论不存在");
        if (like) c.likes.add(u.id);
        else c.likes.remove(u.id);
        return null;
    }

    // ---- 账号 ----

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String phone(Req q) {
        String phone = q.get("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail("400", "请输入正确手机号");
        return phone;
    }

    private User byPhone(String phone) {
        return db.users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    private Object sendSms(Req q, boolean registered) {
        String phone = phone(q);
        if (!md5(phone + q.get("time") + SMS_KEY).equalsIgnoreCase(q.get("code"))) throw new Fail("400", "请求签名错误");
        if (registered && byPhone(phone) == null) throw new Fail("400", "该手机号未注册");
        String code = String.format("%06d", new Random().nextInt(1000000));
        db.sms.put(phone, new Store.Sms(code, System.currentTimeMillis()));
        System.out.println("[ComicServer] SMS to " + phone + ": " + code);
        return null;
    }

    private void checkSms(String phone, String code) {
        Store.Sms sms = db.sms.get(phone);
        if (sms == null || !sms.code.equals(code) || sms.time + SMS_LIFE < System.currentTimeMillis()) {
            throw new Fail("400", "验证码错误");
        }
        db.sms.remove(phone);
    }

    private static String password(Req q) {
        String pwd = q.get("password");
        if (pwd.isEmpty()) throw new Fail("400", "请输入密码");
        return pwd.toLowerCase();
    }

    private User newUser(String nick, String icon) {
        User u = new User();
        u.id = 10000 + db.users.size() + 1;
        u.nick = nick.isEmpty() ? "漫友" + u.id : nick;
        u.icon = icon.isEmpty() ? db.img("img/icon/1.png") : icon;
        u.regtime = System.currentTimeMillis();
        db.users.put(u.id, u);
        if (db.seed.getAsJsonObject("act").get("reg").getAsInt() == 1) {
            db.addCoupons(u, db.seed.getAsJsonObject("rewards").get("reg").getAsInt(), "新人注册");
        }
        db.message(u, 1, 0, "欢迎来到漫画世界，新人阅读券已放入“我的阅读券”。");
        return u;
    }

    private Object register(Req q) {
        String phone = phone(q);
        String pwd = password(q);
        if (byPhone(phone) != null) throw new Fail("400", "该手机号已注册");
        checkSms(phone, q.get("code"));
        User u = newUser(q.get("nick"), "");
        u.phone = phone;
        u.password = pwd;
        db.login(u);
        return db.loginInfo(u);
    }

    private Object loginByPassword(Req q) {
        User u = byPhone(phone(q));
        if (u == null) throw new Fail("400", "该手机号未注册");
        if (u.password == null || !u.password.equals(password(q))) throw new Fail("400", "密码错误");
        if (u.cancelled) throw new Fail("400", "账号注销审核中");
        db.login(u);
        return db.loginInfo(u);
    }

    private Object resetPassword(Req q) {
        String phone = phone(q);
        User u = byPhone(phone);
        if (u == null) throw new Fail("400", "该手机号未注册");
        String pwd = password(q);
        checkSms(phone, q.get("code"));
        u.password = pwd;
        db.login(u);
        return db.loginInfo(u);
    }

    private Object forgotSign(Req q) {
        String phone = phone(q);
        if (byPhone(phone) == null) throw new Fail("400", "该手机号未注册");
        checkSms(phone, q.get("code"));
        String sign = Store.token();
        db.forgotSigns.put(phone, sign);
        return map("sign", sign);
    }

    private Object setPassword(Req q) {
        String phone = phone(q);
        User u = byPhone(phone);
        if (u == null || !q.get("sign").equals(db.forgotSigns.get(phone))) throw new Fail("400", "验证已失效，请重新获取验证码");
        u.password = password(q);
        db.forgotSigns.remove(phone);
        return null;
    }

    private Object partnerLogin(Req q) {
        if (q.get("partner").isEmpty() || q.get("uid").isEmpty()) throw new Fail("400", "授权失败，请重试");
        String key = q.get("partner") + ":" + q.get("uid");
        User u = db.users.values().stream().filter(x -> key.equals(x.partner)).findFirst().orElse(null);
        if (u == null) {
            u = newUser(q.get("name"), q.get("iconurl"));
            u.partner = key;
            if ("1".equals(q.get("gender"))) u.sex = "男";
        }
        if (u.cancelled) throw new Fail("400", "账号注销审核中");
        db.login(u);
        return db.loginInfo(u);
    }

    private Object bindPhone(Req q) {
        User u = auth(q);
        String phone = phone(q);
        User other = byPhone(phone);
        if (other != null && other != u) throw new Fail("400", "该手机号已被其他账号绑定");
        checkSms(phone, q.get("code"));
        u.phone = phone;
        return db.loginInfo(u);
    }

    /** UpdateTokenEntity: status 1 still valid, 2 renewed (logininfo), 3 logged out. */
    private Object tokenDeal(Req q) {
        User u = db.users.get(q.num("userid", -1));
        if (u != null && !u.cancelled && u.refresh != null && u.refresh.equals(q.get("refreshToken"))) {
            db.login(u);
            return map("status", 2L, "logininfo", db.loginInfo(u));
        }
        boolean valid = u != null && u.token != null && u.token.equals(q.get("token")) && u.expires > System.currentTimeMillis();
        return map("status", valid ? 1L : 3L);
    }

    private Object kill(Req q) {
        User u;
        try {
            u = auth(q);
        } catch (Fail f) {
            throw new Fail("400404", "登录信息已失效，请重新登录");
        }
        u.cancelled = true;
        u.token = null;
        u.refresh = null;
        return null;
    }

    private Object icons() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : db.seed.getAsJsonArray("icons")) {
            JsonObject o = e.getAsJsonObject();
            list.add(map("id", o.get("id").getAsInt(), "name", o.get("name").getAsString(),
                    "url", db.img("img/icon/" + o.get("id").getAsInt() + ".png")));
        }
        return list;
    }

    private Object updateIconUrl(Req q) {
        User u = auth(q);
        for (JsonElement e : db.seed.getAsJsonArray("icons")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(q.get("id"))) {
                u.icon = db.img("img/icon/" + q.get("id") + ".png");
                return map("icon", u.icon);
            }
        }
        throw new Fail("404", "头像不存在");
    }

    private String upload(Req q) {
        if (q.files.isEmpty()) throw new Fail("400", "请选择图片");
        String path = "img/upload/" + db.nextId++ + ".jpg";
        db.uploads.put(path, q.files.values().iterator().next());
        return db.img(path);
    }

    private Object uploadIcon(Req q) {
        User u = auth(q);
        u.icon = upload(q);
        return map("icon", u.icon);
    }

    private Object updateNick(Req q) {
        User u = auth(q);
        String nick = q.get("nick");
        if (nick.isEmpty()) throw new Fail("400", "昵称不能为空");
        if (nick.length() > 16) throw new Fail("400", "昵称不能超过16个字");
        u.nick = nick;
        return null;
    }

    private Object updateInfo(Req q) {
        User u = auth(q);
        if (q.has("sex")) {
            if (!q.get("sex").matches("男|女")) throw new Fail("400", "性别参数错误");
            u.sex = q.get("sex");
        }
        if (q.has("signature")) {
            if (q.get("signature").length() > 60) throw new Fail("400", "签名不能超过60个字");
            u.signature = q.get("signature");
        }
        return null;
    }

    private Object infoDown(Req q) {
        auth(q);
        if (!q.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("400", "请输入正确的邮箱");
        return null;
    }

    private Object setYoungPassword(Req q) {
        if (!q.get("password").matches("\\d{4}")) throw new Fail("400", "请输入4位数字密码");
        writer(q).youngPassword = q.get("password");
        return null;
    }

    private Object checkYoungPassword(Req q) {
        Reader r = writer(q);
        if (r.youngPassword == null) throw new Fail("400", "尚未设置青少年模式密码");
        if (!r.youngPassword.equals(q.get("password"))) throw new Fail("400", "密码错误");
        return null;
    }

    // ---- 阅读券、签到、抽奖 ----

    private Object claimCoupon(Req q) {
        User u = auth(q);
        String code = q.get("code").toUpperCase();
        JsonObject codes = db.seed.getAsJsonObject("codes");
        if (!codes.has(code)) throw new Fail("400", "兑换码无效");
        if (!usedCodes.computeIfAbsent(u.id, k -> new HashSet<>()).add(code)) throw new Fail("400", "该兑换码已使用");
        db.addCoupons(u, codes.get(code).getAsInt(), "兑换码");
        return null;
    }

    private int signedThisWeek(User u) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        return (int) u.signs.stream().filter(d -> !d.isBefore(monday)).count();
    }

    private Object signList(User u) {
        JsonObject sign = db.seed.getAsJsonObject("sign");
        int days = signedThisWeek(u);
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (JsonElement e : sign.getAsJsonArray("days")) {
            list.add(map("id", i + 1, "ifsign", i < days ? 1 : 0, "type", e.getAsJsonObject().get("type").getAsInt(),
                    "num", e.getAsJsonObject().get("num").getAsInt()));
            i++;
        }
        return map("title", sign.get("title").getAsString(), "content", sign.get("content").getAsString(),
                "signdaynum", days, "list", list);
    }

    /** SignEntity: status 2 signed now (with the day's reward), 1 already signed today. */
    private Object signIn(User u) {
        LocalDate today = LocalDate.now();
        boolean first = u.signs.add(today);
        int days = signedThisWeek(u);
        JsonObject reward = db.seed.getAsJsonObject("sign").getAsJsonArray("days").get(days - 1).getAsJsonObject();
        int type = reward.get("type").getAsInt(), num = reward.get("num").getAsInt();
        if (first && type == 1) db.addCoupons(u, num, "签到奖励");
        if (first && type == 2) u.noadUntil = Math.max(u.noadUntil, System.currentTimeMillis()) + num * Store.DAY;
        return map("id", u.signs.size(), "userid", u.id, "lastday", today.toString(), "signdaynum", days,
                "status", first ? 2 : 1, "type", type, "num", num, "week", today.getDayOfWeek().getValue());
    }

    private int drawsLeft(User u) {
        return u == null ? db.seed.getAsJsonObject("lottery").get("num").getAsInt()
                : Math.max(0, db.seed.getAsJsonObject("lottery").get("num").getAsInt() - u.draws.getOrDefault(LocalDate.now(), 0));
    }

    /** 九宫格顺时针一圈的格子 (LuckyDrawView); 中间一格 (第 5 项) 是抽奖按钮。pos 是奖品在这一圈的第几步 */
    private static final List<Integer> RING = List.of(0, 1, 2, 5, 8, 7, 6, 3);

    private List<Map<String, Object>> prizes() {
        List<Map<String, Object>> items = new ArrayList<>();
        int pos = 0;
        for (JsonElement e : db.seed.getAsJsonObject("lottery").getAsJsonArray("items")) {
            JsonObject o = e.getAsJsonObject();
            String name = o.get("name").getAsString();
            items.add(map("id", o.get("id").getAsInt(), "name", name, "type", o.get("type").getAsInt(), "pos", RING.indexOf(pos),
                    "pic", db.img("img/lottery/" + o.get("id").getAsInt() + ".png"),
                    "pic2", db.img("img/lottery/" + o.get("id").getAsInt() + "_big.png"),
                    "description", o.get("type").getAsInt() == 1 ? name : "恭喜获得" + name,
                    "weight", o.get("weight").getAsInt(), "coupons", o.has("coupons") ? o.get("coupons").getAsInt() : 0));
            pos++;
        }
        return items;
    }

    /** LotteryEntity. */
    private Object lottery(Req q) {
        JsonObject l = db.seed.getAsJsonObject("lottery");
        User u = db.users.get(q.num("userid", -1));
        return map("id", l.get("id").getAsInt(), "title", l.get("title").getAsString(), "rule", l.get("rule").getAsString(),
                "headpic", db.img(l.get("headpic").getAsString()), "bgpic", db.img(l.get("bgpic").getAsString()),
                "num", l.get("num").getAsInt(), "user_num", drawsLeft(u), "status", 1, "item", prizes());
    }

    /** LotteryItemEntity: the prize drawn, where the wheel stops (pos) and the draws left (user_num). */
    private Object draw(Req q) {
        User u = auth(q);
        if (drawsLeft(u) <= 0) throw new Fail("400", "今天已经没有抽奖次数了哦～");
        List<Map<String, Object>> items = prizes();
        int total = items.stream().mapToInt(m -> (Integer) m.get("weight")).sum();
        int roll = luck.nextInt(total);
        Map<String, Object> won = items.get(0);
        for (Map<String, Object> m : items) {
            won = m;
            if (nextPrize == 0 ? (roll -= (Integer) m.get("weight")) < 0 : m.get("id").equals(nextPrize)) break;
        }
        nextPrize = 0;
        int type = (Integer) won.get("type");
        if (type != 4) u.draws.merge(LocalDate.now(), 1, Integer::sum);
        if (type == 2) db.addCoupons(u, (Integer) won.get("coupons"), "幸运抽奖");
        if (type == 3) {
            u.prizes.add(won);
            db.message(u, 1, 0, "恭喜抽中" + won.get("name") + "，请在“我的-设置”里填写收货地址。");
        }
        won.put("user_num", drawsLeft(u));
        return won;
    }

    // ---- 地址、反馈、好评免广告 ----

    private Object updateAddress(Req q) {
        User u = auth(q);
        if (q.get("name").isEmpty() || q.get("address").isEmpty()) throw new Fail("400", "请填写完整的收货信息");
        u.addrPhone = phone(q);
        u.addrName = q.get("name");
        u.address = q.get("address");
        return null;
    }

    private Object feedback(Req q) {
        if (q.get("content").isEmpty()) throw new Fail("400", "请输入反馈内容");
        db.feedback.add(new String[]{q.get("tel"), q.get("content")});
        return null;
    }

    /** AdFreeEntity: status 0 none, 1 reviewed (ad-free until noadtime); pic is the uploaded screenshot. */
    private Object review(Req q) {
        User u = userOpt(q);
        boolean done = u != null && u.review != null;
        return map("status", done ? 1 : 0, "pic", done ? u.review : "", "days", db.seed.get("adfree_days").getAsInt(),
                "noadtime", u == null ? 0L : u.noadUntil);
    }

    /** 好评截图：替身服务直接审核通过，给免广告天数。 */
    private Object uploadReview(Req q) {
        User u = auth(q);
        if (u.review != null) throw new Fail("400", "已经上传过好评截图了");
        u.review = upload(q);
        u.noadUntil = Math.max(u.noadUntil, System.currentTimeMillis()) + db.seed.get("adfree_days").getAsInt() * Store.DAY;
        db.message(u, 1, 0, "好评截图审核通过，已获得" + db.seed.get("adfree_days").getAsInt() + "天免广告特权。");
        return review(q);
    }
}
