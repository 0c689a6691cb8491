package wzserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: the reader's novel API (/searchbox?action=novel&amp;type=...; the
 * request's fields are the JSON text of its "data" parameter). It answers from a small in-memory
 * book store, seeded with one free book (gid 4242) of three chapters and a paid one (gid 4343)
 * whose second and third chapters cost 10 beans each:
 * <ul>
 * <li>offline (subType size, gid, cid): the book's whole size and the size of the chapters after
 * cid (all of them without one), status_code 100 and whether the book is free;</li>
 * <li>directory (gid): the book's catalog, each chapter with its byte range in the offline file;</li>
 * <li>content (gid, cid): a chapter: its title and, for a free or unlocked chapter, status_code
 * 100 and its text; a priced chapter answers status_code 102 (not bought) with the first half of
 * its text as its preview (content, preview_content_url: this same request) and its price
 * (buy_info), with, for a book on sale (the seed's paid book: the whole book for 15 beans until a
 * day after the seed), its sale offer (book_sale_act: buy_more_tip, end_time in seconds, extra);
 * bullet_screen_is_open is 1 when the book has danmu switched on (the seed's free book);
 * reward_info (type time, value: seconds, text) when the book's reward video gives free reading
 * time (the seed's paid book: 30 seconds).</li>
 * <li>redirect (gid): where a stored book opens: its detail page (type detail, gid);</li>
 * <li>buy (gid, cids joined by "|", type checkprice): the price of those chapters; the reader has
 * no beans, so a price above 0 is never affordable (purchases stay unpaid);</li>
 * <li>eva (the reward-video sign-in report): a plain reward video ad in the answer's body; a
 * watched video's report (gid, cid, reward) unlocks the chapter, whose content then answers its
 * text.</li>
 * <li>rewardad (extra_info.page_type): a plain reward video ad for that page.</li>
 * <li>buy, data type batch (gid, cid): the batch purchase page (offers, balance, VIP banner);
 * beanproduct (need_beans): the recharge offer's bean products; polymercashierpurchase: the
 * cashier's pre-pay of one, refused without a signed-in BDUSS cookie.</li>
 * <li>piratedbaradbanner (novel.gid): the reader's bottom banner, a plain big-image ad (or a video
 * ad with its cover: seed.json's readerBanner, -Dserver.readerBanner=video).</li>
 * <li>ad (novel.gid): the reader's in-page ad, a plain banner (image, title, landing page).</li>
 * <li>readtimesync (readtime, time): the week's read time, the sum of the read times synced;</li>
 * <li>voicetime (duration: ms, time): the voice roles' trial listened; answers the sum reported;</li>
 * <li>legalnotice (gid): a stored book's legal notice for the reader's top: its title and its chapters;</li>
 * <li>syncshelf (gids joined by "_"): each stored book among
 * the gids with its latest chapter, update time (lastupdate, seconds) and cover address
 * (coverImage: /novel/cover/GID.png on this server, which serves no image).</li>
 * <li>comment (gid, subType): 4 stores a comment (uname, content) for the book with its time as the
 * list shows it (yyyy-MM-dd HH:mm); 0 answers a page
 * (pagenum from 1, count) of the book's stored comments, newest first, with their total; 1 praises
 * one (commentid) and answers its id.</li>
 * <li>recommend (gid, count, page): the stored books other than gid, a page of count of them
 * (with their titles where known).</li>
 * <li>changesrc (gid, title, ctsrc): the sources of a chapter, each stored book holding a chapter
 * of that title (sourceslist: gid, title, ctsrc = that chapter's cid).</li>
 * <li>bookfree (gid): no limited-time free reading, and the reading activity (act2018) with two day
 * tasks (10 and 30 minutes) against the read time synced; chapter-end ads on (hasChapterEndAd) for
 * a stored book.</li>
 * <li>danmu (cid, si, ei): the chapter's danmu (text) standing in the text range si..ei; the seed's
 * first chapter of the free book has two, at offsets 0 and 20.</li>
 * <li>shelfcloudsync (infos: each book's gid,
 * last_read_chapter_id, last_read_chapter_index, last_read_chapter_name, chapter_progress): keeps
 * each book's reading position; progresscloudpull (gid): the position kept for the book (or
 * seeded: seed.json's cloudProgress, -Dserver.cloudProgress=held), else errno 1.</li>
 * <li>piratedchapter (gid), piratedcontent (gid, cid), piratedcontentextra (gid): the lite
 * reader's catalog (dataset: its chapters' cid, name), one chapter (dataset: title and, for a free
 * or unlocked chapter, content; else an error) and the book's chapter extra (adbanner: an ad page
 * every 2 pages and a top banner; ttsad: no read-aloud ads).</li>
 * </ul>
 * Answers have the shape {"errno":0,"timestamp":...,"data":{"novel":{"TYPE":{"status":0,
 * "dataset":[...]}}}}; an unknown type or book answers errno 1.
 */
public final class NovelApi {
    /** One chapter of a stored book. */
    public static final class Chapter {
        public final String cid;
        public final String title;
        public final int size;
        /** In beans; 0 for a free chapter. */
        public final int price;
        /** The chapter's text. */
        public final String text;

        public Chapter(String cid, String title, int size, int price) {
            this(cid, title, size, price, title);
        }

        public Chapter(String cid, String title, int size, int price, String text) {
            this.cid = cid;
            this.title = title;
            this.size = size;
            this.price = price;
            this.text = text;
        }
    }

    private static final Map<Long, List<Chapter>> books = new LinkedHashMap<>();
    private static final Map<Long, Boolean> freeBooks = new LinkedHashMap<>();
    /** When each book was added (seconds): its latest chapter's update time. */
    private static final Map<Long, Long> updated = new LinkedHashMap<>();
    /** The seeded books' titles. */
    private static final Map<Long, String> titles = new java.util.concurrent.ConcurrentHashMap<>();
    /** The books whose reward video (offered at a chapter's end) gives free reading time: its seconds. */
    private static final Map<Long, Integer> rewardSeconds = new java.util.concurrent.ConcurrentHashMap<>();
    /** The books on sale as a whole: the sale price (beans) and when the sale ends (seconds). */
    private static final Map<Long, long[]> bookSales = new java.util.concurrent.ConcurrentHashMap<>();
    /** The books whose chapters the AI voice roles read: the day's free trial seconds. */
    private static final Map<Long, Integer> multiRoleSeconds = new java.util.concurrent.ConcurrentHashMap<>();
    /** The books whose chapters have danmu switched on. */
    private static final java.util.Set<Long> danmuBooks = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    /** Each chapter's danmu (cid: text and the text offset it stands at), oldest first. */
    private static final Map<String, List<JsonObject>> danmu = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /** Each book's comments as posted, oldest first. */
    private static final Map<Long, List<JsonObject>> comments = new LinkedHashMap<>();
    private static int lastCommentId;
    /** Each book's cloud reading position, as the app's shelf sync sent it (or the seed holds it). */
    private static final Map<Long, JsonObject> cloudProgress = new java.util.concurrent.ConcurrentHashMap<>();

    static {
        seed();
    }

    private NovelApi() {
    }

    /** Adds (or replaces) a book that the API answers from now on. */
    public static void addBook(long gid, boolean free, List<Chapter> chapters) {
        synchronized (books) {
            books.put(gid, new ArrayList<>(chapters));
            freeBooks.put(gid, free);
            updated.put(gid, java.time.Instant.now().getEpochSecond());
        }
    }

    /** Back to the seed data. */
    public static void reset() {
        synchronized (books) {
            books.clear();
            freeBooks.clear();
            updated.clear();
        }
        danmuBooks.clear();
        multiRoleSeconds.clear();
        danmu.clear();
        synchronized (comments) {
            comments.clear();
        }
        unlocked.clear();
        cloudProgress.clear();
        bannersServed.set(0);
        synchronized (NovelApi.class) {
            weekReadTime = 0;
            voiceTrialListened = 0;
            lastReadTimeSync = 0;
        }
        seed();
    }

    private static void seed() {
        List<Chapter> chapters = new ArrayList<>();
        chapters.add(new Chapter("4242001", "Chapter 1", 1048576, 0, "The first chapter of the free book."));
        chapters.add(new Chapter("4242002", "Chapter 2", 1048576, 0, "The second chapter of the free book."));
        chapters.add(new Chapter("4242003", "Chapter 3", 524288, 0, "The third chapter of the free book."));
        addBook(4242L, true, chapters);
        titles.put(4242L, "Seed");
        danmuBooks.add(4242L);
        multiRoleSeconds.put(4242L, 60);
        addDanmu("4242001", 0, "Here we go");
        addDanmu("4242001", 20, "Nice first chapter");
        List<Chapter> priced = new ArrayList<>();
        priced.add(new Chapter("4343001", "Chapter 1", 1024, 0, "The free first chapter of the paid book."));
        priced.add(new Chapter("4343002", "Chapter 2", 1024, 10, "The second chapter of the paid book, 10 beans."));
        priced.add(new Chapter("4343003", "Chapter 3", 1024, 10, "The third chapter of the paid book, 10 beans."));
        addBook(4343L, false, priced);
        titles.put(4343L, "Paid");
        rewardSeconds.put(4343L, 30);
        bookSales.put(4343L, new long[] {15, java.time.Instant.now().getEpochSecond() + 24 * 3600});
        // Two more books, so that the reader's recommendation cards (three at a chapter's end)
        // each show a book of their own.
        addBook(4646L, true, java.util.Collections.singletonList(new Chapter("4646001", "Opening", 1024, 0, "The opening of the harbour book.")));
        titles.put(4646L, "Harbour");
        addBook(4747L, true, java.util.Collections.singletonList(new Chapter("4747001", "Opening", 1024, 0, "The opening of the lantern book.")));
        titles.put(4747L, "Lantern");
        for (Map.Entry<String, com.google.gson.JsonElement> held : Seed.chosen("cloudProgress").entrySet()) {
            cloudProgress.put(Long.parseLong(held.getKey()), held.getValue().getAsJsonObject());
        }
    }

    public static void register(HttpServer server) {
        server.createContext("/searchbox", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                String type = r.str("type");
                JsonObject data;
                try {
                    data = JsonParser.parseString(r.str("data")).getAsJsonObject();
                } catch (RuntimeException e) {
                    data = new JsonObject();
                }
                if ("novel".equals(r.str("action")) && "eva".equals(type)) {
                    eva(ex, data);
                    return;
                }
                if ("novel".equals(r.str("action")) && "piratedbaradbanner".equals(type)) {
                    barAdBanner(ex, data);
                    return;
                }
                if ("novel".equals(r.str("action")) && "rewardad".equals(type)) {
                    rewardAd(ex, data);
                    return;
                }
                if ("novel".equals(r.str("action")) && "ad".equals(type)) {
                    readerAd(ex);
                    return;
                }
                if ("novel".equals(r.str("action")) && "legalnotice".equals(type)) {
                    legalNotice(ex, data);
                    return;
                }
                if ("novel".equals(r.str("action")) && "voicetime".equals(type)) {
                    voiceTime(ex, data);
                    return;
                }
                if ("novel".equals(r.str("action")) && "readtimesync".equals(type)) {
                    readTimeSync(ex, data);
                    return;
                }
                if ("novel".equals(r.str("action")) && "syncshelf".equals(type)) {
                    syncShelf(ex, data);
                    return;
                }
                if ("novel".equals(r.str("action")) && "comment".equals(type)) {
                    comment(ex, data);
                    return;
                }
                if ("novel".equals(r.str("action")) && "recommend".equals(type)) {
                    recommend(ex, data);
                    return;
                }
                if ("novel".equals(r.str("action")) && "changesrc".equals(type)) {
                    changeSource(ex, data);
                    return;
                }
                if ("novel".equals(r.str("action")) && "buy".equals(type)
                        && "batch".equals(data.has("type") ? data.get("type").getAsString() : "")) {
                    batchBuy(ex, data);
                    return;
                }
                if ("novel".equals(r.str("action")) && "beanproduct".equals(type)) {
                    beanProducts(ex, data);
                    return;
                }
                if ("novel".equals(r.str("action")) && "polymercashierpurchase".equals(type)) {
                    cashierPurchase(ex, data);
                    return;
                }
                if ("novel".equals(r.str("action")) && "danmu".equals(type)) {
                    danmu(ex, data);
                    return;
                }
                if ("novel".equals(r.str("action")) && "shelfcloudsync".equals(type)) {
                    shelfCloudSync(ex, data);
                    return;
                }
                if ("novel".equals(r.str("action")) && "progresscloudpull".equals(type)) {
                    progressCloudPull(ex, data.has("gid") ? data.get("gid").getAsLong() : -1L);
                    return;
                }
                if ("novel".equals(r.str("action")) && "bookfree".equals(type)) {
                    bookFree(ex, data.has("gid") ? data.get("gid").getAsLong() : -1L);
                    return;
                }
                long gid = data.has("gid") ? data.get("gid").getAsLong() : -1L;
                List<Chapter> chapters;
                boolean free;
                synchronized (books) {
                    chapters = books.get(gid);
                    free = Boolean.TRUE.equals(freeBooks.get(gid));
                }
                if (!"novel".equals(r.str("action")) || chapters == null) {
                    error(ex);
                    return;
                }
                if (type.startsWith("pirated")) {
                    pirated(ex, type, gid, data, chapters);
                    return;
                }
                JsonObject item = new JsonObject();
                if ("offline".equals(type)) {
                    String cid = data.has("cid") ? data.get("cid").getAsString() : "";
                    long total = 0;
                    long left = 0;
                    boolean after = cid.isEmpty();
                    for (Chapter chapter : chapters) {
                        total += chapter.size;
                        if (after) {
                            left += chapter.size;
                        }
                        after |= chapter.cid.equals(cid);
                    }
                    item.addProperty("totalsize", total);
                    item.addProperty("size", left);
                    item.addProperty("status_code", 100);
                    item.addProperty("free", free ? "1" : "0");
                } else if ("directory".equals(type)) {
                    JsonArray items = new JsonArray();
                    int start = 0;
                    for (Chapter chapter : chapters) {
                        JsonObject c = new JsonObject();
                        c.addProperty("chapter_id", chapter.cid);
                        c.addProperty("cid", chapter.cid);
                        c.addProperty("title", chapter.title);
                        c.addProperty("size", chapter.size);
                        c.addProperty("range_start", start);
                        c.addProperty("range_end", start + chapter.size - 1);
                        c.addProperty("version", "1");
                        start += chapter.size;
                        items.add(c);
                    }
                    item.add("items", items);
                    item.addProperty("free", free ? "1" : "0");
                    item.addProperty("status_code", 100);
                } else if ("buy".equals(type) && "checkprice".equals(data.has("type") ? data.get("type").getAsString() : "")) {
                    String cids = "|" + (data.has("cids") ? data.get("cids").getAsString() : "") + "|";
                    int price = 0;
                    int count = 0;
                    for (Chapter chapter : chapters) {
                        if (cids.contains("|" + chapter.cid + "|")) {
                            price += chapter.price;
                            count++;
                        }
                    }
                    JsonObject detail = new JsonObject();
                    detail.addProperty("need_pay_charge_beans", price);
                    detail.addProperty("bean_count", 0);
                    detail.addProperty("chapter_info", count);
                    detail.addProperty("affordable", price <= 0 ? 1 : 0);
                    detail.addProperty("short_of_beans", price);
                    JsonObject chapterDetail = new JsonObject();
                    chapterDetail.add("detail", detail);
                    JsonObject buyData = new JsonObject();
                    buyData.addProperty("chapter_detail", chapterDetail.toString());
                    buyData.addProperty("remain_chapter_count", chapters.size() - count);
                    buyData.addProperty("bean_balance", 0);
                    JsonObject section = new JsonObject();
                    section.addProperty("status", 0);
                    section.add("data", buyData);
                    send(ex, type, section);
                    return;
                } else if ("content".equals(type)) {
                    Chapter chapter = null;
                    String cid = data.has("cid") ? data.get("cid").getAsString() : "";
                    for (Chapter c : chapters) {
                        if (c.cid.equals(cid)) {
                            chapter = c;
                        }
                    }
                    if (chapter == null) {
                        error(ex);
                        return;
                    }
                    item.addProperty("title", chapter.title);
                    item.addProperty("bullet_screen_is_open", danmuBooks.contains(gid) ? 1 : 0);
                    if (rewardSeconds.containsKey(gid)) {
                        JsonObject reward = new JsonObject();
                        reward.addProperty("type", "time");
                        reward.addProperty("value", String.valueOf(rewardSeconds.get(gid)));
                        reward.addProperty("text", "Watch a video to read free for " + rewardSeconds.get(gid) + " seconds");
                        item.add("reward_info", reward);
                    }
                    if (multiRoleSeconds.containsKey(gid)) {
                        JsonObject roles = new JsonObject();
                        roles.addProperty("support_multiroles", "1");
                        roles.addProperty("free_num", String.valueOf(multiRoleSeconds.get(gid)));
                        item.add("tts_multiroles_info", roles);
                    }
                    if (chapter.price <= 0 || unlocked.contains(gid + "/" + chapter.cid)) {
                        item.addProperty("status_code", 100);
                        item.addProperty("content", chapter.text);
                    } else {
                        // not bought (nothing is ever bought here, and the reader has no beans):
                        // status 102, the first half of the text as its preview, and the price
                        JsonObject buyInfo = new JsonObject();
                        buyInfo.addProperty("buy_type", "chapter");
                        buyInfo.addProperty("cost_beans", chapter.price);
                        buyInfo.addProperty("need_pay_beans", chapter.price);
                        buyInfo.addProperty("need_pay_text", chapter.price + " beans");
                        buyInfo.addProperty("affordable", 0);
                        buyInfo.addProperty("account", "{\"title\":\"Balance: 0 beans\"}");
                        long[] sale = bookSales.get(gid);
                        if (sale != null) {
                            JsonObject act = new JsonObject();
                            act.addProperty("buy_more_tip", "The whole book for " + sale[0] + " beans");
                            act.addProperty("end_time", sale[1]);
                            act.addProperty("extra", "The whole book for " + sale[0] + " beans");
                            buyInfo.addProperty("book_sale_act", act.toString());
                        }
                        item.addProperty("status_code", 102);
                        item.addProperty("content", chapter.text.substring(0, chapter.text.length() / 2));
                        item.addProperty("preview_content_url", "http://" + ex.getRequestHeaders().getFirst("Host")
                                + "/searchbox?action=novel&type=content&data=" + java.net.URLEncoder.encode(data.toString(), "UTF-8"));
                        item.addProperty("buy_info", buyInfo.toString());
                    }
                } else if ("redirect".equals(type)) {
                    item.addProperty("type", "detail");
                    item.addProperty("gid", gid);
                } else {
                    error(ex);
                    return;
                }
                JsonArray dataset = new JsonArray();
                dataset.add(item);
                JsonObject section = new JsonObject();
                section.addProperty("status", 0);
                section.add("dataset", dataset);
                send(ex, type, section);
            } finally {
                ex.close();
            }
        });
    }

    /**
     * buy, data type batch (gid, cid): the batch purchase page from chapter cid on: for each count
     * of 1, 10, 20, 50, 100 (at most the priced chapters not yet bought from cid on) its price; the
     * reader has no beans, so none is affordable; the balance text and a VIP banner (no command:
     * there is no VIP to buy here).
     */
    private static void batchBuy(HttpExchange ex, JsonObject data) throws IOException {
        long gid = data.has("gid") ? data.get("gid").getAsLong() : -1L;
        String cid = data.has("cid") ? data.get("cid").getAsString() : "";
        List<Integer> prices = new ArrayList<>();
        synchronized (books) {
            List<Chapter> chapters = books.get(gid);
            if (chapters == null) {
                error(ex);
                return;
            }
            boolean from = false;
            for (Chapter chapter : chapters) {
                from |= chapter.cid.equals(cid);
                if (from && chapter.price > 0 && !unlocked.contains(gid + "/" + chapter.cid)) {
                    prices.add(chapter.price);
                }
            }
        }
        JsonArray offers = new JsonArray();
        int last = 0;
        for (int count : new int[] {1, 10, 20, 50, 100}) {
            int n = Math.min(count, prices.size());
            if (n <= last) {
                continue;
            }
            last = n;
            int price = 0;
            for (int i = 0; i < n; i++) {
                price += prices.get(i);
            }
            JsonObject offer = new JsonObject();
            offer.addProperty("chapter", n + (n == 1 ? " chapter, " : " chapters, ") + price + " beans");
            offer.addProperty("chapter_info", n);
            offer.addProperty("need_pay_charge_beans", price);
            offer.addProperty("bean_count", 0);
            offer.addProperty("affordable", price <= 0 ? 1 : 0);
            offer.addProperty("short_of_beans", price);
            offers.add(offer);
        }
        JsonObject banner = new JsonObject();
        banner.addProperty("banner_text", "VIP members read every chapter free");
        banner.addProperty("banner_btn", "Open VIP");
        banner.addProperty("status", 0);
        JsonObject page = new JsonObject();
        page.add("chapters", offers);
        page.addProperty("need_pay_text", "Balance: 0 beans");
        page.addProperty("remain_chapter_count", prices.size());
        page.addProperty("max_pay_chapter_count", 0);
        page.addProperty("bean_info", banner.toString());
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        section.add("data", page);
        send(ex, "buy", section);
    }

    /**
     * beanproduct (need_beans): the recharge offer: bean products of 100, 500 and 1000 beans (a
     * yuan a hundred), the first that covers need_beans chosen (default), and the shortfall (the
     * reader has no beans) and the recharge notes (charge_text).
     */
    private static void beanProducts(HttpExchange ex, JsonObject data) throws IOException {
        int need = data.has("need_beans") ? data.get("need_beans").getAsInt() : 0;
        JsonArray products = new JsonArray();
        boolean chosen = false;
        for (int beans : new int[] {100, 500, 1000}) {
            JsonObject product = new JsonObject();
            product.addProperty("product_id", "beans" + beans);
            product.addProperty("desc", beans + " beans");
            product.addProperty("price", String.format(java.util.Locale.ROOT, "%d.00", beans / 100));
            product.addProperty("available", "1");
            boolean covers = !chosen && beans >= need;
            product.addProperty("default", covers ? "1" : "0");
            chosen |= covers;
            products.add(product);
        }
        JsonObject offer = new JsonObject();
        offer.add("products", products);
        offer.addProperty("short_of_beans", String.valueOf(need));
        offer.addProperty("shortbeans_text", "Short of " + need + " beans");
        offer.addProperty("charge_text", "Beans are spent on chapters; a recharge is not refunded.");
        offer.addProperty("is_login", 1);
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        section.add("data", offer);
        send(ex, "beanproduct", section);
    }

    /**
     * polymercashierpurchase (product_id, desc, price): the cashier's pre-pay of a bean product, in
     * the cashier's own shape (no novel envelope). Without a signed-in BDUSS cookie it refuses
     * (status 0, loginStatus 0: not signed in); with one it answers the pay order for the pay
     * step, which the billing stand-in leaves unpaid.
     */
    private static void cashierPurchase(HttpExchange ex, JsonObject data) throws IOException {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        String bduss = cookie != null && cookie.startsWith("BDUSS=") ? cookie.substring(6) : "";
        JsonObject answer = new JsonObject();
        if (bduss.isEmpty() || "null".equals(bduss)) {
            answer.addProperty("status", 0);
            answer.addProperty("loginStatus", 0);
        } else {
            JsonObject order = new JsonObject();
            order.addProperty("tpOrderId", "order" + System.nanoTime());
            order.addProperty("totalAmount", data.has("price") ? data.get("price").getAsString() : "0");
            order.addProperty("dealTitle", data.has("desc") ? data.get("desc").getAsString() : "");
            answer.addProperty("status", 1);
            answer.addProperty("loginStatus", 1);
            answer.add("request", order);
        }
        Wire.send(ex, 200, Wire.GSON.toJson(answer));
    }

    /** The lite reader's requests for a stored book: its catalog, a chapter, its chapter extra. */
    private static void pirated(HttpExchange ex, String type, long gid, JsonObject data, List<Chapter> chapters) throws IOException {
        JsonObject dataset = new JsonObject();
        if ("piratedchapter".equals(type)) {
            JsonArray items = new JsonArray();
            for (Chapter chapter : chapters) {
                JsonObject c = new JsonObject();
                c.addProperty("cid", chapter.cid);
                c.addProperty("name", chapter.title);
                c.addProperty("title", chapter.title);
                c.addProperty("size", chapter.size);
                items.add(c);
            }
            dataset.add("items", items);
        } else if ("piratedcontent".equals(type)) {
            String cid = data.has("cid") ? data.get("cid").getAsString() : "";
            Chapter chapter = null;
            for (Chapter c : chapters) {
                if (c.cid.equals(cid) && (c.price <= 0 || unlocked.contains(gid + "/" + c.cid))) {
                    chapter = c;
                }
            }
            if (chapter == null) {
                error(ex);
                return;
            }
            dataset.addProperty("title", chapter.title);
            dataset.addProperty("content", chapter.text);
        } else if ("piratedcontentextra".equals(type)) {
            // the book's ad banner (an ad page every 2 pages, a top banner on this server) and no read-aloud ads
            String host = "http://" + ex.getRequestHeaders().getFirst("Host");
            JsonObject adBanner = new JsonObject();
            adBanner.addProperty("ad_freq_type", "page");
            adBanner.addProperty("ad_freq", 2);
            adBanner.addProperty("top_banner_pic", host + "/files/novel_banner.png");
            adBanner.addProperty("top_go_url", host + "/novel/ad/landing");
            dataset.addProperty("gid", String.valueOf(gid));
            dataset.add("adbanner", adBanner);
            JsonObject ttsAd = new JsonObject();
            ttsAd.addProperty("cloud_tts_on", 0);
            dataset.add("ttsad", ttsAd);
        } else {
            error(ex);
            return;
        }
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        section.add("dataset", dataset);
        send(ex, type, section);
    }

    /** The chapters ("gid/cid") that a watched reward video unlocked. */
    private static final java.util.Set<String> unlocked = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /**
     * eva: a reward video report (novel: gid, cid, reward above 0) unlocks that chapter of the
     * book; a sign-in report is answered with a plain reward video ad in the answer's body (title,
     * the chapter price of the request, a landing page on this server, a video of 3 s).
     */
    private static void eva(HttpExchange ex, JsonObject data) throws IOException {
        JsonObject novel = data.has("novel") ? data.getAsJsonObject("novel") : new JsonObject();
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        if (novel.has("reward") && novel.has("cid")) {
            if (novel.get("reward").getAsInt() > 0) {
                unlocked.add(novel.get("gid").getAsString() + "/" + novel.get("cid").getAsString());
            }
            send(ex, "eva", section, null);
            return;
        }
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        JsonObject common = new JsonObject();
        common.addProperty("title", "Reward video");
        common.addProperty("description", novel.has("chapter_price")
                ? "Watch it to the end to read the chapter of " + novel.get("chapter_price").getAsInt() + " beans"
                : "Watch it to the end for the reward");
        common.addProperty("jump_url", host + "/novel/ad/landing");
        JsonObject video = new JsonObject();
        video.addProperty("url", host + "/novel/ad/video.mp4");
        video.addProperty("duration", "3");
        JsonObject operate = new JsonObject();
        operate.addProperty("type", "check");
        operate.addProperty("desc", "View");
        JsonObject ad = new JsonObject();
        ad.add("ad_common", common);
        ad.add("video", video);
        ad.add("operate", operate);
        send(ex, "eva", section, ad);
    }

    /**
     * rewardad (extra_info.page_type: where the reward is offered): a plain reward video ad for
     * that page, as the ad material the reader parses (dataset[0].ad_info[0].info: id, extra,
     * material[0].info[0].content).
     */
    private static void rewardAd(HttpExchange ex, JsonObject data) throws IOException {
        String page = data.has("extra_info") && data.getAsJsonObject("extra_info").has("page_type")
                ? data.getAsJsonObject("extra_info").get("page_type").getAsString() : "";
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        JsonObject common = new JsonObject();
        common.addProperty("title", "Reward video");
        common.addProperty("description", "Watch it to the end for the reward of " + page);
        common.addProperty("jump_url", host + "/novel/ad/landing");
        JsonObject video = new JsonObject();
        video.addProperty("url", host + "/novel/ad/video.mp4");
        video.addProperty("duration", "3");
        JsonObject content = new JsonObject();
        content.add("ad_common", common);
        content.add("video", video);
        JsonObject material = new JsonObject();
        JsonArray materialInfo = new JsonArray();
        JsonObject contentHolder = new JsonObject();
        contentHolder.add("content", content);
        materialInfo.add(contentHolder);
        material.add("info", materialInfo);
        JsonObject extraParam = new JsonObject();
        extraParam.addProperty("k", "extraParam");
        extraParam.addProperty("v", page);
        JsonArray extra = new JsonArray();
        extra.add(extraParam);
        JsonArray materials = new JsonArray();
        materials.add(material);
        JsonObject info = new JsonObject();
        info.addProperty("id", page);
        info.add("extra", extra);
        info.add("material", materials);
        JsonObject adInfo = new JsonObject();
        adInfo.addProperty("info", info.toString());
        sendAdInfo(ex, "rewardad", adInfo);
    }

    /** Answers one ad as the reader's ad requests read it: dataset[0].ad_info[0]. */
    private static void sendAdInfo(HttpExchange ex, String type, JsonObject adInfo) throws IOException {
        JsonArray adInfos = new JsonArray();
        adInfos.add(adInfo);
        JsonObject item = new JsonObject();
        item.add("ad_info", adInfos);
        JsonArray dataset = new JsonArray();
        dataset.add(item);
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        section.add("dataset", dataset);
        send(ex, type, section);
    }

    /** How many reader ads the stand-in has served. */
    private static final java.util.concurrent.atomic.AtomicInteger readerAdsServed = new java.util.concurrent.atomic.AtomicInteger();

    /**
     * ad: the reader's next ad (an in-page ad, or the chapter-end ad the reader queues), a plain
     * big-image ad as ColorResolver.parseAdItem reads it (dataset[0].ad_info[0]: type_detail, info: id,
     * groups[0].templates[0]: tpl_name, content with ad_common: title, brand_name, image_list, jump_url).
     */
    private static void readerAd(HttpExchange ex) throws IOException {
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        int n = readerAdsServed.incrementAndGet();
        JsonObject image = new JsonObject();
        image.addProperty("url", host + "/files/novel_banner.png");
        JsonArray images = new JsonArray();
        images.add(image);
        JsonObject common = new JsonObject();
        common.addProperty("title", "Reader ad " + n + ": a plain ad in the book");
        common.addProperty("brand_name", "Seed Ads");
        common.addProperty("jump_url", host + "/novel/ad/landing");
        common.add("image_list", images);
        JsonObject content = new JsonObject();
        content.addProperty("id", "ad" + n);
        content.add("ad_common", common);
        JsonObject template = new JsonObject();
        template.addProperty("tpl_name", "ad_big_image");
        template.add("content", content);
        JsonArray templates = new JsonArray();
        templates.add(template);
        JsonObject group = new JsonObject();
        group.add("templates", templates);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject info = new JsonObject();
        info.addProperty("id", "ad" + n);
        info.add("groups", groups);
        JsonObject adInfo = new JsonObject();
        adInfo.addProperty("type_detail", "afd");
        adInfo.add("info", info);
        sendAdInfo(ex, "ad", adInfo);
    }

    /** How many bottom banners the stand-in has served. */
    private static final java.util.concurrent.atomic.AtomicInteger bannersServed = new java.util.concurrent.atomic.AtomicInteger();

    /**
     * piratedbaradbanner (novel.gid): the reader's bottom banner for the book, a plain big-image ad as
     * the reader's banner config reads it (bannerType afd, adType, tag: its id, name, description,
     * imageUrl, secondValue: its landing page, maxDuration: seconds on screen before the next).
     */
    private static void barAdBanner(HttpExchange ex, JsonObject data) throws IOException {
        // each answer is the next ad (Banner ad 1, 2...), as the banner's refresh asks for a new one
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        JsonObject novel = data.has("novel") ? data.getAsJsonObject("novel") : new JsonObject();
        String gid = novel.has("gid") ? novel.get("gid").getAsString() : "";
        JsonObject ad = new JsonObject();
        ad.addProperty("bannerType", "afd");
        JsonObject kind = Seed.chosen("readerBanner");
        ad.addProperty("adType", kind.get("adType").getAsString());
        if (kind.has("video")) {
            // the video's cover, on this server
            JsonObject video = new JsonObject();
            video.addProperty("imageUrl", host + kind.getAsJsonObject("video").get("imageUrl").getAsString());
            ad.add("video", video);
        }
        ad.addProperty("tag", "bar" + gid);
        ad.addProperty("name", "Banner ad " + bannersServed.incrementAndGet());
        ad.addProperty("description", "A plain ad for book " + gid);
        ad.addProperty("imageUrl", host + "/files/novel_banner.png");
        ad.addProperty("secondValue", host + "/novel/ad/landing");
        ad.addProperty("maxDuration", 30);
        JsonArray dataset = new JsonArray();
        dataset.add(ad);
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        section.add("dataset", dataset);
        send(ex, "piratedbaradbanner", section);
    }

    /**
     * legalnotice (gid): for a stored book, its notice (title: the book's title; desc: how many
     * chapters it has and whether it is free); an empty section for another gid.
     */
    private static void legalNotice(HttpExchange ex, JsonObject data) throws IOException {
        long gid;
        try {
            gid = Long.parseLong(data.get("gid").getAsString());
        } catch (RuntimeException e) {
            gid = 0L;
        }
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        List<Chapter> chapters;
        synchronized (books) {
            chapters = books.get(gid);
        }
        if (chapters != null && titles.containsKey(gid)) {
            section.addProperty("title", titles.get(gid));
            section.addProperty("desc", chapters.size() + " chapters, "
                    + (Boolean.TRUE.equals(freeBooks.get(gid)) ? "free to read" : "paid chapters"));
        }
        send(ex, "legalnotice", section);
    }

    /** The voice roles' trial time (ms) the reader has reported since the stand-in started. */
    public static long voiceTrialListened;

    /** voicetime (duration: ms listened, time): adds the trial time listened and answers the sum (status 0). */
    private static synchronized void voiceTime(HttpExchange ex, JsonObject data) throws IOException {
        voiceTrialListened += data.has("duration") ? data.get("duration").getAsLong() : 0L;
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        section.addProperty("listened", voiceTrialListened);
        send(ex, "voicetime", section);
    }

    /** The read time (seconds) the reader has synced since the stand-in started, and when it last did. */
    private static long weekReadTime;
    private static long lastReadTimeSync;

    /**
     * readtimesync (readtime: seconds read since the last sync, time: seconds): adds the read time
     * to the week's total and answers it in "val" (status "1"), with the time of this sync.
     */
    private static synchronized void readTimeSync(HttpExchange ex, JsonObject data) throws IOException {
        weekReadTime += data.has("readtime") ? data.get("readtime").getAsLong() : 0L;
        if (data.has("time")) {
            lastReadTimeSync = data.get("time").getAsLong();
        }
        JsonObject val = new JsonObject();
        val.addProperty("week_readtime", weekReadTime);
        val.addProperty("status", "1");
        val.addProperty("last_update_time", String.valueOf(lastReadTimeSync));
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        section.addProperty("val", Wire.GSON.toJson(val));
        send(ex, "readtimesync", section);
    }

    /**
     * bookfree (gid): the book's free-reading state (no limited-time free, no membership or trial
     * offer) and the reading activity (act2018, online): two day tasks, 10 and 30 minutes of
     * reading, against the read time synced so far; hasChapterEndAd is 1 for a stored book, whose
     * chapter ends this API serves ads for (ad).
     */
    private static synchronized void bookFree(HttpExchange ex, long gid) throws IOException {
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        section.addProperty("is_free_for_now", false);
        JsonArray tasks = new JsonArray();
        for (int minutes : new int[]{10, 30}) {
            JsonObject task = new JsonObject();
            task.addProperty("taskId", "day" + minutes);
            task.addProperty("type", "day");
            task.addProperty("status", 0);
            task.addProperty("needReadTime", minutes * 60);
            tasks.add(task);
        }
        JsonObject widget = new JsonObject();
        widget.addProperty("url", "");
        widget.addProperty("dayReadTime", weekReadTime);
        widget.addProperty("weekReadTime", weekReadTime);
        widget.addProperty("taskUngetCount", 0);
        widget.add("tasks", tasks);
        JsonObject act = new JsonObject();
        act.addProperty("actStatus", 1);
        act.add("readerWidget", widget);
        JsonObject novel = new JsonObject();
        novel.add("bookfree", section);
        novel.add("act2018", act);
        synchronized (books) {
            novel.addProperty("hasChapterEndAd", books.containsKey(gid) ? 1 : 0);
        }
        JsonObject body = new JsonObject();
        body.add("novel", novel);
        JsonObject env = new JsonObject();
        env.addProperty("errno", 0);
        env.addProperty("timestamp", System.currentTimeMillis() / 1000);
        env.add("data", body);
        Wire.send(ex, 200, Wire.GSON.toJson(env));
    }

    /** syncshelf: answers the stored books among the gids. */
    private static void syncShelf(HttpExchange ex, JsonObject data) throws IOException {
        String gids = data.has("gids") ? data.get("gids").getAsString() : "";
        JsonArray dataset = new JsonArray();
        synchronized (books) {
            for (String id : gids.split("_")) {
                long gid;
                try {
                    gid = Long.parseLong(id);
                } catch (NumberFormatException e) {
                    continue;
                }
                List<Chapter> chapters = books.get(gid);
                if (chapters == null || chapters.isEmpty()) {
                    continue;
                }
                Chapter last = chapters.get(chapters.size() - 1);
                JsonObject book = new JsonObject();
                book.addProperty("gid", id);
                book.addProperty("lastchaptitle", last.title);
                book.addProperty("lastupdate", updated.get(gid));
                book.addProperty("coverImage", "http://" + ex.getRequestHeaders().getFirst("Host") + "/novel/cover/" + gid + ".png");
                book.addProperty("chapter_count", String.valueOf(chapters.size()));
                book.addProperty("last_chapter_index", String.valueOf(chapters.size()));
                book.addProperty("status", "0");
                book.addProperty("is_free", Boolean.TRUE.equals(freeBooks.get(gid)));
                book.addProperty("content_type", 1);
                dataset.add(book);
            }
        }
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        section.add("dataset", dataset);
        send(ex, "syncshelf", section);
    }

    /** shelfcloudsync: keeps the reading position of each book the app sends (by its gid). */
    private static void shelfCloudSync(HttpExchange ex, JsonObject data) throws IOException {
        JsonArray infos = data.has("infos") && data.get("infos").isJsonArray() ? data.getAsJsonArray("infos") : new JsonArray();
        for (com.google.gson.JsonElement e : infos) {
            JsonObject info = e.getAsJsonObject();
            try {
                cloudProgress.put(Long.parseLong(info.get("gid").getAsString()), info);
            } catch (RuntimeException notABook) {
                // an entry without a numeric book id keeps nothing
            }
        }
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        send(ex, "shelfcloudsync", section);
    }

    /** progresscloudpull (gid): the position kept for the book, under the names the reader reads. */
    private static void progressCloudPull(HttpExchange ex, long gid) throws IOException {
        JsonObject held = cloudProgress.get(gid);
        if (held == null) {
            error(ex);
            return;
        }
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        section.addProperty("gid", String.valueOf(gid));
        section.add("lastReadChapterId", held.get("last_read_chapter_id"));
        section.add("lastReadChapterIndex", held.get("last_read_chapter_index"));
        section.add("lastReadChapterName", held.get("last_read_chapter_name"));
        section.add("chapterProgress", held.get("chapter_progress"));
        section.add("lastReadTime", held.get("last_read_time"));
        send(ex, "progresscloudpull", section);
    }

    /**
     * recommend (gid, count, page): the stored books other than gid, count of them from page * count
     * on, each by its gid (gid and book_id), under "data".
     */
    private static void recommend(HttpExchange ex, JsonObject data) throws IOException {
        String current = data.has("gid") ? data.get("gid").getAsString() : "";
        int count = data.has("count") ? data.get("count").getAsInt() : 0;
        int page = data.has("page") ? data.get("page").getAsInt() : 0;
        List<Long> others = new ArrayList<>();
        synchronized (books) {
            for (Long gid : books.keySet()) {
                if (!String.valueOf(gid).equals(current)) {
                    others.add(gid);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = page * count; i >= 0 && i < others.size() && i < (page + 1) * count; i++) {
            JsonObject book = new JsonObject();
            book.addProperty("gid", String.valueOf(others.get(i)));
            book.addProperty("book_id", String.valueOf(others.get(i)));
            if (titles.containsKey(others.get(i))) {
                book.addProperty("title", titles.get(others.get(i)));
            }
            list.add(book);
        }
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        section.add("data", list);
        send(ex, "recommend", section);
    }

    /** changesrc: the stored books' chapters titled as the request's chapter, as its sources. */
    private static void changeSource(HttpExchange ex, JsonObject data) throws IOException {
        String title = data.has("title") ? data.get("title").getAsString() : "";
        JsonArray sources = new JsonArray();
        synchronized (books) {
            for (Map.Entry<Long, List<Chapter>> book : books.entrySet()) {
                for (Chapter chapter : book.getValue()) {
                    if (chapter.title.equals(title)) {
                        JsonObject source = new JsonObject();
                        source.addProperty("gid", book.getKey());
                        source.addProperty("title", chapter.title);
                        source.addProperty("ctsrc", chapter.cid);
                        sources.add(source);
                    }
                }
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("complexlink", "");
        item.add("sourceslist", sources);
        JsonArray dataset = new JsonArray();
        dataset.add(item);
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        section.add("dataset", dataset);
        send(ex, "changesrc", section);
    }

    /** comment: stores, lists or praises a book's comments (see the class comment). */
    private static void comment(HttpExchange ex, JsonObject data) throws IOException {
        long gid = data.has("gid") ? data.get("gid").getAsLong() : -1L;
        int subType = data.has("subType") ? data.get("subType").getAsInt() : -1;
        JsonArray dataset = new JsonArray();
        synchronized (comments) {
            List<JsonObject> list = comments.computeIfAbsent(gid, k -> new ArrayList<>());
            if (subType == 4) {
                if (!data.has("uname") || !data.has("content")) {
                    error(ex);
                    return;
                }
                JsonObject c = new JsonObject();
                c.addProperty("uname", data.get("uname").getAsString());
                c.addProperty("content", data.get("content").getAsString());
                c.addProperty("up_count", 0);
                c.addProperty("commentid", String.valueOf(++lastCommentId));
                c.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                list.add(c);
            } else if (subType == 1) {
                String id = data.has("commentid") ? data.get("commentid").getAsString() : "";
                JsonObject praised = null;
                for (JsonObject c : list) {
                    if (c.get("commentid").getAsString().equals(id)) {
                        praised = c;
                    }
                }
                if (praised == null) {
                    error(ex);
                    return;
                }
                praised.addProperty("up_count", praised.get("up_count").getAsInt() + 1);
                JsonObject item = new JsonObject();
                item.addProperty("commentid", id);
                dataset.add(item);
            } else if (subType == 0) {
                int page = data.has("pagenum") ? data.get("pagenum").getAsInt() : 1;
                int count = data.has("count") ? data.get("count").getAsInt() : 20;
                JsonArray rec = new JsonArray();
                for (int i = list.size() - 1 - (page - 1) * count, n = 0; i >= 0 && n < count; i--, n++) {
                    rec.add(list.get(i).deepCopy());
                }
                JsonObject item = new JsonObject();
                item.add("rec", rec);
                item.addProperty("totalnum", list.size());
                dataset.add(item);
            } else {
                error(ex);
                return;
            }
        }
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        section.add("dataset", dataset);
        send(ex, "comment", section);
    }

    /** Adds a danmu at offset pos of the chapter cid. */
    private static void addDanmu(String cid, int pos, String text) {
        JsonObject item = new JsonObject();
        item.addProperty("text", text);
        item.addProperty("pos", pos);
        danmu.computeIfAbsent(cid, k -> java.util.Collections.synchronizedList(new ArrayList<>())).add(item);
    }

    /** danmu (cid, si, ei): the chapter's danmu standing in the text range si..ei (its end excluded). */
    private static void danmu(HttpExchange ex, JsonObject data) throws IOException {
        String cid = data.has("cid") ? data.get("cid").getAsString() : "";
        int si = data.has("si") ? data.get("si").getAsInt() : 0;
        int ei = data.has("ei") ? data.get("ei").getAsInt() : 0;
        JsonArray dataset = new JsonArray();
        for (JsonObject item : new ArrayList<>(danmu.getOrDefault(cid, new ArrayList<>()))) {
            int pos = item.get("pos").getAsInt();
            if (pos >= si && pos < ei) {
                dataset.add(item);
            }
        }
        JsonObject section = new JsonObject();
        section.addProperty("status", 0);
        section.add("dataset", dataset);
        send(ex, "danmu", section);
    }

    private static void send(HttpExchange ex, String type, JsonObject section) throws IOException {
        send(ex, type, section, null);
    }

    /** As above, with the answer's body section (the ad that an eva answer offers) when not null. */
    private static void send(HttpExchange ex, String type, JsonObject section, JsonObject adBody) throws IOException {
        JsonObject novel = new JsonObject();
        novel.add(type, section);
        JsonObject body = new JsonObject();
        body.add("novel", novel);
        if (adBody != null) {
            body.add("body", adBody);
        }
        JsonObject env = new JsonObject();
        env.addProperty("errno", 0);
        env.addProperty("timestamp", System.currentTimeMillis() / 1000);
        env.add("data", body);
        Wire.send(ex, 200, Wire.GSON.toJson(env));
    }

    private static void error(HttpExchange ex) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("errno", 1);
        env.addProperty("timestamp", System.currentTimeMillis() / 1000);
        Wire.send(ex, 200, Wire.GSON.toJson(env));
    }
}
