/*
 * Registers the two activity routes of the "ui" group, WelcomeActivity and MainActivity, into the
 * route table given to loadInto; neither declares extras, so both pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardavia.house.ui.activity.MainActivity;
import com.gardavia.house.ui.activity.WelcomeActivity;

import java.util.Map;

// 由 ARouter 自动生成.
public class ARouter$$Group$$ui implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ui/WelcomeActivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/ui/welcomeactivity", "ui", null, -1, Integer.MIN_VALUE));
    // This path has an extra main segment, yet the group argument stays "ui", matching the first
    // segment.
    atlas.put("/ui/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/ui/main/mainactivity", "ui", null, -1, Integer.MIN_VALUE));
  }
}
