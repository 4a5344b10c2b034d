/*
 * Registers the sixteen activity routes of the "mine" group into the route table handed to
 * loadInto. Every key is "/mine/" plus the activity's class name, stored as written, and each
 * RouteMeta repeats that path in lower case together with group "mine". Routes whose activity
 * declares extras get a map from extra key to integer type code; the rest pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardavia.app.mine.ui.activity.BrowseRecordsActivity;
import com.gardavia.app.mine.ui.activity.CancelActivity;
import com.gardavia.app.mine.ui.activity.CancelFinishActivity;
import com.gardavia.app.mine.ui.activity.CancelReasonActivity;
import com.gardavia.app.mine.ui.activity.CollectedEstateActivity;
import com.gardavia.app.mine.ui.activity.HouseDynamicActivity;
import com.gardavia.app.mine.ui.activity.HouseDynamicDetailsActivity;
import com.gardavia.app.mine.ui.activity.HouseQAActivity;
import com.gardavia.app.mine.ui.activity.HouseQAAnswerActivity;
import com.gardavia.app.mine.ui.activity.HouseQAQuestionActivity;
import com.gardavia.app.mine.ui.activity.MineActivity;
import com.gardavia.app.mine.ui.activity.MyQAActivity;
import com.gardavia.app.mine.ui.activity.OderCarActivity;
import com.gardavia.app.mine.ui.activity.QADetailActivity;
import com.gardavia.app.mine.ui.activity.SelectAvatarActivity;
import com.gardavia.app.mine.ui.activity.SetActivity;

import java.util.Map;

// 由 ARouter 自动生成.
public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The five routes from here through CollectedEstateActivity take no extras, so callers can
    // open them by path alone.
    atlas.put("/mine/BrowseRecordsActivity", RouteMeta.build(RouteType.ACTIVITY, BrowseRecordsActivity.class, "/mine/browserecordsactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/CancelActivity", RouteMeta.build(RouteType.ACTIVITY, CancelActivity.class, "/mine/cancelactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/CancelFinishActivity", RouteMeta.build(RouteType.ACTIVITY, CancelFinishActivity.class, "/mine/cancelfinishactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/CancelReasonActivity", RouteMeta.build(RouteType.ACTIVITY, CancelReasonActivity.class, "/mine/cancelreasonactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/CollectedEstateActivity", RouteMeta.build(RouteType.ACTIVITY, CollectedEstateActivity.class, "/mine/collectedestateactivity", "mine", null, -1, Integer.MIN_VALUE));
    // from appears on three routes, HouseDynamicActivity, HouseQAActivity and
    // HouseQAQuestionActivity, each time with code 8.
    atlas.put("/mine/HouseDynamicActivity", RouteMeta.build(RouteType.ACTIVITY, HouseDynamicActivity.class, "/mine/housedynamicactivity", "mine", new java.util.HashMap<String, Integer>(){{put("estateId", 8); put("from", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/HouseDynamicDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, HouseDynamicDetailsActivity.class, "/mine/housedynamicdetailsactivity", "mine", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/HouseQAActivity", RouteMeta.build(RouteType.ACTIVITY, HouseQAActivity.class, "/mine/houseqaactivity", "mine", new java.util.HashMap<String, Integer>(){{put("houseName", 8); put("estateId", 8); put("from", 8); }}, -1, Integer.MIN_VALUE));
    // Type codes belong to each route, not to a key name: id is declared with code 3 here and on
    // QADetailActivity, but with code 8 on HouseDynamicDetailsActivity and
    // HouseQAQuestionActivity, so a caller must pass the kind each target expects.
    atlas.put("/mine/HouseQAAnswerActivity", RouteMeta.build(RouteType.ACTIVITY, HouseQAAnswerActivity.class, "/mine/houseqaansweractivity", "mine", new java.util.HashMap<String, Integer>(){{put("houseName", 8); put("id", 3); }}, -1, Integer.MIN_VALUE));
    // The order of the put calls inside the anonymous HashMap carries no meaning; houseName, from
    // and id are kept by hash, not by insertion order.
    atlas.put("/mine/HouseQAQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, HouseQAQuestionActivity.class, "/mine/houseqaquestionactivity", "mine", new java.util.HashMap<String, Integer>(){{put("houseName", 8); put("from", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MineActivity", RouteMeta.build(RouteType.ACTIVITY, MineActivity.class, "/mine/mineactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MyQAActivity", RouteMeta.build(RouteType.ACTIVITY, MyQAActivity.class, "/mine/myqaactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/OderCarActivity", RouteMeta.build(RouteType.ACTIVITY, OderCarActivity.class, "/mine/odercaractivity", "mine", new java.util.HashMap<String, Integer>(){{put("houseName", 8); }}, -1, Integer.MIN_VALUE));
    // QADetailActivity takes only id, with code 3, one of the two places in this group where a
    // code other than 8 is used.
    atlas.put("/mine/QADetailActivity", RouteMeta.build(RouteType.ACTIVITY, QADetailActivity.class, "/mine/qadetailactivity", "mine", new java.util.HashMap<String, Integer>(){{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/SelectAvatarActivity", RouteMeta.build(RouteType.ACTIVITY, SelectAvatarActivity.class, "/mine/selectavataractivity", "mine", null, -1, Integer.MIN_VALUE));
    // Last put of the group; the keys are all distinct, so the order of these puts does not change
    // the resulting table.
    atlas.put("/mine/SetActivity", RouteMeta.build(RouteType.ACTIVITY, SetActivity.class, "/mine/setactivity", "mine", null, -1, Integer.MIN_VALUE));
  }
}
