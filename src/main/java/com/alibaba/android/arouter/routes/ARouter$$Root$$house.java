/*
 * Registers route groups for ARouter: loadInto maps each of five group names to its group class,
 * and putting a name that is already in the map replaces the earlier class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

// 由 ARouter 自动生成.
public class ARouter$$Root$$house implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("ui", ARouter$$Group$$ui.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("news", ARouter$$Group$$news.class);
  }
}
