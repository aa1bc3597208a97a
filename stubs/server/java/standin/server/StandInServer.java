/*
 * StandInServer: a stand-in for the MySiddak app's own server, which can't be had.
 *
 * A small working replacement that answers the app's calls from its own in-memory state (staff,
 * sessions and login history, attendance records and photos, announcements, notifications,
 * offices with a radius, menu entries, promo slides), seeded from seed.json beside it (on the
 * classpath as /standin/server/seed.json). Nothing is canned: every reply is computed from that
 * state and the request. JDK HttpServer + Gson only; it binds 127.0.0.1 on a free port.
 *
 * API replies are JSON with "status" (success, loginexpired, forcelogin or error) and "msg".
 * The session is the User-Sid header (the sid applogin returned); when a Basic Authorization header
 * carries credentials they must be the session user's login and current password. Pages, images
 * and the profile PDF it hands out live under its own base URL: /page/..., /img/..., /file/profil/...
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StandInServer {
    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    /** Baubau keeps WITA time; "today" for attendance is taken there. */
    static final ZoneId ZONE = ZoneId.of("Asia/Makassar");
    private static final int PAGE_SIZE = 5;
    private static final String EXPIRED = "Sesi login telah berakhir, silakan masuk kembali";
    private static final String HOST = "[A-Za-z0-9.\\-]+(:\\d{1,5})?|\\[[0-9A-Fa-f:.]+\\](:\\d{1,5})?";
    /** Fields the edit page may change: name, label, accepted pattern. */
    private static final String[][] EDITABLE = {
            {"telepon", "Telepon", "\\+?[0-9][0-9 \\-]{5,19}"},
            {"email", "Email", "[^@\\s]+@[^@\\s]+\\.[^@\\s]+"},
            {"alamat", "Alamat", "(?s).{3,200}"}};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Data db = Data.load(gson);
    private final SecureRandom random = new SecureRandom();
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts a fresh server (state from the seed) on a free port of 127.0.0.1. */
    public static StandInServer start() throws IOException { return start(0); }

    /** Starts a fresh server on the given port of 127.0.0.1 (0 = any free port). */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.http.start();
        return s;
    }

    /** "http://127.0.0.1:PORT", no trailing slash. */
    public String baseUrl() { return base; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- plumbing

    private record Reply(int code, String type, byte[] body) {}

    /** One request: normalised path, form parameters, headers, and the session once resolved. */
    private final class Req {
        final Headers h;
        final String path, base;
        final Map<String, String> p;
        Data.Login login;
        Data.Staff me;

        Req(HttpExchange ex) throws IOException {
            h = ex.getRequestHeaders();
            path = normal(ex.getRequestURI().getPath());
            String host = h.getFirst("Host");
            base = host != null && host.matches(HOST) ? "http://" + host : StandInServer.this.base;
            p = params(new String(ex.getRequestBody().readAllBytes(), UTF_8));
        }

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        String header(String k) {
            String v = h.getFirst(k);
            return v == null ? "" : v.trim();
        }
    }

    private void handle(HttpExchange ex) {
        Reply out;
        try {
            Req r = new Req(ex);
            synchronized (db) {
                out = route(r);
            }
        } catch (Exception e) {
            out = json(500, reply("error", "Kesalahan server: " + e));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", out.type());
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            ex.sendResponseHeaders(out.code(), out.body().length == 0 ? -1 : out.body().length);
            if (out.body().length > 0) ex.getResponseBody().write(out.body());
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Reply route(Req r) {
        session(r);
        String path = r.path;
        if (path.startsWith("/img/")) return image(path.substring(5));
        if (path.startsWith("/page/")) return page(r, path.substring(6));
        if (path.startsWith("/file/profil/")) return pdf(r, path.substring(13));
        switch (path) {
            case "/ipa/appsplash":
                return json(200, splash(r));
            case "/ipa/app/applogin":
                return json(200, login(r));
            default:
                Function<Req, Map<String, Object>> api = api(path);
                if (api == null) return json(404, reply("error", "Alamat tidak dikenal: " + path));
                return json(200, r.me == null ? reply("loginexpired", EXPIRED) : api.apply(r));
        }
    }

    /** The calls that need a live session. */
    private Function<Req, Map<String, Object>> api(String path) {
        return switch (path) {
            case "/ipa/app/home", "/ipa/mysiddak/home" -> this::home;
            case "/ipa/mysiddak/pengumumanlist" -> r -> list(r, db.pengumuman, "pengumuman");
            case "/ipa/mysiddak/notiflist" -> r -> list(r, db.notif, "notif");
            case "/ipa/mysiddak/getloc" -> this::getloc;
            case "/ipa/mysiddak/absenmasuk" -> r -> absen(r, true);
            case "/ipa/mysiddak/absenkeluar" -> r -> absen(r, false);
            case "/ipa/app/absenlist" -> this::absenList;
            case "/ipa/mysiddak/absensidetail" -> this::absenDetail;
            case "/ipa/mysiddak/chgpass" -> this::chgpass;
            case "/ipa/mysiddak/uplphoto" -> this::uplphoto;
            case "/ipa/mysiddak/applogout" -> this::logout;
            case "/ipa/app/applogatlist" -> this::loginList;
            case "/ipa/mysiddak/editprof" -> this::editprof;
            default -> null;
        };
    }

    /** Sets r.login/r.me when User-Sid names a live session and any Basic credentials match it. */
    private void session(Req r) {
        Data.Login l = db.liveSession(r.header("User-Sid"));
        if (l == null) return;
        Data.Staff s = db.staffById(l.pegawai);
        if (s == null || !basicOk(r.header("Authorization"), s)) return;
        r.login = l; r.me = s;
        String fcm = r.header("User-FCMID");
        if (!fcm.isEmpty()) l.fcmid = fcm;            // a refreshed push token follows the session
    }

    private static boolean basicOk(String auth, Data.Staff s) {
        if (!auth.regionMatches(true, 0, "Basic ", 0, 6)) return true;
        String up;
        try {
            up = new String(Base64.getDecoder().decode(auth.substring(6).trim()), UTF_8);
        } catch (IllegalArgumentException e) {
            return false;
        }
        int i = up.indexOf(':');
        String user = i < 0 ? up : up.substring(0, i), pass = i < 0 ? "" : up.substring(i + 1);
        if (user.isEmpty() && pass.isEmpty()) return true;   // nothing kept yet: the session alone counts
        return user.equalsIgnoreCase(s.login) && pass.equals(s.password);
    }

    /** Form-urlencoded body; editprof's body is a Gson-encoded String (a JSON string literal) of one. */
    private Map<String, String> params(String body) {
        String s = body.trim();
        if (s.startsWith("\"")) {
            try {
                s = gson.fromJson(s, String.class);
            } catch (JsonParseException e) {
                s = "";
            }
        }
        return form(s == null ? "" : s);
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
            } catch (IllegalArgumentException e) {
                m.put(k, v);
            }
        }
        return m;
    }

    private static String normal(String path) {
        String p = path == null || path.isEmpty() ? "/" : path.replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private Reply json(int code, Map<String, Object> m) {
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(m).getBytes(UTF_8));
    }

    private static Reply html(int code, String page) {
        return new Reply(code, "text/html; charset=utf-8", page.getBytes(UTF_8));
    }

    private static Map<String, Object> reply(String status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> ok(String msg) { return reply("success", msg); }

    private static Map<String, Object> err(String msg) { return reply("error", msg); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static LocalDateTime now() { return LocalDateTime.now(ZONE).withNano(0); }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static Double coord(String s, double limit) {
        try {
            double v = Double.parseDouble(s.trim());
            return Double.isFinite(v) && Math.abs(v) <= limit ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Android's Base64.DEFAULT breaks lines; a '+' sent unencoded arrives as a space. */
    private static byte[] base64(String s) {
        try {
            byte[] b = Base64.getDecoder().decode(s.replace(' ', '+').replaceAll("\\s", ""));
            return b.length == 0 ? null : b;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String photoUrl(String base, Data.Staff s) { return base + "/img/pegawai/" + s.id + "/" + s.photoVersion; }

    // ---------------------------------------------------------------- session calls

    private Map<String, Object> splash(Req r) {
        Map<String, Object> m = ok(r.me == null ? "Silakan masuk" : "Sesi aktif: " + r.me.name);
        m.put("isStart", true); m.put("isLoggedIn", r.me != null);
        m.put("appchi", r.me == null ? "" : r.login.appchi); m.put("bglogin", r.base + "/img/bg/login.png");
        return m;
    }

    private Map<String, Object> login(Req r) {
        String user = r.p("user_login").trim(), pass = r.p("user_pass"), fcm = r.p("fcmid").trim();
        if (user.isEmpty() || pass.isEmpty()) return err("Nama pengguna dan kata sandi wajib diisi");
        Data.Staff s = db.staffByLogin(user);
        if (s == null) return err("Nama pengguna " + user + " tidak terdaftar");
        if (!s.password.equals(pass)) return err("Kata sandi salah");
        List<Data.Login> live = db.liveLogins(s);
        long others = live.stream().filter(l -> !l.fcmid.equals(fcm)).count();
        if (others > 0 && !"1".equals(r.p("forcelogin").trim()))
            return reply("forcelogin", "Akun ini masih masuk di " + others + " perangkat lain. Tetap masuk di perangkat ini?");
        live.stream().filter(l -> l.fcmid.equals(fcm)).forEach(l -> l.live = false); // this device's old session makes way
        Data.Login l = new Data.Login();
        l.id = db.newId(); l.sid = hex(16); l.appchi = hex(16); l.pegawai = s.id; l.fcmid = fcm; l.live = true;
        l.device = r.header("User-Agent"); l.time = Render.now(now());
        db.logins.add(l);
        Map<String, Object> m = ok("Selamat datang, " + s.name);
        m.put("sid", l.sid); m.put("login", s.login); m.put("pass", s.password);
        return m;
    }

    private Map<String, Object> logout(Req r) {
        r.login.live = false;
        Map<String, Object> m = ok("Anda telah keluar, sampai jumpa " + r.me.name);
        m.put("isLoggedIn", false);
        return m;
    }

    private Map<String, Object> loginList(Req r) {
        String id = r.p("userloginhis_id").trim();
        String msg = "Daftar login aktif";
        if (!id.isEmpty()) {
            Data.Login t = db.liveLogins(r.me).stream().filter(l -> l.id.equals(id)).findFirst().orElse(null);
            if (t == null) return err("Login " + id + " tidak ditemukan atau sudah berakhir");
            if (t == r.login) return err("Login perangkat ini diakhiri lewat menu Keluar");
            t.live = false;
            msg = "Login " + id + " telah diakhiri";
        }
        List<Data.Login> live = new ArrayList<>(db.liveLogins(r.me));
        Collections.reverse(live);
        List<Map<String, Object>> out = live.stream().map(l -> map(
                "userloginhis_id", l.id,
                "userloginhis_time", Render.date(l.time.substring(0, 16)),
                "userloginhis_msg", deviceMsg(l),
                "userloginhis_at", l == r.login)).toList();
        Map<String, Object> m = ok(msg);
        m.put("loginlists", out);
        return m;
    }

    private static String deviceMsg(Data.Login l) {
        String dev = l.device.isEmpty() ? "Perangkat tidak dikenal" : l.device.length() > 80 ? l.device.substring(0, 80) + "..." : l.device;
        String tok = l.fcmid.isEmpty() ? "-" : "..." + l.fcmid.substring(Math.max(0, l.fcmid.length() - 8));
        return "<b>" + Render.esc(dev) + "</b><br>Token " + Render.esc(tok);
    }

    // ---------------------------------------------------------------- home and lists

    private Map<String, Object> home(Req r) {
        Data.Staff s = r.me;
        Map<String, Object> pd = map(
                "pegawai_id", s.id,
                "pegawai_nama", s.name,
                "pegawai_nip", s.nip,
                "pegawai_jabatan", s.jabatan,
                "pegawai_photo", photoUrl(r.base, s),
                "pegawai_profilpdf", s.profilpdf ? r.base + "/file/profil/" + s.id + ".pdf" : "",
                "totlogin", String.valueOf(db.loginCount(s)));
        List<Map<String, Object>> menu = db.menu.stream().map(mn -> map(
                "menu", mn.title,
                "url", r.base + "/page/menu/" + mn.page,
                "uedit", mn.edit.isEmpty() ? "" : r.base + "/page/edit/" + mn.edit,
                "icon", r.base + "/img/icon/" + mn.page + ".png",
                "active", mn.active)).toList();
        List<Map<String, Object>> slides = new ArrayList<>();
        for (int i = 0; i < db.slides.size(); i++) {
            Data.Slide sl = db.slides.get(i);
            slides.add(map("fiximage_title", sl.title, "fiximage_desc", sl.desc,
                    "fiximage_iurl", r.base + "/img/slide/" + i + ".png",
                    "fiximage_url", sl.pengumuman.isEmpty() ? "" : r.base + "/page/pengumuman/" + sl.pengumuman));
        }
        Map<String, Object> m = ok("Data beranda " + s.name);
        m.put("pegawaidetail", pd); m.put("menuapp", menu); m.put("promoslide", slides);
        return m;
    }

    /** One page of announcements or notifications; kind is both the list key and the field prefix. */
    private Map<String, Object> list(Req r, List<Data.Item> items, String kind) {
        String tok = r.p("page").trim();
        int page;
        try {
            page = tok.isEmpty() ? 1 : Integer.parseInt(tok);
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) return err("Halaman tidak valid: " + tok);
        List<Data.Item> all = db.visible(items, r.me);
        int from = (int) Math.min((long) (page - 1) * PAGE_SIZE, all.size()), to = Math.min(from + PAGE_SIZE, all.size());
        List<Map<String, Object>> out = all.subList(from, to).stream().map(i -> map(
                kind + "_id", i.id,
                kind + "_title", i.title,
                kind + "_date", Render.date(i.date),
                kind + "_url", r.base + "/page/" + kind + "/" + i.id,
                kind + "_postdata", "id=" + i.id)).toList();
        Map<String, Object> m = ok(out.isEmpty() ? "Tidak ada data lagi" : "Halaman " + page + " (" + all.size() + " data)");
        m.put(kind, out); m.put("nextpage", to < all.size() ? String.valueOf(page + 1) : "");
        return m;
    }

    // ---------------------------------------------------------------- attendance

    private Map<String, Object> getloc(Req r) {
        Double lat = coord(r.p("lat"), 90), lng = coord(r.p("lng"), 180);
        if (lat == null || lng == null) return err("Koordinat tidak valid");
        Data.Office o = db.officeAt(lat, lng);
        Map<String, Object> m = ok(o == null ? "Di luar area kantor" : "Di area " + o.name);
        m.put("location", map("lokasiabsen", o == null ? "" : o.name, "time", Render.now(now()), "kota", o == null ? "" : o.city));
        return m;
    }

    private Map<String, Object> absen(Req r, boolean masuk) {
        String what = masuk ? "masuk" : "keluar";
        String foto = r.p("foto_" + what);
        if (foto.isBlank()) return err("Foto absen " + what + " wajib diambil");
        byte[] img = base64(foto);
        if (img == null) return err("Foto absen " + what + " tidak dapat dibaca");
        Double lat = coord(r.p("latitude"), 90), lng = coord(r.p("longitude"), 180);
        if (lat == null || lng == null) return err("Lokasi tidak valid");
        Data.Office o = db.officeAt(lat, lng);
        if (o == null) return err("Anda berada di luar area kantor");
        LocalDateTime t = now();
        String time = Render.now(t).substring(11), alamat = r.p("alamat").isBlank() ? o.name + ", " + o.city : r.p("alamat").trim();
        Data.Absen a = db.absenOn(r.me, t.toLocalDate());
        if (masuk) {
            if (a != null) return err("Anda sudah absen masuk hari ini pukul " + a.masuk.substring(0, 5));
            a = new Data.Absen();
            a.id = db.newId(); a.pegawai = r.me.id; a.tgl = t.toLocalDate().toString(); a.kantor = db.offices.indexOf(o);
            a.masuk = time; a.alamatMasuk = alamat; a.latMasuk = lat; a.lngMasuk = lng; a.fotoMasuk = img;
            a.keluar = a.alamatKeluar = "";
            db.absensi.add(a);
        } else {
            if (a == null) return err("Anda belum absen masuk hari ini");
            if (!a.keluar.isEmpty()) return err("Anda sudah absen keluar hari ini pukul " + a.keluar.substring(0, 5));
            a.keluar = time; a.alamatKeluar = alamat; a.latKeluar = lat; a.lngKeluar = lng; a.fotoKeluar = img;
        }
        String msg = "Absen " + what + " tercatat pukul " + time.substring(0, 5) + " di " + o.name;
        db.notify(r.me, Render.now(t).substring(0, 16), "Absen " + what + " tercatat", msg + ".");
        return ok(msg);
    }

    private Map<String, Object> absenList(Req r) {
        String id = r.p("id").trim();
        if (!id.isEmpty() && !id.equals(r.me.id)) return err("Data absensi pegawai lain tidak dapat dibuka");
        List<Map<String, Object>> list = db.absenOf(r.me).stream().map(a -> absenJson(r.base, a)).toList();
        Map<String, Object> m = ok(list.size() + " hari absensi");
        m.put("list", list);
        return m;
    }

    private Map<String, Object> absenDetail(Req r) {
        LocalDate d;
        try {
            d = LocalDate.parse(r.p("tgl").trim());
        } catch (DateTimeParseException e) {
            return err("Tanggal tidak valid: " + r.p("tgl"));
        }
        Data.Absen a = db.absenOn(r.me, d);
        Map<String, Object> m = ok((a == null ? "Tidak ada absensi pada " : "Absensi ") + Render.date(d.toString()));
        m.put("list", absenJson(r.base, a));
        return m;
    }

    /** An AbsensiList/AbsenDetail object; every field "" when there is no record (a == null). */
    private static Map<String, Object> absenJson(String base, Data.Absen a) {
        boolean in = a != null, out = in && !a.keluar.isEmpty();
        String img = in ? base + "/img/absen/" + a.id + "/" : "";
        return map(
                "absensi_id", in ? a.id : "",
                "absensi_tglmasuk", in ? a.tgl + " " + a.masuk : "",
                "absensi_tglmasuk_format", in ? Render.dayTime(a.tgl, a.masuk) : "",
                "absensi_tglmasuk_format_tgl", in ? a.tgl : "",
                "absensi_alamatmasuk", in ? a.alamatMasuk : "",
                "absensi_latitudemasuk", in ? String.valueOf(a.latMasuk) : "",
                "absensi_longitudemasuk", in ? String.valueOf(a.lngMasuk) : "",
                "absensi_filemasuk", in ? img + "masuk" : "",
                "absensi_tglkeluar", out ? a.tgl + " " + a.keluar : "",
                "absensi_tglkeluar_format", out ? Render.dayTime(a.tgl, a.keluar) : "",
                "absensi_alamatkeluar", out ? a.alamatKeluar : "",
                "absensi_latitudekeluar", out ? String.valueOf(a.latKeluar) : "",
                "absensi_longitudekeluar", out ? String.valueOf(a.lngKeluar) : "",
                "absensi_filekeluar", out ? img + "keluar" : "");
    }

    // ---------------------------------------------------------------- account

    private Map<String, Object> chgpass(Req r) {
        if (!r.p("oldpass").equals(r.me.password)) return err("Kata sandi lama salah");
        String p1 = r.p("password1"), p2 = r.p("password2");
        if (p1.isEmpty()) return err("Kata sandi baru wajib diisi");
        if (!p1.equals(p2)) return err("Ulangan kata sandi baru tidak sama");
        r.me.password = p1;
        db.notify(r.me, Render.now(now()).substring(0, 16), "Kata sandi diubah", "Kata sandi akun Anda telah diubah.");
        Map<String, Object> m = ok("Kata sandi berhasil diubah");
        m.put("password", p1);
        return m;
    }

    private Map<String, Object> uplphoto(Req r) {
        String foto = r.p("user_photo");
        if (foto.isBlank()) return err("Foto wajib dipilih");
        byte[] img = base64(foto);
        if (img == null || !Render.decodes(img)) return err("Foto tidak dapat dibaca");
        r.me.photo = img; r.me.photoVersion++;
        Map<String, Object> m = ok("Foto profil berhasil diunggah");
        m.put("pegawai_photo", photoUrl(r.base, r.me));
        return m;
    }

    private Map<String, Object> editprof(Req r) {
        Map<String, String> vals = new LinkedHashMap<>();
        for (String[] f : EDITABLE) {
            if (!r.p.containsKey(f[0])) continue;
            String v = r.p(f[0]).trim();
            if (v.isEmpty()) return err(f[1] + " wajib diisi");
            if (!v.matches(f[2])) return err(f[1] + " tidak valid: " + v);
            vals.put(f[0], v);
        }
        if (vals.isEmpty()) return err("Tidak ada data profil yang dikirim");
        Data.Staff s = r.me;
        vals.forEach((k, v) -> {
            switch (k) {
                case "telepon" -> s.telepon = v;
                case "email" -> s.email = v;
                default -> s.alamat = v;
            }
        });
        return ok("Profil berhasil disimpan (" + String.join(", ", vals.keySet()) + ")");
    }

    // ---------------------------------------------------------------- pages, images, PDF

    private Reply page(Req r, String rest) {
        if (r.me == null) return html(401, Render.message("Sesi berakhir", EXPIRED + "."));
        String[] seg = rest.split("/");
        String name = seg.length > 1 ? seg[1] : "";
        switch (seg[0]) {
            case "menu" -> {
                Data.Menu mn = db.menu.stream().filter(x -> x.page.equals(name)).findFirst().orElse(null);
                if (mn == null) break;
                if (!mn.active) return html(200, Render.message(mn.title, "Modul ini belum aktif."));
                return html(200, menuPage(r, mn));
            }
            case "edit" -> {
                if (name.equals("profil")) return html(200, Render.editForm(r.me, r.base + "/ipa/mysiddak/editprof/"));
            }
            case "pengumuman", "notif" -> {
                String id = r.p("id").isEmpty() ? name : r.p("id");     // the item's postdata names it too
                Data.Item it = db.visible(seg[0].equals("notif") ? db.notif : db.pengumuman, r.me).stream()
                        .filter(i -> i.id.equals(id)).findFirst().orElse(null);
                if (it != null) return html(200, Render.article(it.title, Render.date(it.date), it.text));
            }
            default -> { }
        }
        return html(404, Render.message("Tidak ditemukan", "Halaman tidak ditemukan."));
    }

    private String menuPage(Req r, Data.Menu mn) {
        Data.Staff s = r.me;
        switch (mn.page) {
            case "profil":
                return Render.profile(s, photoUrl(r.base, s), db.loginCount(s), db.absenOf(s).size());
            case "absensi": {
                List<String[]> rows = new ArrayList<>();
                rows.add(new String[]{"Tanggal", "Masuk", "Keluar", "Lokasi"});
                for (Data.Absen a : db.absenOf(s))
                    rows.add(new String[]{Render.date(a.tgl), a.masuk.substring(0, 5), a.keluar.isEmpty() ? "-" : a.keluar.substring(0, 5), a.alamatMasuk});
                return Render.page(mn.title, "<p>" + Render.esc(s.name) + " &middot; " + (rows.size() - 1) + " hari</p>" + Render.table(rows));
            }
            case "kantor": {
                List<String[]> rows = new ArrayList<>();
                rows.add(new String[]{"Kantor", "Kota", "Titik", "Radius"});
                for (Data.Office o : db.offices)
                    rows.add(new String[]{o.name, o.city, o.lat + ", " + o.lng, (int) o.radius + " m"});
                return Render.page(mn.title, Render.table(rows));
            }
            default:
                return Render.message(mn.title, "Belum ada data untuk modul ini.");
        }
    }

    private Reply image(String rest) {
        String[] seg = rest.split("/");
        String name = seg.length > 1 ? seg[1].replaceFirst("\\.png$", "") : "";
        switch (seg[0]) {
            case "pegawai" -> {
                Data.Staff s = db.staffById(name);
                if (s != null) return s.photo != null ? new Reply(200, Render.imageType(s.photo), s.photo) : png(120, 180, Render.color(s.color));
            }
            case "icon" -> {
                for (Data.Menu mn : db.menu) if (mn.page.equals(name)) return png(96, 96, Render.color(mn.icon));
            }
            case "slide" -> {
                if (name.matches("\\d{1,3}") && Integer.parseInt(name) < db.slides.size())
                    return png(400, 200, Render.color(db.slides.get(Integer.parseInt(name)).color));
            }
            case "bg" -> {
                return png(360, 640, 0x1565C0);
            }
            case "absen" -> {
                Data.Absen a = db.absenById(name);
                String which = seg.length > 2 ? seg[2] : "";
                if (a != null && (which.equals("masuk") || which.equals("keluar") && !a.keluar.isEmpty())) {
                    byte[] b = which.equals("masuk") ? a.fotoMasuk : a.fotoKeluar;
                    if (b != null) return new Reply(200, Render.imageType(b), b);
                    Data.Staff s = db.staffById(a.pegawai);
                    return png(240, 320, s == null ? 0x607D8B : Render.color(s.color));
                }
            }
            default -> { }
        }
        return json(404, err("Gambar tidak ditemukan"));
    }

    private Reply png(int w, int h, int rgb) {
        return new Reply(200, "image/png", pngCache.computeIfAbsent(w + "x" + h + "-" + rgb, k -> Render.png(w, h, rgb)));
    }

    private Reply pdf(Req r, String rest) {
        if (r.me == null) return json(401, reply("loginexpired", EXPIRED));
        Data.Staff s = r.me;
        if (!s.profilpdf || !rest.equals(s.id + ".pdf")) return json(404, err("Profil PDF tidak tersedia"));
        return new Reply(200, "application/pdf", Render.pdf(List.of(
                "Profil Pegawai - " + s.name,
                "NIP: " + s.nip,
                "Jabatan: " + s.jabatan,
                "Telepon: " + s.telepon,
                "Email: " + s.email,
                "Alamat: " + s.alamat,
                "Jumlah login: " + db.loginCount(s),
                "Hari absensi tercatat: " + db.absenOf(s).size(),
                "Dicetak: " + Render.date(Render.now(now()).substring(0, 16)) + " WITA")));
    }
}
