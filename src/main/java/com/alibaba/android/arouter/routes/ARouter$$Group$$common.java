/*
 * Fills the router's shared route table with the three activity routes of the "common" group, one
 * put per route into the map passed to loadInto. Each entry is keyed by a mixed-case path and
 * holds a RouteMeta with the target activity class, the same path lowercased, the group name and a
 * map from each extra's key to an integer type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardavia.common.ui.base.AgreementActivity;
import com.gardavia.common.ui.base.ImgListActivity;
import com.gardavia.common.ui.base.PlayerVideoActivity;

import java.util.Map;

// 由 ARouter 自动生成.
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Two extras, type and url, share code 8; url appears again with that code on
    // PlayerVideoActivity, while ImgListActivity's imgList uses code 9.
    atlas.put("/common/AgreementActivity", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/common/agreementactivity", "common", new java.util.HashMap<String, Integer>(){{put("type", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/ImgListActivity", RouteMeta.build(RouteType.ACTIVITY, ImgListActivity.class, "/common/imglistactivity", "common", new java.util.HashMap<String, Integer>(){{put("imgList", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/PlayerVideoActivity", RouteMeta.build(RouteType.ACTIVITY, PlayerVideoActivity.class, "/common/playervideoactivity", "common", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
