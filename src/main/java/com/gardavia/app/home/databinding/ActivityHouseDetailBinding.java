/*
 * Holds a typed reference to each view that the activity_house_detail layout gives an id, with a
 * SmartRefreshLayout at the top, so callers use fields instead of repeated id lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind resolves each id in a
 * fixed order and then passes every view, plus the root, to the private constructor. Because bind
 * is the only path to an instance, a binding either holds every field non-null or is never made:
 * the first absent id aborts with a NullPointerException naming that resource. All fields are
 * final and set once, and nothing here changes them afterwards.
 */
package com.gardavia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.mapapi.map.MapView;
import com.gardavia.app.home.R;
import com.gardavia.common.view.LayoutTextTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Final, and its constructor is private, so the static inflate and bind methods are the only way
 * to get an instance. It implements ViewBinding, whose one requirement is getRoot.
 */
public final class ActivityHouseDetailBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed through getRoot. bind casts the view it
   * is given to SmartRefreshLayout, so a layout with any other root type fails with
   * ClassCastException before any binding exists.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Each public field mirrors one view id in the layout and fixes the widget class that the layout
   * must use for that id. findChildViewById is generic, so a view of a different class under the
   * same id fails with ClassCastException at the matching assignment in bind, not later at first
   * use.
   */
  @NonNull
  public final AppCompatImageView acivCashBack;

  @NonNull
  public final AppCompatImageView acivFreeSeeHouse;

  @NonNull
  public final AppCompatImageView acivLike;

  @NonNull
  public final AppCompatImageView acivPlay;

  @NonNull
  public final AppCompatImageView acivPriceChange;

  @NonNull
  public final AppCompatImageView acivStartSaleRemind;

  /**
   * These radio buttons are bound one by one by their own ids, apart from the two RadioGroup
   * fields further down. The binding records nothing about which group, if any, contains each
   * button.
   */
  @NonNull
  public final AppCompatRadioButton acrbBus;

  @NonNull
  public final AppCompatRadioButton acrbDoubleRoom;

  @NonNull
  public final AppCompatRadioButton acrbHospital;

  @NonNull
  public final AppCompatRadioButton acrbMetra;

  @NonNull
  public final AppCompatRadioButton acrbOneRoom;

  @NonNull
  public final AppCompatRadioButton acrbPentaRoom;

  @NonNull
  public final AppCompatRadioButton acrbQuadraRoom;

  @NonNull
  public final AppCompatRadioButton acrbSchool;

  @NonNull
  public final AppCompatRadioButton acrbStore;

  @NonNull
  public final AppCompatRadioButton acrbTheBleRoom;

  /**
   * The text view fields run from here through actvVideo, 46 in all. Fields, constructor
   * parameters and the lookups in bind all follow one shared order, which keeps the three lists
   * easy to compare when an id is added or removed.
   */
  @NonNull
  public final AppCompatTextView actQABt;

  @NonNull
  public final AppCompatTextView actQAMore;

  @NonNull
  public final AppCompatTextView actvBuildingCompany;

  @NonNull
  public final AppCompatTextView actvBuildingType;

  @NonNull
  public final AppCompatTextView actvConsultCashback;

  @NonNull
  public final AppCompatTextView actvConsultRemainHouse;

  @NonNull
  public final AppCompatTextView actvDecorationDesc;

  @NonNull
  public final AppCompatTextView actvDynamicMore;

  @NonNull
  public final AppCompatTextView actvEstateArea;

  @NonNull
  public final AppCompatTextView actvEstateAreaRange;

  @NonNull
  public final AppCompatTextView actvEstateType;

  @NonNull
  public final AppCompatTextView actvEstateYear;

  @NonNull
  public final AppCompatTextView actvFirstPay;

  @NonNull
  public final AppCompatTextView actvGreenRatio;

  @NonNull
  public final AppCompatTextView actvHandedDate;

  @NonNull
  public final AppCompatTextView actvHouseName;

  @NonNull
  public final AppCompatTextView actvHouseNum;

  @NonNull
  public final AppCompatTextView actvIndex;

  @NonNull
  public final AppCompatTextView actvLabel1;

  @NonNull
  public final AppCompatTextView actvLabel2;

  @NonNull
  public final AppCompatTextView actvLabel3;

  @NonNull
  public final AppCompatTextView actvLandArea;

  @NonNull
  public final AppCompatTextView actvLocation;

  @NonNull
  public final AppCompatTextView actvMainRoom;

  @NonNull
  public final AppCompatTextView actvMoreExpand;

  @NonNull
  public final AppCompatTextView actvOpenDate;

  /**
   * A separate id from actvOpenDate, with its own field, lookup and constructor slot; removing
   * either id from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatTextView actvOpenDate1;

  @NonNull
  public final AppCompatTextView actvParkingNum;

  @NonNull
  public final AppCompatTextView actvPhoneCall;

  @NonNull
  public final AppCompatTextView actvPicture;

  @NonNull
  public final AppCompatTextView actvPlotRatio;

  @NonNull
  public final AppCompatTextView actvPreSaleNum;

  @NonNull
  public final AppCompatTextView actvPrice;

  @NonNull
  public final AppCompatTextView actvPriceChange;

  @NonNull
  public final AppCompatTextView actvPriceUnit;

  @NonNull
  public final AppCompatTextView actvPropertyCompany;

  @NonNull
  public final AppCompatTextView actvPropertyFee;

  @NonNull
  public final AppCompatTextView actvQualification;

  @NonNull
  public final AppCompatTextView actvQuestion;

  @NonNull
  public final AppCompatTextView actvRecommendReason;

  @NonNull
  public final AppCompatTextView actvRoomMore;

  @NonNull
  public final AppCompatTextView actvSaleStatus;

  @NonNull
  public final AppCompatTextView actvStartSaleRemind;

  @NonNull
  public final AppCompatTextView actvSubscribe;

  @NonNull
  public final AppCompatTextView actvTotalPrice;

  @NonNull
  public final AppCompatTextView actvVideo;

  /**
   * An image view, placed among the container fields because the fields follow the shared order
   * rather than being grouped by widget type.
   */
  @NonNull
  public final AppCompatImageView addressBt;

  /**
   * Eight LinearLayoutCompat containers follow. Their child views are reachable as fields only
   * when those children carry their own ids in the layout.
   */
  @NonNull
  public final LinearLayoutCompat enlistCarBt;

  @NonNull
  public final LinearLayoutCompat enlistFloorBt;

  @NonNull
  public final LinearLayoutCompat enlistSalesBt;

  @NonNull
  public final LinearLayoutCompat llcConsultant;

  @NonNull
  public final LinearLayoutCompat llcMoreDetail;

  @NonNull
  public final LinearLayoutCompat llcPriceChangeRemind;

  @NonNull
  public final LinearLayoutCompat llcStartSaleRemind;

  @NonNull
  public final LinearLayoutCompat llcToggle;

  /**
   * A custom view type from com.gardavia.common.view. The layout must declare that class, or a
   * subclass of it, under this id, or the assignment in bind fails.
   */
  @NonNull
  public final LayoutTextTitle lttTitle;

  /**
   * Held as a plain reference. The binding forwards no lifecycle calls to the map, so any calls
   * the view needs must come from whoever owns this binding.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Two RadioGroup fields. The binding sets no checked-change listeners on them; callers attach
   * any they need.
   */
  @NonNull
  public final RadioGroup rgRoomType;

  @NonNull
  public final RadioGroup rgSurroundType;

  @NonNull
  public final RelativeLayout rlVpContainer;

  /**
   * Five RecyclerView fields. The binding sets no adapter on any of them, so each list stays empty
   * until a caller supplies one.
   */
  @NonNull
  public final RecyclerView rvAroundHouseList;

  @NonNull
  public final RecyclerView rvHouseDynamicList;

  @NonNull
  public final RecyclerView rvQAList;

  @NonNull
  public final RecyclerView rvRoomTypeList;

  @NonNull
  public final RecyclerView rvSurroundList;

  /**
   * The same object as rootView. bind casts the root instead of looking it up, so getRoot() and
   * this field can be used interchangeably.
   */
  @NonNull
  public final SmartRefreshLayout sflRefresh;

  /**
   * A ViewPager2 shows no pages until it is given an adapter, and none is set here.
   */
  @NonNull
  public final ViewPager2 vpMedia;

  /**
   * Found by id like the other views. Which of its children is showing is left entirely to
   * callers.
   */
  @NonNull
  public final ViewSwitcher vsConsultant;

  /**
   * Private and called only from bind. Arguments are positional and many share a type, so swapping
   * two text views in the argument list still compiles but wires each field to the wrong view
   * without any error.
   */
  private ActivityHouseDetailBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatImageView acivCashBack, @NonNull AppCompatImageView acivFreeSeeHouse,
      @NonNull AppCompatImageView acivLike, @NonNull AppCompatImageView acivPlay,
      @NonNull AppCompatImageView acivPriceChange, @NonNull AppCompatImageView acivStartSaleRemind,
      @NonNull AppCompatRadioButton acrbBus, @NonNull AppCompatRadioButton acrbDoubleRoom,
      @NonNull AppCompatRadioButton acrbHospital, @NonNull AppCompatRadioButton acrbMetra,
      @NonNull AppCompatRadioButton acrbOneRoom, @NonNull AppCompatRadioButton acrbPentaRoom,
      @NonNull AppCompatRadioButton acrbQuadraRoom, @NonNull AppCompatRadioButton acrbSchool,
      @NonNull AppCompatRadioButton acrbStore, @NonNull AppCompatRadioButton acrbTheBleRoom,
      @NonNull AppCompatTextView actQABt, @NonNull AppCompatTextView actQAMore,
      @NonNull AppCompatTextView actvBuildingCompany, @NonNull AppCompatTextView actvBuildingType,
      @NonNull AppCompatTextView actvConsultCashback,
      @NonNull AppCompatTextView actvConsultRemainHouse,
      @NonNull AppCompatTextView actvDecorationDesc, @NonNull AppCompatTextView actvDynamicMore,
      @NonNull AppCompatTextView actvEstateArea, @NonNull AppCompatTextView actvEstateAreaRange,
      @NonNull AppCompatTextView actvEstateType, @NonNull AppCompatTextView actvEstateYear,
      @NonNull AppCompatTextView actvFirstPay, @NonNull AppCompatTextView actvGreenRatio,
      @NonNull AppCompatTextView actvHandedDate, @NonNull AppCompatTextView actvHouseName,
      @NonNull AppCompatTextView actvHouseNum, @NonNull AppCompatTextView actvIndex,
      @NonNull AppCompatTextView actvLabel1, @NonNull AppCompatTextView actvLabel2,
      @NonNull AppCompatTextView actvLabel3, @NonNull AppCompatTextView actvLandArea,
      @NonNull AppCompatTextView actvLocation, @NonNull AppCompatTextView actvMainRoom,
      @NonNull AppCompatTextView actvMoreExpand, @NonNull AppCompatTextView actvOpenDate,
      @NonNull AppCompatTextView actvOpenDate1, @NonNull AppCompatTextView actvParkingNum,
      @NonNull AppCompatTextView actvPhoneCall, @NonNull AppCompatTextView actvPicture,
      @NonNull AppCompatTextView actvPlotRatio, @NonNull AppCompatTextView actvPreSaleNum,
      @NonNull AppCompatTextView actvPrice, @NonNull AppCompatTextView actvPriceChange,
      @NonNull AppCompatTextView actvPriceUnit, @NonNull AppCompatTextView actvPropertyCompany,
      @NonNull AppCompatTextView actvPropertyFee, @NonNull AppCompatTextView actvQualification,
      @NonNull AppCompatTextView actvQuestion, @NonNull AppCompatTextView actvRecommendReason,
      @NonNull AppCompatTextView actvRoomMore, @NonNull AppCompatTextView actvSaleStatus,
      @NonNull AppCompatTextView actvStartSaleRemind, @NonNull AppCompatTextView actvSubscribe,
      @NonNull AppCompatTextView actvTotalPrice, @NonNull AppCompatTextView actvVideo,
      @NonNull AppCompatImageView addressBt, @NonNull LinearLayoutCompat enlistCarBt,
      @NonNull LinearLayoutCompat enlistFloorBt, @NonNull LinearLayoutCompat enlistSalesBt,
      @NonNull LinearLayoutCompat llcConsultant, @NonNull LinearLayoutCompat llcMoreDetail,
      @NonNull LinearLayoutCompat llcPriceChangeRemind,
      @NonNull LinearLayoutCompat llcStartSaleRemind, @NonNull LinearLayoutCompat llcToggle,
      @NonNull LayoutTextTitle lttTitle, @NonNull MapView mapView, @NonNull RadioGroup rgRoomType,
      @NonNull RadioGroup rgSurroundType, @NonNull RelativeLayout rlVpContainer,
      @NonNull RecyclerView rvAroundHouseList, @NonNull RecyclerView rvHouseDynamicList,
      @NonNull RecyclerView rvQAList, @NonNull RecyclerView rvRoomTypeList,
      @NonNull RecyclerView rvSurroundList, @NonNull SmartRefreshLayout sflRefresh,
      @NonNull ViewPager2 vpMedia, @NonNull ViewSwitcher vsConsultant) {
    // Plain assignments with no null checks. The @NonNull marks are lint hints only, so the
    // guarantee that no field is null comes entirely from bind, the sole caller.
    this.rootView = rootView;
    this.acivCashBack = acivCashBack;
    this.acivFreeSeeHouse = acivFreeSeeHouse;
    this.acivLike = acivLike;
    this.acivPlay = acivPlay;
    this.acivPriceChange = acivPriceChange;
    this.acivStartSaleRemind = acivStartSaleRemind;
    this.acrbBus = acrbBus;
    this.acrbDoubleRoom = acrbDoubleRoom;
    this.acrbHospital = acrbHospital;
    this.acrbMetra = acrbMetra;
    this.acrbOneRoom = acrbOneRoom;
    this.acrbPentaRoom = acrbPentaRoom;
    this.acrbQuadraRoom = acrbQuadraRoom;
    this.acrbSchool = acrbSchool;
    this.acrbStore = acrbStore;
    this.acrbTheBleRoom = acrbTheBleRoom;
    this.actQABt = actQABt;
    this.actQAMore = actQAMore;
    this.actvBuildingCompany = actvBuildingCompany;
    this.actvBuildingType = actvBuildingType;
    this.actvConsultCashback = actvConsultCashback;
    this.actvConsultRemainHouse = actvConsultRemainHouse;
    this.actvDecorationDesc = actvDecorationDesc;
    this.actvDynamicMore = actvDynamicMore;
    this.actvEstateArea = actvEstateArea;
    this.actvEstateAreaRange = actvEstateAreaRange;
    this.actvEstateType = actvEstateType;
    this.actvEstateYear = actvEstateYear;
    this.actvFirstPay = actvFirstPay;
    this.actvGreenRatio = actvGreenRatio;
    this.actvHandedDate = actvHandedDate;
    this.actvHouseName = actvHouseName;
    this.actvHouseNum = actvHouseNum;
    this.actvIndex = actvIndex;
    this.actvLabel1 = actvLabel1;
    this.actvLabel2 = actvLabel2;
    this.actvLabel3 = actvLabel3;
    this.actvLandArea = actvLandArea;
    this.actvLocation = actvLocation;
    this.actvMainRoom = actvMainRoom;
    this.actvMoreExpand = actvMoreExpand;
    this.actvOpenDate = actvOpenDate;
    this.actvOpenDate1 = actvOpenDate1;
    this.actvParkingNum = actvParkingNum;
    this.actvPhoneCall = actvPhoneCall;
    this.actvPicture = actvPicture;
    this.actvPlotRatio = actvPlotRatio;
    this.actvPreSaleNum = actvPreSaleNum;
    this.actvPrice = actvPrice;
    this.actvPriceChange = actvPriceChange;
    this.actvPriceUnit = actvPriceUnit;
    this.actvPropertyCompany = actvPropertyCompany;
    this.actvPropertyFee = actvPropertyFee;
    this.actvQualification = actvQualification;
    this.actvQuestion = actvQuestion;
    this.actvRecommendReason = actvRecommendReason;
    this.actvRoomMore = actvRoomMore;
    this.actvSaleStatus = actvSaleStatus;
    this.actvStartSaleRemind = actvStartSaleRemind;
    this.actvSubscribe = actvSubscribe;
    this.actvTotalPrice = actvTotalPrice;
    this.actvVideo = actvVideo;
    this.addressBt = addressBt;
    this.enlistCarBt = enlistCarBt;
    this.enlistFloorBt = enlistFloorBt;
    this.enlistSalesBt = enlistSalesBt;
    this.llcConsultant = llcConsultant;
    this.llcMoreDetail = llcMoreDetail;
    this.llcPriceChangeRemind = llcPriceChangeRemind;
    this.llcStartSaleRemind = llcStartSaleRemind;
    this.llcToggle = llcToggle;
    this.lttTitle = lttTitle;
    this.mapView = mapView;
    this.rgRoomType = rgRoomType;
    this.rgSurroundType = rgSurroundType;
    this.rlVpContainer = rlVpContainer;
    this.rvAroundHouseList = rvAroundHouseList;
    this.rvHouseDynamicList = rvHouseDynamicList;
    this.rvQAList = rvQAList;
    this.rvRoomTypeList = rvRoomTypeList;
    this.rvSurroundList = rvSurroundList;
    // Receives the same reference that was stored in rootView above, because bind passes the root
    // for both parameters.
    this.sflRefresh = sflRefresh;
    this.vpMedia = vpMedia;
    this.vsConsultant = vsConsultant;
  }

  /**
   * A covariant override of ViewBinding.getRoot that returns SmartRefreshLayout instead of View,
   * so callers can use refresh-layout methods without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // The same reference as sflRefresh. After the one-argument inflate it can be passed to
    // Activity.setContentView to install the screen.
    return rootView;
  }

  /**
   * Convenience form that builds a detached tree with no parent and no attach step.
   */
  @NonNull
  public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from any container. The caller
    // must install getRoot() somewhere for the views to appear.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates under an optional parent. The parent only informs the root's layout params unless
   * attachToParent asks for the root to be added to it.
   */
  @NonNull
  public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attaching is requested. With true,
    // LayoutInflater.inflate would return the parent instead of the new root, and bind needs the
    // root. So attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_house_detail, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach. If an id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Wraps a tree that was already inflated elsewhere, for example by setContentView with the
   * layout id. rootView must be the layout's own root, of type SmartRefreshLayout, not one of its
   * children.
   */
  @NonNull
  public static ActivityHouseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    // A labeled block, not a loop. break missingId skips the return and jumps to the error code
    // after the block, and the block can only be left by a break or the return. The String local
    // also named missingId further down does not clash, because Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      // id is written before every lookup so that after a break it still holds the id that failed.
      // Example: if the layout had no acivLike, acivCashBack and acivFreeSeeHouse resolve, id
      // becomes R.id.acivLike, that lookup returns null, and the error code reports that id.
      id = R.id.acivCashBack;
      // The generic result is cast to the declared local type on this line. A view of the wrong
      // class therefore raises ClassCastException here, while an absent id gives null and takes
      // the break.
      AppCompatImageView acivCashBack = ViewBindings.findChildViewById(rootView, id);
      if (acivCashBack == null) {
        break missingId;
      }

      // Lookups stop at the first null. When several ids are missing, only the earliest one in
      // this order is reported, and fixing it can expose the next one on the following run.
      id = R.id.acivFreeSeeHouse;
      AppCompatImageView acivFreeSeeHouse = ViewBindings.findChildViewById(rootView, id);
      if (acivFreeSeeHouse == null) {
        break missingId;
      }

      id = R.id.acivLike;
      AppCompatImageView acivLike = ViewBindings.findChildViewById(rootView, id);
      if (acivLike == null) {
        break missingId;
      }

      id = R.id.acivPlay;
      AppCompatImageView acivPlay = ViewBindings.findChildViewById(rootView, id);
      if (acivPlay == null) {
        break missingId;
      }

      id = R.id.acivPriceChange;
      AppCompatImageView acivPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (acivPriceChange == null) {
        break missingId;
      }

      id = R.id.acivStartSaleRemind;
      AppCompatImageView acivStartSaleRemind = ViewBindings.findChildViewById(rootView, id);
      if (acivStartSaleRemind == null) {
        break missingId;
      }

      // The radio buttons are looked up directly by id. A lookup succeeds wherever the button sits
      // below the root, whether or not it is inside one of the RadioGroups.
      id = R.id.acrbBus;
      AppCompatRadioButton acrbBus = ViewBindings.findChildViewById(rootView, id);
      if (acrbBus == null) {
        break missingId;
      }

      id = R.id.acrbDoubleRoom;
      AppCompatRadioButton acrbDoubleRoom = ViewBindings.findChildViewById(rootView, id);
      if (acrbDoubleRoom == null) {
        break missingId;
      }

      id = R.id.acrbHospital;
      AppCompatRadioButton acrbHospital = ViewBindings.findChildViewById(rootView, id);
      if (acrbHospital == null) {
        break missingId;
      }

      id = R.id.acrbMetra;
      AppCompatRadioButton acrbMetra = ViewBindings.findChildViewById(rootView, id);
      if (acrbMetra == null) {
        break missingId;
      }

      id = R.id.acrbOneRoom;
      AppCompatRadioButton acrbOneRoom = ViewBindings.findChildViewById(rootView, id);
      if (acrbOneRoom == null) {
        break missingId;
      }

      id = R.id.acrbPentaRoom;
      AppCompatRadioButton acrbPentaRoom = ViewBindings.findChildViewById(rootView, id);
      if (acrbPentaRoom == null) {
        break missingId;
      }

      id = R.id.acrbQuadraRoom;
      AppCompatRadioButton acrbQuadraRoom = ViewBindings.findChildViewById(rootView, id);
      if (acrbQuadraRoom == null) {
        break missingId;
      }

      id = R.id.acrbSchool;
      AppCompatRadioButton acrbSchool = ViewBindings.findChildViewById(rootView, id);
      if (acrbSchool == null) {
        break missingId;
      }

      id = R.id.acrbStore;
      AppCompatRadioButton acrbStore = ViewBindings.findChildViewById(rootView, id);
      if (acrbStore == null) {
        break missingId;
      }

      id = R.id.acrbTheBleRoom;
      AppCompatRadioButton acrbTheBleRoom = ViewBindings.findChildViewById(rootView, id);
      if (acrbTheBleRoom == null) {
        break missingId;
      }

      // From here on, each lookup expects an AppCompatTextView. A plain TextView declared in the
      // layout under one of these ids would fail the cast.
      id = R.id.actQABt;
      AppCompatTextView actQABt = ViewBindings.findChildViewById(rootView, id);
      if (actQABt == null) {
        break missingId;
      }

      id = R.id.actQAMore;
      AppCompatTextView actQAMore = ViewBindings.findChildViewById(rootView, id);
      if (actQAMore == null) {
        break missingId;
      }

      id = R.id.actvBuildingCompany;
      AppCompatTextView actvBuildingCompany = ViewBindings.findChildViewById(rootView, id);
      if (actvBuildingCompany == null) {
        break missingId;
      }

      id = R.id.actvBuildingType;
      AppCompatTextView actvBuildingType = ViewBindings.findChildViewById(rootView, id);
      if (actvBuildingType == null) {
        break missingId;
      }

      id = R.id.actvConsultCashback;
      AppCompatTextView actvConsultCashback = ViewBindings.findChildViewById(rootView, id);
      if (actvConsultCashback == null) {
        break missingId;
      }

      id = R.id.actvConsultRemainHouse;
      AppCompatTextView actvConsultRemainHouse = ViewBindings.findChildViewById(rootView, id);
      if (actvConsultRemainHouse == null) {
        break missingId;
      }

      id = R.id.actvDecorationDesc;
      AppCompatTextView actvDecorationDesc = ViewBindings.findChildViewById(rootView, id);
      if (actvDecorationDesc == null) {
        break missingId;
      }

      id = R.id.actvDynamicMore;
      AppCompatTextView actvDynamicMore = ViewBindings.findChildViewById(rootView, id);
      if (actvDynamicMore == null) {
        break missingId;
      }

      id = R.id.actvEstateArea;
      AppCompatTextView actvEstateArea = ViewBindings.findChildViewById(rootView, id);
      if (actvEstateArea == null) {
        break missingId;
      }

      id = R.id.actvEstateAreaRange;
      AppCompatTextView actvEstateAreaRange = ViewBindings.findChildViewById(rootView, id);
      if (actvEstateAreaRange == null) {
        break missingId;
      }

      id = R.id.actvEstateType;
      AppCompatTextView actvEstateType = ViewBindings.findChildViewById(rootView, id);
      if (actvEstateType == null) {
        break missingId;
      }

      id = R.id.actvEstateYear;
      AppCompatTextView actvEstateYear = ViewBindings.findChildViewById(rootView, id);
      if (actvEstateYear == null) {
        break missingId;
      }

      id = R.id.actvFirstPay;
      AppCompatTextView actvFirstPay = ViewBindings.findChildViewById(rootView, id);
      if (actvFirstPay == null) {
        break missingId;
      }

      id = R.id.actvGreenRatio;
      AppCompatTextView actvGreenRatio = ViewBindings.findChildViewById(rootView, id);
      if (actvGreenRatio == null) {
        break missingId;
      }

      id = R.id.actvHandedDate;
      AppCompatTextView actvHandedDate = ViewBindings.findChildViewById(rootView, id);
      if (actvHandedDate == null) {
        break missingId;
      }

      id = R.id.actvHouseName;
      AppCompatTextView actvHouseName = ViewBindings.findChildViewById(rootView, id);
      if (actvHouseName == null) {
        break missingId;
      }

      id = R.id.actvHouseNum;
      AppCompatTextView actvHouseNum = ViewBindings.findChildViewById(rootView, id);
      if (actvHouseNum == null) {
        break missingId;
      }

      id = R.id.actvIndex;
      AppCompatTextView actvIndex = ViewBindings.findChildViewById(rootView, id);
      if (actvIndex == null) {
        break missingId;
      }

      id = R.id.actvLabel1;
      AppCompatTextView actvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (actvLabel1 == null) {
        break missingId;
      }

      id = R.id.actvLabel2;
      AppCompatTextView actvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (actvLabel2 == null) {
        break missingId;
      }

      id = R.id.actvLabel3;
      AppCompatTextView actvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (actvLabel3 == null) {
        break missingId;
      }

      id = R.id.actvLandArea;
      AppCompatTextView actvLandArea = ViewBindings.findChildViewById(rootView, id);
      if (actvLandArea == null) {
        break missingId;
      }

      id = R.id.actvLocation;
      AppCompatTextView actvLocation = ViewBindings.findChildViewById(rootView, id);
      if (actvLocation == null) {
        break missingId;
      }

      id = R.id.actvMainRoom;
      AppCompatTextView actvMainRoom = ViewBindings.findChildViewById(rootView, id);
      if (actvMainRoom == null) {
        break missingId;
      }

      id = R.id.actvMoreExpand;
      AppCompatTextView actvMoreExpand = ViewBindings.findChildViewById(rootView, id);
      if (actvMoreExpand == null) {
        break missingId;
      }

      id = R.id.actvOpenDate;
      AppCompatTextView actvOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (actvOpenDate == null) {
        break missingId;
      }

      // Looked up separately from actvOpenDate; each of the two ids must exist on its own.
      id = R.id.actvOpenDate1;
      AppCompatTextView actvOpenDate1 = ViewBindings.findChildViewById(rootView, id);
      if (actvOpenDate1 == null) {
        break missingId;
      }

      id = R.id.actvParkingNum;
      AppCompatTextView actvParkingNum = ViewBindings.findChildViewById(rootView, id);
      if (actvParkingNum == null) {
        break missingId;
      }

      id = R.id.actvPhoneCall;
      AppCompatTextView actvPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (actvPhoneCall == null) {
        break missingId;
      }

      id = R.id.actvPicture;
      AppCompatTextView actvPicture = ViewBindings.findChildViewById(rootView, id);
      if (actvPicture == null) {
        break missingId;
      }

      id = R.id.actvPlotRatio;
      AppCompatTextView actvPlotRatio = ViewBindings.findChildViewById(rootView, id);
      if (actvPlotRatio == null) {
        break missingId;
      }

      id = R.id.actvPreSaleNum;
      AppCompatTextView actvPreSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (actvPreSaleNum == null) {
        break missingId;
      }

      id = R.id.actvPrice;
      AppCompatTextView actvPrice = ViewBindings.findChildViewById(rootView, id);
      if (actvPrice == null) {
        break missingId;
      }

      id = R.id.actvPriceChange;
      AppCompatTextView actvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (actvPriceChange == null) {
        break missingId;
      }

      id = R.id.actvPriceUnit;
      AppCompatTextView actvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (actvPriceUnit == null) {
        break missingId;
      }

      id = R.id.actvPropertyCompany;
      AppCompatTextView actvPropertyCompany = ViewBindings.findChildViewById(rootView, id);
      if (actvPropertyCompany == null) {
        break missingId;
      }

      id = R.id.actvPropertyFee;
      AppCompatTextView actvPropertyFee = ViewBindings.findChildViewById(rootView, id);
      if (actvPropertyFee == null) {
        break missingId;
      }

      id = R.id.actvQualification;
      AppCompatTextView actvQualification = ViewBindings.findChildViewById(rootView, id);
      if (actvQualification == null) {
        break missingId;
      }

      id = R.id.actvQuestion;
      AppCompatTextView actvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (actvQuestion == null) {
        break missingId;
      }

      id = R.id.actvRecommendReason;
      AppCompatTextView actvRecommendReason = ViewBindings.findChildViewById(rootView, id);
      if (actvRecommendReason == null) {
        break missingId;
      }

      id = R.id.actvRoomMore;
      AppCompatTextView actvRoomMore = ViewBindings.findChildViewById(rootView, id);
      if (actvRoomMore == null) {
        break missingId;
      }

      id = R.id.actvSaleStatus;
      AppCompatTextView actvSaleStatus = ViewBindings.findChildViewById(rootView, id);
      if (actvSaleStatus == null) {
        break missingId;
      }

      id = R.id.actvStartSaleRemind;
      AppCompatTextView actvStartSaleRemind = ViewBindings.findChildViewById(rootView, id);
      if (actvStartSaleRemind == null) {
        break missingId;
      }

      id = R.id.actvSubscribe;
      AppCompatTextView actvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (actvSubscribe == null) {
        break missingId;
      }

      id = R.id.actvTotalPrice;
      AppCompatTextView actvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (actvTotalPrice == null) {
        break missingId;
      }

      id = R.id.actvVideo;
      AppCompatTextView actvVideo = ViewBindings.findChildViewById(rootView, id);
      if (actvVideo == null) {
        break missingId;
      }

      // Expects an image view even though the lookups around it are for containers; only the
      // declared local type decides the cast.
      id = R.id.addressBt;
      AppCompatImageView addressBt = ViewBindings.findChildViewById(rootView, id);
      if (addressBt == null) {
        break missingId;
      }

      // The containers are found the same way as leaf views. Finding a container does not by
      // itself make its unnamed children available.
      id = R.id.enlistCarBt;
      LinearLayoutCompat enlistCarBt = ViewBindings.findChildViewById(rootView, id);
      if (enlistCarBt == null) {
        break missingId;
      }

      id = R.id.enlistFloorBt;
      LinearLayoutCompat enlistFloorBt = ViewBindings.findChildViewById(rootView, id);
      if (enlistFloorBt == null) {
        break missingId;
      }

      id = R.id.enlistSalesBt;
      LinearLayoutCompat enlistSalesBt = ViewBindings.findChildViewById(rootView, id);
      if (enlistSalesBt == null) {
        break missingId;
      }

      id = R.id.llcConsultant;
      LinearLayoutCompat llcConsultant = ViewBindings.findChildViewById(rootView, id);
      if (llcConsultant == null) {
        break missingId;
      }

      id = R.id.llcMoreDetail;
      LinearLayoutCompat llcMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (llcMoreDetail == null) {
        break missingId;
      }

      id = R.id.llcPriceChangeRemind;
      LinearLayoutCompat llcPriceChangeRemind = ViewBindings.findChildViewById(rootView, id);
      if (llcPriceChangeRemind == null) {
        break missingId;
      }

      id = R.id.llcStartSaleRemind;
      LinearLayoutCompat llcStartSaleRemind = ViewBindings.findChildViewById(rootView, id);
      if (llcStartSaleRemind == null) {
        break missingId;
      }

      id = R.id.llcToggle;
      LinearLayoutCompat llcToggle = ViewBindings.findChildViewById(rootView, id);
      if (llcToggle == null) {
        break missingId;
      }

      // The cast to LayoutTextTitle makes this lookup depend on the common view package. If the
      // layout switched this id to another class, it would fail here with ClassCastException.
      id = R.id.lttTitle;
      LayoutTextTitle lttTitle = ViewBindings.findChildViewById(rootView, id);
      if (lttTitle == null) {
        break missingId;
      }

      // Only a reference is taken. Finding the view says nothing about whether the map inside it
      // is ready to use.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The groups are bound after their radio buttons only because of the shared order. Nothing
      // in bind depends on that order beyond deciding which missing id is reported first.
      id = R.id.rgRoomType;
      RadioGroup rgRoomType = ViewBindings.findChildViewById(rootView, id);
      if (rgRoomType == null) {
        break missingId;
      }

      id = R.id.rgSurroundType;
      RadioGroup rgSurroundType = ViewBindings.findChildViewById(rootView, id);
      if (rgSurroundType == null) {
        break missingId;
      }

      id = R.id.rlVpContainer;
      RelativeLayout rlVpContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVpContainer == null) {
        break missingId;
      }

      // The five list lookups differ only in id. Each must succeed on its own for a binding to be
      // created.
      id = R.id.rvAroundHouseList;
      RecyclerView rvAroundHouseList = ViewBindings.findChildViewById(rootView, id);
      if (rvAroundHouseList == null) {
        break missingId;
      }

      id = R.id.rvHouseDynamicList;
      RecyclerView rvHouseDynamicList = ViewBindings.findChildViewById(rootView, id);
      if (rvHouseDynamicList == null) {
        break missingId;
      }

      id = R.id.rvQAList;
      RecyclerView rvQAList = ViewBindings.findChildViewById(rootView, id);
      if (rvQAList == null) {
        break missingId;
      }

      id = R.id.rvRoomTypeList;
      RecyclerView rvRoomTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomTypeList == null) {
        break missingId;
      }

      id = R.id.rvSurroundList;
      RecyclerView rvSurroundList = ViewBindings.findChildViewById(rootView, id);
      if (rvSurroundList == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is this view, and findChildViewById
      // searches below rootView, so it would not find the root's own id. The cast succeeds only
      // when the layout's top element is a SmartRefreshLayout.
      SmartRefreshLayout sflRefresh = (SmartRefreshLayout) rootView;

      // Lookups resume after the root cast. id still holds R.id.rvSurroundList until this
      // assignment, but the cast above cannot take the break path.
      id = R.id.vpMedia;
      ViewPager2 vpMedia = ViewBindings.findChildViewById(rootView, id);
      if (vpMedia == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every field the constructor needs is present and
      // non-null.
      id = R.id.vsConsultant;
      ViewSwitcher vsConsultant = ViewBindings.findChildViewById(rootView, id);
      if (vsConsultant == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. rootView is cast again
      // for the first parameter, and the same object goes in as sflRefresh, matching the
      // constructor's positional order.
      return new ActivityHouseDetailBinding((SmartRefreshLayout) rootView, acivCashBack,
          acivFreeSeeHouse, acivLike, acivPlay, acivPriceChange, acivStartSaleRemind, acrbBus,
          acrbDoubleRoom, acrbHospital, acrbMetra, acrbOneRoom, acrbPentaRoom, acrbQuadraRoom,
          acrbSchool, acrbStore, acrbTheBleRoom, actQABt, actQAMore, actvBuildingCompany,
          actvBuildingType, actvConsultCashback, actvConsultRemainHouse, actvDecorationDesc,
          actvDynamicMore, actvEstateArea, actvEstateAreaRange, actvEstateType, actvEstateYear,
          actvFirstPay, actvGreenRatio, actvHandedDate, actvHouseName, actvHouseNum, actvIndex,
          actvLabel1, actvLabel2, actvLabel3, actvLandArea, actvLocation, actvMainRoom,
          actvMoreExpand, actvOpenDate, actvOpenDate1, actvParkingNum, actvPhoneCall, actvPicture,
          actvPlotRatio, actvPreSaleNum, actvPrice, actvPriceChange, actvPriceUnit,
          actvPropertyCompany, actvPropertyFee, actvQualification, actvQuestion,
          actvRecommendReason, actvRoomMore, actvSaleStatus, actvStartSaleRemind, actvSubscribe,
          actvTotalPrice, actvVideo, addressBt, enlistCarBt, enlistFloorBt, enlistSalesBt,
          llcConsultant, llcMoreDetail, llcPriceChangeRemind, llcStartSaleRemind, llcToggle,
          lttTitle, mapView, rgRoomType, rgSurroundType, rlVpContainer, rvAroundHouseList,
          rvHouseDynamicList, rvQAList, rvRoomTypeList, rvSurroundList, sflRefresh, vpMedia,
          vsConsultant);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, so the message names the view rather than a bare integer. For the
    // acivLike example above, it ends in id/acivLike.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing was dereferenced, so code that wraps inflate
    // or bind should expect this type for a missing view. Wrong view classes surface as
    // ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
