// Replacement for the business server the app talks to: the routing table. Routes go by path only, without
// regard to case or host (the app's hosts differ only by name); exact paths first, then path prefixes.
package server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Router {

    /** One endpoint: reads the request, answers a Reply (exceptions become a code-1 "服务器错误" answer). */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    /**
     * The paths whose every caller decodes with the response header GZip (DataCodec.decode(body, header));
     * only these get bodies over 1 KB gzipped and Base64-encoded. Every other caller decodes with a fixed
     * false, so its answers stay plain (GZip: false) whatever their size.
     */
    static final Set<String> GZIP_PATHS = new HashSet<String>(Arrays.asList(
            "/bankcard/getalipay", "/bankcard/getbacnkcardlist", "/bankcard/addbankcard", "/bankcard/delbankcard",
            "/account/sendsmscode", "/bankcard/getbacnklist", "/bankcard/addalipay", "/bankcard/delalipay",
            "/account/cashoutdata", "/account/cashout", "/account/totalincome", "/account/getcashouttotalcash",
            "/account/getcashoutrecord", "/account/getcashoutrecordinfo", "/income/onlinecard", "/income/onlinegoods",
            "/palyground/yesterdaydetail", "/service/list", "/service/detail", "/customer/searchlist",
            "/scan/refundbycardid", "/refund/scanhistoryid", "/org/userlist"));

    private final Map<String, Handler> exact = new HashMap<String, Handler>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<String, Handler>();

    static String key(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    /** Registers an endpoint path, e.g. route("/User/Login", h). A path taken twice is a mistake and throws. */
    public void route(String path, Handler h) {
        if (exact.put(key(path), h) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    /** Registers every path starting with prefix, e.g. prefix("/img/", h). */
    public void prefix(String prefix, Handler h) {
        if (prefixes.put(prefix.toLowerCase(Locale.ROOT), h) != null) {
            throw new IllegalStateException("prefix registered twice: " + prefix);
        }
    }

    Reply dispatch(Req req) {
        String k = key(req.path);
        Handler h = exact.get(k);
        if (h == null) {
            for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                if (k.startsWith(e.getKey())) {
                    h = e.getValue();
                    break;
                }
            }
        }
        if (h == null) {
            return Reply.notFound(req.path);
        }
        try {
            return h.handle(req);
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.fail("服务器错误：" + e.getMessage());
        }
    }
}
