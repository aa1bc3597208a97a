/*
 * Part of the stand-in for MySiddak's own server, which can't be had (see StandInServer).
 * What it renders itself: HTML pages, small PNG images, the one-page profile PDF, Indonesian dates.
 */
package standin.server;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

final class Render {
    private Render() {}

    private static final String[] MONTHS = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli",
            "Agustus", "September", "Oktober", "November", "Desember"};
    private static final String[] DAYS = {"Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Minggu"};

    /** "2020-01-06" → "06 Januari 2020"; "2020-01-06 08:00" → "06 Januari 2020 08:00". */
    static String date(String iso) {
        LocalDate d = LocalDate.parse(iso.substring(0, 10));
        String s = String.format("%02d %s %d", d.getDayOfMonth(), MONTHS[d.getMonthValue() - 1], d.getYear());
        return iso.length() > 10 ? s + iso.substring(10) : s;
    }

    /** "2020-01-06", "07:42:10" → "Senin, 06 Januari 2020 07:42". */
    static String dayTime(String tgl, String time) {
        if (time == null || time.isEmpty()) return "";
        LocalDate d = LocalDate.parse(tgl);
        return DAYS[d.getDayOfWeek().getValue() - 1] + ", " + date(tgl) + " " + time.substring(0, 5);
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static String js(String s) {
        return "'" + s.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3c") + "'";
    }

    // ---- HTML ----

    static String page(String title, String body) {
        return "<!DOCTYPE html><html lang=\"id\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#222}h1{font-size:20px}"
                + "table{border-collapse:collapse;width:100%}td,th{border-bottom:1px solid #ddd;padding:6px;text-align:left}"
                + "label{display:block;margin-top:12px;font-weight:bold}input,textarea{width:100%;padding:8px;box-sizing:border-box}"
                + "button{margin-top:16px;padding:10px 20px}.muted{color:#777}</style></head><body>"
                + "<h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String table(List<String[]> rows) {
        StringBuilder b = new StringBuilder("<table>");
        for (String[] r : rows) {
            b.append("<tr>");
            for (String c : r) b.append("<td>").append(esc(c)).append("</td>");
            b.append("</tr>");
        }
        return b.append("</table>").toString();
    }

    static String profile(Data.Staff s, String photoUrl, long logins, int days) {
        return page("Profil Pegawai", "<p><img src=\"" + esc(photoUrl) + "\" width=\"96\" height=\"144\" alt=\"foto\"></p>"
                + table(List.of(new String[]{"Nama", s.name}, new String[]{"NIP", s.nip}, new String[]{"Jabatan", s.jabatan},
                new String[]{"Telepon", s.telepon}, new String[]{"Email", s.email}, new String[]{"Alamat", s.alamat},
                new String[]{"Jumlah login", String.valueOf(logins)}, new String[]{"Hari absensi", String.valueOf(days)})));
    }

    /** The edit form: the script checks every field, then hands the form-encoded values to the app. */
    static String editForm(Data.Staff s, String submitUrl) {
        String[][] fields = {{"telepon", "Telepon", s.telepon}, {"email", "Email", s.email}, {"alamat", "Alamat", s.alamat}};
        StringBuilder b = new StringBuilder("<form id=\"f\" onsubmit=\"return kirim()\">");
        for (String[] f : fields) {
            b.append("<label for=\"").append(f[0]).append("\">").append(f[1]).append("</label><input id=\"").append(f[0])
                    .append("\" name=\"").append(f[0]).append("\" data-label=\"").append(f[1]).append("\" value=\"")
                    .append(esc(f[2])).append("\">");
        }
        b.append("<button type=\"submit\">Simpan</button></form><script>\n"
                + "function kirim(){var f=document.getElementById('f'),p=[];\n"
                + " for(var i=0;i<f.elements.length;i++){var e=f.elements[i];if(!e.name)continue;var v=e.value.trim();\n"
                + "  if(v===''){app.alertEmpty('Data belum lengkap',e.getAttribute('data-label')+' wajib diisi');return false;}\n"
                + "  p.push(encodeURIComponent(e.name)+'='+encodeURIComponent(v));}\n"
                + " app.finishactivity(" + js(submitUrl) + ",p.join('&'));return false;}\n</script>");
        return page("Ubah Profil", b.toString());
    }

    static String article(String title, String date, String text) {
        StringBuilder b = new StringBuilder("<p class=\"muted\">" + esc(date) + "</p>");
        for (String para : text.split("\n")) b.append("<p>").append(esc(para)).append("</p>");
        return page(title, b.toString());
    }

    static String message(String title, String text) {
        return page(title, "<p>" + esc(text) + "</p>");
    }

    // ---- images ----

    /** A w×h PNG: the colour, with a lighter disc in the middle (a face, an icon, a slide motif). */
    static byte[] png(int w, int h, int rgb) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int light = blend(rgb, 0xFFFFFF, 0.45);
        double cx = w / 2.0, cy = h / 2.0, r = Math.min(w, h) / 3.0;
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                px[y * w + x] = (x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r ? light : rgb;
        img.setRGB(0, 0, w, h, px, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static int blend(int a, int b, double t) {
        int r = (int) (((a >> 16) & 255) * (1 - t) + ((b >> 16) & 255) * t);
        int g = (int) (((a >> 8) & 255) * (1 - t) + ((b >> 8) & 255) * t);
        int bl = (int) ((a & 255) * (1 - t) + (b & 255) * t);
        return (r << 16) | (g << 8) | bl;
    }

    static int color(String hex) {
        try {
            return Integer.parseInt(hex, 16);
        } catch (RuntimeException e) {
            return 0x607D8B;
        }
    }

    /** Whether the bytes decode as an image. */
    static boolean decodes(byte[] b) {
        try {
            return ImageIO.read(new ByteArrayInputStream(b)) != null;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    static String imageType(byte[] b) {
        if (b.length > 2 && (b[0] & 255) == 0xFF && (b[1] & 255) == 0xD8) return "image/jpeg";
        if (b.length > 3 && (b[0] & 255) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        return "application/octet-stream";
    }

    // ---- PDF ----

    /** A one-page A4 PDF: the first line as a heading, the rest as body text, in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 18 Tf 56 780 Td (").append(pdfText(lines.get(0))).append(") Tj /F1 12 Tf");
        for (int i = 1; i < lines.size(); i++) text.append(" 0 ").append(i == 1 ? -32 : -20).append(" Td (").append(pdfText(lines.get(i))).append(") Tj");
        byte[] content = text.append(" ET").toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + content.length + " >>\nstream\n" + new String(content, StandardCharsets.ISO_8859_1) + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] offsets = new int[objs.length];
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n" + objs[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets) x.append(String.format("%010d 00000 n \n", o));
        x.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static String pdfText(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\').append(c);
            else b.append(c >= 32 && c < 256 ? c : '?');
        }
        return b.toString();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }

    static String now(LocalDateTime t) {
        return String.format("%04d-%02d-%02d %02d:%02d:%02d", t.getYear(), t.getMonthValue(), t.getDayOfMonth(),
                t.getHour(), t.getMinute(), t.getSecond());
    }
}
