/*
 * Part of the stand-in for MySiddak's own server, which can't be had (see StandInServer).
 * The server's whole state: the shapes of seed.json (filled by Gson) plus what it adds at run time.
 */
package standin.server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class Data {
    static final class Staff {
        String id, login, password, name, nip, jabatan, telepon, email, alamat, color;
        boolean profilpdf;
        transient byte[] photo;          // uploaded photo; null = the generated one
        transient int photoVersion;      // part of the photo URL, so a new upload gets a new URL
    }

    static final class Menu { String title, page, edit, icon; boolean active; }

    static final class Slide { String title, desc, color, pengumuman; }

    static final class Office { String name, city; double lat, lng, radius; }

    /** One day's attendance of one staff member; keluar is "" until checked out. */
    static final class Absen {
        String id, pegawai, tgl, masuk, keluar, alamatMasuk, alamatKeluar;
        double latMasuk, lngMasuk, latKeluar, lngKeluar;
        int kantor;
        transient byte[] fotoMasuk, fotoKeluar;   // null for seeded records: a generated image
    }

    /** An announcement or a notification; a notification's "to" is a staff id or "" for all. */
    static final class Item { String id, to, date, title, text; }

    /** A login-history entry; live while its session (sid) is. */
    static final class Login { String id, sid, pegawai, fcmid, device, time, appchi; boolean live; }

    List<Staff> staff;
    List<Menu> menu;
    List<Slide> slides;
    List<Office> offices;
    List<Absen> absensi;
    List<Item> pengumuman, notif;
    transient List<Login> logins;
    private transient int nextId;

    static Data load(Gson gson) {
        InputStream in = Data.class.getResourceAsStream("/standin/server/seed.json");
        if (in == null) throw new IllegalStateException("seed /standin/server/seed.json not on the classpath");
        Data d;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            d = gson.fromJson(r, Data.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        d.logins = new ArrayList<>();
        d.nextId = 100;
        for (Absen a : d.absensi) {                // seeded records sit at their office's centre
            Office o = d.offices.get(a.kantor);
            a.id = d.newId();
            boolean out = !a.keluar.isEmpty();
            a.alamatMasuk = o.name + ", " + o.city; a.latMasuk = o.lat; a.lngMasuk = o.lng;
            a.alamatKeluar = out ? a.alamatMasuk : ""; a.latKeluar = out ? o.lat : 0; a.lngKeluar = out ? o.lng : 0;
        }
        for (Item n : d.notif) d.nextId = Math.max(d.nextId, Integer.parseInt(n.id));
        return d;
    }

    String newId() { return String.valueOf(++nextId); }

    Staff staffById(String id) {
        return staff.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null);
    }

    Staff staffByLogin(String login) {
        return staff.stream().filter(s -> s.login.equalsIgnoreCase(login)).findFirst().orElse(null);
    }

    Login liveSession(String sid) {
        if (sid == null || sid.isEmpty()) return null;
        return logins.stream().filter(l -> l.live && l.sid.equals(sid)).findFirst().orElse(null);
    }

    List<Login> liveLogins(Staff s) {
        return logins.stream().filter(l -> l.live && l.pegawai.equals(s.id)).collect(Collectors.toList());
    }

    long loginCount(Staff s) { return logins.stream().filter(l -> l.pegawai.equals(s.id)).count(); }

    List<Absen> absenOf(Staff s) {
        return absensi.stream().filter(a -> a.pegawai.equals(s.id))
                .sorted(Comparator.comparing(a -> a.tgl)).collect(Collectors.toList());
    }

    Absen absenOn(Staff s, LocalDate day) {
        String d = day.toString();
        return absensi.stream().filter(a -> a.pegawai.equals(s.id) && a.tgl.equals(d)).findFirst().orElse(null);
    }

    Absen absenById(String id) {
        return absensi.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    /** The office whose radius holds the point (the nearest one if several do), else null. */
    Office officeAt(double lat, double lng) {
        Office best = null;
        double bestD = Double.MAX_VALUE;
        for (Office o : offices) {
            double d = metres(lat, lng, o.lat, o.lng);
            if (d <= o.radius && d < bestD) { best = o; bestD = d; }
        }
        return best;
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6_371_000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Items newest first (date, then id), notifications only those meant for this staff member. */
    List<Item> visible(List<Item> items, Staff s) {
        return items.stream().filter(i -> i.to == null || i.to.isEmpty() || i.to.equals(s.id))
                .sorted(Comparator.comparing((Item i) -> i.date).thenComparing(i -> Integer.parseInt(i.id)).reversed())
                .collect(Collectors.toList());
    }

    void notify(Staff s, String date, String title, String text) {
        Item n = new Item();
        n.id = newId(); n.to = s.id; n.date = date; n.title = title; n.text = text;
        notif.add(n);
    }
}
