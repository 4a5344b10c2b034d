/*
 * Adds the thirteen activity routes of the "home" group to the route table that loadInto receives.
 * The map key keeps the class name's capitals, e.g. "/home/CitySelectActivity", while the
 * RouteMeta carries "/home/cityselectactivity", and the group argument always equals the first
 * path segment. Each route is written with put, so calling loadInto again, or another group
 * writing the same key, replaces the earlier RouteMeta instead of adding a second one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardavia.app.home.ui.activity.CitySelectActivity;
import com.gardavia.app.home.ui.activity.HouseDetailActivity;
import com.gardavia.app.home.ui.activity.RoomDetailActivity;
import com.gardavia.app.home.ui.activity.RoomListActivity;
import com.gardavia.app.home.ui.activity.cashback.CashBackActivity;
import com.gardavia.app.home.ui.activity.filter.DemandHouseActivity;
import com.gardavia.app.home.ui.activity.filter.LocalHouseActivity;
import com.gardavia.app.home.ui.activity.filter.MetroHouseActivity;
import com.gardavia.app.home.ui.activity.filter.SuperiorHouseActivity;
import com.gardavia.app.home.ui.activity.map.MapPeripheralSupportActivity;
import com.gardavia.app.home.ui.activity.map.MapRoomActivity;
import com.gardavia.app.home.ui.activity.search.SearchActivity;
import com.gardavia.app.home.ui.activity.search.SearchResultActivity;

import java.util.Map;

// 由 ARouter 自动生成.
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map marks a route with no declared extras; the trailing -1 and
    // Integer.MIN_VALUE are the same on every route in this group.
    atlas.put("/home/CitySelectActivity", RouteMeta.build(RouteType.ACTIVITY, CitySelectActivity.class, "/home/cityselectactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/HouseDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HouseDetailActivity.class, "/home/housedetailactivity", "home", new java.util.HashMap<String, Integer>(){{put("estateId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/RoomDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RoomDetailActivity.class, "/home/roomdetailactivity", "home", new java.util.HashMap<String, Integer>(){{put("roomId", 8); }}, -1, Integer.MIN_VALUE));
    // RoomListActivity needs both houseName and estateId, the same pair with the same codes that
    // MapPeripheralSupportActivity declares further down.
    atlas.put("/home/RoomListActivity", RouteMeta.build(RouteType.ACTIVITY, RoomListActivity.class, "/home/roomlistactivity", "home", new java.util.HashMap<String, Integer>(){{put("houseName", 8); put("estateId", 8); }}, -1, Integer.MIN_VALUE));
    // Deeper paths such as /home/cashback/... still pass "home" as the group argument, matching
    // the first segment rather than the subfolder.
    atlas.put("/home/cashback/CashBackActivity", RouteMeta.build(RouteType.ACTIVITY, CashBackActivity.class, "/home/cashback/cashbackactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/filter/DemandHouseActivity", RouteMeta.build(RouteType.ACTIVITY, DemandHouseActivity.class, "/home/filter/demandhouseactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/filter/LocalHouseActivity", RouteMeta.build(RouteType.ACTIVITY, LocalHouseActivity.class, "/home/filter/localhouseactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/filter/MetroHouseActivity", RouteMeta.build(RouteType.ACTIVITY, MetroHouseActivity.class, "/home/filter/metrohouseactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/filter/SuperiorHouseActivity", RouteMeta.build(RouteType.ACTIVITY, SuperiorHouseActivity.class, "/home/filter/superiorhouseactivity", "home", null, -1, Integer.MIN_VALUE));
    // latitude and longitude carry code 7, unlike the 8 used for houseName and estateId, so the
    // two pairs are declared as different kinds and a caller must supply each pair in its own
    // kind.
    atlas.put("/home/map/MapPeripheralSupportActivity", RouteMeta.build(RouteType.ACTIVITY, MapPeripheralSupportActivity.class, "/home/map/mapperipheralsupportactivity", "home", new java.util.HashMap<String, Integer>(){{put("houseName", 8); put("estateId", 8); put("latitude", 7); put("longitude", 7); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/map/MapRoomActivity", RouteMeta.build(RouteType.ACTIVITY, MapRoomActivity.class, "/home/map/maproomactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/search/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/home/search/searchactivity", "home", null, -1, Integer.MIN_VALUE));
    // condition uses code 10, the same code as NewsDetailActivity's news extra, while keyword
    // shares the 8 used by most extras in this group.
    atlas.put("/home/search/SearchResultActivity", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/home/search/searchresultactivity", "home", new java.util.HashMap<String, Integer>(){{put("condition", 10); put("keyword", 8); }}, -1, Integer.MIN_VALUE));
  }
}
