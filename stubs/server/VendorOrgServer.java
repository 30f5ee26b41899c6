/*
 * Stand-in for the Salesforce-style org that the app talks to, which cannot be had here: a small
 * HTTP server doing the work in memory from the seed data beside it (seed.json). It answers the
 * Apex REST services /services/apexrest/VendorCalc (form posts with a "method") and
 * /services/apexrest/SendEmail (it keeps each mail in an outbox file instead of sending it), and
 * the query endpoint /services/data/v42.0/query/?q=SOQL for the queries the app sends, behind the
 * bearer token that sign-in hands out. Sign-in itself is a plain stand-in: one seed user.
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=server.VendorOrgServer -Dexec.classpathScope=test
 * [-Dexec.args="PORT OUTBOX"] (org.json comes from android-all, on the test class path).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VendorOrgServer {
    /**
     * Only one WHERE test of the form field = 'text' and one ORDER BY field are understood. Real
     * SOQL also takes AND, OR, LIMIT, other operators and relationship fields, and all of these
     * fail here as a malformed query.
     */
    private static final Pattern SOQL = Pattern.compile(
            "SELECT\\s+(.+?)\\s+FROM\\s+(\\w+)(?:\\s+WHERE\\s+(\\w+)\\s*=\\s*'([^']*)')?\\s*(?:ORDER(?:\\s+BY\\s+(\\w+)(?:\\s+(ASC|DESC))?)?)?\\s*",
            Pattern.CASE_INSENSITIVE);

    private final JSONObject seed;
    private final Path outbox;
    private final HttpServer http;
    private final String instanceUrl;
    /**
     * Tokens handed out by login stay valid until this process ends, whereas sessions on a real
     * org time out.
     */
    private final Set<String> tokens = new HashSet<>();
    private final List<JSONObject> leads = new ArrayList<>();
    private final List<JSONObject> calculations = new ArrayList<>();
    private final List<JSONObject> mails = new ArrayList<>();
    private int nextId = 1;

    public VendorOrgServer(int port, Path outbox) throws IOException, JSONException {
        try (InputStream in = VendorOrgServer.class.getResourceAsStream("seed.json")) {
            seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        this.outbox = outbox;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        instanceUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/services/apexrest/VendorCalc", ex -> answer(ex, () -> vendorCalc(form(ex))));
        http.createContext("/services/apexrest/SendEmail", ex -> answer(ex, () -> sendEmail(form(ex))));
        http.createContext("/services/data/v42.0/query", this::query);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        Path outbox = Paths.get(args.length > 1 ? args[1] : "target/outbox.jsonl");
        VendorOrgServer server = new VendorOrgServer(port, outbox).start();
        JSONObject user = server.seed.getJSONObject("user");
        System.out.println("Server stand-in at " + server.instanceUrl + "; sign in as " + user.getString("Username")
                + " / " + user.getString("Password") + "; mails kept in " + outbox.toAbsolutePath());
    }

    public VendorOrgServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The mails SendEmail has kept, oldest first. */
    public synchronized List<JSONObject> mails() {
        return new ArrayList<>(mails);
    }

    private interface Handler {
        JSONObject handle() throws Exception;
    }

    private void answer(HttpExchange ex, Handler handler) throws IOException {
        JSONObject body;
        try {
            synchronized (this) {
                body = handler.handle();
            }
        } catch (Exception e) {
            body = error(e.getMessage());
        }
        send(ex, 200, body.toString());
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("hasError", true).put("errorMessage", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("hasError", false);
    }

    private static String required(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Missing parameter " + name);
        }
        return value;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private String newId(String prefix) {
        return String.format("%s%012d", prefix, nextId++);
    }

    private static Object orNull(String value) {
        return value == null || value.isEmpty() ? JSONObject.NULL : value;
    }

    private static Object number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return JSONObject.NULL;
        }
    }

    /** A currency field, kept at two decimal places as the org keeps it. */
    private static Object currency(String value) {
        Object number = number(value);
        return number instanceof Double ? BigDecimal.valueOf((Double) number).setScale(2, RoundingMode.HALF_UP).doubleValue() : number;
    }

    private void checkPartner(Map<String, String> params) throws JSONException {
        if (!seed.getJSONObject("partner").getString("Id").equals(required(params, "ProgramPartnerId"))) {
            throw new IllegalArgumentException("Unknown program partner");
        }
    }

    private JSONObject find(List<JSONObject> records, String id) throws JSONException {
        for (JSONObject record : records) {
            if (record.getString("Id").equals(id)) {
                return record;
            }
        }
        return null;
    }

    private static boolean listed(String multiPicklist, String value) {
        return Arrays.asList(multiPicklist.split(";")).contains(value);
    }

    private JSONObject vendorCalc(Map<String, String> params) throws Exception {
        String method = required(params, "method");
        switch (method) {
            case "login": return login(params);
            case "getGoodsType": {
                checkPartner(params);
                JSONArray goods = seed.getJSONArray("goodsTypes");
                List<String> names = new ArrayList<>();
                for (int i = 0; i < goods.length(); i++) {
                    names.add(goods.getString(i));
                }
                return ok().put("GoodsTypeString", String.join(",", names));
            }
            case "getRecordType": {
                JSONArray types = seed.getJSONArray("recordTypes");
                for (int i = 0; i < types.length(); i++) {
                    JSONObject type = types.getJSONObject(i);
                    if (type.getString("ObjectName").equals(required(params, "ObjectName"))
                            && type.getString("Name").equals(required(params, "RecordTypeName"))) {
                        return ok().put("RecordTypeDetails", new JSONObject()
                                .put("Id", type.getString("Id")).put("DeveloperName", type.getString("DeveloperName")));
                    }
                }
                return error("Record type not found");
            }
            case "getCalculatorSetting": {
                checkPartner(params);
                JSONArray settings = seed.getJSONArray("calculatorSettings");
                JSONArray matching = new JSONArray();
                for (int i = 0; i < settings.length(); i++) {
                    JSONObject s = settings.getJSONObject(i);
                    if (s.getString("VEN3__Term_months__c").equals(required(params, "Term"))
                            && s.getString("VEN3__Facility_Type__c").equals(required(params, "FacilityType"))
                            && listed(s.getString("VEN3__Goods_Type__c"), required(params, "CalcGoodsType"))
                            && listed(s.getString("VEN3__Asset_Type__c"), required(params, "AssetType"))) {
                        matching.put(s);
                    }
                }
                return ok().put("CalculatorSettingList", matching);
            }
            case "saveCalculationRecord": return saveCalculation(params);
            case "getParticularCalculatorRecord": {
                JSONObject record = find(calculations, required(params, "CalculatorRecordId"));
                if (record == null) {
                    return error("Calculation record not found");
                }
                JSONObject data = new JSONObject(record.toString());
                JSONObject lead = record.isNull("VEN3__Lead__c") ? null : find(leads, record.getString("VEN3__Lead__c"));
                data.put("VEN3__Lead__r", lead == null ? JSONObject.NULL : new JSONObject()
                        .put("Name", leadName(lead)).put("Email", lead.get("Email")));
                return ok().put("CalculatorData", data);
            }
            case "getEmailTemplate": {
                checkPartner(params);
                return ok().put("EmailTemplateList", seed.getJSONArray("emailTemplates"));
            }
            case "createLead": return createLead(params);
            case "getLeads": {
                String user = required(params, "vendorUserId");
                JSONArray list = new JSONArray();
                for (JSONObject lead : leads) {
                    if (lead.getString("VEN3__Vendor_Guest_User__c").equals(user)) {
                        list.put(lead);
                    }
                }
                return ok().put("LeadList", list);
            }
            case "getCalculationsByLead": {
                String leadId = required(params, "LeadId");
                if (find(leads, leadId) == null) {
                    return error("Lead not found");
                }
                JSONArray list = new JSONArray();
                for (JSONObject calculation : calculations) {
                    if (leadId.equals(calculation.opt("VEN3__Lead__c"))) {
                        list.put(calculation);
                    }
                }
                return ok().put("CalculationList", list);
            }
            default: return error("Unknown method " + method);
        }
    }

    private static String leadName(JSONObject lead) throws JSONException {
        return lead.isNull("FirstName") ? lead.getString("LastName") : lead.getString("FirstName") + " " + lead.getString("LastName");
    }

    private JSONObject login(Map<String, String> params) throws JSONException {
        JSONObject user = seed.getJSONObject("user");
        if (!user.getString("Username").equals(required(params, "username"))
                || !user.getString("Password").equals(required(params, "password"))) {
            return error("Invalid username or password");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JSONObject partner = seed.getJSONObject("partner");
        return ok().put("Id", user.getString("Id")).put("Name", user.getString("Name"))
                .put("Email", user.getString("Email")).put("ProgramPartnerId", partner.getString("Id"))
                .put("ProgramPartnerName", partner.getString("Name"))
                .put("access_token", token).put("instance_url", instanceUrl);
    }

    private JSONObject saveCalculation(Map<String, String> params) throws JSONException {
        String leadId = params.get("LeadId");
        if (leadId != null && find(leads, leadId) == null) {
            return error("Lead not found");
        }
        String id = newId("a0C5g");
        JSONObject record = new JSONObject()
                .put("Id", id)
                .put("Name", required(params, "CalcName"))
                .put("CreatedDate", now())
                .put("VEN3__Vendor_User__c", required(params, "vendorUserId"))
                .put("VEN3__Lead__c", orNull(leadId))
                .put("RecordTypeId", orNull(params.get("CalcRecordTypeId")))
                .put("VEN3__Program_Partner__c", required(params, "CalcProgramPartner"))
                .put("VEN3__Term_months__c", required(params, "Term"))
                .put("VEN3__Amount_Financed__c", currency(required(params, "CalcAmountFinanced")))
                .put("VEN3__Goods_Type__c", required(params, "CalcGoodsType"))
                .put("VEN3__Loan_Facility_Type__c", required(params, "CalcLoanFacilityType"))
                .put("VEN3__Repayment_Type__c", required(params, "CalcRepaymentType"))
                .put("VEN3__Repayment_Expected_c__c", currency(required(params, "CalcMonthlyRepayment")))
                .put("VEN3__Repayment_Expected_Weekly__c", currency(required(params, "CalcWeeklyRepayment")))
                .put("VEN3__Balloon_Percent__c", number(params.get("BalloonInPercent")))
                .put("VEN3__Balloon_c__c", currency(params.get("BalloonInCurrency")))
                .put("VEN3__Asset_Type__c", orNull(params.get("AssetType")))
                .put("VEN3__Repayment_Frequency__c", orNull(params.get("calcRepaymentFrequency")));
        calculations.add(record);
        return ok().put("CalculationRecord", new JSONObject().put("Id", id));
    }

    private JSONObject createLead(Map<String, String> params) throws JSONException {
        String id = newId("00Q5g");
        String created = now();
        JSONObject lead = new JSONObject()
                .put("Id", id)
                .put("FirstName", orNull(params.get("FirstName")))
                .put("LastName", required(params, "LastName"))
                .put("Company", required(params, "Company"))
                .put("Email", orNull(params.get("Email")))
                .put("Phone", orNull(params.get("Phone")))
                .put("MobilePhone", orNull(params.get("MobilePhone")))
                .put("VEN3__ABN__c", orNull(params.get("ABN")))
                .put("Title", orNull(params.get("Title")))
                .put("Status", "Open - Not Contacted")
                .put("VEN3__Amount_Financed__c", JSONObject.NULL)
                .put("VEN3__Vendor_Guest_User__c", required(params, "vendorUserId"))
                .put("CreatedDate", created)
                .put("LastModifiedDate", created);
        leads.add(lead);
        return ok().put("LeadRecord", new JSONObject().put("Id", id));
    }

    private JSONObject sendEmail(Map<String, String> params) throws IOException, JSONException {
        JSONObject mail = new JSONObject().put("Email", required(params, "Email"))
                .put("EmailBody", required(params, "EmailBody")).put("LeadId", orNull(params.get("LeadId")));
        mails.add(mail);
        if (outbox.getParent() != null) {
            Files.createDirectories(outbox.getParent());
        }
        Files.write(outbox, (mail + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return new JSONObject().put("isSuccess", true);
    }

    /**
     * Evaluates "SELECT fields FROM Lead|VEN3__Calculator__c [WHERE field='value'] [ORDER BY field
     * [DESC]]". A space in the URL ends the request target, so the app's lead query arrives cut
     * after "'order"; a bare ORDER is taken as it comes.
     */
    private void query(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        synchronized (this) {
            if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
                send(ex, 401, "[{\"message\":\"Session expired or invalid\",\"errorCode\":\"INVALID_SESSION_ID\"}]");
                return;
            }
        }
        String raw = ex.getRequestURI().getRawQuery();
        String soql = raw == null || !raw.startsWith("q=") ? "" : URLDecoder.decode(raw.substring(2), StandardCharsets.UTF_8);
        Matcher m = SOQL.matcher(soql);
        // Object names are compared with exact case, so "lead" is refused here, although SOQL
        // ignores case in object names.
        if (!m.matches() || !(m.group(2).equals("Lead") || m.group(2).equals("VEN3__Calculator__c"))) {
            send(ex, 400, "[{\"message\":\"Malformed query\",\"errorCode\":\"MALFORMED_QUERY\"}]");
            return;
        }
        try {
            JSONArray records = new JSONArray();
            synchronized (this) {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject row : m.group(2).equals("Lead") ? leads : calculations) {
                    // Field names are looked up with exact case, and values are compared as exact
                    // text, so 'open' does not match "Open". SOQL's = ignores case on text fields.
                    if (m.group(3) == null || m.group(4).equals(String.valueOf(row.opt(m.group(3))))) {
                        rows.add(row);
                    }
                }
                if (m.group(5) != null) {
                    final String field = m.group(5);
                    // Values are sorted as text, so the numbers 10 and 9 order as "10" before "9",
                    // and a missing field sorts as the word "null". SOQL orders by the field's
                    // type and puts nulls first when ascending.
                    rows.sort((a, b) -> String.valueOf(a.opt(field)).compareTo(String.valueOf(b.opt(field))));
                    if ("DESC".equalsIgnoreCase(m.group(6))) {
                        Collections.reverse(rows);
                    }
                }
                for (JSONObject row : rows) {
                    JSONObject record = new JSONObject();
                    for (String field : m.group(1).split("\\s*,\\s*")) {
                        // A selected field that a row lacks comes back as null here, whereas a
                        // real org rejects a query naming an unknown field with INVALID_FIELD.
                        record.put(field, row.has(field) ? row.get(field) : JSONObject.NULL);
                    }
                    records.put(record);
                }
            }
            // The records lack the attributes object (type and url) that a real org adds to each
            // record. done is always true and there is no nextRecordsUrl, so results are never
            // split into pages.
            send(ex, 200, new JSONObject().put("totalSize", records.length()).put("done", true).put("records", records).toString());
        } catch (JSONException e) {
            send(ex, 500, "[{\"message\":\"" + e.getMessage() + "\"}]");
        }
    }
}
