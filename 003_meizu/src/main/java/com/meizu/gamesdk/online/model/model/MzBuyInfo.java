package com.meizu.gamesdk.online.model.model;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Purchase order that crosses process or component boundaries as a Bundle. String fields start
 * empty, not null.
 */
public class MzBuyInfo {

  private String mAppid = "";

  private String mUid = "";

  private String mOrderId = "";

  private String mAmount = "";

  private long mCreateTime = 0;

  private String mSignType = "";

  private String mSign = "";

  private String mProductId = "";

  private String mProductSubject = "";

  private String mProductBody = "";

  private String mProductUnit = "";

  private int mBuyCount = 0;

  private String mPerPrice = "";

  private String mCpUserInfo = "";

  /**
   * Only order id, sign, sign type, appid and uid are required. Amount, product fields, buy count
   * and pay type are not checked. A null counts as empty.
   */
  public boolean isInfoValid() {
    if (TextUtils.isEmpty(mOrderId)
      || TextUtils.isEmpty(mSign)
      || TextUtils.isEmpty(mSignType)
      || TextUtils.isEmpty(mAppid)
      || TextUtils.isEmpty(mUid)) {
      return false;
    }
    return true;
  }

  public MzBuyInfo setAppid(String appid) {
    this.mAppid = appid;
    return this;
  }

  public MzBuyInfo setUserUid(String uid) {
    this.mUid = uid;
    return this;
  }

  public MzBuyInfo setOrderId(String orderId) {
    this.mOrderId = orderId;
    return this;
  }

  public MzBuyInfo setCpUserInfo(String cpUserInfo) {
    this.mCpUserInfo = cpUserInfo;
    return this;
  }

  /**
   * Pay type defaults to 0 and is carried in the Bundle under "payType".
   */
  private int mPayType = 0;

  public MzBuyInfo setPayType(int payType) {
    this.mPayType = payType;
    return this;
  }

  public MzBuyInfo setOrderAmount(String amount) {
    this.mAmount = amount;
    return this;
  }

  public MzBuyInfo setCreateTime(long createTime) {
    this.mCreateTime = createTime;
    return this;
  }

  public String getAppid() {
    return mAppid;
  }

  public String getUserUid() {
    return mUid;
  }

  public String getOrderId() {
    return mOrderId;
  }

  public String getCpUserInfo() {
    return mCpUserInfo;
  }

  public String getOrderAmount() {
    return mAmount;
  }

  public long getCreateTime() {
    return mCreateTime;
  }

  public String getSignType() {
    return mSignType;
  }

  public String getSign() {
    return mSign;
  }

  public int getPayType() {
    return mPayType;
  }

  public String getProductId() {
    return mProductId;
  }

  public MzBuyInfo setProductId(String productId) {
    this.mProductId = productId;
    return this;
  }

  public String getProductSubject() {
    return mProductSubject;
  }

  public MzBuyInfo setProductSubject(String productSubject) {
    this.mProductSubject = productSubject;
    return this;
  }

  public String getProductBody() {
    return mProductBody;
  }

  public MzBuyInfo setProductBody(String productBody) {
    this.mProductBody = productBody;
    return this;
  }

  public String getProductUnit() {
    return mProductUnit;
  }

  public MzBuyInfo setProductUnit(String productUnit) {
    this.mProductUnit = productUnit;
    return this;
  }

  public int getBuyCount() {
    return mBuyCount;
  }

  public MzBuyInfo setBuyCount(int buyCount) {
    this.mBuyCount = buyCount;
    return this;
  }

  public String getPerPrice() {
    return mPerPrice;
  }

  public MzBuyInfo setPerPrice(String perPrice) {
    this.mPerPrice = perPrice;
    return this;
  }

  public MzBuyInfo setSignType(String signType) {
    this.mSignType = signType;
    return this;
  }

  public MzBuyInfo setSign(String sign) {
    this.mSign = sign;
    return this;
  }

  /**
   * Keys must match those read in fromBundle. Appid goes under "orderAppid", uid under "orderUid"
   * and cp info under "cpInfo", not their field names.
   */
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putString("orderAppid", getAppid());
    bundle.putString("orderUid", getUserUid());
    bundle.putString("orderId", getOrderId());
    bundle.putString("amount", getOrderAmount());
    // Stored as a long, so it must be read back with getLong to keep its value.
    bundle.putLong("createTime", getCreateTime());
    bundle.putString("signType", getSignType());
    bundle.putString("sign", getSign());
    bundle.putString("productId", getProductId());
    bundle.putString("productSubject", getProductSubject());
    bundle.putString("productBody", getProductBody());
    bundle.putString("productUnit", getProductUnit());
    bundle.putInt("buyCount", getBuyCount());
    bundle.putString("perPrice", getPerPrice());
    bundle.putString("cpInfo", getCpUserInfo());
    bundle.putInt("payType",getPayType());
    return bundle;
  }

  /**
   * A missing string key comes back null and replaces the empty default, so isInfoValid then fails
   * for required fields. A missing createTime, buyCount or payType reads as 0.
   */
  public static MzBuyInfo fromBundle(Bundle bundle) {
    MzBuyInfo payInfo = new MzBuyInfo();
    payInfo.setAppid(bundle.getString("orderAppid"))
      .setUserUid(bundle.getString("orderUid"))
      .setOrderId(bundle.getString("orderId"))
      .setOrderAmount(bundle.getString("amount"))
      .setCreateTime(bundle.getLong("createTime"))
      .setSignType(bundle.getString("signType"))
      .setSign(bundle.getString("sign"))
      .setProductId(bundle.getString("productId"))
      .setProductSubject(bundle.getString("productSubject"))
      .setProductBody(bundle.getString("productBody"))
      .setProductUnit(bundle.getString("productUnit"))
      .setBuyCount(bundle.getInt("buyCount"))
      .setPerPrice(bundle.getString("perPrice"))
      .setCpUserInfo(bundle.getString("cpInfo"))
      .setPayType(bundle.getInt("payType"));
    return payInfo;
  }

}
