/*
 * Stand-in for the battery-swap group's server, which cannot be had: a small working replacement,
 * written from what the app sends and reads. It answers the app's JSON Actions over HTTPS on
 * localhost, at the app's urlTail, from state that it loads from group-data.json and changes as
 * the Actions ask. It is built for the tests and the start only, not into the app.
 */
package groupserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class GroupServer {
    public static final String PATH = "/ashx/UsrGrpHandler.ashx";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private final HttpsServer server;
    private final JsonObject state;
    /** Session token to manager account; a login replaces the account's earlier token. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private int nextMark;

    /**
     * Starts on a free port of localhost, with the data file, key store and its password named by
     * the system properties stub.data, stub.keystore and stub.storepass.
     */
    public static GroupServer start() throws Exception {
        return new GroupServer(System.getProperty("stub.data"), System.getProperty("stub.keystore"),
                System.getProperty("stub.storepass").toCharArray());
    }

    private GroupServer(String dataFile, String keyStoreFile, char[] password) throws Exception {
        try (FileReader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(reader).getAsJsonObject();
        }
        all("Members").forEach(this::mark);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext(PATH, this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try (InputStreamReader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject request = JsonParser.parseReader(body).getAsJsonObject();
            JsonObject data = request.has("Data") ? request.getAsJsonObject("Data") : new JsonObject();
            answer = answer(str(request, "Action"), data, exchange.getRequestHeaders().getFirst("AuthToken"));
        } catch (RuntimeException e) {
            answer = refuse("请求格式错误");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonObject answer(String action, JsonObject data, String token) {
        if (action.equals("Login")) {
            return login(data);
        }
        JsonObject account = token == null ? null : sessions.get(token);
        if (account == null) {
            return refuse("登录已失效，请重新登录");
        }
        JsonObject answer = act(action, data, account);
        answer.addProperty("AuthToken", token);
        return answer;
    }

    private JsonObject act(String action, JsonObject data, JsonObject account) {
        switch (action) {
            case "ChgPwd":
                account.addProperty("AccPwd", str(data, "AccPwd"));
                return done(null);
            case "IsEmployeeValid":
                return isEmployeeValid(data);
            case "AddMember":
                return addMember(data, account);
            case "GetNonRegs":
                return done(page(members(account, false)
                        .filter(m -> matches(str(m, "MobileId"), str(data, "MobileId"), true)
                                && matches(str(m, "EmpName"), str(data, "EmpName"), true))
                        .map(m -> pick(m, "MapId", "EmpName", "MobileId", "MemberId", "InitDays", "UpdMark"))
                        .collect(Collectors.toList()), data));
            case "GetPagerMembers":
                return getPagerMembers(data, account);
            case "OperMember":
                return operMember(data, account);
            case "ToRiderAssign":
                return toRiderAssign(data, account);
            case "OpenBattAlert":
                return openBattAlert(data, account);
            case "FuzzySearchBatteryIds":
                return fuzzySearchBatteryIds(data, account);
            case "GetManaCabinetsInfo":
                return done(array(visible(account, "Cabinets").stream().map(this::cabinetInfo).collect(Collectors.toList())));
            case "OpenUnit":
                return openUnit(data, account);
            case "GetManaCabOperLogs":
                return getManaCabOperLogs(data, account);
            case "GetOutCabBatterys":
                return perGroup(account, "OutCabBatterys", log -> !log.has("BreakCata")
                        && str(log, "BatteryId").contains(str(data, "SearchBatId")));
            case "GetOutCabBattLogs":
                return getOutCabBattLogs(data, account);
            case "GetDispatchedBatterys":
                return done(array(visible(account, "Dispatches").stream()
                        .filter(d -> !d.has("AcceptDt") && str(d, "BatteryId").contains(str(data, "SearchBatId")))
                        .collect(Collectors.toList())));
            case "AcceptDispatchBattery":
                return acceptDispatchBattery(data, account);
            default:
                return refuse("未知操作");
        }
    }

    private JsonObject login(JsonObject data) {
        JsonObject account = first(all("Accounts"), a -> str(a, "AccId").equals(str(data, "AccId")));
        if (account == null || !str(account, "AccPwd").equalsIgnoreCase(str(data, "AccPwd"))) {
            return refuse("账号或密码错误");
        }
        sessions.values().remove(account);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);

        JsonObject group = group(num(account, "GrpId"));
        List<JsonObject> members = members(account, true).collect(Collectors.toList());
        JsonObject info = pick(group, "GrpId", "GrpName", "AvailableDays");
        info.addProperty("CurRented", members.stream().filter(m -> !str(m, "RentingBatId").isEmpty()).count());
        info.addProperty("OverDueEmpCnt", members.stream().filter(m -> num(m, "AvailableDays") < 0).count());
        info.add("SubGrps", array(groups(account).stream().skip(1)
                .map(id -> pick(group(id), "GrpId", "GrpName")).collect(Collectors.toList())));
        JsonObject answer = done(info);
        answer.addProperty("AuthToken", token);
        return answer;
    }

    private JsonObject isEmployeeValid(JsonObject data) {
        JsonObject rider = first(all("AppAccounts"), a -> str(a, "MobileId").equals(str(data, "MobileId")));
        if (rider == null) {
            return refuse("该手机号没有注册骑手账号");
        }
        return done(pick(rider, "AppId", "AccId", "MemberName", "MemberId"));
    }

    /** A phone new to the group becomes a member awaiting registration; a known one is updated. */
    private JsonObject addMember(JsonObject data, JsonObject account) {
        String days = str(data, "InitDays");
        if (!days.matches("\\d{1,9}")) {
            return refuse("天数须为0或正整数");
        }
        JsonObject member = first(visible(account, "Members").stream(), m -> str(m, "MobileId").equals(str(data, "MobileId")));
        if (member == null) {
            member = pick(data, "MobileId", "MemberId");
            member.addProperty("EmpName", str(data, "MemberName"));
            member.addProperty("MapId", nextId("Members", "MapId"));
            member.addProperty("GrpId", num(account, "GrpId"));
            member.addProperty("RegDt", now());
            list("Members").add(member);
        }
        member.addProperty("InitDays", Integer.parseInt(days));
        member.addProperty("IsPaused", !data.get("StartCharging").getAsBoolean());
        mark(member);
        return done(null);
    }

    private JsonObject getPagerMembers(JsonObject data, JsonObject account) {
        boolean fuzzy = flag(data, "IsFuzzyCond");
        Predicate<JsonObject> status;
        switch (num(data, "OtherCond")) {
            case 1:
                status = m -> !flag(m, "IsFreezed") && !flag(m, "IsStopped") && num(m, "AvailableDays") >= 0;
                break;
            case 4:
                status = m -> num(m, "AvailableDays") < 0;
                break;
            case 6:
                status = m -> flag(m, "IsStopped");
                break;
            case 7:
                status = m -> flag(m, "IsFreezed");
                break;
            default:
                status = m -> true;
        }
        List<JsonObject> found = members(account, true).filter(status)
                .filter(m -> matches(str(m, "MobileId"), str(data, "MobileId"), fuzzy)
                        && matches(str(m, "EmpName"), str(data, "EmpName"), fuzzy)
                        && matches(str(m, "RentingBatId"), str(data, "BatteryId"), fuzzy))
                .collect(Collectors.toList());
        JsonObject result = new JsonObject();
        result.addProperty("RecordCount", found.size());
        result.add("Entities", page(found, data));
        return done(result);
    }

    private JsonObject operMember(JsonObject data, JsonObject account) {
        JsonObject member = member(account, num(data, "MapId"));
        if (member == null) {
            return refuse("没有找到该人员");
        }
        if (!str(member, "UpdMark").equals(str(data, "UpdMark"))) {
            return refuse("人员信息已变更，请刷新后重试");
        }
        switch (num(data, "Oper")) {
            case 1:
                if (flag(member, "Registered")) {
                    return refuse("只能删除待注册的人员");
                }
                list("Members").remove(member);
                return done(null);
            case 2:
            case 3:
                member.addProperty("IsFreezed", num(data, "Oper") == 2);
                break;
            case 4:
                member.addProperty("IsStopped", true);
                break;
            case 5:
            case 6:
                member.addProperty("IsPaused", num(data, "Oper") == 6);
                break;
            default:
                return refuse("未知操作");
        }
        mark(member);
        return done(null);
    }

    /** Oper 1 moves days from the manager's group pool to the members, 2 moves them back. */
    private JsonObject toRiderAssign(JsonObject data, JsonObject account) {
        int days = num(data, "Days");
        if (days <= 0) {
            return refuse("天数须大于0");
        }
        List<JsonObject> members = new ArrayList<>();
        for (String id : str(data, "MapIds").split(",")) {
            JsonObject member = member(account, Integer.parseInt(id.trim()));
            if (member == null || !flag(member, "Registered")) {
                return refuse("没有找到该人员");
            }
            members.add(member);
        }
        JsonObject group = group(num(account, "GrpId"));
        int oper = num(data, "Oper");
        int total = days * members.size();
        if (oper != 1 && oper != 2) {
            return refuse("未知操作");
        }
        if (oper == 1 && num(group, "AvailableDays") < total) {
            return refuse("集团剩余天数不足");
        }
        if (oper == 2 && members.stream().anyMatch(m -> num(m, "AvailableDays") < days)) {
            return refuse("骑手剩余天数不足");
        }
        int sign = oper == 1 ? 1 : -1;
        group.addProperty("AvailableDays", num(group, "AvailableDays") - sign * total);
        for (JsonObject member : members) {
            member.addProperty("AvailableDays", num(member, "AvailableDays") + sign * days);
            mark(member);
        }
        return done(null);
    }

    private JsonObject openBattAlert(JsonObject data, JsonObject account) {
        if (!batteries(account).contains(str(data, "BatteryId"))) {
            return refuse("没有找到该电池");
        }
        JsonObject alert = pick(data, "BatteryId");
        alert.addProperty("ManaName", str(account, "Name"));
        alert.addProperty("OccurDt", now());
        list("Alerts").add(alert);
        return done(null);
    }

    private JsonObject fuzzySearchBatteryIds(JsonObject data, JsonObject account) {
        JsonArray ids = new JsonArray();
        batteries(account).stream().filter(id -> id.contains(str(data, "SearchBatId"))).forEach(ids::add);
        return ids.size() == 0 ? refuse("没有找到相应的电池") : done(ids);
    }

    /** A cabinet with one unit per unit number and the counts taken from its units and batteries. */
    private JsonObject cabinetInfo(JsonObject cabinet) {
        JsonObject info = cabinet.deepCopy();
        JsonArray units = new JsonArray();
        int bookable = 0;
        for (int no = 1; no <= num(cabinet, "UnitCnt"); no++) {
            JsonObject unit = unit(cabinet, no);
            unit = unit == null ? new JsonObject() : unit.deepCopy();
            unit.addProperty("UnitNo", no);
            unit.addProperty("CabinetId", str(cabinet, "CabinetId"));
            boolean inserted = battery(cabinet, no) != null;
            unit.addProperty("BatteryInserted", inserted);
            if (flag(unit, "CanRent") && inserted) {
                bookable++;
            }
            units.add(unit);
        }
        info.add("Units", units);
        info.addProperty("BatCnt", cabinet.getAsJsonArray("Batterys").size());
        info.addProperty("BookableCnt", bookable);
        return info;
    }

    private JsonObject openUnit(JsonObject data, JsonObject account) {
        JsonObject cabinet = cabinet(account, str(data, "CabinetId"));
        JsonObject unit = cabinet == null ? null : unit(cabinet, num(data, "UnitNo"));
        if (unit == null) {
            return refuse("没有找到该柜子或仓门");
        }
        unit.addProperty("DoorClosed", false);
        JsonObject battery = battery(cabinet, num(data, "UnitNo"));
        JsonObject log = pick(data, "CabinetId", "UnitNo");
        log.addProperty("BatteryId", battery == null ? "" : str(battery, "BatteryId"));
        log.addProperty("BattOwnerChg", 0);
        log.addProperty("Cmd", 9);
        log.addProperty("ManaName", str(account, "Name"));
        log.addProperty("OccurDt", now());
        list("DoorLogs").add(log);
        return done(null);
    }

    private JsonObject getManaCabOperLogs(JsonObject data, JsonObject account) {
        LocalDateTime begin = time(str(data, "BegDt"));
        LocalDateTime end = time(str(data, "EndDt"));
        if (cabinet(account, str(data, "CabinetId")) == null) {
            return refuse("没有找到该柜子");
        }
        if (begin == null || end == null) {
            return refuse("查询时间格式错误");
        }
        return done(page(all("DoorLogs")
                .filter(log -> str(log, "CabinetId").equals(str(data, "CabinetId")) && within(str(log, "OccurDt"), begin, end))
                .sorted(Comparator.comparing(log -> str(log, "OccurDt")))
                .collect(Collectors.toList()), data));
    }

    private JsonObject getOutCabBattLogs(JsonObject data, JsonObject account) {
        LocalDateTime begin = time(str(data, "BegDt"));
        LocalDateTime end = time(str(data, "EndDt"));
        if (begin == null || end == null) {
            return refuse("查询时间格式错误");
        }
        return perGroup(account, "OutCabBatteryLogs", log -> str(log, "BatteryId").contains(str(data, "BatteryId"))
                && (within(str(log, "AcceptDt"), begin, end) || within(str(log, "BreakDt"), begin, end)));
    }

    /** The battery joins its group's outside stock, as a new entry of the ledger. */
    private JsonObject acceptDispatchBattery(JsonObject data, JsonObject account) {
        JsonObject dispatch = first(visible(account, "Dispatches").stream(), d -> !d.has("AcceptDt")
                && num(d, "Id") == num(data, "Id") && str(d, "BatteryId").equals(str(data, "BatteryId")));
        if (dispatch == null) {
            return refuse("没有找到该待签收的电池");
        }
        dispatch.addProperty("Accepter", str(account, "Name"));
        dispatch.addProperty("AcceptDt", now());
        JsonObject entry = pick(dispatch, "GrpId", "BatteryId", "Dispatcher", "DispatchDt", "Accepter", "AcceptDt");
        entry.addProperty("OBLogId", nextId("OutCabBatteryLogs", "OBLogId"));
        entry.addProperty("FrmCata", 1);
        entry.addProperty("FrmCataDesc", "调度签收");
        list("OutCabBatteryLogs").add(entry);
        return done(null);
    }

    /** Per visible group, its entries of the outside-stock ledger that pass the filter. */
    private JsonObject perGroup(JsonObject account, String key, Predicate<JsonObject> filter) {
        JsonArray result = new JsonArray();
        for (int id : groups(account)) {
            JsonObject group = pick(group(id), "GrpId", "GrpName", "ParentId");
            group.add(key, array(all("OutCabBatteryLogs").filter(l -> num(l, "GrpId") == id && filter.test(l))
                    .collect(Collectors.toList())));
            result.add(group);
        }
        return done(result);
    }

    /** The manager's group first, then the groups below it. */
    private Set<Integer> groups(JsonObject account) {
        Set<Integer> ids = new LinkedHashSet<>();
        ids.add(num(account, "GrpId"));
        boolean grew = true;
        while (grew) {
            grew = all("Groups").filter(g -> ids.contains(num(g, "ParentId")))
                    .map(g -> ids.add(num(g, "GrpId"))).reduce(false, Boolean::logicalOr);
        }
        return ids;
    }

    private List<JsonObject> visible(JsonObject account, String key) {
        Set<Integer> ids = groups(account);
        return all(key).filter(o -> ids.contains(num(o, "GrpId"))).collect(Collectors.toList());
    }

    private Stream<JsonObject> members(JsonObject account, boolean registered) {
        return visible(account, "Members").stream().filter(m -> flag(m, "Registered") == registered);
    }

    private JsonObject member(JsonObject account, int mapId) {
        return first(visible(account, "Members").stream(), m -> num(m, "MapId") == mapId);
    }

    private JsonObject cabinet(JsonObject account, String cabinetId) {
        return first(visible(account, "Cabinets").stream(), c -> str(c, "CabinetId").equals(cabinetId));
    }

    private static JsonObject unit(JsonObject cabinet, int unitNo) {
        return first(objects(cabinet.getAsJsonArray("Units")), u -> num(u, "UnitNo") == unitNo);
    }

    private static JsonObject battery(JsonObject cabinet, int unitNo) {
        return first(objects(cabinet.getAsJsonArray("Batterys")), b -> num(b, "UnitNo") == unitNo);
    }

    private JsonObject group(int grpId) {
        return first(all("Groups"), g -> num(g, "GrpId") == grpId);
    }

    /** The ids of the batteries that the manager's groups know: in cabinets, rented, outside, dispatched. */
    private Set<String> batteries(JsonObject account) {
        Set<String> ids = new TreeSet<>();
        visible(account, "Cabinets").forEach(c -> objects(c.getAsJsonArray("Batterys")).forEach(b -> ids.add(str(b, "BatteryId"))));
        visible(account, "Members").forEach(m -> ids.add(str(m, "RentingBatId")));
        visible(account, "OutCabBatteryLogs").forEach(l -> ids.add(str(l, "BatteryId")));
        visible(account, "Dispatches").forEach(d -> ids.add(str(d, "BatteryId")));
        ids.remove("");
        return ids;
    }

    /** One more than the largest id that the entries of the list hold. */
    private int nextId(String key, String idField) {
        return all(key).mapToInt(o -> num(o, idField)).max().orElse(0) + 1;
    }

    /** Each change of a member gives it a new update mark. */
    private void mark(JsonObject member) {
        member.addProperty("UpdMark", "U" + (++nextMark));
    }

    /** An empty search text matches all; else the text is contained (fuzzy) or equal. */
    private static boolean matches(String value, String wanted, boolean fuzzy) {
        return wanted.isEmpty() || (fuzzy ? value.contains(wanted) : value.equals(wanted));
    }

    private static JsonArray page(List<JsonObject> items, JsonObject data) {
        int size = num(data, "PageSize");
        return array(items.stream().skip((long) (num(data, "PageIndex") - 1) * size).limit(size).collect(Collectors.toList()));
    }

    /** The six numbers of a time, in order, whatever stands between them. */
    private static LocalDateTime time(String text) {
        Matcher m = NUMBER.matcher(text);
        int[] parts = new int[6];
        for (int i = 0; i < 6; i++) {
            if (!m.find()) {
                return null;
            }
            parts[i] = Integer.parseInt(m.group());
        }
        try {
            return LocalDateTime.of(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5]);
        } catch (DateTimeException e) {
            return null;
        }
    }

    private static boolean within(String text, LocalDateTime begin, LocalDateTime end) {
        LocalDateTime t = time(text);
        return t != null && !t.isBefore(begin) && !t.isAfter(end);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private Stream<JsonObject> all(String key) {
        return objects(list(key));
    }

    private JsonArray list(String key) {
        if (!state.has(key)) {
            state.add(key, new JsonArray());
        }
        return state.getAsJsonArray(key);
    }

    private static Stream<JsonObject> objects(JsonArray array) {
        return StreamSupport.stream(array.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private static JsonObject first(Stream<JsonObject> items, Predicate<JsonObject> test) {
        return items.filter(test).findFirst().orElse(null);
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
        return to;
    }

    private static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static JsonObject done(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Res", 1);
        if (data != null) {
            answer.add("Data", data);
        }
        return answer;
    }

    private static JsonObject refuse(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Res", 0);
        answer.addProperty("Msg", msg);
        return answer;
    }
}
