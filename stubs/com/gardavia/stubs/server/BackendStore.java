// Stands in for the app's backend server (the service behind ModelConst.Url.BASE_URL ".../app/"),
// which can't be had here: a small working replacement for tests and the start command.
// This file holds the in-memory data (loaded fresh from backend-data.json on every start) and
// every endpoint of common/model/api/ApiService.kt. Responses use the field names of the app's beans.
package com.gardavia.stubs.server;

import com.gardavia.stubs.server.BackendServer.ApiError;
import com.gardavia.stubs.server.BackendServer.FilePart;
import com.gardavia.stubs.server.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Stream;

final class BackendStore {

    static final String SEED = "/com/gardavia/stubs/server/backend-data.json";
    private static final long TOKEN_TTL = 30L * 24 * 3600 * 1000;
    private static final long SMS_TTL = 10L * 60 * 1000;
    private static final double NEAR_METRES = 3000;     // "near a station / point" for lists and facilities
    private static final double AROUND_METRES = 5000;   // nearby houses on the detail page
    private static final String[] HOUSE_FIELDS = {"estateId", "name", "imgUrl", "area", "areaMax", "meterPrice",
            "shortRegionName", "retAmtMax", "lab1", "lab2", "lab3", "latitude", "longitude", "totalPrice", "downPayments",
            "openDate", "mainRoom", "regionName", "address", "recommendReason", "estateType", "decorationDesc",
            "handedDate", "estateYear", "saleStatus", "preSaleNum", "buildingCompany", "buidingType", "landArea",
            "estateArea", "houseNum", "propertyCompany", "propertyFee", "parkingNum", "plotRatio", "greenRatio",
            "houseType", "keyNavigation"};
    private static final String[] USER_FIELDS = {"id", "imageId", "name", "sex", "mobile", "createDate"};

    interface Route {
        Object handle(Req r);
    }

    /** A success whose message is not the default "请求成功". */
    private record Ok(Object data, String msg) {}

    private record Session(String userId, long expire) {}

    /** The last code sent to a phone; used once (login or cancellation). */
    private static final class Sms {
        final String code;
        final long issued = System.currentTimeMillis();
        boolean used;

        Sms(String code) {
            this.code = code;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private String baseUrl = "";

    // seed data
    private final List<JsonObject> provinces, cities, districts, metroLines, banners, consultants, facilities,
            dynamics, questions, answers, news;
    private final JsonObject configs;
    private final JsonArray avatars;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> estates = new LinkedHashMap<>();
    private final Map<String, JsonObject> rooms = new LinkedHashMap<>();

    // what users do
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final List<JsonObject> collects = new ArrayList<>(), browses = new ArrayList<>(), follows = new ArrayList<>(),
            visits = new ArrayList<>(), orders = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Set<String> answerLikes = new HashSet<>();
    private int nextId = 0;

    static BackendStore loadSeed() {
        try (InputStream in = BackendStore.class.getResourceAsStream(SEED)) {
            if (in == null) throw new IllegalStateException("seed data not on the classpath: " + SEED);
            return new BackendStore(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    private BackendStore(JsonObject seed) {
        provinces = objects(seed, "provinces");
        cities = objects(seed, "cities");
        districts = objects(seed, "districts");
        metroLines = objects(seed, "metroLines");
        banners = objects(seed, "banners");
        consultants = objects(seed, "consultants");
        facilities = objects(seed, "facilities");
        dynamics = objects(seed, "dynamics");
        questions = objects(seed, "questions");
        answers = objects(seed, "answers");
        news = objects(seed, "news");
        configs = seed.getAsJsonObject("configs");
        avatars = seed.getAsJsonArray("avatars");
        for (JsonObject u : objects(seed, "users")) users.put(str(u, "id"), u);
        for (JsonObject e : objects(seed, "estates")) estates.put(str(e, "estateId"), e);
        for (JsonObject r : objects(seed, "rooms")) rooms.put(str(r, "roomId"), r);
        rooms.values().forEach(this::deriveRoom);
        estates.values().forEach(this::deriveEstate);
        // new ids (users "U<n>", questions, answers, records) continue above every seed id
        for (String uid : users.keySet()) nextId = Math.max(nextId, Integer.parseInt(uid.replaceAll("\\D", "")));
        for (JsonObject o : questions) nextId = Math.max(nextId, integer(o, "id", 0));
        for (JsonObject o : answers) nextId = Math.max(nextId, integer(o, "id", 0));
        registerRoutes();
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    String smsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code;
    }

    byte[] uploadedFile(String name) {
        return uploads.get(name);
    }

    /** Runs the route for r.path; null when no such path. */
    JsonObject dispatch(Req r) {
        Route route = routes.get(r.path);
        if (route == null) return null;
        try {
            Object res = route.handle(r);
            if (res instanceof Ok ok) return BackendServer.envelope("200", ok.msg(), ok.data());
            return BackendServer.envelope("200", "请求成功", res);
        } catch (ApiError e) {
            return BackendServer.envelope(e.code, e.getMessage(), null);
        }
    }

    private void registerRoutes() {
        String a = "api/v1/app/";
        // user, account, SMS
        routes.put(a + "user/login", this::login);
        routes.put(a + "user/getUserInfo", r -> userOut(requireUser(r), r.token));
        routes.put(a + "avatar/queryUserAvatarList", this::avatarList);
        routes.put(a + "file/uploadFile", this::uploadFile);
        routes.put(a + "user/updateUserInfo", this::updateUserInfo);
        routes.put(a + "sms/logOffCode", this::sendSmsCode);
        routes.put(a + "user/logOffUser", this::logOffUser);
        routes.put(a + "amentOrder/createAmentOrder", this::createCarOrder);
        // places and settings
        routes.put(a + "district/queryOpenCityByAdCode", this::isOpenCity);
        routes.put(a + "district/queryProvinceAll", r -> provinceList());
        routes.put(a + "district/queryCityByProvinceCode", this::citiesOfProvince);
        routes.put(a + "district/queryDistrictByCityId", this::districtsOfCity);
        routes.put(a + "district/queryCityAll", r -> openCities());
        routes.put(a + "metro/queryMetroInfoByCityId", this::metroOfCity);
        routes.put(a + "cfg/queryCfgDataByCmid", this::configByCmid);
        routes.put(a + "cfg/queryCfgDataMore", r -> configMore());
        routes.put(a + "banner/queryBannerByType", this::bannersOfType);
        // houses
        routes.put(a + "houseInfo/queryHouseInfoListByHomePage", this::homePage);
        routes.put(a + "searchHouseInfo/querySearchHouseInfoList", this::search);
        routes.put(a + "houseInfo/queryHouseInfoByLocal", r -> page(houses(filter(r, true), viewer(r)), r));
        routes.put(a + "houseInfo/queryHouseInfoByGood", r -> page(houses(filter(r, true).and(e -> flag(e, "good")), viewer(r)), r));
        routes.put(a + "houseInfo/queryHouseInfoByMetro", this::metroHouses);
        routes.put(a + "houseInfo/queryMyDemandHouseInfoList", r -> page(houses(filter(r, true), viewer(r)), r));
        routes.put(a + "houseInfo/statisticsHouseInfoByMap", this::mapStatistics);
        routes.put(a + "houseInfo/queryHouseRoomByReMoneyMax", this::cashBackRooms);
        routes.put(a + "ranking/queryRankingList", this::ranking);
        routes.put(a + "houseDetail/queryHouseInfoDetailById", this::houseDetail);
        routes.put(a + "houseDetail/queryAgentByEstateId", r -> page(agentsOf(str(estate(r), "estateId")), r));
        routes.put(a + "houseDetail/queryAroundMatchHouseInfo", this::aroundHouses);
        routes.put(a + "houseAroundMatch/queryHouseAroundMatchByEstateIdAndType", this::facilitiesAround);
        routes.put(a + "houseRoom/queryHouseRoomList", this::roomList);
        routes.put(a + "houseRoom/queryHouseRoomDetailByRoomId", this::roomDetail);
        routes.put(a + "houseDynamic/queryHouseDynamicByEstateId", r -> page(dynamicsOf(Set.of(str(estate(r), "estateId"))), r));
        routes.put(a + "houseDynamic/queryHouseDynamicDetailsById", this::dynamicDetail);
        routes.put(a + "houseDynamic/queryMyHouseDynamic", this::myDynamics);
        // questions and answers
        routes.put(a + "houseInfoQa/queryHouseQaList", this::questionList);
        routes.put(a + "houseInfoQa/queryHouseInfoQaById", this::questionDetail);
        routes.put(a + "houseInfoQa/queryHouseQaListByUserId", this::myQuestions);
        routes.put(a + "houseInfoQa/addHouseInfoQa", this::addQuestion);
        routes.put(a + "houseInfoQaA/queryHouseQaAList", this::answerList);
        routes.put(a + "houseInfoQaA/queryHouseQaAListByUserId", this::myAnswers);
        routes.put(a + "houseInfoQaA/addHouseInfoQaA", this::addAnswer);
        routes.put(a + "houseInfoQaA/addHouseQaACNum", this::likeAnswer);
        // the user's own records
        routes.put(a + "userCollect/addUserCollect", this::addCollect);
        routes.put(a + "userCollect/delUserCollect", this::delCollect);
        routes.put(a + "userCollect/queryUserCollectHouseInfoList", r -> page(housesOf(collects, str(requireUser(r), "id")), r));
        routes.put(a + "userCollect/addUserBrowse", this::addBrowse);
        routes.put(a + "userCollect/queryUserBrowseHouseInfoList", r -> page(housesOf(browses, str(requireUser(r), "id")), r));
        routes.put(a + "follow/addUserFollow", this::addFollow);
        routes.put(a + "follow/cancelUserFollow", this::cancelFollow);
        routes.put(a + "visitRecord/addVisitRecord", this::addVisit);
        // news
        routes.put(a + "new/queryNewList", this::newsList);
        routes.put(a + "new/addNewViews", this::addNewsView);
    }

    // =================================================================== users and accounts

    /** The calling user, from the token header; refuses the request otherwise. */
    private JsonObject requireUser(Req r) {
        if (r.token == null) throw new ApiError("401", "请先登录");
        Session s = sessions.get(r.token);
        if (s == null || s.expire() < System.currentTimeMillis() || !users.containsKey(s.userId())) {
            sessions.remove(r.token);
            throw new ApiError("401", "登录已失效，请重新登录");
        }
        return users.get(s.userId());
    }

    /** Whose collections/follows to show: the token's user, else a userId field naming a known user, else nobody. */
    private String viewer(Req r) {
        Session s = r.token == null ? null : sessions.get(r.token);
        if (s != null && s.expire() >= System.currentTimeMillis() && users.containsKey(s.userId())) return s.userId();
        String uid = r.p("userId");
        return uid != null && users.containsKey(uid) ? uid : null;
    }

    private JsonObject userOut(JsonObject u, String token) {
        JsonObject o = copy(u, USER_FIELDS);
        Session s = token == null ? null : sessions.get(token);
        if (s != null) put(o, "token", token, "expire", s.expire());
        return o;
    }

    private static String checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new ApiError("400", "手机号格式不正确");
        return phone;
    }

    /** Checks and uses up the SMS code last sent to phone. */
    private void useSmsCode(String phone, String code) {
        Sms s = sms.get(phone);
        if (s == null) throw new ApiError("400", "请先获取验证码");
        if (s.used || System.currentTimeMillis() - s.issued > SMS_TTL) throw new ApiError("400", "验证码已失效，请重新获取");
        if (!s.code.equals(code)) throw new ApiError("400", "验证码错误");
        s.used = true;
    }

    /** sms/logOffCode serves both getLoginCode (data read as String) and getCode (data read as User), so data stays null. */
    private Object sendSmsCode(Req r) {
        String phone = checkPhone(r.required("phone"));
        String code = String.valueOf(100000 + random.nextInt(900000));
        sms.put(phone, new Sms(code));
        // The code only goes to standard output and no text message is sent, so tests read it back
        // through smsCode; a real SMS endpoint delivers it to the phone instead.
        System.out.println("sms code for " + phone + ": " + code);
        return new Ok(null, "验证码已发送");
    }

    /** type "2": phone + SMS code; a new phone number becomes a new user. */
    private Object login(Req r) {
        if (!"2".equals(r.required("type"))) throw new ApiError("400", "暂不支持该登录方式，请使用短信验证码登录");
        String phone = checkPhone(r.required("phone"));
        useSmsCode(phone, r.required("code"));
        JsonObject user = users.values().stream().filter(u -> phone.equals(str(u, "mobile"))).findFirst().orElse(null);
        if (user == null) {
            user = obj("id", "U" + (++nextId), "mobile", phone, "name", "用户" + phone.substring(7), "sex", 0,
                    "imageId", avatars.size() > 0 ? avatars.get(0).getAsString() : "", "createDate", System.currentTimeMillis());
            users.put(str(user, "id"), user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(str(user, "id"), System.currentTimeMillis() + TOKEN_TTL));
        r.cookie = "token=" + token + "; Path=/app/; HttpOnly";
        return new Ok(userOut(user, token), "登录成功");
    }

    private Object avatarList(Req r) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < avatars.size(); i++) out.add(obj("id", String.valueOf(i + 1), "imageId", avatars.get(i)));
        return out;
    }

    /** Keeps the uploaded file in memory and answers its URL (served back by GET <baseUrl>upload/<name>). */
    private Object uploadFile(Req r) {
        requireUser(r);
        if (r.files.isEmpty()) throw new ApiError("400", "请选择要上传的文件");
        FilePart f = r.files.get(0);
        String clean = f.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        String name = UUID.randomUUID().toString().substring(0, 8) + "_" + (clean.isEmpty() ? "file" : clean);
        uploads.put(name, f.bytes());
        return new Ok(baseUrl + "upload/" + name, "上传成功");
    }

    /** Blank imageId or name keep the stored value (MineActivity sends imageId "" when no avatar was picked). */
    private Object updateUserInfo(Req r) {
        JsonObject u = requireUser(r);
        String name = r.p("name");
        if (name != null && name.length() > 20) throw new ApiError("400", "昵称不能超过20个字");
        Integer sex = r.intOrNull("sex");
        if (sex != null && (sex < 0 || sex > 2)) throw new ApiError("400", "参数错误：sex");
        put(u, "name", name, "sex", sex, "imageId", r.p("imageId"));
        return new Ok(userOut(u, r.token), "保存成功");
    }

    /** Needs the token and the SMS code last sent to the user's phone; removes the user, its records and sessions. */
    private Object logOffUser(Req r) {
        JsonObject u = requireUser(r);
        useSmsCode(str(u, "mobile"), r.required("code"));
        String uid = str(u, "id");
        users.remove(uid);
        sessions.values().removeIf(s -> s.userId().equals(uid));
        for (List<JsonObject> records : List.of(collects, browses, follows, visits, orders)) records.removeIf(o -> uid.equals(str(o, "userId")));
        System.out.println("user " + uid + " cancelled, reason: " + r.p("reason"));
        return new Ok(null, "账号已注销");
    }

    private Object createCarOrder(Req r) {
        JsonObject u = requireUser(r);
        String call = r.required("amentCall"), phone = checkPhone(r.required("phone"));
        LocalDate day;
        try {
            day = LocalDate.parse(r.required("amentTime"), DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (DateTimeParseException e) {
            throw new ApiError("400", "预约时间格式不正确");
        }
        if (day.isBefore(LocalDate.now())) throw new ApiError("400", "预约时间不能早于今天");
        orders.add(obj("id", ++nextId, "userId", str(u, "id"), "type", r.intOr("type", 1), "amentCall", call, "phone", phone,
                "amentHouseName", r.p("amentHouseName"), "amentTime", day.toString(), "createTime", System.currentTimeMillis()));
        return new Ok(userOut(u, r.token), "预约成功");
    }

    // =================================================================== places, settings, banners, news

    /** "510107" (a district adcode) and "510100" both mean the city 510100. */
    private static String cityCode(String code) {
        return code == null || code.length() < 4 ? code : code.substring(0, 4) + "00";
    }

    /** True when no city is asked for or o's field names that city. */
    private static boolean inCity(String city, JsonObject o, String key) {
        return city == null || city.equals(str(o, key));
    }

    private JsonObject city(String id) {
        return cities.stream().filter(c -> str(c, "id").equals(id)).findFirst().orElse(null);
    }

    private Object isOpenCity(Req r) {
        JsonObject c = city(cityCode(r.required("cityCode")));
        return c != null && flag(c, "open") ? "1" : "0";
    }

    private Object provinceList() {
        JsonArray out = new JsonArray();
        for (JsonObject p : provinces) out.add(put(copy(p, "id", "name", "shortName"), "index", out.size()));
        return out;
    }

    private static JsonObject cityOut(JsonObject c, int index) {
        return put(copy(c, "id", "provinceId", "name", "shortName", "lng", "lat"), "index", index);
    }

    private Object citiesOfProvince(Req r) {
        String pid = r.required("provinceCode");
        JsonArray out = new JsonArray();
        for (JsonObject c : cities) if (pid.equals(str(c, "provinceId"))) out.add(cityOut(c, out.size()));
        return out;
    }

    /** Districts with their streets (District.streetList, which the app dereferences with !!). */
    private Object districtsOfCity(Req r) {
        String cid = cityCode(r.required("cityId"));
        JsonArray out = new JsonArray();
        for (JsonObject d : districts) {
            if (!cid.equals(str(d, "cityId"))) continue;
            JsonArray streets = new JsonArray();
            for (JsonElement se : d.getAsJsonArray("streetList")) {
                streets.add(put(copy(se.getAsJsonObject(), "id", "name", "shortName", "lng", "lat"), "districtId", str(d, "id"), "index", streets.size()));
            }
            out.add(put(copy(d, "id", "cityId", "name", "shortName", "lng", "lat"), "index", out.size(), "streetList", streets));
        }
        return out;
    }

    /** Open cities grouped by initial letter (OpenCity<City>). */
    private Object openCities() {
        TreeMap<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonObject c : cities) {
            if (!flag(c, "open")) continue;
            JsonArray list = byLetter.computeIfAbsent(str(c, "letter"), k -> new JsonArray());
            list.add(cityOut(c, list.size()));
        }
        JsonArray out = new JsonArray();
        byLetter.forEach((letter, list) -> out.add(obj("letter", letter, "cityList", list)));
        return out;
    }

    /** Lines (type 1) with their stations (type 2), as LocationViewModel stores them. */
    private Object metroOfCity(Req r) {
        String cid = cityCode(r.required("cityId"));
        JsonArray out = new JsonArray();
        for (JsonObject line : metroLines) {
            if (!cid.equals(str(line, "cityId"))) continue;
            JsonArray stations = new JsonArray();
            for (JsonElement se : line.getAsJsonArray("metrosStationList")) {
                stations.add(put(copy(se.getAsJsonObject(), "stationName", "stationLng", "stationLat"),
                        "cityId", cid, "lineName", str(line, "lineName"), "index", stations.size(), "type", 2));
            }
            out.add(put(copy(line, "cityId", "lineName"), "index", out.size(), "type", 1, "metrosStationList", stations));
        }
        return out;
    }

    private JsonArray configList(int cmId) {
        JsonArray out = new JsonArray();
        JsonArray src = configs.getAsJsonArray(String.valueOf(cmId));
        if (src != null) for (JsonElement e : src) out.add(put(copy(e.getAsJsonObject(), "name", "content"), "cmId", cmId, "index", out.size()));
        return out;
    }

    /** ConfigViewModel sends "cmId"; "cmid" is accepted too. Unknown cmIds give an empty list. */
    private Object configByCmid(Req r) {
        Integer cmId = r.intOrNull("cmId") != null ? r.intOrNull("cmId") : r.intOrNull("cmid");
        if (cmId == null) throw new ApiError("400", "参数错误：缺少cmId");
        return configList(cmId);
    }

    /** The "more" filter groups, under the labName values ConfigViewModel maps back to cmIds 411-417. */
    private Object configMore() {
        String[] names = {"品牌", "销售阶段", "装修情况", "面积", "类型", "特色"};
        int[] ids = {411, 417, 412, 413, 414, 415};
        JsonArray out = new JsonArray();
        for (int i = 0; i < names.length; i++) out.add(obj("labName", names[i], "labList", configList(ids[i])));
        return out;
    }

    private Object bannersOfType(Req r) {
        Integer type = r.intOrNull("type");
        if (type == null) throw new ApiError("400", "参数错误：缺少type");
        return arr(banners.stream().filter(b -> integer(b, "type", -1) == type)
                .map(b -> copy(b, "img", "width", "height", "title", "href", "target")));
    }

    private Object newsList(Req r) {
        String cid = cityCode(r.p("cityCode"));
        return page(news.stream().filter(n -> inCity(cid, n, "cityCode"))
                .sorted(Comparator.comparingDouble((JsonObject n) -> num(n, "addTime")).reversed())
                .map(n -> copy(n, "id", "title", "content", "images", "addTime", "views")).toList(), r);
    }

    /** Counts one more view; data is the new count (as a String, the declared type). */
    private Object addNewsView(Req r) {
        int id = r.intOr("id", -1);
        JsonObject n = news.stream().filter(x -> integer(x, "id", -2) == id).findFirst()
                .orElseThrow(() -> new ApiError("404", "资讯不存在"));
        n.addProperty("views", integer(n, "views", 0) + 1);
        return String.valueOf(integer(n, "views", 0));
    }

    // =================================================================== derived house and room values

    /** Room bean values the seed leaves out: estate name and phone, prices in 万, cash-back ratio, picture, description. */
    private void deriveRoom(JsonObject r) {
        JsonObject e = estates.get(str(r, "estateId"));
        double area = num(r, "area"), total = round(area * num(r, "meterPrice") / 10000, 1);
        boolean cash = num(r, "retAmt") > 0;
        put(r, "name", str(e, "name"), "keyNavigation", str(e, "keyNavigation"), "totalPrice", total,
                "totalPriceMax", round(area * num(r, "meterPriceMax") / 10000, 1), "downPayments", round(total * 0.3, 1),
                "insideArea", round(area * 0.8, 1), "imgUrl", "img/room/" + str(r, "roomId") + ".png",
                "houseType", cash ? 2 : 1, "reRatio", cash ? round(num(r, "retAmt") / total * 100, 2) : null,
                "roomDesc", str(r, "roomName") + "，建面约" + Math.round(area) + "㎡，" + layout(r)
                        + integer(r, "toiletNum", 1) + "卫，朝" + str(r, "orientation"));
    }

    private static String layout(JsonObject room) {
        return integer(room, "roomNum", 0) + "室" + integer(room, "hallNum", 0) + "厅";
    }

    /** House bean values taken from its rooms (area/price ranges, main layouts, cash-back) and its district. */
    private void deriveEstate(JsonObject e) {
        for (String k : new String[]{"tags", "albums"}) if (!(e.get(k) instanceof JsonArray)) e.add(k, new JsonArray());
        List<JsonObject> rs = roomsOf(str(e, "estateId"));
        double retMax = rs.stream().mapToDouble(r -> Double.isNaN(num(r, "retAmtMax")) ? 0 : num(r, "retAmtMax")).max().orElse(0);
        if (!rs.isEmpty()) {
            double total = rs.stream().mapToDouble(r -> num(r, "totalPrice")).min().getAsDouble();
            Set<String> layouts = new LinkedHashSet<>();
            rs.forEach(r -> layouts.add(layout(r)));
            put(e, "area", rs.stream().mapToDouble(r -> num(r, "area")).min().getAsDouble(),
                    "areaMax", rs.stream().mapToDouble(r -> num(r, "area")).max().getAsDouble(),
                    "totalPrice", total, "totalPriceMax", rs.stream().mapToDouble(r -> num(r, "totalPriceMax")).max().getAsDouble(),
                    "downPayments", round(total * 0.3, 1), "mainRoom", String.join(",", layouts));
        }
        put(e, "retAmtMax", retMax > 0 ? retMax : null, "houseType", retMax > 0 ? 2 : 1,
                "imgUrl", "img/house/" + str(e, "estateId") + ".png");
        districts.stream().filter(d -> str(d, "id").equals(str(e, "districtId"))).findFirst()
                .ifPresent(d -> put(e, "regionName", str(d, "name"), "shortRegionName", str(d, "shortName")));
        JsonArray tags = e.getAsJsonArray("tags");
        for (int i = 0; i < 3 && i < tags.size(); i++) e.add("lab" + (i + 1), tags.get(i));
    }

    private List<JsonObject> roomsOf(String estateId) {
        return rooms.values().stream().filter(r -> estateId.equals(str(r, "estateId"))).toList();
    }

    private static boolean mine(JsonObject record, String uid, String estateId) {
        return uid != null && uid.equals(str(record, "userId")) && estateId.equals(str(record, "estateId"));
    }

    private JsonObject collectOf(String uid, String estateId) {
        return collects.stream().filter(c -> mine(c, uid, estateId)).findFirst().orElse(null);
    }

    private boolean follows(String uid, String estateId, int infoType) {
        return follows.stream().anyMatch(f -> mine(f, uid, estateId) && integer(f, "infoType", 0) == infoType);
    }

    /** A House bean. The app reads House.id as the "collected by me" flag: set (the collect record id) or absent. */
    private JsonObject houseOut(JsonObject e, String uid) {
        String eid = str(e, "estateId");
        JsonObject c = collectOf(uid, eid);
        return put(copy(e, HOUSE_FIELDS), "id", c == null ? null : integer(c, "id", 0),
                "changeFollowStatus", follows(uid, eid, 1) ? 1 : null, "openFollowStatus", follows(uid, eid, 2) ? 1 : null);
    }

    private JsonObject estate(Req r) {
        JsonObject e = estates.get(r.required("estateId"));
        if (e == null) throw new ApiError("404", "楼盘不存在");
        return e;
    }

    // =================================================================== house lists

    /** Every list filter the app sends (Condition fields, demand fields); absent or "-1" fields don't filter. */
    private Predicate<JsonObject> filter(Req r, boolean byLocation) {
        String city = cityCode(r.p("cityCode"));
        String sale = r.p("saleStatusStr") != null ? r.p("saleStatusStr") : r.p("salesStr");
        List<double[]> points = byLocation ? points(r) : null;
        return e -> inCity(city, e, "cityCode")
                && inList(r.p("regionId"), str(e, "districtId"))
                && inList(r.p("regionIds"), str(e, "districtId"))
                && inList(r.p("streetIds"), str(e, "streetId"))
                && inRanges(r.p("meterPriceStr"), num(e, "meterPrice"), num(e, "meterPrice"))
                && inRanges(r.p("totalPriceStr"), num(e, "totalPrice"), num(e, "totalPriceMax"))
                && inRanges(r.p("budgetStr"), num(e, "totalPrice"), num(e, "totalPriceMax"))
                && inRanges(r.p("areaStr"), num(e, "area"), num(e, "areaMax"))
                && inList(r.p("buildingCompany"), str(e, "buildingCompany"))
                && inList(r.p("decorationDesc"), str(e, "decorationDesc"))
                && inList(r.p("estateTypeStr"), String.valueOf(integer(e, "estateType", 0)))
                && inList(sale, String.valueOf(integer(e, "saleStatus", -1)))
                && hasRoomNum(e, r.p("roomNumStr")) && hasRoomNum(e, r.p("roomNum"))
                && hasTag(e, r.p("specialNames")) && hasTag(e, r.p("buyerGroups")) && hasTag(e, r.p("roomTags"))
                && hasTag(e, r.p("innerMatchs")) && hasTag(e, r.p("aroundLabs"))
                && (points == null || nearest(e, points) <= NEAR_METRES);
    }

    /** Location filter of a list: the lnglatStr points ("lng~lat,lng~lat", metro stations), else the stations of lineName. */
    private List<double[]> points(Req r) {
        String lnglat = r.p("lnglatStr");
        if (lnglat == null) {
            String line = r.p("lineName");
            return line == null ? null : stations(cityCode(r.p("cityCode")), line).stream()
                    .map(s -> new double[]{num(s, "stationLng"), num(s, "stationLat")}).toList();
        }
        List<double[]> out = new ArrayList<>();
        for (String pair : lnglat.split(",")) {
            String[] p = pair.trim().split("~");
            try {
                out.add(new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])});
            } catch (RuntimeException ex) {
                throw new ApiError("400", "参数错误：lnglatStr");
            }
        }
        return out;
    }

    /** Stations of a city (null = any), optionally of one line; each carries its lineName. */
    private List<JsonObject> stations(String city, String lineName) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject line : metroLines) {
            if (!inCity(city, line, "cityId") || (lineName != null && !lineName.equals(str(line, "lineName")))) continue;
            for (JsonElement se : line.getAsJsonArray("metrosStationList")) out.add(put(se.getAsJsonObject().deepCopy(), "lineName", str(line, "lineName")));
        }
        return out;
    }

    /** The known station at a point (within 100 m), or an unnamed one. */
    private JsonObject stationAt(String city, double[] p) {
        return stations(city, null).stream().filter(s -> metres(p[0], p[1], num(s, "stationLng"), num(s, "stationLat")) <= 100)
                .findFirst().orElse(obj("stationName", "地铁", "stationLng", p[0], "stationLat", p[1]));
    }

    private static double distance(JsonObject e, double lng, double lat) {
        return metres(num(e, "longitude"), num(e, "latitude"), lng, lat);
    }

    private static double nearest(JsonObject e, List<double[]> points) {
        return points.stream().mapToDouble(p -> distance(e, p[0], p[1])).min().orElse(Double.MAX_VALUE);
    }

    private List<JsonObject> houses(Predicate<JsonObject> which, String uid) {
        return estates.values().stream().filter(which).map(e -> houseOut(e, uid)).toList();
    }

    /** HomeDataList: the city's promoted houses (adsenseList) and a page of the others (homePageList). */
    private Object homePage(Req r) {
        String city = cityCode(r.p("cityCode")), uid = viewer(r);
        return obj("adsenseList", arr(houses(e -> inCity(city, e, "cityCode") && flag(e, "adsense"), uid).stream()),
                "homePageList", page(houses(e -> inCity(city, e, "cityCode") && !flag(e, "adsense"), uid), r));
    }

    /** Every word of the keyword must appear in the name, address, district, developer, reason, layouts or tags. */
    private Object search(Req r) {
        String city = cityCode(r.p("cityCode")), kw = r.p("keyword");
        return page(houses(e -> inCity(city, e, "cityCode") && (kw == null || Stream.of(kw.split("\\s+")).allMatch(w ->
                Stream.of("name", "address", "regionName", "buildingCompany", "recommendReason", "mainRoom", "tags")
                        .anyMatch(k -> String.valueOf(str(e, k)).contains(w)))), viewer(r)), r);
    }

    /** Houses within 3 km of the chosen stations (lnglatStr), of lineName's stations, or of any city station; address/distance name the nearest. */
    private Object metroHouses(Req r) {
        String city = cityCode(r.p("cityCode")), uid = viewer(r);
        List<JsonObject> st = r.p("lnglatStr") != null ? points(r).stream().map(p -> stationAt(city, p)).toList()
                : stations(city, r.p("lineName"));
        Predicate<JsonObject> base = filter(r, false);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : estates.values()) {
            if (!base.test(e)) continue;
            st.stream().min(Comparator.comparingDouble(s -> distance(e, num(s, "stationLng"), num(s, "stationLat"))))
                    .filter(s -> distance(e, num(s, "stationLng"), num(s, "stationLat")) <= NEAR_METRES)
                    .ifPresent(s -> found.add(put(houseOut(e, uid), "address", str(s, "stationName") + "站",
                            "distance", Math.round(distance(e, num(s, "stationLng"), num(s, "stationLat"))))));
        }
        found.sort(Comparator.comparingInt(o -> integer(o, "distance", 0)));
        return page(found, r);
    }

    /** MapRoom: houses per district (areaMapList) and per chosen station (metroMapList); lnglatStr is the map centre unless it names stations. */
    private Object mapStatistics(Req r) {
        String city = cityCode(r.p("cityCode")), uid = viewer(r);
        List<JsonObject> hits = estates.values().stream().filter(filter(r, false)).toList();
        JsonArray areas = new JsonArray();
        for (JsonObject d : districts) {
            List<JsonObject> in = hits.stream().filter(e -> str(d, "id").equals(str(e, "districtId"))).map(e -> houseOut(e, uid)).toList();
            if (in.isEmpty()) continue;
            areas.add(obj("totalCount", in.size(), "shortRegionName", str(d, "shortName"), "regionId", str(d, "id"),
                    "lat", d.get("lat"), "lng", d.get("lng"), "houseInfoList", arr(in.stream())));
        }
        List<JsonObject> chosen = r.p("lnglatStr") == null ? new ArrayList<>()
                : points(r).stream().map(p -> stationAt(city, p)).filter(s -> s.has("lineName")).toList();
        if (chosen.isEmpty() && r.p("lineName") != null) chosen = stations(city, r.p("lineName"));
        JsonArray metros = new JsonArray();
        Set<String> metroHouses = new HashSet<>(), seen = new HashSet<>();
        for (JsonObject s : chosen) {
            if (!seen.add(str(s, "stationName"))) continue;
            List<JsonObject> near = hits.stream().filter(e -> distance(e, num(s, "stationLng"), num(s, "stationLat")) <= NEAR_METRES).toList();
            near.forEach(e -> metroHouses.add(str(e, "estateId")));
            metros.add(obj("totalCount", near.size(), "stationName", str(s, "stationName"), "lantitude", s.get("stationLat"),
                    "longitude", s.get("stationLng"), "houseInfoByMetroList", arr(near.stream().map(e -> houseOut(e, uid)))));
        }
        return obj("areaMapList", areas, "metroMapList", metros,
                "houseTotalCount", metros.size() > 0 ? metroHouses.size() : hits.size());
    }

    /** Top 10 of the city: type 1 by views (seed "hot" + browse records), 2 by collections, 3 newest opening first. */
    private Object ranking(Req r) {
        int type = r.intOr("type", 1);
        if (type < 1 || type > 3) throw new ApiError("400", "参数错误：type");
        String city = cityCode(r.p("cityCode")), uid = viewer(r);
        Comparator<JsonObject> order = type == 1 ? Comparator.comparingDouble(e -> num(e, "hot") + 10 * count(browses, e))
                : type == 2 ? Comparator.comparingDouble((JsonObject e) -> count(collects, e)).thenComparingDouble(e -> num(e, "hot"))
                : Comparator.comparing(e -> String.valueOf(str(e, "openDate")));
        return arr(estates.values().stream().filter(e -> inCity(city, e, "cityCode")).sorted(order.reversed()).limit(10)
                .map(e -> houseOut(e, uid)));
    }

    private static long count(List<JsonObject> records, JsonObject estate) {
        return records.stream().filter(o -> str(estate, "estateId").equals(str(o, "estateId"))).count();
    }

    /** Other houses within 5 km of the point, nearest first, with distance in metres. */
    private Object aroundHouses(Req r) {
        Double lng = r.doubleOrNull("longitude"), lat = r.doubleOrNull("latitude");
        if (lng == null || lat == null) throw new ApiError("400", "参数错误：缺少经纬度");
        String uid = viewer(r);
        return page(estates.values().stream().filter(e -> distance(e, lng, lat) >= 1 && distance(e, lng, lat) <= AROUND_METRES)
                .sorted(Comparator.comparingDouble(e -> distance(e, lng, lat)))
                .map(e -> put(houseOut(e, uid), "distance", Math.round(distance(e, lng, lat)))).toList(), r);
    }

    // =================================================================== house detail, rooms, agents, facilities, dynamics

    private static JsonObject media(String url, String cover, String tagName, boolean video) {
        return obj("url", url, "cover", cover, "tagName", tagName, "isVideo", video);
    }

    private static JsonObject albumOut(JsonObject e, JsonObject album) {
        JsonArray imgs = new JsonArray();
        for (int i = 1; i <= integer(album, "count", 0); i++) {
            imgs.add(media("img/house/" + str(e, "estateId") + "/" + integer(album, "type", 0) + "-" + i + ".png", null, str(album, "typeName"), false));
        }
        return put(copy(album, "typeName", "type", "count"), "houseInfoImgs", imgs);
    }

    private static List<JsonObject> albums(JsonObject e) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement a : e.getAsJsonArray("albums")) out.add(albumOut(e, a.getAsJsonObject()));
        return out;
    }

    private static JsonArray images(JsonObject e) {
        JsonArray out = new JsonArray();
        albums(e).forEach(a -> out.addAll(a.getAsJsonArray("houseInfoImgs")));
        return out;
    }

    private static JsonArray videos(JsonObject e) {
        JsonArray out = new JsonArray();
        if (str(e, "video") != null) out.add(media(str(e, "video"), str(e, "imgUrl"), null, true));
        return out;
    }

    private static JsonArray tagMedia(Collection<String> tags) {
        return arr(tags.stream().map(t -> media(null, null, t, false)));
    }

    /** HouseData: the House (with my collect/follow flags), videos, all images, albums and tags. */
    private Object houseDetail(Req r) {
        JsonObject e = estate(r);
        List<String> tags = new ArrayList<>();
        e.getAsJsonArray("tags").forEach(t -> tags.add(t.getAsString()));
        return obj("houseInfoDetail", houseOut(e, viewer(r)), "videos", videos(e), "houseInfoImgs", images(e),
                "imgList", arr(albums(e).stream()), "tags", tagMedia(tags));
    }

    /** Room count n, where 5 means five or more. */
    private static boolean roomNumIs(JsonObject room, int n) {
        int rn = integer(room, "roomNum", 0);
        return n >= 5 ? rn >= 5 : rn == n;
    }

    private Object roomList(Req r) {
        Integer n = r.intOrNull("roomNum");
        return page(roomsOf(str(estate(r), "estateId")).stream().filter(x -> n == null || n <= 0 || roomNumIs(x, n)).toList(), r);
    }

    /** RoomData: the Room, its images, the estate's video and the room's tags. */
    private Object roomDetail(Req r) {
        JsonObject room = rooms.get(r.required("roomId"));
        if (room == null) throw new ApiError("404", "户型不存在");
        JsonArray imgs = arr(Stream.of(media(str(room, "imgUrl"), null, "户型图", false),
                media("img/room/" + str(room, "roomId") + "-2.png", null, "样板间", false)));
        return obj("roomDetail", room, "videos", videos(estates.get(str(room, "estateId"))), "roomImgs", imgs,
                "tags", tagMedia(csv(str(room, "tagNames"))));
    }

    /** Cash-back rooms of the city with that room count, biggest cash-back first. */
    private Object cashBackRooms(Req r) {
        String city = cityCode(r.p("cityCode"));
        Integer n = r.intOrNull("roomNum");
        return arr(rooms.values().stream()
                .filter(x -> num(x, "retAmt") > 0 && inCity(city, estates.get(str(x, "estateId")), "cityCode") && (n == null || roomNumIs(x, n)))
                .sorted(Comparator.comparingDouble((JsonObject x) -> num(x, "retAmtMax")).thenComparingDouble(x -> num(x, "retAmt")).reversed()));
    }

    private List<JsonObject> agentsOf(String estateId) {
        return consultants.stream().filter(c -> c.getAsJsonArray("estateIds").contains(new JsonPrimitive(estateId)))
                .map(c -> copy(c, "agentName", "agentAvatar", "serviceClient", "freeTakelook")).toList();
    }

    /** Facilities of one type within 3 km, nearest first: 1 metro (the city's stations), 2 bus, 4 school, 5 hospital, 7 shop. */
    private Object facilitiesAround(Req r) {
        JsonObject e = estate(r);
        Integer type = r.intOrNull("matchType");
        if (type == null) throw new ApiError("400", "参数错误：缺少matchType");
        List<JsonObject> pois = new ArrayList<>();
        if (type == 1) {
            Map<String, JsonObject> byName = new LinkedHashMap<>();
            for (JsonObject s : stations(str(e, "cityCode"), null)) {
                JsonObject p = byName.get(str(s, "stationName"));
                if (p != null) put(p, "address", str(p, "address") + "、" + str(s, "lineName"));
                else byName.put(str(s, "stationName"), obj("aroundMatch", str(s, "stationName") + "站", "address", "地铁" + str(s, "lineName"),
                        "longitude", s.get("stationLng"), "latitude", s.get("stationLat")));
            }
            pois.addAll(byName.values());
        } else {
            facilities.stream().filter(f -> integer(f, "matchType", 0) == type).forEach(pois::add);
        }
        return arr(pois.stream().filter(p -> distance(e, num(p, "longitude"), num(p, "latitude")) <= NEAR_METRES)
                .sorted(Comparator.comparingDouble(p -> distance(e, num(p, "longitude"), num(p, "latitude"))))
                .map(p -> put(copy(p, "aroundMatch", "address", "latitude", "longitude"),
                        "distance", String.valueOf(Math.round(distance(e, num(p, "longitude"), num(p, "latitude")))))));
    }

    /** HouseDynamic rows (String id), newest first. */
    private List<JsonObject> dynamicsOf(Set<String> estateIds) {
        return dynamics.stream().filter(d -> estateIds.contains(str(d, "estateId")))
                .sorted(Comparator.comparing((JsonObject d) -> str(d, "dycTime")).reversed())
                .map(d -> put(copy(d, "estateId", "dycTitle", "dycTime", "content"), "id", str(d, "id"))).toList();
    }

    /** Dynamics of the estates I follow (any infoType) or have collected. */
    private Object myDynamics(Req r) {
        String uid = str(requireUser(r), "id");
        Set<String> ids = new HashSet<>();
        Stream.concat(follows.stream(), collects.stream()).filter(o -> uid.equals(str(o, "userId"))).forEach(o -> ids.add(str(o, "estateId")));
        return page(dynamicsOf(ids), r);
    }

    /** DynamicData (Dynamic has an Int id); keyNavigation is only the extension, since DynamicData.getPhoneNum() prefixes "4000000000,". */
    private Object dynamicDetail(Req r) {
        int id = r.intOr("id", -1);
        JsonObject d = dynamics.stream().filter(x -> integer(x, "id", -2) == id).findFirst()
                .orElseThrow(() -> new ApiError("404", "动态不存在"));
        JsonObject e = estates.get(str(d, "estateId"));
        String nav = str(e, "keyNavigation");
        return obj("qcHouseDynamic", copy(d, "id", "estateId", "dycTitle", "dycTime", "content"), "houseRoomMediaList", images(e),
                "agentHouseList", arr(agentsOf(str(e, "estateId")).stream()),
                "keyNavigation", nav == null ? null : nav.substring(nav.indexOf(',') + 1));
    }

    // =================================================================== questions and answers

    private JsonObject question(int id) {
        return questions.stream().filter(q -> integer(q, "id", -1) == id).findFirst().orElse(null);
    }

    private static Stream<JsonObject> newestFirst(Stream<JsonObject> s) {
        return s.sorted(Comparator.comparingDouble((JsonObject o) -> num(o, "createdTime")).reversed());
    }

    private List<JsonObject> answersOf(int qaId) {
        return newestFirst(answers.stream().filter(a -> integer(a, "qaId", -1) == qaId)).toList();
    }

    /** Author name/avatar from the user record when it still exists, else as stored. */
    private JsonObject author(JsonObject from, JsonObject into, String nameKey, String imgKey) {
        JsonObject u = users.get(str(from, "userId"));
        return put(into, nameKey, str(u != null ? u : from, u != null ? "name" : "userName"),
                imgKey, str(u != null ? u : from, u != null ? "imageId" : "userImg"));
    }

    /** A question row (HouseQA): aNum answers, cNum likes of all answers, the most liked answer, and the estate. */
    private JsonObject questionOut(JsonObject q) {
        JsonObject o = author(q, copy(q, "id", "estateId", "content", "labs", "createdTime"), "userName", "userImg");
        List<JsonObject> as = answersOf(integer(q, "id", -1));
        put(o, "aNum", as.size(), "cNum", as.stream().mapToInt(a -> integer(a, "cNum", 0)).sum());
        as.stream().max(Comparator.comparingInt(a -> integer(a, "cNum", 0)))
                .ifPresent(top -> author(top, put(o, "zzName", str(top, "zzName"), "aContent", str(top, "aContent")), "aUserName", "aUserImg"));
        JsonObject e = str(q, "estateId") == null ? null : estates.get(str(q, "estateId"));
        JsonObject c = city(str(q, "cityCode"));
        return put(o, "cityName", c == null ? null : str(c, "name"), "houseName", e == null ? null : str(e, "name"),
                "meterPrice", e == null ? null : e.get("meterPrice"));
    }

    /** An answer row (HouseQA): id is the answer's id (used for likes), qaId the question's. */
    private JsonObject answerOut(JsonObject a) {
        JsonObject q = question(integer(a, "qaId", -1));
        JsonObject o = author(a, copy(a, "id", "qaId", "aContent", "zzName", "cNum", "createdTime"), "userName", "userImg");
        if (q == null) return o;
        JsonObject e = str(q, "estateId") == null ? null : estates.get(str(q, "estateId"));
        return put(o, "content", str(q, "content"), "aNum", answersOf(integer(q, "id", -1)).size(),
                "estateId", str(q, "estateId"), "houseName", e == null ? null : str(e, "name"));
    }

    private List<JsonObject> questionRows(Predicate<JsonObject> which) {
        return newestFirst(questions.stream().filter(which)).map(this::questionOut).toList();
    }

    /** estateId narrows to one estate, type (1 estate / 2 market) to one kind, labs to a label, qaName to words in the question. */
    private Object questionList(Req r) {
        String eid = r.p("estateId"), words = r.p("qaName");
        Integer type = r.intOrNull("type");
        List<String> labs = csv(r.p("labs"));
        return page(questionRows(q -> (eid == null || eid.equals(str(q, "estateId")))
                && (type == null || integer(q, "type", 0) == type)
                && (labs.isEmpty() || labs.stream().anyMatch(csv(str(q, "labs"))::contains))
                && (words == null || String.valueOf(str(q, "content")).contains(words))), r);
    }

    private Object questionDetail(Req r) {
        JsonObject q = question(r.intOr("id", -1));
        if (q == null) throw new ApiError("404", "问题不存在");
        JsonObject e = str(q, "estateId") == null ? null : estates.get(str(q, "estateId"));
        JsonObject o = author(q, copy(q, "estateId", "content", "createdTime"), "userName", "userImg");
        o.remove("userImg");
        return put(o, "houseName", e == null ? null : str(e, "name"));
    }

    private Object answerList(Req r) {
        JsonObject q = question(r.intOr("id", -1));
        if (q == null) throw new ApiError("404", "问题不存在");
        return page(answersOf(integer(q, "id", -1)).stream().map(this::answerOut).toList(), r);
    }

    private Object myQuestions(Req r) {
        String uid = str(requireUser(r), "id");
        return page(questionRows(q -> uid.equals(str(q, "userId"))), r);
    }

    private Object myAnswers(Req r) {
        String uid = str(requireUser(r), "id");
        return page(newestFirst(answers.stream().filter(a -> uid.equals(str(a, "userId")))).map(this::answerOut).toList(), r);
    }

    /** type 1: a question on estateId; type 2: a market question for cityCode. Labels are the 422/423 names the text mentions. */
    private Object addQuestion(Req r) {
        JsonObject u = requireUser(r);
        String content = r.required("content");
        if (content.length() > 500) throw new ApiError("400", "问题不能超过500个字");
        int type = r.intOr("type", r.p("estateId") != null ? 1 : 2);
        if (type != 1 && type != 2) throw new ApiError("400", "参数错误：type");
        JsonObject e = type == 1 ? estate(r) : null;
        String city = e != null ? str(e, "cityCode") : cityCode(r.required("cityCode"));
        if (city(city) == null) throw new ApiError("400", "城市不存在");
        List<String> labs = new ArrayList<>();
        configList(type == 1 ? 422 : 423).forEach(c -> {
            if (content.contains(str(c.getAsJsonObject(), "name"))) labs.add(str(c.getAsJsonObject(), "name"));
        });
        JsonObject q = obj("id", ++nextId, "type", type, "estateId", e == null ? null : str(e, "estateId"), "cityCode", city,
                "content", content, "labs", String.join(",", labs), "userId", str(u, "id"), "userName", str(u, "name"),
                "userImg", str(u, "imageId"), "createdTime", System.currentTimeMillis());
        questions.add(q);
        return new Ok(obj("id", integer(q, "id", 0)), "提问成功");
    }

    private Object addAnswer(Req r) {
        JsonObject u = requireUser(r);
        JsonObject q = question(r.intOr("qaId", -1));
        if (q == null) throw new ApiError("404", "问题不存在");
        String content = r.required("aContent");
        if (content.length() > 500) throw new ApiError("400", "回答不能超过500个字");
        JsonObject a = obj("id", ++nextId, "qaId", integer(q, "id", 0), "userId", str(u, "id"), "userName", str(u, "name"),
                "userImg", str(u, "imageId"), "zzName", "网友", "aContent", content, "cNum", 0, "createdTime", System.currentTimeMillis());
        answers.add(a);
        return new Ok(obj("id", integer(a, "id", 0)), "回答成功");
    }

    /** One like per user and answer; the answer's cNum goes up. */
    private Object likeAnswer(Req r) {
        String uid = str(requireUser(r), "id");
        int id = r.intOr("id", -1);
        JsonObject a = answers.stream().filter(x -> integer(x, "id", -2) == id).findFirst()
                .orElseThrow(() -> new ApiError("404", "回答不存在"));
        if (!answerLikes.add(uid + "/" + id)) throw new ApiError("400", "您已经点过赞了");
        a.addProperty("cNum", integer(a, "cNum", 0) + 1);
        return new Ok(obj("id", id, "cNum", integer(a, "cNum", 0)), "点赞成功");
    }

    // =================================================================== collections, browsing, follows, visits

    private JsonObject record(String uid, String estateId) {
        return obj("id", ++nextId, "userId", uid, "estateId", estateId, "time", System.currentTimeMillis());
    }

    /** Collecting twice keeps the first record. */
    private Object addCollect(Req r) {
        String uid = str(requireUser(r), "id"), eid = str(estate(r), "estateId");
        JsonObject c = collectOf(uid, eid);
        if (c == null) collects.add(c = record(uid, eid));
        return new Ok(copy(c, "id", "estateId"), "收藏成功");
    }

    private Object delCollect(Req r) {
        String uid = str(requireUser(r), "id"), eid = r.required("estateId");
        collects.removeIf(c -> mine(c, uid, eid));
        return new Ok(null, "已取消收藏");
    }

    /** The user's records newest first, as houses. */
    private List<JsonObject> housesOf(List<JsonObject> records, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject e = estates.get(str(records.get(i), "estateId"));
            if (uid.equals(str(records.get(i), "userId")) && e != null) out.add(houseOut(e, uid));
        }
        return out;
    }

    /** Browsing the same estate again moves it to the top. */
    private Object addBrowse(Req r) {
        String uid = str(requireUser(r), "id"), eid = str(estate(r), "estateId");
        browses.removeIf(b -> mine(b, uid, eid));
        browses.add(record(uid, eid));
        return null;
    }

    /** infoType 1 price changes, 2 opening, 3 dynamics; following twice is a no-op. */
    private Object addFollow(Req r) {
        String uid = str(requireUser(r), "id"), eid = str(estate(r), "estateId");
        int infoType = r.intOr("infoType", -1);
        if (infoType < 1 || infoType > 3) throw new ApiError("400", "参数错误：infoType");
        if (!follows(uid, eid, infoType)) follows.add(put(record(uid, eid), "infoType", infoType, "source", r.intOr("source", 2)));
        return new Ok(null, "订阅成功");
    }

    /** Without infoType every subscription on the estate ends. */
    private Object cancelFollow(Req r) {
        String uid = str(requireUser(r), "id"), eid = r.required("estateId");
        int infoType = r.intOr("infoType", -1);
        follows.removeIf(f -> mine(f, uid, eid) && (infoType < 0 || integer(f, "infoType", 0) == infoType));
        return new Ok(null, "已取消订阅");
    }

    /** clickType as the app sends it (3 book viewing, 7 qualification, 8 ask cash-back, 10 question cash-back, 12 sign-up, 422/423 Q&A consult); estateId may be empty. */
    private Object addVisit(Req r) {
        String uid = str(requireUser(r), "id"), eid = r.p("estateId");
        Integer clickType = r.intOrNull("clickType");
        if (clickType == null) throw new ApiError("400", "参数错误：缺少clickType");
        JsonObject e = eid == null ? null : estate(r);
        JsonObject v = put(record(uid, eid), "houseName", r.p("houseName") != null ? r.p("houseName") : e == null ? null : str(e, "name"),
                "clickType", clickType, "appType", r.intOr("appType", 3));
        visits.add(v);
        return new Ok(obj("id", integer(v, "id", 0)), "提交成功");
    }

    // =================================================================== helpers

    /** PageHelper-style page (the fields PageHouseDataList and its siblings read). pageNum starts at 1. */
    static JsonObject page(List<? extends JsonElement> all, Req r) {
        int pageNum = Math.max(1, r.intOr("pageNum", 1));
        int pageSize = Math.min(100, r.intOr("pageSize", 10) > 0 ? r.intOr("pageSize", 10) : 10);
        int total = all.size(), pages = (total + pageSize - 1) / pageSize;
        int from = Math.min(total, (pageNum - 1) * pageSize), to = Math.min(total, from + pageSize);
        return obj("pageNum", pageNum, "pageSize", pageSize, "size", to - from, "startRow", to > from ? from + 1 : 0,
                "endRow", to > from ? to : 0, "total", total, "pages", pages, "list", arr(all.subList(from, to).stream()),
                "prePage", pageNum > 1 ? pageNum - 1 : 0, "nextPage", pageNum < pages ? pageNum + 1 : 0,
                "isFirstPage", pageNum == 1, "isLastPage", pageNum == pages || pages == 0,
                "hasPreviousPage", pageNum > 1, "hasNextPage", pageNum < pages);
    }

    /** Comma list without blanks and the "-1" (不限) entries. */
    static List<String> csv(String s) {
        return s == null ? List.of() : Stream.of(s.split(",")).map(String::trim).filter(t -> !t.isEmpty() && !t.equals("-1")).toList();
    }

    private static boolean inList(String wanted, String value) {
        List<String> list = csv(wanted);
        return list.isEmpty() || list.contains(value);
    }

    /** "a-b,c-" ranges; "c-" has no upper end. True when [lo, hi] meets any range. */
    private static boolean inRanges(String wanted, double lo, double hi) {
        List<String> list = csv(wanted);
        if (list.isEmpty()) return true;
        for (String range : list) {
            String[] ab = range.split("-", -1);
            try {
                double a = ab[0].isBlank() ? 0 : Double.parseDouble(ab[0]);
                double b = ab.length < 2 || ab[1].isBlank() ? Double.MAX_VALUE : Double.parseDouble(ab[1]);
                if (lo <= b && hi >= a) return true;
            } catch (NumberFormatException ex) {
                throw new ApiError("400", "参数错误：区间" + range);
            }
        }
        return false;
    }

    private boolean hasRoomNum(JsonObject e, String wanted) {
        List<String> list = csv(wanted);
        if (list.isEmpty()) return true;
        try {
            List<Integer> nums = list.stream().map(Integer::parseInt).toList();
            return roomsOf(str(e, "estateId")).stream().anyMatch(room -> nums.stream().anyMatch(n -> roomNumIs(room, n)));
        } catch (NumberFormatException ex) {
            throw new ApiError("400", "参数错误：户型" + wanted);
        }
    }

    private static boolean hasTag(JsonObject e, String wanted) {
        List<String> list = csv(wanted);
        return list.isEmpty() || list.stream().anyMatch(t -> e.getAsJsonArray("tags").contains(new JsonPrimitive(t)));
    }

    /** Great-circle distance in metres. */
    static double metres(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static List<JsonObject> objects(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray arr = seed.getAsJsonArray(key);
        if (arr != null) for (JsonElement e : arr) out.add(e.getAsJsonObject());
        return out;
    }

    /** A new object from key, value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    /** Sets key, value pairs on o (String, Number, Boolean or JsonElement values); null values are left out. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement je) o.add(k, je.deepCopy());
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray arr(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonObject copy(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement v = src.get(k);
            if (v != null && !v.isJsonNull()) o.add(k, v.deepCopy());
        }
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement v = o == null ? null : o.get(k);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static double num(JsonObject o, String k) {
        JsonElement v = o == null ? null : o.get(k);
        return v == null || v.isJsonNull() ? Double.NaN : v.getAsDouble();
    }

    static int integer(JsonObject o, String k, int def) {
        double d = num(o, k);
        return Double.isNaN(d) ? def : (int) d;
    }

    static boolean flag(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v != null && !v.isJsonNull() && v.getAsBoolean();
    }

    static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }
}
