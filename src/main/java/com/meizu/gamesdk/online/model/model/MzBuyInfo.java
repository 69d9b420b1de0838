package com.meizu.gamesdk.online.model.model;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;

/**
 * Purchase order that crosses process or component boundaries as a Bundle. String fields start
 * empty, not null.
 */
@Keep
public class MzBuyInfo {
    private String mAppid = "";
    private String mUid = "";
    private String mOrderId = "";
    private String mAmount = "";
    private long mCreateTime = 0;
    private String mSignType = "";
    private String mSign = "";
    /**
     * Pay type defaults to 0 and is carried in the Bundle under "payType".
     */
    private int mPayType = 0;

    private String mProductId = "";
    private String mProductSubject = "";
    private String mProductBody = "";
    private String mProductUnit = "";
    private int mBuyCount = 0;
    private String mPerPrice = "";
    private String mCpUserInfo = "";

    /**
     * 是否是合法的信息
     * Only order id, sign, sign type, appid and uid are required. Amount, product fields, buy count
     * and pay type are not checked. A null counts as empty.
     */
    public boolean isInfoValid() {
        if (TextUtils.isEmpty(mOrderId)
                || TextUtils.isEmpty(mSign)
                || TextUtils.isEmpty(mSignType)
                || TextUtils.isEmpty(mAppid)
                || TextUtils.isEmpty(mUid))
            return false;
        return true;
    }

    /**
     * 设置 appid
     */
    public MzBuyInfo setAppid(String appid) {
        mAppid = appid;
        return this;
    }

    /**
     * 设置用户 uid
     */
    public MzBuyInfo setUserUid(String uid) {
        mUid = uid;
        return this;
    }

    /**
     * 设置 orderId
     */
    public MzBuyInfo setOrderId(String orderId) {
        mOrderId = orderId;
        return this;
    }

    /**
     * 设置 cp方的用户信息
     */
    public MzBuyInfo setCpUserInfo(String info) {
        mCpUserInfo = info;
        return this;
    }

    /**
     * 设置 支付类型
     */
    public MzBuyInfo setPayType(int payType) {
        mPayType = payType;
        return this;
    }

    /**
     * 设置 支付总额
     */
    public MzBuyInfo setOrderAmount(String amount) {
        mAmount = amount;
        return this;
    }

    /**
     * 设置下单时间
     */
    public MzBuyInfo setCreateTime(long time) {
        mCreateTime = time;
        return this;
    }

    /**
     * 得到   appId
     */
    public String getAppid() {
        return mAppid;
    }

    /**
     * 得到用户 uid
     */
    public String getUserUid() {
        return mUid;
    }

    /**
     * 得到 orderId
     */
    public String getOrderId() {
        return mOrderId;
    }

    /**
     * 得到 cp用户的 信息
     */
    public String getCpUserInfo() {
        return mCpUserInfo;
    }

    /**
     * 得到 支付总额
     */
    public String getOrderAmount() {
        return mAmount;
    }

    /**
     * 得到创建时间
     */
    public long getCreateTime() {
        return mCreateTime;
    }

    /**
     * 得到 签名类型
     */
    public String getSignType() {
        return mSignType;
    }

    /**
     * 得到 签名
     */
    public String getSign() {
        return mSign;
    }

    /**
     * 得到支付类型
     */
    public int getPayType() {
        return mPayType;
    }

    /**
     * 得到 商品的 id
     */
    public String getProductId() {
        return mProductId;
    }

    /**
     * 设置 商品 id
     */
    public MzBuyInfo setProductId(String productId) {
        mProductId = productId;
        return this;
    }

    /**
     * 得到 商品的 名字
     */
    public String getProductSubject() {
        return mProductSubject;
    }

    /**
     * 设置 商品名字
     */
    public MzBuyInfo setProductSubject(String productSubject) {
        mProductSubject = productSubject;
        return this;
    }

    /**
     * 得到 商品的 说明
     */
    public String getProductBody() {
        return mProductBody;
    }

    /**
     * 设置 商品的说明
     */
    public MzBuyInfo setProductBody(String productBody) {
        mProductBody = productBody;
        return this;
    }

    /**
     * 商品的 单位
     */
    public String getProductUnit() {
        return mProductUnit;
    }

    /**
     * 设置 商品的 单位
     */
    public MzBuyInfo setProductUnit(String productUnit) {
        mProductUnit = productUnit;
        return this;
    }

    /**
     * 商品的 购买数量
     */
    public int getBuyCount() {
        return mBuyCount;
    }

    /**
     * 设置商品的 购买数量
     */
    public MzBuyInfo setBuyCount(int buyCount) {
        mBuyCount = buyCount;
        return this;
    }

    /**
     * 得到商品的 单价
     */
    public String getPerPrice() {
        return mPerPrice;
    }

    /**
     * 设置商品的 单价
     */
    public MzBuyInfo setPerPrice(String perPrice) {
        mPerPrice = perPrice;
        return this;
    }

    /**
     * 设置签名类型
     */
    public MzBuyInfo setSignType(String signType) {
        mSignType = signType;
        return this;
    }

    /**
     * 设置签名结果
     */
    public MzBuyInfo setSign(String sign) {
        mSign = sign;
        return this;
    }

    /**
     * 转换成bundle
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
        bundle.putInt("payType", getPayType());
        return bundle;
    }

    /**
     * 将bundle 转换成 MzBuyInfo
     * A missing string key comes back null and replaces the empty default, so isInfoValid then fails
     * for required fields. A missing createTime, buyCount or payType reads as 0.
     */
    public static MzBuyInfo fromBundle(Bundle bundle) {
        MzBuyInfo buyInfo = new MzBuyInfo()
                .setAppid(bundle.getString("orderAppid"))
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

        return buyInfo;
    }

}
