// Plain stand-in for the venue's ticket-check terminal (a device that can't be had here): only its side of binding it
// to a project. Held in front of the phone, it reads the bind code TerminalAddActivity shows as a QR image (decoded
// with ZXing core) and reports itself, by its device guid (CashMacGuid), with that code to the business server
// (POST /Terminal/Bind, the form field "data" holding {ScanCode, CashMacGuid} as the app's requests do). The server
// then executes the bind, and the phone's polling (/Scan/ScanCode_Terminal_Monitor) sees what the terminal did.
package terminal;

import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public final class TicketTerminal {

    private final String server;
    private final String guid;

    /** The terminal of the device guid, talking to the business server at host:port. */
    public TicketTerminal(String server, String guid) {
        this.server = server;
        this.guid = guid;
    }

    /**
     * Scans the picture (the phone's screen) for the bind code and reports it; answers the server's message
     * ("绑定成功" or why not). Throws when the picture holds no QR code.
     */
    public String scan(Bitmap picture) throws IOException {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        String code;
        try {
            // The picture is the image the phone shows, not a camera's: read as a pure code, since the search for
            // finder patterns misplaces some codes drawn pixel-exact (about 1 in 150 random bind codes).
            code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            throw new IOException("no QR code in the picture", e);
        }
        JsonObject data = new JsonObject();
        data.addProperty("ScanCode", code);
        data.addProperty("CashMacGuid", guid);
        byte[] body = ("data=" + URLEncoder.encode(data.toString(), "UTF-8")).getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + server + "/Terminal/Bind").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                text.write(buffer, 0, n);
            }
            return JsonParser.parseString(text.toString("UTF-8")).getAsJsonObject().get("message").getAsString();
        }
    }
}
