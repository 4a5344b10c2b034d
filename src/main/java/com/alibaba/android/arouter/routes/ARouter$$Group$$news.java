/*
 * Registers the single "news" group route, mapping "/news/NewsDetailActivity" to its activity with
 * one extra, news, carried under type code 10.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardavia.app.news.ui.activity.NewsDetailActivity;

import java.util.Map;

// 由 ARouter 自动生成.
public class ARouter$$Group$$news implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The extra's key equals the group name, but the two are separate arguments of RouteMeta.build
    // and do not depend on each other.
    atlas.put("/news/NewsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/news/newsdetailactivity", "news", new java.util.HashMap<String, Integer>(){{put("news", 10); }}, -1, Integer.MIN_VALUE));
  }
}
