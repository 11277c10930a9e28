// Replacement for the business server the app talks to: the files behind the addresses it hands out.
// /img/<name>.png a plain placeholder PNG (made here, one colour per name), /page/<name>.html a small web page
// for banner links, /apk/<name>.apk a small placeholder APK, and /AndroidDown/app_upgrade.json, the
// upgrade record {code, url} with no envelope.
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class FileArea implements Area {

    @Override
    public void register(Router r, Store s) {
        r.prefix("/img/", req -> Reply.file("image/png", png(req.path.hashCode())));

        r.prefix("/page/", req -> {
            JsonObject banner = s.find("banners", "LinkUrl", s.url(req.path));
            String title = banner == null ? req.path.substring("/page/".length()) : Store.s(banner, "Title");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                    + "<body><h1>" + title + "</h1><p>欢迎光临，活动详情请咨询前台。</p></body></html>";
            return Reply.file("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        r.prefix("/apk/", req -> Reply.file("application/vnd.android.package-archive", apk()));

        r.route("/AndroidDown/app_upgrade.json", req -> {
            JsonObject row = s.table("upgrade").get(0);
            JsonObject o = new JsonObject();
            o.addProperty("code", Store.i(row, "code"));
            o.addProperty("url", Store.s(row, "url"));
            return Reply.raw(o);
        });
    }

    /** A 48×48 PNG in one colour taken from the seed, with a lighter diagonal band. */
    private static byte[] png(int seed) throws IOException {
        int size = 48;
        int rgb = 0x404040 | (seed & 0xbfbfbf);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int c = Math.abs(x - y) < 6 ? (rgb | 0x808080) : rgb;
                raw.write(c >> 16 & 0xff);
                raw.write(c >> 8 & 0xff);
                raw.write(c & 0xff);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        DeflaterOutputStream dz = new DeflaterOutputStream(z);
        dz.write(raw.toByteArray());
        dz.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[] {8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** A small zip (an APK's container) holding one text entry. */
    private static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        zip.putNextEntry(new ZipEntry("README.txt"));
        zip.write("Placeholder APK served by the business server replacement.\n".getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.close();
        return out.toByteArray();
    }
}
