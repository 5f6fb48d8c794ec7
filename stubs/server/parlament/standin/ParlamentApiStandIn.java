// Stand-in for the Hungarian parliament web API server the app talks to: serves its JSON endpoints
// over HTTP on 127.0.0.1, computing every answer from the data files in stubs/data.
package parlament.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

public class ParlamentApiStandIn {

    private static final Locale HU = new Locale("hu");
    /** Vote codes in the data, the value the app gets, and the count they add to. */
    private static final String CODES = "INJGT";
    private static final String[] SZAVAZAT = {"Igen", "Nem", "Jelen, nem szav.", "Ig.távol", "Nem szav."};
    private static final String[] COUNT = {"igen", "nem", "tart", "igtavol", "tavol"};
    /** Detail kinds copied as stored; a kind missing from the data is sent as null. */
    private static final String[] KINDS = {"tisztsegs", "nyelvismerets", "kepviseloCsoportTisztsegs", "javadalomStatisztikas",
            "felszolalasStatisztikas", "inditvanyStatisztikas", "iskolas", "valasztasStatisztikas"};

    private final ObjectMapper om = new ObjectMapper();
    private final HttpServer server;
    private final JsonNode csoportok, bizottsagok, kepviselok, reszletek, iromanyok, szavazasok;
    private final byte[] kep;

    private ParlamentApiStandIn(File dataDir) throws IOException {
        csoportok = om.readTree(new File(dataDir, "csoportok.json"));
        bizottsagok = om.readTree(new File(dataDir, "bizottsagok.json"));
        kepviselok = om.readTree(new File(dataDir, "kepviselok.json"));
        reszletek = om.readTree(new File(dataDir, "reszletek.json"));
        iromanyok = om.readTree(new File(dataDir, "iromanyok.json"));
        szavazasok = om.readTree(new File(dataDir, "szavazasok.json"));
        kep = Files.readAllBytes(new File(dataDir, "kep.png").toPath());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
    }

    public static ParlamentApiStandIn start(File dataDir) throws IOException {
        ParlamentApiStandIn s = new ParlamentApiStandIn(dataDir);
        s.server.start();
        return s;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(new File(args.length > 0 ? args[0] : "stubs/data")).getBaseUrl());
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            Object res = route(path.split("/"), query(ex.getRequestURI().getRawQuery()));
            if (res instanceof byte[]) {
                body = (byte[]) res;
                type = path.endsWith("/pdf") ? "application/pdf" : "image/png";
            } else {
                body = om.writeValueAsBytes(res);
            }
        } catch (NoSuchElementException e) {
            code = 404;
            body = message(e.getMessage());
        } catch (IllegalArgumentException e) {
            code = 400;
            body = message("Hibás paraméter: " + e.getMessage());
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private byte[] message(String m) throws IOException {
        return om.writeValueAsBytes(om.createObjectNode().put("message", m));
    }

    /** Query values are form-URL-encoded; each is decoded once. A missing value reads as "". */
    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new HashMap<String, String>();
        if (raw != null) {
            for (String p : raw.split("&")) {
                int eq = p.indexOf('=');
                if (eq > 0) {
                    m.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return m;
    }

    private static String param(Map<String, String> q, String name) {
        return q.containsKey(name) ? q.get(name) : "";
    }

    private Object route(String[] s, Map<String, String> q) {
        String r = s[0];
        if (s.length == 1 && r.equals("kepviselok")) {
            String nev = lower(param(q, "nev")), csoport = lower(param(q, "kepviseloCsoport"));
            List<JsonNode> found = new ArrayList<JsonNode>();
            for (JsonNode k : kepviselok) {
                if (lower(k.get(1).asText()).contains(nev) && (csoport.isEmpty() || lower(k.get(3).asText()).equals(csoport))) {
                    found.add(kepviseloList(k));
                }
            }
            return page(found, q);
        }
        if (s.length == 2 && r.equals("kepviselok") && s[1].equals("kereses")) {
            String text = lower(param(q, "q"));
            ArrayNode a = om.createArrayNode();
            for (JsonNode k : kepviselok) {
                if (lower(k.get(1).asText()).contains(text) || lower(k.get(3).asText()).contains(text)) {
                    a.add(kepviseloList(k));
                }
            }
            return a;
        }
        if (s.length == 2 && r.equals("kepviselok")) {
            return kepviselo(byId(kepviselok, s[1], "képviselő"));
        }
        if (s.length == 2 && r.equals("kepviselocsoportok") && s[1].equals("aktiv")) {
            ArrayNode a = om.createArrayNode();
            for (JsonNode c : csoportok) {
                if (c.get("aktiv").asBoolean()) {
                    a.add(csoport(c.get("nev").asText()));
                }
            }
            return a;
        }
        if ((r.equals("iromanyok") || r.equals("szavazasok")) && s.length <= 2) {
            boolean iromany = r.equals("iromanyok");
            JsonNode data = iromany ? iromanyok : szavazasok;
            if (s.length == 2 && !s[1].equals("kereses")) {
                JsonNode x = byId(data, s[1], iromany ? "iromány" : "szavazás");
                return iromany ? iromany(x) : szavazas(x);
            }
            String text = lower(param(q, "q"));
            List<JsonNode> found = new ArrayList<JsonNode>();
            for (JsonNode x : data) {
                if (s.length == 1 || lower(x.get("cim").asText()).contains(text)) {
                    found.add(iromany ? iromanyList(x) : szavazasList(x));
                }
            }
            return s.length == 1 ? page(found, q) : found;
        }
        if (r.equals("vagyonnyilatkozatok") && (s.length == 2 || s.length == 3 && s[2].equals("pdf"))) {
            JsonNode v = vagyonnyilatkozat(parseId(s[1]));
            if (s.length == 2) {
                ObjectNode o = om.createObjectNode().put("id", v.get("id").asLong()).put("aktiv", v.get("aktiv").asBoolean());
                return o.put("url", getBaseUrl() + "vagyonnyilatkozatok/" + s[1] + "/pdf");
            }
            if (!v.get("aktiv").asBoolean()) {
                throw new NoSuchElementException("A vagyonnyilatkozat nem elérhető: " + s[1]);
            }
            return pdf(v.get("cim").asText(), "Állapot: " + v.get("allapotIdopont").asText());
        }
        if (s.length == 2 && r.equals("kepek") && s[1].endsWith(".png")) {
            byId(kepviselok, s[1].substring(0, s[1].length() - 4), "kép");
            return kep;
        }
        throw new NoSuchElementException("Nincs ilyen erőforrás: /" + join(s));
    }

    // ---- lookups and paging ----

    private static String lower(String s) {
        return s.toLowerCase(HU);
    }

    private static String join(String[] s) {
        StringBuilder b = new StringBuilder();
        for (String x : s) {
            b.append(b.length() > 0 ? "/" : "").append(x);
        }
        return b.toString();
    }

    private static long parseId(String s) {
        return Long.parseLong(s);
    }

    /** Element with the id; representatives are stored as arrays [id, nev, pazon, csoport]. */
    private static JsonNode byId(JsonNode list, String id, String what) {
        long want = parseId(id);
        for (JsonNode x : list) {
            if ((x.isArray() ? x.get(0) : x.get("id")).asLong() == want) {
                return x;
            }
        }
        throw new NoSuchElementException("Nincs ilyen " + what + ": " + id);
    }

    private static List<JsonNode> page(List<JsonNode> all, Map<String, String> q) {
        int page = Integer.parseInt(param(q, "page")), limit = Integer.parseInt(param(q, "limit"));
        if (page < 0 || limit < 0) {
            throw new IllegalArgumentException("page=" + page + ", limit=" + limit);
        }
        long from = (long) page * limit;
        return from >= all.size() ? new ArrayList<JsonNode>() : all.subList((int) from, (int) Math.min(all.size(), from + limit));
    }

    private JsonNode vagyonnyilatkozat(long id) {
        for (JsonNode r : reszletek) {
            if (r.has("vagyonnyilatkozatok")) {
                for (JsonNode v : r.get("vagyonnyilatkozatok")) {
                    if (v.get("id").asLong() == id) {
                        return v;
                    }
                }
            }
        }
        throw new NoSuchElementException("Nincs ilyen vagyonnyilatkozat: " + id);
    }

    // ---- DTO builders ----

    private ObjectNode kepviseloList(JsonNode k) {
        ObjectNode o = om.createObjectNode().put("id", k.get(0).asLong()).put("nev", k.get(1).asText());
        o.put("kepviseloCsoportTagsags", k.get(3).asText()).put("pazon", k.get(2).asText());
        return o.put("kepUrl", getBaseUrl() + "kepek/" + k.get(0).asLong() + ".png");
    }

    /** Group by name; aktivtagokSzama counts the representatives whose current group it is. */
    private ObjectNode csoport(String nev) {
        long tagok = 0;
        for (JsonNode k : kepviselok) {
            tagok += k.get(3).asText().equals(nev) ? 1 : 0;
        }
        for (JsonNode c : csoportok) {
            if (c.get("nev").asText().equals(nev)) {
                ObjectNode o = om.createObjectNode().put("id", c.get("id").asLong()).put("nev", nev);
                return o.put("teljesNev", c.get("teljesNev").asText()).put("aktivtagokSzama", tagok);
            }
        }
        throw new NoSuchElementException("Nincs ilyen képviselőcsoport: " + nev);
    }

    private ObjectNode bizottsag(long id) {
        return (ObjectNode) byId(bizottsagok, Long.toString(id), "bizottság").deepCopy();
    }

    private ObjectNode tagsag(long id, String ciklus, String csoport, String kezdete, JsonNode vege) {
        ObjectNode o = om.createObjectNode().put("id", id).put("ciklus", ciklus);
        o.set("kepviseloCsoport", csoport(csoport));
        o.put("kezdete", kezdete).set("vege", vege);
        return o;
    }

    private ObjectNode kepviselo(JsonNode k) {
        ObjectNode o = kepviseloList(k);
        o.remove("kepviseloCsoportTagsags");
        JsonNode r = reszletek.has(k.get(0).asText()) ? reszletek.get(k.get(0).asText()) : om.createObjectNode();
        for (String f : new String[]{"email", "honlap", "oneletrajzUrl"}) {
            o.set(f, r.get(f));
        }
        for (String f : KINDS) {
            o.set(f, r.get(f));
        }
        ArrayNode bt = null;
        if (r.has("bizottsagiTagsags")) {
            bt = om.createArrayNode();
            for (JsonNode t : r.get("bizottsagiTagsags")) {
                ObjectNode x = t.deepCopy();
                x.set("bizottsagDTO", bizottsag(x.remove("bizottsag").asLong()));
                bt.add(x);
            }
        }
        o.set("bizottsagiTagsags", bt);
        // The current membership (id = representative id) comes first, then any earlier ones.
        JsonNode cs = byName(k.get(3).asText());
        ArrayNode tagsagok = o.putArray("kepviseloCsoportTagsags");
        tagsagok.add(tagsag(k.get(0).asLong(), cs.get("ciklus").asText(), k.get(3).asText(), cs.get("kezdete").asText(), null));
        if (r.has("korabbiCsoportTagsags")) {
            for (JsonNode t : r.get("korabbiCsoportTagsags")) {
                tagsagok.add(tagsag(t.get("id").asLong(), t.get("ciklus").asText(), t.get("csoport").asText(),
                        t.get("kezdete").asText(), t.get("vege")));
            }
        }
        ArrayNode vn = null;
        if (r.has("vagyonnyilatkozatok")) {
            vn = om.createArrayNode();
            for (JsonNode v : r.get("vagyonnyilatkozatok")) {
                ObjectNode x = v.deepCopy();
                x.remove("aktiv");
                vn.add(x);
            }
        }
        o.set("vagyonnyilatkozatDTOs", vn);
        return o;
    }

    private JsonNode byName(String nev) {
        for (JsonNode c : csoportok) {
            if (c.get("nev").asText().equals(nev)) {
                return c;
            }
        }
        throw new NoSuchElementException("Nincs ilyen képviselőcsoport: " + nev);
    }

    private ArrayNode benyujtok(JsonNode b) {
        ArrayNode a = om.createArrayNode();
        for (JsonNode id : b.get("benyujtok")) {
            a.add(kepviseloList(byId(kepviselok, id.asText(), "képviselő")));
        }
        return a;
    }

    private ObjectNode iromanyList(JsonNode b) {
        ObjectNode o = om.createObjectNode().put("id", b.get("id").asLong());
        o.set("cim", b.get("cim"));
        o.set("fotipus", b.get("fotipus"));
        o.set("benyujtva", b.get("benyujtva"));
        o.set("kepviseloListDTOList", benyujtok(b));
        return o;
    }

    private ObjectNode iromany(JsonNode b) {
        ObjectNode o = iromanyList(b);
        for (String f : new String[]{"url", "tipus", "jelleg", "allapot", "targyalasiMod", "kihirdetesSzama", "kihirdetesDatuma", "megjegyzes"}) {
            o.set(f, b.get(f));
        }
        ArrayNode es = o.putArray("esemenys");
        for (JsonNode e : b.get("esemenyek")) {
            es.addObject().put("id", e.get(0).asLong()).put("datum", e.get(1).asText()).put("leiras", e.get(2).asText());
        }
        ArrayNode bes = o.putArray("bizottsagiEsemenys");
        for (JsonNode e : b.get("bizottsagiEsemenyek")) {
            bes.addObject().put("id", e.get(0).asLong()).put("datum", e.get(1).asText()).put("leiras", e.get(2).asText())
                    .set("bizottsag", bizottsag(e.get(3).asLong()));
        }
        return o;
    }

    /** Counts of I, N, J, G, T among the representatives of the group (all when csoport is null). */
    private int[] szamol(String szavazatok, String csoport) {
        int[] c = new int[5];
        for (int i = 0; i < szavazatok.length(); i++) {
            if (csoport == null || kepviselok.get(i).get(3).asText().equals(csoport)) {
                c[CODES.indexOf(szavazatok.charAt(i))]++;
            }
        }
        return c;
    }

    private ObjectNode counts(ObjectNode o, int[] c) {
        for (int i = 0; i < 5; i++) {
            o.put(COUNT[i], c[i]);
        }
        return o;
    }

    private ObjectNode szavazasList(JsonNode v) {
        int[] c = szamol(v.get("szavazatok").asText(), null);
        ObjectNode o = om.createObjectNode().put("id", v.get("id").asLong());
        o.set("idopont", v.get("idopont"));
        o.set("cim", v.get("cim"));
        counts(o, c).put("ossz", c[0] + c[1] + c[2] + c[3] + c[4]);
        o.set("megjegyzes", v.get("megjegyzes"));
        o.set("szavazasOk", v.get("szavazasOk"));
        o.put("elfogadas", c[0] > c[1] ? "elfogadva" : "elutasítva");
        o.set("szavazasMod", v.get("szavazasMod"));
        return o;
    }

    private ObjectNode szavazas(JsonNode v) {
        ObjectNode o = szavazasList(v);
        long id = v.get("id").asLong();
        String sz = v.get("szavazatok").asText();
        o.putArray("iromanys").add(iromany(byId(iromanyok, v.get("iromany").asText(), "iromány")));
        ArrayNode cs = o.putArray("kepviseloCsoportSzavazats");
        for (JsonNode c : csoportok) {
            int[] n = szamol(sz, c.get("nev").asText());
            if (n[0] + n[1] + n[2] + n[3] + n[4] > 0) {
                String dontes = n[0] > n[1] ? "igen" : n[1] > n[0] ? "nem" : "tartózkodás";
                ObjectNode g = counts(cs.addObject().put("id", id * 100 + c.get("id").asLong()).put("dontes", dontes), n);
                g.put("frakcioEllen", dontes.equals("igen") ? n[1] : dontes.equals("nem") ? n[0] : 0);
                g.set("kepviseloCsoportDTO", csoport(c.get("nev").asText()));
            }
        }
        ArrayNode ks = o.putArray("kepviseloSzavazats");
        Iterator<JsonNode> it = kepviselok.elements();
        for (int i = 0; i < sz.length(); i++) {
            JsonNode k = it.next();
            ks.addObject().put("id", id * 1000 + k.get(0).asLong()).put("szavazat", SZAVAZAT[CODES.indexOf(sz.charAt(i))])
                    .set("kepviseloListDTO", kepviseloList(k));
        }
        return o;
    }

    /** A minimal one-page PDF (Helvetica, WinAnsi) showing the given lines. */
    private static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL");
        for (String l : lines) {
            String t = l.replace('ő', 'ö').replace('ű', 'ü').replace('Ő', 'Ö').replace('Ű', 'Ü');
            text.append(" (").append(t.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        String stream = text.append(" ET").toString();
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objs[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
